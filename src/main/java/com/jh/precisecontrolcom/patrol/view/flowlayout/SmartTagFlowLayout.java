package com.jh.precisecontrolcom.patrol.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flow of tags made by a SmartTagAdapter, of which one may be chosen: touching a tag chooses it,
 * touching it again clears the choice.
 */
public class SmartTagFlowLayout extends SmartFlowLayout {

    public interface OnSelectListener {
        /**
         * The array holds no element, or one element: the chosen position.
         */
        void onSelected(int[] selPos);
    }

    private SmartTagAdapter adapter;
    private OnSelectListener onSelectListener;
    /**
     * -1 means nothing is chosen. Otherwise it is also the index of the chosen child, because
     * reload adds one child per item, in order.
     */
    private int selected = -1;

    public SmartTagFlowLayout(Context context) {
        super(context);
    }

    public SmartTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setAdapter(SmartTagAdapter adapter) {
        this.adapter = adapter;
        // The adapter must not be null. Attaching it lets the adapter's notifyDataChanged rebuild
        // this layout.
        adapter.attach(this);
        reload();
    }

    /**
     * The chosen tag's position, or an empty array when none is chosen.
     */
    public int[] getSelectedList() {
        return selected < 0 ? new int[0] : new int[]{selected};
    }

    @SuppressWarnings("unchecked")
    void reload() {
        removeAllViews();
        // The choice is cleared without telling the select listener.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = adapter.getView(this, i, adapter.getItem(i));
            // Every tag starts out in the unchosen style.
            adapter.unSelected(i, view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(position);
                }
            });
            addView(view);
        }
    }

    private void choose(int position) {
        // The old tag is restyled first, so at most one tag ever looks chosen.
        if (selected >= 0) {
            adapter.unSelected(selected, getChildAt(selected));
        }
        // Touching the chosen tag again gives -1, meaning nothing is chosen.
        selected = selected == position ? -1 : position;
        if (selected >= 0) {
            adapter.onSelected(selected, getChildAt(selected));
        }
        if (onSelectListener != null) {
            // Told after every touch, including when the choice was cleared, which gives an empty
            // array.
            onSelectListener.onSelected(getSelectedList());
        }
    }
}
