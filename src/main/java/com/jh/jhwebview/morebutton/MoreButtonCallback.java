package com.jh.jhwebview.morebutton;

import java.util.List;

/** Told what a page asked of the more button: shown or not, and which of its items. */
public interface MoreButtonCallback {
    /**
     * Either list may be null when the page leaves it out.
     */
    void controlMoreButton(boolean isShow, List<String> tagsShow, List<String> tagsHidden);
}
