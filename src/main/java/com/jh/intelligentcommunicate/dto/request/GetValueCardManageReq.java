/*
 * Request type with no fields, so it carries no data.
 */
package com.jh.intelligentcommunicate.dto.request;

public class GetValueCardManageReq {
}
