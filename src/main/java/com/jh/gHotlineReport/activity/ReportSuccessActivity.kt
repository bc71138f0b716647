/*
 * Shows the result page after a report is submitted, listing any rewards passed in. Callers start
 * it through one of the companion startActivity methods, which put the reward list under the
 * "report" extra. initData reads that extra back. It hides the tips and the list when nothing
 * arrived, and otherwise hands the list to ReportRewardAdapter. Both exits, the title bar's left
 * button and the finish button, close this page and also call
 * GRecordedNewActivity.finishActivity().
 */
package com.jh.gHotlineReport.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jh.current.ui.BaseKtActivity
import com.jh.gHotlineReport.adapter.ReportRewardAdapter
import com.jh.gHotlineReport.data.Reward
import com.jh.gHotlineReport.model.GHReportModel
import com.jh.jhstyle.view.JHTitleBar
import com.video.monitor.R
import com.video.monitor.databinding.ActivityReportSuccessBinding

/**
上报成功结果页（领奖）
 */
class ReportSuccessActivity : BaseKtActivity<ActivityReportSuccessBinding, GHReportModel>() {

    /**
     * Stays empty when the intent carries no "report" extra, which is what sends initData down the
     * hide path.
     */
    private var rewardList: ArrayList<Reward> = ArrayList()
    private lateinit var rewardAdapter: ReportRewardAdapter

    companion object {
        // 跳转领奖页，无可领奖励
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ReportSuccessActivity::class.java))
        }

        // 跳转领奖页
        fun startActivity(context: Context, report: ArrayList<Reward>) {
            val intent = Intent(context, ReportSuccessActivity::class.java)
            // The ArrayList<Reward> goes in as a Serializable, so this key must match the one
            // initData reads and Reward must be serializable.
            intent.putExtra("report", report)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_success
    }

    override fun showMessage(obj: Any) {
    }

    override fun initData() {
        if (intent.getSerializableExtra("report") != null) {
            rewardList = intent.getSerializableExtra("report") as ArrayList<Reward>
        }
        // 如果无可领奖励，隐藏控件
        if (rewardList.isEmpty()) {
            binding.tvTextTips.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            // Returning here leaves rewardAdapter uninitialised, so nothing else in this class may
            // touch it in the no-reward case.
            return
        }
        // 有可领取奖励，展示奖励
        rewardAdapter = ReportRewardAdapter(this)
        rewardAdapter.setLists(rewardList)
        binding.recyclerView.adapter = rewardAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    override fun initView() {
        binding.titleBar.setTitleText("有奖12345")
        binding.titleBar.setOnViewClick(object : JHTitleBar.OnViewClickListener {
            override fun onLeftClick() {
                finish()
                GRecordedNewActivity.finishActivity()
            }

            override fun onCenterClick() {

            }

            override fun onRightClick() {
            }

        })

        binding.tvReportFinish.setOnClickListener {
            finish()
            GRecordedNewActivity.finishActivity()
        }
    }
}
