package com.jh.framework.selfnote.model;

import java.util.List;

/** The label service's answer: the tags that a user may choose, each marked when chosen. */
public class SelectNoteRes {
    private boolean IsSuccess;
    /**
     * Null when the answer carries no tags; saveHttpNote then sends nothing.
     */
    private List<NoteBean> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public List<NoteBean> getData() {
        return Data;
    }

    public static class NoteBean {
        private String Id;
        private String Name;
        /**
         * Flipped in place by the adapter on each tap; saveHttpNote sends the ids where it is
         * true.
         */
        private boolean IsSelect;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public boolean isIsSelect() {
            return IsSelect;
        }

        public void setIsSelect(boolean isSelect) {
            IsSelect = isSelect;
        }
    }
}
