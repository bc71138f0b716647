/*
 * Static helpers for a map screen. They turn a server map payload into marker models and matching
 * data-source beans on a background thread, build a result-count caption, read per-type layout and
 * role settings from the project data in MapProjectDataList, and style detail text views and
 * shadows. tranMapSource is the main path: for each annotation it builds one MapModel and one
 * MapDataSourceBean, asks getLayoutConfig for that type's settings, then passes both lists and the
 * caption to ITransMapSourceCallback. Store and live detail views go to an IStartLiveInterface
 * implementation found at run time through ImplerControl. Store lookups from short QR links or
 * store ids run through a task executor or an HTTP helper with listener callbacks.
 */
package com.jh.amapcomponent.supermap.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.amapcomponent.supermap.mode.BottomBean;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.supermap.mode.MapProjectDataList;
import com.jh.amapcomponent.supermap.mode.requset.MapStoreDetailRequset;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.mode.response.MapStoreDetailRes;
import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.exception.JHException;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.businterface.IStoreDetailViewCallback;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.jh.liveinterface.interfaces.ILiveViewCallback;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.utils.UrlResolution;
import com.pelmedor.commonlib.amapcomponent.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state of its own. Every method is static and works only on its arguments and on the
 * shared singletons it calls (ImplerControl, MapProjectDataList, AppSystem, JHTaskExecutor).
 */
public class MapCommonViewUtils {


    /**
     * Looks up the live component's IStartLiveInterface by name and forwards every argument
     * unchanged to getLiveDetailView. When the lookup returns null, nothing happens and
     * detailViewCallback is never called, so callers get no signal that the view was not built.
     */
    public static void getStoreDetailView(Context context, String appId, String storeId, String shopAppId, int mapDataType, int sellType, int channelId, String latitude, String longitude, IStoreDetailViewCallback detailViewCallback) {
        IStartLiveInterface liveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
        if (liveInterface != null) {
            liveInterface.getLiveDetailView(context, appId, storeId, shopAppId, mapDataType, sellType, channelId, latitude, longitude, detailViewCallback);
        }
    }

    /**
     * 获取直播详情
     *
     * @param context
     * @param appId
     * @param channelId
     * @param mapBodyType
     * @param activityId
     * @param liveType
     * @param latitude
     * @param longitude
     * @param detailViewCallback
     */
    public static void getEntityDetailView(Context context, String appId, String channelId, int mapBodyType, int activityId, int liveType, String latitude, String longitude, ILiveViewCallback detailViewCallback) {
        // Uses the same lookup as getStoreDetailView, but forwards to
        // getResponsibilityCompanyView, and here the channel id is a String. When no
        // implementation is found, the callback is again never called.
        IStartLiveInterface liveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
        if (liveInterface != null) {
            liveInterface.getResponsibilityCompanyView(context, appId, channelId, mapBodyType, activityId, liveType, latitude, longitude, detailViewCallback);
        }
    }

    /**
     * 设置信息
     *
     * @param context
     * @param view
     * @param value
     * @param shapeColor
     * @param isHaveShape
     */
    public static void setDetailTextData(Context context, TextView view, String value, String shapeColor, boolean isHaveShape) {
        // An empty or null value hides the view and returns. A non-empty value does not set the
        // view back to VISIBLE, so a view hidden by an earlier call stays hidden.
        if (TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
            return;
        }
        TextUtil.setTextViewValue(view, value, "");
        // The rounded background is applied only when isHaveShape is true, and only then must
        // shapeColor be a colour string that Color.parseColor accepts.
        if (isHaveShape) {
            setShape(context, view, shapeColor);
        }
    }

    public static void setShape(Context context, TextView view, String shapeColor) {
        // Builds a fresh GradientDrawable on each call with a 2dp corner radius, converted to
        // pixels for this context, filled with the parsed colour. It replaces any existing
        // background of the view.
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadius(TextUtil.dp2px(context, 2.0f));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
        // example "red1", and the background is then not set.
        shapeDrawable.setColor(Color.parseColor(shapeColor));
        view.setBackground(shapeDrawable);
    }

    /**
     * 判断数据是否已经存在列表
     * 存在返回所在位置，不存在返回 -1
     */
    public static int isExisMapModel(List<MapModel> mapList, String annoatationId) {
        // Linear scan that returns the index of the first model whose flagId equals annoatationId.
        // It returns -1 for an empty list or when no model matches. tranMapSource sets flagId to
        // the annotation id, so this finds a marker by annotation id.
        int num = 0;
        for (MapModel mapData : mapList) {
            if (mapData.getflagId().equals(annoatationId)) {
                return num;
            }
            num++;
        }
        return -1;
    }


