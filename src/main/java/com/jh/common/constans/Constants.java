package com.jh.common.constans;

/**
 * These are compile-time constants, so callers inline them. Changing one needs the callers
 * rebuilt.
 */
public class Constants {
    /** The component of the "my organisation" entry. */
    public static final String MY_ORG_COMPONENT_ID = "MyOrganization";
    /** How many times the "my organisation" entry shows its notice. */
    public static final int MY_ORG_MSG_COUNT = 1;
}
