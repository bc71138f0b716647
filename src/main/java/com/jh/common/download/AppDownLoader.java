/*
 * Downloads an APK either as a background notification task or in the foreground with a horizontal
 * platform progress dialog, and starts installation through ForceInValId.InstallApp once the file
 * is on disk. downLoadAppOnNotify hands the work to NotifyDownLoadService. showDownLoadProgress
 * picks a download folder and clears a cached record judged unusable. It then runs DownloadService
 * with a listener that drives the dialog and reports to the optional AppDownLoadListener. The
 * dialog, the toasts and the install all use the context given to the constructor.
 */
package com.jh.common.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.Md5Util;
import com.jh.common.cache.FileCache;
import com.jh.common.update.ForceInValId;
import com.pelmedor.commonlib.publiccomponent.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AppDownLoader {
	// 过程加载，非通知栏
	private Context mContext;

	public AppDownLoader(Context mContext) {

		this.mContext = mContext;
	}

	// 通知后台
	public void downLoadAppOnNotify(final String downLoadUrl,
			String mimeType) {
		// Only the APK MIME type is handled; an empty type, or any other type, returns without
		// doing anything.
		if (TextUtils.isEmpty(mimeType)) {
			return;
		} else if (mimeType.equalsIgnoreCase("application/vnd.android.package-archive")) {
			// The cache file name is the MD5 of the URL plus a fixed suffix, so a repeated URL
			// reuses one file name.
			String contentId = Md5Util.getMD5Str(downLoadUrl)
					+ "_notice.apk";
			String filePath = FileCache.getInstance(mContext).createOtherFile(
					contentId);
			NotifyDownLoadService notify = new NotifyDownLoadService();

			notify.downNotifyTask(mContext, downLoadUrl, filePath,
					new DownloadListener() {

						@Override
						public void setDownloadedSize(float downAllLen) {
						}

						@Override
						public void setDownAllSize(float downloadedLen) {
						}

						@Override
						public void failed(String  url, Exception e) {
						}

						@Override
						public void success(String  url, String  dataPath) {
							 
							String filePath = dataPath.replace("file:///", "/");
							
							File fileDir = new File(filePath);
							if(fileDir.exists() && fileDir.length() >0){
								ForceInValId.InstallApp(mContext, filePath);
							}
						}
					}, mContext.getString(R.string.download_app));
		}
	}

	// 下载到SDcard，不可用时下载到内部存储
	public void showDownLoadProgress(final String appName,
			final String downLoadUrl, final AppDownLoadListener listener) {
		String jhDownLoadDir = null;
		
		// External storage is used only when it is mounted; otherwise the jhDownLoad folder goes
		// under the app's private files directory.
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			jhDownLoadDir = Environment.getExternalStorageDirectory().getPath()
					+ File.separator + "jhDownLoad";
		} else {
			jhDownLoadDir = mContext.getFilesDir().getAbsolutePath()
					+ File.separator + "jhDownLoad";
		}
		File downLoadDir = new File(jhDownLoadDir);
		if (!downLoadDir.exists()) {
			downLoadDir.mkdirs();
		}
		File appFile = new File(downLoadDir, appName);
		final String appFilePath = appFile.getAbsolutePath();

		final DownloadDBCache downloadDBCache = DownloadDBCache
				.getInstance(AppSystem.getInstance().getContext());
		DownloadDBCache.QueryResult queryResult = downloadDBCache.queryCache(
				downLoadUrl, appFilePath, null);
		// A non-empty file whose cached total equals its downloaded count counts as finished. If
		// such a file is still under 5120 bytes, its cache row and the file are removed so the
		// download starts over.
		boolean downFailed = (appFile.exists() && appFile.length() > 0)
				&& (queryResult.allLen == queryResult.downloadedLen);

		if (downFailed && appFile.length() < 5120) {
			downloadDBCache.deleteTable(downLoadUrl, appFilePath, null);
			appFile.delete();
		}

		// An empty target file is created when none exists; a failure here is only printed, and
		// the download still starts.
		if (!appFile.exists()) {
			try {
				appFile.createNewFile();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		try {
			// The dialog is null when the context is a finishing Activity, and the listener still
			// receives that null.
			final ProgressDialog progress = createProgressDialog(downLoadUrl,
					listener);
			if (listener != null) {
				listener.showProgress(progress);
			}
			if (progress != null) {
				progress.show();
			}

			DownloadService.getInstance().executeAdvanceDownloadTask(
					downLoadUrl, appFilePath, new DownloadListener() {
						float appAllSize;

						@Override
						public void setDownAllSize(float appAllSize) {
							this.appAllSize = appAllSize;
						}

						@Override
						public void setDownloadedSize(float intDownThreadsNum) {
							if (progress != null) {
								// The percentage is downloaded size over total times 100, rounded;
								// for example 2.5 of 10 gives 25. At 100 the dialog closes unless
								// its Activity is finishing.
								progress.setProgress(Math.round(intDownThreadsNum / appAllSize * 100));
							}
							if (progress != null && progress.getProgress() == 100) {
								if (mContext != null
										&& (!(mContext instanceof Activity)
												|| !((Activity) mContext)
														.isFinishing())) {
									progress.dismiss();
								}
							}
						}

						@Override
						public void success(String downLoadUrl, String dataPath) {
							if (progress != null) {
								progress.dismiss();
							}

							if (listener != null) {
								listener.downloadSuccess(downLoadUrl, dataPath);
							}

							// The file is installed only when more than 5120 bytes are available
							// to read. A smaller, missing or unreadable file, or an empty path,
							// shows the download-failed toast instead.
							String downFail = mContext
									.getString(R.string.down_fail);
							if (!TextUtils.isEmpty(dataPath)) {
								File apkFile = new File(dataPath);
								
								if (apkFile != null && apkFile.exists()) {
									FileInputStream apkfis = null;
									try {
										apkfis = new FileInputStream(apkFile);
										if(apkfis.available() > 5120){
											ForceInValId.InstallApp(mContext, dataPath);
										}else{
											BaseToast.getInstance(
													mContext,
														downFail).show();
										}
									
									} catch (FileNotFoundException e) {
										BaseToast.getInstance(
												mContext,
												downFail)
												.show();
										e.printStackTrace();
									} catch (IOException e) {
										BaseToast.getInstance(
												mContext,
												downFail)
												.show();
										e.printStackTrace();
									}finally{
										if(apkfis != null){
											try {
												apkfis.close();
											} catch (IOException e) {
												e.printStackTrace();
											}
										}
									}
								} else {
									BaseToast
											.getInstance(mContext, downFail)
											.show();
								}
							} else {
								BaseToast.getInstance(mContext, downFail).show();
							}
						}

						@Override
						public void failed(String downLoadUrl, Exception e) {
							// A failure stops the task for this URL, shows the toast and closes
							// the dialog, then informs the listener.
							DownloadService.getInstance().stopDownload(
									downLoadUrl);
							String downFail = AppSystem.getInstance()
									.getContext().getString(R.string.down_fail);
							BaseToast.getInstance(mContext, downFail).show();

							if (progress != null) {
								progress.dismiss();
							}

							if (listener != null) {
								listener.downloadFailed(downLoadUrl, e);
							}
						}

					}, false);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a non-cancellable horizontal dialog running from 0 to 100. Its Cancel button stops
	 * the download for this URL, closes the dialog and calls cancelProgress. Returns null if the
	 * context is null or is a finishing Activity.
	 */
	private ProgressDialog createProgressDialog(final String downLoadUrl,
			final AppDownLoadListener listener) {
		if (mContext != null
				&& (!(mContext instanceof Activity) || !((Activity) mContext)
						.isFinishing())) {
			ProgressDialog progress = new ProgressDialog(mContext);
			progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progress.setIndeterminate(false);
			progress.setCancelable(false);
			String downloading = mContext
					.getString(R.string.download_holdon);
			progress.setMessage(downloading);
			progress.setMax(100);
			progress.setButton(mContext.getString(R.string.cancel),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							DownloadService.getInstance()
									.stopDownload(downLoadUrl);
							dialog.dismiss();

							if (listener != null) {
								listener.cancelProgress();
							}

						}
					});
			return progress;
		} else {
			return null;
		}
	}

	/**
	 * showProgress is called before the task starts and receives the dialog, which may be null.
	 * The other three methods report a user cancel, success with the saved path, and failure with
	 * its exception.
	 */
	public interface AppDownLoadListener {

		public void cancelProgress();

		public void showProgress(ProgressDialog progress);

		public void downloadSuccess(String downLoadUrl, String dataPath);

		public void downloadFailed(String downLoadUrl, Exception e);
	}
}
