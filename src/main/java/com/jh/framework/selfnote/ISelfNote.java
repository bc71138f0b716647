package com.jh.framework.selfnote;

import com.jh.framework.selfnote.model.SelectNoteRes;

/** The tag screen's view: it shows the tags that the presenter loaded. */
public interface ISelfNote {
    interface ISelfNoteView {
        /**
         * Receives null when loading failed, so an implementation must handle null.
         */
        void setData(SelectNoteRes res);
    }
}
