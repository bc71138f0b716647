package com.jh.intelligentcommunicate.dto.result;

public class GetPartWithFormRes {
}
