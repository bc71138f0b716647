package com.jh.intelligentcommunicate.dto.result;

public class NoticeDetailsStoreListRes {

    public static class RelaListBean {
    }
}
