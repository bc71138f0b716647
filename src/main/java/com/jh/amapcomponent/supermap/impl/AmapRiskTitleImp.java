/*
 * Builds a horizontal row of risk-type tabs inside an inflated ViewStub and keeps track of which
 * tab is selected. requestDatas posts the level and status filters to the server. A non-empty
 * successful reply rebuilds the row through generateViews and generateView, and any other reply
 * hides it. The first tab starts selected. Tapping another tab passes its risk type code to
 * OnRiskListener, then restyles the old and new tabs through setViewStyle. The fields selectIndex,
 * lastView and result are shared by these steps, so the click handler always reads the latest
 * reply.
 */
package com.jh.amapcomponent.supermap.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.api.HttpUrls;
import com.jh.amapcomponent.supermap.interfaces.AMapTitleView;
import com.jh.amapcomponent.supermap.mode.requset.AmapRiskTitleRequest;
import com.jh.amapcomponent.supermap.mode.response.AmapRiskTitleResponse;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.image.ImageLoader;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.system.application.AppSystem;
import com.jh.util.DensityUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

public class AmapRiskTitleImp implements AMapTitleView, View.OnClickListener {
    /**
     * Position of the highlighted tab in result. It is reset to 0 whenever the row is rebuilt.
     */
    private int selectIndex = 0;
    private List<AmapRiskTitleResponse.ContentDTO> result;
    private LinearLayout llGroup;
    private View mView;
    private FrameLayout fllRightFliter;
    private Context mContext;
    private OnRiskListener mOnRiskListener;
    /**
     * The tab view currently highlighted, which is restyled as unselected on the next tab change.
     */
    private View lastView;


    public AmapRiskTitleImp(ViewStub viewStub, OnRiskListener onRiskListener, Context context) {
        // The stub is inflated once here, and initTitleView then looks up the container and filter
        // views inside it.
        mView = viewStub.inflate();
        this.mContext = context;
        this.mOnRiskListener = onRiskListener;
        initTitleView();
    }

    @Override
    public void initTitleView() {
        llGroup = mView.findViewById(R.id.ll_root);
        fllRightFliter = mView.findViewById(R.id.fl_fliter);
    }


    @Override
    public void setAreaClick(View.OnClickListener onClickListener) {

    }

    @Override
    public void setAreaText(String areaText) {

    }

    @Override
    public void setAreaVisiblty(int visiblty) {

    }

    /**
     * 左边点击事件
     */
    @Override
    public void registerTitleLeftListener(View.OnClickListener onClickListener) {

    }

    /**
     * 右边筛选点击事件
     */
    @Override
    public void registerTitleRightListener(View.OnClickListener onClickListener) {
        // Only the right-side filter area gets a listener, and it needs initTitleView to have run
        // first, which the constructor does.
        fllRightFliter.setOnClickListener(onClickListener);
    }

    public void requestDatas(List<String> levelList, List<String> typeList) {
        AmapRiskTitleRequest amapRiskTitleRequest = new AmapRiskTitleRequest();
        amapRiskTitleRequest.setAppId(AppSystem.getInstance().getAppId());
        amapRiskTitleRequest.setUserId(ILoginService.getIntance().getLastUserId());
        amapRiskTitleRequest.setRiskPointLevels(levelList);
        amapRiskTitleRequest.setRiskPointStatus(typeList);
        // The role name is added only when the auto-config implementation can be found; otherwise
        // the request goes without it.
        IAutoConfigTempInterface iAutoConfigTempInterface = (IAutoConfigTempInterface)
                ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
        if (iAutoConfigTempInterface != null) {
            amapRiskTitleRequest.setRoleName(iAutoConfigTempInterface.getCurrentRoleName());
        }
        HttpRequestUtils.postHttpData(amapRiskTitleRequest, HttpUrls.getMapRiskGrilTitle(), new ICallBack<AmapRiskTitleResponse>() {
            @Override
            public void success(AmapRiskTitleResponse amapRiskTitleResponse) {
                if (amapRiskTitleResponse != null && amapRiskTitleResponse.isIsSuccess() && amapRiskTitleResponse.getContent() != null && amapRiskTitleResponse.getContent().size() > 0) {
                    // Old tabs are cleared before new ones are built, so repeated requests do not
                    // stack rows.
                    llGroup.removeAllViews();
                    llGroup.setVisibility(View.VISIBLE);
                    generateViews(amapRiskTitleResponse.getContent());
                } else {
                    // A failed, empty or null reply hides the whole row rather than showing stale
                    // tabs.
                    llGroup.setVisibility(View.GONE);
                }

            }

            @Override
            public void fail(String errorCode, boolean isNetworkFail) {
                llGroup.setVisibility(View.GONE);
            }
        }, AmapRiskTitleResponse.class);
    }

