/*
 * Shared base activity that connects three helpers to the activity lifecycle: a CancelProcessor
 * for intents, a DialogProcessor behind every IDialog method, and a CollectUtil recorder. The
 * CancelProcessor and DialogProcessor are created in onCreate. The forwarding methods skip the
 * call while dialogProcessor is null. finish and onDestroy both mark the activity destroyed and
 * release the dialog processor, so showDialog1 stops showing dialogs from the moment finishing
 * begins. The time of the last onStop is handed to the recorder on the next onResume. Pause and
 * resume also toggle the ForceUpdate foreground flag.
 */
package com.jh.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.jh.common.application.PublicActivityChangeManager;
import com.jh.common.application.PublicApplication;
import com.jh.common.appmanager.AppManager;
import com.jh.common.appmanager.CancelProcessor;
import com.jh.common.appmanager.IRootCancel;
import com.jh.common.collect.CollectUtil;
import com.jh.common.image.ImageLoader;
import com.jh.common.update.ForceUpdate;
import com.jh.dialog.DialogProcessor;
import com.jh.dialog.IDialog;
import com.jh.event.ProgressDialogDismissEvent;
import com.jh.eventControler.EventControler;

/**
 * Fragment Base Activity
 */
public class JHFragmentActivity extends JHBaseFragmentActivity implements
		IDialog, IRootCancel, CollectUtil.IRegisterLocationListener {

	/**
	 * Set by both finish and onDestroy, so it is already true between finish and the actual
	 * destruction.
	 */
	private boolean isDestory = false;
	private CancelProcessor processor;
	private DialogProcessor dialogProcessor;
	private CollectUtil collectUtil;
	/**
	 * Starts at construction time, so the first onResume passes roughly the creation time to
	 * resetRecord.
	 */
	private long stopTime = System.currentTimeMillis();
	
	public boolean isDestory() {
		return isDestory;
	}

	public void setDestory(boolean isDestory) {
		this.isDestory = isDestory;
	}

	@Override
	public void showLoading(String text) {
		if (dialogProcessor != null) {
			dialogProcessor.showLoading(text);
		}
	}

	@Override
	public void hideLoading() {
		if (dialogProcessor != null) {
			dialogProcessor.hideLoading();
		}
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Each activity that gains focus registers itself as the application's current activity,
		// so the last focused one wins.
		if(hasFocus == true) {
			((PublicApplication)getApplication()).setCurrentActivity(this);	
		}
		
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		if (dialogProcessor != null) {
			Dialog dialog = dialogProcessor.onCreateDialog(id, args);
			if (dialog != null) {
				return dialog;
			}
		}
		// Falls back to the one-argument super method, so args is not passed on in this path.
		return super.onCreateDialog(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
		if (dialogProcessor != null) {
			dialogProcessor.onPrepareDialog(id, dialog, args);
		}
	}

	@Override
	protected void onDestroy() {
		isDestory = true;
		
		if (dialogProcessor != null) {
			dialogProcessor.destory();
		}
		// Reports this activity's class name relative to the package when it is destroyed.
		PublicActivityChangeManager.getInstance().activityChanged(
				getLocalClassName());
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The result of processing the new intent is ignored.
		if (processor.process(intent)) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// The recorder is created and started before super.onCreate, so it runs even on the
		// restore path, where the base class relaunches the app.
		collectUtil = CollectUtil.newInstanceFromActivity(this);
		collectUtil.setListener(this);
		collectUtil.beginRecord();
		
		super.onCreate(savedInstanceState);
		processor = new CancelProcessor(this);
		dialogProcessor = new DialogProcessor(this);
		if (processor.process(this.getIntent())) {
		}
			
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hands the recorder the time of the last onStop.
		collectUtil.resetRecord(stopTime);
		ForceUpdate.getInstance().setRunningForeground(true);
		AppManager.checkforceUpdate();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ForceUpdate.getInstance().setRunningForeground(false);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		stopTime  = System.currentTimeMillis();
	}

	@Override
	public void cancel() {
		processor.cancel();
	}

	@Override
	public void showDialog(int dialogId, String title, String message,
			DialogInterface.OnClickListener onSure) {
		if (dialogProcessor != null) {
			dialogProcessor.showDialog(dialogId, title, message, onSure);
		}
	}

	@Override
	public void dismissDialog1(int id) {
		if (dialogProcessor != null) {
			dialogProcessor.dismissDialog1(id);
		}
	}

	@Override
	public void showLoading(String text, boolean cancel) {
		if (dialogProcessor != null) {
			dialogProcessor.showLoading(text, cancel);
		}
	}

	@Override
	public void showLoading() {
		if (dialogProcessor != null) {
			dialogProcessor.showLoading();
		}
	}

	@Override
	public void showLoading(int stringId) {
		if (dialogProcessor != null) {
			dialogProcessor.showLoading(stringId);
		}
	}

	@Override
	public void showLoading(String text, String title) {
		if (dialogProcessor != null) {
			dialogProcessor.showLoading(text, title);
		}
	}

	@Override
	public void showLoading(String textId, String title, boolean cancel) {
		if (dialogProcessor != null) {
			dialogProcessor.showLoading(textId, title, cancel);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		ImageLoader.getInstance(this).clearLoad();
	}
	/**
	 * 显示对话框，并忽略 BadTokenException
	 * @param dialog
	 */
	public void showDialog1(int dialog) {
		// Does nothing once the activity is finishing or destroyed. BadTokenException from a dead
		// window is swallowed.
		if (!isDestory()) {
			try {
				showDialog(dialog);
			} catch (WindowManager.BadTokenException e) {
			}
		}
	}
	
	/**
	 * Returns false when destroyed or when the window token is invalid; otherwise returns
	 * showDialog's result.
	 */
	public boolean showDialog1(int dialog, Bundle args) {
		if (!isDestory()) {
			try {
				return showDialog(dialog, args);
			} catch (WindowManager.BadTokenException e) {
			}
		}
		return false;
	}
	
	@Override
	public void finish() {
		isDestory = true;
		if (dialogProcessor != null) {
			dialogProcessor.destory();
		}
		super.finish();
	}
	
	public void setDialogProcessorCancelListener() {
		if (dialogProcessor != null) {
			// Cancelling the processor's progress dialog posts a ProgressDialogDismissEvent on the
			// default EventControler.
			dialogProcessor.getProgressDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					EventControler.getDefault().post(new ProgressDialogDismissEvent());
				}
			});
		}
	}
	/**
	 * The location listener callback is intentionally empty here.
	 */
	@Override
	public void registerListener() {
	}

}
