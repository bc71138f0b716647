package com.jh.amapcomponent.supermap.mode.requset;

/** Asks whether a map category may be shown only to a logged-in user. */
public class CheckLoginRequest extends MapBaseRequest {
    /**
     * Call setDefeatData as well, or AppId and UserId go out null.
     */
    private String MapCategoryId;
    private String OrgId;

    public void setMapCategoryId(String mapCategoryId) {
        this.MapCategoryId = mapCategoryId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }
}
