package com.jh.intelligentcommunicate.interfaces;

/**
 * 会员注册
 */
public interface IIntelligentAddMemberView {
    //注册成功
    void RegMemberSuccess(String idStr);

    //注册失败
    void RegMemberFail(String status);
}
