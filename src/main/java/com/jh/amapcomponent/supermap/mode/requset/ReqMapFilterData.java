package com.jh.amapcomponent.supermap.mode.requset;

import java.io.Serializable;
import java.util.List;

/**
 * Asks for the filter columns of the given map templates.
 */
public class ReqMapFilterData implements Serializable {
    private String AppId;
    private String UserId;
    private String OrgId;
    /**
     * 0 unless setClientType is called.
     */
    private int ClientType;
    private List<MapTemplateColumnListBean> MapTemplateColumnList;

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public void setClientType(int clientType) {
        this.ClientType = clientType;
    }

    public void setMapTemplateColumnList(List<MapTemplateColumnListBean> mapTemplateColumnList) {
        this.MapTemplateColumnList = mapTemplateColumnList;
    }
    /**
     * Each pair names a template, and its map, whose filter columns are asked for.
     */
    public static class MapTemplateColumnListBean implements Serializable {
        private String TempId;
        private String MapId;

        public void setTempId(String tempId) {
            this.TempId = tempId;
        }

        public void setMapId(String mapId) {
            this.MapId = mapId;
        }
    }
}
