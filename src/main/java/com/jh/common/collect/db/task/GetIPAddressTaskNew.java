package com.jh.common.collect.db.task;

import android.content.Context;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.exception.JHException;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 取本机的 IP 地址, 和取到的时间一起存入 SharedPreferences(IP_NAME), 采集数据上传时带上.
 */
public class GetIPAddressTaskNew extends JHBaseTask {
    /**
     * Used both as the preferences file name and as the key of the address inside it.
     */
    public static final String IP_NAME = "ip_address";
    /**
     * Milliseconds since the epoch, taken when the address was stored.
     */
    public static final String IP_TIME = "ip_time";
    private final Context context;

    public GetIPAddressTaskNew(Context context) {
        // Holds the application context, so the task keeps no Activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public void doTask() throws JHException {
        String ip = null;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Keeps the first non-loopback IPv4 address, in the order the interfaces are
                    // listed. Later matches are ignored.
                    if (ip == null && !address.isLoopbackAddress() && address instanceof Inet4Address) {
                        ip = address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            throw new JHException(e.getMessage());
        }
        // With no address, nothing is written and any earlier stored address stays.
        if (ip == null) {
            throw new JHException("no network address");
        }
        context.getSharedPreferences(IP_NAME, Context.MODE_PRIVATE).edit()
                .putString(IP_NAME, ip).putLong(IP_TIME, System.currentTimeMillis()).apply();
    }
}
