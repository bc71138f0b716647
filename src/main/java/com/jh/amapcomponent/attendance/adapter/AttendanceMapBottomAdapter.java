/*
 * A ViewPager adapter that shows one bottom card per ClusterItem. instantiateItem inflates a card,
 * binds its views into a ViewHolder, and calls setViews. setViews sends a POST request for that
 * item's user and fills the card when the response arrives. The date in each request comes from
 * mWorkDate, so setWorkDate has to be called before pages are built. setPrimaryItem records the
 * page the pager reports as current, and getCurViewItem hands it out.
 */
package com.jh.amapcomponent.attendance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jh.amapcomponent.attendance.ClusterItem;
import com.jh.amapcomponent.attendance.dto.GetKqRelationReq;
import com.jh.amapcomponent.attendance.dto.GetKqRelationRes;
import com.jh.amapcomponent.supermap.api.HttpUrls;
import com.jh.app.util.BaseToastV;
import com.jh.common.bean.ContextDTO;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.system.application.AppSystem;
import com.jh.wmenuinterface.interfaces.IShowWorkMenuView;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

public class AttendanceMapBottomAdapter extends PagerAdapter {

    /**
     * Kept as the list passed in. A null list gives zero pages.
     */
    private List<ClusterItem> mDatas = null;
    private Context mContext;

    /**
     * The last object passed to setPrimaryItem. It stays null until the pager first calls that
     * method.
     */
    private View mCurViewItem;
    /**
     * Sent as the workDate of every request built in setViews. It is null until setWorkDate runs.
     */
    private String mWorkDate;

