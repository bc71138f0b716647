package com.jh.common.share;

import android.graphics.drawable.Drawable;

/** One share target of the panel: an app (its package and share screen) or the QR code; listed by sortNum. */
public class ShareInfo implements Comparable<ShareInfo> {
    /**
     * No getter: only compareTo reads sortNum.
     */
    private int sortNum;
    private String appName;
    private String packageName;
    private String startClass;
    private int resId;
    /**
     * When set, ShareNewAdapter shows this in place of resId.
     */
    private Drawable resDrawable;

    @Override
    public int compareTo(ShareInfo other) {
        // Orders by sortNum alone, so equal numbers compare as 0; Integer.compare cannot overflow
        // the way a subtraction could.
        return Integer.compare(sortNum, other.sortNum);
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getStartClass() {
        return startClass;
    }

    public void setStartClass(String startClass) {
        this.startClass = startClass;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public Drawable getResDrawable() {
        return resDrawable;
    }

    public void setResDrawable(Drawable resDrawable) {
        this.resDrawable = resDrawable;
    }
}
