/*
 * Ad container view with two ways to show ads. FillDataByFirstPage shows one ad, either as a
 * full-size image or as an image-and-text card. FillDataByContentPage fills an inflated container
 * with one row per ad. Both store the data they get, and the browse and click methods later report
 * on that stored data. After rendering, a registered AdvertiseShow callback is told which position
 * was shown. Loading is started through AdvertiseLoadManager, either directly or once the view
 * first appears on screen.
 */
package com.jh.advertisement.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jh.advertisement.manager.AdvertiseLoadManager;
import com.jh.advertisement.manager.AdvertiseOperateManager;
import com.jh.advertisement.util.AdvertisementUtils;
import com.jh.advertisement.util.DisplayUtilsKt;
import com.jh.advertisement.util.SpanUtils;
import com.jh.interfaces.IAdListener;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.utils.ViewUtils;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.interfaces.AdvertiseClick;
import com.norradex.publicAdvertisementInterface.interfaces.AdvertiseShow;
import com.norradex.publicAdvertisementInterface.interfaces.IAdvertisementView;
import com.pelmedor.commonlib.publicadvertisement.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 广告控件
 */
public class AdvertisementView extends RelativeLayout implements IAdvertisementView {
    private Context context;
    private View inflatedView;
    /**
     * 广告展示器，广告展示回调
     */
    protected AdvertiseShow advertiseShow;
    /**
     * List from the last FillDataByContentPage call; browseAdvertise reads it when clickType is
     * nonzero.
     */
    protected List<AdvertiseResponseDTO> advertisementInfos;
    private LinearLayout adsContainerLL;
    /**
     * Ad from the last FillDataByFirstPage call; the browse and click methods without an explicit
     * ad act on it and do nothing while it is null.
     */
    protected AdvertiseResponseDTO advertisebean;
    private LayoutInflater inflater;
    /**
     * 广告位置
     */
    protected int position;
    /**
     * When set, content-page row clicks go to this callback instead of clickAdvertise.
     */
    private AdvertiseClick advertiseClick;
    private Animation animation;
    /**
     * 动画延长时间
     */
    private int duration = 50;

