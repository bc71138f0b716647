package com.jh.organizationinterface.data;

/**
 * The organisation that the user belongs to, as the organisation component reports it.
 */
public class OrganizationResponseData {
}
