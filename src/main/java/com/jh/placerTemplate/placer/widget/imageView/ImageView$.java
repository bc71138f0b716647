package com.jh.placerTemplate.placer.widget.imageView;

import android.content.Context;

/**
 * The image widget whose picture is loaded by Glide.
 */
public class ImageView$ extends ImageView {
	/**
	 * Same frame and inner image as ImageView; adds nothing.
	 */
	public ImageView$(Context context) {
		super(context);
	}
}
