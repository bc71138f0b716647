package com.jh.amapcomponent.supermap.xml;

import java.util.List;

/** A section of a filter group, with its items (notes). */
public class MapFilterSecondXML {
    private String id;
    private String imageurl;
    private boolean isshow;
    private String name;
    private boolean isshowtitle;
    /**
     * Null until setNotes.
     */
    private List<MapFilterSecondNoteXML> notes;

    public void setId(String id) {
        this.id = id;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsshowtitle(boolean isshowtitle) {
        this.isshowtitle = isshowtitle;
    }

    /**
     * Keeps the caller's list, not a copy: changes made to it later show here.
     */
    public void setNotes(List<MapFilterSecondNoteXML> notes) {
        this.notes = notes;
    }
}
