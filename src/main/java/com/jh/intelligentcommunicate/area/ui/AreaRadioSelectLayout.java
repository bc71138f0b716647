/*
 * An area picker with two rows of chips. Level 3 areas fill one wrap layout, and once a level 3
 * chip is selected its level 4 children fill a second one; a third row shows the chip last tapped.
 * It is the view for AreaPresenter: requests go out through getLevelArea and related calls, and
 * lists come back through showGetLevelArea, which rebuilds the matching row. Chip taps arrive
 * through ItemCallBack, update the presenter's stored selection and the cached item per level.
 * Each tap path ends by checking AreaDataManage's global checked list and reloading level 3 from
 * scratch when it is empty. Listeners learn the tapped area, or null after a reset, through
 * OnAreaSelectCallBack.
 */
package com.jh.intelligentcommunicate.area.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.area.data.AreaDataManage;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.intelligentcommunicate.area.ui.mvp.AreaContract;
import com.jh.intelligentcommunicate.area.ui.mvp.AreaPresenter;
import com.jh.intelligentcommunicate.area.widget.WarpLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AreaRadioSelectLayout extends LinearLayout implements AreaContract.View, AreaRadioSelectItemLayout.ItemCallBack {

    private WarpLinearLayout warpLinearLayout;
    private WarpLinearLayout warpLinearLayout3;
    private WarpLinearLayout warpLinearLayout4;
    private AreaPresenter mAreaPresenter;
    private AreaInfoMessage mAreaInfoMessage;
    private View areaTitleRelative3;
    private TextView areaExpend3;
    private TextView areaTitle3;
    private View areaTitleRelative4;
    private TextView areaExpend4;
    private TextView areaTitle4;
    private View areaTitleRelative5;
    private TextView areaExpend5;
    private TextView areaTitle5;
    private AreaInfoData mCurrentAreaInfoData;
    private String mCurLevel = "3";

    public AreaRadioSelectLayout(Context context) {
        this(context, null);
    }

    public AreaRadioSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        // The presenter is obtained with this view, and its results come back through the show
        // methods below.
        mAreaPresenter = AreaPresenter.getInstance(this);
        View view = inflate(getContext(), R.layout.intel_area_radio_select_layout, this);
        warpLinearLayout = (WarpLinearLayout) view.findViewById(R.id.warpLinearLayout);
        warpLinearLayout3 = (WarpLinearLayout) view.findViewById(R.id.warpLinearLayout3);
        warpLinearLayout4 = (WarpLinearLayout) view.findViewById(R.id.warpLinearLayout4);
        areaTitleRelative3 = view.findViewById(R.id.areaTitleRelative3);
        areaExpend3 = (TextView) view.findViewById(R.id.areaExpend3);
        areaTitle3 = (TextView) view.findViewById(R.id.areaTitle3);
        areaTitleRelative4 = view.findViewById(R.id.areaTitleRelative4);
        areaExpend4 = (TextView) view.findViewById(R.id.areaExpend4);
        areaTitle4 = (TextView) view.findViewById(R.id.areaTitle4);
        areaTitleRelative5 = view.findViewById(R.id.areaTitleRelative5);
        areaExpend5 = (TextView) view.findViewById(R.id.areaExpend5);
        areaTitle5 = (TextView) view.findViewById(R.id.areaTitle5);
    }

    private OnAreaSelectCallBack mOnAreaSelectCallBack;

    public void setOnAreaSelectCallBack(OnAreaSelectCallBack onAreaSelectCallBack) {
        mOnAreaSelectCallBack = onAreaSelectCallBack;
    }

    /**
     * The stored message is passed to every later presenter call, so calls made before this one
     * pass null.
     */
    @Override
    public void showLoadArea(AreaInfoMessage areaInfoMessage) {
        mAreaInfoMessage = areaInfoMessage;
        mAreaPresenter.getLevelArea("3", mAreaInfoMessage);
    }

    @Override
    public void showGetAllArea(List<AreaInfoData> list) {

    }

    @Override
    public void showGetLevelArea(List<AreaInfoData> list, String level) {
        // Level 3 keeps each item's select flag, so earlier choices stay highlighted. Level 4
        // clears every flag and the current level 4 item, so a newly chosen parent's children
        // start unselected. Any other level, such as "5", changes nothing here.
        if (level.equals("3")) {
            list3 = list;
            warpLinearLayout3.removeAllViews();
            for (AreaInfoData item : list) {
                warpLinearLayout3.addView(getItemView(item, false));
            }
        } else if (level.equals("4")) {
            list4 = list;
            for (AreaInfoData item : list) {
                item.setSelect(false);
            }
            warpLinearLayout4.removeAllViews();
            mCurAreaInfoData4 = null;
            for (AreaInfoData item : list) {
                item.setSelect(false);
                warpLinearLayout4.addView(getItemView(item));
            }
        }
    }

    @Override
    public void showAddOrUpdate(AreaInfoData areaInfoData) {
        // After an add or update, the presenter is asked for the full area list.
        mAreaPresenter.getAllArea();
    }


    public View getItemView(AreaInfoData areaInfoData) {
        return getItemView(areaInfoData, false);
    }

    /**
     * setShowDel runs before setAreaInfoData, so the first draw already uses the right mode.
     */
    public View getItemView(AreaInfoData areaInfoData, boolean isShowDel) {
        AreaRadioSelectItemLayout itemLayout = new AreaRadioSelectItemLayout(getContext());
        itemLayout.setShowDel(isShowDel);
        itemLayout.setAreaInfoData(areaInfoData);
        itemLayout.setItemCallBack(this);
        return itemLayout;
    }

    /**
     * These hold the lists last shown for levels 3 and 4, in the same order as the chips in
     * warpLinearLayout3 and warpLinearLayout4.
     */
    private List<AreaInfoData> list3 = new ArrayList<>();
    private List<AreaInfoData> list4 = new ArrayList<>();
    /**
     * These are the current items per level; onDelAreaItem reads mCurAreaInfoData3's code, so a
     * level 3 item must be current before a delete.
     */
    private AreaInfoData mCurAreaInfoData3;
    private AreaInfoData mCurAreaInfoData4;
    private AreaInfoData mCurAreaInfoData5;


    @Override
    public void onAreaItem(AreaInfoData areaInfoData, AreaRadioSelectItemLayout areaRadioSelectItemLayout) {
        mCurLevel = areaInfoData.getLevel();
        List<AreaInfoData> areaInfoDataList = mAreaPresenter.getCurSelectAreaChildNext(areaInfoData, mAreaInfoMessage);
        // When no next-level entries come back, the item is stored. If the tap just unselected it,
        // it is deleted again, and when the same-level list is also empty its parent is stored in
        // its place; level 3 is exempt from that last step.
        if (areaInfoDataList.size() == 0) {
            mAreaPresenter.addOrUpdateArea(areaInfoData, mAreaInfoMessage);
            if (!areaInfoData.isSelect()) {
                mAreaPresenter.delArea(areaInfoData);
                List<AreaInfoData> areaInfoDataList1 = mAreaPresenter.getCurSelectAreaSameLevel(areaInfoData, mAreaInfoMessage);
                if (areaInfoDataList1.size() == 0 && !areaInfoData.getLevel().equals("3")) {
                    AreaInfoData parentAreaInfoData = mAreaPresenter.getParentAreaInfoData(areaInfoData, mAreaInfoMessage);
                    mAreaPresenter.addOrUpdateArea(parentAreaInfoData, mAreaInfoMessage);
                }
            }
        } else {
            areaRadioSelectItemLayout.setAreaStatus(areaInfoData.isSelect(), areaInfoData);
        }
        if (areaInfoData.getLevel().equals("3")) {
            mCurAreaInfoData3 = areaInfoData;
            if (mCurAreaInfoData3.isSelect()) {
                // Selecting a level 3 item loads its level 4 children; unselecting hides and clears
                // them.
                mAreaPresenter.getLevelArea("4", mCurAreaInfoData3.getCode(), mAreaInfoMessage);
                areaTitle4.setVisibility(VISIBLE);
            } else {
                areaTitle4.setVisibility(INVISIBLE);
                warpLinearLayout4.removeAllViews();
            }
        } else if (areaInfoData.getLevel().equals("4")) {
            mCurAreaInfoData4 = areaInfoData;
            // Level 4 acts as a radio group: the tapped chip is forced selected and every other
            // chip unselected. Chips are matched to list4 by child index, so the row and list4
            // must stay in the same order.
            for (int i = 0; i < warpLinearLayout4.getChildCount(); i++) {
                if (warpLinearLayout4.getChildAt(i) == areaRadioSelectItemLayout) {
                    areaRadioSelectItemLayout.setAreaStatus(true, mCurAreaInfoData4);
                } else {
                    ((AreaRadioSelectItemLayout) warpLinearLayout4.getChildAt(i)).setAreaStatus(false, list4.get(i));
                }

            }
        }
        // The summary row always holds only the last tapped item.
        warpLinearLayout.removeAllViews();
        warpLinearLayout.addView(getItemView(areaInfoData));
        if (mOnAreaSelectCallBack != null) {
            mOnAreaSelectCallBack.onAreaSelectCallBack(areaInfoData);
        }
        // This runs after the listener is told, so an empty checked list then wipes both rows and
        // reloads level 3.
        clearAreaSelectStatus();
    }

    @Override
    public void onSelectAreaItem(AreaInfoData areaInfoData, AreaRadioSelectItemLayout areaRadioSelectItemLayout) {
        if (areaInfoData.getLevel().equals("3")) {
            mCurAreaInfoData3 = areaInfoData;
        } else if (areaInfoData.getLevel().equals("4")) {
            mCurAreaInfoData3 = mAreaPresenter.getParentAreaInfoData(areaInfoData, mAreaInfoMessage);
            mCurAreaInfoData4 = areaInfoData;
        } else if (areaInfoData.getLevel().equals("5")) {
            mCurAreaInfoData5 = areaInfoData;
            mCurAreaInfoData4 = mAreaPresenter.getParentAreaInfoData(areaInfoData, mAreaInfoMessage);
            mCurAreaInfoData3 = mAreaPresenter.getParentAreaInfoData(mCurAreaInfoData4, mAreaInfoMessage);
        }
        mCurLevel = areaInfoData.getLevel();
        mAreaPresenter.getLevelArea("3", mAreaInfoMessage);
        mAreaPresenter.getLevelArea("4", mCurAreaInfoData3.getCode(), mAreaInfoMessage);
        if (!areaInfoData.getLevel().equals("3")) {
            mAreaPresenter.getLevelArea("5", mCurAreaInfoData4.getCode(), mAreaInfoMessage);
        }
        clearAreaSelectStatus();
    }

    private void clearAreaSelectStatus() {
        // Both rows are reset and level 3 reloaded only when AreaDataManage's checked list is
        // empty; otherwise the rows are left alone.
        List<AreaInfoData> dataList = AreaDataManage.getAllCheckArea();
        if (dataList.size() == 0) {
            warpLinearLayout3.removeAllViews();
            warpLinearLayout4.removeAllViews();
            areaTitle4.setVisibility(INVISIBLE);
            mAreaPresenter.getLevelArea("3", mAreaInfoMessage);
        }
    }

    private void updateAreaSelectStatus() {
        // If a level 4 item is current, the presenter is asked for its parent's children before
        // level 3 is reloaded.
        if (mCurAreaInfoData4 != null) {
            AreaInfoData parentAreaInfoData = mAreaPresenter.getParentAreaInfoData(mCurAreaInfoData4, mAreaInfoMessage);
            mAreaPresenter.getCurAreaChild(parentAreaInfoData.getCode(), mAreaInfoMessage);
        }
        mAreaPresenter.getLevelArea("3", mAreaInfoMessage);
    }


    @Override
    public void onDelAreaItem(AreaInfoData areaInfoData) {
        mAreaPresenter.delArea(areaInfoData);
        mAreaPresenter.getLevelArea("4", mCurAreaInfoData3.getCode(), mAreaInfoMessage);
        updateAreaSelectStatus();
        clearAreaSelectStatus();
    }

    public void resetArea() {
        List<AreaInfoData> dataList = AreaDataManage.getAllCheckArea();
        // Nothing happens when nothing is checked, so listeners get null only when a selection is
        // really cleared. The list from getAllCheckArea is cleared in place, and
        // clearAreaSelectStatus then finds it empty.
        if (dataList.size() > 0){
            AreaDataManage.getAllCheckArea().clear();
            clearAreaSelectStatus();
            if (mOnAreaSelectCallBack != null) {
                mOnAreaSelectCallBack.onAreaSelectCallBack(null);
            }
        }
    }

    public AreaInfoMessage getAreaInfoMessage(){
        return mAreaInfoMessage;
    }

    private String releaseId;

    /**
     * The id is kept, and the presenter starts a filtered area load for it.
     */
    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
        mAreaPresenter.getFilterLoadArea(getContext(), releaseId);
    }


}
