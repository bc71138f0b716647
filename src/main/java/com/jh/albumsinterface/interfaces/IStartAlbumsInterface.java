package com.jh.albumsinterface.interfaces;

import android.content.Context;

import com.jh.albumsinterface.dto.AlbumsAttrs;

import java.util.concurrent.Callable;

/**
 * The albums component: picks photos and videos, or takes them.
 */
public interface IStartAlbumsInterface {
	/**
	 * Every overload reports through listener, and chosen photos come back in attrs.selectedPhoto
	 * as local files.
	 */
	void showAlbumsDialog(Context context, AlbumsAttrs attrs, IOnChoosePhotoFinishedListener listener);

	/** takephotoWay, if given, takes the picture instead of the albums' own camera. */
	void showAlbumsDialog(Context context, AlbumsAttrs attrs, IOnChoosePhotoFinishedListener listener, Runnable takephotoWay);

	/** pickVideoCallable picks the videos. */
	void showAlbumsDialog(Context context, AlbumsAttrs attrs, IOnChoosePhotoFinishedListener listener, Runnable takephotoWay, Callable pickVideoCallable);

	IAlbumsView getAlbumsView(AlbumsAttrs attrs);
}
