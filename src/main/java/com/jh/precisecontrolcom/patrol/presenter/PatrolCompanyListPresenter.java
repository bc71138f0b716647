/*
 * Turns a PatrolFilterStoreParam filter into request objects for four store queries (a paged store
 * list, total tag counts, per-tag counts and a cold-chain report) and posts each one
 * asynchronously through HttpRequestUtils. Each request copies the filter fields it needs, uses
 * only the first location entry, and converts the comma-separated store status into integers. It
 * then adds the app id, login user id and org id, and sends with the one shared settingParam.
 * Results come back through the callback passed in at construction. The class can also open a
 * store's page through a component looked up at runtime.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.contants.StoreType;
import com.jh.liveinterface.interfaces.IStoreEnterStepInterface;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolCompanyListCallBack;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.patrol.net.params.ReqGetColdChainStoreFilter;
import com.jh.precisecontrolcom.patrol.net.params.ReqGetTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.params.ReqGetTotalTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetColdChainReport;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTotalTagStoreNum;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-request state, so the query methods can be called in any order and repeatedly; each
 * call builds a fresh request object.
 */
public class PatrolCompanyListPresenter {

    /**
     * Shared by every request in the class, so the connect timeout set in the constructor applies
     * to all four endpoints.
     */
    private JHRequestSettingParam settingParam = new JHRequestSettingParam();

    private Context context;
    /**
     * Each success and fail path checks this for null, so a presenter built with a null callback
     * still sends requests but discards the results.
     */
    private IPatrolCompanyListCallBack v;

    public PatrolCompanyListPresenter(Context context, IPatrolCompanyListCallBack v) {
        settingParam.setConnectTimeout(6000);
        this.context = context;
        this.v = v;
    }

    /**
     * 按筛选条件分页获取企业列表
     * @param selectCondition
     */
    public void getStoreList(PatrolFilterStoreParam selectCondition) {
        // If selectCondition or its search param is null, the request carries only the app, user
        // and org ids set after this block.
        ReqGetColdChainStoreFilter reqDiningFilterStoresParam = new ReqGetColdChainStoreFilter();
        if (selectCondition != null) {
            if (selectCondition.getSearchStoreParam() != null) {
                PatrolFilterStoreParam.FilterStoreParam filterStoreParam = selectCondition.getSearchStoreParam();
                reqDiningFilterStoresParam.setKeywords(filterStoreParam.keywords);//查询企业名称
                reqDiningFilterStoresParam.setPageNo(filterStoreParam.pageNo);
                // The page size is fixed at 10 whatever the filter holds; only the page number
                // comes from the caller.
                reqDiningFilterStoresParam.setPageSize(10);
                reqDiningFilterStoresParam.setLabelId(filterStoreParam.LabelId);
                if (!TextUtils.isEmpty(filterStoreParam.LabelLevel)){
                    // Integer.valueOf throws NumberFormatException on a non-numeric level, and
                    // that happens before any request is posted.
                    reqDiningFilterStoresParam.setLabelIdLevel(Integer.valueOf(filterStoreParam.LabelLevel));
                }

                if (!TextUtils.isEmpty(filterStoreParam.getStoreTypeId())) {
                    reqDiningFilterStoresParam.setOperateTypeId(filterStoreParam.getStoreTypeId());
                }
                if (!TextUtils.isEmpty(filterStoreParam.storeTypeLevel)){
                    reqDiningFilterStoresParam.setOperateTypeLevel(Integer.valueOf(filterStoreParam.storeTypeLevel));
                }
                reqDiningFilterStoresParam.setRateState(filterStoreParam.ratestate);
                // Only the first location is read; any later entries in the list never reach the
                // request.
                List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> areaInfoList = filterStoreParam.getLocations();
                if (areaInfoList != null) {
                    if (areaInfoList.size() > 0) {
                        if (!TextUtils.isEmpty(areaInfoList.get(0).getAreaCode())) {
                            reqDiningFilterStoresParam.setAreaCode(areaInfoList.get(0).getAreaCode());
                        }
                        // Like the area code, the area level is set only when it is not empty.
                        if (!TextUtils.isEmpty(areaInfoList.get(0).getAreaLevel())) {
                            reqDiningFilterStoresParam.setAreaLevel(Integer.parseInt(areaInfoList.get(0).getAreaLevel()));
                        }
                    }
                }
                // A null status leaves business states unset, while an empty string still sets an
                // empty list, because stringToList returns an empty list for it.
                if (filterStoreParam.getStoreStatus() != null) {
                    reqDiningFilterStoresParam.setBusinessStates(stringToList(selectCondition.getSearchStoreParam().getStoreStatus()));
                }
            }
        }
        // These identity fields are set outside the null checks, so they are sent even when no
        // filter is given.
        reqDiningFilterStoresParam.setAppId(AppSystem.getInstance().getAppId());
        reqDiningFilterStoresParam.setUserId(ILoginService.getIntance().getLoginUserId());
        reqDiningFilterStoresParam.setOrgId(AppCommonParamUtils.getOrgId());
        // The reply is delivered later through the callback, so this method returns before any
        // result exists.
        HttpRequestUtils.postHttpData(reqDiningFilterStoresParam, settingParam, PatrolManagerContants.getColdChainStoreFilter(), new ICallBack<PatrolStoreListReturnDto>() {
            @Override
            public void success(PatrolStoreListReturnDto patrolStoreListReturnDto) {
                if (v != null) {
                    // The DTO is forwarded without any success or null check, unlike the other
                    // queries, so the callback must handle a failed or null reply itself.
                    v.getStoreListSuccess(patrolStoreListReturnDto);
                }
            }

            @Override
            public void fail(String errorMessage, boolean networkState) {
                if (v != null) {
                    v.getStoreListError(errorMessage);
                }
            }
        }, PatrolStoreListReturnDto.class);
    }

