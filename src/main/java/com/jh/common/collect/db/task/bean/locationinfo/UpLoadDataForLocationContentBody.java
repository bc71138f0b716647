package com.jh.common.collect.db.task.bean.locationinfo;

/**
 * 上传的一条行为记录(采集库中的一行)
 */
public class UpLoadDataForLocationContentBody {
    /**
     * Transient, so Gson's default rules leave it out of the sent JSON. It is kept only to delete
     * the row after upload.
     */
    private transient long id;
    private String actionid;
    private String sys_name;
    private String service_type;
    private String oper_type;
    private String extra;
    private String desc_info;
    private String location;
    private long time;

    public UpLoadDataForLocationContentBody(long id, String actionid, String sys_name, String service_type,
                                            String oper_type, String extra, String desc_info, String location, long time) {
        this.id = id;
        this.actionid = actionid;
        this.sys_name = sys_name;
        this.service_type = service_type;
        this.oper_type = oper_type;
        this.extra = extra;
        this.desc_info = desc_info;
        this.location = location;
        this.time = time;
    }

    public long getId() {
        return id;
    }
}
