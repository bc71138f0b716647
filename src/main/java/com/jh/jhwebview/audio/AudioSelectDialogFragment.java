/*
 * Acts as an invisible dialog whose only job is to start a local-audio picker and report the pick.
 * Callers construct it with a FragmentActivity, set the listeners and call startSelect. Once its
 * view exists, it looks up an IStartAudioRecordActivity implementation through ImplerControl and
 * starts the picker for result. onActivityResult turns the picker's result into an AudioFileInfo
 * for the completion listener, or calls the cancel listener, then dismisses itself.
 */
package com.jh.jhwebview.audio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.jh.component.getImpl.ImplerControl;
import com.jh.util.GsonUtil;
import com.pelmedor.audiorecordinterface.constants.MVPAudioRecordConstants;
import com.pelmedor.audiorecordinterface.interfaces.IStartAudioRecordActivity;
import com.pelmedor.commonlib.normalwebcomponent.R;

public class AudioSelectDialogFragment extends DialogFragment {

	/**
	 * Must be a FragmentActivity, since startSelect casts it to get the fragment manager.
	 */
	private Activity context;//显示dialog的activity上下文
	private String businessJson;//展示参数dto的json
	private final int REQ_CODE_AUDIO_SELECT=1001;
	private final String DIALOG_TAG_AUDIOSELECT="dialog_tag_audioselect";
	private IAudioRecordCompleteListener completeListener;
	private IAudioRecordCancleListener cancleListener;
	
	public AudioSelectDialogFragment(Activity context, String businessJson) {
		super();
		this.context = context;
		this.businessJson = businessJson;
	}
	/**
	 * Leaves context and businessJson null; startSelect needs the two-argument constructor.
	 */
	public AudioSelectDialogFragment() {
		super();
	}
	private View currentView=null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		currentView=inflater.inflate(R.layout.wvar_audioselectlayout, null);
		return currentView;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The transparent background and hidden view leave only the launched picker visible.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x0));
		currentView.setVisibility(View.GONE);
		AudioSelectWTCParam dto=null;
		if(!TextUtils.isEmpty(businessJson)){
			dto=GsonUtil.parseMessage(businessJson, AudioSelectWTCParam.class);
		}
		//直接跳转到选择页面
		IStartAudioRecordActivity iStart=(IStartAudioRecordActivity) ImplerControl.getInstance().getImpl(
				MVPAudioRecordConstants.MVPAudioRecord,
				"IStartAudioRecordActivity",
				null);
		// If no implementation is registered, no picker starts and the dialog stays open with
		// nothing shown.
		if(null != iStart){
			iStart.startLocalAudiosActivityForResult(this,
					getActivity(), REQ_CODE_AUDIO_SELECT);
		}
	}
	public void startSelect() {
		this.show(((FragmentActivity)context).getSupportFragmentManager(), DIALOG_TAG_AUDIOSELECT);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for other request codes are ignored and do not dismiss the dialog.
		if(requestCode==REQ_CODE_AUDIO_SELECT){
			Activity activity=getActivity();
			if(resultCode!=Activity.RESULT_OK){
				if(null!=cancleListener){
					cancleListener.onCancle();
				}
			}else if(resultCode==Activity.RESULT_OK){
				// With no completion listener set, an OK result reports nothing, but the dialog is
				// still dismissed below.
				if(null!=completeListener){
					AudioFileInfo info=new AudioFileInfo();
					String filePath=data.getStringExtra("filepath");
					if(!TextUtils.isEmpty(filePath)){
						info.setFileLocalPath(filePath);
						// The "fileSecond" extra is stored as the file size, defaulting to 0.
						info.setFileSize(data.getLongExtra("fileSecond", 0));
						info.setFileType(".mp3");
						// For example, "/sdcard/rec/a.mp3" gives the name "a.mp3"; a path with no
						// slash leaves the name unset.
						if(filePath.indexOf("/")>-1){
							info.setFileName(filePath.substring(filePath.lastIndexOf("/")+1));
						}
						completeListener.onComplete(info);
					}else{
						if(null!=cancleListener){
							cancleListener.onCancle();
						}
					}
				}
			}
			this.dismiss();
		}
	}
	
	/**
	 * Both listeners must be set before the picker returns, because they are read only in
	 * onActivityResult.
	 */
	public void setCompleteListener(IAudioRecordCompleteListener completeListener){
		this.completeListener=completeListener;
	}
	public void setCancleListener(IAudioRecordCancleListener cancleListener){
		this.cancleListener=cancleListener;
	}
}
