package com.jh.amapcomponent.attendance;

import com.jh.amapcomponent.supermap.presenter.domian.DownloadMapIcon;

/**
 * The attendance map's download of its items' head photos: the maps' icon download
 * (DownloadMapIcon), with a listener of its own.
 */
public class DownloadAttendanceMapIcon extends DownloadMapIcon {
    /**
     * One shared instance. RegionItem reads head-photo paths through the static getLocalPath.
     */
    private static final DownloadAttendanceMapIcon INSTANCE = new DownloadAttendanceMapIcon();

    public static DownloadAttendanceMapIcon getInstance() {
        return INSTANCE;
    }
}
