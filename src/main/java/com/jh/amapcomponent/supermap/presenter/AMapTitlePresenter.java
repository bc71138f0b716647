/*
 * Builds one of three title bars into a ViewStub, then routes later title calls to whichever bar
 * was built. The caller sets the type and stub with setmGroupView, sets any search or risk
 * callbacks, and then calls initTitleView. The type code 1, 2 or 3 picks the detail, search or
 * risk bar, and many later methods switch on that same stored type. Those switched methods call
 * the chosen bar without a null check, so initTitleView must have run first. A type other than the
 * three codes leaves every bar unbuilt.
 */
package com.jh.amapcomponent.supermap.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.jh.amapcomponent.supermap.impl.AMapDetailTitleImp;
import com.jh.amapcomponent.supermap.impl.AMapSeachTitleImp;
import com.jh.amapcomponent.supermap.impl.AmapRiskTitleImp;
import com.jh.amapcomponent.supermap.interfaces.AMapTitleView;
import com.jh.util.LogUtil;

import java.util.List;

public class AMapTitlePresenter implements AMapTitleView {
	private Context mContext;
	private AMapDetailTitleImp mAmapDetailTitle;
	private AMapSeachTitleImp mAmapSacTitle;
	private AmapRiskTitleImp mAmapRiskTitle;
	/**
	 * Type code given to setmGroupView. It stays 0 until then, which matches none of the three
	 * codes below, so initTitleView builds nothing.
	 */
	private int mType;

	// 地图详情页
	private int detailTitle = 1;

	// 搜索
	int sacTitle = 2;

	// 风险地图
	int riskTitle = 3;
	private ViewStub mGroupView;
	private AMapSeachTitleImp.OnSeachCallBack mOnSeachCallBack;
	private AmapRiskTitleImp.OnRiskListener mOnRiskCallBack;
	/**
	 * Read at click time by the wrapper that initTitleView installs, so it can be set before or
	 * after the detail bar is built.
	 */
	private View.OnClickListener onAreaClick;

	public AMapTitlePresenter(Context context) {
		mContext = context;
	}

	/**
	 * 在initTitleView调用前调用
	 * @param type
	 * @param groupView 用于添加title的布局布局
	 */
	public void setmGroupView(int type, ViewStub groupView) {
		// Only stored here; nothing is inflated until initTitleView reads these two values.
		mGroupView = groupView;
		mType = type;
	}
	
	/**
	 * The search callback is passed to the search bar's constructor, so it must be set before
	 * initTitleView; setting it later does not reach a bar that is already built.
	 */
	public void setmOnSeachCallBack(AMapSeachTitleImp.OnSeachCallBack cb) {
		mOnSeachCallBack = cb;
	}
	/**
	 * Same ordering rule as the search callback, applied to the risk bar.
	 */
	public void setmOnRiskCallBack(AmapRiskTitleImp.OnRiskListener cb) {
		mOnRiskCallBack = cb;
	}

