/*
 * A full-screen, swipeable image viewer that can also save the current image to the device gallery
 * and rotate the screen. Callers launch it through the startViewPic overloads: three of them store
 * the list, start index and flags in static fields, while the extras-based one puts them in the
 * Intent, which onCreate reads back. onCreate builds a ViewPager whose adapter pages load their
 * image through getImage, and a page-change listener keeps the counters in step. A save click runs
 * a background BaseTask that downloads the image, copies it to external storage and registers it
 * with MediaStore on the UI thread. onDestroy releases the cached PhotoViews and stops any
 * download for each path.
 */
package com.jh.common.image.imageswitch;

import android.content.ContentResolver;
import android.content.ContentValues;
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

public class ImageShowActivity extends BaseCollectActivity implements View.OnClickListener {

    /**
     * Shared by every instance. It must be set before startActivity so onCreate can see it. When
     * the Intent carries extras, onCreate replaces it with the "paths" extra.
     */
    private static List<String> paths;
    private ImageView include_nav_save_button_save = null;
    private RelativeLayout news_conent_title;
    private TextView newsTitleText;
    private TextView currentTextView;
    private TextView allTextView;
    private TextView tv_from_title;
    private ImageView iv_jump_live_store_images;
    private TextView line;
    private String newsTitle;
    private static final int DEGREES = 90;
    private Context context;
    private ImageView imgRotate;
    private ViewPagerAdapter imageAdapter;
    private HackyViewPager viewPager;
    private String currentUrl = null;
    private String columnName = null;
    /**
     * Read only from the "show" extra, defaulting to false. No overload in this class puts that
     * extra, so the counter views stay hidden unless another caller supplies it.
     */
    private boolean isShow;
    /**
     * Static, so a value set by one launch or by setShowImgNum carries over to later launches that
     * do not set it again.
     */
    static boolean isShowImgNum;
    static int currentIndex;
    /**
     * Written only by the five-argument overload. Being static, it keeps its last value for
     * launches made through the other overloads.
     */
    static boolean hide_news_conent_title;
    private String from;
    private String LibTitle;

    /**
     * The Intent has no extras, so onCreate keeps the static list and index. isShowImgNum and
     * hide_news_conent_title keep whatever values earlier launches left.
     */
    public static void startViewPic(Context context, List<String> paths, int currentIndex) {
        Intent intent = new Intent();
        intent.setClass(context, ImageShowActivity.class);
        ImageShowActivity.paths = paths;
        ImageShowActivity.currentIndex = currentIndex;
        context.startActivity(intent);
    }


    @JvmStatic
    public static void startViewPic(Context context, List<String> paths, int currentIndex, boolean isShowImgNum) {
        Intent intent = new Intent();
        intent.setClass(context, ImageShowActivity.class);
        ImageShowActivity.paths = paths;
        ImageShowActivity.currentIndex = currentIndex;
        ImageShowActivity.isShowImgNum = isShowImgNum;
        context.startActivity(intent);
    }

    public static void startViewPic(Context context, List<String> paths, int currentIndex, boolean isShowImgNum, boolean hide_news_conent_title) {
        Intent intent = new Intent();
        intent.setClass(context, ImageShowActivity.class);
        ImageShowActivity.paths = paths;
        ImageShowActivity.currentIndex = currentIndex;
        ImageShowActivity.isShowImgNum = isShowImgNum;
        ImageShowActivity.hide_news_conent_title = hide_news_conent_title;
        context.startActivity(intent);
    }


