package com.jh.publicintelligentsupersion.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures before they are sent.
 */
public class ImgHandleUtils {
	private static final int QUALITY = 80;

	/**
	 * Writes the picture at source to target as a JPEG that fits within outWidth x outHeight,
	 * keeping its proportions; a smaller picture keeps its size.
	 */
	public static void dealWithImage(String source, String target, int outWidth, int outHeight) throws IOException {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Reads only the size without loading pixels, to choose a sample size.
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(source, bounds);
		// A size of 0 or less means the file did not decode as a picture.
		if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
			throw new IOException("not a picture: " + source);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		int sample = 1;
		// Doubles while the result still covers the target in both sides. For 4000x3000 to 800x600
		// it stops at 4 (1000x750), and scaling does the rest.
		while (bounds.outWidth / (sample * 2) >= outWidth && bounds.outHeight / (sample * 2) >= outHeight) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(source, options);
		// At most 1, so a smaller picture is never enlarged.
		float scale = Math.min(1f, Math.min((float) outWidth / bitmap.getWidth(), (float) outHeight / bitmap.getHeight()));
		if (scale < 1f) {
			// Each side is kept at 1 px or more, since createScaledBitmap rejects 0.
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
					Math.max(1, (int) (bitmap.getHeight() * scale)), true);
			bitmap.recycle();
			bitmap = scaled;
		}
		try (FileOutputStream out = new FileOutputStream(target)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
		} finally {
			// Freed after writing, even when opening the file or compressing throws.
			bitmap.recycle();
		}
	}
}