	@Override
	public void initTitleView() {
		// Without a context nothing is built, and all three bar fields stay null.
		if(mContext == null){
			return;
		}
		if (mType == detailTitle) {
			mAmapDetailTitle = new AMapDetailTitleImp(mGroupView, mContext);
			// The wrapper forwards to onAreaClick as it is at the moment of the click, and ignores
			// the click while it is null.
			mAmapDetailTitle.setAreaClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(onAreaClick != null){
						onAreaClick.onClick(v);
					}
				}
			});
			mAmapDetailTitle.setCityArrowDown();
			
		} else if (mType == sacTitle) {
			if (mContext == null) return;
			mAmapSacTitle = new AMapSeachTitleImp(mGroupView, mOnSeachCallBack, mContext);
		} else if (mType == riskTitle) {
			if (mContext == null ) return;
			mAmapRiskTitle = new AmapRiskTitleImp(mGroupView, mOnRiskCallBack, mContext);
		}
	}
	/**
	 * Only has an effect for the risk type after initTitleView; otherwise the risk bar is null and
	 * the call is ignored.
	 */
	public void refreshRiskDatas (List<String> lifts, List<String> tags) {
		if (mAmapRiskTitle !=null) {
			mAmapRiskTitle.requestDatas(lifts, tags);
		}
	}
	/**
	 * The null checks let this run for any type; it hides the search group on the detail bar or
	 * the search bar, whichever one exists.
	 */
	public void hideRealSearchGroup() {
		if (mAmapDetailTitle != null) {
			mAmapDetailTitle.hideRealSearchGroup();
		}
		if (mAmapSacTitle != null) {
			mAmapSacTitle.hideRealSearchGroup();
		}
	}

	@Override
	public void registerTitleLeftListener(View.OnClickListener listener) {
		if (mType == detailTitle) {
			mAmapDetailTitle.registerTitleLeftListener(listener);
		} else if (mType == sacTitle) {
			mAmapSacTitle.registerTitleLeftListener(listener);
		}
	}
	
	public AMapSeachTitleImp getAMapSeachTitleImp () {
		return mAmapSacTitle;
	}
	
	public void setTitleRightRes(String text, int res) {
		if (mType == detailTitle) {
			mAmapDetailTitle.setTitleRightRes(text, res);
		} else if (mType == sacTitle) {
			mAmapSacTitle.setTitleRightRes(text, res);
		}
	}

	public void showMapChange(boolean is) {
		if (mType == detailTitle) {
			mAmapDetailTitle.showChangeMap(is);
		} else if (mType == sacTitle) {
			mAmapSacTitle.showChangeMap(is);
		}
	}

	@Override
	public void registerTitleRightListener(
			View.OnClickListener listener) {
		// Unlike the other type-switched calls, this one also reaches the risk bar.
		if (mType == detailTitle) {
			mAmapDetailTitle.registerTitleRightListener(listener);
		} else if (mType == sacTitle) {
			mAmapSacTitle.registerTitleRightListener( listener);
		} else if (mType == riskTitle) {
			mAmapRiskTitle.registerTitleRightListener( listener);
		}
	}

	@Override
	public void hintLeftView(int visiblty) {
		LogUtil.println("zjh_hintLeftView:" + visiblty);
		if (mType == detailTitle) {
			mAmapDetailTitle.hintLeftView(visiblty);
		} else if (mType == sacTitle) {
			mAmapSacTitle.hintLeftView(visiblty);
		}
	}
	@Override
	public void setAreaText(String areaText) {
		// Area text and area visibility apply to the detail bar only; other types ignore them.
		if(mType == detailTitle){
			mAmapDetailTitle.setAreaText(areaText);
		}
	}
	@Override
	public void setAreaVisiblty(int visibilty) {
		if(mType == detailTitle){
			mAmapDetailTitle.setAreaVisiblty(visibilty);
		}
	}
	@Override
	public void setAreaClick(View.OnClickListener clickListener) {
		onAreaClick = clickListener;
	}

	@Override
	public void hintRightView(int visibility) {
		if (mType == detailTitle) {
			mAmapDetailTitle.hintRightView(visibility);
		} else if (mType == sacTitle) {
			mAmapSacTitle.hintRightView(visibility);
		}
	}

	/**
	 * 设置title
	 * @param title
	 */
	public void setTitleView(String title) {
		if (mAmapDetailTitle != null) {
			mAmapDetailTitle.setTitleView(title);
		}
	}

	/**
	 * 设置城市选择按钮的按下方法
	 */
	public void setTitleCityView(View.OnClickListener onClickListener) {
		// The search bar is used here without a null check, so this needs the search type and a
		// prior initTitleView. The city arrow is set down before the listener is attached.
		mAmapSacTitle.setCityArrowDown();
		mAmapSacTitle.setCityClickListener(onClickListener);

	}

	public void setAreaViewText() {

	}

	/**
	 * 设置搜索栏的提示文字
	 */
	public void setTitleSeachHint(String hint) {
		// Same precondition: the search bar must already be built.
		mAmapSacTitle.setSeachHint(hint);
	}

	public void setSeachTitleCity(String cityName) {
		// Because of the null check, a city name sent for another type, or before initTitleView,
		// is dropped.
		if(mAmapSacTitle != null){
			mAmapSacTitle.setCityText(cityName);		
		}
	}

	public void setDisSeachTitleCity(boolean isDis) {
		if(mAmapSacTitle != null){
			mAmapSacTitle.setDisCity(isDis);
		}
	}
}
