/*
 * Carries the parameters for loading one ad: an ad slot id, an ad type, an optional scene id, a
 * size, a parent container and a platform. Instances come from creat, which returns a Builder
 * seeded with the two required values. The optional values are set by chained calls, and build
 * copies all of them into a new LoadAdBean. The bean has no setters, so its values are fixed once
 * it is built.
 */
package com.norradex.publicAdvertisementInterface.bean;

import android.view.ViewGroup;

/**
 * 加载对象的数据bean
 */

public class LoadAdBean {

    /**
     * 广告类型
     * INTERSTITIAL = 1;//插屏
     *         FULLSCREENVOD =2;//全屏视频
     *         REWARDVOD =3;//激励广告
     *         INFO_FLOW =4;//信息流
     */
    private AdTypeEnum mAdTypeEnum;

    /**
     * 场景id
     */
    private String sceneId;

    /**
     * 广告位id
     */
    private String ad;

    /**
     * 广告宽度
     */
    private int width;

    /**
     * 广告高度
     */
    private int height;

    /**
     * 父容器
     */
    private ViewGroup viewContainer;

    /**
     * 加载平台
     */
    private AdAllPlatformEnum adAllPlatform;


    /**
     * Private, so apart from the empty public constructor, only Builder.build creates populated
     * instances.
     */
    private LoadAdBean(String sceneId, String ad, int width, int height,
                       ViewGroup viewContainer, AdAllPlatformEnum adAllPlatform, AdTypeEnum adTypeEnum) {
        this.sceneId = sceneId;
        this.ad = ad;
        this.width = width;
        this.height = height;
        this.viewContainer = viewContainer;
        this.adAllPlatform = adAllPlatform;
        this.mAdTypeEnum = adTypeEnum;
    }


    /**
     * Leaves every field null or 0, so getAd() and getAdTypeEnum() return null on such an
     * instance.
     */
    public LoadAdBean() {

    }

    /**
     * Example: creat("slot", AdTypeEnum.REWARDVOD).setWidth(300).build() yields width 300, height
     * 0, a null scene id and container, and getAdTypeEnum().getIndex() of 3.
     */
    public static Builder creat(String ad, AdTypeEnum adTypeEnum) {
        return new Builder(ad, adTypeEnum);
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getAd() {
        return ad;
    }

    public AdTypeEnum getAdTypeEnum() {
        return mAdTypeEnum;
    }

    public AdAllPlatformEnum getAdAllPlatform() {
        return adAllPlatform;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ViewGroup getViewContainer() {
        return viewContainer;
    }

    /**
     * Each constant carries a description and an index. The indexes 1 to 4 follow declaration
     * order, so ordinal() + 1 equals getIndex() for every constant.
     */
    public enum AdTypeEnum {
        INTERSTITIAL("插屏", 1),
        FULLSCREENVOD("全屏视频广告", 2),
        REWARDVOD("激励广告", 3),
        INFO_FLOW("信息流广告", 4);

        private String desc;
        private int index;

        AdTypeEnum(String desc, int index) {
            this.desc = desc;
            this.index = index;
        }

        public String getDesc() {
            return desc;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Plain constants with no attached data. The builder leaves the platform null when
     * setAdAllPlatform is not called.
     */
    public enum AdAllPlatformEnum {
        AD_MOBILE,
        AD_SHU_YIN,
        AD_KUAI_YOU,
        AD_BEI_ZI
    }

    public static class Builder {
        private String sceneId;

        private String ad;

        /**
         * 广告类型
         */
        private AdTypeEnum mAdTypeEnum;

        /**
         * 广告宽度
         */
        private int width;

        /**
         * 广告高度
         */
        private int height;

        /**
         * 父容器
         */
        private ViewGroup viewContainer;

        /**
         * 加载平台
         */
        private AdAllPlatformEnum adAllPlatform;

        /**
         * ad and adTypeEnum are taken as given, null included. The builder has no setters for
         * them, so they cannot be changed afterwards.
         */
        public Builder(String ad, AdTypeEnum adTypeEnum) {
            this.ad = ad;
            mAdTypeEnum = adTypeEnum;
        }

        public Builder setSceneId(String sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setViewContainer(ViewGroup viewContainer) {
            this.viewContainer = viewContainer;
            return this;
        }

        public Builder setAdAllPlatform(AdAllPlatformEnum adAllPlatform) {
            this.adAllPlatform = adAllPlatform;
            return this;
        }

        /**
         * Each call creates a new LoadAdBean from the builder's current values. One builder can
         * therefore produce several beans, and later setter calls do not alter beans already
         * built.
         */
        public LoadAdBean build() {
            return new LoadAdBean(sceneId, ad, width, height, viewContainer, adAllPlatform, mAdTypeEnum);
        }
    }
}
