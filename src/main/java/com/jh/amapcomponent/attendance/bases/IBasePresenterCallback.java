/*
 * Empty marker type for results a model reports back to its presenter.
 */
package com.jh.amapcomponent.attendance.bases;

public interface IBasePresenterCallback {
}
