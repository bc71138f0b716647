package com.jh.integralinterface.contants;

/**
 * Names of the integral (points) component.
 */
public class IntegralContants {
    /**
     * The name IIntegralInterface is looked up by; it must match what the component registers.
     */
    public static final String INTEGRALCOMCONTANTS = "IntegralComponent";
}
