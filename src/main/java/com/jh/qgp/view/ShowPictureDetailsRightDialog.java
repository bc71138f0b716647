/*
 * Shows a list of pictures and videos in a full-screen dialog, one per page of a swipeable pager,
 * with an "n/total" counter and a close button. The constructors store their options and build
 * every view and the dialog at once through initDialog. show then displays the dialog and jumps to
 * a page. PicPageAdapter creates each page on demand: entries of type 2 become a video page with a
 * poster image, a play button and a loading spinner, and all other entries become a zoomable
 * PhotoView that closes the dialog on tap.
 */
package com.jh.qgp.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jh.common.image.ImageLoader;
import com.jh.common.image.imageswitch.HackyViewPager;
import com.jh.common.image.imageswitch.PhotoView;
import com.jh.common.image.imageswitch.PhotoViewAttacher;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.permission.JHPermission;
import com.jh.qgp.dto.ShowPicDetailsBean;
import com.jh.qgp.utils.SmartBuriedPointHelperKt;
import com.jh.qgp.utils.ViewUtils;
import com.pelmedor.commonlib.qgppubliccomponent.R;

import java.util.List;

public class ShowPictureDetailsRightDialog {
	private Context mContext;
	private Dialog dialog;
	private HackyViewPager hackyViewPager;
	/**
	 * Default theme, which the four-argument constructor replaces.
	 */
	private int themeResId = R.style.SmartDialogRight;
	private boolean canceledOnTouchOutside;

	public ShowPictureDetailsRightDialog(Context context,
			List<ShowPicDetailsBean> list, boolean canceledOnTouchOutside) {
		this.canceledOnTouchOutside = canceledOnTouchOutside;
		this.mContext = context;
		// The fields must be set before this call, because initDialog reads themeResId and
		// canceledOnTouchOutside.
		initDialog(list);
	}

	public ShowPictureDetailsRightDialog(Context context,
			List<ShowPicDetailsBean> list, int themeResId,
			boolean canceledOnTouchOutside) {
		this.themeResId = themeResId;
		this.canceledOnTouchOutside = canceledOnTouchOutside;
		this.mContext = context;
		initDialog(list);
	}

