package com.jh.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.advertisement.activity.ADDialogActivity;
import com.jh.advertisement.activity.AdPageActivity;
import com.jh.advertisement.activity.SplashHotActivity;
import com.jh.advertisement.util.AdCacheUtils;
import com.jh.advertisement.view.PositiveEnergyCloseInquiryDialog;
import com.jh.component.Configuration;
import com.jh.component.getImpl.ImplerControl;
import com.jh.gongchengnew.R;
import com.jh.testing.ScreenTest;
import com.jh.util.GsonUtil;
import com.norradex.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.interfaces.ISubmitAdvertise;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The advertisement component as the app reaches it (assets/components.xml): its start-up, its
 * ISubmitAdvertise, the ad page, the ad dialog, the splash shown on coming back, the close
 * inquiry; the ad server runs on this machine and the ad networks serve no ad.
 */
public class AdScreensTest extends ScreenTest {


    private static ISubmitAdvertise component() {
        return (ISubmitAdvertise) ImplerControl.getInstance().getImpl("advertisement", "ISubmitAdvertise", null);
    }

    private static List<AdvertiseResponseDTO> ads(String json) {
        return new ArrayList<>(Arrays.asList(GsonUtil.parseMessage(json, AdvertiseResponseDTO[].class)));
    }

    @Test
    public void startUpFollowsTheScreenOnTop() {
        Configuration configuration = Configuration.getInstance(RuntimeEnvironment.getApplication());
        configuration.initEachComponentObj(RuntimeEnvironment.getApplication());
        configuration.initEachCompont(RuntimeEnvironment.getApplication(), configuration.getComponentByName("advertisement"));
        ShadowLooper.idleMainLooper();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertSame(screen, AdvertisementApp.getAdvertisementApp().getNowTopContext());
    }

