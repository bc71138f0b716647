package com.jh.reprotinterface.constants;

/**
 * Name under which the problem report component is looked up.
 */
public class ReportConstants {
    /**
     * Must match the name the component is registered under.
     */
    public static final String COMPONENTNAME = "ReportComponent";
}
