package com.jh.intelligentcommunicate.dto.request;

public class GetPartWithFormReq {
}
