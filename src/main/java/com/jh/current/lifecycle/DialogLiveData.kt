/*
 * LiveData for dialog state that reuses one DialogBean. Each call updates that bean's fields and
 * sets it again as the value, so it must run on the main thread.
 */
package com.jh.current.lifecycle

import androidx.lifecycle.MutableLiveData
import com.jh.current.bean.DialogBean

class DialogLiveData<T> : MutableLiveData<T>() {
    private val mDialogBean = DialogBean()
    fun setValue( show: Boolean) {
        mDialogBean.isShow = show
        mDialogBean.msg=""
        value = mDialogBean as T
    }

    fun setValue(show: Boolean, msg: String?) {
        mDialogBean.isShow = show
        mDialogBean.msg = msg
        value = mDialogBean as T
    }
}
