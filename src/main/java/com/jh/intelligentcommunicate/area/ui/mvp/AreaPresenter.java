/*
 * Drives an area picker. getLoadArea and getFilterLoadArea start loading through other presenters,
 * passing this object as their ICommunicateChooseView callback, and setChooseAreaData forwards a
 * non-empty AreaInfoMessage to the view. getLevelArea and the selection helpers take such a
 * message and walk its flat content list, where a child links to its parent by parentCode equal to
 * the parent's code. An area counts as saved when AreaDataManage.checkAreaIsExit returns a
 * non-negative value for its code. addOrUpdateArea, delArea and getAllArea change or read that
 * saved set and report through the view.
 */
package com.jh.intelligentcommunicate.area.ui.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.jh.intelligentcommunicate.area.data.AreaDataManage;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.GetPartWithFormRes;
import com.jh.intelligentcommunicate.interfaces.ICommunicateChooseView;
import com.jh.intelligentcommunicate.model.ChooseStoreModel;
import com.jh.intelligentcommunicate.presenter.CommunicateChoosePresenter;
import com.jh.intelligentcommunicate.presenter.FilterChoosePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP 控制层
 */

public class AreaPresenter implements AreaContract.Presenter, ICommunicateChooseView {
    /**
     * Checked for null before each view callback in the add, delete, list and level methods.
     */
    private AreaContract.View mView;
    /**
     * Recreated on each getLoadArea call, with this object as its callback.
     */
    private CommunicateChoosePresenter present;
    private FilterChoosePresenter presenter;

    /**
     * Builds a new presenter on every call; nothing is shared between instances.
     */
    public static AreaPresenter getInstance(AreaContract.View view) {
        return new AreaPresenter(view);
    }

    public AreaPresenter(AreaContract.View view) {
        this.mView = view;
    }

    @Override
    public void getLoadArea(Context context) {
        present = new CommunicateChoosePresenter(this);
        present.getAreaInfoListByConfig();
    }

    @Override
    public void getFilterLoadArea(Context context, String filter) {
        // The context is passed only to FilterChoosePresenter; getLoadArea does not use its
        // context.
        presenter = new FilterChoosePresenter(context, this);
        presenter.getFilterArea(filter);
    }

    @Override
    public void getLevelArea(String level, AreaInfoMessage areaInfoMessage) {
        // An empty parentCode turns off parent filtering in the overload below.
        getLevelArea(level, "", areaInfoMessage);
    }

    /**
     * Keeps entries whose level equals level and, when parentCode is non-empty, whose parentCode
     * matches it. Each kept entry's select flag is overwritten in place from checkAreaIsSelect, so
     * the objects inside areaInfoMessage are changed. For example, with level "2" and parentCode
     * "A", only level-2 children of A are returned. A null message or null content sends an empty
     * list to the view. level must be non-null, because level.equals is called on it.
     */
    @Override
    public void getLevelArea(String level, String parentCode, AreaInfoMessage areaInfoMessage) {
        List<AreaInfoData> areaInfoDatas = new ArrayList<>();
        if (areaInfoMessage != null && areaInfoMessage.getContent() != null) {
            for (AreaInfoData areaInfoData : areaInfoMessage.getContent()) {
                if (level.equals(areaInfoData.getLevel())) {
                    if (!TextUtils.isEmpty(parentCode)) {
                        if (parentCode.equals(areaInfoData.getParentCode())) {
                            if (checkAreaIsSelect(areaInfoData, areaInfoMessage)) {
                                areaInfoData.setSelect(true);
                            } else {
                                areaInfoData.setSelect(false);
                            }
                            areaInfoDatas.add(areaInfoData);
                        }
                    } else {
                        if (checkAreaIsSelect(areaInfoData, areaInfoMessage)) {
                            areaInfoData.setSelect(true);
                        } else {
                            areaInfoData.setSelect(false);
                        }
                        areaInfoDatas.add(areaInfoData);
                    }
                }
            }
        }
        if (mView != null) {
            mView.showGetLevelArea(areaInfoDatas, level);
        }
    }

    /**
     * 存储　添加
     */
    @Override
    public void addOrUpdateArea(AreaInfoData areaInfoData, AreaInfoMessage areaInfoMessage) {
        // Returns without notifying the view when the area is already saved.
        if (getReposition(areaInfoData, areaInfoMessage) == -2) {
            return;
        }
        // getReposition runs again here; since the check above passed, it yields checkAreaIsExit's
        // negative result, which is handed to addOrUpdate as the position.
        AreaDataManage.addOrUpdate(areaInfoData, getReposition(areaInfoData, areaInfoMessage));
        if (mView != null) {
            mView.showAddOrUpdate(areaInfoData);
        }
    }