    /**
     * Each constructor stores the context and creates the inflater before initView, which needs
     * the inflater.
     */
    public AdvertisementView(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public AdvertisementView(
            Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public AdvertisementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so the layout params on the
        // next line are set on this view; the lookup after it finds the row container inside the
        // inflated layout.
        inflatedView = inflater.inflate(R.layout.advertisement_view, this, true);
        inflatedView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        adsContainerLL = (LinearLayout) findViewById(R.id.adsitem_container_ll);
    }

    /**
     * Renders the first-page ad only when the context is an Activity that is neither finishing nor
     * destroyed.
     */
    @Override
    public void FillDataByFirstPage(AdvertiseResponseDTO beanData, String logoUrl) {
        // The bean is stored before the null check, so a call with null also clears the ad that
        // the browse and click methods use.
        this.advertisebean = beanData;
        Log.e("adadadad","判断填充");
        if (beanData == null) {
            Log.e("adadadad","数据为空----------------------");
            return;
        }
        Log.e("adadadad","填充数据");
        /**只在未释放的Activity中展示 */
        if (!(context instanceof Activity) || ((Activity) context).isDestroyed() || ((Activity) context).isFinishing())
            return;
        Log.e("adadadad","可以展示");
        // Display type 2 builds a card: the image takes four fifths of the height and the text
        // strip one fifth (zero heights with weights 4 and 1). Every other type shows only the
        // image.
        if (beanData.getDisplayType() == 2) {  //如果是大图
            // Removes the inflated layout and any earlier ad before the card is built.
            removeAllViews();
            /**获取屏幕宽度*/
            int screenWidth = DisplayUtilsKt.getScreenWidth(getContext());
            /**总的布局*/
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            addView(linearLayout);
            /**图片展示区*/
            ImageView iv_img = new ImageView(getContext());
            // addView gives the child default LinearLayout.LayoutParams, so the cast on the next
            // line succeeds and the changes to that object apply at layout time.
            linearLayout.addView(iv_img);
            LinearLayout.LayoutParams lp_iv_img = (LinearLayout.LayoutParams) iv_img.getLayoutParams();
            lp_iv_img.width = screenWidth;
            lp_iv_img.height = 0;
            lp_iv_img.weight = 4;
            Glide.with(context)
                    .load(beanData.getImageUrl())
                    .skipMemoryCache(false)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_img);
            /**文字区域*/
            LinearLayout ll_textView = new LinearLayout(getContext());
            linearLayout.addView(ll_textView);
            LinearLayout.LayoutParams lp_ll_textView = (LinearLayout.LayoutParams) ll_textView.getLayoutParams();
            lp_ll_textView.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp_ll_textView.height = 0;
            lp_ll_textView.weight = 1;
            ll_textView.setGravity(Gravity.CENTER);   //居中
            ll_textView.setOrientation(LinearLayout.HORIZONTAL);    //横向
            /**文字区域----容器左边的图片*/
            ImageView iv_imgIconLeft = new ImageView(getContext());
            ll_textView.addView(iv_imgIconLeft);
            // Without a secondary image the icon stays in the row but is GONE, so the text is
            // centred by itself.
            if (!TextUtils.isEmpty(beanData.getDisplayADImage2())) {
                iv_imgIconLeft.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lp_iv_imgIconLeft = (LinearLayout.LayoutParams) iv_imgIconLeft.getLayoutParams();
                // The icon is a square 13.5% of the screen width, truncated: 1080 px gives 145.8,
                // which becomes 145.
                lp_iv_imgIconLeft.height = lp_iv_imgIconLeft.width = (int) (screenWidth * 0.135);
                lp_iv_imgIconLeft.rightMargin = AdvertisementUtils.dip2px(context, 15);
                JHImageLoader.with(context)
                        .url(beanData.getDisplayADImage2())
                        .into(iv_imgIconLeft);
            } else {
                iv_imgIconLeft.setVisibility(View.GONE);
            }
            /**文字区域----容器文字*/
            TextView tv_desc = new TextView(getContext());
            ll_textView.addView(tv_desc);
            // Missing text and style values are written back into beanData, so the bean keeps a
            // fixed default text, bold, size 18 and the default color after this call.
            if (TextUtils.isEmpty(beanData.getDisplayContent2())) {
                beanData.setDisplayContent2("查安康");
            }
            if (beanData.getDisplayContent2StyleModel() == null) {
                AdvertiseResponseDTO.DisplayContent2StyleModelBean displayContent2StyleModelBean = new AdvertiseResponseDTO.DisplayContent2StyleModelBean();
                displayContent2StyleModelBean.setBold(true);
                displayContent2StyleModelBean.setColor("#2f3856");
                displayContent2StyleModelBean.setFontSize(18);
                beanData.setDisplayContent2StyleModel(displayContent2StyleModelBean);
            } else {
                // The color must be "#" and six or eight hex digits because Color.parseColor would
                // throw on other strings; otherwise the default color is used.
                if (TextUtils.isEmpty(beanData.getDisplayContent2StyleModel().getColor()) || !beanData.getDisplayContent2StyleModel().getColor().matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) {
                    beanData.getDisplayContent2StyleModel().setColor("#2f3856");
                }
                // Zero or negative sizes fall back to 18 before scaling.
                if (beanData.getDisplayContent2StyleModel().getFontSize() <= 0) {
                    beanData.getDisplayContent2StyleModel().setFontSize(18);
                }
            }
            // Font size is scaled against a 375-unit reference width: a 1080 px screen gives a
            // scale of 2.88, so size 18 becomes (int) 51.84 = 51.
            double scale = div(screenWidth, 375);
            SpanUtils spanUtil = SpanUtils.with(tv_desc)
                    .append(beanData.getDisplayContent2())
                    .setForegroundColor(Color.parseColor(beanData.getDisplayContent2StyleModel().getColor()))
                    .setFontSize((int) (scale * beanData.getDisplayContent2StyleModel().getFontSize()), false);
            if (beanData.getDisplayContent2StyleModel().isBold()) {
                spanUtil.setBold();
            }
            spanUtil.create();

            // The callback fires once the views are built; the image may still be loading, because
            // Glide loads asynchronously.
            if (advertiseShow != null) {
                advertiseShow.advertiseShowing(AdvertisementView.this, position);
            }
        //如果不是大图
        } else {
            // Without an image URL nothing is removed or added, the earlier content stays, and no
            // show callback fires.
            if ((beanData != null) && !TextUtils.isEmpty(beanData.getImageUrl())) {
                /**图片区域*/
                ImageView view = new ImageView(getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                removeAllViews();  //先将布局移除
                addView(view);    //将图片填入布局
                Glide.with(context)
                        .load(beanData.getImageUrl())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(view);
                Log.e("wlj", "加载广告图片");
                if (advertiseShow != null) {
                    advertiseShow.advertiseShowing(AdvertisementView.this, position);
                }
            }
        }
    }

    /**
     * Rebuilds the rows from data; entries with empty content are skipped, so fewer rows than
     * data.size() can appear.
     */
    public void FillDataByContentPage(List<AdvertiseResponseDTO> data, int sourceType) {
        this.advertisementInfos = data;
        clearOldAdvertiseView();
        for (int i = 0; i < data.size(); i++) {
            final AdvertiseResponseDTO adsResponseDTO = data.get(i);
            AdvertisementItemView item = new AdvertisementItemView(context);
            if(!TextUtils.isEmpty(adsResponseDTO.getContent())){
                item.setAdvertiseTitle(adsResponseDTO.getContent());
                item.setAdvertiseImg(adsResponseDTO.getImageUrl());
                item.setAdvertiseName(adsResponseDTO.getName());
                item.setIsPublicAd(adsResponseDTO.isIsPublicAd());
                // Each listener keeps its own DTO and sourceType. With no AdvertiseClick set, it
                // calls the overridable clickAdvertise(dto, sourceType), so a subclass's version
                // handles the click.
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(AdvertisementView.this.advertiseClick != null){
                            AdvertisementView.this.advertiseClick.advertiseOnClick(adsResponseDTO, sourceType);
                        }else{
                            clickAdvertise(adsResponseDTO, sourceType);
                        }
                    }
                });
                adsContainerLL.addView(item);
            }
        }
        // Fires after the loop even when no row was added.
        if (advertiseShow != null) {
            advertiseShow.advertiseShowing(AdvertisementView.this, position);
        }
    }

    @Override
    public void FillDataByContentPage(List<AdvertiseResponseDTO> data) {
        // This form always uses source type 2, the same page type that listenAdsInscreen loads
        // with.
        FillDataByContentPage(data, 2);
    }

    private void setAnimationListener(Animation ra) {
        ra.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                /** 广告显示回调*/
                if (advertiseShow != null) {
                    advertiseShow.advertiseShowing(AdvertisementView.this, position);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * 设置显示回调
     */
    @Override
    public void setAdvertiseShow(AdvertiseShow advertiseShow, int position) {
        this.advertiseShow = advertiseShow;
        this.position = position;
    }

    public void setAdvertiseShow(AdvertiseShow advertiseShow) {
        // -1 is stored as the position when the caller gives none.
        setAdvertiseShow(advertiseShow, -1);
    }

    /**
     * 判断广告位有没有在屏幕中，是触发广告请求的条件之一
     */
    @Override
    public void listenAdsInscreen() {
        // Loads at once if the view is already visible; otherwise checks before each draw and
        // loads on the first frame in which the view is on screen.
        if (ViewUtils.isViewInScreen(this)) {
            startLoadAdvertise(2, null);
        } else {
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (ViewUtils.isViewInScreen(AdvertisementView.this)) {
                        //请求广告
                        startLoadAdvertise(2, null);
                        // Removing the listener after the first load stops repeat requests on
                        // later frames; until then it stays registered for as long as the view is
                        // off screen.
                        getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    // Returning true lets each frame draw whether or not the check passed.
                    return true;
                }
            });
        }
    }

    @Override
    public void browseAdvertise(int sourceType) {
        // Without a clickType, this reports the single first-page ad, and only when one is stored.
        if (advertisebean != null) {
            browseAdvertise(sourceType, 0);
        }
    }

    public void browseAdvertise(int sourceType, int clickType) {
        // clickType 0 reports advertisebean; any other value reports the whole advertisementInfos
        // list.
        if (clickType == 0) {
            AdvertiseOperateManager.getInstance().browseAdvertise(context, advertisebean, sourceType);
        } else {
            AdvertiseOperateManager.getInstance().browseAdvertise(context, advertisementInfos, sourceType);
        }
    }

    /**
     * sourceType 广告来源
     * isNotFinish是否不关闭，true不关，false关
     */
    @Override
    public void clickAdvertise(int sourceType, boolean isNotFinish) {
        if (advertisebean != null) {
            // Passes 0 as the fourth argument; isNotFinish is forwarded unchanged.
            AdvertiseOperateManager.getInstance().clickAdvertiseNew(context, advertisebean, sourceType, 0, isNotFinish);
        }
    }

    /**
     * sourceType 广告来源
     * isNotFinish是否不关闭，true,不关，false,关
     */
    @Override
    public void clickAdvertise2(int sourceType, boolean isNotFinish) {
        if (advertisebean != null) {
            // Same as clickAdvertise(int, boolean), but goes through clickAdvertiseNew2 with a
            // null last argument.
            AdvertiseOperateManager.getInstance().clickAdvertiseNew2(context, advertisebean, sourceType, 0, isNotFinish, null);
        }
    }

    @Override
    public void clickAdvertise(int sourceType) {
        if (advertisebean != null) {
            AdvertiseOperateManager.getInstance().clickAdvertise(context, advertisebean, sourceType);
        }
    }

    @Override
    public void clickAdvertise(AdvertiseResponseDTO dto, int sourceType) {
        // Content-page rows call this when no AdvertiseClick is set; a null ad is ignored.
        if (dto != null) {
            AdvertiseOperateManager.getInstance().clickAdvertise(context, dto, sourceType);
        }
    }

    public AdvertiseClick getAdvertiseClick() {
        return advertiseClick;
    }

    @Override
    public void setAdvertiseClick(AdvertiseClick advertiseClick) {
        this.advertiseClick = advertiseClick;
    }

    public void clearOldAdvertiseView(){
        // Only the rows in the container are removed; views that FillDataByFirstPage added
        // directly to this view stay.
        if(adsContainerLL != null){
            adsContainerLL.removeAllViews();
        }
    }

    /**
     * 加载广告
     *
     * @param advertisePage 广告类型，和发广告的页面对应，开屏广告，全屏广告
     */
    @Override
    public void startLoadAdvertise(int advertisePage, IAdListener listener) {
        // The listener may be null, as it is in listenAdsInscreen.
        AdvertiseLoadManager.loadAdvertise(context, advertisePage, listener);
    }

    private double div(double v1, double v2) {
        // BigDecimal.valueOf uses the double's shortest decimal string. The quotient is rounded
        // half-up to 10 decimal places before converting back, so 1080 / 375 gives 2.88.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.divide(b2, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Left empty here; AdsViewForIndieApp overrides it to load by screen type.
     */
    @Override
    public void listenAdsInscreen(int sourceType) {

    }

    /**
     * No-op because this class keeps no author id; AdsViewForIndieApp overrides it.
     */
    @Override
    public void setAuthorId(String authorId) {

    }
}
