/*
 * Holds the state of one map project: the loaded category config, the chosen project entry, the
 * default events, the center point, and the search values and flags. setMapProjectData derives the
 * current project and the event list from the config. The near-filter accessors read and write
 * through the current project.
 */
package com.jh.amapcomponent.supermap.mode;

import com.amap.api.maps.model.LatLng;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.liveinterface.dto.NearFilterData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapProjectData {
    public CategoryMapData mCategoryMapData;   //地图配置数据
    public CategoryMapData.ContentBean.MapInfoListBean mMapInfoListBean; //当前项目数据
    public List<CategoryMapData.ContentBean.MapInfoListBean> mEventInfoListBean = new ArrayList<CategoryMapData.ContentBean.MapInfoListBean>(); //当前事件参数数据
    public LatLng mCenterLatLng;                     //中心点位置

    //数据
    public String code;
    public String titleName;

    public int area;
    //标记 地图参数
    public int mMapType = 0;
    public int mTitleBackVisibility = 0;         //标题退出按钮显示状态
    public String mSearchText;       //查询条件
    public String mSearchId;       //查询Id
    public String mCity = "";

    public HashMap<String, Boolean> isShowedFineRecommends = new HashMap<>();

    public String getRiskTyp() {
        return RiskTyp;
    }

    public void setRiskTyp(String riskTyp) {
        RiskTyp = riskTyp;
    }

    public String RiskTyp;

    public NearFilterData getNearFilterData() {
        if (mMapInfoListBean == null) {
            return null;
        }
        return mMapInfoListBean.getNearFilterData();
    }

    /**
     * Sets the filter only when a project is chosen and has none yet. The first value therefore
     * stays until setMapProjectData switches project and clears it.
     */
    public void setNearFilterData(NearFilterData nearFilterData) {
        if(mMapInfoListBean!=null&& mMapInfoListBean.getNearFilterData()==null){
            mMapInfoListBean.setNearFilterData(nearFilterData);
        }
    }

    /**
     * Returns early when no config is loaded; a null content also leaves the event list untouched.
     */
    public void setMapProjectData() {
        if (mCategoryMapData == null) {
            return;
        }
        CategoryMapData.ContentBean bean = mCategoryMapData.getContent();
        if (bean != null) {
            //对地图项目进行获取操作即可
            if (bean.getMapInfoList() != null && bean.getMapInfoList().size() > 0) {
                for (CategoryMapData.ContentBean.MapInfoListBean b : bean.getMapInfoList()) {
                    if (b.getIsDefault() == 1) {
                        // When the entry already chosen is met again, the loop goes on, so a later
                        // entry with IsDefault 1 would then become current instead.
                        if (!(mMapInfoListBean == b)) {
                            if (mMapInfoListBean!= null){
                              // 有则清空
                                mMapInfoListBean.setNearFilterData(null);
                            }
                            mMapInfoListBean = b;
                            break;
                        }

                    }
                }
            }
            // The event list is rebuilt on each call: for example, three events with IsDefault 1,
            // 0 and 1 leave two entries.
            mEventInfoListBean.clear();
            if (bean.getEventInfoList() != null) {
                for (CategoryMapData.ContentBean.MapInfoListBean b : bean.getEventInfoList()) {
                    if (b.getIsDefault() == 1) {
                        mEventInfoListBean.add(b);
                    }
                }
            }
        }
    }

    /**
     * Has a return type, so it is a method, not a constructor; the implicit public constructor
     * stays, and MapProjectDataList uses it.
     */
    private void MapProjectData() {}

}
