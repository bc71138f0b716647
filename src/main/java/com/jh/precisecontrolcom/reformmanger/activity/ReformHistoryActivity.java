/*
 * Shows the rectification history of one task detail, using the detail id and store name passed in
 * as intent extras. A loading dialog stays up until the history presenter answers. On success the
 * header rows are filled and the shared record list is rebuilt for the adapter; on error only the
 * dialog is closed. Tapping a row's supervise button marks that row selected and asks the
 * supervise presenter to supervise the same task id, and the result is shown as a toast; the other
 * row action just closes the screen.
 */
package com.jh.precisecontrolcom.reformmanger.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformHistoryAdapter;
import com.jh.precisecontrolcom.reformmanger.iv.IGetByTaskDetailIdCallBack;
import com.jh.precisecontrolcom.reformmanger.iv.ISuperviseCallBack;
import com.jh.precisecontrolcom.reformmanger.net.response.ResGetByTaskDetailId;
import com.jh.precisecontrolcom.reformmanger.presenter.ReformHistoryPersenter;
import com.jh.precisecontrolcom.reformmanger.presenter.ReformSupervisePersenter;
import com.jh.precisecontrolcom.selfexamination.net.dto.ArrangmentPatrolDto;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改历史记录
 */
public class ReformHistoryActivity extends JHBaseSkinFragmentActivity implements IGetByTaskDetailIdCallBack, ISuperviseCallBack{
	private LinearLayout llTop;
	private JHTitleBar tbHistory;
	private RecyclerView rcyHistory;
	private TextView tvTime;
	private TextView tvType;
	private TextView tvUser;
	private PbStateView svHistory;
	private ReformHistoryPersenter persenter;
	private ReformHistoryAdapter adapter;
	private RelativeLayout rlUser;
	private RelativeLayout rlDate;

	private String taskId;
	private String storeName;
	/**
	 * This list is owned here and shared by reference with the adapter. It is always changed in
	 * place and then followed by notifyDataSetChanged, never replaced.
	 */
	private List<ResGetByTaskDetailId.ContentBean.RecordsBean> list = new ArrayList<>();
	private ReformSupervisePersenter supervisePersenter;

	/**
	 * The extras keys taskDetailId and storeName must match the keys onCreate reads back.
	 */
	public static void startActivity(Context mContext, String detailId, String storeName) {
		Intent intent = new Intent(mContext, ReformHistoryActivity.class);
		intent.putExtra("taskDetailId", detailId);
		intent.putExtra("storeName", storeName);
		mContext.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reform_history);
		taskId = getIntent().getStringExtra("taskDetailId");
		storeName = getIntent().getStringExtra("storeName");

