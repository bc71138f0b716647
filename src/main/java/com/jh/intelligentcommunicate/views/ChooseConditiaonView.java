/*
 * Wraps a list of condition blocks in a frame that fills its parent. The list view and its adapter
 * are built only in initView, so initView must run before any other method. refreshData and
 * setType do nothing until the adapter exists. setIsClearAll and setAreaName use the adapter with
 * no such check. The last list accepted by refreshData is kept here so getData can hand it back.
 */
package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.intelligentcommunicate.adapter.ChooseConditionOneAdapter;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;

import java.util.List;

public class ChooseConditiaonView extends FrameLayout {

    private RecyclerView mainRcy;
    private ChooseConditionOneAdapter chooseConditionOneAdapter;
    private Context context;
    /**
     * The last list passed to refreshData while the adapter existed; null before that, which
     * getData then returns as is.
     */
    private List<ChooseConditionRes.BookBlockList> list;
    private int type;
    public ChooseConditiaonView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ChooseConditiaonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChooseConditiaonView(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Builds the list in code rather than from a layout: a ChooseOneRecycle with a default
     * vertical LinearLayoutManager and a fresh adapter, sized MATCH_PARENT in both directions.
     * Each call adds another list view to this frame.
     */
    public void initView() {
        mainRcy = new ChooseOneRecycle(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mainRcy.setLayoutManager(linearLayoutManager);
        chooseConditionOneAdapter = new ChooseConditionOneAdapter(context);
        mainRcy.setAdapter(chooseConditionOneAdapter);
        LayoutParams rLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainRcy.setLayoutParams(rLayoutParams);
        addView(mainRcy);
    }
    /**
     * Before initView this ignores the call entirely, including storing the list.
     */
    public void refreshData(List<ChooseConditionRes.BookBlockList> list){
        if(chooseConditionOneAdapter != null){
            this.list = list;
            chooseConditionOneAdapter.setNotClearArea();
            chooseConditionOneAdapter.RefreshData(list);
        }
    }
    public List<ChooseConditionRes.BookBlockList> getData(){
        return list;
    }

    public void resetData(){
        if(chooseConditionOneAdapter != null)
            chooseConditionOneAdapter.resetView();
    }
    /**
     * The type is only recorded when the adapter exists, so a value set before initView is lost.
     */
    public void setType(int type){
        if(chooseConditionOneAdapter != null) {
            this.type = type;
            chooseConditionOneAdapter.setType(type);
        }
    }

    /**
     * Unlike refreshData and setType, this and setAreaName call the adapter without a null check,
     * so initView must have run first.
     */
    public void setIsClearAll(boolean isShow){
        chooseConditionOneAdapter.setIsClearAll(isShow);
    }
    public void setAreaName(String name){
        chooseConditionOneAdapter.setAreaName(name);
    }
}
