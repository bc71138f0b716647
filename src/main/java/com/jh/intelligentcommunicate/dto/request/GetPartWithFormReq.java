package com.jh.intelligentcommunicate.dto.request;

/**
 * Asks for the conditions that depend on the chosen business types.
 */
public class GetPartWithFormReq {
}
