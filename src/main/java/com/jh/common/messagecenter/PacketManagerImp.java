/*
 * Answers questions about installed apps. Every query fetches the full installed-package list from
 * PackageManager and scans it for a case-insensitive name match. Versions are compared as
 * versionCode greater than or equal to the requested value. One shared instance holds the
 * application context.
 */
package com.jh.common.messagecenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.List;

public class PacketManagerImp {
    private static PacketManagerImp manager;

    private Context context;

    private PacketManagerImp(Context context) {
        super();
        this.context = context;
    }

    /**
     * The context passed in is used only by the first call, and only its application context is
     * kept. Later calls return the same instance whatever context they pass.
     */
    public static PacketManagerImp getInstance(Context context) {
        if (manager == null) {

            synchronized (context.getApplicationContext()) {
                if (manager == null) {
                    manager = new PacketManagerImp(context.getApplicationContext());
                }
            }
        }

        return manager;
    }

    /**
     * With versionCode 5 installed, version 5 gives true and version 6 gives false; a package that
     * is not installed gives false.
     */
    public boolean isNewest(String packageName, int version) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.packageName.equalsIgnoreCase(packageName) && info.versionCode >= version) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when no installed package matches the name.
     */
    public ApplicationInfo getApplication(String packageName) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.packageName.equalsIgnoreCase(packageName)) {
                return info.applicationInfo;
            }
        }
        return null;
    }

    /**
     * Result of getAppStatus. Both flags start false and are set only by a match.
     */
    public static class AppStatus {
        private boolean isExist = false;
        private boolean isNewest = false;

        public boolean isExist() {
            return isExist;
        }

        public void setExist(boolean isExist) {
            this.isExist = isExist;
        }

        public boolean isNewest() {
            return isNewest;
        }

        public void setNewest(boolean isNewest) {
            this.isNewest = isNewest;
        }
    }

    /**
     * The scan stops at the first name match. An absent package gives exist false and newest
     * false; an older version gives exist true and newest false.
     */
    public AppStatus getAppStatus(String packageName, int version) {
        AppStatus status = new AppStatus();
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.packageName.equalsIgnoreCase(packageName)) {
                status.setExist(true);
                if (info.versionCode >= version) {
                    status.setNewest(true);
                }
                break;
            }
        }
        return status;
    }
}
