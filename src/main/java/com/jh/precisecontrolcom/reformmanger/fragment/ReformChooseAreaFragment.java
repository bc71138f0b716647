/*
 * Lets the user drill down through a region hierarchy and pick one place. The grids are either
 * five tiers of areas or, when the server sends community data, up to ten tiers of communities.
 * onViewCreated finds the views, builds the adapters, wires the listeners and then posts the first
 * area-list request; the response decides which section is shown and fills tier one. Selecting an
 * item in one tier loads its children into the next tier, fetching them once and then reusing the
 * copy cached on the item; deselecting passes that cached list to the next tier's removeData.
 * Confirm reads the deepest tier that has a selection and reports either community codes and names
 * or an area list to the registered listener.
 */
package com.jh.precisecontrolcom.reformmanger.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.liveinterface.dto.WebAreaDto;
import com.jh.precisecontrolcom.aiexamine.activity.AIExamineRecordListActivityNew;
import com.jh.precisecontrolcom.patrol.adapter.ReformCommunityAdapter;
import com.jh.precisecontrolcom.patrol.model.GetCommunityDataReq;
import com.jh.precisecontrolcom.patrol.model.UserCommunityQueryRes;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.AreaInfoReq;
import com.jh.precisecontrolcom.patrol.net.params.GetAreaByLevelReq;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrol.view.FilterGridView;
import com.jh.precisecontrolcom.reformmanger.adapter.FilterAreaAdapter;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Results leave only through myOnClickListener. If setOnClickListener was never called, back does
 * nothing and confirm only resets tier one.
 */
public class ReformChooseAreaFragment extends BaseCollectFragment implements View.OnClickListener {
	private RelativeLayout rl_back;
	private TextView choice_bottom_reset;
	private TextView choice_bottom_sure;
	/**
	 * Null until setOnClickListener is called; every use in onClick checks it first.
	 */
	private OnClickListener myOnClickListener;
	private TextView tv_title1;
	private TextView tv_title2;
	private TextView tv_title3;
	private TextView tv_title4;
	private TextView tv_title5;
	/**
	 * Filled on each confirm with the getSelectData list of the deepest area tier that has a
	 * selection, or with a new empty list when no tier has one.
	 */
	private List<UserAreaQueryRes.ContentBean> areaInfoResChecks;
	/**
	 * Area tier grids: tier 1 holds the top-level areas from fillData, and tier k+1 holds the
	 * children of the items selected in tier k.
	 */
	private FilterGridView gv_content1;
	private FilterGridView gv_content2;
	private FilterGridView gv_content3;
	private FilterGridView gv_content4;
	private FilterGridView gv_content5;
	/**
	 * One adapter per area tier, paired by number with gv_content1 to gv_content5; created in
	 * initData.
	 */
	private FilterAreaAdapter mAdapter1;
	private FilterAreaAdapter mAdapter2;
	private FilterAreaAdapter mAdapter3;
	private FilterAreaAdapter mAdapter4;
	private FilterAreaAdapter mAdapter5;
	private ProgressDialog progressDialog;
	/**
	 * Holds the five area tiers; fillData hides it when community data arrives.
	 */
	private LinearLayout ll_area_content;
	// 社区对应的UI
	private RelativeLayout rl_health_cert_choice_community;

	/**
	 * Each numbered group of row, state icon, title, grid, adapter and flag is one community tier;
	 * tiers 1 to 10 chain the same way the area tiers do.
	 */
	private RelativeLayout rl_community1;
	private ImageView iv_community_state1;
	private TextView tv_community_title1;
	private FilterGridView gv_community_content1;
	private ReformCommunityAdapter communityAdapter1;
	private boolean isExpandcommunity1;

	private RelativeLayout rl_community2;
	private ImageView iv_community_state2;
	private TextView tv_community_title2;
	private FilterGridView gv_community_content2;
	private ReformCommunityAdapter communityAdapter2;
	private boolean isExpandcommunity2;

	private RelativeLayout rl_community3;
	private ImageView iv_community_state3;
	private TextView tv_community_title3;
	private FilterGridView gv_community_content3;
	private ReformCommunityAdapter communityAdapter3;
	private boolean isExpandcommunity3;

	private RelativeLayout rl_community4;
	private ImageView iv_community_state4;
	private TextView tv_community_title4;
	private FilterGridView gv_community_content4;
	private ReformCommunityAdapter communityAdapter4;
	private boolean isExpandcommunity4;

	private RelativeLayout rl_community5;
	private ImageView iv_community_state5;
	private TextView tv_community_title5;
	private FilterGridView gv_community_content5;
	private ReformCommunityAdapter communityAdapter5;
	private boolean isExpandcommunity5;

