/*
 * Shows a full-screen pager of image and video paths passed in through an Intent, with a page
 * counter, a save-to-gallery button for images and tap-to-pause playback for videos. startViewPic
 * packs the path list, start index and counter flag into extras, and onCreate reads them and
 * builds a ViewPagerAdapter whose instantiateItem calls getImage for each page it creates.
 * MyPageChangeListener calls getImage again when a page is selected and pauses the videos on both
 * neighbouring pages. getImage picks the view per path: paths containing ".mp4" use the VideoView,
 * and all others load into the PhotoView through JHImageLoader. The save button runs
 * saveImageToAlbum on a BaseTask, which copies the fetched file into a folder on external storage,
 * registers it with MediaStore and makes the button clickable again.
 */
package com.jh.common.image.imageswitch;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.jh.app.util.BaseTask;
import com.jh.app.util.BaseToastV;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.util.CommonUtils;
import com.jh.common.cache.FileCache;
import com.jh.common.cache.SaveToLocalSync;
import com.jh.common.collect.BaseCollectActivity;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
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

/**
 * Pager screen for a mixed list of image and video paths, with save and playback controls bound
 * page by page in getImage.
 */
public class ImageAndVideoShowActivity extends BaseCollectActivity implements
        View.OnClickListener {
    /**
     * Pager positions index straight into this list; it stays null when the Intent carries no
     * extras.
     */
    private List<String> paths = null;
    private String imageFileName;
    private ImageView include_nav_save_button_save = null;
    private TextView currentTextView;
    private String currentUrl = null;
    private String columnName = null;
    /**
     * False unless setShowImgNum is called, so by default tvImgNum is never written.
     */
    private boolean isShowImgNum = false;
    private Context context;
    private TextView allTextView;
    private ViewPagerAdapter imageAdapter;
    private boolean hide_news_conent_title = false;
    /**
     * Zero-based page index; the counter shows it plus one.
     */
    private int currentIndex = 0;
    private String newsTitle;
    private TextView newsTitleText;
    private RelativeLayout news_conent_title;
    /**
     * Defaults to true when the "show" extra is missing, so the counter is visible unless a caller
     * turns it off.
     */
    private boolean isShow;

    private final static int DEGREES = 90;

    /**
     * This field and the view fields below are overwritten on every getImage call, so they point
     * at the page bound most recently, which may not be the visible one.
     */
    PhotoView imageView;// 用于显示的大图
    private HackyViewPager viewPager;
    private TextView line;

    RelativeLayout relativeLayout;
    VideoView videoView;
    ImageView iv_video;
    View v_gray_masking;

    /**
     * The list is copied into an ArrayList because putStringArrayListExtra needs that type, and a
     * null list stays null. The extra keys must match the ones onCreate reads. Any exception from
     * starting the activity is printed and swallowed.
     */
    public static void startViewPic(Context context, List<String> urls, int currentIndex, boolean isShow) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, ImageAndVideoShowActivity.class);
            intent.putStringArrayListExtra("paths", urls == null ? null : new ArrayList<String>(urls));
            intent.putExtra("currentIndex", currentIndex);
            intent.putExtra("show", isShow);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TextView tvImgNum;

    /**
     * Reads the extras before building the adapter, because the adapter and the counter both
     * depend on paths and currentIndex.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_switcher);
        context = this;
        findViewById(R.id.all_back).setBackgroundColor(Color.BLACK);
        currentTextView = (TextView) findViewById(R.id.iv_news_showphoto_title_tv1);
        allTextView = (TextView) findViewById(R.id.iv_news_showphoto_title_tv3);
        line = (TextView) findViewById(R.id.iv_news_showphoto_title_tv2);
        newsTitleText = (TextView) findViewById(R.id.tv_news_showphoto_newstitle);
        news_conent_title = (RelativeLayout) findViewById(R.id.news_conent_title);
        if (hide_news_conent_title) {
            news_conent_title.setVisibility(View.GONE);
        }
        include_nav_save_button_save = (ImageView) findViewById(R.id.include_nav_save_button_save);
        tvImgNum = (TextView) findViewById(R.id.tv_img_num);
        Intent intent = getIntent();
        // Without extras, paths stays null and currentIndex stays 0, so the counter shows "1" and
        // the adapter gets a null list.
        if (intent != null && intent.getExtras() != null) {
            paths = intent.getStringArrayListExtra("paths");
            newsTitle = intent.getStringExtra("news_title");
            currentUrl = intent.getStringExtra("image");
            columnName = intent.getStringExtra("column_name");
            currentIndex = intent.getIntExtra("currentIndex", 0);
            isShow = intent.getBooleanExtra("show", true);
            if (!TextUtils.isEmpty(newsTitle)) {
                newsTitleText.setText(newsTitle);
            }
        }

        // For example, currentIndex 2 shows "3".
        currentTextView.setText(currentIndex + 1 + "");
        // An empty or null list leaves the total text as the layout sets it.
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
        // getImage runs after super.instantiateItem has produced the page; getImage looks the page
        // up through imageAdapter.getView and returns without doing anything when that lookup
        // gives null.
        imageAdapter = new ViewPagerAdapter(paths, ImageAndVideoShowActivity.this, R.layout.image_and_video_switcher_item) {
            @Override
            public Object instantiateItem(View container, int position) {
                Object obj = super.instantiateItem(container, position);
                getImage(position);
                return obj;
            }
        };
        viewPager.setAdapter(imageAdapter);
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        // The listener is attached before the start page is set, so page changes from this point
        // update the counter and bind the page.
        viewPager.setCurrentItem(currentIndex);
        // Fills tvImgNum once for the start page; after that, scrolling keeps it up to date.
        showImgNum();
        include_nav_save_button_save.setOnClickListener(this);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 保存本地图片
     */
    private void saveImageToAlbum(final String savePath) {
        // Runs through excuteTask. A SaveToLocalSync is given the source path, a timestamped name
        // and the MIME types to accept. Two routes can finish the save: the listener's success
        // callback and a non-empty result from getFile. Each copies the file to a new path from
        // getImagePath and calls loadImageSuccess. The failed callback goes to saveImageFailed,
        // and any exception is rethrown as JHException so that fail makes the button clickable
        // again.
        excuteTask(new BaseTask() {
            @Override
            public void doTask() throws JHException {
                try {
                    // The pattern gives a 17-digit string running from the year down to
                    // milliseconds.
                    String suffix = new SimpleDateFormat("yyyyMMddhhmmssSSS")
                            .format(new Date());
                    String imageFileName = suffix + ".jpg";
                    SaveToLocalSync save = new SaveToLocalSync(savePath, imageFileName, ImageAndVideoShowActivity.this, new String[]{"image/*", "application/octet-stream"});
                    save.setDownloadListener(new DownloadListener() {
                        @Override
                        public void setDownAllSize(float mAllLength) {

                        }

                        @Override
                        public void setDownloadedSize(float mCurDownLoadLenght) {

                        }

                        @Override
                        public void success(String url, String fileAbsolutePath) {
                            // The field must be set before loadImageSuccess runs, because that
                            // Runnable reads imageFileName when it executes on the UI thread.
                            ImageAndVideoShowActivity.this.imageFileName = getImagePath(savePath);
                            FileUtil.copyFile(fileAbsolutePath, ImageAndVideoShowActivity.this.imageFileName);
                            loadImageSuccess();
                        }

                        @Override
                        public void failed(String url, Exception e) {
                            saveImageFailed();
                        }
                    });
// 加载图片
                    String filePath = save.getFile();
                    if (!TextUtils.isEmpty(filePath)) {
                        ImageAndVideoShowActivity.this.imageFileName = getImagePath(savePath);
                        FileUtil.copyFile(filePath, ImageAndVideoShowActivity.this.imageFileName);
                        loadImageSuccess();
                    }

                } catch (Exception e) {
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
                // The button was made unclickable in onClick, so every failure route has to make
                // it clickable again or saving stays blocked.
                include_nav_save_button_save.setClickable(true);
                Toast.makeText(ImageAndVideoShowActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a path of the form <external storage>/PhotoWallFalls/<currentTimeMillis>.jpg and
     * creates the folder first if needed. Two calls within the same millisecond would return the
     * same path.
     */
    private String getImagePath(String savePath) {
        String suffix = System.currentTimeMillis() + ".jpg";
        String parentPath = Environment.getExternalStorageDirectory().getPath() + "/PhotoWallFalls/";
        File parentFile = new File(parentPath);
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        return parentPath + suffix;
    }

    /**
     * Posts to the UI thread because it is called from the background task and from download
     * callbacks, and toasts and view changes need the main thread.
     */
    private void loadImageSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty name means no copy target was set, so only the failure toast is
                    // shown.
                    if (!TextUtils.isEmpty(imageFileName)) {
                        ContentResolver contentResolver = getContentResolver();
                        ContentValues contentValues = new ContentValues(4);
                        long dateTaken = System.currentTimeMillis();
                        contentValues.put("datetaken", dateTaken);
                        contentValues.put("mime_type", "image/png");
                        contentValues.put("orientation", Integer.valueOf(0));
                        // The _data column holds the absolute file path, which is how the inserted
                        // row points MediaStore at the copied file.
                        contentValues.put("_data", imageFileName);
                        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        Toast.makeText(ImageAndVideoShowActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ImageAndVideoShowActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                    // This is reached only when nothing above throws; the catch branch shows a
                    // toast but leaves the button state unchanged.
                    include_nav_save_button_save.setClickable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ImageAndVideoShowActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * UI-thread counterpart for the download listener's failed callback.
     */
    private void saveImageFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                include_nav_save_button_save.setClickable(true);
                Toast.makeText(ImageAndVideoShowActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies a downloaded file from SaveToLocalSync into the FileCache TEMP location, then reports
     * the copy result in a toast.
     */
    private class ImageSaveTask extends BaseTask {
        private String urlString;
        int result;
        private String newPath;

        public ImageSaveTask(String urlString) {
            this.urlString = urlString;
        }

        @Override
        public void doTask() throws JHException {
            // 获取本地缓存的文件地址；
            newPath = FileCache.getInstance(context)
                    .getLocalFileAbsoluteName(urlString, FileCache.FileEnum.TEMP);
            // 取得文件名，为了防止重名，加时间扩展
            String suffix = new SimpleDateFormat("yyyyMMddhhmmssSSS")
                    .format(new Date());
            // This local shadows the activity field of the same name, so only the download naming
            // uses it.
            String imageFileName = suffix + ".jpg";

            SaveToLocalSync save = new SaveToLocalSync(urlString, imageFileName, context, new String[]{"image/*", "application/octet-stream"});
// 加载图片
            String filePath = save.getFile();
// 将临时文件转存为本地保存的文件
            result = FileUtil.copyFile(filePath, newPath);
        }

        /**
         * Shows the same failure text that success shows when the copy returns 0.
         */
        @Override
        public void fail(String e) {
            BaseToastV.getInstance(context).showToastShort(
                    context.getResources().getString(R.string.file_save_fail));
        }

        @Override
        public void success() {
            super.success();
            // A result of 1 shows the saved-to message with the target path, and 0 shows the
            // failure message; any other value shows no toast.
            if (result == 1) {
                BaseToastV
                        .getInstance(context)
                        .showToastShort(
                                context.getResources().getString(
                                        R.string.file_save_to)
                                        + newPath);
            } else if (result == 0) {
                BaseToastV.getInstance(context).showToastShort(
                        context.getResources().getString(
                                R.string.file_save_fail));
            }
        }
    }

    /**
     * Stops any download still running for each path so it does not outlive the screen, then lets
     * the base class finish tearing down.
     */
    protected void onDestroy() {
        if (paths != null) {
            for (String url : paths) {
                DownloadService.getInstance().stopDownload(url);
            }
        }
        super.onDestroy();
    }

    /**
     * Keeps only the selected page's video active and refreshes both counters as the user swipes.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageSelected(int index) {
            // pauseVideo checks bounds, so at index 0 the call with -1, and on the last page the
            // call with size, do nothing.
            pauseVideo(index - 1);
            pauseVideo(index + 1);
            // Binds the selected page again; now that currentItem equals index, getImage starts
            // the video, shows the loading dialog and sets the save button for this page.
            getImage(index);
            currentTextView.setText((index + 1) + "");
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Runs on every scroll frame, so the n/total text follows the pager even before a page
            // settles.
            showImgNum();
        }
    }

    @Override
    public void onClick(View v) {
        // 普通情况，保存
        if (v.getId() == R.id.include_nav_save_button_save) {
            // Analytics event with a fixed code, sent before the network check, so it counts every
            // tap.
            DataCollectManager
                    .collectDataByCurrentServiceType(
                            "0x0024", null);
            String path = paths.get(viewPager.getCurrentItem());
            if (NetworkUtils.isNetworkAvailable(this)) {
                include_nav_save_button_save.setClickable(false);
                saveImageToAlbum(path);
            } else {
                Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Range-checks position against paths, then pauses the page's VideoView only if the adapter
     * still holds that page.
     */
    private void pauseVideo(int position) {
        FrameLayout frameLayout = position >= 0 && position < paths.size() ? getImageView(position) : null;
        if (frameLayout != null) {
            ((VideoView) frameLayout.findViewById(R.id.vv_video)).pause();
        }
    }

    private FrameLayout getImageView(int position) {
        // Null means the adapter has no view for this position, for example a page that has not
        // been instantiated yet.
        if (imageAdapter.getView(position) == null) {
            return null;
        }
        return (FrameLayout) imageAdapter.getView(position);
    }

    /**
     * Binds one page from its path. Video controls start playback, show the loading dialog and
     * hide the save button only when position is the pager's current item. That is why getImage
     * runs both from instantiateItem, for pages created ahead of time, and again from
     * onPageSelected.
     */
    private void getImage(final int position) {

        FrameLayout frameLayout = getImageView(position);
        if(frameLayout == null){
            return;
        }
        final String imagePath = paths.get(position);
        Log.i("imagePath", imagePath);
        CommonUtils.getScreenPix(ImageAndVideoShowActivity.this);
        videoView = (VideoView) frameLayout.findViewById(R.id.vv_video);
        imageView = (PhotoView) frameLayout.findViewById(R.id.pv_img);
        relativeLayout = (RelativeLayout) frameLayout.findViewById(R.id.rl_video_layout);
        v_gray_masking = frameLayout.findViewById(R.id.v_gray);
        iv_video = (ImageView) frameLayout.findViewById(R.id.iv_video_play);

        // The test is a substring match, so a path such as "a.mp4?x=1" also counts as a video.
        if (imagePath.contains(".mp4")){
            relativeLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            videoView.setVideoPath(imagePath);
            if (viewPager.getCurrentItem() == position) {
                videoView.start();
            }
            // A dialog is created for every video page, but it is shown only for the current one;
            // onPrepared dismisses it in either case.
            final ProgressDialog progressDialog = new ProgressDialog(context,"视频正在加载");
            if (viewPager.getCurrentItem() == position){
                include_nav_save_button_save.setVisibility(View.GONE);
                progressDialog.show();
            }
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressDialog.dismiss();
                }
            });
            // Copies the views into locals because the fields are reassigned when another page is
            // bound, and the listeners must keep acting on this page's views.
            final VideoView pageVideoView = videoView;
            final ImageView pageIvVideo = iv_video;
            final View pageMasking = v_gray_masking;
            videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A tap while playing pauses the video and shows the play icon and grey
                    // overlay; a tap while paused hides them and resumes playback.
                    if(pageVideoView.isPlaying()){
                        // 目前状态是播放 touch 后状态就是暂停
                        pageIvVideo.setVisibility(View.VISIBLE);
                        pageMasking.setVisibility(View.VISIBLE);
                        pageVideoView.pause();
                    }else {
                        pageIvVideo.setVisibility(View.GONE);
                        pageMasking.setVisibility(View.GONE);
                        pageVideoView.start();
                    }
                    // Returning false leaves the touch event unconsumed, so other handlers can
                    // still receive it.
                    return false;
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When playback ends, the play icon and overlay come back so the next tap
                    // starts the video again.
                    pageIvVideo.setVisibility(View.VISIBLE);
                    pageMasking.setVisibility(View.VISIBLE);
                }
            });
            // 短暂延迟后再次隐藏保存按钮
            include_nav_save_button_save.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checks again whether the page is still current, so a page that was swiped
                    // away during the delay does not hide the button for the new page.
                    if (viewPager.getCurrentItem() == position) {
                        include_nav_save_button_save.setVisibility(View.GONE);
                    }
                }
            },200);
        }else {
            // Only the visible page may show the button, so image pages bound ahead of time leave
            // it alone.
            if (viewPager.getCurrentItem() == position) {
                include_nav_save_button_save.setVisibility(View.VISIBLE);
            }
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            JHImageLoader.with(this)
                    .url(imagePath)
                    .scale(2)
                    .placeHolder(R.drawable.default_news_photo)
                    .into(imageView);
        }

    }

    /**
     * Required by the base activity; this screen does all its setup in onCreate.
     */
    @Override
    public void init() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the exit event in onPause under the same page code.
        DataCollectManager
                .collectDataEntrancePager("0x0016");
    }

    @Override
    protected void onPause() {
        super.onPause();
        DataCollectManager
                .collectDataExitPager("0x0016");
    }

    /**
     * Listener that simply closes the screen when attached to a view.
     */
    private View.OnClickListener finishActivity = new View.OnClickListener() {
        public void onClick(View v) {
            finish();
        }
    };


    /**
     * Read by showImgNum when the activity is created and on each scroll, so it takes effect from
     * the next of those calls.
     */
    public void setShowImgNum(boolean isShowImgNum) {
        this.isShowImgNum = isShowImgNum;
    }

    /**
     * For example, current item 2 with five paths shows "3/5".
     */
    private void showImgNum() {
        if (isShowImgNum) {
            tvImgNum.setText((viewPager.getCurrentItem() + 1) + "/"
                    + paths.size());
        }
    }

}