    /**
     * This overload passes everything as extras. onCreate then overwrites the static list and
     * finds the start page by looking up currentUrl in it.
     */
    public static void startViewPic(Context context, List<String> path, String currentUrl, boolean isShowImgNum, String from, String LibTitle) {
        // Any exception from building the Intent or from startActivity is printed and swallowed,
        // so the caller gets no signal that the launch failed.
        try {
            Intent intent = new Intent();
            intent.setClass(context, ImageShowActivity.class);
            // putStringArrayListExtra needs an ArrayList, so the list is copied into one. A null
            // list stays null.
            intent.putStringArrayListExtra("paths", path == null ? null : new ArrayList<String>(path));
            intent.putExtra("image", currentUrl);
            intent.putExtra("isShowImgNum", isShowImgNum);
            intent.putExtra("from", from);
            intent.putExtra("LibTitle", LibTitle);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getImagePath(String urlString) {
        // The name depends only on the current time in milliseconds, giving "<millis>.jpg". The
        // folder is created on first use, and the result of mkdirs is not checked.
        String name = System.currentTimeMillis() + ".jpg";
        String path = Environment.getExternalStorageDirectory().getPath() + "/PhotoWallFalls/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path + name;
    }

    /**
     * Runs the download through excuteTask on a BaseTask. A successful copy from either the
     * listener's success callback or a non-empty getFile result ends in loadImageSuccess. Listener
     * failures go to saveImageFailed, and exceptions go to fail.
     */
    private void saveImageToAlbum(final String urlString) {
        final BaseTask baseTask = new BaseTask() {
            @Override
            public void doTask() throws JHException {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
                    String name = sdf.format(new Date());
                    name = name + ".jpg";
                    SaveToLocalSync sync = new SaveToLocalSync(urlString, name, ImageShowActivity.this.context, new String[]{"image/*", "application/octet-stream"});
                    sync.setDownloadListener(new DownloadListener() {
                        @Override
                        public void setDownloadedSize(float size) {

                        }

                        @Override
                        public void setDownAllSize(float size) {

                        }

                        @Override
                        public void success(String url, String picPath) {
                            // imageFileName is a field shared with loadImageSuccess. It is written
                            // here, off the UI thread, and read later inside runOnUiThread.
                            imageFileName = getImagePath(urlString);
                            FileUtil.copyFile(picPath, imageFileName);
                            loadImageSuccess();
                        }

                        @Override
                        public void failed(String url, Exception e) {
                            saveImageFailed();
                        }
                    });
                    // A non-empty path means the downloaded file is available locally. It is then
                    // copied to a fresh time-named file under the external folder.
                    String filePath = sync.getFile();
                    if (!TextUtils.isEmpty(filePath)) {
                        imageFileName = getImagePath(urlString);
                        FileUtil.copyFile(filePath, imageFileName);
                        loadImageSuccess();
                    }
                } catch (Exception e) {
                    // Every exception is replaced by a new JHException without the original cause.
                    // This makes BaseTask call fail, which re-enables the save button and shows
                    // the failure toast.
                    JHException ex = new JHException();
                    throw ex;
                }
            }

            @Override
            public void success() {
                super.success();
            }

            @Override
            public void fail(JHException ex) {
                super.fail(ex);
                // onClick disables the button before the save starts. Without this line, the
                // button would stay unclickable after a failed task.
                include_nav_save_button_save.setClickable(true);
                Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
            }
        };
        excuteTask(baseTask);
    }

    private String imageFileName;

    /**
     * Posts to the UI thread, then inserts a MediaStore row whose DATA column points at the copied
     * file. An empty imageFileName shows the failure toast instead, and the button is made
     * clickable again in both branches.
     */
    private void loadImageSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(imageFileName)) {
                        ContentResolver cr = getContentResolver();
                        // The initial capacity of 4 matches the four columns put below.
                        ContentValues cv = new ContentValues(4);
                        cv.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
                        cv.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                        cv.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                        cv.put(MediaStore.Images.ImageColumns.DATA, imageFileName);
                        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                        Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    }
                    include_nav_save_button_save.setClickable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Called from the download listener's failed callback. It hops to the UI thread before
     * touching the button and showing the toast.
     */
    private void saveImageFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                include_nav_save_button_save.setClickable(true);
                Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; Android rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_switcher);
        context = this;
        View all_back = findViewById(R.id.all_back);
        all_back.setBackgroundColor(Color.BLACK);
        currentTextView = (TextView) findViewById(R.id.iv_news_showphoto_title_tv1);
        allTextView = (TextView) findViewById(R.id.iv_news_showphoto_title_tv3);
        tv_from_title = findViewById(R.id.tv_from_title);
        iv_jump_live_store_images = findViewById(R.id.iv_jump_live_store_images);
        line = (TextView) findViewById(R.id.iv_news_showphoto_title_tv2);
        newsTitleText = (TextView) findViewById(R.id.tv_news_showphoto_newstitle);
        news_conent_title = findViewById(R.id.news_conent_title);
        imgRotate = findViewById(R.id.include_nav_rotate_button_rotate);
        imgRotate.setOnClickListener(this);
        // Checked before the extras are read, because this flag comes only from the static field.
        if (hide_news_conent_title) {
            news_conent_title.setVisibility(View.GONE);
        }
        include_nav_save_button_save = (ImageView) findViewById(R.id.include_nav_save_button_save);
        tvImgNum = findViewById(R.id.tv_img_num);
        Intent i = getIntent();
        // With extras present, every field is replaced from the Intent: missing strings become
        // null, "show" defaults to false and "isShowImgNum" to true. Without extras, the static
        // values from the first three overloads are used as they are.
        if (i != null && i.getExtras() != null) {
            paths = i.getStringArrayListExtra("paths");
            newsTitle = i.getStringExtra("news_title");
            currentUrl = i.getStringExtra("image");
            columnName = i.getStringExtra("column_name");
            isShow = i.getBooleanExtra("show", false);
            isShowImgNum = i.getBooleanExtra("isShowImgNum", true);
            from = i.getStringExtra("from");
            LibTitle = i.getStringExtra("LibTitle");

            if (!TextUtils.isEmpty(newsTitle)) {
                newsTitleText.setText(newsTitle);
            }
            // The start page is the position of currentUrl in the list, matched with equals. For
            // example, paths [a, b, c] with image b gives index 1, so the counter shows 2.
            currentIndex = paths.indexOf(currentUrl);
        }

        // The source title (LibTitle) and the jump button appear when from is "liveStoreDetail" or
        // "liveStore". Any other value, including null, hides both.
        if (!TextUtils.isEmpty(from) && "liveStoreDetail".equals(from) || "liveStore".equals(from)) {
            tv_from_title.setVisibility(View.VISIBLE);
            iv_jump_live_store_images.setVisibility(View.VISIBLE);
            tv_from_title.setText(LibTitle);
        } else {
            tv_from_title.setVisibility(View.GONE);
            iv_jump_live_store_images.setVisibility(View.GONE);

        }
        iv_jump_live_store_images.setOnClickListener(this);
        // The counter is one-based: index 0 is shown as "1".
        currentTextView.setText((currentIndex + 1) + "");
        // The total is written only for a non-empty list; otherwise allTextView keeps its layout
        // text.
        if (paths != null && paths.size() > 0) {
            allTextView.setText(paths.size() + "");
        }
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
        // The ViewPager instantiates neighbouring pages as well as the visible one. Hooking
        // getImage here makes each page load its image as soon as its view exists.
        imageAdapter = new ViewPagerAdapter(paths, this, R.layout.image_switcher_item) {
            @Override
            public Object instantiateItem(View view, int position) {
                Object object = super.instantiateItem(view, position);
                getImage(position);
                return object;
            }

        };
        viewPager.setAdapter(imageAdapter);
        // setOnPageChangeListener sets the single primary listener, and addOnPageChangeListener
        // below adds one more; both are called on every page event.
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        // The jump to the start page happens after the adapter is set. That is why showImgNum, run
        // next, can read it through getCurrentItem.
        viewPager.setCurrentItem(currentIndex);
        showImgNum();
        include_nav_save_button_save.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Picks the rotate icon that matches the requested orientation each time onCreate runs,
        // including when the activity is recreated after a rotate.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            imgRotate.setImageResource(R.drawable.icon_img_rotate_horizontal);
        } else {
            imgRotate.setImageResource(R.drawable.icon_img_rotate);
        }
    }

    @Override
    protected void onDestroy() {
        // Each cached view from the adapter is cast to PhotoView and destroyed, so the adapter's
        // recycled views must be PhotoViews.
        if (imageAdapter != null && imageAdapter.getRecycleViews() != null) {
            List<View> cacheViews = imageAdapter.getRecycleViews();
            for (View view : cacheViews) {
                PhotoView pt = (PhotoView) view;
                pt.destroy();
            }
        }
        if (paths != null) {
            for (String image : paths) {
                DownloadService.getInstance().stopDownload(image);
            }
        }
        super.onDestroy();
    }

    @Override
    public void init() {
    }


    /**
     * Saves a URL into the FileCache TEMP location instead of the gallery. result holds the value
     * returned by FileUtil.copyFile.
     */
    private class ImageSaveTask extends BaseTask {
        int result;
        private String newPath;
        private String urlString;

        public ImageSaveTask(String urlString) {
            super();
            this.urlString = urlString;
        }

        @Override
        public void doTask() throws JHException {
            newPath = FileCache.getInstance(context).getLocalFileAbsoluteName(urlString, FileCache.FileEnum.TEMP);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
            String name = sdf.format(new Date());
            name = name + ".jpg";
            String file = new SaveToLocalSync(urlString, name, context, new String[]{"image/*", "application/octet-stream"}).getFile();
            result = FileUtil.copyFile(file, newPath);
        }

        @Override
        public void fail(String errorMsg) {
            BaseToastV.getInstance(context).showToastShort(context.getString(R.string.file_save_fail));
        }

        @Override
        public void success() {
            super.success();
            // A result of 1 shows the saved path and 0 shows the failure message. Any other value
            // shows no toast.
            if (result == 1) {
                BaseToastV.getInstance(context).showToastShort(context.getString(R.string.file_save_to) + newPath);
            } else if (result == 0) {
                BaseToastV.getInstance(context).showToastShort(context.getString(R.string.file_save_fail));
            }
        }

    }


    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        /**
         * Called on every scroll frame, so the "n/total" text follows getCurrentItem while a swipe
         * is still in progress.
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            showImgNum();
        }

        @Override
        public void onPageSelected(int position) {
            // Loads or rebinds the selected page's image and updates the one-based counter. For
            // example, position 4 is shown as "5".
            getImage(position);
            currentTextView.setText((position + 1) + "");
        }
    }

    /**
     * A listener that closes the viewer when it is attached to a view.
     */
    private View.OnClickListener finishActivity = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.include_nav_save_button_save) {
            DataCollectManager.collectDataByCurrentServiceType("0x0024", null);
            // Uses the URL of the page currently shown. The save button stays disabled until the
            // task's success or failure path makes it clickable again.
            String path = paths.get(viewPager.getCurrentItem());
            if (NetworkUtils.isNetworkAvailable(this)) {
                include_nav_save_button_save.setClickable(false);
                this.saveImageToAlbum(path);
            } else {
                Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.include_nav_rotate_button_rotate) {
            // Toggles between landscape and portrait. Any requested orientation other than
            // landscape, such as unspecified, switches to landscape.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

        } else if (v.getId() == R.id.iv_jump_live_store_images) {
            // "liveStoreDetail" just closes the viewer. "liveStore" first posts a
            // NotificationLiveStoreImages event on EventControler so subscribers can react, then
            // closes.
            if (!TextUtils.isEmpty(from) && "liveStoreDetail".equals(from)) {
                finish();
            } else if (!TextUtils.isEmpty(from) && "liveStore".equals(from)) {
                NotificationLiveStoreImages notificationLiveStoreImages = new NotificationLiveStoreImages();
                EventControler.getDefault().post(notificationLiveStoreImages);
                finish();
            }
        }
    }


    /**
     * Returns null while the adapter has no view for the position, meaning the page has not been
     * instantiated yet.
     */
    private PhotoView getImageView(final int position) {
        if (imageAdapter.getView(position) == null) {
            return null;
        }
        return (PhotoView) imageAdapter.getView(position);

    }

    /**
     *  加载网络图片
     */
    private void getImage(final int position) {
        PhotoView photoView = getImageView(position);
        // Returns quietly when the page view does not exist yet. instantiateItem calls this again
        // once the view is created.
        if (photoView == null) {
            return;
        }
        // tapping the image closes the viewer
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

            @Override
            public void onViewTap(View arg0, float arg1, float arg2) {
                finish();
            }
        });
        String url = paths.get(position);
        CommonUtils.getScreenPix(this);

        // The placeholder stays visible until the URL loads; scale(2) is passed to the loader as
        // is.
        JHImageLoader.with(this)
                .url(url)
                .scale(2)
                .placeHolder(R.drawable.default_news_photo)
                .into(photoView);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The same page code is used for entry here and for exit in onPause, so each visible
        // period is recorded as a matched pair.
        DataCollectManager.collectDataEntrancePager("0x0016");
    }

    @Override
    protected void onPause() {
        super.onPause();
        DataCollectManager.collectDataExitPager("0x0016");
    }


    /**
     * Writes the static field, so it affects later launches too. The text itself changes only on
     * the next showImgNum call, for example during the next scroll.
     */
    public void setShowImgNum(boolean isShowImgNum) {
        ImageShowActivity.isShowImgNum = isShowImgNum;
    }

    private TextView tvImgNum;

    private void showImgNum() {
        // Writes "current/total": for example, item index 2 of 5 images gives "3/5". When the flag
        // is false, the text is left as it was rather than hidden.
        if (isShowImgNum) {
            tvImgNum.setText((viewPager.getCurrentItem() + 1) + "/" + paths.size());
        }
    }
}
