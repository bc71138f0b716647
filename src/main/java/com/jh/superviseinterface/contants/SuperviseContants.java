package com.jh.superviseinterface.contants;

/**
 * Name under which the supervision component is looked up.
 */
public class SuperviseContants {
    /**
     * A lookup finds the component only when it is registered under exactly this string.
     */
    public static final String SUPERVISECONTANTS = "SuperviseComponent";
}
