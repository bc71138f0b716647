/*
 * Shows a camera preview on a SurfaceView and, when the button is tapped, takes a photo through
 * WebViewCameraManager under the file name passed in the intent, then returns RESULT_OK. The
 * manager is created and opened only once the surface exists and is closed when the surface is
 * destroyed. Callers enter through startActivity, which asks for camera permission and then
 * launches with request code 2015, the code JHWebViewActivity handles.
 */
package com.jh.jhwebview.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.jh.common.collect.BaseCollectFragmentActivity;
import com.jh.jhwebview.interfaces.IWriteBitmapEnd;
import com.jh.jhwebview.view.WebViewCameraManager;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.pelmedor.commonlib.normalwebcomponent.R;

import java.io.IOException;
import java.util.List;

/**
 * h5嵌套原生相机类
 */
public class JHWebViewCameraActivity extends BaseCollectFragmentActivity implements IWriteBitmapEnd {

	private SurfaceView my_camera_surface;

	private SurfaceHolder mSurfaceHolder;

	WebViewCameraManager manager;

	private String fileName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_view);
		// Passed unchanged to takePhoto.
		fileName = getIntent().getStringExtra("fileName");
		my_camera_surface = (SurfaceView) findViewById(R.id.my_camera_surface);
		mSurfaceHolder = my_camera_surface.getHolder();
		ImageView jhViewById = (ImageView) findViewById(R.id.my_camera_bt);

		ImageViewListener listener = new ImageViewListener();
		jhViewById.setOnClickListener(listener);
		jhViewById.setOnTouchListener(listener);
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				try {
					// A new manager is built each time the surface is created, for example after
					// returning from the background, and it reports back through end().
					manager = new WebViewCameraManager(JHWebViewCameraActivity.this, mSurfaceHolder);
					manager.setCallBack(JHWebViewCameraActivity.this);
					manager.openDriver();
					manager.startPreview();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// Relies on surfaceCreated having run first to assign manager.
				manager.stopPreview();
				manager.closeDriver();
			}
		});
	}

	/**
	 * 申请相机权限后打开拍照页面
	 */
	public static void startActivity(final FragmentActivity context, final String fileName) {
		JHPermission.getInstance(context)
				.request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(),
						new PermissionListener() {
							@Override
							public void onGranted() {
								Intent intent = new Intent(context, JHWebViewCameraActivity.class);
								intent.putExtra("fileName", fileName);
								context.startActivityForResult(intent, 2015);
							}

							@Override
							public void onDenied(List<String> permissions) {

							}
						});
	}

	class ImageViewListener implements View.OnClickListener, View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Tints the button grey while pressed and clears the tint on release; returning false
			// lets the click still fire.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				((ImageView) v).clearColorFilter();
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				((ImageView) v).setColorFilter(Color.parseColor("#dfdfdf"));
			}
			return false;
		}

		@Override
		public void onClick(View v) {
			// Uses the manager from the live surface; end() is called back once the photo is
			// written.
			manager.takePhoto(fileName);
		}
	}

	@Override
	public void end() {
		// The result intent is empty, so the caller only learns the result code.
		setResult(Activity.RESULT_OK, new Intent());
		finish();
	}
}
