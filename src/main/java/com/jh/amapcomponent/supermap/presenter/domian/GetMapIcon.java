/*
 * Builds Android map-marker views from MapDataSourceBean entries, decoding local icon files into a
 * per-instance LruCache keyed by file path. getGoverIconLayout picks the bean at the given index,
 * decides whether the selection overlay shows by comparing 1000 times the zoom scale with the
 * bean's proportion, and routes to either the standard marker layout or the logo layout depending
 * on isShowLogo. The standard path may show a circular risk badge from StoreInfoAnkangCache, a
 * police icon from a stored message, a task-status icon or an alarm countdown instead of the
 * bean's own icon. Each build inflates a fresh view into the layoutView field and returns it, and
 * the logo path looks up the project's map info by uuid to toggle a camera indicator.
 */
package com.jh.amapcomponent.supermap.presenter.domian;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.amapcomponent.message.AmapMessageDTO;
import com.jh.amapcomponent.message.AmapMessageOperate;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.supermap.mode.MapProjectDataList;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.ui.MapCommonFragment;
import com.jh.amapcomponent.supermap.ui.eventdto.StoreInfoAnkangCache;
import com.jh.amapcomponent.supermap.ui.eventdto.StoreInfoAnkangIndexCacheData;
import com.jh.amapcomponent.supermap.utils.LongTimeConvertUtil;
import com.jh.amapcomponent.supermap.widget.CircleImageView;
import com.jh.common.login.ILoginService;
import com.jh.common.utils.DateUtils;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.util.DensityUtil;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.Date;
import java.util.List;

/**
 * 类描述：根据Data数据抓取相应的图片，并组合生成View
 */
public class GetMapIcon {

    /**
     * Returns a new instance on every call, so each caller gets its own icon cache and layout
     * params rather than a shared one.
     */
    public static GetMapIcon getInstance(Context context, String uuid) {
        return new GetMapIcon(context, uuid);
    }

    //-------------------------
    View layoutView;
    ImageView mImageView;
    /**
     * Current heap size in bytes, read once per instance; the cache below is capped at a third of
     * this figure.
     */
    private int mTotalSize = (int) Runtime.getRuntime().totalMemory();
    private int whSzie = 0;
    private int padding = 0;

    /**
     * LruCache counts each entry as size 1 unless sizeOf is overridden, so this cap limits the
     * number of cached bitmaps, not their bytes.
     */
    private LruCache<String, Bitmap> mMemoryCache = new LruCache<String, Bitmap>(mTotalSize / 3);

    LinearLayout.LayoutParams mLayoutParams;

    /**
     * Key used by setCameraState to fetch this marker set's project data from MapProjectDataList.
     */
    private String uuid;

    /**
     * Converts 34dp and 28dp to pixels for this device, giving layout params 34dp wide and 62dp
     * tall.
     */
    public GetMapIcon(Context context, String uuid) {
        whSzie = DensityUtil.dip2px(context, 34);
        padding = DensityUtil.dip2px(context, 28);
        mLayoutParams = new LinearLayout.LayoutParams(whSzie, whSzie + padding);

        this.uuid = uuid;
    }

    /**
     * 设置政务类的图标
     * @param list
     * @param context
     * @param isShowDetail
     * @param index
     * @param scale
     * @return
     */
    public View getGoverIconLayout(List<MapDataSourceBean> list, Context context, boolean isShowDetail, int index, float scale){
        // Returns null when the list is null, the index is past the last element, or the bean at
        // that index is null.
        if (list !=null&&index<=list.size()-1){
            MapDataSourceBean bean = list.get(index);
            if (bean!=null){
                boolean isShowSelect = false;
                // With a small icon the overlay shows only while 1000 * scale is below the bean's
                // proportion; for example scale 0.5 and proportion 600 gives 500 < 600, so it
                // shows. Without a small icon it always shows.
                if (!TextUtils.isEmpty(bean.getLocalSmallIcon())){
                    if (1000*scale<bean.getProportion()){
                        isShowSelect = true;
                    }
                }else {
                    isShowSelect = true;
                }

                // Beans flagged to show a logo use the logo layout; all others use the standard
                // marker layout.
                if (!bean.isShowLogo()){
                    return getDefaultView(context,bean,isShowSelect,isShowDetail);
                }else {
                    return getKeepPeaceView(context,bean,isShowSelect,isShowDetail);
                }
            }
        }
        return null;
    }

