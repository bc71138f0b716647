package com.jh.jhwebview.morebutton;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the web view's more button: the fixed ones and those that components add (tagged
 * under the key Integer.MAX_VALUE). A page may show or hide the button and single items by tag.
 */
public class MoreButtonHelper {
    private final MoreButtonCallback callback;
    private final LinearLayout container;
    /**
     * Items stay in the order they were added, and refreshViews lays them out in that order.
     */
    private final List<View> views = new ArrayList<View>();
    /**
     * Tags of items that are shown when a page names them neither to show nor to hide.
     */
    private final List<String> defaultShow = new ArrayList<String>();
    private boolean hideMore;

    public MoreButtonHelper(MoreButtonCallback callback, LinearLayout container) {
        this.callback = callback;
        this.container = container;
    }

    public void addView(View view) {
        views.add(view);
    }

    public void addDefaultShow(String tag) {
        defaultShow.add(tag);
    }

    /** Puts the items into the more button's list. */
    public void refreshViews() {
        container.removeAllViews();
        for (View view : views) {
            // removeAllViews has just freed this container's own items. A view still held by
            // another parent is left out, since adding it would throw.
            if (view.getParent() == null) {
                container.addView(view);
            }
        }
    }

    /** A page that asks for no sharing (hideShare) hides the more button whatever its items. */
    public void setHideMore(boolean hideMore) {
        this.hideMore = hideMore;
    }

    /** True when the button is hidden, or no item of it is shown. */
    public boolean isHideMore() {
        if (hideMore) {
            return true;
        }
        for (View view : views) {
            // One visible item is enough to keep the button.
            if (view.getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** What a page asks: the button shown or not, the items to show and those to hide, by tag. */
    public void controlMoreButton(boolean isShow, List<String> tagsShow, List<String> tagsHidden) {
        callback.controlMoreButton(isShow, tagsShow, tagsHidden);
    }

    /** Items that the page names are shown or hidden, the others take their first visibility; isShow is for the button itself. */
    public void setViewVisibility(boolean isShow, List<String> tagsShow, List<String> tagsHidden) {
        for (View view : views) {
            // Items with no tag under this key keep whatever visibility they have.
            Object tag = view.getTag(Integer.MAX_VALUE);
            if (tag == null) {
                continue;
            }
            // A tag in both lists is shown, because tagsShow is checked first.
            if (tagsShow != null && tagsShow.contains(tag.toString())) {
                view.setVisibility(View.VISIBLE);
            } else if (tagsHidden != null && tagsHidden.contains(tag.toString())) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(defaultShow.contains(tag.toString()) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
