package com.jh.publicintelligentsupersion.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * Wraps a scrolling view: pulled down past the header's height at the top of its content, it
 * refreshes; pulled up past the bottom view's height at the end, it loads more. The listener is
 * told either way, and finishRefreshing or finishLoadmore ends it.
 */
public class TwinklingRefreshLayout extends FrameLayout {
	private final int touchSlop;
	/**
	 * 60 dp in pixels, e.g. 180 px at density 3. This is both the header's height and the pull
	 * needed to start a refresh.
	 */
	private final int headHeight;
	private final int bottomHeight;
	private IHeaderView headerView;
	private IBottomView bottomView;
	private RefreshListenerAdapter listener;
	private boolean enableRefresh = true;
	private boolean enableLoadmore = true;
	private boolean overScrollRefreshShow = true;
	private boolean refreshing;
	private boolean loadingMore;
	private float downY;
	private float offset;

	public TwinklingRefreshLayout(Context context) {
		this(context, null);
	}

	public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Drags shorter than the touch slop are left to the content, so taps and small moves still
		// reach it.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		float density = getResources().getDisplayMetrics().density;
		headHeight = (int) (60 * density);
		bottomHeight = (int) (60 * density);
	}

	public void setOnRefreshListener(RefreshListenerAdapter listener) {
		this.listener = listener;
	}

	public void setHeaderView(IHeaderView header) {
		if (header == null) {
			// A null header is ignored and the old one kept.
			return;
		}
		if (headerView != null) {
			// The old header is removed first, because content() skips only the current header and
			// would take an old one for the content.
			removeView(headerView.getView());
		}
		headerView = header;
		addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.TOP));
		// Hidden until a pull or a refresh shows it.
		header.getView().setVisibility(GONE);
	}

	public void setBottomView(IBottomView bottom) {
		if (bottom == null) {
			return;
		}
		if (bottomView != null) {
			removeView(bottomView.getView());
		}
		bottomView = bottom;
		// Same as the header: the bottom view is hidden until a pull or a load shows it.
		addView(bottom.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, bottomHeight, Gravity.BOTTOM));
		bottom.getView().setVisibility(GONE);
	}

	public void setEnableRefresh(boolean enableRefresh) {
		this.enableRefresh = enableRefresh;
	}

	public void setEnableLoadmore(boolean enableLoadmore) {
		this.enableLoadmore = enableLoadmore;
	}

	/** Whether the header shows while the content is only pulled, before the refresh starts. */
	public void setOverScrollRefreshShow(boolean show) {
		this.overScrollRefreshShow = show;
	}

	/** Starts a refresh as if the user had pulled down. */
	public void startRefresh() {
		// Refresh and load-more exclude each other, so a call while either runs is ignored.
		if (!enableRefresh || refreshing || loadingMore) {
			return;
		}
		refreshing = true;
		// The content rests one header height down while refreshing, which brings the header fully
		// into view.
		moveContent(headHeight);
		// header() creates a ProgressLayout when no header was set.
		IHeaderView header = header();
		header.getView().setVisibility(VISIBLE);
		header.startAnim();
		if (listener != null) {
			listener.onRefresh(this);
		}
	}

	public void finishRefreshing() {
		// Does nothing unless a refresh runs, so repeated calls do no harm.
		if (!refreshing) {
			return;
		}
		refreshing = false;
		header().onFinish();
		header().reset();
		header().getView().setVisibility(GONE);
		moveContent(0);
	}

	private void startLoadMore() {
		if (!enableLoadmore || refreshing || loadingMore) {
			return;
		}
		loadingMore = true;
		moveContent(-bottomHeight);
		IBottomView bottom = bottom();
		bottom.getView().setVisibility(VISIBLE);
		bottom.startAnim();
		if (listener != null) {
			listener.onLoadMore(this);
		}
	}

	public void finishLoadmore() {
		// Does nothing unless a load runs, so repeated calls do no harm.
		if (!loadingMore) {
			return;
		}
		loadingMore = false;
		bottom().onFinish();
		bottom().reset();
		bottom().getView().setVisibility(GONE);
		moveContent(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While refreshing or loading, touches go to the content as usual.
		if (refreshing || loadingMore) {
			return super.onInterceptTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Measured from the down point; a positive value is a downward drag.
				float dy = ev.getY() - downY;
				View content = content();
				if (content == null) {
					break;
				}
				// Intercepts only once the drag passes the slop and the content is already at its
				// top. Below, the same holds at its end.
				if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
					return true;
				}
				if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
					return true;
				}
				break;
			default:
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshing || loadingMore) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				// Claiming the down event makes the later move and up events come here.
				return true;
			case MotionEvent.ACTION_MOVE:
				// Halved, so the content moves half as far as the finger, e.g. a 240 px drag moves
				// it 120 px.
				float dy = (ev.getY() - downY) / 2;
				if (dy > 0 && enableRefresh) {
					// Capped at twice the header height.
					moveContent(Math.min(dy, headHeight * 2));
					IHeaderView header = header();
					header.getView().setVisibility(overScrollRefreshShow ? VISIBLE : GONE);
					// The fraction passes 1 once the pull exceeds the header height, and reaches 2
					// at the cap.
					header.onPullingDown(offset / headHeight);
				} else if (dy < 0 && enableLoadmore) {
					moveContent(Math.max(dy, -bottomHeight * 2));
					IBottomView bottom = bottom();
					bottom.getView().setVisibility(VISIBLE);
					bottom.onPullingUp(-offset / bottomHeight);
				}
				return true;
			// A release at one header height or more refreshes, and one bottom height up or more
			// loads. A shorter pull jumps back at once without animation.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (offset >= headHeight) {
					startRefresh();
				} else if (offset <= -bottomHeight) {
					startLoadMore();
				} else {
					if (headerView != null) {
						headerView.getView().setVisibility(GONE);
					}
					if (bottomView != null) {
						bottomView.getView().setVisibility(GONE);
					}
					moveContent(0);
				}
				return true;
			default:
				return super.onTouchEvent(ev);
		}
	}

	private void moveContent(float to) {
		offset = to;
		View content = content();
		if (content != null) {
			content.setTranslationY(to);
		}
		if (headerView != null) {
			// The header sits one height above the content's top edge and moves with it; at offset
			// headHeight it is fully in view.
			headerView.getView().setTranslationY(to - headHeight);
		}
		if (bottomView != null) {
			// The bottom view sits one height below its place and is fully in view at offset
			// -bottomHeight.
			bottomView.getView().setTranslationY(to + bottomHeight);
		}
	}

	/** The wrapped view: the first child that is neither the header nor the bottom view. */
	private View content() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Only the first other child is moved, so a layout should hold one content view.
			if ((headerView == null || child != headerView.getView()) && (bottomView == null || child != bottomView.getView())) {
				return child;
			}
		}
		return null;
	}

	private IHeaderView header() {
		if (headerView == null) {
			setHeaderView(new ProgressLayout(getContext()));
		}
		return headerView;
	}

	private IBottomView bottom() {
		if (bottomView == null) {
			setBottomView(new BallPulseView(getContext()));
		}
		return bottomView;
	}
}
