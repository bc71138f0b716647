/*
 * Empty event type with no fields, so only its class identifies it.
 */
package com.jh.precisecontrolcom.message.modle;

public class OnTaskSelfCheckReportRefreshEvent {

}
