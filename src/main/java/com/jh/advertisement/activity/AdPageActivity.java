/*
 * Shows a full-screen advertisement page: a background image from the first advertisement, a list
 * of all advertisements below it, and a close label that becomes clickable only after a countdown.
 * openAdPageActivity packs the list and two codes into the Intent. onCreate reads them back, then
 * initView binds the views and initData fills them and starts the countdown. The handler ticks
 * once per second and shares closeTime with initData, until the label becomes an enabled close
 * button that finishes the activity.
 */
package com.jh.advertisement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.advertisement.adapter.AdItemAdapter;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.utils.ViewUtils;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.pelmedor.commonlib.publicadvertisement.R;

import java.io.Serializable;
import java.util.List;

public class AdPageActivity extends JHBaseSkinFragmentActivity {

    private ImageView iv_back;
    private TextView tv_company;
    private TextView tv_tip1;
    private TextView tv_tip2;
    private TextView tv_close_time;
    private RecyclerView rv_ad;

    private AdItemAdapter mAdItemAdapter;
    private List<AdvertiseResponseDTO> adDto;
    private AdvertiseResponseDTO dto;
    private int closeTime;
    private String mAreaCode;
    private String mStoreId;


    /**
     * Each message 0 lowers closeTime by one and schedules itself again a second later; once
     * closeTime is 1 or less it shows the close text and enables the label instead. With a display
     * duration of 3 the label reads 3, then 2, then 1, and is enabled three seconds after
     * initData.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (closeTime > 1) {
                    closeTime--;
                    tv_close_time.setText(closeTime + "秒后可关闭");
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    tv_close_time.setText("关闭");
                    tv_close_time.setEnabled(true);
                }
            } else if (msg.what == 1) {

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ad_page);
        // The extras are read before initView and initData because initData takes its text,
        // duration and image from dto, the first entry of this list.
        adDto = (List<AdvertiseResponseDTO>) getIntent().getSerializableExtra("adDto");
        dto = adDto.get(0);
        mAreaCode = getIntent().getStringExtra("mAreaCode");
        mStoreId = getIntent().getStringExtra("mStoreId");
        initView();
        initData();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_tip1 = (TextView) findViewById(R.id.tv_tip1);
        tv_tip2 = (TextView) findViewById(R.id.tv_tip2);
        tv_close_time = (TextView) findViewById(R.id.tv_close_time);
        rv_ad = (RecyclerView) findViewById(R.id.rv_ad);
        // The label stays disabled during the countdown, so this click can only finish the
        // activity after the handler or initData has enabled it.
        tv_close_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        // Without an advertisement the method returns before the countdown message is sent, so no
        // timer runs.
        if (dto == null) {
            return;
        }
        closeTime = dto.getDisplayDuration();
        if (closeTime > 0) {
            tv_close_time.setText(closeTime + "秒后可关闭");
            tv_close_time.setEnabled(false);
        } else {
            tv_close_time.setText("关闭");
            tv_close_time.setEnabled(true);
        }
        tv_company.setText(dto.getAdPageTitleTwo());
        tv_tip2.setText(dto.getAdPageTitleThree());
        int sWidth = ViewUtils.getScreenWidth(this);
        int sHeight = ViewUtils.getScreenHeight(this);
        ViewGroup.LayoutParams layoutParams = iv_back.getLayoutParams();
        layoutParams.height = sHeight;
        layoutParams.width = sWidth;
        iv_back.setLayoutParams(layoutParams);
        JHImageLoader.with(this)
                .url(dto.getImageUrl())
                .placeHolder(R.drawable.back_ad_default)
                .error(R.drawable.back_ad_default)
                .scale(2)
                .into(iv_back);
        if (mAdItemAdapter == null) {
            // Row sizes scale with screen width: on a 1080-pixel-wide screen the icon is 200, the
            // row height 308 and the divider 327 pixels, after the adapter truncates them to int.
            mAdItemAdapter = new AdItemAdapter(this, adDto, sWidth / 5.4, sWidth / 3.5, sWidth / 3.3);
            rv_ad.setLayoutManager(new LinearLayoutManager(this));
            rv_ad.setAdapter(mAdItemAdapter);
        } else {
            mAdItemAdapter.notifyDataSetChanged();
        }

        // Even when the duration is 0, the first tick still arrives and only applies the enabled
        // close state again.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * @param context
     * @param mStoreId      广告商店ID
     * @param mAreaCode     广告区域Code
     * @param adDto    广告实体类
     */
    public static void openAdPageActivity(Context context, String mStoreId, String mAreaCode, List<AdvertiseResponseDTO> adDto) {
        // The list is cast to Serializable, so callers must pass a serializable List
        // implementation whose elements can be serialized; onCreate reads it back under the same
        // "adDto" key.
        Intent intent = new Intent(context, AdPageActivity.class);
        intent.putExtra("adDto", (Serializable) adDto);
        intent.putExtra("isNetWork", false);
        intent.putExtra("mStoreId", mStoreId);
        intent.putExtra("mAreaCode", mAreaCode);
        context.startActivity(intent);
    }


}
