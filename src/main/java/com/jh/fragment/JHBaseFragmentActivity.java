/*
 * Base activity that sets up each screen. On a fresh start it asks the ChargePlatform
 * implementation, if one is found, to verify this activity and then applies the theme. When
 * restored from saved state it relaunches the app instead. It also switches between portrait
 * windowed and landscape fullscreen modes, and adjusts the status bar after each content view is
 * set.
 */
package com.jh.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.jh.chargingplatforminterface.callback.IOpenChargePlatform;
import com.jh.component.getImpl.ImplerControl;
import com.jh.style.ThemeSetting;
import com.jh.utils.ActivityUtils;
import com.jh.utils.StatusBarUtils;

public class JHBaseFragmentActivity extends FragmentActivity {
	/**
	 * Read in setContentView, so a subclass must change it before calling setContentView for the
	 * change to take effect.
	 */
	protected boolean mIsShowActionBar = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On restore, the app's launch intent is started with NEW_TASK|CLEAR_TASK and this
		// activity finishes. The early return then skips verification and theming.
		if (savedInstanceState != null) { // 从保存状态恢复时重新启动应用
			Intent intent = getPackageManager().getLaunchIntentForPackage(
					this.getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
			ActivityUtils.restartAct(this);
			return;
		} else { // 正常启动
			// 计费平台校验
			IOpenChargePlatform publicService = (IOpenChargePlatform) ImplerControl.getInstance().getImpl(
					"ChargePlatform", "IChargePlatform", null);
			if(publicService!=null){
				publicService.verificationFun(this, getClass().getName());
			}

			ThemeSetting.setTheme(this);
		}
	}

    public void changeFullScreen(boolean full){

        // Passing true leaves fullscreen and forces portrait. Passing false enters landscape
        // fullscreen. The orientation is set only when it differs.
        if(full){//   切换到 竖屏状态 非全屏状态 支持方向：竖屏

            if(getRequestedOrientation()== ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                // 切换到 竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            StatusBarUtils.control(this,true);// 非全屏


        }else{//  切换到 横屏 状态  全屏状态  支持方向：横屏

            if(getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                //切换到 横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            StatusBarUtils.control(this,false);// 全屏

        }
    }


	/**
	 * Status bar handling runs after the layout is inflated, so every setContentView(int) call
	 * repeats it while mIsShowActionBar is true.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// 控制状态栏区域的显示
		if (mIsShowActionBar) {
			StatusBarUtils.control(this);

		}
	}
}
