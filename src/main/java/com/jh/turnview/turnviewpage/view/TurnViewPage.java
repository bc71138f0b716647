/*
 * Wraps a ViewPager as a passive view and hands page, data and touch decisions to a
 * TurnViewPagerPresenter built with this view and the supplied IVTurnView. Setup runs in a set
 * order: it creates the presenter, forces full-size list layout params, swaps in a fixed-duration
 * scroller and registers the page listener, and only then calls presenter.init(). Touch input
 * reaches the presenter twice: each gesture phase goes through dispatchTouchEvent, then the
 * intercept decision follows. The presenter can resolve that decision by calling back
 * onInterceptTouchEventSuper or by asking the parent to stop intercepting.
 */
package com.jh.turnview.turnviewpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import com.jh.turnview.turnview.interfaces.IVTurnView;
import com.jh.turnview.turnview.view.YJTurnView;
import com.jh.turnview.turnviewpage.adapter.TurnViewPagerAdapter;
import com.jh.turnview.turnviewpage.interfaces.ITurnViewPage;
import com.jh.turnview.turnviewpage.interfaces.IVTurnViewPage;
import com.jh.turnview.turnviewpage.presenter.TurnViewPagerPresenter;
import com.jh.turnviewinterface.domain.TurnViewsDTO;

import java.util.List;

public class TurnViewPage extends ViewPager implements ITurnViewPage , IVTurnViewPage{
	private TurnViewPagerPresenter presenter;

	public TurnViewPage(Context context,IVTurnView tv,int recomdNext) {
		super(context);
		init(context, tv, recomdNext);
	}

	public TurnViewPage(Context context, AttributeSet attrs,IVTurnView tv,int recomdNext) {
		super(context, attrs);
		init(context, tv, recomdNext);
	}

	/**
	 * 初始化View
	 * @param context
	 */
	private void init(Context context, final IVTurnView tv, int recomdNext) {
		// Must exist before any listener callback, because the callbacks below call this field
		// directly.
		presenter = new TurnViewPagerPresenter(context,this,tv,recomdNext);
		// AbsListView params suit a parent that is an AbsListView, so the pager fills the row's
		// full width and height.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT);
		this.setLayoutParams(lp);
		ViewPagerScroller scroller = new ViewPagerScroller(context);
		scroller.initViewPagerScroll(this);
		this.addOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				presenter.onPageSelected(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// Scroll progress reaches tv only when it is that inner type; any other IVTurnView
				// gets no scroll callbacks.
				if (tv instanceof YJTurnView.MyPageScrollClass) {
					((YJTurnView.MyPageScrollClass)tv).getMyScroll(position, positionOffset);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// Runs last, so the listener and scroller are already in place for anything init does,
		// including page changes.
		presenter.init();
	}

	@Override
	public void setTurnData(List<TurnViewsDTO> datas) {
		presenter.setTurnData(datas);
	}


	@Override
	public void changeCurrentPosition(int position) {
		setCurrentItem(position);
	}

	@Override
	public void refresh() {
		presenter.refresh();
	}

	@Override
	public void destroy() {
		presenter.destroy();
	}

	@Override
	public void setTurnViewVisibility(int isVisible) {
		this.setVisibility(isVisible);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		return presenter.onInterceptTouchEvent(arg0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		// getAction() is not masked, so secondary-pointer events carry index bits, match no case
		// and only go through the default dispatch.
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			presenter.motionEventDown(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			presenter.motionEventMove(ev);
			break;
		case MotionEvent.ACTION_CANCEL:
			presenter.motionEventCancle();
			break;
		case MotionEvent.ACTION_UP:
			presenter.motionEventUp();
			break;

		default:
			break;
		}
		// The presenter is told about the gesture first, but the returned value still comes from
		// ViewPager's normal dispatch.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void setViewPageAdapter(TurnViewPagerAdapter adapter) {
		this.setAdapter(adapter);
	}

	@Override
	public boolean onInterceptTouchEventSuper(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void requestDisallowInterceptTouchEventParent(boolean b) {
		this.getParent().requestDisallowInterceptTouchEvent(b);
	}

	@Override
	public void setCurItemPage(int i) {
		this.setCurrentItem(i);
	}

}
