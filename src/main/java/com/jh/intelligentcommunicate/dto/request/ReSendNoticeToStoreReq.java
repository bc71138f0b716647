package com.jh.intelligentcommunicate.dto.request;

public class ReSendNoticeToStoreReq {

    public static class RequestDtoBean {
    }
}
