/*
 * Empty view model that only hands the application to its base.
 */
package com.jh.download.model

import android.app.Application

import com.jh.current.lifecycle.BaseViewModel

class FileDownLoadModel(application: Application): BaseViewModel(application) {
}
