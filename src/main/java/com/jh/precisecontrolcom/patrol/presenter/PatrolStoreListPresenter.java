/*
 * Turns a PatrolFilterStoreParam into HTTP requests for a store list, a total tag store count, a
 * per-tag store count and an enterprise module list, and reports each outcome to the
 * IPatrolStoreListCallBack given to the constructor. The two count requests copy filter fields
 * into their own request objects and add app id, login user id, org id and the queryType stored by
 * setQueryType, so setQueryType should be called before them. A role name and business id are
 * added only when the auto-config component reports user identity "3". goToStoreRead instead opens
 * a store entry step through a component looked up at run time.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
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
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolStoreListCallBack;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.patrol.net.params.ReqGetEnterpriseModule;
import com.jh.precisecontrolcom.patrol.net.params.ReqGetTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.params.ReqGetTotalTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetEnterpriseModule;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTotalTagStoreNum;

import java.util.ArrayList;
import java.util.List;

public class PatrolStoreListPresenter {
    /**
     * Shared by the store list and both count requests; getEnterpriseModule does not pass it.
     */
    private JHRequestSettingParam settingParam = new JHRequestSettingParam();
    /**
     * Cast to Activity in goToStoreRead, so the presenter must be built with an Activity for that
     * call to work.
     */
    private Context context;
    private IPatrolStoreListCallBack view;
    /**
     * Stays null until setQueryType is called, and the count requests send whatever value it holds
     * at call time.
     */
    private String queryType;

    public PatrolStoreListPresenter(Context context, IPatrolStoreListCallBack view) {
        // 6 * 1000 gives a 6000 ms connect timeout.
        settingParam.setConnectTimeout(6 * 1000);
        this.context = context;
        this.view = view;
    }

    /**
     * Posts the filter object itself as the request body, so any change made here is also seen by
     * the caller and by later calls that reuse the same param.
     */
    public void getStoreList(PatrolFilterStoreParam param, boolean isClearLabelGroup) {
        if (isClearLabelGroup) {                                //清除掉标签组选择
            if (param != null && param.getSearchStoreParam() != null) {
                // Only a level "1" label group is reset; any other level, or a null search param,
                // leaves the label fields as they are.
                if ("1".equals(param.getSearchStoreParam().LabelLevel)) {
                    param.getSearchStoreParam().LabelLevel = "0";
                    param.getSearchStoreParam().LabelId = "00000000-0000-0000-0000-000000000000";
                }
            }
        }
        // The request is sent whether or not param is null.
        HttpRequestUtils.postHttpData(param,
                settingParam,
                PatrolManagerContants.getPatrolStoreList(),
                new ICallBack<PatrolStoreListReturnDto>() {

                    @Override
                    public void success(PatrolStoreListReturnDto patrolStoreListReturnDto) {
                        // Every callback checks view before use, so a result arriving after view
                        // is gone is dropped.
                        if (view != null) {
                            view.getStoreListSuccess(patrolStoreListReturnDto);
                        }
                    }

                    @Override
                    public void fail(String message, boolean netError) {
                        // The netError flag is not used; network and server failures reach the
                        // view the same way.
                        if (view != null) {
                            view.getStoreListError(message);
                        }
                    }
                }, PatrolStoreListReturnDto.class);

    }

    /**
     * Builds a ReqGetTotalTagStoreNum from the filter. A null param or search param still sends a
     * request carrying only the common identity fields.
     */
    public void getTotalTagStoreNum(PatrolFilterStoreParam param) {
        ReqGetTotalTagStoreNum paramRequest = new ReqGetTotalTagStoreNum();
        if (param != null && param.getSearchStoreParam() != null) {
            // Only the last location is used: with three areas in the list, only the third one's
            // code and level are sent.
            List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> locationsList = param.getSearchStoreParam().getLocations();
            if (locationsList != null && locationsList.size() > 0) {
                if (!TextUtils.isEmpty(locationsList.get(locationsList.size() - 1).getAreaCode())) {
                    paramRequest.setAreaCode(locationsList.get(locationsList.size() - 1).getAreaCode());
                }
                // Like the area code, the level is set only when it is not empty. getTagStoreNum
                // passes the same value through as a string instead, so only this request parses
                // it.
                if (!TextUtils.isEmpty(locationsList.get(locationsList.size() - 1).getAreaLevel())) {
                    // The level string must be a decimal integer, e.g. "3" becomes 3; any other
                    // non-empty text throws NumberFormatException here.
                    paramRequest.setAreaLevel(Integer.parseInt(locationsList.get(locationsList.size() - 1).getAreaLevel()));
                }
            }
            if (param.getSearchStoreParam().getStoreStatus() != null) {
                // A status string such as "1,2" becomes the list [1, 2] through stringToList.
                paramRequest.setBusinessStates(stringToList(param.getSearchStoreParam().getStoreStatus()));
            }
            if (param.getSearchStoreParam().getScaleLevels() != null) {
                paramRequest.setScaleLevels(param.getSearchStoreParam().scaleLevels);
            }
            // Min and max completion are copied even when null, unlike the status and scale fields
            // above.
            paramRequest.setMinComplete(param.getSearchStoreParam().getMinComplete());
            paramRequest.setMaxComplete(param.getSearchStoreParam().getMaxComplete());
        }

        // These identity fields are set after the filter fields and do not depend on param.
        paramRequest.setAppId(AppSystem.getInstance().getAppId());
        paramRequest.setUserId(ILoginService.getIntance().getLoginUserId());
        paramRequest.setOrgId(AppCommonParamUtils.getOrgId());
        paramRequest.setQueryType(queryType);
        if (param != null && param.getSearchStoreParam() != null) {
            paramRequest.setCascadeList(param.getSearchStoreParam().getCascadeList());
        }
        // The component is looked up by name on each call; when it is not present, impl is null
        // and no role fields are added.
        IAutoConfigTempInterface impl = (IAutoConfigTempInterface) ImplerControl.getInstance()
                .getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
        // Only identity "3" gets business id "1090" and the current roles.
        if (impl != null && "3".equals(impl.getUserIdentity())) {
            String currentRoles = impl.getCurrentRoles();
            paramRequest.setBusinessId("1090");
            paramRequest.setRoleName(currentRoles);
        }

        HttpRequestUtils.postHttpData(paramRequest,
                settingParam,
                PatrolManagerContants.getTotalTagStoreNum(),
                new ICallBack<ResGetTotalTagStoreNum>() {

                    @Override
                    public void success(ResGetTotalTagStoreNum resGetTotalTagStoreNum) {
                        // Three cases reach the error path: a null response gets the fixed
                        // message, and a false success flag or null content passes on the server's
                        // message.
                        if (resGetTotalTagStoreNum != null) {
                            if (resGetTotalTagStoreNum.isIsSuccess()
                                    && resGetTotalTagStoreNum.getContent() != null) {
                                if (view != null) {
                                    // The whole response is handed on, while getTagStoreNum hands
                                    // on only its content.
                                    view.getTotalTagStoreNumSuccess(resGetTotalTagStoreNum);
                                }
                            } else {
                                if (view != null) {
                                    view.getTotalTagStoreNumError(resGetTotalTagStoreNum.getMessage());
                                }
                            }
                        } else {
                            if (view != null) {
                                view.getTotalTagStoreNumError("获取数据失败");
                            }
                        }
                    }

                    @Override
                    public void fail(String message, boolean netError) {
                        if (view != null) {
                            view.getTotalTagStoreNumError(message);
                        }
                    }
                }, ResGetTotalTagStoreNum.class);
    }

    /**
     * Sends the same identity, area, status, scale and completion fields as getTotalTagStoreNum,
     * plus label group, store type, rate state, drug levels and an IsNew flag of "1".
     */
    public void getTagStoreNum(PatrolFilterStoreParam param) {
        ReqGetTagStoreNum paramRequest = new ReqGetTagStoreNum();
        if (param != null && param.getSearchStoreParam() != null) {
            PatrolFilterStoreParam.FilterStoreParam filterStoreParam = param.getSearchStoreParam();
            if (filterStoreParam.getStoreStatus() != null) {
                paramRequest.setBusinessStates(stringToList(filterStoreParam.getStoreStatus()));
            }

            // Label id and level are copied as they are, including the reset values written by
            // getStoreList when it cleared a level-1 group.
            paramRequest.setLabelId(filterStoreParam.LabelId);              //标签组ID
            paramRequest.setLabelIdLevel(filterStoreParam.LabelLevel);      //标签级别

            paramRequest.setOperateTypeId(filterStoreParam.getStoreTypeId());
            paramRequest.setOperateTypeLevel(filterStoreParam.getStoreTypeLevel());
            paramRequest.setRateState(filterStoreParam.getRatestate());

            paramRequest.setOperateTypeFId(filterStoreParam.getOperateTypeFId());
            paramRequest.setIsNew("1");

            if (filterStoreParam.getLocations() != null && filterStoreParam.getLocations().size() > 0) {
                if (!TextUtils.isEmpty(filterStoreParam.getLocations().get(filterStoreParam.getLocations().size() - 1).getAreaCode())) {
                    paramRequest.setAreaCode(filterStoreParam.getLocations().get(filterStoreParam.getLocations().size() - 1).getAreaCode());
                }
                // Unlike the area code, the level is copied even when empty, and it stays a string
                // here.
                paramRequest.setAreaLevel(filterStoreParam.getLocations().get(filterStoreParam.getLocations().size() - 1).getAreaLevel());
            }

            if (param.getSearchStoreParam().getScaleLevels() != null) {
                paramRequest.setScaleLevels(param.getSearchStoreParam().scaleLevels);
            }

            // Each drug level is copied only when its getter returns non-null, so absent values
            // stay unset in the request.
            if (param.getSearchStoreParam().getDrugLvl() != null) {
                paramRequest.setDrugLvl(param.getSearchStoreParam().DrugLvl);
            }

            if (param.getSearchStoreParam().getDrugRiskLvl() != null) {
                paramRequest.setDrugRiskLvl(param.getSearchStoreParam().DrugRiskLvl);
            }

            paramRequest.setMinComplete(filterStoreParam.getMinComplete());
            paramRequest.setMaxComplete(filterStoreParam.getMaxComplete());
        }

        paramRequest.setAppId(AppSystem.getInstance().getAppId());
        paramRequest.setUserId(ILoginService.getIntance().getLoginUserId());
        paramRequest.setOrgId(AppCommonParamUtils.getOrgId());
        paramRequest.setQueryType(queryType);
        if (param != null && param.getSearchStoreParam() != null) {
            paramRequest.setCascadeList(param.getSearchStoreParam().getCascadeList());
        }
        IAutoConfigTempInterface impl = (IAutoConfigTempInterface) ImplerControl.getInstance()
                .getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
        // Same identity "3" rule as in getTotalTagStoreNum, with the role name set before the
        // business id.
        if (impl != null && "3".equals(impl.getUserIdentity())) {
            paramRequest.setRoleName(impl.getCurrentRoles());
            paramRequest.setBusinessId("1090");
        }
        if (param != null && param.getSearchStoreParam() != null) {
            paramRequest.setCascadeList(param.getSearchStoreParam().getCascadeList());
        }
        HttpRequestUtils.postHttpData(paramRequest,
                settingParam,
                PatrolManagerContants.getTagStoreNum(),
                new ICallBack<ResGetTagStoreNum>() {

                    @Override
                    public void success(ResGetTagStoreNum resGetTagStoreNum) {
                        if (resGetTagStoreNum != null) {
                            if (resGetTagStoreNum.isIsSuccess()
                                    && resGetTagStoreNum.getContent() != null) {
                                if (view != null) {
                                    // Only the content is passed to the view, not the whole
                                    // response.
                                    view.getTagStoreNumSuccess(resGetTagStoreNum.getContent());
                                }
                            } else {
                                if (view != null) {
                                    view.getTagStoreNumError(resGetTagStoreNum.getMessage());
                                }
                            }
                        } else {
                            if (view != null) {
                                view.getTagStoreNumError("获取数据失败");
                            }
                        }
                    }

                    @Override
                    public void fail(String message, boolean netError) {
                        if (view != null) {
                            view.getTagStoreNumError(message);
                        }
                    }
                }, ResGetTagStoreNum.class);
    }

    /**
     * Always asks for the first page of 20 modules with rate state 1 and the current app id, and
     * takes no filter input.
     */
    public void getEnterpriseModule() {
        ReqGetEnterpriseModule paramRequest = new ReqGetEnterpriseModule();
        paramRequest.setAppId(AppSystem.getInstance().getAppId());
        paramRequest.setPageIndex(1);
        paramRequest.setPageSize(20);
        paramRequest.setRateState(1);

        // Uses the overload without settingParam, so the 6000 ms timeout set in the constructor is
        // not passed to this request.
        HttpRequestUtils.postHttpData(paramRequest,
                PatrolManagerContants.getEnterpriseModule(),
                new ICallBack<ResGetEnterpriseModule>() {

                    @Override
                    public void success(ResGetEnterpriseModule resGetEnterpriseModule) {
                        if (resGetEnterpriseModule != null) {
                            // A successful response with a null or empty data list is also treated
                            // as an error and passes on the server's message.
                            if (resGetEnterpriseModule.isIsSuccess()
                                    && resGetEnterpriseModule.getData() != null
                                    && resGetEnterpriseModule.getData().size() > 0) {
                                if (view != null) {
                                    view.getEnterpriseModuleSuccess(resGetEnterpriseModule);
                                }
                            } else {
                                if (view != null) {
                                    view.getEnterpriseModuleError(resGetEnterpriseModule.getMessage());
                                }
                            }
                        } else {
                            if (view != null) {
                                // The fixed message is used only when the response object itself
                                // is null.
                                view.getEnterpriseModuleError("获取板块列表失败");
                            }
                        }
                    }

                    @Override
                    public void fail(String message, boolean netError) {
                        if (view != null) {
                            view.getEnterpriseModuleError(message);
                        }
                    }
                }, ResGetEnterpriseModule.class);
    }

    /**
     * Opens the store entry step for the given store id and name through the live component's
     * IStoreEnterStepInterface, resolved by name on each call.
     */
    public void goToStoreRead(String storeReadId, String storeName) {
        IStoreEnterStepInterface iStoreEnterStepInterface = (IStoreEnterStepInterface)
                ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStoreEnterStepInterface", null);
        if (iStoreEnterStepInterface != null) {
            // The cast throws ClassCastException when context is not an Activity, before the call
            // is made.
            iStoreEnterStepInterface.toIStoreEnterStep((Activity) context,
                    1025,
                    storeReadId,
                    0,
                    storeName,
                    StoreType.getStoreType(1),
                    "",
                    3,
                    7);
        } else {
            // When the component cannot be resolved, the user sees a short toast and nothing else
            // happens.
            BaseToastV.getInstance(context).showToastShort("未集成相关组件");
        }
    }

    /**
     * The stored value is read by the next getTotalTagStoreNum or getTagStoreNum call.
     */
    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    /**
     * Splits on commas and parses each piece with Integer.valueOf. A null or empty string gives an
     * empty list. Trailing empty pieces are dropped by split, so "1,2," gives [1, 2], but "1,,2"
     * or " 1" throws NumberFormatException.
     */
    public List<Integer> stringToList(String string) {
        List<Integer> list = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            String[] bInfoArray = string.split(",");
            for (int i = 0; i < bInfoArray.length; i++) {
                list.add(Integer.valueOf(bInfoArray[i]));
            }
        }
        return list;
    }

}
