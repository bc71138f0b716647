/*
 * View contract for the member message screen: show a new message list and show connection state
 * as connected and connecting flags.
 */
package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.message.MessageMemberDTO;

import java.util.List;

public interface IMsgCommunicateMemberView {
    void refreshData(List<MessageMemberDTO> messageDTOList);

    void setNetState(boolean connected, boolean connecting);

}
