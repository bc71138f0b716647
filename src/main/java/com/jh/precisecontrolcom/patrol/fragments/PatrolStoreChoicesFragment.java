/*
 * Builds a store filter panel made of collapsible sections (store-type groups, labels, fenju,
 * check state, store status, fuel and risk) plus a child fragment, shown with a slide animation,
 * for picking an area. onViewCreated binds the views, creates the adapters, fills the fixed option
 * lists and sends two requests. Their responses build the store-type groups and the label tree.
 * The check flags live on the entries of the shared lists, so Reset rewrites those flags in place
 * and pushes the lists back to the adapters. Sure walks the same lists to build one
 * PatrolFilterStoreParam and broadcasts it through EventOldHandler and EventControler instead of
 * returning it.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.adapter.PatrolStoreChoiceAdapter;
import com.jh.precisecontrolcom.patrol.adapter.PatrolStoreChoiceLabelAdapter;
import com.jh.precisecontrolcom.patrol.adapter.PatrolStoreChoiceLineAdapter;
import com.jh.precisecontrolcom.patrol.base.PatrolBaseFragment;
import com.jh.precisecontrolcom.patrol.model.PatrolStoreOperation;
import com.jh.precisecontrolcom.patrol.net.EventOldHandler;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.CommonParam;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolLabelListResult;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnLocationDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnStoreTypeDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.precisecontrolcom.patrol.utils.FullyGridLayoutManager;
import com.jh.precisecontrolcom.patrol.utils.FullyLinearLayoutManager;
import com.jh.precisecontrolcom.patrol.utils.ParamBeanUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PatrolStoreChoicesFragment extends PatrolBaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private TextView choice_bottom_reset, choice_bottom_sure, patrol_area_content;
	private ProgressBar pow_load_progress;
	private RecyclerView check_recycleview, yetai_recycleview, fenju_recycleview, store_status_recycleview,
			store_fuel_recycleview, store_risk_recycleview;

	private LinearLayout patrol_zhutiyetai_layout, patrol_fenju_layout, patrol_check_layout,
			patrol_store_status_layout, patrol_store_fuel_layout, patrol_store_risk_layout, patrol_area_layout,
			ll_label;
	private RelativeLayout rl_label_root;
	private RecyclerView rcv_label;
	private FrameLayout store_area_fragment;
	private ImageView patrol_zhutiyetai_xiala, patrol_fenju_xiala, patrol_check_xiala, patrol_store_status_xiala,
			patrol_store_fuel_xiala, patrol_store_risk_xiala, iv_lable;
	/**
	 * Child fragment hosted in store_area_fragment; its sure callback is the only place that adds
	 * to filterAreaInfos.
	 */
	private PatrolStoreChoicesAreaFragment amapChooseFillterFragment;

	private PatrolStoreChoiceAdapter choiceBranchAdapter, choiceCheckAdapter, storeStatusAdapter, storeFuelAdapter,
			storeRisklAdapter;
	/**
	 * Each ReturnLocation list backs one grid adapter; ShowCheckedUi reads and clearCheckedUi
	 * writes the check flags on these entries.
	 */
	private List<ReturnLocationDto.ReturnLocation> branchList = new ArrayList<>();
	private List<ReturnLocationDto.ReturnLocation> checkList = new ArrayList<>();
	private List<ReturnLocationDto.ReturnLocation> storeStatusList = new ArrayList<>();
	private List<ReturnLocationDto.ReturnLocation> storeFuelList = new ArrayList<>();
	private List<ReturnLocationDto.ReturnLocation> storeRiskList = new ArrayList<>();
	private PatrolStoreChoiceLabelAdapter labelAdapter;

	/**
	 * Top-level store-type groups built by initSuccess, each holding its children behind a
	 * synthetic, pre-checked first entry.
	 */
	private List<PatrolStoreOperation> operationList = new ArrayList<>();
	/**
	 * Level-1 labels built by onLabelListSuccess, each holding its child labels, with a synthetic
	 * entry at index 0.
	 */
	private List<PatrolLabelListResult.Label> labels = new ArrayList<>();
	/**
	 * Holds at most one entry, the first area picked in the child fragment; when empty, no area
	 * filter is sent.
	 */
	private List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> filterAreaInfos = new ArrayList<>();

	/**
	 * Expanded state of each section; all start false, and each changeXxx method flips its flag
	 * and then applies visibility and the arrow icon.
	 */
	boolean yetai = false, fenju = false, check = false, status = false, fuel = false, risk = false, label = false;
	private PatrolStoreChoiceLineAdapter choiceLineAdapter;
	/**
	 * Set only by the Context constructor; when the framework re-creates the fragment through the
	 * no-argument constructor it stays null, and getActivity() is used instead.
	 */
	private Context mContext;
	private Animation animationIn, animationOut;

	/**
	 * No-argument constructor, which Android uses when it re-instantiates the fragment after a
	 * configuration change or process restart.
	 */
	public PatrolStoreChoicesFragment() {
		super();

	}

	public PatrolStoreChoicesFragment(Context mContext) {
		super();
		this.mContext = mContext;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_patrol_check_store_choice, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView runs before initFragment, so patrol_area_content is already bound when the area
		// callback writes to it.
		initView(view);

		initFragment();
	}

	private void initView(View view) {
		pow_load_progress = view.findViewById(R.id.pow_load_progress);

		patrol_zhutiyetai_layout = view.findViewById(R.id.patrol_zhutiyetai_layout);
		patrol_fenju_layout = view.findViewById(R.id.patrol_fenju_layout);
		patrol_check_layout = view.findViewById(R.id.patrol_check_layout);
		patrol_store_status_layout = view.findViewById(R.id.patrol_store_status_layout);
		patrol_store_fuel_layout = view.findViewById(R.id.patrol_store_fuel_layout);
		patrol_store_risk_layout = view.findViewById(R.id.patrol_store_risk_layout);

		patrol_zhutiyetai_xiala = view.findViewById(R.id.patrol_zhutiyetai_xiala);
		patrol_fenju_xiala = view.findViewById(R.id.patrol_fenju_xiala);
		patrol_check_xiala = view.findViewById(R.id.patrol_check_xiala);
		patrol_store_status_xiala = view.findViewById(R.id.patrol_store_status_xiala);
		patrol_store_fuel_xiala = view.findViewById(R.id.patrol_store_fuel_xiala);
		patrol_store_risk_xiala = view.findViewById(R.id.patrol_store_risk_xiala);

		yetai_recycleview = (RecyclerView) view.findViewById(R.id.yetai_recycleview);
		fenju_recycleview = (RecyclerView) view.findViewById(R.id.fenju_recycleview);
		check_recycleview = (RecyclerView) view.findViewById(R.id.check_recycleview);
		store_status_recycleview = (RecyclerView) view.findViewById(R.id.store_status_recycleview);
		store_fuel_recycleview = (RecyclerView) view.findViewById(R.id.store_fuel_recycleview);
		store_risk_recycleview = (RecyclerView) view.findViewById(R.id.store_risk_recycleview);

		choice_bottom_reset = view.findViewById(R.id.choice_bottom_reset);
		choice_bottom_sure = view.findViewById(R.id.choice_bottom_sure);

		patrol_area_content = view.findViewById(R.id.patrol_area_content);

		patrol_area_layout = view.findViewById(R.id.patrol_area_layout);
		ll_zhutiyetai_root = view.findViewById(R.id.ll_zhutiyetai_root);
		ll_label = view.findViewById(R.id.ll_label);
		rl_label_root = view.findViewById(R.id.rl_label_root);
		rcv_label = view.findViewById(R.id.rcv_label);
		iv_lable = view.findViewById(R.id.iv_lable);

		store_area_fragment = view.findViewById(R.id.store_area_fragment);
		// initlistener creates the adapters that loadData fills right away, so it has to run
		// first.
		initlistener();
		loadData();
		// Each call flips a false flag to true, so these sections start expanded. The check
		// section is not toggled here, so its flag stays false and its first tap expands it.
		changeYeTaiUi();
		changeLabelUI();
		changeFenJuUi();
		changeStoreStatusUi();
		changeStoreFuelUi();
		changeStoreRiskUi();
	}

	private void initFragment() {
		// A new child fragment is added on each view creation, tagged with this class's simple
		// name.
		amapChooseFillterFragment = new PatrolStoreChoicesAreaFragment();
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.store_area_fragment, amapChooseFillterFragment, PatrolStoreChoicesFragment.class
				.getSimpleName());
		transaction.commitAllowingStateLoss();
		transaction.show(amapChooseFillterFragment);
		// The listener is attached right after commitAllowingStateLoss; that commit is carried out
		// later on the main thread, so the listener is in place before the user can tap inside the
		// child.
		amapChooseFillterFragment.setOnClickListener(new PatrolStoreChoicesAreaFragment.OnClickListener() {

			@Override
			public void onClickSure(List<UserAreaQueryRes.ContentBean> chooseAreaList) {
				hideArea();
				filterAreaInfos.clear();
				// Only the first chosen area is kept: its name is shown, and its code and level
				// become the single filter entry. A null or empty choice clears both the text and
				// the filter.
				if (chooseAreaList != null && chooseAreaList.size() > 0) {
					patrol_area_content.setText(chooseAreaList.get(0).getName());
					// FilterAreaInfo is a non-static inner class, so a throwaway
					// PatrolFilterStoreParam and FilterStoreParam are built only to supply the
					// enclosing instances it needs.
					PatrolFilterStoreParam conditon = new PatrolFilterStoreParam();
					PatrolFilterStoreParam.FilterStoreParam searchStoreParam = conditon.new FilterStoreParam();
					PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo filterAreaInfo = searchStoreParam.new
							FilterAreaInfo();
					filterAreaInfo.setAreaCode(chooseAreaList.get(0).getCode());
					filterAreaInfo.setAreaLevel(chooseAreaList.get(0).getLevel());
					filterAreaInfos.add(filterAreaInfo);
				} else {
					patrol_area_content.setText("");
					filterAreaInfos.clear();
				}
			}

			@Override
			public void onClickCancel() {
				hideArea();
			}
		});

	}

	private void initlistener() {
		patrol_zhutiyetai_layout.setOnClickListener(this);
		patrol_fenju_layout.setOnClickListener(this);
		patrol_check_layout.setOnClickListener(this);
		patrol_store_status_layout.setOnClickListener(this);
		patrol_store_fuel_layout.setOnClickListener(this);
		patrol_store_risk_layout.setOnClickListener(this);
		choice_bottom_reset.setOnClickListener(this);
		choice_bottom_sure.setOnClickListener(this);
		patrol_area_layout.setOnClickListener(this);
		ll_label.setOnClickListener(this);


		// Loaded from mContext when the Context constructor was used, otherwise from the host
		// activity. setFillAfter(false) drops the final transform once the animation ends, because
		// visibility is set separately in displayArea and hideArea.
		animationIn = AnimationUtils.loadAnimation(mContext != null ? mContext : getActivity(), R.anim.patrol_tab_rigth_in);//加载动画资源文件
		animationIn.setFillAfter(false);
		animationOut = AnimationUtils.loadAnimation(mContext != null ? mContext : getActivity(), R.anim.patrol_tab_rigth_out);//加载动画资源文件
		animationOut.setFillAfter(false);

		// Two-column grid that turns off its own vertical scrolling; the same setup is repeated
		// for the fenju, store status, fuel and risk grids.
		FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getActivity(), 2) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		check_recycleview.setLayoutManager(gridLayoutManager);
		// setHasFixedSize tells RecyclerView that adapter changes do not change the view's own
		// size, so item updates skip a relayout of the parent.
		check_recycleview.setHasFixedSize(true);
		choiceCheckAdapter = new PatrolStoreChoiceAdapter(getActivity());
		check_recycleview.setAdapter(choiceCheckAdapter);

		FullyGridLayoutManager gridreportLayoutManager = new FullyGridLayoutManager(getActivity(), 2) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		fenju_recycleview.setLayoutManager(gridreportLayoutManager);
		fenju_recycleview.setHasFixedSize(true);
		choiceBranchAdapter = new PatrolStoreChoiceAdapter(getActivity());
		fenju_recycleview.setAdapter(choiceBranchAdapter);


		FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
		// Item change animations in the store-type list, and later in the label list, run for 300
		// ms.
		yetai_recycleview.getItemAnimator().setChangeDuration(300);
		yetai_recycleview.setLayoutManager(linearLayoutManager);
		yetai_recycleview.setHasFixedSize(true);
		choiceLineAdapter = new PatrolStoreChoiceLineAdapter(getActivity());
		yetai_recycleview.setAdapter(choiceLineAdapter);
		//门店信息

		FullyGridLayoutManager gridstoreLayout = new FullyGridLayoutManager(getActivity(), 2) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		store_status_recycleview.setLayoutManager(gridstoreLayout);
		store_status_recycleview.setHasFixedSize(true);
		storeStatusAdapter = new PatrolStoreChoiceAdapter(getActivity());
		store_status_recycleview.setAdapter(storeStatusAdapter);


		FullyGridLayoutManager gridfieldLayoutManager = new FullyGridLayoutManager(getActivity(), 2) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		store_fuel_recycleview.setLayoutManager(gridfieldLayoutManager);
		store_fuel_recycleview.setHasFixedSize(true);
		storeFuelAdapter = new PatrolStoreChoiceAdapter(getActivity());
		store_fuel_recycleview.setAdapter(storeFuelAdapter);

		FullyGridLayoutManager gridriskLayoutManager = new FullyGridLayoutManager(getActivity(), 2) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		store_risk_recycleview.setLayoutManager(gridriskLayoutManager);
		store_risk_recycleview.setHasFixedSize(true);
		storeRisklAdapter = new PatrolStoreChoiceAdapter(getActivity());
		store_risk_recycleview.setAdapter(storeRisklAdapter);

		FullyLinearLayoutManager lableLayoutManager = new FullyLinearLayoutManager(getActivity());
		rcv_label.setLayoutManager(lableLayoutManager);
		rcv_label.setHasFixedSize(true);
		rcv_label.getItemAnimator().setChangeDuration(300);
		labelAdapter = new PatrolStoreChoiceLabelAdapter(getActivity());
		rcv_label.setAdapter(labelAdapter);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}


	/**
	 * Root of the store-type section. initSuccess shows it when groups arrive and hides it on an
	 * empty response, and a failed request also hides it.
	 */
	private LinearLayout ll_zhutiyetai_root;

	/**
	 * Groups a flat store-type list into operationList. Entries whose parentId equals the fixed id
	 * constant become groups, and for each group a second scan collects every entry whose parentId
	 * is that group's id. Example: A and D at the top, with B and C under A, gives [A: synthetic,
	 * B, C] and [D: synthetic]. Entries whose parent is not a group are left out, and the work
	 * grows with the square of the list size.
	 */
	private void initSuccess(ReturnStoreTypeDto returnStoreDto) {
		if (returnStoreDto.getContent() != null && returnStoreDto.getContent().size() > 0) {
			// Cleared only when content is non-empty, so an empty response hides the section but
			// keeps any earlier groups.
			operationList.clear();
			ReturnStoreTypeDto returnstoreDto = returnStoreDto;
			for (ReturnStoreTypeDto.ReturnStoreType bean : returnstoreDto.getContent()) {
				if ("00000000-0000-0000-0000-000000000000".equals(bean.getParentId())) {
					PatrolStoreOperation operation = new PatrolStoreOperation(bean.getId(), bean.getName(), bean
							.getParentId(), false, null);
					List<ReturnStoreTypeDto.ReturnStoreType> list = new ArrayList<>();
					// Synthetic first child with a blank id and its check set to true.
					// ShowCheckedUi reads the blank id as "filter by the whole group", and
					// clearCheckedUi re-checks index 0.
					list.add(returnStoreDto.new ReturnStoreType("", "全部", bean.getId(), true));
					for (ReturnStoreTypeDto.ReturnStoreType bean2 : returnstoreDto.getContent()) {
						if (bean.getId().equals(bean2.getParentId())) {
							list.add(bean2);
						}
					}
					operation.setOperations(list);
					operationList.add(operation);
				}
			}
			choiceLineAdapter.setData(operationList);
			ll_zhutiyetai_root.setVisibility(View.VISIBLE);
		} else {
			ll_zhutiyetai_root.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取数据
	 */
	private void loadData() {
		// Only the store-type request's callbacks hide this bar; the label request never touches
		// it.
		pow_load_progress.setVisibility(View.VISIBLE);
		// The size guards stop repeated loadData calls from appending duplicates. Each list starts
		// with index 0 checked, which is the state clearCheckedUi restores.
		if (checkList.size() < 1) {
			checkList.add(new ReturnLocationDto().new ReturnLocation("2", "全部", "", true));
			checkList.add(new ReturnLocationDto().new ReturnLocation("0", "已检查", "", false));
			checkList.add(new ReturnLocationDto().new ReturnLocation("1", "未检查", "", false));
		}
		if (storeStatusList.size() < 1) {
			// Here the pre-checked first entry is code 0, not the 全部 entry (code 2, listed last),
			// so both the default and a reset select code 0.
			storeStatusList.add(new ReturnLocationDto().new ReturnLocation("0", "正常营业", "", true));
			storeStatusList.add(new ReturnLocationDto().new ReturnLocation("5", "暂时停业", "", false));
			storeStatusList.add(new ReturnLocationDto().new ReturnLocation("2", "全部", "", false));
		}
		// checkList is pushed to choiceCheckAdapter here as well.
		choiceCheckAdapter.setData(checkList, 0);
		storeStatusAdapter.setData(storeStatusList, 0);

		if (storeFuelList.size() < 1) {
			storeFuelList.add(new ReturnLocationDto().new ReturnLocation("0", "全部", "", true));
			storeFuelList.add(new ReturnLocationDto().new ReturnLocation("1", "不使用燃气", "", false));
			storeFuelList.add(new ReturnLocationDto().new ReturnLocation("2", "天燃气", "", false));
			storeFuelList.add(new ReturnLocationDto().new ReturnLocation("3", "瓶装天燃气", "", false));
		}
		storeFuelAdapter.setData(storeFuelList, 0);

		if (storeRiskList.size() < 1) {
			storeRiskList.add(new ReturnLocationDto().new ReturnLocation("5", "全部", "", true));
			storeRiskList.add(new ReturnLocationDto().new ReturnLocation("1", "A级", "", false));
			storeRiskList.add(new ReturnLocationDto().new ReturnLocation("2", "B级", "", false));
			storeRiskList.add(new ReturnLocationDto().new ReturnLocation("3", "C级", "", false));
			storeRiskList.add(new ReturnLocationDto().new ReturnLocation("4", "D级", "", false));
			storeRiskList.add(new ReturnLocationDto().new ReturnLocation("0", "未评级", "", false));
		}
		storeRisklAdapter.setData(storeRiskList, 0);

		// Sends the store-type request; the label request below goes out without waiting, so the
		// two callbacks can arrive in either order, and each updates only its own section.
		CommonParam reqParams = new CommonParam(
				ParamUtils.getOrgId(),
				ParamUtils.getAppId(),
				ParamUtils.getUserId(),
				ParamUtils.getClientType(),
				"0", "0");
		HttpRequestUtils.postHttpData(
				reqParams,
				PatrolManagerContants.getPatrolStoreTypeList(),
				new ICallBack<ReturnStoreTypeDto>() {
					@Override
					public void success(ReturnStoreTypeDto returnStoreDto) {
						// A null body leaves the section as it is. pow_load_progress is hidden
						// on success and on failure.
						if (pow_load_progress != null) {
							pow_load_progress.setVisibility(View.GONE);
						}
						if (returnStoreDto != null) {
							initSuccess(returnStoreDto);
						}
					}

					@Override
					public void fail(String errCode, boolean falg) {
						// Shows the error text, then hides the whole store-type section along with
						// the progress bar.
						showMessage(getActivity(), errCode);
						ll_zhutiyetai_root.setVisibility(View.GONE);
						if (pow_load_progress != null) {
							pow_load_progress.setVisibility(View.GONE);
						}

					}
				},
				ReturnStoreTypeDto.class);

		PatrolLabelListReq patrolLabelListReq = new PatrolLabelListReq();
		patrolLabelListReq.setAppId(ParamUtils.getAppId());
		patrolLabelListReq.setOrgId(ParamUtils.getOrgId());
		patrolLabelListReq.setUserId(ParamUtils.getUserId());
		HttpRequestUtils.postHttpData(
				patrolLabelListReq,
				PatrolManagerContants.getLabelList(),
				new ICallBack<PatrolLabelListResult>() {
					@Override
					public void success(PatrolLabelListResult result) {
						// A false success flag, a null list or an empty list all hide the label
						// section instead of building the tree.
						if (!result.isIsSuccess() || result.getLabelList() == null || result.getLabelList().size() <= 0) {
							onLabelFail();
						} else {
							onLabelListSuccess(result.getLabelList());
						}

					}

					@Override
					public void fail(String errCode, boolean flag) {
						onLabelFail();
					}
				},
				PatrolLabelListResult.class);
	}

	private void onLabelFail() {
		rl_label_root.setVisibility(View.GONE);
	}

	/**
	 * Builds a two-level tree from a flat label list. Sorting by level first means every level-1
	 * parent is already in labels before any child looks for it, and Collections.sort is stable,
	 * so order within a level is kept. Example: [x (level 2, pid p), p (level 1)] sorts to [p, x];
	 * p gets its synthetic child, then x is appended after it. A label whose pid matches no
	 * level-1 entry is not attached anywhere.
	 */
	private void onLabelListSuccess(List<PatrolLabelListResult.Label> labelList) {
		if (labelList == null || labelList.size() == 0) {
			onLabelFail();
		} else {
			rl_label_root.setVisibility(View.VISIBLE);
			Collections.sort(labelList, new Comparator<PatrolLabelListResult.Label>() {
				@Override
				public int compare(PatrolLabelListResult.Label label1, PatrolLabelListResult.Label label2) {
					return (label1.getLevel() - label2.getLevel());
				}
			});
			// Cleared before the rebuild, so a repeated response replaces the tree; the sort above
			// reorders the caller's list in place.
			labels.clear();
			for (PatrolLabelListResult.Label label : labelList) {
				if (label.getLevel() == 1) {
					labels.add(label);
					// Added before any real child, so the synthetic, pre-checked entry sits at
					// index 0, where clearCheckedUi and ShowCheckedUi expect it.
					label.addChildLabel(new PatrolLabelListResult.Label(2 , "全部",  label.getId(), true));
				} else {
					for (PatrolLabelListResult.Label parent : labels) {
						if (TextUtils.equals(parent.getId(), label.getPid())) {
							parent.addChildLabel(label);
							break;
						}
					}
				}
			}
			labelAdapter.setData(labels);
		}
	}


	/**
	 * Dispatches on view id: reset and sure act on the filter state, and the other views toggle a
	 * section or open the area panel.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.patrol_zhutiyetai_layout) {
			changeYeTaiUi();
		} else if (v.getId() == R.id.patrol_fenju_layout) {
			changeFenJuUi();
		} else if (v.getId() == R.id.patrol_check_layout) {
			changeCheckUi();
		} else if (v.getId() == R.id.choice_bottom_reset) {
			clearCheckedUi();
		} else if (v.getId() == R.id.choice_bottom_sure) {
			ShowCheckedUi();
		} else if (v.getId() == R.id.patrol_store_status_layout) {
			changeStoreStatusUi();
		} else if (v.getId() == R.id.patrol_store_fuel_layout) {
			changeStoreFuelUi();
		} else if (v.getId() == R.id.patrol_store_risk_layout) {
			changeStoreRiskUi();
		} else if (v.getId() == R.id.ll_label) {
			changeLabelUI();
		} else if (v.getId() == R.id.patrol_area_layout) {
			displayArea();
		}
	}

	/**
	 * Plays animationIn on the area container and makes it visible.
	 */
	private void displayArea() {
		store_area_fragment.startAnimation(animationIn);
		store_area_fragment.setVisibility(View.VISIBLE);
	}

	/**
	 * Called from both area callbacks; the container is set to GONE right after animationOut
	 * starts.
	 */
	private void hideArea() {
		store_area_fragment.startAnimation(animationOut);
		store_area_fragment.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Flips the flag, then shows the list with the shangla icon or hides it with the xiala icon;
	 * the other changeXxx methods follow the same pattern for their sections.
	 */
	private void changeLabelUI() {
		label = label ? false : true;
		if (label) {
			rcv_label.setVisibility(View.VISIBLE);
			iv_lable.setImageResource(R.drawable.icon_patrol_check_shangla);
		} else {
			rcv_label.setVisibility(View.GONE);
			iv_lable.setImageResource(R.drawable.icon_patrol_check_xiala);
		}
	}

	private void changeYeTaiUi() {
		yetai = yetai ? false : true;
		if (yetai) {
			yetai_recycleview.setVisibility(View.VISIBLE);
			patrol_zhutiyetai_xiala.setImageResource(R.drawable.icon_patrol_check_shangla);
		} else {
			yetai_recycleview.setVisibility(View.GONE);
			patrol_zhutiyetai_xiala.setImageResource(R.drawable.icon_patrol_check_xiala);
		}
	}

	private void changeFenJuUi() {
		fenju = fenju ? false : true;
		if (fenju) {
			fenju_recycleview.setVisibility(View.VISIBLE);
			patrol_fenju_xiala.setImageResource(R.drawable.icon_patrol_check_shangla);
		} else {
			fenju_recycleview.setVisibility(View.GONE);
			patrol_fenju_xiala.setImageResource(R.drawable.icon_patrol_check_xiala);
		}
	}

	private void changeCheckUi() {
		check = check ? false : true;
		if (check) {
			check_recycleview.setVisibility(View.VISIBLE);
			patrol_check_xiala.setImageResource(R.drawable.icon_patrol_check_shangla);
		} else {
			check_recycleview.setVisibility(View.GONE);
			patrol_check_xiala.setImageResource(R.drawable.icon_patrol_check_xiala);
		}
	}

	private void changeStoreStatusUi() {
		status = status ? false : true;
		if (status) {
			store_status_recycleview.setVisibility(View.VISIBLE);
			patrol_store_status_xiala.setImageResource(R.drawable.icon_patrol_check_shangla);
		} else {
			store_status_recycleview.setVisibility(View.GONE);
			patrol_store_status_xiala.setImageResource(R.drawable.icon_patrol_check_xiala);
		}
	}

	private void changeStoreFuelUi() {
		fuel = fuel ? false : true;
		if (fuel) {
			store_fuel_recycleview.setVisibility(View.VISIBLE);
			patrol_store_fuel_xiala.setImageResource(R.drawable.icon_patrol_check_shangla);
		} else {
			store_fuel_recycleview.setVisibility(View.GONE);
			patrol_store_fuel_xiala.setImageResource(R.drawable.icon_patrol_check_xiala);
		}
	}

	private void changeStoreRiskUi() {
		risk = risk ? false : true;
		if (risk) {
			store_risk_recycleview.setVisibility(View.VISIBLE);
			patrol_store_risk_xiala.setImageResource(R.drawable.icon_patrol_check_shangla);
		} else {
			store_risk_recycleview.setVisibility(View.GONE);
			patrol_store_risk_xiala.setImageResource(R.drawable.icon_patrol_check_xiala);
		}
	}

	/**
	 * Restores every filter to its default. The area is cleared, each store-type group and each
	 * label is unchecked with its index-0 synthetic child checked, and index 0 is checked in each
	 * fixed list, which matches loadData. The lists are edited in place and then pushed back to
	 * their adapters so the views redraw.
	 */
	private void clearCheckedUi() {
		filterAreaInfos.clear();
		patrol_area_content.setText("");
		for (int i = 0; i < operationList.size(); i++) {
			PatrolStoreOperation operation = operationList.get(i);
			operation.setCheck(false);
			if (operation.getOperations().size() > 0) {
				for (int k = 0; k < operation.getOperations().size(); k++) {
					if (k == 0) {
						operation.getOperations().get(k).setCheck(true);
					} else {
						operation.getOperations().get(k).setCheck(false);
					}

				}
			}

		}

		for (int j = 0; j < branchList.size(); j++) {
			if (j == 0) {
				branchList.get(0).setCheck(true);
			} else {
				branchList.get(j).setCheck(false);
			}
		}

		for (int n = 0; n < checkList.size(); n++) {
			if (n == 0) {
				checkList.get(0).setCheck(true);
			} else {
				checkList.get(n).setCheck(false);
			}
		}

		for (int m = 0; m < storeStatusList.size(); m++) {
			if (m == 0) {
				storeStatusList.get(0).setCheck(true);
			} else {
				storeStatusList.get(m).setCheck(false);
			}
		}


		for (int p = 0; p < storeFuelList.size(); p++) {
			if (p == 0) {
				storeFuelList.get(0).setCheck(true);
			} else {
				storeFuelList.get(p).setCheck(false);
			}
		}

		for (int q = 0; q < storeRiskList.size(); q++) {
			if (q == 0) {
				storeRiskList.get(0).setCheck(true);
			} else {
				storeRiskList.get(q).setCheck(false);
			}
		}

		for (PatrolLabelListResult.Label label : labels) {
			label.setCheck(false);
			if (label.getChildLabels().size() > 0) {
				for (int k = 0; k < label.getChildLabels().size(); k++) {
					PatrolLabelListResult.Label label2 = label.getChildLabels().get(k);
					if (k == 0) {
						label2.setCheck(true);
					} else {
						label2.setCheck(false);
					}

				}
			}
		}

		choiceCheckAdapter.setData(checkList, 0);
		choiceBranchAdapter.setData(branchList, 1);
		choiceLineAdapter.setData(operationList);
		storeStatusAdapter.setData(storeStatusList, 0);
		storeFuelAdapter.setData(storeFuelList, 0);
		storeRisklAdapter.setData(storeRiskList, 0);
		labelAdapter.setData(labels);
	}

	/**
	 * Builds the search condition from the current check flags and broadcasts it. A section with
	 * nothing checked keeps the default set here, or leaves its field unset in the case of the
	 * fixed lists.
	 */
	private void ShowCheckedUi() {
		PatrolFilterStoreParam conditon = new PatrolFilterStoreParam();
		PatrolFilterStoreParam.FilterStoreParam searchStoreParam = conditon.new FilterStoreParam();
		ParamBeanUtils<PatrolFilterStoreParam.FilterStoreParam> paramBeanUtils = new ParamBeanUtils<>();
		paramBeanUtils.setParamValue(searchStoreParam);
		// Store-type defaults: a blank id at level "0", kept when no group is checked.
		searchStoreParam.setStoreTypeId("");
		searchStoreParam.setStoreTypeLevel("0");
		// Only the first checked group counts. Its first checked child gives the child's id at
		// level "2", or the group's own id at level "1" when that child is the blank-id synthetic
		// entry. The outer break fires after this group even if none of its children is checked,
		// which leaves the defaults in place.
		for (PatrolStoreOperation operationBean : operationList) {
			if (operationBean.isCheck()) {
				if (operationBean.getOperations().size() > 0) {
					for (ReturnStoreTypeDto.ReturnStoreType bean : operationBean.getOperations()) {
						if (bean.isCheck()) {
							if (bean.getId().equals("")) {
								searchStoreParam.setStoreTypeId(operationBean.getId());
								searchStoreParam.setStoreTypeLevel("1");
								break;
							} else {
								searchStoreParam.setStoreTypeId(bean.getId());
								searchStoreParam.setStoreTypeLevel("2");
								break;
							}
						}
					}
				}
				break;
			}
		}

		// Default label filter: the fixed id constant at level "0", kept when no checked parent
		// has a checked child.
		searchStoreParam.LabelId = "00000000-0000-0000-0000-000000000000";
		searchStoreParam.LabelLevel = "0";
		// a checked parent without a checked child is skipped
		labelLoop:
		for (PatrolLabelListResult.Label label : labels) {
			if (label.isCheck() && label.getChildLabels().size() > 0) {
				for (PatrolLabelListResult.Label label2 : label.getChildLabels()) {
					if (label2.isCheck()) {
						// The synthetic child has an empty id, so choosing it filters by the whole
						// parent at level "1"; any real child filters by its own id at level "2".
						if (TextUtils.isEmpty(label2.getId())) {
							searchStoreParam.LabelLevel = "1";
							searchStoreParam.LabelId = label.getId();
						} else {
							searchStoreParam.LabelId = label2.getId();
							searchStoreParam.LabelLevel = "2";
						}
						break labelLoop;
					}
				}
			}
		}

		// These loops do not break, so if more than one entry is checked, the last one wins.
		for (ReturnLocationDto.ReturnLocation branchBean : branchList) {
			if (branchBean.isCheck()) {
				searchStoreParam.setLocationId(branchBean.getCode());
				searchStoreParam.setLocationLevel(branchBean.getLevel());
			}
		}

		for (ReturnLocationDto.ReturnLocation checkBean : checkList) {
			if (checkBean.isCheck()) {
				searchStoreParam.setInspectEnum(checkBean.getCode());
			}
		}
		// Store status is the only field that takes several codes. Checked codes are joined with
		// commas and the trailing comma is trimmed: with 0 and 5 checked, "0,5," has length 4 and
		// becomes "0,5". With nothing checked, the result is an empty string.
		StringBuilder pStoreStatus = new StringBuilder();
		for (ReturnLocationDto.ReturnLocation bean : storeStatusList) {
			if (bean.isCheck()) {
				pStoreStatus.append(bean.getCode()).append(",");
			}
		}
		int index = pStoreStatus.length();
		if (index > 0) {
			pStoreStatus = new StringBuilder(pStoreStatus.substring(0, index - 1));
		}
		searchStoreParam.setStoreStatus(String.valueOf(pStoreStatus));

		for (ReturnLocationDto.ReturnLocation bean : storeFuelList) {
			if (bean.isCheck()) {
				searchStoreParam.setFuel(bean.getCode());
			}
		}

		for (ReturnLocationDto.ReturnLocation bean : storeRiskList) {
			if (bean.isCheck()) {
				searchStoreParam.setRatestate(bean.getCode());
			}
		}

		// Locations are set only when an area was chosen; otherwise the field keeps whatever
		// FilterStoreParam holds by default.
		if (filterAreaInfos.size() > 0) {
			searchStoreParam.setLocations(filterAreaInfos);
		}

		// The finished condition goes out on two channels: EventOldHandler under
		// onStoreChoicedTrue with this fragment passed along, and the default EventControler bus.
		conditon.setSearchStoreParam(searchStoreParam);
		EventOldHandler.notifyEvent(EventOldHandler.Event.onStoreChoicedTrue, 0, conditon, this);
		EventControler.getDefault().post(conditon);
	}

}
