/*
 * Static helpers shared across the app. Two static lists cache side-menu items and widget names,
 * and each getter returns a fresh copy, so edits to the returned list do not touch the cache. The
 * remaining methods check free RAM or external storage against a 1024 MB threshold, format total
 * RAM from /proc/meminfo, and turn strings such as R.drawable.icon into resource ids.
 */
package com.jh.placerTemplate.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;

import com.jh.common.app.application.AppSystem;
import com.jh.menu.SideiItemDto;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 工具类
 */
public class PlacerUtils {
    private static List<SideiItemDto> listDto;
    private static List<String> listWidget;

    /**
     * 保存侧边栏新闻
     *
     * @param newsList
     */
    public static void saveNews(List<SideiItemDto> newsList) {
        // Lazily creates the list, then replaces its whole contents; a null argument leaves it
        // empty.
        if (listDto == null) {
            listDto = new ArrayList<>();
        }
        listDto.clear();
        if (newsList != null) {
            listDto.addAll(newsList);
        }
    }

    public static List<SideiItemDto> getNews() {
        List<SideiItemDto> nList = new ArrayList<>();
        if (listDto != null) {
            nList.addAll(listDto);
        }
        return nList;
    }

    /**
     * listWidget is created only by clearWidget, so clearWidget must run before the first
     * addWidget.
     */
    public static void addWidget(String widget) {
        listWidget.add(widget);
    }

    public static void clearWidget() {
        try {
            if (listWidget != null) {
                listWidget.clear();
            } else {
                listWidget = new ArrayList<>();
            }
        } catch (Exception e) {

        }

    }

    public static List<String> getWidget() {
        List<String> nList = new ArrayList<>();
        if (listWidget != null) {
            nList.addAll(listWidget);
        }
        return nList;
    }

    /**
     * 判断手机剩余内存是否不足1024MB
     */
    public static boolean getAvailMemory() {// 获取android当前可用内存
        ActivityManager am = (ActivityManager) AppSystem.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        long availableSpare = (mi.availMem / 1024) / 1024;//剩余内存
        Log.d("剩余空间", "availableSpare = " + availableSpare);
        return 1024 > availableSpare;
    }

    /**
     * True means enough room. For an app flagged to install on external storage, that needs over
     * 1024 MB free there; otherwise it needs at least 1024 MB of available RAM.
     */
    public static boolean isMemory() {
        if (isSd()) {
            return isAvaiableSpace();
        } else {
            return !getAvailMemory();
        }
    }

    //可否转移SD卡
    public static boolean isSd() {
        // If the package lookup fails, info stays null and the result is false.
        PackageManager pm = AppSystem.getInstance().getContext().getPackageManager();
        ApplicationInfo info = null;
        try {
            info = pm.getApplicationInfo(AppSystem.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null && (info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
            return true;
        }
        return false;
    }


    public static boolean isAvaiableSpace() {
        String sdcard = Environment.getExternalStorageState();
        String state = Environment.MEDIA_MOUNTED;
        if (sdcard.equals(state)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();//每格分配字节数
            //计算 SD 卡可用大小
            long availCount = sf.getAvailableBlocks();
            // Free MB is block size times free blocks divided down twice. 4096-byte blocks with
            // 524288 free give 2048 MB and true; exactly 1024 gives false, as does an unmounted
            // card.
            long availSize = blockSize * availCount / 1024 / 1024;
            Log.d("剩余空间", "availableSpare = " + availSize);
            if (availSize > 1024) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * 获得机身初始内存
     *
     * @return
     */
    public static String getTotalMemory() {
        Context mContext = AppSystem.getInstance().getContext();
        String memInfoPath = "/proc/meminfo";// 系统内存信息文件
        String firstLine;
        String[] tokens;
        long initial_memory = 0;
        try {

            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader bufferedReader = new BufferedReader(
                    fileReader, 8192);
            firstLine = bufferedReader.readLine();// 读取meminfo第一行，系统总内存大小

            // A first line such as MemTotal: 3809680 kB splits on whitespace so tokens[1] holds
            // the kB count, which 1024L scales to bytes. If the read fails, the value stays 0 and
            // that is what gets formatted.
            tokens = firstLine.split("\\s+");
            for (String num : tokens) {
                Log.i(firstLine, num + "\t");
            }

            initial_memory = Integer.valueOf(tokens[1]).intValue() * 1024L;// 获得系统总内存，单位是KB，乘以1024转换为Byte
            bufferedReader.close();

        } catch (IOException e) {
        }

        return Formatter.formatFileSize(mContext, initial_memory);// Byte转换为KB或者MB，内存大小规格化
    }

    /**
     * 根据代码里传的字符串，找xml中相应的资源id
     *
     * @param resource
     * @return
     */
    public static int getResource(String resource) {
        // Expects exactly three dot-separated parts with the type second and the name last, so
        // R.drawable.icon looks up icon of type drawable in this package. Any other shape returns
        // 0, as does getIdentifier when nothing matches.
        if (resource == null || !resource.contains(".")) {
            return 0;
        }
        String[] temp = resource.split("\\.");
        System.out.println(resource);
        System.out.println(temp.length);
        Context mContext = AppSystem.getInstance().getContext();
        if (temp.length == 3) {
            int resId = mContext.getResources().getIdentifier(temp[2], temp[1], mContext.getPackageName());
            return resId;
        }
        return 0;

    }

}
