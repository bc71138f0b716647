/*
 * Starts voice search from a host activity, or offers to download a voice search app when no
 * activity can handle speech recognition. startSoundSearch asks the package manager for a match.
 * With a match it launches recognition for a result. Without one it shows a confirm dialog whose
 * confirm button leads to showDownLoadSearch. That method works out a local file path for the app
 * package and passes it, with the download URL, to DownLoadAppDialog. The download URL is built
 * per instance from a configured address and can be replaced through its setter before a download
 * starts.
 */
package com.jh.common.search.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.download.view.DownLoadAppDialog;
import com.jh.fragment.BaseActivity;
import com.pelmedor.commonlib.publiccomponent.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 语音搜索管理类
 */
public class SearchEditText {

	private static SearchEditText searchText;
	private BaseActivity context;
	private ProgressDialog progress;
	/**
	 * Evaluated when the instance is constructed, so a later change to the configured
	 * SCFileAddress base is not picked up unless setDownSoundHttpUrl is called.
	 */
	private String downSoundHttpUrl = AddressConfig.getInstance().getAddress("SCFileAddress")+
			"Pelmedor.JAP.BaseApp.FileServer.UI/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f965d%5c72%5c0e2120a8-7c8f-408b-938e-3d1c9ea2d1d1_google_voice_search.apk" ;
	public String getDownSoundHttpUrl() {
		return downSoundHttpUrl;
	}

	public void setDownSoundHttpUrl(String downSoundHttpUrl) {
		this.downSoundHttpUrl = downSoundHttpUrl;
	}

	private SearchEditText(BaseActivity context){
		this.context = context;
	}

	/**
	 * Returns searchText when it is set; otherwise it builds a new instance bound to the given
	 * activity, which is then used both to show dialogs and to start activities.
	 */
	public static SearchEditText getInstance(BaseActivity context) {
		SearchEditText instance = searchText;
		if (instance == null) {
			synchronized (SearchEditText.class) {
				instance = new SearchEditText(context);
				
			}
		}
		return instance;
	}

	/**
	 * 语音搜索
	 */
	public boolean startSoundSearch() {
		// Stays true when the download prompt is shown; only an exception while launching
		// recognition turns it false.
		boolean isSuccess = true;
		PackageManager pm = context.getPackageManager();
		// 构造intent，指定语音识别
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// 在PackageManager中匹配对应的Activity
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		// An empty list means no installed activity handles speech recognition, so the download
		// prompt is offered instead.
		if (list.size() != 0) {
			try {
				Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);				
				voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				voiceIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, R.string.common_search_please_content);
				// The recognized text comes back to the activity's onActivityResult under request
				// code 1234, so the handler there must check for that same code.
				context.startActivityForResult(voiceIntent, 1234);
			} catch (Exception e) {
				e.printStackTrace();
				isSuccess = false;
			}
			
		} else {
			CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(context);
			View downLoadSearch = (View) LayoutInflater.from(context).inflate(R.layout.common_download_search_url, null);
			TextView title = (TextView) downLoadSearch.findViewById(R.id.common_select_title_content);
			TextView content = (TextView) downLoadSearch.findViewById(R.id.common_select_content);
			Button confirmBtn = (Button) downLoadSearch.findViewById(R.id.select_confirm);
			Button cancleBtn = (Button) downLoadSearch.findViewById(R.id.select_cancel);
			title.setText(R.string.common_search_download_title);
			content.setText(R.string.common_search_download_poiton);
			final AlertDialog alertDialog = dialogBuilder.create();
			alertDialog.setView(downLoadSearch, 0, 0, 0, 0);
			confirmBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					showDownLoadSearch();
				}
			});
			cancleBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});
			if(!alertDialog.isShowing()){
				alertDialog.show();
			}
		}
		return isSuccess;
	}

	private String getDownloadFileLocalAddress(String downLoadUrl){
		String filePath = "";
		// Prefers a JHDownLoad folder on mounted external storage, falling back to the app's
		// private files directory.
		if(Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)){
			filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "JHDownLoad";
		}else{
			filePath = context.getFilesDir().getAbsolutePath()+ File.separator + "JHDownLoad";
		}
		File installDir = new File(filePath);
		if (!installDir.exists()) {
			installDir.mkdirs();
		}
		// The file name is fixed, so repeated downloads target the same path; an empty file is
		// created up front if it does not exist yet.
		File apkFile = new File(filePath, "google_voice_search_new.apk");
		if(!apkFile.exists()){
			try {
				apkFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				// Null is returned when the empty file cannot be created, and showDownLoadSearch
				// passes that null straight on to the download dialog.
				return null;
			}
		}
		return apkFile.getAbsolutePath();
	}


	private void showDownLoadSearch() {
		String soundFilePath = getDownloadFileLocalAddress(downSoundHttpUrl);
		DownLoadAppDialog.createDialog(context, downSoundHttpUrl,soundFilePath).show();
	}
}