    public AttendanceMapBottomAdapter(Context mContext, List<ClusterItem> mDatas) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged, so each rebuilt card sends a fresh request with the current
        // mWorkDate.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with no parent, so the view takes its layout params from the container when
        // addView attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_attendance_map_bottom_item, null);
        final ClusterItem storeDto = mDatas.get(position);
        final ViewHolder viewHolder = initViewHolder(view);
        // The request is asynchronous, so the card is added and returned before any data is filled
        // in.
        setViews(viewHolder, storeDto, position);
        container.addView(view);

        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return view;
    }

    private void setViews(final ViewHolder viewHolder, final ClusterItem storeDto, int position) {
        // The default image stays visible until a success callback hides it.
        viewHolder.img_default.setVisibility(View.VISIBLE);

        // The store org and store app ids are read from shared preferences under fixed keys; page
        // size is 100 with an empty timestamp.
        GetKqRelationReq req = new GetKqRelationReq();
        req.setBizType("0");
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setPageSize(100);
        req.setLastTimeStamp("");
        req.setSessionId(ContextDTO.getCurrentSessionId());
        req.setStoreOrgId(JHSharedPreferencesUtils.init(mContext).getString("PageOrgId"));
        req.setWorkDate(mWorkDate);
        req.setUserId(storeDto.getMUserId());
        req.setStoreAppId(JHSharedPreferencesUtils.init(mContext).getString("PageAppgId"));
        req.setCurrentOrgId(AppCommonParamUtils.getOrgId());
        // The callback keeps this page's ViewHolder and item, so the response updates the card it
        // was sent for.
        HttpRequestUtils.postHttpData(req, HttpUrls.GetKqRelationUrl(), new ICallBack<GetKqRelationRes>() {
            @Override
            public void success(GetKqRelationRes getKqRelationRes) {
                // The default image is hidden on any success. The fields are filled only when the
                // message exists and its signCount is non-empty; otherwise the card keeps its
                // layout defaults and no click listener.
                viewHolder.img_default.setVisibility(View.GONE);
                if (getKqRelationRes != null && getKqRelationRes.getMessage()!=null&&!TextUtils.isEmpty(getKqRelationRes.getMessage().getSignCount())) {
                    GetKqRelationRes.MessageBean messageBean = getKqRelationRes.getMessage();
                    viewHolder.tv_name.setText(messageBean.getUserName());
                    viewHolder.tv_dep.setText(messageBean.getDeptName());
                    viewHolder.tv_foot_count.setText(messageBean.getAddressCount());
                    viewHolder.tv_card_count.setText(messageBean.getSignCount());
                    viewHolder.tv_note_count.setText(messageBean.getJobLogCount());
                    viewHolder.tv_location.setText(messageBean.getAddress());

                    JHImageLoader.with(mContext)
                            .url(messageBean.getHeadPhoto())
                            .placeHolder(R.drawable.attendance_map_head_default)
                            .error(R.drawable.attendance_map_head_default)
                            .asCircle()
                            .into(viewHolder.img_head);

                    // A null or empty kqType list shows the fixed normal-status text. Otherwise
                    // one chip is added per entry, so three entries give three chips.
                    if (messageBean.getKqType() == null || messageBean.getKqType().size() == 0) {
                        viewHolder.tv_status.setVisibility(View.VISIBLE);
                        viewHolder.ll_sign_status.setVisibility(View.GONE);
                        viewHolder.tv_status.setText("考勤正常");
                    } else {
                        viewHolder.tv_status.setVisibility(View.GONE);
                        viewHolder.ll_sign_status.setVisibility(View.VISIBLE);
                        // Clearing first stops chips from piling up if the same card is filled
                        // more than once.
                        viewHolder.ll_sign_status.removeAllViews();
                        for (String str : messageBean.getKqType()) {
                            TextView textView = new TextView(mContext);
                            // Each chip is 22dp tall and as wide as its text, with a 6dp start
                            // margin and 6dp padding on each side.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dip2px(mContext, 22));
                            layoutParams.setMarginStart(DisplayUtils.dip2px(mContext, 6));
                            textView.setLayoutParams(layoutParams);
                            textView.setIncludeFontPadding(false);
                            textView.setBackgroundResource(R.drawable.attendance_map_bottom_unusual_status_bg);
                            textView.setTextSize(14);
                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                            textView.setGravity(Gravity.CENTER);
                            textView.setPadding(DisplayUtils.dip2px(mContext, 6), 0, DisplayUtils.dip2px(mContext, 6), 0);
                            textView.setText(str);
                            viewHolder.ll_sign_status.addView(textView);
                        }
                    }

                    // Set only inside the filled branch, so tv_check has no listener from this
                    // code until a response with a signCount arrives.
                    viewHolder.tv_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The sign-records screen is looked up through ImplerControl by two
                            // keys. A null result shows a short toast instead.
                            IShowWorkMenuView iShowMapSignView = (IShowWorkMenuView) ImplerControl.getInstance().getImpl("JH_WorkMenu", "IShowMapSignView", null);
                            if (iShowMapSignView != null) {
                                String orgId = AppCommonParamUtils.getOrgId();
                                // Passes the same "0" used as bizType in the request, the current
                                // org id and this card's user id.
                                iShowMapSignView.startSignRecordsActivity(mContext, "0", orgId, storeDto.getMUserId());
                            } else {
                                BaseToastV.getInstance(mContext).showToastShort("不支持此功能");
                            }
                        }
                    });
                }
            }

            @Override
            public void fail(String s, boolean b) {

            }
        }, GetKqRelationRes.class);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem.
        if (object != null) {
            mCurViewItem = (View) object;
        }
    }

    public View getCurViewItem() {
        return mCurViewItem;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Finds each view once per page; the name field uses the tv_name_1 id.
     */
    private ViewHolder initViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.img_head = view.findViewById(R.id.img_head);
        viewHolder.tv_name = view.findViewById(R.id.tv_name_1);
        viewHolder.tv_dep = view.findViewById(R.id.tv_dep);
        viewHolder.tv_status = view.findViewById(R.id.tv_status);
        viewHolder.tv_foot_count = view.findViewById(R.id.tv_foot_count);
        viewHolder.tv_card_count = view.findViewById(R.id.tv_card_count);
        viewHolder.tv_note_count = view.findViewById(R.id.tv_note_count);
        viewHolder.tv_location = view.findViewById(R.id.tv_location);
        viewHolder.tv_check = view.findViewById(R.id.tv_check);
        viewHolder.ll_sign_status = view.findViewById(R.id.ll_sign_status);
        viewHolder.img_default = view.findViewById(R.id.img_default);

        return viewHolder;
    }

    /**
     * A plain holder made for each page; it is kept only by the request callback, not tagged on
     * the view.
     */
    public class ViewHolder {
        private ImageView img_head, img_default;
        private TextView tv_name, tv_dep, tv_status, tv_foot_count, tv_card_count, tv_note_count, tv_location, tv_check;
        private LinearLayout ll_sign_status;
    }

    /**
     * Only stores the date; cards that are already built keep their data until they are
     * re-instantiated.
     */
    public void setWorkDate(String str) {
        mWorkDate = str;
    }

}