	private RelativeLayout rl_community6;
	private ImageView iv_community_state6;
	private TextView tv_community_title6;
	private FilterGridView gv_community_content6;
	private ReformCommunityAdapter communityAdapter6;
	private boolean isExpandcommunity6;

	private RelativeLayout rl_community7;
	private ImageView iv_community_state7;
	private TextView tv_community_title7;
	private FilterGridView gv_community_content7;
	private ReformCommunityAdapter communityAdapter7;
	private boolean isExpandcommunity7;

	private RelativeLayout rl_community8;
	private ImageView iv_community_state8;
	private TextView tv_community_title8;
	private FilterGridView gv_community_content8;
	private ReformCommunityAdapter communityAdapter8;
	private boolean isExpandcommunity8;

	private RelativeLayout rl_community9;
	private ImageView iv_community_state9;
	private TextView tv_community_title9;
	private FilterGridView gv_community_content9;
	private ReformCommunityAdapter communityAdapter9;
	private boolean isExpandcommunity9;

	private RelativeLayout rl_community10;
	private ImageView iv_community_state10;
	private TextView tv_community_title10;
	private FilterGridView gv_community_content10;
	private ReformCommunityAdapter communityAdapter10;
	private boolean isExpandcommunity10;

	/**
	 * Rebuilt on every confirm with at most one code and one name, both taken from the deepest
	 * community tier that has a selection. A non-empty list makes confirm report communities
	 * instead of areas.
	 */
	List<String> cascadeCodes = new ArrayList<>();
	List<String> cascadeCodeNames = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// No parent is passed; the view is returned for the fragment container to attach.
		View inflate = inflater.inflate(R.layout.fragment_reform_choose_area, null);
		return inflate;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The order matters: initData sets adapters on grids that initView looked up, initEvent
		// attaches listeners to those adapters, and fillData runs last so the tier listeners exist
		// before the first data arrives.
		initView(view);
		initData();
		initEvent();
		fillData();
	}

	private void initView(View view) {
		// Community views use the rl_card_, iv_card_, tv_card_ and gv_card_ ids in the layout.
		rl_health_cert_choice_community = (RelativeLayout) view.findViewById(R.id.rl_health_cert_choice_community);
		rl_community1 = (RelativeLayout) view.findViewById(R.id.rl_card_community1);
		iv_community_state1 = (ImageView) view.findViewById(R.id.iv_card_community_state1);
		tv_community_title1 = (TextView) view.findViewById(R.id.tv_card_community_title1);
		gv_community_content1 = (FilterGridView) view.findViewById(R.id.gv_card_community_content1);

		rl_community2 = (RelativeLayout) view.findViewById(R.id.rl_card_community2);
		iv_community_state2 = (ImageView) view.findViewById(R.id.iv_card_community_state2);
		tv_community_title2 = (TextView) view.findViewById(R.id.tv_card_community_title2);
		gv_community_content2 = (FilterGridView) view.findViewById(R.id.gv_card_community_content2);

		rl_community3 = (RelativeLayout) view.findViewById(R.id.rl_card_community3);
		iv_community_state3 = (ImageView) view.findViewById(R.id.iv_card_community_state3);
		tv_community_title3 = (TextView) view.findViewById(R.id.tv_card_community_title3);
		gv_community_content3 = (FilterGridView) view.findViewById(R.id.gv_card_community_content3);
		
		rl_community4 = (RelativeLayout) view.findViewById(R.id.rl_card_community4);
		iv_community_state4 = (ImageView) view.findViewById(R.id.iv_card_community_state4);
		tv_community_title4 = (TextView) view.findViewById(R.id.tv_card_community_title4);
		gv_community_content4 = (FilterGridView) view.findViewById(R.id.gv_card_community_content4);
		
		rl_community5 = (RelativeLayout) view.findViewById(R.id.rl_card_community5);
		iv_community_state5 = (ImageView) view.findViewById(R.id.iv_card_community_state5);
		tv_community_title5 = (TextView) view.findViewById(R.id.tv_card_community_title5);
		gv_community_content5 = (FilterGridView) view.findViewById(R.id.gv_card_community_content5);
		
		rl_community6 = (RelativeLayout) view.findViewById(R.id.rl_card_community6);
		iv_community_state6 = (ImageView) view.findViewById(R.id.iv_card_community_state6);
		tv_community_title6 = (TextView) view.findViewById(R.id.tv_card_community_title6);
		gv_community_content6 = (FilterGridView) view.findViewById(R.id.gv_card_community_content6);
		
		rl_community7 = (RelativeLayout) view.findViewById(R.id.rl_card_community7);
		iv_community_state7 = (ImageView) view.findViewById(R.id.iv_card_community_state7);
		tv_community_title7 = (TextView) view.findViewById(R.id.tv_card_community_title7);
		gv_community_content7 = (FilterGridView) view.findViewById(R.id.gv_card_community_content7);
		
		rl_community8 = (RelativeLayout) view.findViewById(R.id.rl_card_community8);
		iv_community_state8 = (ImageView) view.findViewById(R.id.iv_card_community_state8);
		tv_community_title8 = (TextView) view.findViewById(R.id.tv_card_community_title8);
		gv_community_content8 = (FilterGridView) view.findViewById(R.id.gv_card_community_content8);

		rl_community9 = (RelativeLayout) view.findViewById(R.id.rl_card_community9);
		iv_community_state9 = (ImageView) view.findViewById(R.id.iv_card_community_state9);
		tv_community_title9 = (TextView) view.findViewById(R.id.tv_card_community_title9);
		gv_community_content9 = (FilterGridView) view.findViewById(R.id.gv_card_community_content9);

		rl_community10 = (RelativeLayout) view.findViewById(R.id.rl_card_community10);
		iv_community_state10 = (ImageView) view.findViewById(R.id.iv_card_community_state10);
		tv_community_title10 = (TextView) view.findViewById(R.id.tv_card_community_title10);
		gv_community_content10 = (FilterGridView) view.findViewById(R.id.gv_card_community_content10);
		
		
		
		
		// Area views and the bottom buttons.
		ll_area_content = (LinearLayout) view.findViewById(R.id.ll_area_content);
		tv_title1 = (TextView) view.findViewById(R.id.tv_title1);
		tv_title2 = (TextView) view.findViewById(R.id.tv_title2);
		tv_title3 = (TextView) view.findViewById(R.id.tv_title3);
		tv_title4 = (TextView) view.findViewById(R.id.tv_title4);
		tv_title5 = (TextView) view.findViewById(R.id.tv_title5);
		gv_content1 = (FilterGridView) view.findViewById(R.id.gv_content1);
		gv_content2 = (FilterGridView) view.findViewById(R.id.gv_content2);
		gv_content3 = (FilterGridView) view.findViewById(R.id.gv_content3);
		gv_content4 = (FilterGridView) view.findViewById(R.id.gv_content4);
		gv_content5 = (FilterGridView) view.findViewById(R.id.gv_content5);
		choice_bottom_reset = (TextView) view.findViewById(R.id.choice_bottom_reset);
		choice_bottom_sure = (TextView) view.findViewById(R.id.choice_bottom_sure);
		rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);

	}

	private void initEvent() {
		// Community listeners are wired first; both kinds of listener rely on adapters built in
		// initData.
		communityProcess();
		// Tier 1 sets its header from title but ignores dataSize, so it stays visible even when it
		// is empty.
		mAdapter1.setOnItemLinstener(new FilterAreaAdapter.OnItemLinstener() {

			@Override
			public void title(String filterTitle) {
				tv_title1.setText(filterTitle);
			}

			@Override
			public void dataSize(int size) {

			}

			@Override
			public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelect) {
				// A selected item puts its children into tier 2; a deselected one passes its
				// cached children to tier 2's removeData.
				if (isSelect) {
					getAreaData(areaInfoRes, mAdapter2);
				} else {
					mAdapter2.removeData(areaInfoRes.getSubData());
				}
			}
		});

		mAdapter2.setOnItemLinstener(new FilterAreaAdapter.OnItemLinstener() {

			@Override
			public void title(String filterTitle) {
				tv_title2.setText(filterTitle);
			}

			@Override
			public void dataSize(int size) {
				// When tier 2 reports a size of 0, for example after its only parent is
				// deselected, both its header and its grid collapse to GONE.
				tv_title2.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_content2.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelect) {
				if (isSelect) {
					getAreaData(areaInfoRes, mAdapter3);
				} else {
					mAdapter3.removeData(areaInfoRes.getSubData());
				}
			}
		});
		// Tiers 3 and 4 repeat the tier-2 pattern one level deeper.
		mAdapter3.setOnItemLinstener(new FilterAreaAdapter.OnItemLinstener() {

			@Override
			public void title(String filterTitle) {
				tv_title3.setText(filterTitle);
			}

			@Override
			public void dataSize(int size) {
				tv_title3.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_content3.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelect) {
				if (isSelect) {
					getAreaData(areaInfoRes, mAdapter4);
				} else {
					mAdapter4.removeData(areaInfoRes.getSubData());
				}
			}
		});
		mAdapter4.setOnItemLinstener(new FilterAreaAdapter.OnItemLinstener() {

			@Override
			public void title(String filterTitle) {
				tv_title4.setText(filterTitle);
			}

			@Override
			public void dataSize(int size) {
				tv_title4.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_content4.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelect) {
				if (isSelect) {
					getAreaData(areaInfoRes, mAdapter5);
				} else {
					mAdapter5.removeData(areaInfoRes.getSubData());
				}
			}
		});
		mAdapter5.setOnItemLinstener(new FilterAreaAdapter.OnItemLinstener() {

			@Override
			public void title(String filterTitle) {
				tv_title5.setText(filterTitle);
			}

			@Override
			public void dataSize(int size) {
				tv_title5.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_content5.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			// Tier 5 has no tier below it, so selection changes stop here; getAreaData also
			// declines items at level "5".
			@Override
			public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelect) {

			}
		});
		// The three buttons share onClick, which tells them apart by view id.
		choice_bottom_reset.setOnClickListener(this);
		choice_bottom_sure.setOnClickListener(this);
		rl_back.setOnClickListener(this);
	}


	/**
	 * Sets up the community chain: tier N's selection fills tier N+1. Unlike area tier 1,
	 * community tier 1 also hides its row when it is empty.
	 */
	private void communityProcess() {
		communityAdapter1.setOnItemLinstener(new ReformCommunityAdapter.OnItemLinstener() {

			@Override
			public void dataSize(int size) {
				rl_community1.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_community_content1.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			// Community tiers do not update their headers from the adapter title.
			@Override
			public void title(String filterTitle) {
			}

			@Override
			public void onSelectState(UserAreaQueryRes.NContentBean type, boolean isSelect) {
				if (isSelect) {
					// Fetches or reuses the children of the chosen community and adds them to tier
					// 2.
					getCommunityData(type, communityAdapter2, rl_community2);
				} else {
					communityAdapter2.removeData(type.getSubData());
				}
			}
		});


		communityAdapter2.setOnItemLinstener(new ReformCommunityAdapter.OnItemLinstener() {

			@Override
			public void dataSize(int size) {
				rl_community2.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_community_content2.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void title(String filterTitle) {
			}

			@Override
			public void onSelectState(UserAreaQueryRes.NContentBean type, boolean isSelect) {
				if (isSelect) {
					getCommunityData(type, communityAdapter3, rl_community3);
				} else {
					communityAdapter3.removeData(type.getSubData());
				}
			}
		});

		communityAdapter3.setOnItemLinstener(new ReformCommunityAdapter.OnItemLinstener() {

			@Override
			public void dataSize(int size) {
				rl_community3.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_community_content3.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void title(String filterTitle) {
			}

			@Override
			public void onSelectState(UserAreaQueryRes.NContentBean type, boolean isSelect) {
				if (isSelect) {
					getCommunityData(type, communityAdapter4, rl_community4);
				} else {
					communityAdapter4.removeData(type.getSubData());
				}
			}
		});


		communityAdapter4.setOnItemLinstener(new ReformCommunityAdapter.OnItemLinstener() {

			@Override
			public void dataSize(int size) {
				rl_community4.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_community_content4.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void title(String filterTitle) {
			}

			@Override
			public void onSelectState(UserAreaQueryRes.NContentBean type, boolean isSelect) {
				if (isSelect) {
					getCommunityData(type, communityAdapter5, rl_community5);
				} else {
					communityAdapter5.removeData(type.getSubData());
				}
			}
		});

		communityAdapter5.setOnItemLinstener(new ReformCommunityAdapter.OnItemLinstener() {

			@Override
			public void dataSize(int size) {
				rl_community5.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_community_content5.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void title(String filterTitle) {
			}

			@Override
			public void onSelectState(UserAreaQueryRes.NContentBean type, boolean isSelect) {
				if (isSelect) {
					getCommunityData(type, communityAdapter6, rl_community6);
				} else {
					communityAdapter6.removeData(type.getSubData());
				}
			}
		});


		communityAdapter6.setOnItemLinstener(new ReformCommunityAdapter.OnItemLinstener() {

			@Override
			public void dataSize(int size) {
				rl_community6.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_community_content6.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void title(String filterTitle) {
			}

			@Override
			public void onSelectState(UserAreaQueryRes.NContentBean type, boolean isSelect) {
				if (isSelect) {
					getCommunityData(type, communityAdapter7, rl_community7);
				} else {
					communityAdapter7.removeData(type.getSubData());
				}
			}
		});

		communityAdapter7.setOnItemLinstener(new ReformCommunityAdapter.OnItemLinstener() {

			@Override
			public void dataSize(int size) {
				rl_community7.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_community_content7.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void title(String filterTitle) {
			}

			@Override
			public void onSelectState(UserAreaQueryRes.NContentBean type, boolean isSelect) {
				if (isSelect) {
					getCommunityData(type, communityAdapter8, rl_community8);
				} else {
					communityAdapter8.removeData(type.getSubData());
				}
			}
		});
		communityAdapter8.setOnItemLinstener(new ReformCommunityAdapter.OnItemLinstener() {

			@Override
			public void dataSize(int size) {
				rl_community8.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_community_content8.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void title(String filterTitle) {
			}

			@Override
			public void onSelectState(UserAreaQueryRes.NContentBean type, boolean isSelect) {
				if (isSelect) {
					getCommunityData(type, communityAdapter9, rl_community9);
				} else {
					communityAdapter9.removeData(type.getSubData());
				}
			}
		});
		communityAdapter9.setOnItemLinstener(new ReformCommunityAdapter.OnItemLinstener() {

			@Override
			public void dataSize(int size) {
				rl_community9.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_community_content9.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void title(String filterTitle) {
			}

			@Override
			public void onSelectState(UserAreaQueryRes.NContentBean type, boolean isSelect) {
				if (isSelect) {
					getCommunityData(type, communityAdapter10, rl_community10);
				} else {
					communityAdapter10.removeData(type.getSubData());
				}
			}
		});
		communityAdapter10.setOnItemLinstener(new ReformCommunityAdapter.OnItemLinstener() {

			@Override
			public void dataSize(int size) {
				rl_community10.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
				gv_community_content10.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void title(String filterTitle) {
			}

			// Tier 10 is the last tier, so its selection changes have nothing to load.
			@Override
			public void onSelectState(UserAreaQueryRes.NContentBean type, boolean isSelect) {
			}
		});
	}


	/**
	 * The parameters mAdapter1 and rl_community1 shadow the fields of the same names; here they
	 * are the target tier passed in by the caller. Items whose cascade level is "5" load nothing.
	 * Otherwise, if the item's children were fetched before, they are reused; if not, the method
	 * posts a request and stores the result on the item. For example, the first selection of an
	 * item at level "3" hits the network, and reselecting it adds the stored list with no request.
	 */
	private void getCommunityData(UserAreaQueryRes.NContentBean areaInfoRes, ReformCommunityAdapter mAdapter1, RelativeLayout rl_community1) {
		if (!("5").equals(areaInfoRes.getCascadeLevel())) {

			if (areaInfoRes.isAlreadyGetData()) {
				mAdapter1.addData(areaInfoRes.getSubData());
			} else {
				// The progress dialog appears only on the network path, not when cached children
				// are reused.
				if (ReformChooseAreaFragment.this.progressDialog != null) {
					ReformChooseAreaFragment.this.progressDialog.show();
				}

				// The query combines the current user, app and organization with the parent item's
				// cascade code as the query type.
				GetCommunityDataReq req = new GetCommunityDataReq();
				req.setUserId(ContextDTO.getUserId());
				req.setAppId(AppSystem.getInstance().getAppId());
				req.setOrgId(AppCommonParamUtils.getOrgId());
				req.setQueryType(areaInfoRes.getCascadeCode());
				HttpRequestUtils.postHttpData(req, HttpUtils.getCommunityByAppId(), new ICallBack<UserCommunityQueryRes>() {
					@Override
					public void success(UserCommunityQueryRes userCommunityQueryRes) {
						if (ReformChooseAreaFragment.this.progressDialog != null) {
							ReformChooseAreaFragment.this.progressDialog.dismiss();
						}
						// The item is marked as fetched and given its children before they are
						// added, so later reselections take the cached branch above.
						areaInfoRes.setAlreadyGetData(true);
						areaInfoRes.setSubData(userCommunityQueryRes.getContent());
						mAdapter1.addData(areaInfoRes.getSubData());
					}

					@Override
					public void fail(String s, boolean b) {
						// On failure alreadyGetData stays false, so selecting the item again
						// retries the request.
						if (ReformChooseAreaFragment.this.progressDialog != null) {
							ReformChooseAreaFragment.this.progressDialog.dismiss();
						}
					}
				}, UserCommunityQueryRes.class);
			}
		}
	}


	/**
	 * Same contract as getCommunityData, but for area items: items at level "5" are skipped,
	 * fetched children are cached on the item, and the shadowing parameter mAdapter1 is the target
	 * tier.
	 */
	private void getAreaData(UserAreaQueryRes.ContentBean areaInfoRes, FilterAreaAdapter mAdapter1) {
		if (!("5").equals(areaInfoRes.getLevel())) {

			if (areaInfoRes.isAlreadyGetData()) {
				mAdapter1.addData(areaInfoRes.getSubData());
			} else {
				if (ReformChooseAreaFragment.this.progressDialog != null) {
					ReformChooseAreaFragment.this.progressDialog.show();
				}

				GetAreaByLevelReq req = new GetAreaByLevelReq();
				// The server is asked for the children of this code at this level.
				req.setCode(areaInfoRes.getCode());
				req.setLevel(areaInfoRes.getLevel());
				HttpRequestUtils.postHttpData(req, PatrolManagerContants.GetAreaByLevel(), new ICallBack<UserAreaQueryRes>() {
					@Override
					public void success(UserAreaQueryRes userAreaQueryRes) {
						if (ReformChooseAreaFragment.this.progressDialog != null) {
							ReformChooseAreaFragment.this.progressDialog.dismiss();
						}
						areaInfoRes.setAlreadyGetData(true);
						areaInfoRes.setSubData(userAreaQueryRes.getContent());
						mAdapter1.addData(areaInfoRes.getSubData());
					}

					@Override
					public void fail(String s, boolean b) {
						if (ReformChooseAreaFragment.this.progressDialog != null) {
							ReformChooseAreaFragment.this.progressDialog.dismiss();
						}
					}
				}, UserAreaQueryRes.class);
			}
		}
	}

	/**
	 * All adapters start with no data and are filled later through addData. Community grids use 3
	 * columns and area grids use 4.
	 */
	private void initData() {
		communityAdapter1 = new ReformCommunityAdapter(getContext(), null, R.layout.item_reform_item_filter_adapter);
		communityAdapter2 = new ReformCommunityAdapter(getContext(), null, R.layout.item_reform_item_filter_adapter);
		communityAdapter3 = new ReformCommunityAdapter(getContext(), null, R.layout.item_reform_item_filter_adapter);
		communityAdapter4 = new ReformCommunityAdapter(getContext(), null, R.layout.item_reform_item_filter_adapter);
		communityAdapter5 = new ReformCommunityAdapter(getContext(), null, R.layout.item_reform_item_filter_adapter);
		communityAdapter6 = new ReformCommunityAdapter(getContext(), null, R.layout.item_reform_item_filter_adapter);
		communityAdapter7 = new ReformCommunityAdapter(getContext(), null, R.layout.item_reform_item_filter_adapter);
		communityAdapter8 = new ReformCommunityAdapter(getContext(), null, R.layout.item_reform_item_filter_adapter);
		communityAdapter9 = new ReformCommunityAdapter(getContext(), null, R.layout.item_reform_item_filter_adapter);
		communityAdapter10 = new ReformCommunityAdapter(getContext(), null, R.layout.item_reform_item_filter_adapter);

		gv_community_content1.setNumColumns(3);
		gv_community_content1.setAdapter(communityAdapter1);


		gv_community_content2.setNumColumns(3);
		gv_community_content2.setAdapter(communityAdapter2);

		gv_community_content3.setNumColumns(3);
		gv_community_content3.setAdapter(communityAdapter3);

		gv_community_content4.setNumColumns(3);
		gv_community_content4.setAdapter(communityAdapter4);

		gv_community_content5.setNumColumns(3);
		gv_community_content5.setAdapter(communityAdapter5);

		gv_community_content6.setNumColumns(3);
		gv_community_content6.setAdapter(communityAdapter6);

		gv_community_content7.setNumColumns(3);
		gv_community_content7.setAdapter(communityAdapter7);

		gv_community_content8.setNumColumns(3);
		gv_community_content8.setAdapter(communityAdapter8);

		gv_community_content9.setNumColumns(3);
		gv_community_content9.setAdapter(communityAdapter9);

		gv_community_content10.setNumColumns(3);
		gv_community_content10.setAdapter(communityAdapter10);

		mAdapter1 = new FilterAreaAdapter(getContext(), null, R.layout.reform_item_filter_adapter_layout);
		mAdapter2 = new FilterAreaAdapter(getContext(), null, R.layout.reform_item_filter_adapter_layout);
		mAdapter3 = new FilterAreaAdapter(getContext(), null, R.layout.reform_item_filter_adapter_layout);
		mAdapter4 = new FilterAreaAdapter(getContext(), null, R.layout.reform_item_filter_adapter_layout);
		mAdapter5 = new FilterAreaAdapter(getContext(), null, R.layout.reform_item_filter_adapter_layout);

		gv_content1.setNumColumns(4);
		gv_content1.setAdapter(mAdapter1);

		gv_content2.setNumColumns(4);
		gv_content2.setAdapter(mAdapter2);

		gv_content3.setNumColumns(4);
		gv_content3.setAdapter(mAdapter3);

		gv_content4.setNumColumns(4);
		gv_content4.setAdapter(mAdapter4);

		gv_content5.setNumColumns(4);
		gv_content5.setAdapter(mAdapter5);
		// Created here so the fetch methods and callbacks find it non-null; their null checks
		// cover calls that arrive before this point.
		progressDialog = ProgressDialogUtils.getDialog(getContext(), "加载中...");
	}

	/**
	 * Loads tier one. The response chooses the mode: community mode when nContent is non-empty,
	 * otherwise area mode filled from content.
	 */
	private void fillData() {
		AreaInfoReq req = new AreaInfoReq();
		req.setAppId(ParamUtils.getAppId());
		req.setUserId(ParamUtils.getUserId());
		// 用户身份为"3"时增加角色和BusinessId参数
		IAutoConfigTempInterface tempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
		if (tempInterface != null && "3".equals(tempInterface.getUserIdentity())) {
			req.setRoleName(tempInterface.getCurrentRoles());
			// The business id defaults to "1010" and becomes "1011" when the host activity is
			// AIExamineRecordListActivityNew.
			req.setBusinessId("1010");
			if (getActivity() instanceof AIExamineRecordListActivityNew) {
				req.setBusinessId("1011");
			}
		}

		HttpRequestUtils.postHttpData(req, PatrolManagerContants.GetAreaList(), new ICallBack<UserAreaQueryRes>() {
			@Override
			public void success(UserAreaQueryRes areaInfoRes) {
				// Community mode shows the community section, hides the area tiers and fills
				// community tier 1.
				if (areaInfoRes != null && areaInfoRes.getnContent() != null && areaInfoRes.getnContent().size() > 0) {

					if (ReformChooseAreaFragment.this.progressDialog != null) {
						ReformChooseAreaFragment.this.progressDialog.dismiss();
					}
					rl_health_cert_choice_community.setVisibility(View.VISIBLE);
					ll_area_content.setVisibility(View.GONE);
					communityAdapter1.addData(areaInfoRes.getnContent());
				} else {
					if (ReformChooseAreaFragment.this.progressDialog != null) {
						ReformChooseAreaFragment.this.progressDialog.dismiss();
					}
					// A null response only dismisses the dialog and leaves both sections empty.
					if (areaInfoRes != null) {
						mAdapter1.addData(areaInfoRes.getContent());
					}


				}
			}

			@Override
			public void fail(String s, boolean b) {
				// On failure every tier stays empty, with no retry.
				if (ReformChooseAreaFragment.this.progressDialog != null) {
					ReformChooseAreaFragment.this.progressDialog.dismiss();
				}
			}
		}, UserAreaQueryRes.class);
	}


	@Override
	public void onClick(View view) {
		// Back only notifies the listener; no selection is cleared. The ids differ, so at most one
		// branch of this method runs per click.
		if (view.getId() == R.id.rl_back) {
			if (myOnClickListener != null) {
				myOnClickListener.onClickCancel();
			}
		}
		// Reset is called directly only on the first tier of each kind.
		if (view.getId() == R.id.choice_bottom_reset) {
			if (mAdapter1 != null) {
				mAdapter1.resetData();
			}
			if (communityAdapter1 != null) {
				communityAdapter1.resetData();
			}
		} else if (view.getId() == R.id.choice_bottom_sure) {
			// The deepest area tier with a selection wins. For example, with picks in tiers 1, 2
			// and 3 and none in tiers 4 and 5, only tier 3's selection is reported.
			if (mAdapter5.getSelectData().size() > 0) {
				areaInfoResChecks = mAdapter5.getSelectData();
			} else if (mAdapter4.getSelectData().size() > 0) {
				areaInfoResChecks = mAdapter4.getSelectData();
			} else if (mAdapter3.getSelectData().size() > 0) {
				areaInfoResChecks = mAdapter3.getSelectData();
			} else if (mAdapter2.getSelectData().size() > 0) {
				areaInfoResChecks = mAdapter2.getSelectData();
			} else if (mAdapter1.getSelectData().size() > 0) {
				areaInfoResChecks = mAdapter1.getSelectData();
			} else {
				areaInfoResChecks = new ArrayList<>();
			}

			// The selection is captured before tier one is reset; the community adapters are not
			// reset on confirm.
			if (mAdapter1 != null) {
				mAdapter1.resetData();
			}

			cascadeCodes.clear();
			cascadeCodeNames.clear();
			// The deepest community tier wins and only its first selected item is taken. For
			// example, two picks in tier 4 and none in tiers 5 to 10 give a single code and name,
			// from the first pick.
			if (communityAdapter10.getSelectData() != null && communityAdapter10.getSelectData().size() > 0) {
				cascadeCodes.add(communityAdapter10.getSelectData().get(0).getCascadeCode());
				cascadeCodeNames.add(communityAdapter10.getSelectData().get(0).getCascadeName());
			} else if (communityAdapter9.getSelectData() != null && communityAdapter9.getSelectData().size() > 0) {
				cascadeCodes.add(communityAdapter9.getSelectData().get(0).getCascadeCode());
				cascadeCodeNames.add(communityAdapter9.getSelectData().get(0).getCascadeName());
			} else if (communityAdapter8.getSelectData() != null && communityAdapter8.getSelectData().size() > 0) {
				cascadeCodes.add(communityAdapter8.getSelectData().get(0).getCascadeCode());
				cascadeCodeNames.add(communityAdapter8.getSelectData().get(0).getCascadeName());
			} else if (communityAdapter7.getSelectData() != null && communityAdapter7.getSelectData().size() > 0) {
				cascadeCodes.add(communityAdapter7.getSelectData().get(0).getCascadeCode());
				cascadeCodeNames.add(communityAdapter7.getSelectData().get(0).getCascadeName());
			} else if (communityAdapter6.getSelectData() != null && communityAdapter6.getSelectData().size() > 0) {
				cascadeCodes.add(communityAdapter6.getSelectData().get(0).getCascadeCode());
				cascadeCodeNames.add(communityAdapter6.getSelectData().get(0).getCascadeName());
			} else if (communityAdapter5.getSelectData() != null && communityAdapter5.getSelectData().size() > 0) {
				cascadeCodes.add(communityAdapter5.getSelectData().get(0).getCascadeCode());
				cascadeCodeNames.add(communityAdapter5.getSelectData().get(0).getCascadeName());
			} else if (communityAdapter4.getSelectData() != null && communityAdapter4.getSelectData().size() > 0) {
				cascadeCodes.add(communityAdapter4.getSelectData().get(0).getCascadeCode());
				cascadeCodeNames.add(communityAdapter4.getSelectData().get(0).getCascadeName());
			} else if (communityAdapter3.getSelectData() != null && communityAdapter3.getSelectData().size() > 0) {
				cascadeCodes.add(communityAdapter3.getSelectData().get(0).getCascadeCode());
				cascadeCodeNames.add(communityAdapter3.getSelectData().get(0).getCascadeName());
			} else if (communityAdapter2.getSelectData() != null && communityAdapter2.getSelectData().size() > 0) {
				cascadeCodes.add(communityAdapter2.getSelectData().get(0).getCascadeCode());
				cascadeCodeNames.add(communityAdapter2.getSelectData().get(0).getCascadeName());
			} else if (communityAdapter1.getSelectData() != null && communityAdapter1.getSelectData().size() > 0) {
				cascadeCodes.add(communityAdapter1.getSelectData().get(0).getCascadeCode());
				cascadeCodeNames.add(communityAdapter1.getSelectData().get(0).getCascadeName());
			}

			// Without a listener nothing is sent, not even the web event.
			if (myOnClickListener != null) {
				// 把选中的第一个区域通过事件发送给web
				transtionDataToAIPoliceWeb(areaInfoResChecks);
				// A community pick takes priority, and onClickSure runs only when no community
				// tier has a selection.
				if (cascadeCodes != null && cascadeCodes.size() > 0) {
					myOnClickListener.onCLickSureCommunity(cascadeCodes, cascadeCodeNames);
				} else {
					myOnClickListener.onClickSure(areaInfoResChecks);
				}
			}
		}
	}

	/**
	 * Posts only the first area, as a WebAreaDto built from its code, level and name, on the
	 * default EventControler bus. A null or empty list posts nothing.
	 */
	private void transtionDataToAIPoliceWeb(List<UserAreaQueryRes.ContentBean> areaList){
		if(areaList!=null&&areaList.size()>0){
			String code = areaList.get(0).getCode();
			String level = areaList.get(0).getLevel();
			String name = areaList.get(0).getName();
			WebAreaDto webAreaDto = new WebAreaDto(code,level,name);
			EventControler.getDefault().post(webAreaDto);
		}
	}


	/**
	 * Implemented by the host. onClickSure may receive an empty list; onCLickSureCommunity
	 * receives lists that each hold one entry.
	 */
	public interface OnClickListener {
		void onClickCancel();

		void onClickSure(List<UserAreaQueryRes.ContentBean> areaList);

		void onCLickSureCommunity(List<String> cascadeCodes, List<String> cascadeCodeNames);
	}

	/**
	 * May be called before or after the view exists, since the listener is read only when a button
	 * is clicked.
	 */
	public void setOnClickListener(OnClickListener onClickListener) {
		this.myOnClickListener = onClickListener;
	}
}