    /**
     * 获取按区域和经营状态汇总的标签企业数
     * @param selectCondition
     */
    public void getTotalTagStoreNum(PatrolFilterStoreParam selectCondition){
        // Only the location and store status are read here; keywords, labels, operate type, rating
        // and paging are never sent for the totals.
        ReqGetTotalTagStoreNum reqParam = new ReqGetTotalTagStoreNum();
        if (selectCondition != null) {
            if (selectCondition.getSearchStoreParam() != null) {
                List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> areaInfoList = selectCondition.getSearchStoreParam().getLocations();
                if (areaInfoList != null) {
                    if (areaInfoList.size() > 0) {
                        if (!TextUtils.isEmpty(areaInfoList.get(0).getAreaCode())) {
                            reqParam.setAreaCode(areaInfoList.get(0).getAreaCode());
                        }
                        // Same as in getStoreList: an empty area level is left unset.
                        if (!TextUtils.isEmpty(areaInfoList.get(0).getAreaLevel())) {
                            reqParam.setAreaLevel(Integer.parseInt(areaInfoList.get(0).getAreaLevel()));
                        }
                    }
                }
                if (selectCondition.getSearchStoreParam().getStoreStatus() != null) {
                    reqParam.setBusinessStates(stringToList(selectCondition.getSearchStoreParam().getStoreStatus()));
                }
            }
        }
        reqParam.setAppId(AppSystem.getInstance().getAppId());
        reqParam.setUserId(ILoginService.getIntance().getLoginUserId());
        reqParam.setOrgId(AppCommonParamUtils.getOrgId());
        HttpRequestUtils.postHttpData(reqParam, settingParam, PatrolManagerContants.getColdChainTotalTagStoreNum(), new ICallBack<ResGetTotalTagStoreNum>() {
            @Override
            public void success(ResGetTotalTagStoreNum resGetTotalTagStoreNum) {

                // Three cases lead to an error: a null reply gets the fixed message "获取数据失败", and
                // an isIsSuccess of false or a null content gets the server's message. Only a
                // successful reply with content is reported as success.
                if (resGetTotalTagStoreNum != null) {
                    if (resGetTotalTagStoreNum.isIsSuccess()) {
                        if (resGetTotalTagStoreNum.getContent() != null) {
                            if (v != null) {
                                // The whole response is passed on here, whereas getTagStoreNum
                                // passes only its content.
                                v.getTotalTagStoreNumSuccess(resGetTotalTagStoreNum);
                            }
                        } else {
                            if (v != null) {
                                v.getTotalTagStoreNumError(resGetTotalTagStoreNum.getMessage());
                            }
                        }
                    } else {
                        if (v != null) {
                            v.getTotalTagStoreNumError(resGetTotalTagStoreNum.getMessage());
                        }
                    }
                } else {
                    if (v != null) {
                        v.getTotalTagStoreNumError("获取数据失败");
                    }
                }
            }

            @Override
            public void fail(String errorMessage, boolean networkState) {
                if (v != null) {
                    v.getTotalTagStoreNumError(errorMessage);
                }
            }
        }, ResGetTotalTagStoreNum.class);

    }


