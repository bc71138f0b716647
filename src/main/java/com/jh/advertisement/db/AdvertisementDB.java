package com.jh.advertisement.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norradex.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;

/**
 * The advertisements on this device whose visit already earned gold.
 */
public class AdvertisementDB extends SQLiteOpenHelper {
    private static final String DB_NAME = "advertisement.db";
    private static final String TABLE = "earned_advertisement";

    private AdvertisementDB(Context context) {
        // Schema version 1. onUpgrade does nothing, so raising this number leaves the existing
        // table as it is.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs on the first open of the database, not in the constructor.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ADId TEXT,"
                + " UserId TEXT, AppId TEXT, ProductType INTEGER, VisitTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void insertAdvertisement(Context context, AdsSubmitRequestDTO advertise) {
        ContentValues values = new ContentValues();
        values.put("ADId", advertise.getADId());
        values.put("UserId", advertise.getUserId());
        values.put("AppId", advertise.getAppId());
        values.put("ProductType", advertise.getProductType());
        // When this device recorded the earning, in milliseconds since the epoch.
        values.put("VisitTime", System.currentTimeMillis());
        // A fresh helper per insert, closed in finally even when the insert throws. It holds only
        // the application context, never an activity.
        AdvertisementDB helper = new AdvertisementDB(context.getApplicationContext());
        try {
            helper.getWritableDatabase().insert(TABLE, null, values);
        } finally {
            helper.close();
        }
    }
}
