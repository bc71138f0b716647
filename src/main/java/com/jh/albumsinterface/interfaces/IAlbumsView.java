package com.jh.albumsinterface.interfaces;

/**
 * A view of the albums component that shows the albums in a screen of its caller.
 */
public interface IAlbumsView {
}
