package com.jh.common.collect.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import android.database.Cursor;

import com.jh.common.collect.db.task.bean.appinfo.UpLoadDataForAPPContentBody;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.collect.db.task.bean.locationinfo.UpLoadDataForLocationContentBody;
import com.jh.common.collect.db.task.bean.userinfo.UpLoadDataForLoginContentBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 采集数据的本地库: 每条行为记录一行, 带时间和是否已上传.
 */
public class CollectDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "collect_data.db";
    private static final int DB_VERSION = 1;
    static final String TABLE = "collect_data";
    private static final String SP_NAME = "collect_db";
    private static final String KEY_UPLOAD_STATE = "data_upload_state";

    /**
     * 上传的数据类别
     */
    public enum UploadInfoType {
        /**
         * The kinds of data handed out for upload.
         */
        location, login, app, all
    }

    private static CollectDBHelper instance;
    private final Context context;

    private CollectDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    public static synchronized CollectDBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CollectDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uploaded defaults to 0. insert never sets it.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, actionid TEXT,"
                + " sys_name TEXT, service_type TEXT, oper_type TEXT, extra TEXT, desc_info TEXT, location TEXT,"
                + " time INTEGER, uploaded INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table, so records not yet uploaded are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * 登录后允许上传采集数据
     */
    public void setDataUploadState(boolean state) {
        // The flag outlives the app process. Until it is true, getLocationInfo returns nothing,
        // but rows are still stored.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_UPLOAD_STATE, state).apply();
    }

    /**
     * synchronized on the helper, so inserts, reads and deletes through it do not interleave.
     */
    public synchronized long insert(CollectLocationDto dto, String descInfo) {
        ContentValues values = new ContentValues();
        values.put("actionid", dto.getActionid());
        values.put("sys_name", dto.getSys_name());
        values.put("service_type", dto.getService_type());
        values.put("oper_type", dto.getOper_type());
        values.put("extra", dto.getMapareadrawid());
        values.put("desc_info", descInfo);
        if (dto.getLocation() != null) {
            // Stored as "latitude,longitude" text, e.g. "30.5,114.3". Without a location the
            // column stays null.
            values.put("location", dto.getLocation().getLatitude() + "," + dto.getLocation().getLongitude());
        }
        // The same fallback as in JHCollectUtils, for callers that insert directly.
        values.put("time", dto.getTime() > 0 ? dto.getTime() : System.currentTimeMillis());
        // Returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * 删除早于 time 的记录
     */
    public synchronized int deleteBefore(long time) {
        // time is the stored millisecond value, so the bound must use the same clock.
        return getWritableDatabase().delete(TABLE, "time < ?", new String[]{String.valueOf(time)});
    }

    /**
     * 登录后允许上传时, 库中的行为记录
     */
    public synchronized List<UpLoadDataForLocationContentBody> getLocationInfo() {
        List<UpLoadDataForLocationContentBody> list = new ArrayList<>();
        // False by default, so nothing is returned before setDataUploadState(true). The rows
        // remain in the table.
        if (!context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_UPLOAD_STATE, false)) {
            return list;
        }
        // Oldest first. The constructor's arguments follow the projection order.
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"_id", "actionid", "sys_name", "service_type",
                "oper_type", "extra", "desc_info", "location", "time"}, null, null, null, null, "time ASC")) {
            while (c.moveToNext()) {
                list.add(new UpLoadDataForLocationContentBody(c.getLong(0), c.getString(1), c.getString(2),
                        c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getLong(8)));
            }
        }
        return list;
    }

    /**
     * 登录信息(本应用不采集, 为空)
     */
    public List<UpLoadDataForLoginContentBody> getUserInfo() {
        return new ArrayList<>();
    }

    /**
     * 应用信息(本应用不采集, 为空)
     */
    public List<UpLoadDataForAPPContentBody> getAppInfo() {
        return new ArrayList<>();
    }

    /**
     * Removes one row by its _id.
     */
    public synchronized void delete(long id) {
        getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
    }
}