    private void generateViews(List<AmapRiskTitleResponse.ContentDTO> contentDTO) {
        result = contentDTO;
        if (result == null || result.size() <= 0) {
            return;
        }
        // Tabs share the screen width minus a 70dp margin. With a 1080 width and 70dp and 75dp
        // converting to 210 and 225, contentWidth is 870. Five tabs give 174, which is not above
        // 225, so fillCurrentSize stays 0 and the layout width is kept. Three tabs give 290, so
        // each tab is stretched to 290.
        int contentWidth = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 70);
        int currentSize = contentWidth / result.size();
        int fillCurrentSize = 0;
        if (currentSize > DensityUtil.dip2px(mContext, 75)) {
            fillCurrentSize = contentWidth / result.size();
        }
        for (int i = 0; i < result.size(); i++) {
            View view = generateView(result.get(i), i == 0, result.size(), fillCurrentSize);
            // The tag holds the tab position, and the click handler reads it back to find the
            // matching entry in result.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object tag = view.getTag();
                    if (tag == null) {
                        return;
                    }
                    // Tapping the tab that is already selected does nothing, so the listener is
                    // not told again.
                    if (selectIndex == Integer.valueOf(tag.toString())) {
                        return;
                    }
                    if (mOnRiskListener != null) {
                        Integer index = Integer.valueOf(view.getTag().toString());
                        mOnRiskListener.OnRiskTitleClick(result.get(index).getRiskTypeCode());
                    }
                    // The previous tab must be restyled before lastView and selectIndex are moved
                    // to the tapped one.
                    setViewStyle(selectIndex, 1, lastView);
                    setViewStyle(Integer.valueOf(tag.toString()), 2, view);
                    lastView = view;
                    selectIndex = Integer.valueOf(tag.toString());
                }
            });
            llGroup.addView(view);
        }
    }

    /**
     * Style 1 draws the tab as unselected (plain background, gray text, not-selected icon), and
     * any other value draws it as selected. The index must be valid in result.
     */
    private void setViewStyle(int index, int style, View view) {
        TextView tvNameNum = view.findViewById(R.id.tv_name_num);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        if (style == 1) {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.color_amap_risk_top_select_non, null));
            tvNameNum.setTextColor(mContext.getResources().getColor(R.color.color_amap_top_gril_gray, null));
            ImageLoader.load(mContext, ivIcon, result.get(index).getNotSelectIcon(), -1);
        } else {
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_amap_risk_top_bg, null));
            tvNameNum.setTextColor(mContext.getResources().getColor(R.color.color_amap_top_gril_white, null));
            ImageLoader.load(mContext, ivIcon, result.get(index).getSelectIcon(), -1);
        }
    }

    private View generateView(AmapRiskTitleResponse.ContentDTO contentDTO, boolean isSelect, int count, int fillCurrentSize) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_risk_title_item, llGroup, false);
        if (fillCurrentSize != 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = fillCurrentSize;
            view.setLayoutParams(layoutParams);
        }
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvNameNum = view.findViewById(R.id.tv_name_num);
        tvNameNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvNameNum.setMaxLines(1);
        // Text width is capped at the same per-tab share used for stretching, and longer names are
        // shortened in the middle.
        int maxWidth = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 70)) / count;
        tvNameNum.setMaxWidth(maxWidth);
        tvNameNum.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        String icon;
        if (isSelect) {
            // Building the first tab resets the selection to position 0 and makes it lastView, so
            // every rebuild starts on the first tab.
            selectIndex = 0;
            tvNameNum.setTextColor(mContext.getResources().getColor(R.color.color_amap_top_gril_white, null));
            icon = contentDTO.getSelectIcon();
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_amap_risk_top_bg, null));
            lastView = view;
        } else {
            tvNameNum.setTextColor(mContext.getResources().getColor(R.color.color_amap_top_gril_gray, null));
            icon = contentDTO.getNotSelectIcon();
            view.setBackgroundColor(mContext.getResources().getColor(R.color.color_amap_risk_top_select_non, null));
        }
        ImageLoader.load(mContext, ivIcon, icon, -1);
        // The label shows the name followed by the count in brackets, for example "Fire(3)".
        tvNameNum.setText(contentDTO.getRiskTypeName() + "(" + contentDTO.getRiskTypeCount() + ")");
        return view;
    }

    @Override
    public void hintRightView(int visiblty) {

    }

    @Override
    public void hintLeftView(int visiblty) {

    }

    @Override
    public void onClick(View view) {

    }

    public interface OnRiskListener {
        void OnRiskTitleClick(String code);
    }
}