    @Test
    public void submittedAdsShareTheWorkerThreads() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        long before = workers();
        for (int i = 0; i < 8; i++) {
            component().submitAdvertise(screen, Arrays.asList(new AdsSubmitRequestDTO("d1", "a1", "app", 1, "u1", false, "1", 1)));
        }
        assertTrue(workers() - before <= 5);
    }

    private static long workers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("JHTask")).count();
    }

    @Test
    public void adPageShowsTheAdsAndClosesAfterItsTime() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdPageActivity.openAdPageActivity(screen, "store1", "3-110000", ads(
                "[{\"ADId\":\"a1\",\"DisplayDuration\":3,\"AdPageTitleTwo\":\"公益广告\",\"AdPageTitleThree\":\"关爱健康\"},{\"ADId\":\"a2\"}]"));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        AdPageActivity page = Robolectric.buildActivity(AdPageActivity.class, opened).setup().get();
        TextView close = page.findViewById(R.id.tv_close_time);
        assertEquals("公益广告", ((TextView) page.findViewById(R.id.tv_company)).getText().toString());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_ad)).getAdapter().getItemCount());
        assertEquals("3秒后可关闭", close.getText().toString());
        assertFalse(close.isEnabled());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void adDialogListsTheAdsItIsGiven() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        component().showADDialog(screen, ads(
                "[{\"Content\":\"节水小贴士\",\"Name\":\"水务局\",\"IsPublicAd\":true},{\"Content\":\"\"},{\"Content\":\"新店开业\",\"Name\":\"第一门店\"}]"));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        ADDialogActivity dialog = Robolectric.buildActivity(ADDialogActivity.class, opened).setup().get();
        ViewGroup items = dialog.findViewById(R.id.adsitem_container_ll);
        assertEquals(2, items.getChildCount());
        String first = texts(items.getChildAt(0));
        assertTrue(first, first.contains("节水小贴士") && first.contains("水务局") && first.contains("公益"));
        assertTrue(texts(items.getChildAt(1)).contains("广告"));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_ad_dialog_title).getVisibility());
    }

    @Test
    public void adDialogShowsTheEarnedAmountForItsTime() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        component().showADDialog(screen, 1, 0.50, 2, "看广告得金币");
        Intent opened = shadowOf(screen).getNextStartedActivity();
        ADDialogActivity dialog = Robolectric.buildActivity(ADDialogActivity.class, opened).setup().get();
        assertEquals("看广告得金币 +0.5", ((TextView) dialog.findViewById(R.id.tv_ad_dialog_title)).getText().toString());
        assertFalse(dialog.isFinishing());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void splashOnComingBackOpensOnlyWithACachedAdAndGoesOnWithoutOne() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdCacheUtils cache = AdCacheUtils.Companion.getInstance(screen, screen.getFilesDir().getAbsolutePath() + "/positive_energy_ad_sdk_file", "positive_energy_ad_id");
        cache.putString("positive_energy_key", "{}");
        SplashHotActivity.openSplashHotActivity(screen);
        assertNull(shadowOf(screen).getNextStartedActivity());

        cache.putString("positive_energy_key", "{\"PlatformType\":1,\"ChannelMerchant\":3}");
        SplashHotActivity.openSplashHotActivity(screen);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashHotActivity.class.getName(), opened.getComponent().getClassName());
        SplashHotActivity splash = Robolectric.buildActivity(SplashHotActivity.class, opened).setup().get();
        await(splash::isFinishing);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void feedAdOfANetworkThatServesNoneHidesItsPlace() throws Exception {
        server.answer("/adm/api/AdComponent/GetPelmedorEnergyAds", "{\"Data\":[{\"ADId\":\"a1\",\"ChannelMerchant\":1}]}");
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout place = new FrameLayout(screen);
        component().showPositiveEnergyAdMobile(screen, 7, place, 300, 200);
        await(() -> place.getVisibility() == View.GONE);
        assertTrue(server.body("/adm/api/AdComponent/GetPelmedorEnergyAds").contains("\"ProductType\":7"));
        assertEquals(View.GONE, place.getVisibility());
    }

    @Test
    public void loopViewShowsTheAppsOwnAdsAndRecordsTheFirstAsSeen() throws Exception {
        server.answer("/adm/api/AdComponent/GetPelmedorEnergyAds", "{\"Data\":[{\"ADId\":\"a1\",\"ImageUrl\":\"\"},{\"ADId\":\"a2\",\"ImageUrl\":\"\"}]}");
        server.answer("/adm/api/AdComponent/EnergyADCost", "{\"Ret\":true}");
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<View> handed = new ArrayList<>();
        component().showPositiveEnergyLoopView(screen, "store1", 5, 300, handed::add);
        await(() -> !handed.isEmpty() && server.body("/adm/api/AdComponent/EnergyADCost") != null);
        View loop = handed.get(0);
        assertNotNull(loop);
        assertEquals(2, ((ViewGroup) loop.findViewById(R.id.ll_add_point)).getChildCount());
        assertTrue(server.body("/adm/api/AdComponent/GetPelmedorEnergyAds").contains("\"StoreId\":\"store1\""));
        String seen = server.body("/adm/api/AdComponent/EnergyADCost");
        assertTrue(seen, seen.contains("\"ADId\":\"a1\"") && seen.contains("\"VisitType\":1"));
    }

    @Test
    public void loadingCancelledOnAClosedScreenIsNotReusedOnTheNext() throws Exception {
        server.answer("/adm/api/AdComponent/GetPelmedorEnergyAds", "{\"Data\":[]}");
        List<Integer> closed = new ArrayList<>();
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        component().showPositiveEnergyAllDialog(7, "store1", "", first.get(), closed::add);
        ShadowDialog.getLatestDialog().cancel();
        await(() -> !closed.isEmpty());
        first.pause().stop().destroy();
        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        component().showPositiveEnergyAllDialog(7, "store1", "", second, closed::add);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertSame(second, ((ContextWrapper) loading.getContext()).getBaseContext());
        assertTrue(loading.isShowing());
    }

    @Test
    public void closeInquiryShowsTheSponsorsAndGivingUpClosesTheScreen() throws Exception {
        server.answer("/adm/api/AdComponent/ADAwardRank", "{\"Enterprise\":\"第一门店\",\"Sponsor\":\"赞助\",\"Abandon\":\"放弃\",\"Continue\":\"继续\",\"AwardInfoList\":[\"张三 得到 1 元\",\"李四 得到 2 元\"]}");
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> closed = new ArrayList<>();
        new PositiveEnergyCloseInquiryDialog(screen, null).show(closed::add);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("第一门店", ((TextView) dialog.findViewById(R.id.tv_name1)).getText().toString());
        RecyclerView.Adapter names = ((RecyclerView) dialog.findViewById(R.id.swrv_name)).getAdapter();
        RecyclerView.ViewHolder row = names.createViewHolder((ViewGroup) dialog.findViewById(R.id.swrv_name), 0);
        names.bindViewHolder(row, 2);
        assertEquals("张三 得到 1 元\n", texts(row.itemView));
        dialog.findViewById(R.id.tv_give_up).performClick();
        assertEquals(Arrays.asList(1), closed);
    }
}
