package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.MemberMsgInfoBean;
import com.jh.intelligentcommunicate.interfaces.IIntelligentMemberMsgDetailView;
import com.jh.intelligentcommunicate.utils.TitleBarUtils;
import com.jh.intelligentcommunicate.presenter.IntelligentMemberMsgDetailPresenter;
import com.jh.jhtool.toast.JHToastUtils;

/**
 * 智能沟通-会员消息详情: one message to the members (title, time, receivers, content), loaded by
 * its id.
 */
public class IntelligentMemberMsgDetailActivity extends JHFragmentActivity implements IIntelligentMemberMsgDetailView {
    private TextView title, time, receiveNum, content;

    /**
     * shipId is the message id, stored under the extra that onCreate reads.
     */
    public static void startActivity(Context context, String shipId) {
        Intent intent = new Intent(context, IntelligentMemberMsgDetailActivity.class);
        intent.putExtra("shipId", shipId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_member_msg_detail);
        TitleBarUtils.setBackTitle(this, getString(R.string.intelligent_member_msg_detail));
        title = findViewById(R.id.intelligent_tv_title);
        time = findViewById(R.id.intelligent_tv_time);
        receiveNum = findViewById(R.id.intelligent_tv_receive_num);
        content = findViewById(R.id.intelligent_tv_content);
        // The views are found before loading starts, so the result has somewhere to go.
        IntelligentMemberMsgDetailPresenter presenter = new IntelligentMemberMsgDetailPresenter(this);
        // Null when the screen was started without this extra.
        presenter.setShipId(getIntent().getStringExtra("shipId"));
        presenter.GetMemberMsgDetail();
    }

    /**
     * A null result leaves the views empty and shows no error.
     */
    @Override
    public void getMemberDetailResSuccess(MemberMsgInfoBean res) {
        if (res == null) {
            return;
        }
        title.setText(res.getTitle());
        if (res.getSubTime() != null) {
            // Keeps the text before the first dot, dropping fractional seconds, and turns T into a
            // space. Text without a dot is kept whole.
            time.setText(res.getSubTime().split("\\.")[0].replace("T", " "));
        }
        receiveNum.setText("接收对象： " + res.getSendNum() + "人");
        content.setText(res.getContent());
    }

    @Override
    public void getMemberDetailResFail(String status) {
        // The failure text is shown as received.
        JHToastUtils.showShortToast(status);
    }
}
