/*
 * Full-screen image viewer: a caller hands over a list of image URLs and a start position, either
 * through static fields set by startViewPic or through intent extras, and onCreate shows them in a
 * HackyViewPager whose adapter loads each page's PhotoView with JHImageLoader. Page changes update
 * the index labels; tapping an image closes the screen, a rotate button switches between landscape
 * and portrait, and a save button downloads the current image in a background task, copies it to
 * external storage and registers it with MediaStore on the UI thread. The static fields are shared
 * by all instances and keep their values between launches, so each startViewPic overload assigns
 * them before startActivity. onDestroy releases the recycled page views and stops the download of
 * each path.
 */
package com.jh.common.image.imageswitch;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.jh.app.util.BaseTask;
import com.jh.app.util.BaseToastV;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.util.CommonUtils;
import com.jh.common.bean.NotificationLiveStoreImages;
import com.jh.common.cache.FileCache;
import com.jh.common.cache.SaveToLocalSync;
import com.jh.common.collect.BaseCollectActivity;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.eventControler.EventControler;
import com.jh.exception.JHException;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.net.NetworkUtils;
import com.jh.persistence.file.FileUtil;
import com.pelmedor.commonlib.publiccomponent.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.JvmStatic;

public class ImageShowLandActivity extends BaseCollectActivity implements View.OnClickListener {

	/**
	 * Static launch state read by onCreate; it stays set after this activity closes, so a later
	 * launch that does not assign a field sees the previous value.
	 */
	private static List<String> paths;
	static int currentIndex;
	static boolean isShowImgNum;
	private final static int DEGREES = 90;
	private Context context;
	private ImageView include_nav_save_button_save = null;
	private HackyViewPager viewPager;
	private String currentUrl = null;
	private String columnName = null;
	private TextView currentTextView;
	private TextView allTextView;
	private TextView line;
	private boolean isShow;
	private String newsTitle;
	private TextView newsTitleText;
	private TextView tv_from_title;
	private ImageView iv_jump_live_store_images;
	private RelativeLayout news_conent_title;
	private ImageView imgRotate;
	private String from;
	private String LibTitle;
	private String imageFileName;

	/**
	 * Only this overload sets hide_news_conent_title; the other overloads leave it at whatever
	 * value it last held.
	 */
	public static void startViewPic(Context context, List<String> paths, int currentIndex, boolean isShowImgNum,
			boolean hide_news_conent_title) {
		Intent intent = new Intent();
		intent.setClass(context, ImageShowLandActivity.class);
		ImageShowLandActivity.paths = paths;
		ImageShowLandActivity.currentIndex = currentIndex;
		ImageShowLandActivity.isShowImgNum = isShowImgNum;//设置是否显示 图片数量
		ImageShowLandActivity.hide_news_conent_title = hide_news_conent_title;
		context.startActivity(intent);
	}

	@Override
	public void init() {
	}

	/**
	 * Downloads urlString through SaveToLocalSync and copies it to a temp-cache path from
	 * FileCache; success() then toasts that path when the copy result is 1, or a failure message
	 * when it is 0.
	 */
	private class ImageSaveTask extends BaseTask {
		private String urlString;
		private String newPath;
		int result;

		public ImageSaveTask(String urlString) {
			this.urlString = urlString;
		}

		@Override
		public void doTask() throws JHException {
			// The destination comes from the file cache for this URL, while the download itself
			// gets a fresh timestamped name.
			newPath = FileCache.getInstance(context).getLocalFileAbsoluteName(urlString, FileCache.FileEnum.TEMP);
			String picname = new SimpleDateFormat("yyyyMMddhhmmssSSS").format(new Date()) + ".jpg";
			SaveToLocalSync sync = new SaveToLocalSync(urlString, picname, context, new String[] { "image/*",
					"application/octet-stream" });
			result = FileUtil.copyFile(sync.getFile(), newPath);
		}

		@Override
		public void fail(String msg) {
			BaseToastV.getInstance(context).showToastShort(context.getString(R.string.file_save_fail));
		}

		@Override
		public void success() {
			super.success();
			if (result == 1) {
				BaseToastV.getInstance(context).showToastShort(
						context.getString(R.string.file_save_to) + newPath);
			} else if (result == 0) {
				BaseToastV.getInstance(context).showToastShort(context.getString(R.string.file_save_fail));
			}
		}

	}

	private View.OnClickListener finishActivity = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private ViewPagerAdapter imageAdapter;

