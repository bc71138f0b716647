package com.jh.current.lifecycle

import androidx.lifecycle.MutableLiveData

/** The state of a screen's data (loading, loaded, empty, failed) that its view model hands to the screen. */
class StateLiveData<T> : MutableLiveData<T>()
