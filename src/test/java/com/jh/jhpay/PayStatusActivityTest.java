package com.jh.jhpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.jh.common.application.PublicApplication;
import com.jh.jhpay.ui.activitys.PayStatusActivity;
import com.pelmedor.commonlib.paymentcomponent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pay status screen: a payment that was not made shows as failed, and retry without an order link closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class PayStatusActivityTest {
    @Test
    public void anUnpaidOrderShowsFailedAndRetryWithoutOrderLinkCloses() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened for order "order-1" with empty link arguments; the screen is expected to show the
        // payment as failed.
        PayStatusActivity.openPayStatusActivity(page, "10", "", "", 3, "order-1", "", "", -1);
        PayStatusActivity screen = Robolectric.buildActivity(PayStatusActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();

        assertEquals("支付失败", ((TextView) screen.findViewById(R.id.tv_pay_statue)).getText().toString());
        assertEquals("回首页", ((TextView) screen.findViewById(R.id.tv_text_1)).getText().toString());
        TextView retry = screen.findViewById(R.id.tv_text_2);
        assertEquals("重新支付", retry.getText().toString());
        // With no order link, retry only closes the status screen and opens nothing.
        retry.performClick();
        assertTrue(screen.isFinishing());
    }
}
