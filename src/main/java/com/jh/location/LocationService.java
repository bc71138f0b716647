package com.jh.location;

import android.content.Context;

import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.locationcomponentinterface.interfac.ILocationInterface;
import com.jh.locationcomponentinterface.listener.JHLocationListener;

/**
 * 定位服务: 交给定位组件; timeInterval(分钟)内已有的定位结果直接返回. 定位组件
 * (amaplocationcomponent) 的 ILocationInterface 也由它实现 (assets/components.xml).
 */
public class LocationService implements ILocationInterface {
    /**
     * Created once at class load, so getInstance never returns null.
     */
    private static final LocationService instance = new LocationService();

    public static LocationService getInstance() {
        return instance;
    }

    public void registerListener(Context context, int timeInterval, JHLocationListener listener) {
        LocationUtils.getInstance().registerListenerWithTimeInterva(context, timeInterval, listener);
    }

    @Override
    public void registerListenerWithTime(Context context, int timeInterval, JHLocationListener listener) {
        // Takes the same path as registerListener, so component callers get the same reuse of a
        // recent fix.
        registerListener(context, timeInterval, listener);
    }

    /**
     * Pass the same listener object that was registered.
     */
    public void unregisterListener(JHLocationListener listener) {
        LocationUtils.getInstance().unregisterListener(listener);
    }

    /**
     * 经纬度
     */
    public static class LatLng {
        public final double latitude;
        public final double longitude;

        /**
         * No range check is made; the values are stored as given.
         */
        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
