package com.jh.advertisement.util;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.CacheAreaLocation;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;

import java.io.File;

/**
 * What the advertisement requests say about the user and the device: the chosen store, the area,
 * the role, and sizes in pixels.
 */
public class AdvertisementUtils {
    /**
     * Clicks less than 1000 ms apart count as a double click.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 1000L;
    /**
     * Shared by every caller, so a click on one screen can block a click on another within the
     * same second.
     */
    private static long lastClickTime;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** The store chosen in the live component, or "" when none is chosen or the component is absent. */
    public static String getStoreId() {
        ISelectStoreCallback callback = (ISelectStoreCallback) ImplerControl.getInstance()
                .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        if (callback != null) {
            StoreBaseInfo storeInfo = callback.getStoreInfo();
            // A store without an id counts as no store.
            if (storeInfo != null && storeInfo.getStoreId() != null) {
                return storeInfo.getStoreId();
            }
        }
        return "";
    }

    /** The role name that the app saved for the user ("roleName"), or "". */
    public static String getUserRole() {
        Object role = JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext()).get("roleName", "");
        // Whatever type was saved is turned into text.
        return role == null ? "" : String.valueOf(role);
    }

    /**
     * The business-area code as "level-code": the area cached by the live component, else the
     * store's area from assets/storeConfigure.xml; "" when neither is known.
     */
    public static String getAreCode(Context context) {
        String areaLevel = "";
        String areaCode = "";
        IStartChangeAreaInterface startChangeArea = (IStartChangeAreaInterface) ImplerControl.getInstance()
                .getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
        AreaDto areaDto = null;
        if (startChangeArea != null) {
            CacheAreaLocation location = startChangeArea.getCacheAreaLocation();
            areaDto = location == null ? null : location.getmCacheArea();
        }
        // The live component's cached area wins. The asset file is read only when the component is
        // absent or has no cached area.
        if (areaDto == null) {
            areaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");
            areaCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
        } else {
            areaLevel = String.valueOf(areaDto.getLevel());
            areaCode = areaDto.getCode();
        }
        // Only an empty code gives "". An empty level with a code still gives "-" followed by the
        // code.
        if (TextUtils.isEmpty(areaCode)) {
            return "";
        }
        // For example, level 2 and code 110000 give "2-110000".
        return areaLevel + "-" + areaCode;
    }

    /** Whether the image file named is already on disk. */
    public static boolean hasImageCache(String localFileName) {
        // An empty name counts as not cached, with no look at the disk.
        return !TextUtils.isEmpty(localFileName) && new File(localFileName).exists();
    }

    /** True for a second click within a second of the one before. */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < DOUBLE_CLICK_INTERVAL) {
            // lastClickTime stays put here, so quick repeated clicks stay blocked until a second
            // after the last accepted one.
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
