package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.utils.TitleBarUtils;
import com.jh.intelligentcommunicate.adapter.CommunicateListGridAdpater;
import com.jh.intelligentcommunicate.database.CommunicateMesOperate;
import com.jh.intelligentcommunicate.interfaces.IMsgCommunicateList;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.intelligentcommunicate.model.OnCommunicateRefreshEvent;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.Collections;
import java.util.List;

/**
 * 智慧通知: the notices that reached this user (kept on the device by the message handler),
 * newest first, each with its attachments; an attachment opens in the video or the file (and
 * picture) preview.
 */
public class MsgCommunicateListActivity extends JHFragmentActivity implements IMsgCommunicateList {
    private MessageAdapter adapter;
    private RecyclerView recyclerView;
    private PbStateView stateView;

    public static void StartCommunicateListActivity(Context context) {
        Intent intent = new Intent(context, MsgCommunicateListActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_communicate_list);
        TitleBarUtils.setBackTitle(this, "智慧通知");
        stateView = findViewById(R.id.stateview);
        recyclerView = findViewById(R.id.rv_notity_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        recyclerView.setAdapter(adapter);
        loadMessages();
        // Only an opening marked "messageNotify" (in any letter case) clears the unread count for
        // this list. When the message center component is absent, nothing is cleared.
        if ("messageNotify".equalsIgnoreCase(getIntent().getStringExtra("flag"))) {
            IMessageCenterInterface messageCenter = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
            if (messageCenter != null) {
                messageCenter.ClearUnReadNum(this, "msg_communicate_id");
            }
        }
        // Registered after the first load. Every OnCommunicateRefreshEvent until onDestroy reloads
        // from the device store.
        EventControler.getDefault().register(this);
    }

    private void loadMessages() {
        List<MessageDTO> messages = CommunicateMesOperate.getInstance(AppSystem.getInstance().getContext()).getMsgAllDTO();
        // The list is reversed in place to give the newest-first order this screen shows.
        Collections.reverse(messages);
        adapter.setNewData(messages);
        stateView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
        if (messages.isEmpty()) {
            stateView.setNoDataShow(false);
        }
    }

    /**
     * Called on the main thread by the event bus. It rebuilds the whole list from the store rather
     * than adding one message.
     */
    public void onEventMainThread(OnCommunicateRefreshEvent event) {
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onitemClick(String attachName, String attachType, String attachLink, String releaseId) {
        // An attachment without a link opens nothing.
        if (TextUtils.isEmpty(attachLink)) {
            return;
        }
        // Type "3" plays in the video preview. Every other type, null included, goes to the file
        // preview under "filePath".
        if ("3".equals(attachType)) {
            VideoPreviewWebActivity.startActivity(this, attachLink);
        } else {
            Intent intent = new Intent(this, FilePreviewWebActivity.class);
            intent.putExtra("filePath", attachLink);
            startActivity(intent);
        }
    }

    private class MessageAdapter extends BaseQuickAdapter<MessageDTO, BaseViewHolder> {
        MessageAdapter() {
            super(R.layout.item_msg_communicate_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageDTO item) {
            // The role name is shown when present, otherwise the nick name.
            helper.setText(R.id.tv_communicate_name, TextUtils.isEmpty(item.getRoleName()) ? item.getNickName() : item.getRoleName())
                    .setText(R.id.tv_communicate_time, item.getSubDate())
                    .setText(R.id.tv_communicate_title, item.getTitle())
                    .setText(R.id.tv_communicate_content, item.getContent());
            RecyclerView attachments = helper.getView(R.id.rcy_communicate_attach);
            // A new grid per bind keeps a recycled row from showing the previous message's
            // attachments. Clicks on them come back to this activity's onitemClick.
            CommunicateListGridAdpater grid = new CommunicateListGridAdpater(mContext, 0, MsgCommunicateListActivity.this);
            grid.setReleaseId(item.getReleaseId());
            attachments.setLayoutManager(new GridLayoutManager(mContext, 4));
            attachments.setAdapter(grid);
            grid.refreshData(item.getAttachList());
            // The grid is hidden when the list is null or empty; refreshData above is still given
            // that list.
            attachments.setVisibility(item.getAttachList() == null || item.getAttachList().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
