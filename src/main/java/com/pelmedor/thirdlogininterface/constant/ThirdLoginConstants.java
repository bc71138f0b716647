package com.pelmedor.thirdlogininterface.constant;

/**
 * The third-party login component's name in the component lookup.
 */
public class ThirdLoginConstants {
    /**
     * The value itself is the lookup key, so only the constant's name may change freely.
     */
    public static final String ThirdLogin = "ThirdLogin";
}
