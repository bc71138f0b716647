/*
 * Receives a click on a whole RecyclerView holder.
 */
package com.jh.albums.editsdk.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface IMGViewHolderCallback {

    void onViewHolderClick(RecyclerView.ViewHolder holder);
}