		// initData starts the history request before initView binds the views and the adapter that
		// getByTaskDetailIdSuccess writes to. That callback must therefore not run until onCreate
		// has returned.
		initData();
		initView();
		// This dialog is closed by either history callback, not by the supervise callbacks.
		PatrolDialogUtils.showDialogProgress(this, "加载中...");
	}

	private void initData() {
		persenter = new ReformHistoryPersenter(this, this);
		persenter.getByTaskDetailId(taskId);
		supervisePersenter = new ReformSupervisePersenter(this, this);

	}

	private void initView() {
		tbHistory = (JHTitleBar) findViewById(R.id.tb_reform_history);
		tvTime = (TextView) findViewById(R.id.tv_reform_history_time);
		tvType = (TextView) findViewById(R.id.tv_reform_history_type);
		tvUser = (TextView) findViewById(R.id.tv_reform_history_user);
		rcyHistory = (RecyclerView) findViewById(R.id.rcy_reform_history);
		llTop = (LinearLayout) findViewById(R.id.ll_history_top);
		svHistory = (PbStateView) findViewById(R.id.sv_reform_history);
		rlUser = (RelativeLayout) findViewById(R.id.rl_user);
		rlDate = (RelativeLayout) findViewById(R.id.rl_history_check_date);

		tbHistory.setTitleText(storeName);
		tbHistory.setTitleBackgroundColor(R.color.self_inspect_FCFCFC);
		tbHistory.setTitleTextColor(R.color.color_333333);
		tbHistory.setLeftImg(R.drawable.ic_reform_return);
		tbHistory.setOnViewClick(new JHTitleBar.OnViewClickListener() {
			@Override
			public void onLeftClick() {
				finish();
			}

			@Override
			public void onCenterClick() {

			}

			@Override
			public void onRightClick() {

			}
		});

		initAdapter();


		applySkin();
	}

	private void initAdapter() {
		LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		rcyHistory.setLayoutManager(manager);
		adapter = new ReformHistoryAdapter(this, list);
		rcyHistory.setAdapter(adapter);

		adapter.setOnItemClickListener(new ReformHistoryAdapter.IOnItemClickListener() {
			@Override
			public void onClick(int position, int type) {
				if (type == 0) { // 点击了督办按钮
					// The row stays marked as selected whatever superviseError later reports. The
					// request uses the screen's taskId, not any value from the tapped row.
					list.get(position).setSelect(true);
					adapter.notifyDataSetChanged();
					supervisePersenter.superviseTask(taskId);
				} else { // 点击了整改
					finish();
				}
			}
		});
	}


	@Override
	public void getByTaskDetailIdSuccess(ResGetByTaskDetailId.ContentBean byTaskDetailIdBean) {
		PatrolDialogUtils.hiddenDialogProgress();

		tvType.setText(byTaskDetailIdBean.getBusinessType());
		tvTime.setText(byTaskDetailIdBean.getCheckTime());
		tvUser.setText(byTaskDetailIdBean.getConductor());

		// The conductor and check-time rows are hidden when their value is null or empty, while
		// the type row always stays visible.
		rlUser.setVisibility(TextUtils.isEmpty(byTaskDetailIdBean.getConductor()) ? View.GONE : View.VISIBLE);
		rlDate.setVisibility(TextUtils.isEmpty(byTaskDetailIdBean.getCheckTime()) ? View.GONE : View.VISIBLE);


		if (list != null) {
			list.clear();
		}
		if (byTaskDetailIdBean.getRecords() != null && byTaskDetailIdBean.getRecords().size() > 0) {
			list.addAll(byTaskDetailIdBean.getRecords());
		}

		// When state is 0, a record holding only the task's expiration date is put at position 0,
		// so the adapter gets one more row than the server sent. For example, 3 records with state
		// 0 give 4 rows, and 3 records with any other state give 3.
		ResGetByTaskDetailId.ContentBean.RecordsBean recordsBean = new ResGetByTaskDetailId.ContentBean.RecordsBean();
		recordsBean.setExpirationDate(byTaskDetailIdBean.getExpirationDate());
		if (byTaskDetailIdBean.getState() == 0) {
			list.add(0, recordsBean);
		}

		// Every row, including the inserted one, gets the task-level state copied in.
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setState(byTaskDetailIdBean.getState());
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void getByTaskDetailIdError(String error) {
		// A failure leaves the header and the list as they were; only the progress dialog is
		// dismissed.
		PatrolDialogUtils.hiddenDialogProgress();
	}

	@Override
	public void applySkin() {
		super.applySkin();
		// The null check covers a call made before initView has bound the title bar.
		if (tbHistory != null) {
			tbHistory.refrushSkinView(this);
		}
	}

	@Override
	public void superviseSuccess(ArrangmentPatrolDto arrangmentPatrolDtoResult) {
		// Both supervise outcomes only show a toast; the history list is not reloaded.
		Toast.makeText(this, "督办成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void superviseError(String error) {
		Toast.makeText(this, "督办失败", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void superviseAllSuccess(ArrangmentPatrolDto arrangmentPatrolDtoResult) {

	}

	@Override
	public void superviseAllError(String error) {

	}
}
