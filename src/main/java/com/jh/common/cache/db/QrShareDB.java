package com.jh.common.cache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.common.cache.db.dto.QrShareDTO;

import java.util.ArrayList;
import java.util.List;

/** The QR code pictures of shared addresses (address, picture file, time out), so that one is made once a day. */
public class QrShareDB extends SQLiteOpenHelper {
    private static final String TABLE = "qr_share";
    private static QrShareDB instance;

    private QrShareDB(Context context) {
        super(context, "qr_share.db", null, 1);
    }

    /**
     * One helper per process, holding the application context.
     */
    public static synchronized QrShareDB getInstance(Context context) {
        if (instance == null) {
            instance = new QrShareDB(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url is the primary key, so each address has at most one row.
        db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, image TEXT, out_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(QrShareDTO dto) {
        ContentValues values = new ContentValues();
        values.put("url", dto.getUrl());
        values.put("image", dto.getQrImageUrl());
        values.put("out_time", dto.getOutTime());
        // REPLACE overwrites the earlier row for the same url, including its out_time.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The picture of this address that is still in time, or null. */
    public QrShareDTO getQrShareDTO(String url, long time) {
        // A row counts while out_time >= time. time must use the same clock and unit as the stored
        // out_time.
        List<QrShareDTO> list = query("url = ? AND out_time >= ?", new String[]{url, String.valueOf(time)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The pictures whose time was out before this time. */
    public List<QrShareDTO> getQrShareDTOAgo(long time) {
        // Same condition as delete, so the listed pictures can be handled before their rows are
        // removed.
        return query("out_time < ?", new String[]{String.valueOf(time)});
    }

    public void delete(long time) {
        getWritableDatabase().delete(TABLE, "out_time < ?", new String[]{String.valueOf(time)});
    }

    private List<QrShareDTO> query(String where, String[] args) {
        List<QrShareDTO> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"url", "image", "out_time"}, where, args,
                null, null, null);
        try {
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order above.
                list.add(new QrShareDTO(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