	private void initDialog(final List<ShowPicDetailsBean> list) {
		View dialog_view = LayoutInflater.from(mContext).inflate(
				R.layout.lay_smart_show_pic_details_dialog, null);
		hackyViewPager = (HackyViewPager) dialog_view
				.findViewById(R.id.vp_pic_details);
		final TextView tv_select_num = (TextView) dialog_view
				.findViewById(R.id.tv_select_num);
		ImageView iv_cancel = (ImageView) dialog_view
				.findViewById(R.id.iv_cancel);
		// The total is captured once, so the counter does not follow later changes to the list.
		final int size = list.size();
		tv_select_num.setText("1" + "/" + size);
		PicPageAdapter adapter = new PicPageAdapter(list, mContext);
		hackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// position is zero-based; for example, page 2 of 5 shows "3/5".
				tv_select_num.setText(position + 1 + "/" + size);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		hackyViewPager.setAdapter(adapter);
		iv_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The null check covers a click before the dialog is created further down in this
				// method.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});

		dialog = new Dialog(mContext, themeResId);
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.setContentView(dialog_view);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		// The window is pinned to the right at full size, in the SmartDialogRight theme unless the
		// caller overrides it.
		p.gravity = Gravity.RIGHT;
		p.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
		p.height = WindowManager.LayoutParams.MATCH_PARENT;// 高度
		window.setAttributes(p);

		// Returning true consumes every touch that reaches the root view without a child view
		// taking it.
		dialog_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	/**
	 * poi is a zero-based page index. It is applied after showing, and also when the dialog is
	 * already visible.
	 */
	public void show(int poi) {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
		if(hackyViewPager != null){
			hackyViewPager.setCurrentItem(poi);
		}
	}

	/**
	 * Pages are built fresh on each instantiateItem and removed in destroyItem. The returned
	 * object is the page view itself, which is why isViewFromObject compares by identity.
	 */
	private class PicPageAdapter extends PagerAdapter {
		private Context mContext;
		private List<ShowPicDetailsBean> mList;

		public PicPageAdapter(List<ShowPicDetailsBean> list, Context context) {
			this.mList = list;
			this.mContext = context;
		}
		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Type 2 entries are built as video pages. The video stays hidden behind a poster
			// image until play is tapped.
			if(mList.get(position).getType()==2){
				RelativeLayout rt=new RelativeLayout(mContext);
				rt.setBackgroundColor(Color.parseColor("#000000"));
				final VideoView video = new VideoView(mContext);
				video.setVideoPath(mList.get(position).getVideoUrl());
				RelativeLayout.LayoutParams videoLayoutParams1 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// 让其在父中居中
				videoLayoutParams1
						.addRule(RelativeLayout.CENTER_IN_PARENT);
				rt.addView(video, videoLayoutParams1);
				video.setVisibility(View.GONE);
				//----------------------------------------------------------
				final ImageView image = new ImageView(mContext);
				image.setScaleType(ScaleType.FIT_XY);
				ImageLoader.getInstance(mContext).load1(image, mList.get(position).getPicUrl(), R.drawable.default_news_photo);
				RelativeLayout.LayoutParams imageLayoutParams1 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				imageLayoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
				rt.addView(image, imageLayoutParams1);
				ViewGroup.LayoutParams
						lp = image.getLayoutParams();
				// The poster is screen width by 40% of screen height; for example, a 1080x1920
				// screen gives 1080x768.
				double h = ViewUtils.getHeight(mContext)*0.4;
				double w = ViewUtils.getWidth(mContext);
				lp.height = (int) (h);
				lp.width = (int) (w);
				image.setLayoutParams(lp);
				//-----------------------------------------------------------
				final ImageView imageOpen = new ImageView(mContext);
				imageOpen.setScaleType(ScaleType.FIT_XY);
				imageOpen.setImageResource(R.drawable.icon_smart_video_open);
				//打开按钮
				RelativeLayout.LayoutParams imageOpenLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				imageOpenLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				rt.addView(imageOpen, imageOpenLayoutParams);
				final ProgressBar progressBar = new ProgressBar(mContext);
				RelativeLayout.LayoutParams progressBarLayout = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				progressBarLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
				// The spinner is added with the play button's centred params, so it sits in the
				// same spot.
				rt.addView(progressBar, imageOpenLayoutParams);
				progressBar.setVisibility(View.GONE);

				// Play swaps the poster and button for the video and starts it. A duration of 0 or
				// less means the media is not ready yet, so the spinner is shown until onPrepared
				// hides it.
				imageOpen.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						image.setVisibility(View.GONE);
						imageOpen.setVisibility(View.GONE);
						video.setVisibility(View.VISIBLE);
						video.start();
						//加载过快不显示加载条
						if (video.getDuration()<=0){
							progressBar.setVisibility(View.VISIBLE);
						}
						//播放按钮埋点
						SmartBuriedPointHelperKt.smartBuriedPoint(
								"module_zhihuidianshang",
								"page_shangpinxiangqing",
								"click_btn_bofang");

					}
				});
				// Tapping the playing video pauses it and brings back the play button. The poster
				// stays hidden, and play resumes from the same point.
				video.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						imageOpen.setVisibility(View.VISIBLE);
						video.pause();
					}
				});
				//视频准备完毕监听
				video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer player) {
						progressBar.setVisibility(View.GONE);
					}
				});
				//视频中途卡顿监听
				video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
					@Override
					public boolean onInfo(MediaPlayer player, int what, int extra) {
						// Info code 701 shows the spinner and any other code hides it. Returning
						// false leaves the info to VideoView's default handling.
						if (what!=701){
							progressBar.setVisibility(View.GONE);
						}else {
							progressBar.setVisibility(View.VISIBLE);
						}
						return false;
					}
				});
				// Errors and completion both reset the page to its poster state and stop playback,
				// so the next play starts over.
				video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer player, int what, int extra) {
						image.setVisibility(View.VISIBLE);
						imageOpen.setVisibility(View.VISIBLE);
						video.setVisibility(View.GONE);
						progressBar.setVisibility(View.GONE);
						video.stopPlayback();
						return false;
					}
				});
				video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer player) {
						image.setVisibility(View.VISIBLE);
						imageOpen.setVisibility(View.VISIBLE);
						video.setVisibility(View.GONE);
						progressBar.setVisibility(View.GONE);
						video.stopPlayback();
					}
				});

				// The page must be added to the container before it is returned as the page key.
				container.addView(rt);
				return rt;
			}
			PhotoView photoView = new PhotoView(mContext);
			JHPermission jHPermission = JHPermission.getInstance(mContext);
			String[] stringArray = {Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE};
			// With both storage permissions granted, the page loads through ImageLoader with a
			// placeholder; otherwise JHImageLoader loads it adapted to a width of 375.
			if (jHPermission.checkPermission(stringArray)) {
				//老代码 - 只有读写权限才会用这个
				ImageLoader.getInstance(mContext).load1(photoView, mList.get(position).getPicUrl(), R.drawable.default_news_photo);
			} else {
				//新代码 - 无读写权限时走这个
				JHImageLoader.with(mContext).url(mList.get(position).getPicUrl())
						.toAdaptWidth(375)
						.into(photoView);
			}
			// A single tap on a picture closes the whole dialog.
			photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

				@Override
				public void onPhotoTap(View view, float v, float v1) {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			});
			container.addView(photoView);
			return photoView;
		}
	}
}