    /**
     * 判断当前地区是否保存
     *
     * @return -2 已经保存不需要重复保存 ， -1 存第一个
     */
    private int getReposition(AreaInfoData areaInfoData, AreaInfoMessage areaInfoMessage) {
        // A non-negative lookup maps to -2; any negative lookup passes through unchanged.
        // areaInfoMessage is not read.
        if (AreaDataManage.checkAreaIsExit(areaInfoData.getCode()) >= 0) {
            return -2;
        }
        return AreaDataManage.checkAreaIsExit(areaInfoData.getCode());
    }

    /**
     * 获取当前选中的地区的子集
     */
    private List<AreaInfoData> getSelectAreaChild(AreaInfoData areaInfoData, AreaInfoMessage areaInfoMessage) {
        List<AreaInfoData> areaInfoList = new ArrayList<>();
        if (areaInfoData.getLevel().equals("3")) {
            getCurSelectAreaChild(areaInfoData, areaInfoMessage);
        }
        return areaInfoList;
    }

    /**
     * 判断当前地区是否选中
     *
     * @return true 选中 false 未选中
     * 先判断本身是否被选中，如果选中则返回true，如果未被选中的话再判断子集是否有被选中，如果子集存在被选中则返回true，否则返回false
     */
    public boolean checkAreaIsSelect(AreaInfoData areaInfoData, AreaInfoMessage areaInfoMessage) {
        // The check reaches only two levels down. For example, take province P with city C with
        // district D, where only D is saved. P is not saved, and P's direct children contain no
        // saved entry. P's children are [C], and C's saved children are [D], so the method returns
        // true. A saved area three levels below would not be found.
        if (AreaDataManage.checkAreaIsExit(areaInfoData.getCode()) >= 0) {
            return true;
        }
        List<AreaInfoData> areaInfoList = getCurSelectAreaChild(areaInfoData, areaInfoMessage);
        if (areaInfoList.size() > 0) {
            return true;
        }
        //遍历子集
        List<AreaInfoData> curAreaChildList = getCurAreaChild(areaInfoData.getCode(), areaInfoMessage);
        if (curAreaChildList != null) {
            for (AreaInfoData infoData : curAreaChildList) {
                List<AreaInfoData> curSelectAreaChild = getCurSelectAreaChild(infoData, areaInfoMessage);
                if (curSelectAreaChild.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取当前地区子集中(包括子集的子集)被选中的地区
     */
    public List<AreaInfoData> getCurSelectAreaChildNext(AreaInfoData areaInfoData, AreaInfoMessage areaInfoMessage) {
        // Collects saved direct children, then, for each direct child, that child's saved
        // children. The result covers two levels below areaInfoData.
        List<AreaInfoData> areaInfoList = new ArrayList<>();
        List<AreaInfoData> curSelectAreaChild = getCurSelectAreaChild(areaInfoData, areaInfoMessage);
        areaInfoList.addAll(curSelectAreaChild);
        if (areaInfoMessage == null || areaInfoMessage == null) {
            return areaInfoList;
        }
        List<AreaInfoData> curAreaChildList = areaInfoMessage.getContent();
        // content must be non-null here, because the loop iterates over it directly.
        for (AreaInfoData infoData : curAreaChildList) {
            if (areaInfoData.getCode().equals(infoData.getParentCode())) {
                //子集的子集
                areaInfoList.addAll(getCurSelectAreaChild(infoData, areaInfoMessage));
            }

        }
        return areaInfoList;
    }

    /**
     * 获取当前地区子集的被选中的地区
     */
    public List<AreaInfoData> getCurSelectAreaChild(AreaInfoData areaInfoData, AreaInfoMessage areaInfoMessage) {
        // Filters the direct children of areaInfoData down to the saved ones. A null message gives
        // an empty list.
        List<AreaInfoData> areaInfoList = new ArrayList<>();
        if (areaInfoMessage == null) {
            return areaInfoList;
        }
        List<AreaInfoData> curAreaChildList = getCurAreaChild(areaInfoData.getCode(), areaInfoMessage);
        for (AreaInfoData infoData : curAreaChildList) {
            if (AreaDataManage.checkAreaIsExit(infoData.getCode()) >= 0) {
                areaInfoList.add(infoData);
            }
        }
        return areaInfoList;
    }

    /**
     * 当前地区的子集
     */
    public List<AreaInfoData> getCurAreaChild(String parentCode, AreaInfoMessage areaInfoMessage) {
        // Linear scan over all content. parentCode must be non-null, and content must be non-null.
        // No match gives an empty list.
        List<AreaInfoData> areaInfoList = new ArrayList<>();
        if (areaInfoMessage == null) {
            return areaInfoList;
        }
        List<AreaInfoData> curSelectAreaChild = areaInfoMessage.getContent();
        for (AreaInfoData infoData : curSelectAreaChild) {
            if (parentCode.equals(infoData.getParentCode())) {
                areaInfoList.add(infoData);
            }
        }
        return areaInfoList;
    }

    /**
     * 获取当前地区同级中选中的地区
     */
    public List<AreaInfoData> getCurSelectAreaSameLevel(AreaInfoData areaInfoData, AreaInfoMessage areaInfoMessage) {
        // The siblings include areaInfoData itself, since it shares their parentCode. So a saved
        // area appears in its own result.
        List<AreaInfoData> areaInfoList = new ArrayList<>();
        if (areaInfoMessage == null) {
            return areaInfoList;
        }
        List<AreaInfoData> curSelectAreaSameLevel = getCurAreaSameLevel(areaInfoData.getParentCode(), areaInfoMessage);
        for (AreaInfoData infoData : curSelectAreaSameLevel) {
            if (AreaDataManage.checkAreaIsExit(infoData.getCode()) >= 0) {
                areaInfoList.add(infoData);
            }
        }
        return areaInfoList;
    }

    /**
     * 当前地区同级
     */
    public List<AreaInfoData> getCurAreaSameLevel(String parentCode, AreaInfoMessage areaInfoMessage) {
        List<AreaInfoData> areaInfoList = new ArrayList<>();
        if (areaInfoMessage == null) {
            return areaInfoList;
        }
        List<AreaInfoData> curSelectAreaChild = areaInfoMessage.getContent();
        for (AreaInfoData infoData : curSelectAreaChild) {
            if (parentCode.equals(infoData.getParentCode())) {
                areaInfoList.add(infoData);
            }
        }
        return areaInfoList;
    }

    /**
     * 获取地区的父级
     */
    public AreaInfoData getParentAreaInfoData(AreaInfoData areaInfoData, AreaInfoMessage areaInfoMessage) {
        // Falls back to returning areaInfoData itself when the message is null, the parent code is
        // empty, or no entry has that code. This lets callers use the result without a null check.
        if (areaInfoMessage != null) {
            for (AreaInfoData infoData : areaInfoMessage.getContent()) {
                if (!TextUtils.isEmpty(areaInfoData.getParentCode()) && areaInfoData.getParentCode().equals(infoData.getCode())) {
                    return infoData;
                }
            }
        }
        return areaInfoData;
    }

    /**
     * Reports through the same showAddOrUpdate callback that addOrUpdateArea uses.
     */
    @Override
    public void delArea(AreaInfoData areaInfoData) {
        AreaDataManage.delCheckArea(areaInfoData);
        if (mView != null) {
            mView.showAddOrUpdate(areaInfoData);
        }
    }

    @Override
    public void getAllArea() {
        List<AreaInfoData> allCheckArea = AreaDataManage.getAllCheckArea();
        if (mView != null) {
            mView.showGetAllArea(allCheckArea);
        }
    }

    /**
     * Returns the area if stored; otherwise scans the children of its parent for a stored one, or
     * one that has stored descendants; else the first such child, else the area
     * itself.
     */
    public AreaInfoData getCurSelectAreaInfoData(AreaInfoData areaInfoData, AreaInfoMessage areaInfoMessage) {
        // Example: area A has siblings [A, B, C] under the same parent, and none is saved. If B
        // has a saved child or grandchild, B is returned. If none of them do, A is returned, being
        // first in content order.
        if (AreaDataManage.checkAreaIsExit(areaInfoData.getCode()) >= 0) {
            return areaInfoData;
        }
        // When the area has no parent, the fallback returns the area itself, so the scan below
        // runs over the area's own children instead of its siblings.
        AreaInfoData parentAreaInfoData = getParentAreaInfoData(areaInfoData, areaInfoMessage);
        List<AreaInfoData> curAreaChildList = getCurAreaChild(parentAreaInfoData.getCode(), areaInfoMessage);
        for (AreaInfoData infoData : curAreaChildList) {
            if (AreaDataManage.checkAreaIsExit(infoData.getCode()) >= 0) {
                return infoData;
            } else {
                List<AreaInfoData> curSelectAreaChild = getCurSelectAreaChildNext(infoData, areaInfoMessage);
                if (curSelectAreaChild.size() > 0) {
                    return infoData;
                }
            }
        }
        if (curAreaChildList.size() > 0) {
            return curAreaChildList.get(0);
        }
        return areaInfoData;
    }


    @Override
    public void setChooseAreaData(AreaInfoMessage mGetAreaInfoMsg) {
        // Returns silently for a null message, null content or empty content.
        if (mGetAreaInfoMsg == null || (mGetAreaInfoMsg != null && (mGetAreaInfoMsg.getContent() == null || (mGetAreaInfoMsg.getContent() != null && mGetAreaInfoMsg.getContent().size() <= 0)))) {
            return;
        }
        mView.showLoadArea(mGetAreaInfoMsg);
    }

    /**
     * The remaining ICommunicateChooseView callbacks do nothing in this presenter.
     */
    @Override
    public void setChooseAreaData(GetPartWithFormRes filterBean) {

    }

    @Override
    public void setState(boolean success, boolean isNet) {

    }

    @Override
    public void setChooseData(List<ChooseStoreModel> models, boolean isStore) {

    }

    @Override
    public void setChooseConditionData(List<ChooseConditionRes.BookBlockList> blockList) {

    }

    @Override
    public void setStoreNum(int size) {

    }

    @Override
    public void resetView() {

    }
}
