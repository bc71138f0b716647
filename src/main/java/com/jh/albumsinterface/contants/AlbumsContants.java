package com.jh.albumsinterface.contants;

/**
 * Constants of the albums component.
 */
public class AlbumsContants {
	/** What the albums dialog offers: everything, taking a picture only, or scanning. */
	public enum AlbumsDialogType {
		/**
		 * Only All shows the album choice in AlbumsDialogFragment; the others hide it.
		 */
		All, Take, ScanLand
	}
}