    /**
     * 格式化mapSourceData
     */
    public static void tranMapSource(CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopCenterBean topCenterBean, ChangeMapCommonData mapSourceData, boolean isSingle, ITransMapSourceCallback callback, String projectId) {
        // With a null callback, no work is done at all. Otherwise all parsing runs on a new plain
        // Thread, and the callback is later invoked on that thread, not on the caller's thread.
        if (callback != null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // stringBuffer collects per-body statistics text and may later be reused for
                    // the caption. listViewDes collects one caption entry per annotation group.
                    StringBuffer stringBuffer = new StringBuffer();//状态数 des
                    List<String> listViewDes = new ArrayList<>(); //描述列表
                    // Sums the counts of groups whose type is 70, 71 or 72, so they are reported
                    // as a single caption entry at the end instead of one entry each.
                    int problemCount = 0;
                    // 模型数据
                    List<MapModel> mapList = new ArrayList<>();
                    //数据源实体
                    List<MapDataSourceBean> mapData = new ArrayList<>();

                    ChangeMapCommonData.ContentBean content = mapSourceData.getContent();
                    if (content != null) {
                        List<ChangeMapCommonData.MapAnnotationInfoListBean> mapAnnotationInfoList = content.getMapAnnotationInfoList();
                        // A null content or an empty annotation info list leaves all collections
                        // empty, and the callback still receives an empty caption and two empty
                        // lists.
                        if (mapAnnotationInfoList != null && mapAnnotationInfoList.size() > 0) {
                            for (ChangeMapCommonData.MapAnnotationInfoListBean mapAnnotationInfoListBean : mapAnnotationInfoList) {
                                if (mapAnnotationInfoListBean != null) {
                                    List<ChangeMapCommonData.MapBodyStatisBean> mapBodyStatisBean = mapAnnotationInfoListBean.getMapBodyStatis();
                                    if (mapBodyStatisBean != null) {
                                        for (ChangeMapCommonData.MapBodyStatisBean mapBodyStatis : mapBodyStatisBean) {
                                            // Each non-null statistic with a name appends three
                                            // spaces, the name, a fixed text and the count. Any
                                            // such text later takes precedence over the
                                            // listViewDes caption.
                                            if (mapBodyStatis != null && mapBodyStatis.getMapBodyName() != null) {
                                                stringBuffer.append("   " + mapBodyStatis.getMapBodyName() + "商家" + mapBodyStatis.getMapBodyCount());
                                            }
                                        }
                                    }

                                    List<ChangeMapCommonData.MapAnnotationListBean> mapAnnotationList = mapAnnotationInfoListBean.getMapAnnotationList();
                                    // Only groups with at least one annotation add a caption
                                    // entry. countTips "1" with a non-empty textTips uses count
                                    // plus textTips. countTips "2" uses totalCount plus textTips.
                                    // Anything else uses getDes, or problemCount for types 70 to
                                    // 72.
                                    if (mapAnnotationList != null && mapAnnotationList.size() > 0) {
                                        //拼接描述
                                        if (topCenterBean != null && !TextUtils.isEmpty(topCenterBean.getCountTips()) && "1".equals(topCenterBean.getCountTips())
                                                && !TextUtils.isEmpty(topCenterBean.getTextTips())) {
                                            //1 过滤满足条件的  2 过滤全部
                                            listViewDes.add(mapAnnotationInfoListBean.getCount() + topCenterBean.getTextTips());
                                        } else if (topCenterBean != null && !TextUtils.isEmpty(topCenterBean.getCountTips()) && "2".equals(topCenterBean.getCountTips())) {
                                            // Fills an empty textTips with the default store
                                            // suffix on the caller's topCenterBean itself, so the
                                            // change persists in that object after this thread
                                            // finishes.
                                            if (TextUtils.isEmpty(topCenterBean.getTextTips())) {
                                                topCenterBean.setTextTips("家门店");
                                            }
                                            //1 过滤满足条件的  2 过滤全部
                                            listViewDes.add(mapAnnotationInfoListBean.getTotalCount() + topCenterBean.getTextTips());
                                        } else {
                                            // Example: groups of type 70 with count 2 and type 72
                                            // with count 3 add nothing here, but raise
                                            // problemCount to 5, which becomes one "5家问题单位" entry
                                            // after the loop.
                                            if (mapAnnotationInfoListBean.getMapDataType() == 70 || mapAnnotationInfoListBean.getMapDataType() == 71 || mapAnnotationInfoListBean.getMapDataType() == 72) {
                                                problemCount += mapAnnotationInfoListBean.getCount();
                                            } else {
                                                listViewDes.add(getDes(mapAnnotationInfoListBean.getMapDataType(), mapAnnotationInfoListBean.getCount()));
                                            }
                                        }

                                        // Null annotations are skipped. Each remaining annotation
                                        // yields exactly one MapModel and one MapDataSourceBean,
                                        // so mapList and mapData stay index-aligned.
                                        for (ChangeMapCommonData.MapAnnotationListBean map : mapAnnotationList) {
                                            if (map == null) {
                                                continue;
                                            }
                                            MapModel mapModel = new MapModel();
                                            // flagId is set to the annotation id, which is the key
                                            // that isExisMapModel compares against.
                                            mapModel.setflagId(map.getAnnotationId());
                                            mapModel.setIconType(1);
                                            mapModel.setOrdinateLat(map.getLatitude() + "");
                                            mapModel.setOrdinateLon(map.getLongitude() + "");
                                            // Every model from this path gets icon type 1 and top
                                            // set to true. Its des holds the group's map data type
                                            // as a decimal string.
                                            mapModel.setTop(true);
                                            mapModel.setDes(mapAnnotationInfoListBean.getMapDataType() + "");
                                            mapModel.setMarkId(map.getMarkId());
                                            mapModel.setAppId(map.getAppId());
                                            mapModel.setAnnotationId(map.getAnnotationId());
                                            mapModel.setEmImage(map.getEmImage());
                                            mapModel.setIsGroupMeals(map.getIsGroupMeals());
                                            mapModel.setIsCanUseCoupon(map.getIsCanUseCoupon());
                                            mapModel.setIsOldBrand(map.getIsOldBrand());
                                            mapModel.setIsCanUseConsumerCoupon(map.getIsCanUseConsumerCoupon());
                                            mapModel.setEmName(map.getEmName());
                                            mapModel.setDistance(map.getDistance());
                                            mapModel.setEmArea(map.getEmArea());

                                            mapModel.setWatchNum(map.getWatchNum());
                                            mapModel.setPraiseNum(map.getPraiseNum());
                                            mapModel.setLevel(map.getLevel());
                                            mapModel.setEmType(map.getEmType());
                                            mapModel.setRestaurantType(map.getRestaurantType());
                                            mapModel.setLiveType(map.getLiveType());
                                            mapModel.setLiveId(map.getLiveId());
                                            mapModel.setIsHasEquipment(map.getIsHasEquipment());
                                            mapModel.setRecommend(map.getIsRecommend());
                                            mapModel.setMarkPosition(map.getMarkPosition());
                                            mapModel.setAnnotationCode(map.getAnnotationCode());
                                            mapModel.setMarkFillColor(map.getMarkFillColor());
                                            mapModel.setMarkColor(map.getMarkColor());
                                            mapModel.setCommunititycode(map.getCommunititycode());
                                            mapModel.setCurrbegintime(map.getCurrbegintime());
                                            mapModel.setCurrendtime(map.getCurrendtime());
                                            mapModel.setCurrtaskstatus(map.getCurrtaskstatus());
                                            mapModel.setAnnotationCode(map.getAnnotationCode());
                                            mapModel.setStatus(map.getStatus());
                                            mapModel.setAnimaIcon(map.isLoadEffect());
                                            mapModel.setSelectType(map.getSelectType());
                                            mapModel.setAddress(map.getAddress());
                                            mapModel.setOpenUrl(map.getOpenUrl());
                                            mapModel.setWarningScore(map.getWarningScore());
                                            mapModel.setApplicationId(map.getApplicationId());
                                            mapModel.setRecommendScore(map.getRecommendScore());
                                            mapModel.setMapDataType(mapAnnotationInfoListBean.getMapDataType());
                                            mapModel.setAIViolation(map.getAIViolation());
                                            mapModel.setAIViolationUrl(map.getAIViolationUrl());
                                            mapModel.setMarkType(map.getMarkType());
                                            mapModel.setPointtype(map.getPointtype());
                                            mapModel.setLasttaskstatus(map.getLasttaskstatus());
                                            mapModel.setStatusDesc(map.getStatusDesc());
                                            mapModel.setSubTime(map.getSubTime());
                                            mapModel.setCurrentHandler(map.getCurrentHandler());
                                            mapModel.setDuration(map.getDuration());
                                            mapModel.setFinishtime(map.getFinishtime());
                                            mapModel.setStatusDesc(map.getStatusDesc());

                                            //数据源实体
                                            MapDataSourceBean mapDataSourceBean = new MapDataSourceBean();
                                            mapDataSourceBean.setAddress(map.getAddress());
                                            mapDataSourceBean.setMapDataType(mapAnnotationInfoListBean.getMapDataType());
                                            mapDataSourceBean.setEmImage(map.getEmImage());
                                            mapDataSourceBean.setLevel(map.getLevel());
                                            // The bean's mapBodyId is the group's map data type as
                                            // a string, for example "20" for type 20.
                                            // getMapBodyIdList and
                                            // getMapDataSourceBeanListPosition compare this value.
                                            mapDataSourceBean.setMapBodyId(mapAnnotationInfoListBean.getMapDataType() + "");
                                            mapDataSourceBean.setRemark(map.getRemark());
                                            mapDataSourceBean.setStoreSecTypeId(map.getStoreSecTypeId());
                                            mapDataSourceBean.setShopAppId(map.getAppId());
                                            mapDataSourceBean.setAnnotationId(map.getAnnotationId());
                                            mapDataSourceBean.setLatitude(map.getLatitude());
                                            mapDataSourceBean.setLongitude(map.getLongitude());
                                            mapDataSourceBean.setNumberInfo(map.getNumberInfo());
                                            mapDataSourceBean.setTimeInfo(map.getTimeInfo());
                                            mapDataSourceBean.setStatus(map.getStatus());
                                            mapDataSourceBean.setName(map.getEmName());

                                            mapDataSourceBean.setBigIcon(map.getBigIcon());
                                            mapDataSourceBean.setSmallIcon(map.getSmallIcon());
                                            mapDataSourceBean.setSelectIcon(map.getSelectIcon());
                                            mapDataSourceBean.setProportion(map.getProportion());
                                            mapDataSourceBean.setOperateType(map.getOperateType());
                                            mapDataSourceBean.setPopType(map.getPopType());
                                            mapDataSourceBean.setOpenUrl(map.getOpenUrl());
                                            mapDataSourceBean.setEntityTypeCode(map.getEntityTypeCode());
                                            mapDataSourceBean.setRiskLogo(map.isRiskLogo());
                                            mapDataSourceBean.setCyMobileUrl(map.getCyMobileUrl());
                                            mapDataSourceBean.setAIViolationUrl(map.getAIViolationUrl());
                                            mapDataSourceBean.setAIViolation(map.getAIViolation());
                                            mapDataSourceBean.setMarkPosition(map.getMarkPosition());
                                            mapDataSourceBean.setMarkColor(map.getMarkColor());

                                            mapDataSourceBean.setCommunititycode(map.getCommunititycode());
                                            mapDataSourceBean.setCurrbegintime(map.getCurrbegintime());
                                            mapDataSourceBean.setCurrendtime(map.getCurrendtime());
                                            mapDataSourceBean.setCurrtaskstatus(map.getCurrtaskstatus());
                                            mapDataSourceBean.setAnnotationCode(map.getAnnotationCode());
                                            mapDataSourceBean.setPointtype(map.getPointtype());
                                            mapDataSourceBean.setLasttaskstatus(map.getLasttaskstatus());
                                            mapDataSourceBean.setStatusDesc(map.getStatusDesc());
                                            mapDataSourceBean.setSubTime(map.getSubTime());
                                            mapDataSourceBean.setSubName(map.getSubName());
                                            mapDataSourceBean.setCurrentHandler(map.getCurrentHandler());
                                            mapDataSourceBean.setDuration(map.getDuration());
                                            mapDataSourceBean.setFinishtime(map.getFinishtime());
                                            mapDataSourceBean.setStatusDesc(map.getStatusDesc());
                                            mapDataSourceBean.setFormId(map.getFormId());
                                            mapDataSourceBean.setJumpPageType(map.getJumpPageType());

                                            // Logo fields and the model's floating level are set
                                            // only for annotations that show a logo. Recommended
                                            // ones (isRecommend == 1) get level 10, all others get
                                            // level 2. Annotations without a logo keep MapModel's
                                            // default level.
                                            if (map.isShowLogo()) {
                                                mapDataSourceBean.setShowLogo(map.isShowLogo());
                                                mapDataSourceBean.setIsRecommend(map.getIsRecommend());
                                                if (map.getIsRecommend() == 1) {
                                                    mapModel.setFloatingLevel(10);
                                                } else {
                                                    mapModel.setFloatingLevel(2);
                                                }
                                                mapDataSourceBean.setLogoBackImage(map.getLogoBackImage());
                                            }
                                            mapDataSourceBean.setSelectType(map.getSelectType());
                                            mapDataSourceBean.setLoadEffect(map.isLoadEffect());
                                            // Called once per annotation, not once per group, so
                                            // each bean reads the project's layout data afresh.
                                            // Fields getLayoutConfig did not find keep their
                                            // defaults.
                                            MapParm mapParm = getLayoutConfig(mapAnnotationInfoListBean.getMapDataType(), projectId);
                                            if (mapParm != null) {
                                                mapDataSourceBean.setLayoutState(mapParm.layoutState);
                                                mapDataSourceBean.setRoleCode(mapParm.RoleCode);
                                                mapDataSourceBean.setRoleConfig(mapParm.RoleConfig);
                                                mapDataSourceBean.setTopTime(mapParm.TopTime);
                                                mapDataSourceBean.setMiddleNumber(mapParm.MiddleNumber);
                                            }
                                            // Both objects are added together after they are fully
                                            // built, which keeps the two lists the same length and
                                            // in the same order.
                                            mapList.add(mapModel);
                                            mapData.add(mapDataSourceBean);
                                        }
                                    }
                                }
                            }

                            //问题单位汇总
                            if (problemCount > 0) {
                                // Appended after all groups, so the problem-unit entry is always
                                // the last caption item.
                                listViewDes.add(problemCount + "家问题单位");
                            }
                        }
                    }

                    // Per-body statistics text, trimmed, wins when present. Otherwise the entries
                    // are joined: for ["3家药店", "2个问题"] the result is " 为您找到3家药店,2个问题 ", keeping
                    // the leading and trailing space. With no statistics and no entries, str is
                    // empty.
                    String str = stringBuffer.toString().trim();
                    if (TextUtils.isEmpty(str) && listViewDes.size() > 0) {
                        boolean isFrist = true;
                        stringBuffer.append(" 为您找到");
                        for (String listItem : listViewDes) {
                            if (isFrist) {
                                stringBuffer.append(listItem);
                                isFrist = false;
                                continue;
                            }
                            stringBuffer.append("," + listItem);
                        }
                        stringBuffer.append(" ");
                        str = stringBuffer.toString();
                    }

                    // Runs on the worker thread. Code that touches views in onSuccess has to post
                    // back to the main thread itself.
                    callback.onSuccess(str, mapList, mapData);

                }
            }.start();
        }
    }

    /**
     * Maps a map data type to a unit suffix and prefixes it with the count. Unlisted types fall
     * back to the default: getDes(5, 3) gives "3家门店", while getDes(31, 4) falls into the 30–32
     * case and gives "4部电梯".
     */
    public static String getDes(int mapDataType, int count) {
        String des = "家门店";
        switch (mapDataType) {
            case 4:
            case 73:
            case 80:
                des = "个问题";
                break;
            case 20:
                des = "家药店";
                break;
            case 30:
            case 31:
            case 32:
                des = "部电梯";
                break;
            case 40:
                des = "个示范街";
                break;
            case 41:
            case 43:
                des = "个综合体";
                break;
            case 60:
                des = "位名厨";
                break;
            case 90:
                des = "家特设企业";
                break;
            case 100:
                des = "个问题门店";
                break;
        }
        return count + des;
    }


    /**
     * 获取布局
     *
     * @param mapDataType
     */
    public static MapParm getLayoutConfig(int mapDataType, String projectId) {
        // Always returns a non-null MapParm. Values it cannot find stay at Java defaults (0, null,
        // false), and TopTime, MiddleNumber and BigIcon are never assigned here. With no project
        // data for projectId, the empty MapParm is returned.
        MapParm mapParm = new MapParm();
        if (MapProjectDataList.getInstance().getMapProjectData(projectId) != null) {
            // The search list puts the project's common map info first, then its event infos. Null
            // entries are dropped here or skipped in the loop below.
            List<CategoryMapData.ContentBean.MapInfoListBean> infoListBeansCommon = new ArrayList<>();
            CategoryMapData.ContentBean.MapInfoListBean mapInfoCommonListBeans = MapProjectDataList.getInstance().getMapProjectData(projectId).mMapInfoListBean;
            List<CategoryMapData.ContentBean.MapInfoListBean> infoListBeans = MapProjectDataList.getInstance().getMapProjectData(projectId).mEventInfoListBean;
            if (mapInfoCommonListBeans != null) {
                infoListBeansCommon.add(mapInfoCommonListBeans);
            }
            if (infoListBeans != null) {
                infoListBeansCommon.addAll(infoListBeans);
            }
            // The outer loop never breaks, so when several infos match the same type, the values
            // from the last matching info overwrite earlier ones.
            for (CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean : infoListBeansCommon) {
                if (mapInfoListBean != null) {
                    //是否已找到对应类型
                    boolean isThisCompanyType = false;
                    if (mapInfoListBean.getLayoutConfig() != null && mapInfoListBean.getLayoutConfig().getBottom() != null) {
                        List<BottomBean> BottomList = mapInfoListBean.getLayoutConfig().getBottom();
                        if (BottomList != null && BottomList.size() > 0) {
                            for (BottomBean bottomBean : BottomList) {
                                if (bottomBean != null && bottomBean.getTheme() != null) {
                                    List<BottomBean.ThemeBean> ThemeList = bottomBean.getTheme();
                                    if (ThemeList != null && ThemeList.size() > 0) {
                                        for (BottomBean.ThemeBean Theme : ThemeList) {
                                            if (Theme != null) {
                                                //判断是否是可以设置的状态
                                                if (mapDataType == Theme.getMapDataType()) {
                                                    isThisCompanyType = true;
                                                    if (!TextUtils.isEmpty(Theme.getId())) {
                                                        mapParm.MapDataType = mapDataType;
                                                        try {
                                                            // A theme id that is not an integer, such as "a1",
                                                            // is logged and leaves layoutState at its previous
                                                            // value, while MapDataType has already been set.
                                                            mapParm.layoutState = Integer.parseInt(Theme.getId());
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    //数据设置完毕，跳出循环
                                                    break;
                                                }
                                            }
                                        }
                                        // The inner break only leaves the theme list. This check
                                        // stops scanning further bottom entries once a theme of
                                        // this type was found.
                                        if (isThisCompanyType) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Role settings are looked up independently of the theme search. The first
                    // non-null entry with the same type supplies RoleCode and RoleConfig, and
                    // later infos can overwrite them.
                    if (mapInfoListBean.getMapDataTypeInfoList() != null && mapInfoListBean.getMapDataTypeInfoList().size() > 0) {
                        List<CategoryMapData.ContentBean.MapInfoListBean.MapDataTypeInfoListBean> MapDataTypeInfoList = mapInfoListBean.getMapDataTypeInfoList();
                        for (CategoryMapData.ContentBean.MapInfoListBean.MapDataTypeInfoListBean mapDataTypeInfoListBean : MapDataTypeInfoList) {
                            if (mapDataTypeInfoListBean == null) {
                                continue;
                            }
                            if (mapDataTypeInfoListBean.getMapDataType() == mapDataType) {
                                mapParm.RoleCode = mapDataTypeInfoListBean.getRoleCode();
                                mapParm.RoleConfig = mapDataTypeInfoListBean.getDataConfig();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return mapParm;
    }

    /**
     * Mutable result holder filled by getLayoutConfig and copied field by field into
     * MapDataSourceBean by tranMapSource.
     */
    public static class MapParm {
        public int MapDataType;//数据类型
        public int layoutState;
        public String BigIcon;
        public int RoleCode;
        public String RoleConfig;
        public boolean TopTime;
        public boolean MiddleNumber;
    }

    /**
     * 转化mapSource为模型对象
     */
    public interface ITransMapSourceCallback {
        /**
         * Receives the caption text and the index-aligned marker models and data-source beans.
         * tranMapSource calls it from its background thread.
         */
        public void onSuccess(String str, List<MapModel> mapList, List<MapDataSourceBean> mapSourceBeans);
    }

    private static boolean checkIsExctAnnotationId(String annotationId, List<MapModel> mapList) {
        for (MapModel map : mapList) {
            if (annotationId.equals(map.getflagId())) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkMapModels(String id, List<MapDataSourceBean> mapModels) {
        //列表中是否已有该标注
        boolean isExct = false;
        for (MapDataSourceBean mapDataSourceBean : mapModels) {
            if (mapDataSourceBean.getAnnotationId().equals(id)) {
                isExct = true;
            }
        }
        return isExct;
    }

    /**
     * Returns a new list, in input order, of the beans whose map data type equals mapBodyId and
     * whose mapBodyId string equals that of the reference bean. For beans from tranMapSource both
     * fields come from the same type, e.g. type 20 and "20".
     */
    public static List<MapDataSourceBean> getMapBodyIdList(int mapBodyId, List<MapDataSourceBean> mapDataSourceBeans, MapDataSourceBean mapDataSourceBean) {
        List<MapDataSourceBean> maps = new ArrayList<>();
        for (MapDataSourceBean mapDataSourceBean2 : mapDataSourceBeans) {
            if (mapBodyId == mapDataSourceBean2.getMapDataType() && mapDataSourceBean2.getMapBodyId().equals(mapDataSourceBean.getMapBodyId())) {
                maps.add(mapDataSourceBean2);
            }
        }
        return maps;
    }

    /**
     * A bean matches only when both annotation id and mapBodyId are equal, so the same annotation
     * under two types gives two positions. When no bean matches, the method returns 0, the same
     * value as a match at the first index.
     */
    public static int getMapDataSourceBeanListPosition(MapDataSourceBean mapDataSourceBean, List<MapDataSourceBean> mapDataSourceBeanList) {
        int num = 0;
        for (MapDataSourceBean mapData : mapDataSourceBeanList) {
            if (mapDataSourceBean.getAnnotationId().equals(mapData.getAnnotationId())) {
                if (mapDataSourceBean.getMapBodyId().equals(mapData.getMapBodyId())) {
                    return num;
                }
            }
            num++;
        }
        return 0;
    }

    /**
     * 给view设置阴影背景
     */
    public static void setViewShape(View view, Context context) {
        // White background with a 4dp corner. All dp values are converted for the given context
        // before being passed to the shadow helper.
        com.jh.publicintelligentsupersion.utils.ViewUtils.setShadowDrawable(view, Color.parseColor("#FFFFFF"), TextUtil.dp2px(context, 4.0f), Color.parseColor("#24000000"), TextUtil.dp2px(context, 1.5f), 0, TextUtil.dp2px(context, 1.0f));

    }

    /**
     * 给view设置阴影背景
     */
    public static void setViewShape(View view, Context context, float corner) {
        // Same as the two-argument overload, but with a caller-chosen corner radius, a slightly
        // darker translucent shadow colour, and 0dp for the last offset argument in place of 1dp.
        com.jh.publicintelligentsupersion.utils.ViewUtils.setShadowDrawable(view, Color.parseColor("#FFFFFF"), TextUtil.dp2px(context, corner), Color.parseColor("#29000000"), TextUtil.dp2px(context, 1.5f), 0, TextUtil.dp2px(context, 0.0f));

    }


    /**
     * 保存全局位置
     */
    public static void saveLocation(Context context, double lat, double lon) {
        // Stored in a private preferences file under the keys "latitude" and "longitude". Readers
        // must use the same file name and keys.
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences("shores_location", Context.MODE_PRIVATE).edit();
        // Values are narrowed to float, which keeps about seven significant digits, so a longitude
        // like 116.3971281 can be read back slightly different.
        sharedPreferences.putFloat("latitude", (float) lat);
        sharedPreferences.putFloat("longitude", (float) lon);
        // commit writes synchronously and blocks the calling thread until the write finishes.
        sharedPreferences.commit();
    }


    /*
     * 隐藏手机键盘
     */
    public static void hideSoftInputMethod(Context ctx) {
        if (ctx != null) {
            // The context is cast directly, so any non-Activity context throws ClassCastException.
            // A null context returns without effect.
            Activity activity = (Activity) ctx;
            if (activity.getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                IBinder windowToken = activity.getCurrentFocus().getWindowToken();
                // The keyboard is hidden only when some view currently has focus and that view is
                // attached to a window.
                if (windowToken != null) {
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * 隐藏键盘
     *
     * @param editText
     */
    public static void hideSoftInputFromWindow(EditText editText) {
        if (editText != null) {
            // Uses the application context from AppSystem rather than the EditText's own context.
            // Flag 0 hides the keyboard even when it was shown explicitly.
            InputMethodManager imm = (InputMethodManager) AppSystem.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void getLongUrl(Context context, String shortURl, OnQrPareseLisenter onQrPareseLisenter) {
        // Runs on the shared task executor. Both listener callbacks are invoked from that task,
        // not from the caller's thread.
        JHTaskExecutor.getInstance().addTask(new JHBaseTask() {
            // Holds the parsed result of the last doTask run of this task instance.
            String storeId = null;

            @Override
            public void doTask() throws JHException {
                // With no network the listener gets onFail(true, ...); the request below is not
                // attempted.
                if (!NetStatus.hasNet(AppSystem.getInstance().getContext())) {
                    if (onQrPareseLisenter != null) {
                        onQrPareseLisenter.onFail(true, context.getString(R.string.net_work_exception));
                    }
                    return;
                }

                try {
                    final URL url = new URL(shortURl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Redirects are not followed, so the short link's own redirect response is
                    // read and its Location header gives the long URL.
                    conn.setInstanceFollowRedirects(false);
                    // Reading the header is what opens the connection and sends the request. A
                    // response without a Location header yields null.
                    String longUrl = conn.getHeaderField("Location");
                    conn.disconnect();
                    // A missing Location header or a URL without a storeid parameter passes null
                    // to onSuccess. Listeners must accept a null store id.
                    storeId = parseUrl(longUrl);
                    if (onQrPareseLisenter != null)
                        onQrPareseLisenter.onSuccess(storeId);

                } catch (MalformedURLException e) {
                    // A malformed link and an I/O failure are both rethrown as JHException
                    // carrying the same network-error text.
                    throw new JHException(context.getString(R.string.net_work_exception));
                } catch (IOException e) {
                    throw new JHException(context.getString(R.string.net_work_exception));
                }
            }

            private String parseUrl(String url) {

                if (!TextUtils.isEmpty(url)) {
                    // The whole URL is lowercased before parsing, so the storeid key matches in
                    // any case, but the returned store id is lowercased too.
                    url = url.toLowerCase();
                    return UrlResolution.URLRequest(url).get("storeid");
                }

                return null;
            }

            @Override
            public void fail(String errorMsg) {
                super.fail(errorMsg);
                // Reports failures from this path with isNetError false. Only the no-network
                // branch in doTask passes true.
                if (onQrPareseLisenter != null) {
                    onQrPareseLisenter.onFail(false, errorMsg);
                }
            }
        });
    }

    /**
     * isNetError is true only when the device had no network before the request.
     */
    public interface OnQrPareseLisenter {
        void onFail(boolean isNetError, String msg);

        void onSuccess(String storeId);
    }

    public static void goToStoreDetail(Context context, String storeId, String latitude, String longitude) {
        // Builds the store detail request from the caller's id and coordinates, and always sends
        // equipment status "1".
        MapStoreDetailRequset request = new MapStoreDetailRequset();
        request.setStoreId(storeId);
        request.setLat(latitude);
        request.setLng(longitude);
        request.setEquipmentStatus("1");
        HttpRequestUtils.postHttpData(request, HttpUrls.GetMapStoreBase(), new ICallBack<MapStoreDetailRes>() {
            @Override
            public void success(MapStoreDetailRes mapStoreDetailRes) {
                IStartLiveInterface liveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                // A missing live component or a null response both show the same data-error toast
                // instead of opening the store page.
                if (liveInterface != null && mapStoreDetailRes != null) {
                    liveInterface.startLiveStoreDetailActivityNew(mapStoreDetailRes.getAppId(), mapStoreDetailRes.getStoreId(), mapStoreDetailRes.getShopAppId(), latitude,
                            longitude, mapStoreDetailRes.getStoreImage(), mapStoreDetailRes.getEquipmentStatus(), mapStoreDetailRes.getStoreName(), 0, mapStoreDetailRes.getSellType());
                } else {
                    BaseToast.getInstance(context, "获取门店数据错误").show();
                }
            }

            @Override
            public void fail(String s, boolean b) {
                // The boolean chooses the toast text: true shows the network message, false shows
                // the store data error message.
                BaseToast.getInstance(context, b ? "网络异常" : "获取门店数据错误").show();
            }
        }, MapStoreDetailRes.class);
    }
}
