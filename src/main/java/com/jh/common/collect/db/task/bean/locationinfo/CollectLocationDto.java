package com.jh.common.collect.db.task.bean.locationinfo;

import com.jh.locationcomponentinterface.dto.LocationInfo;

/**
 * 一条行为采集记录(埋点): 系统名, 服务类型, 动作, 应用启动标识.
 */
public class CollectLocationDto {
    /**
     * A plain holder with no checks. Each field stays null, or 0 or false, until it is set.
     */
    private String actionid;
    private String sys_name;
    private String service_type;
    private String oper_type;
    private String mapareadrawid;
    private boolean curentUpLoad;
    private long time;
    /**
     * Held as a LocationInfo object here, while the uploaded row keeps location as a String.
     */
    private LocationInfo location;

    public String getActionid() {
        return actionid;
    }

    public void setActionid(String actionid) {
        this.actionid = actionid;
    }

    public String getSys_name() {
        return sys_name;
    }

    public void setSys_name(String sys_name) {
        this.sys_name = sys_name;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getOper_type() {
        return oper_type;
    }

    public void setOper_type(String oper_type) {
        this.oper_type = oper_type;
    }

    public String getMapareadrawid() {
        return mapareadrawid;
    }

    public void setMapareadrawid(String mapareadrawid) {
        this.mapareadrawid = mapareadrawid;
    }

    public boolean isCurentUpLoad() {
        return curentUpLoad;
    }

    public void setCurentUpLoad(boolean curentUpLoad) {
        this.curentUpLoad = curentUpLoad;
    }

    public LocationInfo getLocation() {
        return location;
    }

    public void setLocation(LocationInfo location) {
        this.location = location;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