    /**
     * 按筛选条件获取各标签的企业数
     * @param selectCondition
     */
    public void getTagStoreNum(PatrolFilterStoreParam selectCondition){
        // Unlike getStoreList, the label and operate-type levels are copied as strings with no
        // emptiness check. Null or empty values are sent as they are, and nothing here can throw a
        // parse error.
        ReqGetTagStoreNum reqParam = new ReqGetTagStoreNum();
        if (selectCondition != null) {
            if (selectCondition.getSearchStoreParam() != null) {
                PatrolFilterStoreParam.FilterStoreParam filterStoreParam = selectCondition.getSearchStoreParam();
                if (filterStoreParam.getStoreStatus() != null) {
                    reqParam.setBusinessStates(stringToList(selectCondition.getSearchStoreParam().getStoreStatus()));
                }
                reqParam.setLabelId(filterStoreParam.LabelId);
                reqParam.setLabelIdLevel(filterStoreParam.LabelLevel);
                reqParam.setOperateTypeId(filterStoreParam.getStoreTypeId());
                reqParam.setOperateTypeLevel(filterStoreParam.getStoreTypeLevel());
                reqParam.setRateState(filterStoreParam.getRatestate());
                // The size check guards get(0), so an empty location list sets neither area code
                // nor area level.
                if (filterStoreParam.getLocations()!= null && filterStoreParam.getLocations().size()>0) {
                    if (!TextUtils.isEmpty(filterStoreParam.getLocations().get(0).getAreaCode())) {
                        reqParam.setAreaCode(filterStoreParam.getLocations().get(0).getAreaCode());
                    }
                    // The area level is passed unparsed, so an empty level does not throw here.
                    reqParam.setAreaLevel(filterStoreParam.getLocations().get(0).getAreaLevel());
                }

            }
        }
        reqParam.setAppId(AppSystem.getInstance().getAppId());
        reqParam.setUserId(ILoginService.getIntance().getLoginUserId());
        reqParam.setOrgId(AppCommonParamUtils.getOrgId());
        HttpRequestUtils.postHttpData(reqParam, settingParam, PatrolManagerContants.getColdChainTagStoreNum(), new ICallBack<ResGetTagStoreNum>() {
            @Override
            public void success(ResGetTagStoreNum resGetTagStoreNum) {

                if (resGetTagStoreNum != null) {
                    if (resGetTagStoreNum.isIsSuccess()) {
                        if (resGetTagStoreNum.getContent() != null) {
                            if (v != null) {
                                // Only the content is forwarded, after the same null and
                                // isIsSuccess checks used for the totals.
                                v.getTagStoreNumSuccess(resGetTagStoreNum.getContent());
                            }
                        } else {
                            if (v != null) {
                                v.getTagStoreNumError(resGetTagStoreNum.getMessage());
                            }
                        }
                    } else {
                        if (v != null) {
                            v.getTagStoreNumError(resGetTagStoreNum.getMessage());
                        }
                    }
                } else {
                    if (v != null) {
                        v.getTagStoreNumError("获取数据失败");
                    }
                }
            }

            @Override
            public void fail(String errorMessage, boolean networkState) {
                if (v != null) {
                    v.getTagStoreNumError(errorMessage);
                }
            }
        }, ResGetTagStoreNum.class);
    }

