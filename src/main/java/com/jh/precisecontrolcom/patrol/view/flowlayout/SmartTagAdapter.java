package com.jh.precisecontrolcom.patrol.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes the tag views of a SmartTagFlowLayout and restyles them when they are chosen or not.
 */
public abstract class SmartTagAdapter<T> {
    /**
     * The list is kept as given, not copied, so changes to it appear after notifyDataChanged.
     */
    private final List<T> data;
    private SmartTagFlowLayout layout;

    public SmartTagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(SmartFlowLayout parent, int position, T data);

    /**
     * Does nothing by default; override both hooks to style the chosen and unchosen looks.
     */
    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /**
     * Set by SmartTagFlowLayout.setAdapter; until then notifyDataChanged does nothing.
     */
    void attach(SmartTagFlowLayout layout) {
        this.layout = layout;
    }

    /**
     * The data changed: the layout makes its tags again, with nothing chosen.
     */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.reload();
        }
    }
}
