/*
 * Lets the signed-in user cancel their account. It shows a titled screen with a back arrow, and
 * its log-off button opens CodeActivity for the current login user code and waits for a result.
 * The screen closes when that result comes back under its request code, when the fail-back result
 * code arrives, or when the login service reports a logout through the listener registered in
 * initEvent. onCreate must set up the binding before initView and initEvent run, because both read
 * it.
 */
package com.jh.accountmanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jh.common.bean.ContextDTO
import com.jh.common.login.DoAfterLogout
import com.jh.common.login.ILoginService
import com.jh.common.login.activity.CodeActivity
import com.jh.fragment.JHFragmentActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.themecomponent.uitls.UniversalImageUtils
import com.pelmedor.commonlib.accountmanager.databinding.ActivityAccountLogOffBinding

/**
 * 功能描述 ：注销账号
 */
class AccountLogOffActivity : JHFragmentActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before that throws.
     */
    private lateinit var activityBinding: ActivityAccountLogOffBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ActivityAccountLogOffBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
        // These setup steps run after setContentView because the view setup and the event wiring
        // both go through the binding.
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        activityBinding.accountLoginOffTitle.setTitleText("注销账号")
        activityBinding.accountLoginOffTitle.setLeftImg(UniversalImageUtils.getInstance().iconBackDark)
        activityBinding.accountLoginOffTitle.setOnViewClick(object : JHTitleBar.OnViewClickListener{
            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {
            }

            override fun onRightClick() {
            }
        })
    }

    private fun initEvent() {
        activityBinding.accountBtnLogOff.setOnClickListener(this)
        // Once registered, the screen closes itself whenever the login service finishes a logout.
        ILoginService.getIntance().registerLogoutListener(doAfterLogout)
    }

    /**
     * Handed to the login service in initEvent; its only job is to close this screen.
     */
    var doAfterLogout: DoAfterLogout = object : DoAfterLogout {
        override fun doAfterLogout() {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The two checks are joined by OR, so any result for request 10086 closes the screen
        // whatever its result code. A result code of 10087 closes it under any request code.
        if (requestCode == REQUEST_CODE_TO_CODE_ACTIVITY || resultCode == RESULT_CODE_LOG_OFF_FAIL_BACK) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initData() {

    }

    override fun onClick(v: View) {
        if (v == activityBinding.accountBtnLogOff) {
            // Passes the current login user code so the code screen acts on this account; its
            // outcome returns through onActivityResult.
            startActivityForResult(CodeActivity.getIntent(this, ContextDTO.getInstance().loginUserCode,
                5), REQUEST_CODE_TO_CODE_ACTIVITY)
        }
    }

    companion object {
        const val REQUEST_CODE_TO_CODE_ACTIVITY = 10086
        const val RESULT_CODE_LOG_OFF_FAIL_BACK = 10087

        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, AccountLogOffActivity::class.java)
            context.startActivity(intent)
        }
    }
}