	/**
	 * 跳转到查看图片页面
	 *
	 * @param context
	 * @param paths
	 * @param currentIndex
	 */
	public static void startViewPic(Context context, List<String> paths, int currentIndex) {
		// No extras are added here, so onCreate skips its extras block and keeps the static paths
		// and currentIndex set just above.
		Intent intent = new Intent();
		intent.setClass(context, ImageShowLandActivity.class);
		ImageShowLandActivity.paths = paths;
		ImageShowLandActivity.currentIndex = currentIndex;
		context.startActivity(intent);
	}

	/**
	 * 跳转到查看图片页面
	 *
	 * @param context
	 * @param paths
	 * @param currentIndex
	 * @param isShowImgNum 是否显示图片数量
	 */
	@JvmStatic
	public static void startViewPic(Context context, List<String> paths, int currentIndex, boolean isShowImgNum) {
		Intent intent = new Intent();
		intent.setClass(context, ImageShowLandActivity.class);
		ImageShowLandActivity.paths = paths;
		ImageShowLandActivity.currentIndex = currentIndex;
		ImageShowLandActivity.isShowImgNum = isShowImgNum;
		context.startActivity(intent);
	}

	/**
	 * @param context
	 * @param paths          all imgs urls
	 * @param currentUrl     current img url
	 * @param isShowImgNum   is showimg index num
	 * @param from           caller tag
	 * @param LibTitle       title shown when opened from a live store
	 */
	public static void startViewPic(Context context, List<String> paths, String currentUrl, boolean isShowImgNum,String from,String LibTitle) {
		// Unlike the other overloads, this one passes everything as extras, so the list travels as
		// an ArrayList copy and onCreate derives the index from currentUrl.
		try{
			Intent intent = new Intent();
			intent.setClass(context, ImageShowLandActivity.class);
			intent.putStringArrayListExtra("paths", paths == null ? null : new ArrayList<String>(paths));
			intent.putExtra("image", currentUrl);
			intent.putExtra("isShowImgNum", isShowImgNum);
			intent.putExtra("from",from);
			intent.putExtra("LibTitle",LibTitle);
			context.startActivity(intent);
		}catch ( Exception e ){
			e.printStackTrace();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_switcher);
		context = this;
		findViewById(R.id.all_back).setBackgroundColor(Color.BLACK);
		currentTextView = (TextView) findViewById(R.id.iv_news_showphoto_title_tv1);
		allTextView = (TextView) findViewById(R.id.iv_news_showphoto_title_tv3);

		tv_from_title = (TextView)findViewById(R.id.tv_from_title);
		iv_jump_live_store_images = (ImageView)findViewById(R.id.iv_jump_live_store_images);

		line = (TextView) findViewById(R.id.iv_news_showphoto_title_tv2);
		newsTitleText = (TextView) findViewById(R.id.tv_news_showphoto_newstitle);
		news_conent_title = (RelativeLayout) findViewById(R.id.news_conent_title);
		imgRotate = (ImageView) findViewById(R.id.include_nav_rotate_button_rotate);
		imgRotate.setOnClickListener(this);
		if (hide_news_conent_title) {
			news_conent_title.setVisibility(View.GONE);
		}
		include_nav_save_button_save = (ImageView) findViewById(R.id.include_nav_save_button_save);
		tvImgNum = (TextView) findViewById(R.id.tv_img_num);
		// When extras exist they override the statics; isShowImgNum then defaults to true if the
		// caller did not supply it.
		Intent intent = getIntent();
		if (intent != null && intent.getExtras() != null) {
			paths = intent.getStringArrayListExtra("paths");
			newsTitle = intent.getStringExtra("news_title");
			currentUrl = intent.getStringExtra("image");
			columnName = intent.getStringExtra("column_name");
			isShow = intent.getBooleanExtra("show", false);
			isShowImgNum = intent.getBooleanExtra("isShowImgNum", true);
			from = intent.getStringExtra("from");
			LibTitle = intent.getStringExtra("LibTitle");
			if (!TextUtils.isEmpty(newsTitle)) {
				newsTitleText.setText(newsTitle);
			}
			// The start page is found by matching the URL in the list; with paths [a, b, c] and
			// image b, currentIndex is 1.
			currentIndex = paths.indexOf(currentUrl);
		}
		// && binds before ||, so the source title and jump icon show when from is either
		// "liveStoreDetail" or "liveStore".
		if(!TextUtils.isEmpty(from) && "liveStoreDetail".equals(from) || "liveStore".equals(from)){
			tv_from_title.setVisibility(View.VISIBLE);
			iv_jump_live_store_images.setVisibility(View.VISIBLE);
			tv_from_title.setText(LibTitle);
		}else{
			tv_from_title.setVisibility(View.GONE);
			iv_jump_live_store_images.setVisibility(View.GONE);
		}

		iv_jump_live_store_images.setOnClickListener(this);

		// The label is one-based: currentIndex 1 displays "2".
		currentTextView.setText((currentIndex + 1) + "");
		if (paths != null && paths.size() > 0) {
			allTextView.setText((paths.size()) + "");
		}
		// The "show" extra is absent unless the caller adds it, so by default the current/total
		// labels and separator are hidden.
		if (isShow) {
			currentTextView.setVisibility(View.VISIBLE);
			allTextView.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
		} else {
			currentTextView.setVisibility(View.GONE);
			allTextView.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
		viewPager = (HackyViewPager) findViewById(R.id.vp);
		// instantiateItem is overridden so that once the base adapter has created a page's view,
		// getImage attaches the tap listener and starts loading that page's image.
		imageAdapter = new ViewPagerAdapter(paths, this, R.layout.image_switcher_item) {
			@Override
			public Object instantiateItem(View container, int position) {
				Object object = super.instantiateItem(container, position);
				getImage(position);
				return object;
			}
		};
		viewPager.setAdapter(imageAdapter);
		// This listener drives the labels; the empty listener added below has no effect.
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
		// showImgNum runs after setCurrentItem so tvImgNum shows the start position rather than
		// the first page.
		viewPager.setCurrentItem(currentIndex);
		showImgNum();
		include_nav_save_button_save.setOnClickListener(this);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int position) {
			}
		});
		// The rotate icon reflects the orientation requested at creation; onClick toggles between
		// the two requested orientations.
		if (getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
			imgRotate.setImageResource(R.drawable.icon_img_rotate_horizontal);
		}else {
			imgRotate.setImageResource(R.drawable.icon_img_rotate);
		}

	}

	@Override
	protected void onDestroy() {
		// Each recycled view is assumed to be a PhotoView; destroy() releases it before the
		// activity goes away.
		if (null != imageAdapter && null != imageAdapter.getRecycleViews()) {
			for (View photoView : imageAdapter.getRecycleViews()) {
				((PhotoView) photoView).destroy();
			}
		}
		// Downloads are keyed by URL, so stopping one per path cancels any still running for this
		// list.
		if (paths != null) {
			for (String path : paths) {
				DownloadService.getInstance().stopDownload(path);
			}
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.include_nav_save_button_save) {
			DataCollectManager.collectDataByCurrentServiceType("0x0024", null);

			// Saves whichever page is showing at the moment of the click.
			String urlstring = paths.get(viewPager.getCurrentItem());
			if (NetworkUtils.isNetworkAvailable(this)) {
				// The button stays unclickable until loadImageSuccess, saveImageFailed or the
				// task's fail callback turns it back on, preventing overlapping saves.
				include_nav_save_button_save.setClickable(false);
				saveImageToAlbum(urlstring);
			} else {
				Toast.makeText(getApplicationContext(),
						"当前网络不可用", Toast.LENGTH_SHORT).show();
			}
		}else if (v.getId()==R.id.include_nav_rotate_button_rotate){
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}else if(v.getId()== R.id.iv_jump_live_store_images){
			// "liveStoreDetail" just closes; "liveStore" first posts NotificationLiveStoreImages
			// on the event bus so a listener can react before this screen finishes.
			if(!TextUtils.isEmpty(from) && "liveStoreDetail".equals(from)){
				finish();
			}else if(!TextUtils.isEmpty(from) && "liveStore".equals(from)){
				EventControler.getDefault().post(new NotificationLiveStoreImages());
				finish();
			}
		}
	}

	/**
	 * Returns null when the adapter has no view for pos yet, for example a page that has not been
	 * instantiated.
	 */
	private PhotoView getImageView( int pos ) {
		if (null == imageAdapter.getView( pos )) {
			return null;
		}
		return  (PhotoView)imageAdapter.getView( pos );
	}

	/**
	 * Called both from instantiateItem and from onPageSelected, so the visible page is reloaded on
	 * selection; it does nothing if the view is not there yet.
	 */
	private void getImage(int pos ) {
		PhotoView view = getImageView( pos );

		if (null == view) {
			return;
		}

		view.setOnViewTapListener( new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap( View view, float x, float y ) {
				finish();
			}
		} );

		String url = paths.get( pos );
		CommonUtils.getScreenPix(this);
		JHImageLoader
				.with( this )
				.url(url)
				.scale(2)
				.placeHolder(R.drawable.default_news_photo)
				.into(view);
	}

	/**
	 * Runs in a BaseTask: doTask downloads off the UI thread, and the MediaStore insert and toasts
	 * are posted back to the UI thread.
	 */
	private void saveImageToAlbum(final String urlString) {
		excuteTask(new BaseTask() {
			@Override
			public void doTask() throws JHException {
				try {
					String picname = new SimpleDateFormat("yyyyMMddhhmmssSSS").format(new Date()) + ".jpg";
					SaveToLocalSync sync = new SaveToLocalSync(urlString, picname, context, new String[] { "image/*",
							"application/octet-stream" });
					// The listener copies the download and reports success or failure if
					// SaveToLocalSync reports through callbacks.
					sync.setDownloadListener(new DownloadListener() {
						@Override
						public void setDownloadedSize(float size) {

						}

						@Override
						public void setDownAllSize(float size) {

						}

						@Override
						public void success(String url, String pathName) {
							imageFileName = getImagePath(urlString);
							FileUtil.copyFile(pathName, imageFileName);
							loadImageSuccess();
						}

						@Override
						public void failed(String url, Exception e) {
							saveImageFailed();
						}
					});
					// getFile returns the local download path; when it is empty the method returns
					// without a toast and without re-enabling the button.
					String path = sync.getFile();
					if (!TextUtils.isEmpty(path)){
						imageFileName = getImagePath(urlString);
						FileUtil.copyFile(path, imageFileName);
					}else {
						return;
					}
					loadImageSuccess();
				} catch (Exception e) {
					// Any exception is rethrown as JHException so that fail() below re-enables the
					// button and shows the failure toast.
					throw new JHException();
				}
			}
			@Override
			public void success() {
				super.success();
			}
			@Override
			public void fail(JHException e) {
				super.fail(e);
				include_nav_save_button_save.setClickable(true);
				Toast.makeText(getApplicationContext(),
						"保存失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * The url argument is not used; the name is the current epoch milliseconds, giving <external
	 * storage>/PhotoWallFalls/<millis>.jpg, and the folder is created first if missing.
	 */
	private String getImagePath(String url){
		String path = System.currentTimeMillis() + ".jpg";

		String dir = Environment.getExternalStorageDirectory().getPath() + "/PhotoWallFalls/";
		File file = new File(dir);
		if(!file.exists()) {
			file.mkdirs();
		}

		return dir + path;
	}

	/**
	 * Inserting a row whose _data points at the copied file lets the gallery list it; this must
	 * run on the UI thread because it also shows a toast and touches the button.
	 */
	private void loadImageSuccess(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try{
					// An empty imageFileName means no copy target was set, so failure is reported
					// instead.
					if(!TextUtils.isEmpty(imageFileName)) {
						ContentResolver contentResolver = getContentResolver();
						android.content.ContentValues contentValues = new android.content.ContentValues(
								4);
						contentValues.put("datetaken",
								Long.valueOf(System.currentTimeMillis()));
						contentValues.put("mime_type", "image/png");
						contentValues.put("orientation", Integer.valueOf(0));
						contentValues.put("_data", imageFileName);
						contentResolver.insert(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								contentValues);
						Toast.makeText(getApplicationContext(),
								"保存成功", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getApplicationContext(),
								"保存失败", Toast.LENGTH_SHORT).show();
					}
					include_nav_save_button_save.setClickable(true);
				}catch (Exception e){
					e.printStackTrace();
					// If the insert throws, the failure toast is shown but the button is not
					// re-enabled here.
					Toast.makeText(getApplicationContext(),
							"保存失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	/**
	 * Used by the download listener's failed callback, which may arrive off the UI thread, hence
	 * runOnUiThread.
	 */
	private void saveImageFailed(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				include_nav_save_button_save.setClickable(true);
				Toast.makeText(getApplicationContext(),
						"保存失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		/**
		 * Refreshes the "n/total" label continuously while swiping, so it changes as soon as
		 * getCurrentItem does.
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			showImgNum();
		}

		/**
		 * Loads the newly selected page and updates the one-based index label.
		 */
		@Override
		public void onPageSelected(int position) {
			getImage(position);
			currentTextView.setText((position + 1) + "");
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// 数据采集---采集入口
		DataCollectManager.collectDataEntrancePager("0x0016");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 数据采集---采集退出
		DataCollectManager.collectDataExitPager("0x0016");
	}

	/**
	 * 设置是否显示图片数量
	 *
	 * @param isShowImgNum
	 */
	public void setShowImgNum(boolean isShowImgNum) {
		// Writes the shared static flag, so it affects showImgNum in this instance and any later
		// launch.
		ImageShowLandActivity.isShowImgNum = isShowImgNum;
	}

	/**
	 * Shows the one-based position over the list size: current item 2 with 5 paths gives "3/5";
	 * nothing is written when the flag is false.
	 */
	private void showImgNum() {
		if (isShowImgNum) {
			tvImgNum.setText((viewPager.getCurrentItem() + 1) + "/" + paths.size());
		}
	}

	private TextView tvImgNum;
	/**
	 * Set only by the five-argument startViewPic; when true, onCreate hides the news title bar.
	 */
	static boolean hide_news_conent_title;

}
