package com.jh.amapcomponent.attendance;

import com.amap.api.maps.model.LatLng;

/**
 * One person's last footprint on the attendance map, as the footprint request returns it. The
 * check flag is the search list's selection and is not sent.
 */
public class RegionItem implements ClusterItem {
    private String userId;
    private String name;
    private String headerIcon;
    private String departmentName;
    private String time;
    private String longitude;
    private String latitude;
    /**
     * transient keeps the selection out of serialized forms.
     */
    private transient boolean check;

    @Override
    public LatLng getPosition() {
        // Coordinates arrive as text. A null value throws NullPointerException and non-numeric
        // text throws NumberFormatException.
        return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    @Override
    public String getMId() {
        // userId serves as both the id and the user id.
        return userId;
    }

    @Override
    public String getMUserId() {
        return userId;
    }

    @Override
    public String getMName() {
        return name;
    }

    @Override
    public String getMHeaderIcon() {
        // Gives the local path of headerIcon's downloaded photo; getHeaderIcon returns the address
        // itself.
        return DownloadAttendanceMapIcon.getLocalPath(headerIcon);
    }

    @Override
    public String getMTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getTime() {
        return time;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
