/*
 * Shared ViewModel base with three LiveData channels: general state, dialog show and hide, and
 * error messages. Subclasses post to the protected channels, and screens subscribe with their
 * lifecycle owner through getShowDialog and getError.
 */
package com.jh.current.lifecycle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jh.current.bean.DialogBean

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The var is public, so it can be read directly or through getStateLiveData1.
     */
    var stateLiveData: StateLiveData<Any> = StateLiveData<Any>()
    fun getStateLiveData1(): StateLiveData<Any> {
        return stateLiveData
    }

    //dialog显示隐藏
    protected val mShowDialog: DialogLiveData<DialogBean> = DialogLiveData<DialogBean>()
    fun getShowDialog(owner: LifecycleOwner, observer: Observer<DialogBean>) {
        mShowDialog.observe(owner, observer)
    }

    //manager error
    protected val mMessage: MutableLiveData<Any> = MutableLiveData<Any>()
    fun getError(owner: LifecycleOwner, observer: Observer<Any>) {
        mMessage.observe(owner, observer)
    }


}
