package com.jh.amapcomponent.supermap.mode.requset;

import java.io.Serializable;

/**
 * Asks for the maps of a map category (the super map's templates); org and login only for a logged-in user.
 */
public class CategoryRequest extends MapBaseRequest  {
    private String MapCategoryId;
    private String OrgId;
    /**
     * False unless setLogin is called. AppId and UserId come from setDefeatData in MapBaseRequest.
     */
    private boolean Login;

    public void setMapCategoryId(String mapCategoryId) {
        this.MapCategoryId = mapCategoryId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public void setLogin(boolean login) {
        this.Login = login;
    }
}
