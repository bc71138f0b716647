/*
 * Forwards start-page advertising calls to an advertisement module that is found only at run time,
 * so this code runs whether or not that module is present. Service calls look up IBrowseAdvertise,
 * IGetAdvertisementView or ISubmitAdvertise in the ImplerControl registry under the
 * "advertisement" component, or load a concrete class by name with Class.forName. When nothing is
 * found, they print a message and either do nothing or return null or the caller's default. View
 * calls take a RelativeLayout, cast it to IAdvertisementView and forward to it. A layout without
 * that interface therefore throws ClassCastException, and a null one throws NullPointerException.
 */
package com.jh.startpage.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jh.component.getImpl.ImplerControl;
import com.norradex.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.interfaces.AdvertiseClick;
import com.norradex.publicAdvertisementInterface.interfaces.AdvertiseShow;
import com.norradex.publicAdvertisementInterface.interfaces.IAdvertisementView;
import com.norradex.publicAdvertisementInterface.interfaces.IBrowseAdvertise;
import com.norradex.publicAdvertisementInterface.interfaces.IGetAdvertisementView;
import com.norradex.publicAdvertisementInterface.interfaces.ISubmitAdvertise;

import java.util.List;

public class AdvertisementReflection {

    /**
     * Records a browse of one advertisement for the given channel through the registry's
     * IBrowseAdvertise; without a registered implementation, the browse is dropped after a console
     * line.
     */
    public static void executeGetInstanceAndBrowseAdvertise(Context context,
                                                            AdvertiseResponseDTO advtiseData, int userChannelId) {
        IBrowseAdvertise iBrowseAdvertise = (IBrowseAdvertise) ImplerControl
                .getInstance().getImpl("advertisement", "IBrowseAdvertise",
                        null);
        if (iBrowseAdvertise != null) {
            iBrowseAdvertise.browseAdvertise(context, advtiseData,
                    userChannelId);
        } else {
            System.out
                    .println("--AdvertisementReflection.java executeGetInstanceAndBrowseAdvertise error");
        }
    }

    public static void executeSetAdvertiseShow(RelativeLayout instance,
                                               AdvertiseShow advertiseShow, int _murl) {
        ((IAdvertisementView) instance).setAdvertiseShow(advertiseShow, _murl);
    }

    public static void executeSetAdvertiseClick(RelativeLayout instance,
                                                AdvertiseClick advertiseClick) {
        ((IAdvertisementView) instance).setAdvertiseClick(advertiseClick);
    }

    /**
     * The wildcard list is cast to a raw List so that any element type compiles; the view's own
     * handling decides what the elements must be.
     */
    public static void executeFillDataByContentPage(RelativeLayout instance,
                                                    List<?> advertiseResponseDTOs) {
        ((IAdvertisementView) instance)
                .FillDataByContentPage((List) advertiseResponseDTOs);
    }

    public static void executeListenAdsInscreen(RelativeLayout instance,
                                                int id) {
        ((IAdvertisementView) instance).listenAdsInscreen(id);
    }

    public static void executeClickAdvertise(RelativeLayout instance,
                                             AdvertiseResponseDTO adsData, int id) {
        ((IAdvertisementView) instance).clickAdvertise(adsData, id);
    }

    /**
     * Overload taking a Context instead of a view: reports the click for the current channel
     * through the registry's IBrowseAdvertise, using the same lookup and fallback as
     * executeGetInstanceAndBrowseAdvertise.
     */
    public static void executeClickAdvertise(Context context,
                                             AdvertiseResponseDTO adsData, int mCurrentChannelId) {
        IBrowseAdvertise iBrowseAdvertise = (IBrowseAdvertise) ImplerControl
                .getInstance().getImpl("advertisement", "IBrowseAdvertise",
                        null);
        if (iBrowseAdvertise != null) {
            iBrowseAdvertise.clickAdvertise(context, adsData,
                    mCurrentChannelId);
        } else {
            System.out
                    .println("--AdvertisementReflection.java executeClickAdvertise error");
        }
    }


    /**
     * Forwards the flag to the view's two-argument clickAdvertise with a fixed first argument of
     * 0.
     */
    public static void executeClickAdvertise(RelativeLayout instance,
                                             boolean b) {
        ((IAdvertisementView) instance).clickAdvertise(0, b);
    }

    public static void executeSetAuthorId(RelativeLayout instance,
                                          String authourId) {
        ((IAdvertisementView) instance).setAuthorId(authourId);
    }

    public static void executeBrowseAdvertise(RelativeLayout instance, int id) {
        ((IAdvertisementView) instance).browseAdvertise(id);
    }

