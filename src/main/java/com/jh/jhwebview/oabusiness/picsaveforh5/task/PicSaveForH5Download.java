/*
 * Saves an image from a web page link to external storage and reports the result with a toast.
 * downLoadPic takes the file extension from the link, buildFilePath makes a unique file path in a
 * per-app folder, and the shared DownloadService fetches the file and reports back through the
 * listener. Progress callbacks are ignored; only success and failure show a message.
 */
package com.jh.jhwebview.oabusiness.picsaveforh5.task;

import android.app.Activity;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.util.GUID;

import java.io.File;

public class PicSaveForH5Download {
    /**
     * Worked out once, when the class loads; buildFilePath adds the app-name subfolder beneath it.
     */
    private static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getPath()
            + "/DemoCorpOffice/H5PicData/picCache";

    private Activity mContext;
	private Toast toast;

    public PicSaveForH5Download(Activity context) {
        mContext = context;
    }

    public void downLoadPic(String url) {
        DownloadListener listener = new DownloadListener() {
            @Override
            public void setDownAllSize(float allSize) {

            }

            @Override
            public void setDownloadedSize(float downloadedSize) {

            }

            @Override
            public void success(String url, String filePath) {
                showToast("图片已保存至DemoCorpOffice/H5PicData/文件夹");
            }

            @Override
            public void failed(String url, Exception e) {
                showToast("图片保存失败");
            }
        };

        //解析链接，获取图片后缀名
        String suffix = "";
        String path = url;
        int end = path.indexOf("?");
        if (end >= 0) {
            path = path.substring(0, end);
        }
        end = path.indexOf("#");
        if (end >= 0) {
            path = path.substring(0, end);
        }
        // With no "/", lastIndexOf returns -1, so +1 gives 0 and the whole path is kept.
        path = path.substring(path.lastIndexOf("/") + 1);
        int position = path.lastIndexOf(".");
        if (position >= 0) {
            suffix = path.substring(position);
        } else {
            suffix = "";
        }

        String filePath = buildFilePath(suffix);
        DownloadService.getInstance().executeAdvanceDownloadTask(url, filePath, listener);
    }

    public String buildFilePath(String urlPath) {
        StringBuilder fileNameBuilder = new StringBuilder();
        fileNameBuilder.append(DOWNLOAD_PATH);
        String appName = AppSystem.getInstance().getAPPName();
        fileNameBuilder.append("/" + appName);
        File file = new File(fileNameBuilder.toString());
        if (!file.exists()) {
            file.mkdir();
        }
        // The GUID name keeps repeated saves of the same link from overwriting each other.
        fileNameBuilder.append("/").append(GUID.getGUID()).append(urlPath);
        return fileNameBuilder.toString().trim();
    }

	private void showToast(String msg) {
		// One toast is reused, so a later message replaces the text of the current one instead of
		// stacking. The text size is set only when the toast is first made.
		if (toast == null) {
			toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
			if (toast.getView() != null) { // a text toast has no view from Android 11 on
			TextView view = (TextView) toast.getView().findViewById(
					android.R.id.message);
			view.setTextSize(15);
			}
        }else{
	        toast.setText(msg);
        }
        toast.show();
    }

}
