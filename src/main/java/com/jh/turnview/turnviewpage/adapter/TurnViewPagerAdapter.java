/*
 * Backs a ViewPager carousel that appears endless: getCount reports Integer.MAX_VALUE and
 * instantiateItem maps each page position onto the data list with position modulo its size. Page
 * views are created and filled by the supplied IPageView, which receives the shared
 * TurnImageOnClick listener. On click, the listener reads the TurnViewsDTO tagged on the view:
 * type 0 opens its link in the web view component found through ImplerControl, type 1 posts a
 * TurnViewClickEvent through EventControler and shows a toast when posting is refused. Type 0 also
 * posts that event when the qgpyijiecomponent component is present.
 */
package com.jh.turnview.turnviewpage.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jh.app.util.BaseToast;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.turnview.turnviewpage.interfaces.IPageView;
import com.jh.turnviewinterface.constants.TurnViewConstants;
import com.jh.turnviewinterface.domain.TurnViewsDTO;
import com.jh.turnviewinterface.event.TurnViewClickEvent;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.turnviewcomponent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图PagerAdapter
 *
 */
public class TurnViewPagerAdapter extends PagerAdapter {

    protected Context mContext;
    private IPageView mPageView;
    private TurnImageOnClick turnImageOnClick;

    /**
     * setDatas replaces this list's contents but never the reference itself.
     */
    private List<TurnViewsDTO> mDatas = new ArrayList<>();

    public TurnViewPagerAdapter(Context context, List<TurnViewsDTO> data, IPageView pageView) {
        mPageView = pageView;
        mContext = context;
        turnImageOnClick = new TurnImageOnClick();
        setDatas(data);
    }

    @Override
    public int getCount() {
        // A huge count lets the user swipe without reaching an end; the real data size is applied
        // by the modulo in instantiateItem.
        return Integer.MAX_VALUE;
    }

    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every live page instead of
        // reusing old views.
        return POSITION_NONE;
    }

    public void finishUpdate(View arg0) {
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page object is the view itself, because instantiateItem returns the view it adds.
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        try {
            // Any exception here, such as the container not being a ViewPager, is only printed.
            View itemView = (View) object;
            ((ViewPager) view).removeView(itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDatas(List<TurnViewsDTO> datas) {
        // Null input keeps the current data, while an empty list clears it.
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
        }
    }


    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }


    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = null;
        try {
            // A new view is made for every page; with no data it is still added, just left
            // unfilled.
            view = mPageView.getView(mContext);

            if (mDatas == null || mDatas.size() <= 0) {
            } else {
                // With 3 items, position 7 maps to index 7 % 3 = 1, so pages cycle through the
                // list.
                TurnViewsDTO model = mDatas.get(position % mDatas.size());
                mPageView.setData(view, model, turnImageOnClick);
            }
            if (view != null) {
                ((ViewPager) container).addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // May return null when getView returns null or throws, in which case nothing was added to
        // the container.
        return view;
    }

    private void startJHWebview(Context context, JHWebViewData data, boolean canBack) {
        // The web view implementation is looked up at runtime; when it is absent the click only
        // logs to stderr.
        Object iStartJHWebViewActivity = ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
        if (iStartJHWebViewActivity != null) {
            ((IStartJHWebViewActivity) iStartJHWebViewActivity).startJHWebViewActivity(context, data, canBack);
        } else {
            System.err.println("start jhwebactivity error");
        }
    }

    public class TurnImageOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The model comes from the tag stored under R.id.turn_view_iv, so every page view
            // given this listener must carry that tag.
            TurnViewsDTO model = (TurnViewsDTO) v.getTag(R.id.turn_view_iv);
            if (model.getTurnViewType() == 0) {
                JHWebViewData data = new JHWebViewData();
                data.setUrl(model.getLinkUrl());
                data.setTitle(model.getTitle());
                startJHWebview(mContext, data, true);
                // Type 0 posts the click event only when qgpyijiecomponent is installed, while
                // type 1 posts it every time.
                if (Components.hasComponent("qgpyijiecomponent") ) {
                    TurnViewClickEvent event = new TurnViewClickEvent();
                    if (mContext instanceof Activity) {
                        event.setActivity((Activity) mContext);
                    }
                    event.setBizType(TurnViewConstants.TurnViewBizType.valueOf(model.getBizType()));
                    event.setTurnViewsDTO(model);
                    event.setFromFirstPage(true);
                    // post runs only when postEventPro returns true; otherwise a toast says the
                    // feature is not supported.
                    if (EventControler.getDefault().postEventPro(event)) {
                        EventControler.getDefault().post(event);
                    } else {
                        BaseToast.getInstance(mContext, "不支持此功能!").show();
                    }
                }
            } else if (model.getTurnViewType() == 1) {
                // Types other than 0 and 1 fall through without any action.
                TurnViewClickEvent event = new TurnViewClickEvent();
                if (mContext instanceof Activity) {
                    event.setActivity((Activity) mContext);
                }
                event.setBizType(TurnViewConstants.TurnViewBizType.valueOf(model.getBizType()));
                event.setTurnViewsDTO(model);
                event.setFromFirstPage(true);
                if (EventControler.getDefault().postEventPro(event)) {
                    EventControler.getDefault().post(event);
                } else {
                    BaseToast.getInstance(mContext, "不支持此功能!").show();
                }
            }
        }
    }
}
