package com.jh.amapcomponent.supermap.xml;

/** An item of a filter section: its group, codes, name, icons, detail and search codes (trans). */
public class MapFilterSecondNoteXML {
    private String mGroupType;
    private String code;
    private String name;
    private String imageurl;
    private boolean isshow;
    private String imageMapUrl;
    private String imageBigMapUrl;
    private String detail;
    private String datatype;
    private String parenttype;
    private boolean mIsTitle;
    /**
     * Holds the item's search codes.
     */
    private String trans;
    private String imageIcon;
    private String imageIconMap;
    private boolean mIsSelected;
    /**
     * Changed only through setmIsSelected with isDefault true, so it keeps the service's choice
     * while the user changes mIsSelected.
     */
    private boolean mIsDefaultSelected;

    public void setmGroupType(String mGroupType) {
        this.mGroupType = mGroupType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public String getImageMapUrl() {
        return imageMapUrl;
    }

    public void setImageMapUrl(String imageMapUrl) {
        this.imageMapUrl = imageMapUrl;
    }

    public String getImageBigMapUrl() {
        return imageBigMapUrl;
    }

    public void setImageBigMapUrl(String imageBigMapUrl) {
        this.imageBigMapUrl = imageBigMapUrl;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public void setParenttype(String parenttype) {
        this.parenttype = parenttype;
    }

    public void setmIsTitle(boolean mIsTitle) {
        this.mIsTitle = mIsTitle;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }

    public void setImageIconMap(String imageIconMap) {
        this.imageIconMap = imageIconMap;
    }

    /** The item's selection; isDefault marks it as the service's own choice too. */
    public void setmIsSelected(boolean selected, boolean isDefault) {
        this.mIsSelected = selected;
        // Without isDefault the default is left as it was, so the service's choice can be restored
        // later.
        if (isDefault) {
            this.mIsDefaultSelected = selected;
        }
    }
}