	/**
	 * 导出冷链巡查报表
	 * @param selectCondition
	 */
	public void getColdChainReport(PatrolFilterStoreParam selectCondition) {
		// Builds exactly the same request as getStoreList, including the page number and the fixed
		// page size of 10, but posts it to the report endpoint.
		ReqGetColdChainStoreFilter reqDiningFilterStoresParam = new ReqGetColdChainStoreFilter();
		if (selectCondition != null) {
			if (selectCondition.getSearchStoreParam() != null) {
				PatrolFilterStoreParam.FilterStoreParam filterStoreParam = selectCondition.getSearchStoreParam();
				reqDiningFilterStoresParam.setKeywords(filterStoreParam.keywords);//查询企业名称
				reqDiningFilterStoresParam.setPageNo(filterStoreParam.pageNo);
				reqDiningFilterStoresParam.setPageSize(10);
				reqDiningFilterStoresParam.setLabelId(filterStoreParam.LabelId);
				if (!TextUtils.isEmpty(filterStoreParam.LabelLevel)){
					reqDiningFilterStoresParam.setLabelIdLevel(Integer.valueOf(filterStoreParam.LabelLevel));
				}

				if (!TextUtils.isEmpty(filterStoreParam.getStoreTypeId())) {
					reqDiningFilterStoresParam.setOperateTypeId(filterStoreParam.getStoreTypeId());
				}
				if (!TextUtils.isEmpty(filterStoreParam.storeTypeLevel)){
					reqDiningFilterStoresParam.setOperateTypeLevel(Integer.valueOf(filterStoreParam.storeTypeLevel));
				}
				reqDiningFilterStoresParam.setRateState(filterStoreParam.ratestate);
				List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> areaInfoList = filterStoreParam.getLocations();
				if (areaInfoList != null) {
					if (areaInfoList.size() > 0) {
						if (!TextUtils.isEmpty(areaInfoList.get(0).getAreaCode())) {
							reqDiningFilterStoresParam.setAreaCode(areaInfoList.get(0).getAreaCode());
						}
						// An empty area level is left unset, as in getStoreList.
						if (!TextUtils.isEmpty(areaInfoList.get(0).getAreaLevel())) {
							reqDiningFilterStoresParam.setAreaLevel(Integer.parseInt(areaInfoList.get(0).getAreaLevel()));
						}
					}
				}
				if (filterStoreParam.getStoreStatus() != null) {
					reqDiningFilterStoresParam.setBusinessStates(stringToList(selectCondition.getSearchStoreParam().getStoreStatus()));
				}
			}
		}
		reqDiningFilterStoresParam.setAppId(AppSystem.getInstance().getAppId());
		reqDiningFilterStoresParam.setUserId(ILoginService.getIntance().getLoginUserId());
		reqDiningFilterStoresParam.setOrgId(AppCommonParamUtils.getOrgId());
		HttpRequestUtils.postHttpData(reqDiningFilterStoresParam, settingParam, PatrolManagerContants.getColdChainReport(), new ICallBack<ResGetColdChainReport>() {
			@Override
			public void success(ResGetColdChainReport resGetColdChainReport) {
				// Success needs only a non-null reply with isIsSuccess true. Content is not
				// checked here, and a null reply is reported with the fixed message "导出失败".
				if (resGetColdChainReport != null) {
					if (resGetColdChainReport.isIsSuccess()) {
						if (v != null) {
							v.getColdChainReportSuccess(resGetColdChainReport);
						}
					} else {
						if (v != null) {
							v.getColdChainReportError(resGetColdChainReport.getMessage());
						}
					}
				} else {
					if (v != null) {
						v.getColdChainReportError("导出失败");
					}
				}
			}

			@Override
			public void fail(String errorMessage, boolean networkState) {
				if (v != null) {
					v.getColdChainReportError(errorMessage);
				}
			}
		}, ResGetColdChainReport.class);
	}

    public void goToStoreRead(String storeId,String storeName) {
        // The service is resolved at runtime by name. A null result means the component is absent,
        // and the else branch then shows a short toast instead.
        IStoreEnterStepInterface service = (IStoreEnterStepInterface) ImplerControl.getInstance().getImpl(
                LiveContants.LIVECOMCONTANTS, "IStoreEnterStepInterface", null);
        if (service != null) {
            // context is cast to Activity, so a presenter built with a non-Activity context throws
            // ClassCastException here. Only storeId and storeName vary between calls; the other
            // arguments are fixed.
            service.toIStoreEnterStep((Activity) context, 0x401, storeId, 0, storeName,
                    StoreType.getStoreType(1), "", 3, 7);
        } else {
            BaseToastV.getInstance(context).showToastShort("未集成相关组件");
        }
    }

    /**
     * Splits on commas and parses each piece, for example "2,5" gives [2, 5]. Null or empty input
     * gives an empty list. A trailing comma as in "2,5," is dropped by split, but a space as in
     * "2, 5" or a leading comma as in ",2" makes Integer.valueOf throw NumberFormatException.
     */
    private List<Integer> stringToList(String status){
        List<Integer> list = new ArrayList<>();
        if (!TextUtils.isEmpty(status)){
            String[] stringList = status.split(",");
            for (int i = 0; i<stringList.length;i++){
                list.add(Integer.valueOf(stringList[i]));
            }
        }
        return list;
    }
}
