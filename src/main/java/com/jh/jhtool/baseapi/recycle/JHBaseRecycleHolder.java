package com.jh.jhtool.baseapi.recycle;

import android.view.View;

import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;

/** The row holder of JHBaseRecycleAdapter: the list rows' holder, which looks up a row's views by id and type. */
public class JHBaseRecycleHolder extends BaseRecycleHolder {

    /**
     * Adds nothing to BaseRecycleHolder; the adapter names this type as its holder.
     */
    public JHBaseRecycleHolder(View itemView) {
        super(itemView);
    }
}
