/*
 * Empty marker type for results a presenter passes on to its view.
 */
package com.jh.amapcomponent.attendance.bases;

public interface IBaseViewCallback {
}
