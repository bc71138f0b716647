/*
 * Builds a fragment's view binding and ViewModel by reflection from the subclass's type arguments.
 * The binding is inflated in onCreateView and its root is returned as the fragment's view. The
 * ViewModel, initView, initObserve and initData follow in onViewCreated, once the view exists.
 * Observers are tied to the view lifecycle, and the status view offers a click retry filtered by
 * status as well as a direct retry listener.
 */
package com.jh.current.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.jh.current.bean.DialogBean
import com.jh.current.interface_.BaseInit
import com.jh.current.lifecycle.BaseViewModel
import com.jh.current.view.MultipleStatusCustomerView
import java.lang.reflect.ParameterizedType

abstract class BaseKtFragment<VB:ViewBinding,VM: BaseViewModel> : BaseNormalKtFragment() ,BaseInit {
  private lateinit var _binding: VB

    /***
     * 获取mViewBinding
     */
    protected val binding: VB
        get() = _binding

    /**
     * ViewModel 继承BaseViewModel的ViewModel
     */
    protected lateinit var mViewModel: VM

    /**
     * 多状态View
     */
    protected var multipleStatusView: MultipleStatusCustomerView? = null

    /**
     * Only calls super; neither the binding nor the ViewModel exists yet at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * The inflater and container arguments are not passed on; getViewBinding inflates through the
     * fragment's own layoutInflater with no parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //使用Binding
        _binding = getViewBinding()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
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
        //获取BaseKtFragment的泛型参数的实际类型.为ParameterizedType获取实际泛型的类的类型parameterized
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        try {
            // Looks up the static inflate(LayoutInflater) that generated binding classes provide,
            // and calls it with a null receiver.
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
    //获取BaseKtFragment的泛型参数的实际类型.为ParameterizedType获取实际泛型的类的类型parameterized
    val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
    try {
      // ViewModelProviders.of(this) uses this fragment's store, so the instance is not shared with
      // the host activity or with sibling fragments.
      mViewModel = ViewModelProviders.of(this)[type]
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return mViewModel
}
    protected abstract  fun showMessage(msg:Any): Unit
   private fun initObserve(){
        // The view lifecycle owner is the lifecycle owner here, not the fragment itself.
        mViewModel.getShowDialog(viewLifecycleOwner, Observer { data: DialogBean? ->
            if (data != null) {
                // Null beans are ignored; isShow chooses between showing the dialog with msg and
                // dismissing it.
                if (data.isShow) {
                    showLoadingDialog(data.msg)
                } else {
                    dismissLoadingDialog()
                }
            }
        })
       mViewModel.getError(viewLifecycleOwner, Observer { data:Any?->
           data?.let { showMessage(it) }
        })
       // multipleStatusView must already be set by the end of initView, or neither listener is
       // attached.
       multipleStatusView?.setOnClickListener{
           val status = multipleStatusView?.getViewStatus()
           // A click on the view body retries only in status 3 or 2.
           if(status == 3 || status == 2)
               onRetry()
       }
       multipleStatusView?.setOnRetryClickListener{
           // Unlike the body click, the retry listener calls onRetry whatever the current status
           // is.
           onRetry()
       }

    }

    /**
     * Empty by default; subclasses override it to reload.
     */
    open fun onRetry(){

    }

}
