package com.jh.albumsinterface.interfaces;

import com.jh.albumsinterface.dto.AlbumsAttrs;

/**
 * Told when the user has chosen the photos: they are in attrs.selectedPhoto.
 */
public interface IOnChoosePhotoFinishedListener {
	/**
	 * Called after the dialog is dismissed, with at least one photo in attrs.selectedPhoto.
	 */
	void choosePhotoFinished(AlbumsAttrs attrs);

	/** The user left without choosing. */
	void choosePhotoCanceled();

	/** The camera could not be used, with why. */
	void cantTakePhoto(String msg);
}
