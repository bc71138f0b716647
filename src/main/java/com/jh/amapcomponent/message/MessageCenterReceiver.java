/*
 * Answers message-center events for the alert business code "CallPoliceG". A click on that group
 * opens AmapMsgListActivity, and a query returns the newest stored message as the group's last
 * entry. A delete clears every stored message. Events with other codes get false or a null map
 * back, and the init event only writes a log line.
 */
package com.jh.amapcomponent.message;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterInitEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterQueryDataEvent;
import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterReceiver {
    //接收点击哪个哪个通知类型
    public boolean onEventPostPro(BusinessMessageClickEvent event) {
        try {
            // Codes are compared ignoring case. True marks the click as handled; other codes and
            // any exception return false.
            String code = event.getJson();
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(MapContacts.MSG_CALL_POLICE_G)) {
                //跳转到消息列表界面
                AmapMsgListActivity.StartMsgListActivity(event.getContext());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    //初始化
    public void onEvent(MessageCenterInitEvent event) {
        Log.e("liugl==violation_rece", "息中心初始化");
    }

    //查询对应通知类型最后一条消息
    public Map<String, List<BusinessMessageDTO>> onEventSync(MessageCenterQueryDataEvent event) {
        // Returns a map with one entry keyed "CallPoliceG" only when that code is in the query,
        // its group is non-null and a stored message exists. In every other case it returns null
        // rather than an empty map.
        LogUtil.println("----" + event.getCode_Group());
        Map<String, BusinessGroupDTO> code_Group = event.getCode_Group();       //注册的后面哪些加"G"的
        if (code_Group == null)
            return null;

        Map<String, List<BusinessMessageDTO>> resultMap = new HashMap<>();

        if (code_Group.containsKey(MapContacts.MSG_CALL_POLICE_G)) {
            List<BusinessMessageDTO> businessMessages = new ArrayList<>();
            String userID = ILoginService.getIntance().getLastUserId();
            AmapMessageDTO dto = AmapMessageOperate.getInstance(AppSystem.getInstance().getContext()).getMsgLastDto();
            if (dto != null) {
                BusinessGroupDTO businessGroupDTO = code_Group.get(MapContacts.MSG_CALL_POLICE_G);
                LogUtil.println("---MessageCenterQueryDataEvent--" + (businessGroupDTO == null));
                if (businessGroupDTO != null) {
                    String sessionId = businessGroupDTO.getSessionId();
                    BusinessMessageDTO businessMessageDTO = new BusinessMessageDTO();
                    businessMessageDTO.setMessageId(MapMessageHandler.MESSAGE_ID);
                    businessMessageDTO.setParentId(sessionId);
                    businessMessageDTO.setLoginUserId(ContextDTO.getCurrentUserId());
                    businessMessageDTO.setBusinessJson(MapContacts.MSG_CALL_POLICE_G);
                    // A null content becomes "", while the title is copied as it is, null
                    // included.
                    if (dto.getContent() != null) {
                        businessMessageDTO.setMessageContent(dto.getContent());
                    } else {
                        businessMessageDTO.setMessageContent("");
                    }

                    businessMessageDTO.setMessageName(dto.getTitle());

                    businessMessageDTO.setBusinessCode(MapContacts.MSG_CALL_POLICE_G);

                    // The time comes from the DTO's date string; a null date or any exception
                    // while parsing falls back to the current time. The Long from getformatTime is
                    // turned into text and read back with Long.parseLong.
                    long msgTime = 0;
                    try {
                        if (dto != null && dto.getDateTime() != null) {
                            msgTime = Long.parseLong(getformatTime(dto.getDateTime()) + "");
                        } else {
                            msgTime = System.currentTimeMillis();
                        }

                    } catch (Exception e) {
                        msgTime = System.currentTimeMillis();
                    }
                    businessMessageDTO.setMessageTime(msgTime);
                    businessMessageDTO.setMessageHead("");
                    businessMessageDTO.setMessageType(1);
                    businessMessageDTO.setDefaultId(R.drawable.ic_map_call_police_msg);
                    businessMessageDTO.setMessageBitmapHead(getResourcesUri(AppSystem.getInstance().getContext(),
                            R.drawable.ic_map_call_police_msg));
                    businessMessages.add(businessMessageDTO);
                    resultMap.put(MapContacts.MSG_CALL_POLICE_G, businessMessages);
                }
            }
        }

        if (!resultMap.isEmpty()) {
            return resultMap;
        }
        return null;
    }

    /**
     * Parses yyyy/MM/dd HH:mm:ss text and reads the milliseconds from the formatter's own calendar
     * instead of the Date that parse returns. A ParseException is only printed, while a null
     * argument throws NullPointerException out of this method; the caller checks for null first.
     */
    public Long getformatTime(String messge) {
        Long msgTime = 0l;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            simpleDateFormat.parse(messge);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        msgTime = simpleDateFormat.getCalendar().getTimeInMillis();
        return msgTime;
    }

    /**
     * Same construction as in MapMessageHandler: the package, type and entry names joined under
     * the android.resource scheme.
     */
    private static String getResourcesUri(Context context, int id) {
        Resources resources = context.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);
        return uriPath;
    }

    //点击时长按删除
    public boolean onEventPostPro(MessageCenterDeleteEvent event) {
        try {
            // A matching code, compared ignoring case, deletes every stored alert message and
            // returns true; other codes or an exception return false.
            String code = event.getJson();
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(MapContacts.MSG_CALL_POLICE_G)) {
                AmapMessageOperate.getInstance(AppSystem.getInstance().getContext()).deleteAll();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