    /**
     * Loads a bitmap from a local file path, serving repeat paths from mMemoryCache and decoding
     * on a miss.
     */
    private Bitmap getMapIcon(String url) {

        Bitmap icon = null;
        if (!TextUtils.isEmpty(url)) {//防止出现异常
            icon = mMemoryCache.get(url);
        }
        // On a miss the file is decoded; if decoding yields null, LruCache.put throws
        // NullPointerException, which the catch swallows, so failed paths are not cached and are
        // decoded again on the next call.
        if (icon == null) {
            icon = BitmapFactory.decodeFile(url);
            try {
                if (!TextUtils.isEmpty(url)) {//防止出现异常
                    mMemoryCache.put(url, icon);
                }
            } catch (Exception e) {

            }
        }
        // Only logs; a null bitmap is still returned and callers pass it straight to
        // setImageBitmap.
        if (icon == null || icon.equals("") || TextUtils.isEmpty(url)) {
            LogUtil.println("club_getMapIcon:null");
        }
        return icon;
    }

    /**
     * 星标
     */
    public static final String APP_ANIM = "app_anim";
    /**
     * Tag put on the standard marker view when it shows the risk badge; any other standard view
     * gets an empty-string tag.
     */
    public static final String CHAANKANG_SPELDEAL = "chaankang_speldeal";

    MapDataSourceBean mLastMapDataSourceBean;

