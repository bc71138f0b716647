package com.jh.common.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.jh.exception.JHException;

/**
 * 上传记录: 每个文件一行 (按 GUID, 没有 GUID 时按本地路径), 记下续传地址、已上传的字节数和结果,
 * 以便中断的上传从断点继续.
 */
public class UploadDBCache extends SQLiteOpenHelper {
    private static final String DB_NAME = "upload_cache.db";
    private static final String TABLE = "upload_file";
    /**
     * Values of the state column.
     */
    private static final int UPLOADING = 0, SUCCESS = 1, FAILED = 2;
    private static UploadDBCache instance;

    /** 已记下的续传地址和已上传的字节数. */
    public static class QueryResult {
        public String httpUrl;
        public long uploadedLen;
    }

    private UploadDBCache(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized UploadDBCache getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, so the singleton keeps no activity alive.
            instance = new UploadDBCache(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT, path TEXT,"
                + " url TEXT, uploaded INTEGER DEFAULT 0, state INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and loses every resume record.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** 开始上传: 给出该文件记下的续传地址和进度 (没有记录时新建一行, 从头开始). */
    public synchronized QueryResult startUpload(String path, String guid) throws JHException {
        try {
            SQLiteDatabase db = getWritableDatabase();
            QueryResult result = new QueryResult();
            Cursor cursor = db.query(TABLE, new String[]{"url", "uploaded"}, where(guid), args(guid, path), null, null, null);
            try {
                // With no row, httpUrl stays null and uploadedLen stays 0, so the upload starts
                // from the beginning.
                if (cursor.moveToFirst()) {
                    result.httpUrl = cursor.getString(0);
                    result.uploadedLen = cursor.getLong(1);
                }
            } finally {
                cursor.close();
            }
            // Marks the row uploading and creates it if absent, so later progress updates and
            // state changes have a row to hit.
            ContentValues values = new ContentValues();
            values.put("state", UPLOADING);
            save(db, guid, path, values);
            return result;
        } catch (SQLException e) {
            // SQL errors reach the caller as JHException.
            throw new JHException(e);
        }
    }

    /** 记下续传地址和已上传的字节数. */
    public synchronized void updateUploadProcess(String guid, String path, String url, long uploadedLen) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("uploaded", uploadedLen);
        save(getWritableDatabase(), guid, path, values);
    }

    public void setSuccess(String guid) {
        setState(guid, null, SUCCESS);
    }

    public void setSuccessByPath(String path) {
        setState(null, path, SUCCESS);
    }

    public void setFailed(String guid) {
        setState(guid, null, FAILED);
    }

    public void setFailedByPath(String path) {
        setState(null, path, FAILED);
    }

    private synchronized void setState(String guid, String path, int state) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        // Only updates. A file with no row is left without one.
        getWritableDatabase().update(TABLE, values, where(guid), args(guid, path));
    }

    /** 更新该文件的一行, 没有时新建. */
    private void save(SQLiteDatabase db, String guid, String path, ContentValues values) {
        // When the update touches no row, the key columns are added and a new row is inserted.
        // Several matching rows are all updated.
        if (db.update(TABLE, values, where(guid), args(guid, path)) == 0) {
            values.put("guid", guid);
            values.put("path", path);
            db.insert(TABLE, null, values);
        }
    }

    private static String where(String guid) {
        // Without a GUID, a row is matched by path and only among rows with no GUID, so a GUID row
        // is never taken for a path lookup.
        return TextUtils.isEmpty(guid) ? "path = ? AND (guid IS NULL OR guid = '')" : "guid = ?";
    }

    private static String[] args(String guid, String path) {
        // String.valueOf turns a null path into the text "null" instead of a null bind argument.
        return new String[]{TextUtils.isEmpty(guid) ? String.valueOf(path) : guid};
    }
}
