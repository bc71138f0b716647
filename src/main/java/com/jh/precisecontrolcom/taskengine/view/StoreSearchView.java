package com.jh.precisecontrolcom.taskengine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jh.precisecontrolcom.taskengine.net.req.ReqSearchStore;

/**
 * The condition bar above the task-engine search lists: it hands the chosen condition back to its
 * screen, which searches again with it.
 */
public class StoreSearchView extends LinearLayout {

    public interface SearchBackListener {
        void hiddenKeyBoard();

        void searchData(ReqSearchStore reqSearchStore);
    }

    /**
     * Stays null until initView runs. Until then search does nothing.
     */
    private SearchBackListener listener;
    private int popWindowHeight;
    private boolean formHidden;

    public StoreSearchView(Context context) {
        super(context);
    }

    public StoreSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(Context context, SearchBackListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves out the form condition: the person search has none.
     */
    public void hiddenForm() {
        formHidden = true;
    }

    public boolean isFormHidden() {
        return formHidden;
    }

    /**
     * The height the condition panel may take below the bar.
     */
    public void setPowWindowHeight(int height, View anchor) {
        // Only the height is kept.
        popWindowHeight = height;
    }

    public int getPowWindowHeight() {
        return popWindowHeight;
    }

    /**
     * Closes the keyboard and searches again with the condition.
     */
    public void search(ReqSearchStore reqSearchStore) {
        // Without a listener the condition is dropped. The keyboard is closed before searchData,
        // so the results are not laid out under it.
        if (listener != null) {
            listener.hiddenKeyBoard();
            listener.searchData(reqSearchStore);
        }
    }
}
