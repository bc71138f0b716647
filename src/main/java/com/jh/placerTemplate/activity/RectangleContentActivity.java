/*
 * Hosts one fragment under a JHTitleBar. onCreate builds the title bar, and the first onResume
 * posts a message 100 ms later whose handler calls initData. initData picks the content from the
 * intent: a SideiItemDto first, then the static fragment field, then fragment and component names.
 * Component fragments come from the component's IShowFragment implementation, obtained through
 * ImplerControl. SwitchingNavigation swaps them in and records the current BaseFragment_ in
 * mainFragment. Other components can add views to the title bar's right side through
 * addActivityView.
 */
package com.jh.placerTemplate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.jh.common.app.application.AppSystem;
import com.jh.common.image.ImageLoader;
import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.menu.SideiItemDto;
import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IActivityLayout;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.pelmedor.commonlib.placertemplate.R;

import skin.support.widget.SkinCompatSupportable;

public class RectangleContentActivity extends JHBaseSkinFragmentActivity implements IActivityLayout {
	/**
	 * Set in onCreate and cleared on the first resume, so initData runs once per instance rather
	 * than on every resume.
	 */
	private boolean isFirst;
	/**
	 * Static, so a caller sets it before starting the activity; it is used only when no
	 * SideiItemDto extra is present.
	 */
	public static Fragment fragment;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			initData();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.placer_emplate_content_frame);
		initView();
		isFirst=true;
	}

	private void initData() {
		SideiItemDto sideiItemDto = (SideiItemDto) getIntent().getSerializableExtra("fragment");
		// Priority order: a SideiItemDto extra wins, then the static fragment, then the
		// "fragment$" and "componentName" extras; if either name is missing nothing is shown.
		if (sideiItemDto != null) {
			switchRightFragment(sideiItemDto);
		} else if (null != fragment) {
			setTitle(getIntent().getStringExtra("title"));
			SwitchingNavigation(fragment);
		} else {
			String fragmentname = (String) getIntent().getSerializableExtra("fragment$");
			String componentname = (String) getIntent().getSerializableExtra("componentName");
			String title = (String) getIntent().getSerializableExtra("title");
			if (null != fragmentname && null != componentname) {
				switchRightFragment(fragmentname, componentname, title);
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isFirst){
			isFirst=false;
			// initData runs from the handler 100 ms after the first resume, so the fragment is
			// added only once the activity has resumed.
			handler.sendEmptyMessageDelayed(0,100);
		}
		Log.i("zjd", "onResume:" + System.currentTimeMillis());
	}

	public void switchRightFragment(SideiItemDto sideiItemDto) {
		// A component with no IShowFragment leaves the frame empty under the title.
		Object objimpl = ImplerControl.getInstance().getImpl(sideiItemDto.getComponentName(), "IShowFragment", null);
		IShowFragment showImpl = (IShowFragment) objimpl;
		if (showImpl != null) {
			SwitchingNavigation(showImpl.getFragment(sideiItemDto, mainFragment));
		}
		setTitle(sideiItemDto.getPartName());
	}

	/**
	 * Name-based variant. The title is set even when the component has no IShowFragment, which
	 * leaves the frame empty.
	 */
	public void switchRightFragment(String fragmentName,String componentName,String title)
	{
		IShowFragment showImpl = (IShowFragment) ImplerControl.getInstance().getImpl(
				componentName, "IShowFragment", null);
		if (showImpl != null) {
			SwitchingNavigation(showImpl.getFragment(fragmentName,mainFragment));
		}
		setTitle(title);
	}
	private JHTitleBar titleBar;
	
	private void initView() {
		titleBar = (JHTitleBar)findViewById(R.id.titlebar);
		
		titleBar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
			
			@Override
			public void onRightClick() {
			}
			
			@Override
			public void onLeftClick() {
				finish();
			}

			@Override
			public void onCenterClick() {
				
			}
		});
		
		// Applies the current skin to the title bar as soon as it exists.
		applySkin();
	}

	public void setTitle(String title){
		titleBar.setTitleText(title);
	}
	
	private BaseFragment_ mainFragment;
	
	public void SwitchingNavigation(BaseFragment_ f) {
		try {
			// The outgoing fragment gets fragmentExit before replace puts f into content_frame;
			// replace removes whatever the frame held.
			if (mainFragment != null) {
				mainFragment.fragmentExit();
			}
			if (mainFragment != null) {
				getSupportFragmentManager().beginTransaction().remove(mainFragment);
			}
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, f).commit();
			// mainFragment changes only after the commit is scheduled. An exception before this
			// point leaves the previous fragment recorded, and the error is logged only when it
			// carries a message.
			mainFragment = f;
		} catch (Exception e) {
			if (e.getMessage() != null) {
				Log.e("EnterpriseTemplateContentActivity", e.getMessage());
			}
		}
	}

	/**
	 * This overload for a plain Fragment neither calls fragmentExit nor updates mainFragment. The
	 * BaseFragment_ recorded earlier therefore gets fragmentExit again on the next BaseFragment_
	 * switch.
	 */
	public void SwitchingNavigation(Fragment f) {
		if (f != null) {
			try {
				getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, f).commit();
			} catch (Exception e) {
				if (e.getMessage() != null) {
					Log.e("EnterpriseTemplateContentActivity", e.getMessage());
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// super.onDestroy runs first. Failures in the image-loader cleanup are caught and
			// printed so they do not escape onDestroy.
			super.onDestroy();
			ImageLoader.getInstance(AppSystem.getInstance().getContext()).clearTmpImageView(this);
			ImageLoader.getInstance(AppSystem.getInstance().getContext()).clearLoad();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private LinearLayout right_child_group;
	@Override
	public void addActivityView(View view, SkinCompatSupportable ordinary) {
		if (titleBar != null) {
			// The container is created once and reused, so successive views stack in a single
			// right-side group. Views passed in before initView has set titleBar are dropped.
			if (right_child_group == null) {
				right_child_group = new LinearLayout(this);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				right_child_group.setLayoutParams(params);
				titleBar.setRightView(right_child_group);
			}
			right_child_group.addView(view);
		}
	}

	@Override
	public void applySkin() {
		super.applySkin();
		// titleBar is null until initView has run.
		if (titleBar != null) {
			titleBar.refrushSkinView(this);
		}
	}

}
