/*
 * Shows the member communication messages as a vertical list, backed by a presenter that is built
 * with this activity as its view. onCreate binds the views, creates the presenter, sets up the
 * adapter over mDatas, starts the first load and registers for refresh events; onDestroy
 * unregisters them. refreshData and setNetState are the view methods the presenter is given: they
 * either swap the list contents or show the state placeholder instead. Tapping a row opens the
 * detail screen for that row's ship id.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.CommunicateMemberListAdapter;
import com.jh.intelligentcommunicate.interfaces.IMsgCommunicateMemberView;
import com.jh.intelligentcommunicate.message.MessageMemberDTO;
import com.jh.intelligentcommunicate.model.OnCommunicateMemberRefreshEvent;
import com.jh.intelligentcommunicate.presenter.CommunicateMemberListPresenter;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.IMessageNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 成员沟通消息列表页面
 */
public class MsgCommunicateMemberListActivity extends JHFragmentActivity implements IMsgCommunicateMemberView, CommunicateMemberListAdapter.OnItemClickListener {

    private TextView titleBar;
    private RecyclerView rvNotityContent;
    private CommunicateMemberListAdapter mNotityContentAdapter;
    /**
     * Backing list for the adapter; refreshData refills it in place and onItemClick indexes into
     * it by adapter position.
     */
    private List<MessageMemberDTO> mDatas;
    private PbStateView placeHoder;
    private CommunicateMemberListPresenter mNotityPresenter;
    private TitleBar jhTopTitle;

    /**
     * Starts the screen without the "flag" extra, so initData does not clear the unread count when
     * launched this way.
     */
    public static void toStartActivity(Context context) {
        Intent intent = new Intent(context, MsgCommunicateMemberListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_warning_notity);
        jhTopTitle = (TitleBar) findViewById(R.id.title);
        rvNotityContent = (RecyclerView) findViewById(R.id.rv_notity_content);
        placeHoder = (PbStateView) findViewById(R.id.stateview);
        mNotityPresenter = new CommunicateMemberListPresenter(this, this);
        // The adapter and mDatas are set up before initData so they already exist when
        // getDataBaseData can hand results back through refreshData.
        initAdapter();
        initListener();
        initData();
        EventControler.getDefault().register(this);
    }

    /**
     * Reloads from the presenter on each OnCommunicateMemberRefreshEvent; the null checks guard
     * against the event arriving before the adapter and presenter exist.
     */
    public void onEventMainThread(OnCommunicateMemberRefreshEvent event) {
        LogUtil.println("OnCommunicateRefreshEvent-----");
        if (mNotityContentAdapter != null && mNotityPresenter != null) {
            mNotityPresenter.getDataBaseData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    private void initListener() {
    }

    private void initData() {
        jhTopTitle.setTitle(getString(R.string.communicate_notity_content));
        jhTopTitle.setOnViewClick(new TitleBar.OnViewClickListener() {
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
        mNotityPresenter.getDataBaseData();
        // Only a "flag" of messageNotify, in any letter case, clears the unread count kept under
        // the msg_communicate_member_id key; a missing flag skips it.
        String flag = getIntent().getStringExtra("flag");
        if (flag != null && flag.equalsIgnoreCase("messageNotify")) {
            IMessageCenterInterface tempImpl = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
            if (tempImpl != null) {
                tempImpl.ClearUnReadNum(this, "msg_communicate_member_id");
            }
        }

        // Cancels pending message notifications when the MessageRemind component supplies an
        // IMessageNotify; with no implementation nothing is cancelled.
        IMessageNotify messageNotify = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
        if (messageNotify != null) {
            messageNotify.cancelNotify();
        }
    }

    private void initAdapter() {
        mDatas = new ArrayList<>();
        mNotityContentAdapter = new CommunicateMemberListAdapter(this, mDatas, this);
        rvNotityContent.setLayoutManager(new LinearLayoutManager(this));
        rvNotityContent.setAdapter(mNotityContentAdapter);
    }

    @Override
    public void refreshData(List<MessageMemberDTO> result) {

        // A null or empty result leaves the list empty rather than keeping old rows, and the
        // adapter is notified either way.
        mDatas.clear();
        if (result != null && result.size() > 0) {
            mDatas.addAll(result);
        }
        mNotityContentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNetState(boolean isShow, boolean isNoNet) {

        // isShow swaps the list for the placeholder and isNoNet picks the no-network display; with
        // isShow false the list is shown again and the placeholder hidden.
        if (isShow) {
            rvNotityContent.setVisibility(View.GONE);
            placeHoder.setVisibility(View.VISIBLE);
            if (isNoNet) {
                placeHoder.setNoNetWorkShow(true);
            } else {
                placeHoder.setNoDataShow(false);
            }
        } else {
            rvNotityContent.setVisibility(View.VISIBLE);
            placeHoder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into mDatas; the clicked row's ship id is passed to the
        // detail screen.
        String comeFrom = mDatas.get(position).getShipId();
        IntelligentMemberMsgDetailActivity.startActivity(this, comeFrom);
    }

    private Class<?> getMainActivity() {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("com.jh.placerTemplate.activity.MainActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clazz;
    }
}
