package com.jh.albumsinterface.interfaces;

import com.jh.albumsinterface.dto.AlbumsAttrs;

/**
 * Told when the user has chosen the photos: they are in attrs.selectedPhoto.
 */
public interface IOnChoosePhotoFinishedListener {
	void choosePhotoFinished(AlbumsAttrs attrs);
}
