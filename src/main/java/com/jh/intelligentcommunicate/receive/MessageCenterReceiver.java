/*
 * Connects message-center events to two business groups keyed "storesmartmsg" and
 * "JHMemberMessage". A click opens the list screen for the matching group. A history query builds
 * at most one summary entry per group from the latest message stored in that group's database
 * table. A delete event empties the group's table, and a CommunicateEvent updates the launcher
 * badge count. The group keys are matched case-insensitively for clicks and deletes but exactly,
 * through containsKey and get, for queries. Any change to a key must therefore be made in every
 * method.
 */
package com.jh.intelligentcommunicate.receive;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.activitys.MsgCommunicateListActivity;
import com.jh.intelligentcommunicate.activitys.MsgCommunicateMemberListActivity;
import com.jh.intelligentcommunicate.database.CommunicateMemberMesOperate;
import com.jh.intelligentcommunicate.database.CommunicateMesOperate;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.intelligentcommunicate.message.MessageMemberDTO;
import com.jh.intelligentcommunicate.utils.NotifyIcon;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterInitEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterQueryDataEvent;
import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterReceiver {

    public MessageCenterReceiver() {

    }

    /**
     * 点击消息
     *
     * @param event
     * @return
     */
    public boolean onEventPostPro(BusinessMessageClickEvent event) {
        try {
            String businessCode = event.getJson();
            if (!TextUtils.isEmpty(businessCode)) {
                if (businessCode.equalsIgnoreCase("storesmartmsg")) {
                    MsgCommunicateListActivity.StartCommunicateListActivity(event.getContext());
                    return true;
                }
                if (businessCode.equalsIgnoreCase("JHMemberMessage")) {
                    MsgCommunicateMemberListActivity.toStartActivity(event.getContext());
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 请求历史消息
     *
     * @param event
     * @return
     */
    public Map<String, List<BusinessMessageDTO>> onEventSync(MessageCenterQueryDataEvent event) {
        LogUtil.println("----" + event.getCode_Group());
        Map<String, List<BusinessMessageDTO>> map = new HashMap<>();
        Map<String, BusinessGroupDTO> groupMap = event.getCode_Group();//业务组
        if (groupMap == null) {
            return null;
        }
        if (groupMap.containsKey("storesmartmsg")) {
            List<BusinessMessageDTO> businessMessageDTOs = new ArrayList<>();
            //从数据库获取消息
            MessageDTO messageDTO = CommunicateMesOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
            // A group is left out of the result when its table has no latest message or when the
            // event's map holds null for that key.
            if (messageDTO != null) {
                BusinessGroupDTO businessGroupDTO = groupMap.get("storesmartmsg");
                LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                if (businessGroupDTO != null) {
                    String businessGroupId = businessGroupDTO.getSessionId();
                    BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
                    // The message id is a constant, so each query produces the same id for this
                    // group.
                    businessMessageDTO.setMessageId("msg_communicate_id");
                    businessMessageDTO.setParentId(businessGroupId);//业务分组ID
                    businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());//显示用户ID
                    businessMessageDTO.setBusinessJson("storesmartmsg");//业务内容
                    businessMessageDTO.setMessageContent(messageDTO.getTitle());//消息内容
                    businessMessageDTO.setMessageName("智慧通知");//消息名称
                    businessMessageDTO.setBusinessCode("storesmartmsg");//消息类型
                    long time;
                    try {
                        // A null or empty submit date falls back to the current time; any other
                        // value is parsed as "yyyy-MM-dd HH:mm:ss". getformatTime catches its own
                        // ParseException, so this catch only sees other runtime exceptions, for
                        // example from a null context.
                        if (messageDTO.getSubDate() == null || messageDTO.getSubDate().length() <= 0) {
                            time = System.currentTimeMillis();
                        } else {
                            time = getformatTime(messageDTO.getSubDate());
                        }
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                    }
                    businessMessageDTO.setMessageTime(time);//消息时间
                    businessMessageDTO.setMessageHead("");//消息头
                    businessMessageDTO.setMessageType(1);//消息类型
                    businessMessageDTO.setDefaultId(R.drawable.icon_msg_wisdom);//消息默认头
                    businessMessageDTO.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(), R.drawable.icon_msg_wisdom));//消息头
                    businessMessageDTOs.add(businessMessageDTO);
                    map.put("storesmartmsg", businessMessageDTOs);
                }
            }
        }
        if (groupMap.containsKey("JHMemberMessage")) {
            List<BusinessMessageDTO> businessMessageDTOs = new ArrayList<>();
            //从数据库获取消息
            MessageMemberDTO messageDTO = CommunicateMemberMesOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
            if (messageDTO != null) {
                BusinessGroupDTO businessGroupDTO = groupMap.get("JHMemberMessage");
                LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                if (businessGroupDTO != null) {
                    String businessGroupId = businessGroupDTO.getSessionId();
                    BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
                    businessMessageDTO.setMessageId("msg_communicate_member_id");
                    businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());//显示用户ID
                    businessMessageDTO.setBusinessJson("JHMemberMessage");//业务内容
                    businessMessageDTO.setMessageContent(messageDTO.getTitle());//消息内容
                    businessMessageDTO.setMessageName("会员通知");//消息名称
                    businessMessageDTO.setParentId(businessGroupId);
                    businessMessageDTO.setBusinessCode("JHMemberMessage");//消息类型
                    long time;
                    try {
                        // The member timestamp is stored as a millisecond number in text form.
                        // "123", for example, gives 123, while null or non-numeric text throws and
                        // falls back to the current time.
                        time = Long.parseLong(messageDTO.getDateTime());
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                    }
                    businessMessageDTO.setMessageTime(time);//消息时间
                    businessMessageDTO.setMessageHead("");//消息头
                    businessMessageDTO.setMessageType(1);//消息类型
                    businessMessageDTO.setDefaultId(R.drawable.icon_member_tog);//消息默认头
                    businessMessageDTO.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(), R.drawable.icon_member_tog));
                    businessMessageDTOs.add(businessMessageDTO);
                    map.put("JHMemberMessage", businessMessageDTOs);
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    /**
     * 日期转时间戳
     *
     * @param time
     * @return
     */
    public static Long getformatTime(String time) {
        Long timeStamp = 0L;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = sdf.getCalendar();
        timeStamp = cal.getTimeInMillis();
        return timeStamp;
    }

    private static String getResourcesUri(Context context, int resId) {
        Resources resources = context.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(resId)
                + '/' + resources.getResourceTypeName(resId) + '/' + resources.getResourceEntryName(resId);
    }

    /**
     * 接收消息
     *
     * @param event
     */
    public void onEventMainThread(CommunicateEvent event) {
        if (!NotifyIcon.setNum(AppSystem.getInstance().getContext(), event.mum)) {
            NotifyIcon.setNumSerivice(AppSystem.getInstance().getContext(), event.mum);
        }
    }

    public void onEvent(MessageCenterInitEvent event) {
    }

    /**
     * 清理消息
     *
     * @param event
     * @return
     */
    public boolean onEventPostPro(MessageCenterDeleteEvent event) {
        try {
            LogUtil.println("--MessageCenterDeleteEvent--" + event.getJson());
            if (event.getJson().equalsIgnoreCase("storesmartmsg")) {
                CommunicateMesOperate.getInstance(AppSystem.getInstance().getContext()).deleteAll();
                return true;
            }
            if (event.getJson().equalsIgnoreCase("JHMemberMessage")) {
                CommunicateMemberMesOperate.getInstance(AppSystem.getInstance().getContext()).deleteAll();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