    /**
     * Same shape as executeClickAdvertise(RelativeLayout, boolean), but calls clickAdvertise2 with
     * the fixed first argument 91.
     */
    public static void executeClickAdvertise2(RelativeLayout instance,
                                              boolean b) {
        ((IAdvertisementView) instance).clickAdvertise2(91, b);
    }

    /**
     * Loads com.jh.advertisement.GetAdvertisementView directly instead of through the registry.
     * The passed-in instance is replaced when that class loads and is kept otherwise, so if
     * loading fails, the caller's own layout is still returned and resized.
     */
    public static RelativeLayout executeStartLoadAdvertiseAndSetAdvertiseShow(
            Context context, RelativeLayout instance,
            AdvertiseShow advertiseShow, View.OnClickListener OnClickListener
    ) {

        IGetAdvertisementView getAdvertisementView = null;
        try {
            // newInstance needs a public no-argument constructor; any failure, including a missing
            // class or a failed cast, lands in the catch and leaves the reference null.
            getAdvertisementView = (IGetAdvertisementView) Class.forName("com.jh.advertisement.GetAdvertisementView").newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getAdvertisementView != null) {
            instance = (RelativeLayout) getAdvertisementView.getAdsViewForIndieApp(context);
        } else {
            System.out
                    .println("--AdvertisementReflection.java executeStartLoadAdvertiseAndSetAdvertiseShow error");
        }
        // Null here means neither the module nor the caller supplied a view; returning early skips
        // the layout change below.
        if (instance == null) {
            System.out.println("--AdvertisementReflection.java " + "advertiseView==null");
            return null;
        } else {
            // 填充满全屏
            android.view.ViewGroup.LayoutParams params = instance
                    .getLayoutParams();
            // Both dimensions are set on the view's existing LayoutParams, which are then
            // reassigned through setLayoutParams so that the view requests a new layout pass.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            instance.setLayoutParams(params);
        }
        return instance;
    }

    public static void executeFillDataByFirstPage(RelativeLayout instance,
                                                  AdvertiseResponseDTO advertiseResponseDTO, String columnId) {
        ((IAdvertisementView) instance).FillDataByFirstPage(
                advertiseResponseDTO, columnId);
    }

    /**
     * 新建指定的广告视图的实例
     */
    public static RelativeLayout newInstanceAdsViewForIndieApp(
            RelativeLayout defaultValue, Context context) {
        // Uses the registry instead of Class.forName, unlike
        // executeStartLoadAdvertiseAndSetAdvertiseShow; on failure, defaultValue is returned as
        // given, which may itself be null.
        IGetAdvertisementView getAdvertisementView = (IGetAdvertisementView) ImplerControl
                .getInstance().getImpl("advertisement",
                        "IGetAdvertisementView", null);
        if (getAdvertisementView != null) {
            defaultValue = (RelativeLayout) getAdvertisementView
                    .getAdsViewForIndieApp(context);
        } else {
            System.out
                    .println("--AdvertisementReflection.java newInstanceAdsViewForIndieApp error");
        }
        return defaultValue;
    }

    public static void submitAdvertise(final Context context,
                                       final List<AdsSubmitRequestDTO> adsSubmit) {
        // Hands the whole list to the module in one call; when no ISubmitAdvertise is registered,
        // the list is dropped after a console line.
        ISubmitAdvertise sumbitAdvertise = (ISubmitAdvertise) ImplerControl
                .getInstance().getImpl("advertisement", "ISubmitAdvertise",
                        null);
        if (sumbitAdvertise != null) {
            sumbitAdvertise.submitAdvertise(context, adsSubmit);
        } else {
            System.out
                    .println("--AdvertisementReflection.java submitAdvertise error");
        }
    }

    /**
     * Reports whether com.jh.advertisement.SubmitAdvertiseImpl can be loaded and instantiated;
     * each successful call creates a new instance and then discards it.
     */
    public static boolean hasAdvertisement() {
        ISubmitAdvertise sumbitAdvertise = null;
        boolean hasAdvertisement = false;
        try {
            sumbitAdvertise = (ISubmitAdvertise) Class.forName("com.jh.advertisement.SubmitAdvertiseImpl").newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sumbitAdvertise != null) {
            hasAdvertisement = true;
        }
        return hasAdvertisement;
    }

    /**
     * Performs the same load as hasAdvertisement but returns the new instance, or null on any
     * failure; like hasAdvertisement, it bypasses the ImplerControl registry that submitAdvertise
     * uses.
     */
    public static ISubmitAdvertise getAdvertisement() {
        ISubmitAdvertise sumbitAdvertise = null;
        try {
            sumbitAdvertise = (ISubmitAdvertise) Class.forName("com.jh.advertisement.SubmitAdvertiseImpl").newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sumbitAdvertise;
    }
}
