/*
 * Details of a single notification, combined with the usual Message, IsSuccess and Code envelope.
 * It also carries read-count texts and a list of related entries typed as
 * GetNotifyReceiveListRes.RelaList. Address info reuses MessageDTO.AddressInfo, but attachList
 * uses the entity AttachList type rather than MessageDTO.AttachList. Copying a detail into a
 * MessageDTO therefore needs the attachments mapped one by one, while address info and link URLs
 * can be passed straight across. Booleans default to false and lists to null when absent.
 */
package com.jh.intelligentcommunicate.dto.result;

import com.jh.intelligentcommunicate.entity.AttachList;
import com.jh.intelligentcommunicate.message.MessageDTO;

import java.util.List;

public class GetNotifyDetailRes {

    private String title;                    // 标题
    private String nickName;                 // 昵称
    private String subDate;                  //日期
    private String content;                  // 内容
    /**
     * Typed with entity AttachList, which is a different class from the MessageDTO.AttachList that
     * CommunicateMesOperate stores.
     */
    private List<AttachList> attachList;              // 附件地址集合
    /**
     * isBtn and btnState are strings, like the fields of the same names that MessageDTO carries
     * into the local cache.
     */
    private String isBtn;
    private String btnState;
    private String Message;
    private boolean IsSuccess;
    private String Code;
    private String unRead;
    private String roleName; //发送人角色
    private String totalTxt;
    private String unTxt;
    private String readyTxt;
    private String cutType;
    /**
     * Reuses the entry type of GetNotifyReceiveListRes, so both responses share one element shape.
     */
    private List<GetNotifyReceiveListRes.RelaList> relaList;
    private List<String> linkUrlInfo;
    private List<MessageDTO.AddressInfo> addressInfo;
    /**
     * Has only a getter, so it stays false unless filled by field access.
     */
    private boolean isFilterArea;

    public boolean isFilterArea() {
        return isFilterArea;
    }

    public String getReadyTxt() {
        return readyTxt;
    }

    public void setReadyTxt(String readyTxt) {
        this.readyTxt = readyTxt;
    }

    public String getUnRead() {
        return unRead;
    }

    public void setUnRead(String unRead) {
        this.unRead = unRead;
    }

    public String getCutType() {
        return cutType;
    }

    public void setCutType(String cutType) {
        this.cutType = cutType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getTotalTxt() {
        return totalTxt;
    }

    public void setTotalTxt(String totalTxt) {
        this.totalTxt = totalTxt;
    }

    public String getUnTxt() {
        return unTxt;
    }

    public void setUnTxt(String unTxt) {
        this.unTxt = unTxt;
    }

    public List<MessageDTO.AddressInfo> getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(List<MessageDTO.AddressInfo> addressInfo) {
        this.addressInfo = addressInfo;
    }

    public List<String> getLinkUrlInfo() {
        return linkUrlInfo;
    }

    public void setLinkUrlInfo(List<String> linkUrlInfo) {
        this.linkUrlInfo = linkUrlInfo;
    }

    public List<GetNotifyReceiveListRes.RelaList> getRelaList() {
        return relaList;
    }

    public void setRelaList(List<GetNotifyReceiveListRes.RelaList> relaList) {
        this.relaList = relaList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {return title; }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setSubDate(String subDate) {this.subDate = subDate;}

    public String getSubDate() {return subDate; }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {return content; }

    public void setAttachList(List<AttachList> attachList) {this.attachList = attachList; }

    public List<AttachList> getAttachList() { return attachList; }

    /**
     * The parameter is named IsBtn but writes the lower-case isBtn field.
     */
    public void setIsBtn(String IsBtn) {this.isBtn = IsBtn; }

    public String getIsBtn() { return isBtn; }

    public void setBtnState(String btnState) {
        this.btnState = btnState;
    }

    public String getBtnState() { return btnState; }


    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Writes the capitalized IsSuccess field; the parameter's lower-case name differs only in
     * case.
     */
    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() { return Message;}

    public void setMessage(String message) {Message = message;}
}
