package com.jh.advertisement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jh.advertisement.view.AdvertisementView;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.pelmedor.commonlib.publicadvertisement.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The advertisement dialog (ISubmitAdvertise.showADDialog): either a list of advertisements, each
 * opened by a tap, or a title with the amount that the user's advertisements earned, which closes
 * by itself after its display time. The close button ends it at any time.
 */
public class ADDialogActivity extends JHBaseSkinFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_dialog);
        TextView titleView = (TextView) findViewById(R.id.tv_ad_dialog_title);
        AdvertisementView adView = (AdvertisementView) findViewById(R.id.ad_dialog_ads);
        findViewById(R.id.tv_ad_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An adList extra selects the list form, and its absence selects the amount form. The cast
        // is unchecked, so elements of another type fail only when used.
        List<AdvertiseResponseDTO> ads = (List<AdvertiseResponseDTO>) getIntent().getSerializableExtra("adList");
        if (ads != null) {
            titleView.setVisibility(View.GONE);
            // Returns here so the amount form's auto-close never starts for the list form.
            adView.FillDataByContentPage(ads);
            return;
        }
        adView.setVisibility(View.GONE);
        // Drops trailing zeros without exponent notation: 5.0 shows as 5, 12.5 as 12.5, 100.0 as
        // 100.
        String count = BigDecimal.valueOf(getIntent().getDoubleExtra("count", 0)).stripTrailingZeros().toPlainString();
        titleView.setText(getIntent().getStringExtra("title") + " +" + count);
        // In seconds. Zero, a negative value or a missing extra keeps the dialog open until the
        // close button.
        int displayTime = getIntent().getIntExtra("displayTime", 0);
        if (displayTime > 0) {
            // Runs on the main thread after displayTime seconds: 3 gives 3000 ms.
            titleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, displayTime * 1000L);
        }
    }

    public static void startActivity(Context context, List<AdvertiseResponseDTO> list) {
        Intent intent = new Intent(context, ADDialogActivity.class);
        // The list must be Serializable at run time, such as an ArrayList, or this cast throws
        // ClassCastException.
        intent.putExtra("adList", (Serializable) list);
        context.startActivity(intent);
    }

    /**
     * Opens the amount form. No adList extra is put in, so onCreate shows the title, the count and
     * the timer.
     */
    public static void startActivity(Context context, int type, double count, int displayTime, String title) {
        Intent intent = new Intent(context, ADDialogActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("displayTime", displayTime);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
