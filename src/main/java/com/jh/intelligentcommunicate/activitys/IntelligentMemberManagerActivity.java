/*
 * Shows the current store's member-card dashboard: four totals and a card preview with the store
 * logo and a blurred background. onCreate binds views and creates the presenter, then fillData
 * asks for value-card data. The result arrives in getValueCardManageSuccess, which fills the
 * counters and chooses the card background. Two buttons open the add-member screen and the member
 * message list. The failure callbacks leave the views as they were laid out.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.GetMemberStatRes;
import com.jh.intelligentcommunicate.dto.result.GetValueCardManageRes;
import com.jh.intelligentcommunicate.interfaces.IIntelligentMemberManagerView;
import com.jh.intelligentcommunicate.presenter.IntelligentMemberManagerPresenter;
import com.jh.intelligentcommunicate.utils.BlurBitmapUtil;
import com.jh.intelligentcommunicate.utils.ParamsUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.intelligentcommunicate.views.RoundImageView;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhstyle.view.JHTitleBar;

public class IntelligentMemberManagerActivity extends JHFragmentActivity implements IIntelligentMemberManagerView, View.OnClickListener {
    private JHTitleBar intelligent_title;
    private TextView intelligent_tv_member_total;
    private TextView intelligent_tv_recharge_total;
    private TextView intelligent_tv_raise_total;
    private TextView intelligent_tv_balance_total;
    private ImageView intelligent_img_member_card_logo;
    private RoundImageView intelligent_img_member_card;
    private TextView intelligent_tv_name;
    private TextView intelligent_tv_balance;
    private LinearLayout intelligent_ll_add_member;
    private LinearLayout intelligent_ll_send_msg;
    private IntelligentMemberManagerPresenter presenter;
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_member_manage);
        initView();
        initData();
        initEvent();
        fillData();
    }


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, IntelligentMemberManagerActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        intelligent_title = findViewById(R.id.intelligent_title);
        intelligent_tv_member_total = findViewById(R.id.intelligent_tv_member_total);
        intelligent_tv_recharge_total = findViewById(R.id.intelligent_tv_recharge_total);
        intelligent_tv_raise_total = findViewById(R.id.intelligent_tv_raise_total);
        intelligent_tv_balance_total = findViewById(R.id.intelligent_tv_balance_total);
        intelligent_img_member_card_logo = findViewById(R.id.intelligent_img_member_card_logo);
        intelligent_img_member_card = findViewById(R.id.intelligent_img_member_card);
        intelligent_tv_name = findViewById(R.id.intelligent_tv_name);
        intelligent_tv_balance = findViewById(R.id.intelligent_tv_balance);
        intelligent_ll_add_member = findViewById(R.id.intelligent_ll_add_member);
        intelligent_ll_send_msg = findViewById(R.id.intelligent_ll_send_msg);
    }

    private void initData() {
        intelligent_title.setTitleText("会员管理");
        // The presenter reports back through this activity's IIntelligentMemberManagerView
        // callbacks.
        presenter = new IntelligentMemberManagerPresenter(this);
        dialog = ProgressDialogUtils.getDialog(this, "加载中...");
        // Card title is the store name from ParamsUtils followed by the member-card suffix.
        intelligent_tv_name.setText(ParamsUtils.getStoreName() + "会员卡");

        // The store logo is drawn as a circle, and the same drawable is used as placeholder and
        // error image, so the card always shows a head image.
        JHImageLoader.with(this).url(ParamsUtils.getStoreUrl()).asCircle().scale(1).placeHolder(R.drawable.icon_intelligent_member_manager_card_head_bg).error(R.drawable.icon_intelligent_member_manager_card_head_bg).into(intelligent_img_member_card_logo);
    }

    private void initEvent() {
        intelligent_title.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightClick() {

            }
        });

        intelligent_ll_add_member.setOnClickListener(this);
        intelligent_ll_send_msg.setOnClickListener(this);
    }

    private void fillData() {
        // The request is asynchronous; its data lands in getValueCardManageSuccess or
        // getValueCardManageFail.
        presenter.getValueCardManage();
    }

    @Override
    public void getValueCardManageSuccess(GetValueCardManageRes result) {
        // A null result leaves every view unchanged.
        if (result != null) {
            intelligent_tv_member_total.setText(result.getMemberCount());
            intelligent_tv_recharge_total.setText(result.getTotalRechargeAmount());
            intelligent_tv_balance_total.setText(result.getTotalBalance());
            intelligent_tv_raise_total.setText(result.getLastWeekMemberCount());
            // With no background URL the bundled image is blurred locally with radius 25;
            // otherwise the loader blurs the downloaded image with the same radius and falls back
            // to the bundled image on error, so both paths look alike.
            if (TextUtils.isEmpty(result.getBackgroundImg())) {
                Bitmap bitmap = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.icon_intelligent_member_manager_card_bg)).getBitmap();
                // 默认背景也做高斯模糊，与网络背景保持一致
                bitmap = BlurBitmapUtil.blurBitmap(this, bitmap, 25);
                intelligent_img_member_card.setImageBitmap(bitmap);
            } else {
                JHImageLoader.with(this).url(result.getBackgroundImg()).blur(25).error(R.drawable.icon_intelligent_member_manager_card_bg).into(intelligent_img_member_card);
            }

        }
    }

    @Override
    public void getMemberStatSuccess(GetMemberStatRes result) {
        if (result != null) {
            result.getData();
        }
    }

    @Override
    public void getValueCardManageFail(String msg) {

    }

    @Override
    public void getMemberStatFail(String msg) {

    }

    @Override
    public void onClick(View v) {
        // Each of the two rows opens its own screen; this screen stays on the back stack.
        if (v.getId() == R.id.intelligent_ll_add_member) {//添加会员
            IntelligentAddMemberActivity.startActivity(this);
        } else if (v.getId() == R.id.intelligent_ll_send_msg) {//群发短信
            IntelligentMemberMsgListActivity.startActivity(this);
        }
    }
}
