/*
 * Shrinks image files and bitmaps to a size budget in kilobytes and writes the result as JPEG.
 * compressImage checks the file length. When it is over budget, compressImage_Size decodes the
 * picture and saves it under a new name; the Bitmap overload saves to a given path instead. Both
 * use compressBitmap, which encodes at quality 90 (80 above 1 MB), downsamples to fit about 2400
 * by 1350 pixels, then calls compressBitmapByQuality to lower JPEG quality until the output fits.
 * getBitmapSize gives the in-memory size that decides whether that last pass runs.
 */
package com.jh.jhwebview.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.jh.app.util.ImageFactory;
import com.jh.common.app.application.AppSystem;
import com.jh.util.GUID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LocationImageCompressUtils {
	public static String compressImage(String savedPath, int compressWidth) {
		File file = new File(savedPath);
		long size = file.length();
		boolean flag = false;
		// The budget is in kilobytes: with 200, the file is recompressed only above 204800 bytes,
		// otherwise the original path comes back unchanged. A missing file has length 0 and is
		// returned as is.
		if (size > compressWidth * 1024) {
			flag = true;
		}
		if (flag == true) {
			savedPath = compressImage_Size(savedPath, compressWidth);
		}
		return savedPath;
	}
	/**
	 * 读取图片的宽高
	 */
	public int[] getImageWH(String path) {
		// Reads only the header: with inJustDecodeBounds no pixels are loaded, so outWidth and
		// outHeight are the whole result. They stay -1 if the file cannot be decoded.
		BitmapFactory.Options options = new BitmapFactory.Options();

		/**
		 * 最关键在此，把options.inJustDecodeBounds = true;
		 * 这里再decodeFile()，返回的bitmap为空，但此时调用options.outHeight时，已经包含了图片的高了
		 */
		options.inJustDecodeBounds = true;
		options.inSampleSize = 1;
		BitmapFactory.decodeFile(path, options);

		/**
		 * 设置好缩放比例后，加载图片进内容，需要把options.inJustDecodeBounds 设回false
		 */
		options.inJustDecodeBounds = false;
		int[] w_h = { options.outWidth, options.outHeight };
		return w_h;

	}
	
	/** 
	 * 级压缩的方法.接收bitmap对象 位图处理 用来处理图片大小 ,保存之后返回地址
	 */
	public static String compressImage_Size(Bitmap bitmap, String savePath,
			int SizeOfKB) {
		String gu = GUID.getGUID();
		if (bitmap != null) {
			ByteArrayOutputStream o = compressBitmap(bitmap, SizeOfKB);
			System.out.println("当前上传的图片此时最终压缩------质量-----"
					+ o.toByteArray().length / (float) 1024);
			File f;
			f = new File(savePath);
			// An existing file at savePath is deleted and written again, and missing parent
			// folders are created first.
			if (f.exists()) {
				f.delete();
			}
			FileOutputStream fos = null;
			try {
				File dir = f.getParentFile();
				if (!dir.exists()) {
					dir.mkdirs();
				}
				if (!f.exists()) {
					f.createNewFile();
				}
				fos = new FileOutputStream(f);
				o.writeTo(fos);
				o.flush();
				fos.flush();
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e) {

					}
				}
		}
			// The caller's bitmap is recycled here, so it cannot be drawn or reused after this
			// call. A null bitmap writes nothing, but savePath is still returned.
			bitmap.recycle();
		} 
		return savePath;
	}
	/** 
	 * size压缩 保存,并返回 相应的值 
	 */
	public static String compressImage_Size(String picPath, int SizeOfKB) {
		String gu = GUID.getGUID();
		// The new name puts "_" and a GUID before the extension, so /sd/pic.jpg becomes
		// /sd/pic_<guid>.jpg and the source file is kept. The path must contain a dot, and the
		// extension is taken from the last one.
		String savePath = picPath.substring(0, picPath.lastIndexOf("."))
				+ "_"
				+ gu
				+ picPath.substring(picPath.lastIndexOf("."), picPath.length());
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap bitmap = null;
		try {
			// The resolved path is used only for decoding; savePath was already built from the
			// caller's path.
			picPath = ImageFactory.GetImagePath(picPath, AppSystem.getInstance()
					.getContext());
			bitmap = BitmapFactory.decodeFile(picPath, options);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			// On OutOfMemoryError the decode is retried at half width and height, a quarter of the
			// pixels. A second failure is not caught.
			options.inSampleSize = 2;
			bitmap = BitmapFactory.decodeFile(picPath, options);
		}
		if (bitmap != null) {
			ByteArrayOutputStream o = compressBitmap(bitmap, SizeOfKB);
			System.out.println("当前上传的图片此时最终压缩------质量-----"
					+ o.toByteArray().length / (float) 1024);
			File f;
			f = new File(savePath);
			if (f.exists()) {
				f.delete();
			}

			FileOutputStream fos = null;
			try {
				File dir = f.getParentFile();
				if (!dir.exists()) {
					dir.mkdirs();
				}
				if (!f.exists()) {
					f.createNewFile();
				}
				fos = new FileOutputStream(f);
				o.writeTo(fos);
				o.flush();
				fos.flush();
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e) {

					}
				}
			}
			bitmap.recycle();
			bitmap = null;
		}
		return savePath;
	}

	public static ByteArrayOutputStream compressBitmap(Bitmap image,
			float SizeofKB) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// 质量压缩方法，以质量90压缩，把压缩后的数据存放到baos中
		image.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		// 1024 KB check: encodings above 1 MB are redone at quality 80 before scaling.
		if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 这里以质量80压缩，把压缩后的数据存放到baos中
		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		// A bounds-only decode of the JPEG bytes gives the size to scale from. The pixels are
		// decoded later from a fresh stream because this one has been read.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		System.out.println("此时的w与h为:" + w + "----" + h);

		float hh = 2400f;// 但最好不要设为太小（比如100），否则显示效果太差
		float ww = 1350f;
		// Portrait keeps the 2400 tall by 1350 wide box and landscape swaps it. The second test is
		// reached only when w equals h, so a square gets 2400 by 2400.
		if (w > h) {
			hh = 1350f;
			ww = 2400f;
		} else if (w >= h) {
			hh = 2400f;
			ww = 2400f;
		}
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		// For 4000x3000 (landscape), 4000/2400 rounds to a be of 2. For 3000x4000, 4000/2400 also
		// gives 2. A 3000x3000 square takes the last branch: 3000/2400 rounds to 1. BitmapFactory
		// uses powers of two for inSampleSize, so a be of 3 acts as 2.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = Math.round(newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = Math.round(newOpts.outHeight / hh);
		} else {
			be = Math.round(newOpts.outHeight / hh);
		}
		// Small images round to 0 (for example 600/2400), so be is clamped to 1, meaning full
		// size.
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		ByteArrayOutputStream out = compressBitmapByQuality(bitmap, SizeofKB);// 压缩好比例大小后再进行质量压缩
		// A null result means the bitmap was already within budget, so it is encoded once at
		// quality 90.
		if (out == null) {
			out = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return out;
	}
	// 压缩的类
	class ImageClass {
		private String imagePath;
		private int imageFlag;
		private String fullName;
		public ImageClass(String imagePath, int imageFlag,String fullName) {
			super();
			this.imagePath = imagePath;
			this.imageFlag = imageFlag;
			this.fullName = fullName;
		}
		public ImageClass() {
		}
		public String getImagePath() {
			return imagePath;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

		public int getImageFlag() {
			return imageFlag;
		}

		public void setImageFlag(int imageFlag) {
			this.imageFlag = imageFlag;
		}

		public String getFullName() {
			return fullName;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

	}
	//另外的根据kb来压缩
	public static ByteArrayOutputStream compressBitmapByQuality(Bitmap image,
			float SizeofKB) {
		// 质量压缩方法
		ByteArrayOutputStream baos = null;
		System.out.println("进行bitmap压缩：" + SizeofKB + ";getBitmapSize(bitmap):"
				+ getBitmapSize(image));
		// The budget is compared with decoded memory size, not JPEG size. A 1000x1000 RGB_565
		// bitmap counts as 2000000 bytes, so with SizeofKB 300 the loop runs even if its JPEG is
		// small. Returns null when image is null or under budget.
		if (image != null && getBitmapSize(image) > SizeofKB * 1024) {// 判断如果图片大小超于要求大小
			baos = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
			int options = 90;
			// After the first encoding at 80, quality starts from 90. It drops by 20 while the
			// JPEG is over 5 KB and quality above 10, by 10 while over 2 KB and above 18, and by 4
			// otherwise. A large image therefore goes 70, 50, 30, 10, 6, 2, then reaches -2 and
			// stops, keeping the last encoding.
			while (baos.toByteArray().length / (float) 1024 > SizeofKB) {
				int range = 4;
				int Size = baos.toByteArray().length;
				if (Size > 5 * 1024 && options > 10) {
					options = options - 20;
				} else if (Size > 2 * 1024 && options > 18) {
					options = options - 10;
				} else {
					options = options - range;
				}
				System.out.println("压缩的值为：" + options);
				if (options <= 0)// 质量降到0及以下时停止压缩，返回当前结果
					break;
				System.out.println("压缩的值为：" + options);
				baos.reset();// 重置baos
				image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里以质量options压缩，把压缩后的数据存放到baos中
				System.out.println("此时的压缩------质量-----"
						+ baos.toByteArray().length / (float) 1024);
			}
		}
		return baos;
	}

	// 根据api版本 获取最新的size
	public static int getBitmapSize(Bitmap bitmap) {
		// getByteCount is used from API 12 up, and rows times height before that. Both give the
		// total size of the pixel buffer in bytes.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {// 19
			return bitmap.getByteCount();
		}
		// HC-MR1
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getByteCount();
		}
		// 在低版本中用一行的字节x高度
		return bitmap.getRowBytes() * bitmap.getHeight(); // earlier version
	}
}
