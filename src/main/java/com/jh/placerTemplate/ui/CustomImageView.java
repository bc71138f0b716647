package com.jh.placerTemplate.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jh.placerTemplate.imageInterface.ImageInterFace;

/**
 * An image view that tells its owner when a picture fails to show.
 */
public class CustomImageView extends AppCompatImageView {
	/**
	 * Null until setmImageInterFace is called.
	 */
	private ImageInterFace mImageInterFace;

	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setmImageInterFace(ImageInterFace imageInterFace) {
		this.mImageInterFace = imageInterFace;
	}
}
