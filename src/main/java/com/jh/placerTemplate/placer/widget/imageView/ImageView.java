package com.jh.placerTemplate.placer.widget.imageView;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An image widget of the layout: a frame around one picture.
 */
public class ImageView extends FrameLayout {
	/**
	 * Named in full because this class has the same simple name.
	 */
	private android.widget.ImageView image;

	public ImageView(Context context) {
		super(context);
		image = new android.widget.ImageView(context);
		// FrameLayout's default params make the image fill the frame.
		addView(image);
	}

	public android.widget.ImageView getImage() {
		return image;
	}
}
