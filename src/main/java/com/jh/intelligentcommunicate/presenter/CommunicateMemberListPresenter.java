/*
 * Reads member messages from the local database and pushes them to the view. The database helper
 * is obtained once in the constructor. Each getDataBaseData call rereads the full list.
 */
package com.jh.intelligentcommunicate.presenter;

import android.content.Context;
import android.os.Handler;

import com.jh.intelligentcommunicate.database.CommunicateMemberMesOperate;
import com.jh.intelligentcommunicate.interfaces.IMsgCommunicateMemberView;
import com.jh.intelligentcommunicate.message.MessageMemberDTO;

import java.util.List;

public class CommunicateMemberListPresenter {

    private IMsgCommunicateMemberView mNotityView;
    private Context mContext;
    private List<MessageMemberDTO> list;
    private CommunicateMemberMesOperate mMemberMesOperate;

    public CommunicateMemberListPresenter(Context context, IMsgCommunicateMemberView iMsgNotifyView) {
        super();
        this.mContext = context;
        this.mNotityView = iMsgNotifyView;
        mMemberMesOperate = CommunicateMemberMesOperate.getInstance(mContext);
        // The no-argument Handler binds to the current thread's Looper, so this constructor must
        // run on a thread that has one.
        new Handler().sendEmptyMessage(1);
    }

    public void getDataBaseData() {
        list = mMemberMesOperate.getMsgAllDTO();
        // A non-empty list clears the empty state and refreshes the view. A null or empty list
        // only switches the empty state on, so refreshData is not called.
        if (list != null && list.size() > 0) {
            mNotityView.setNetState(false, false);
            mNotityView.refreshData(list);
        } else {
            mNotityView.setNetState(true, false);
        }
    }

    public void goToExamp(Context context, String qulificationId, String name) {

    }

}
