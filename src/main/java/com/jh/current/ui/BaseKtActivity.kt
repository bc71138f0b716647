/*
 * Builds a screen's view binding and ViewModel by reflection from the subclass's type arguments,
 * then runs the BaseInit hooks in order: binding, content view, ViewModel, initView, initObserve
 * and initData. initObserve sends the ViewModel's dialog stream to the inherited loading dialog
 * and its error stream to showMessage. A subclass must extend this class directly with concrete
 * binding and ViewModel classes, because both are read from its generic superclass.
 */
package com.jh.current.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.jh.current.bean.DialogBean
import com.jh.current.interface_.BaseInit
import com.jh.current.lifecycle.BaseViewModel
import com.jh.current.view.MultipleStatusCustomerView
import java.lang.reflect.ParameterizedType

abstract class BaseKtActivity<VB:ViewBinding,VM: BaseViewModel> : BaseNormalKtActivity() ,BaseInit {
  private lateinit var _binding: VB

    /***
     * 获取mViewBinding
     */
    val binding: VB
        get() = _binding

    /**
     * ViewModel 继承BaseViewModel的ViewModel
     */
    protected lateinit var mViewModel: VM

    /**
     * 多状态View
     */
    protected var multipleStatusView: MultipleStatusCustomerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置ViewBinding
        _binding = getViewBinding()
        // The content is set before any hook runs, so initView can already reach views through
        // binding.
        setContentView( _binding.root)
        //使用ViewModel
        mViewModel = initViewModel()
        //初始化View
        initView()
        //监听LiveData
        initObserve()
        //初始化请求数据数据
        initData()

    }

    /**
     *  创建泛型binding
     *  @return Binding
     * */
  private   fun  getViewBinding():VB{
        //获取BaseKtActivity的泛型参数的实际类型.为ParameterizedType获取实际泛型的类的类型parameterized
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        try {
            // Generated binding classes expose a static inflate(LayoutInflater), so it is invoked
            // with a null receiver.
            val method = type.getMethod("inflate", LayoutInflater::class.java)
            _binding = method.invoke(null, layoutInflater) as VB
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding
    }
    /**
     *  创建viewModel
     *  @return ViewModel
     * */
private fun initViewModel():VM{
    //获取BaseKtActivity的泛型参数的实际类型.为ParameterizedType获取实际泛型的类的类型parameterized
    val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
    try {
      // The ViewModel comes from this activity's ViewModelStore, so the same instance survives
      // configuration changes.
      mViewModel = ViewModelProviders.of(this)[type]
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return mViewModel
}
    protected abstract  fun showMessage(msg:Any): Unit
   private fun initObserve(){
        // A null DialogBean is ignored; when isShow is true the dialog shows msg, and when it is
        // false the dialog is dismissed.
        mViewModel.getShowDialog(this, Observer { data: DialogBean? ->
            if (data != null) {
                if (data.isShow) {
                    showLoadingDialog(data.msg)
                } else {
                    dismissLoadingDialog()
                }
            }
        })
       mViewModel.getError(this, Observer { data:Any?->
           data?.let { showMessage(it) }
        })
       // multipleStatusView is read here, after initView runs, so a view assigned in initView gets
       // its click listener.
       multipleStatusView?.setOnClickListener{
           val status = multipleStatusView?.getViewStatus()
           // Only view statuses 3 and 2 trigger onRetry; a click in any other status does nothing.
           if(status == 3 || status == 2)
               onRetry()
       }

    }

    /**
     * Does nothing by default; override it to reload data when a retry is requested.
     */
    open fun onRetry(){

    }


}