    /**
     * Inflates the standard marker layout and fills it either with the risk badge or with the
     * icon, selection overlay, date and count texts.
     */
    private View getDefaultView(Context context, MapDataSourceBean bean, boolean isShowSelect, boolean isShowDetail) {
        layoutView = LayoutInflater.from(context).inflate(R.layout.map_icon_map_marker_layout, null);
        ImageView imgIconBtn = (ImageView) layoutView.findViewById(R.id.img_icom_btn);
        TextView tvRisk = layoutView.findViewById(R.id.tv_risk_amap_time);
        LinearLayout llAnKang = layoutView.findViewById(R.id.ll_chaankang_risk_mark);
        StoreInfoAnkangIndexCacheData cacheData = StoreInfoAnkangCache.getInstance().getCache(bean.getAnnotationId());
        // The badge needs all of: overlay shown, data type 5, 6, 60 or 10, layout state 200 or
        // 220, cached badge data for this annotation id, and the bean's risk-logo flag.
        if (isShowSelect && (5 == bean.getMapDataType() || 6 == bean.getMapDataType() || 60 == bean.getMapDataType() || 10 == bean.getMapDataType()
          ) && (bean.getLayoutState() == 200 || bean.getLayoutState() == 220)
          && null != cacheData && bean.isRiskLogo()) {
            ImageView iv_head_view = layoutView.findViewById(R.id.iv_head_view);
            TextView tv_ankang_score = layoutView.findViewById(R.id.tv_ankang_score);
            TextView tv_risk_level = layoutView.findViewById(R.id.tv_risk_level);
            llAnKang.setVisibility(View.VISIBLE);
            layoutView.setTag(CHAANKANG_SPELDEAL);

            JHImageLoader.with(context).url(cacheData.getStoreImage()).asCircle().into(iv_head_view);
            tv_ankang_score.setText(String.valueOf(cacheData.getScore()));
            // Score bands: below 20 is high risk, 20 to 40 inclusive is medium, above 40 is low;
            // for example 20 gives medium and 41 gives low.
            if (cacheData.getScore() < 20) {
                llAnKang.setBackgroundResource(R.drawable.icon_amap_high_risk_mark);
                tv_risk_level.setText("高风险");
            } else if (cacheData.getScore() <= 40) {
                llAnKang.setBackgroundResource(R.drawable.icon_amap_mid_risk_mark);
                tv_risk_level.setText("中风险");
            } else {
                llAnKang.setBackgroundResource(R.drawable.icon_amap_low_risk_mark);
                tv_risk_level.setText("低风险");
            }
        } else {
            llAnKang.setVisibility(View.GONE);
            layoutView.setTag("");
            // A stored police message takes priority over every type-specific icon, but only when
            // it belongs to the current map id and to the logged-in user.
            AmapMessageDTO amapMessageDTO = AmapMessageOperate.getInstance(context).queryPoliceMsg(bean.getAnnotationId(), true);
            if (amapMessageDTO != null && MapCommonFragment.mMapId.equals(amapMessageDTO.getMapId()) && ILoginService.getIntance().isUserLogin()
              && ILoginService.getIntance().getLoginUserId().equals(amapMessageDTO.getUserId())) {
                imgIconBtn.setImageResource(R.drawable.ic_map_ploice);
            } else if (110 == bean.getMapDataType()||120==bean.getMapDataType()) {
                // With a null point type the image view keeps whatever the layout defines.
                if (bean.getPointtype() != null) {
                    imgIconBtn.setImageResource(getRiskIconRes(bean.getPointtype(), bean.getCurrtaskstatus(), bean.getLasttaskstatus()));
                }
            } else if (122 == bean.getMapDataType()) {//告警点
                try {
                    // Remaining time in milliseconds is finish time minus now, so it is negative
                    // once the finish time has passed; a parse failure leaves the text unset while
                    // the view is still made visible below.
                    long time = DateUtils.dealString2Date(bean.getFinishtime(), "yyyy-MM-dd HH:mm:ss").getTime() - new Date().getTime();
                    tvRisk.setText(LongTimeConvertUtil.getDate(time));
                } catch (Exception e) {
                }
                tvRisk.setVisibility(View.VISIBLE);
                if ("处理中".equals(bean.getStatusDesc())) {//黄色
                    imgIconBtn.setImageResource(R.drawable.ic_risk_amap_alarm_yellow);
                    tvRisk.setBackgroundResource(R.drawable.shape_risk_amap_time_bg_yellow);
                } else {
                    imgIconBtn.setImageResource(R.drawable.ic_risk_amap_alarm);
                    tvRisk.setBackgroundResource(R.drawable.shape_risk_amap_time_bg);
                }
            } else {
                // The guard only tests the big icon; in the non-detail case an empty small path
                // decodes to a null bitmap and clears the image.
                if (!TextUtils.isEmpty(bean.getLocalBigIcon())) {
                    if (isShowDetail) {
                        imgIconBtn.setImageBitmap(getMapIcon(bean.getLocalBigIcon()));
                    } else {
                        imgIconBtn.setImageBitmap(getMapIcon(bean.getLocalSmallIcon()));
                    }
                }
            }
            // The overlay follows isShowSelect, but its image is replaced only for select type 0
            // with a non-empty local select path; otherwise the layout's own image stays.
            ImageView imgSelect = (ImageView) layoutView.findViewById(R.id.img_map_select);
            imgSelect.setVisibility(isShowSelect ? View.VISIBLE : View.GONE);
            if (isShowSelect && bean.getSelectType() == 0) {
                LogUtil.println("club_select_img:" + mMemoryCache.size() + ":" + mMemoryCache.maxSize());
                if (!TextUtils.isEmpty(bean.getLocalSelectIcon())) {
                    imgSelect.setImageBitmap(getMapIcon(bean.getLocalSelectIcon()));
                }
            }
            if (!TextUtils.isEmpty(bean.getTimeInfo())) {
                TextView textView = (TextView) layoutView.findViewById(R.id.text_map_date);
                if (!TextUtils.isEmpty(bean.getTimeInfo())) {
                    textView.setText(bean.getTimeInfo());
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
            // The count is styled as 9sp text and shown only in detail mode with a positive
            // number.
            if (!TextUtils.isEmpty(bean.getNumberInfo())) {
                TextView textView = (TextView) layoutView.findViewById(R.id.text_map_count);
                textView.setVisibility(View.VISIBLE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                textView.setTextColor(Color.parseColor("#ffc28c82"));
                // Non-numeric count text stays 0 and hides the view; for example "12" in detail
                // mode shows "9+", "3" shows "3", and any count with isShowDetail false is hidden.
                int number = 0;
                try {
                    number = Integer.parseInt(bean.getNumberInfo());
                } catch (Exception e) {
                }
                if (number > 0 && isShowDetail) {
                    String detailNumber = number + "";
                    if (number > 9) {
                        detailNumber = "9+";
                    }
                    textView.setText(detailNumber);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }
        return layoutView;
    }

    /**
     * Maps a point type and two task statuses to a drawable; the first matching keyword wins, so a
     * type containing both the health and gas keywords gets the health icon.
     */
    private int getRiskIconRes(String pointtype, int currenttaskstatus, int lasttaskstatus) {
        if (pointtype.contains("卫生")) {
            // For the named categories the red icon needs the current status to be 1 and the last
            // status to be 3; every other combination gives green.
            if (currenttaskstatus == 1) {//当班状态
                if (lasttaskstatus == 3) {//上班状态
                    return R.drawable.ic_amap_risk_healty_red;
                } else {
                    return R.drawable.ic_amap_risk_healty_green;
                }
            } else {
                return R.drawable.ic_amap_risk_healty_green;
            }
        } else if (pointtype.contains("燃气")) {
            if (currenttaskstatus == 1) {//当班状态
                if (lasttaskstatus == 3) {//上班状态
                    return R.drawable.ic_amap_risk_gas_red;
                } else {
                    return R.drawable.ic_amap_risk_gas_green;
                }
            } else {
                return R.drawable.ic_amap_risk_gas_green;
            }
        } else if (pointtype.contains("租房")) {
            if (currenttaskstatus == 1) {//当班状态
                if (lasttaskstatus == 3) {//上班状态
                    return R.drawable.ic_amap_risk_renting_red;
                } else {
                    return R.drawable.ic_amap_risk_reting_green;
                }
            } else {
                return R.drawable.ic_amap_risk_reting_green;
            }
        } else if (pointtype.contains("消防")) {
            if (currenttaskstatus == 1) {//当班状态
                if (lasttaskstatus == 3) {//上班状态
                    return R.drawable.ic_amap_risk_fire_red;
                } else {
                    return R.drawable.ic_amap_risk_fire_green;
                }
            } else {
                return R.drawable.ic_amap_risk_fire_green;
            }
        } else if (pointtype.contains("三包")) {
            if (currenttaskstatus == 1) {//当班状态
                if (lasttaskstatus == 3) {//上班状态
                    return R.drawable.ic_amap_sb_red;
                } else {
                    return R.drawable.ic_amap_sb_green;
                }
            } else {
                return R.drawable.ic_amap_sb_green;
            }
        }else {//默认
            // Unmatched types use the current status only: 1 or 3 gives red, anything else green,
            // and the last status is ignored.
            if(currenttaskstatus == 1||currenttaskstatus == 3){
                return R.drawable.ic_amap_risk_type_def_red;
            }
            return R.drawable.ic_amap_risk_type_def_green;

        }
    }


    /**
     * Inflates the logo layout; in every branch the big outer and logo views are hidden and the
     * small pair is shown, so only the logo image source differs.
     */
    private View getKeepPeaceView(Context context, MapDataSourceBean bean, boolean isShowSelect, boolean isShowDetail) {
        layoutView = LayoutInflater.from(context).inflate(R.layout.map_icon_map_marker_keep_space_layout, null);
        ImageView bigOuterView = (ImageView) layoutView.findViewById(R.id.big_outer_view);
        CircleImageView bigLogoView = (CircleImageView) layoutView.findViewById(R.id.big_store_logo_view);
        ImageView smallOuterView = (ImageView) layoutView.findViewById(R.id.small_outer_view);
        CircleImageView smallLogoView = (CircleImageView) layoutView.findViewById(R.id.small_store_logo_view);

        ImageView unselectImgView = (ImageView) layoutView.findViewById(R.id.img_map_select);
        View cameraView = layoutView.findViewById(R.id.img_camere_state);

        int status = bean.getStatus();
        // Visibility is decided by the remote select icon field, while the image comes from the
        // local select path; an empty local path yields a null bitmap.
        if (isShowSelect && !TextUtils.isEmpty(bean.getSelectIcon()) && bean.getSelectType() == 0) {
            unselectImgView.setImageBitmap(getMapIcon(bean.getLocalSelectIcon()));
            unselectImgView.setVisibility(View.VISIBLE);
        } else {
            unselectImgView.setVisibility(View.GONE);
        }
        if (isShowDetail) {
            // Only recommended beans in detail mode draw the big icon inside the small logo view;
            // all other cases use the small icon.
            if (bean.getIsRecommend() == 1) {//设置为大logo
                bigOuterView.setVisibility(View.GONE);
                bigLogoView.setVisibility(View.GONE);
                smallOuterView.setVisibility(View.VISIBLE);
                smallLogoView.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(bean.getLocalLogoBackImage())) {
                    smallOuterView.setImageBitmap(getMapIcon(bean.getLocalLogoBackImage()));
                }
                if (!TextUtils.isEmpty(bean.getLocalBigIcon())) {
                    smallLogoView.setImageBitmap(getMapIcon(bean.getLocalBigIcon()));
                }
            } else {
                bigOuterView.setVisibility(View.GONE);
                bigLogoView.setVisibility(View.GONE);
                smallOuterView.setVisibility(View.VISIBLE);
                smallLogoView.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(bean.getLocalLogoBackImage())) {
                    smallOuterView.setImageBitmap(getMapIcon(bean.getLocalLogoBackImage()));
                }
                if (!TextUtils.isEmpty(bean.getLocalSmallIcon())) {
                    smallLogoView.setImageBitmap(getMapIcon(bean.getLocalSmallIcon()));
                }
            }

        } else {
            bigOuterView.setVisibility(View.GONE);
            bigLogoView.setVisibility(View.GONE);
            smallOuterView.setVisibility(View.VISIBLE);
            smallLogoView.setVisibility(View.VISIBLE);
            // The backing image and logo are each set only when their local path is non-empty, so
            // otherwise the layout's defaults remain.
            if (!TextUtils.isEmpty(bean.getLocalLogoBackImage())) {
                smallOuterView.setImageBitmap(getMapIcon(bean.getLocalLogoBackImage()));
            }
            if (!TextUtils.isEmpty(bean.getLocalSmallIcon())) {
                smallLogoView.setImageBitmap(getMapIcon(bean.getLocalSmallIcon()));
            }
        }
        // Runs last so the camera indicator reflects the bean status after all images are set.
        setCameraState(status, cameraView);
        return layoutView;
    }

    /**
     * Shows the camera indicator for status 1 or 2 only on the map whose info name is "综合地图";
     * other named maps leave its visibility as inflated, and missing info or name hides it.
     */
    private void setCameraState(int status, View cameraView) {
        CategoryMapData.ContentBean.MapInfoListBean mMapInfoListBean = MapProjectDataList.getInstance().getMapProjectData(uuid).mMapInfoListBean;
        if (mMapInfoListBean != null && mMapInfoListBean.getName() != null) {
            if (mMapInfoListBean.getName().equals("综合地图")) {
                if (status == 1 || status == 2) {
                    cameraView.setVisibility(View.VISIBLE);
                } else {
                    cameraView.setVisibility(View.GONE);
                }
            }
        } else {
            cameraView.setVisibility(View.GONE);
        }
    }
}
