/*
 * Abstract fragment base that only passes its binding and view-model types to BaseKtFragment.
 */
package com.jh.basic

import androidx.viewbinding.ViewBinding
import com.jh.current.lifecycle.BaseViewModel
import com.jh.current.ui.BaseKtFragment

abstract class SmartBaseKtFragment<VB : ViewBinding, VM : BaseViewModel> :
    BaseKtFragment<VB, VM>()
