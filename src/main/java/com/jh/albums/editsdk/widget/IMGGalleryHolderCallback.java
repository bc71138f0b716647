/*
 * Adds a separate click on a holder's check control.
 */
package com.jh.albums.editsdk.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface IMGGalleryHolderCallback extends IMGViewHolderCallback {

    void onCheckClick(RecyclerView.ViewHolder holder);
}
