/*
 * Advertisement view variant that keeps an author id and sends browse and click reports to
 * AdvertiseOperateManager with that id. It loads ads by screen type through AdvertiseLoadManager.
 * Rendering and the stored ads (advertisebean, advertisementInfos) come from the parent.
 * Content-page item clicks in the parent call clickAdvertise(dto, sourceType), so when no
 * AdvertiseClick is set they reach the override here.
 */
package com.jh.advertisement.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jh.advertisement.manager.AdvertiseLoadManager;
import com.jh.advertisement.manager.AdvertiseOperateManager;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;

public class AdsViewForIndieApp extends AdvertisementView {

    private Context context;
    private String authorId;	//广告作者id信息

    public AdsViewForIndieApp(Context context) {
        super(context);
        this.context = context;
    }

    public AdsViewForIndieApp(
            Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AdsViewForIndieApp(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public String getAuthorId() {
        return authorId;
    }

    /**
     * Replaces the parent's no-op, so the id stored here is attached to the browse and click
     * reports made by the overrides below.
     */
    @Override
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    /**
     * 广告浏览
     */
    @Override
    public void browseAdvertise(int sourceType) {
        // Source types 0 and 1 report the single ad in advertisebean and send nothing while it is
        // null; type 2 reports the whole content-page list; any other value sends nothing.
        switch (sourceType) {
            case 0:
            case 1:
                if (advertisebean != null)
                    AdvertiseOperateManager.getInstance().browseAdvertise(context, advertisebean, sourceType, authorId);
                break;
            case 2:   // 内容页
                AdvertiseOperateManager.getInstance().browseAdvertise(context, advertisementInfos, sourceType, authorId);
                break;
        }
    }

    /**
     * 广告点击
     */
    @Override
    public void clickAdvertise(AdvertiseResponseDTO beanData, int sourceType) {
        if (beanData != null) {
            AdvertiseOperateManager.getInstance().clickAdvertise(context, beanData, sourceType, authorId);
        }
    }

    /**
     * 加载广告
     */
    public void startLoadAdvertise(int sourceType, int screenType) {
        // This two-int overload differs from the parent's startLoadAdvertise(int, IAdListener): it
        // passes a screen type instead of a listener.
        AdvertiseLoadManager.loadAdvertise(context, sourceType, screenType);
    }

    @Override
    public void listenAdsInscreen(int screenType) {
        // Requests page type 2 at once, without the on-screen check that the parent's no-argument
        // listenAdsInscreen makes.
        startLoadAdvertise(2, screenType);
    }
}
