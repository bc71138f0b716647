/*
 * Lets the user pick values for the one filter column held in FilterDataCache, shown as a dialog.
 * When the view is created it reads the chosen column and a working copy of its items from the
 * cache. Source type 20 shows a SelectAreaView; every other type shows a searchable
 * RectSelectView, and selecting an item there opens a further view for each nested level through
 * initArea. Reset clears every view, while confirm writes the result back to the cache, hands the
 * chosen column to the AFilterView callback, clears the cache and asks the host to dismiss through
 * OnEventCallBack.
 */
package com.jh.amapcomponent.supermap.filter.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jh.amapcomponent.supermap.filter.FilterDataCache;
import com.jh.amapcomponent.supermap.filter.inter.AFilterView;
import com.jh.amapcomponent.supermap.filter.singleview.RectSelectView;
import com.jh.amapcomponent.supermap.filter.singleview.SelectAreaView;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.amapcomponent.supermap.mode.response.UserAreaQueryRes;
import com.jh.jhstyle.view.JHEditSearchView;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AmapChooseFillterFragment extends DialogFragment implements View.OnClickListener{
    private View v;
    private TextView tvResetView;
    private TextView tvFillterSure;
    private LinearLayout llFillterContent;
    /**
     * One RectSelectView per nested item level, keyed by level. When a level empties, its key is
     * kept and its value set to null rather than removed.
     */
    private HashMap<Integer, RectSelectView> mAreaViews = new HashMap<>();
    private RectSelectView aFilterView;
    /**
     * Per-level column whose item list is what the matching view in mAreaViews shows. Its keys
     * match mAreaViews.
     */
    private HashMap<Integer, ResMapFilterData.ColumnItemsBean> mAreaDatas = new HashMap<>();
    private HashMap<String, ResMapFilterData.ColumnItemsBean> mData = new HashMap<>();
    private TextView mChooseTitle;
    /**
     * Maps a level number, as a string, to that level's title; filled by setChildTitle.
     */
    private HashMap<String, String> titles;
    private View mBack;
    private JHEditSearchView searchView;
    private View searchDelte;
    private String mTitle;
    /**
     * Working item list taken from the cache. Reset walks it to remove nested levels.
     */
    private List<ResMapFilterData.DataFieldItemBean> copy;
    private AFilterView mCallBackView;
    private Activity mActivity;
    private SelectAreaView selectAreaView;
    /**
     * Source type of the current column. It chooses the content view and is also passed to every
     * nested RectSelectView.
     */
    private int type;
    private View searchLlayout;

    public static AmapChooseFillterFragment getInstance(){
      return new AmapChooseFillterFragment();
    }

    /**
     * Receives the chosen column on confirm. If it is never set, confirming a non-area column does
     * nothing.
     */
    public void setAFilterView(AFilterView aFilterView){

        this.mCallBackView = aFilterView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initContentData runs only after every view below has been looked up, because it writes
        // to the title, search bar and content container.
        v = inflater.inflate(R.layout.fragment_fillter_choose_template, container, false);
        tvResetView = v.findViewById(R.id.tv_fillter_reset);
        tvFillterSure = v.findViewById(R.id.tv_fillter_sure);
        mChooseTitle = v.findViewById(R.id.text_choose_title);
        mBack = v.findViewById(R.id.edit_back);
        searchDelte = v.findViewById(R.id.view_delete);
        searchView = v.findViewById(R.id.edit_seach);
        mBack.setOnClickListener(this);
        tvResetView.setOnClickListener(this);
        tvFillterSure.setOnClickListener(this);
        llFillterContent = v.findViewById(R.id.llayout_filter_content);
        searchLlayout = v.findViewById(R.id.llayout_search);
        initContentData();
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    private OnEventCallBack onEventCallBack;
    /**
     * Needs both the chosen column and the copy from the cache; if either is null, the content
     * area stays empty and the title map is not built.
     */
    private void initContentData(){
        ResMapFilterData.ColumnItemsBean currentData = FilterDataCache.getInstance().getChooseData();
        copy = FilterDataCache.getInstance().getCopyData();
        if (currentData == null || copy == null)
            return;
        type = currentData.getColumn_SourceType();
        if (!TextUtils.isEmpty(currentData.nextChooseName)){
            mChooseTitle.setText(currentData.nextChooseName);
        }
        mTitle = currentData.getColumn_Name();
        setChildTitle(currentData.getColumn_LevelRemark());
        // The copy is wrapped in a new column object, so the top-level view lists the copied items
        // rather than the cached column itself.
        ResMapFilterData.ColumnItemsBean columnItemsBean = new ResMapFilterData.ColumnItemsBean();
        columnItemsBean.setData_FieldItem(copy);
        if (type == 20){

            // An existing area view is reused. The search bar is only made visible in the other
            // branch.
            if (selectAreaView == null){
                selectAreaView = new SelectAreaView(getActivity());
            }
            llFillterContent.addView(selectAreaView);

        }else {

            // Non-area columns get one top-level RectSelectView, with the search bar shown.
            aFilterView = new RectSelectView(getActivity(),false,true,false,2,type);
            searchLlayout.setVisibility(View.VISIBLE);
            searchDelte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the field fires afterTextChanged with an empty string, which resets
                    // the search.
                    searchView.setText("");
                }
            });
            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit passes the whole current text to the view, not just the change.
                    aFilterView.setSearchDataList(s.toString());
                }
            });
            aFilterView.setData(columnItemsBean);
            // Selections in the top-level view feed initArea, which builds the next level.
            aFilterView.setOnSelectItemListener(onSelectItemListener);
            llFillterContent.addView(aFilterView);
        }


    }

    /**
     * Adds or removes the view for the level of the given items. The level is read from the first
     * item, so all items are treated as one level. Example: selecting A with sub items B and C at
     * level 2 creates the level-2 view listing [B, C]. Deselecting A then deselects B and C,
     * recurses into their sub items, empties the level-2 list, removes that view and sets key 2 to
     * null, so the next selection builds a new view.
     */
    private void initArea(List<ResMapFilterData.DataFieldItemBean> beans,boolean isSelect){
        if (beans == null || beans.size() ==0)return;
        // Stays -1 when the first item is null.
        int key = -1;
        if (beans.size() >0 && beans.get(0) != null){
            key  = beans.get(0).getLevel();
        }
        ResMapFilterData.ColumnItemsBean currentData = mAreaDatas.get(key);
        RectSelectView aFilterView =  mAreaViews.get(key);
        if (aFilterView == null){
            aFilterView= new RectSelectView(getActivity(),true,true,false,2,type);
            mAreaViews.put(key,aFilterView);
            aFilterView.setOnSelectItemListener(onSelectItemListener);
            llFillterContent.addView(aFilterView);
        }
        // Starts with an empty list so the addAll and removeAll calls below always have a list to
        // work on.
        if (currentData == null){
            currentData = new ResMapFilterData.ColumnItemsBean();
            currentData.setData_FieldItem(new ArrayList<ResMapFilterData.DataFieldItemBean>());
            mAreaDatas.put(key,currentData);
        }
        // The title key is the level as text, e.g. level 2 looks up "2". A missing title gives a
        // null name.
        currentData.setColumn_Name(titles.get(key+""));
        if (isSelect){
            // Appends without checking whether the items are already in the list.
            currentData.getData_FieldItem().addAll(beans);
            aFilterView.setData(currentData);

        }else {
            // Deeper levels are removed before this level, because each sub item list is passed on
            // recursively.
            for (ResMapFilterData.DataFieldItemBean item :beans
            ) {
                item.setIsSelected(false);
                initArea(item.getSubData(),false);
            }
            // Removes items by equality from this level's list.
            currentData.getData_FieldItem().removeAll(beans);
            aFilterView.setData(currentData);
            if (currentData.getData_FieldItem().size() == 0){
                llFillterContent.removeView(aFilterView);
                mAreaViews.put(key,null);
            }
        }
    }

    /**
     * Each entry has the form level-title. For example, "2-Street" maps "2" to "Street", while
     * empty entries and entries that split into a number of parts other than two, such as "2-a-b",
     * are skipped. The map is replaced even when the list is null.
     */
    private void setChildTitle(List<String> titles){
        this.titles = new HashMap<>();
        if (titles == null)return;
        for (String title:
                titles) {
            if (TextUtils.isEmpty(title))continue;
            String[] key_title = title.split("-");
            if (key_title == null || key_title.length !=2)continue;
            this.titles.put(key_title[0],key_title[1]);

        }
    }

    /**
     * Shared by the top-level view and every nested level view, so a selection at any depth builds
     * the level below it.
     */
    private RectSelectView.OnItemLinstener onSelectItemListener = new RectSelectView.OnItemLinstener() {
        @Override
        public void onSelectState(ResMapFilterData.DataFieldItemBean columnItem, boolean data) {
            initArea(columnItem.getSubData(),data);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_fillter_reset){
            if (selectAreaView != null){
                selectAreaView.resetData();
            }
            if (aFilterView != null){
                aFilterView.resetThisData(false);
            }
            // After every level view is cleared, each top item's sub list is passed to initArea as
            // deselected, which removes all nested level views.
            if (mAreaViews != null){
                Iterator<RectSelectView> iterator = mAreaViews.values().iterator();
                while (iterator.hasNext()){
                    RectSelectView temp = iterator.next();
                    if (temp != null){
                        temp.resetThisData(false);
                    }

                }
                if (copy != null){
                    for (ResMapFilterData.DataFieldItemBean item:
                            copy) {
                        initArea(item.getSubData(),false);
                    }
                }
            }
        }else if (v.getId() == R.id.tv_fillter_sure){
            // Area branch: the checked areas are stored before the chosen data is read, and the
            // cache is cleared only after the callback has received it.
            if (selectAreaView != null){
                List<UserAreaQueryRes.ContentBean> data = selectAreaView.getCheckData();
                FilterDataCache.getInstance().setCheckAreaData(data);
                // mCallBackView may be unset here, for example after the fragment was recreated.
                if (mCallBackView != null) mCallBackView.setData(FilterDataCache.getInstance().getChooseData());
                FilterDataCache.getInstance().clearData();
                if (onEventCallBack != null) onEventCallBack.onDismiss();
            }else {
                if (mCallBackView != null){
                    // Copies the working list into the chosen data before it is read and passed
                    // on.
                    FilterDataCache.getInstance().setCopyToData();
                    mCallBackView.setData(FilterDataCache.getInstance().getChooseData());
                    FilterDataCache.getInstance().clearData();
                    if (onEventCallBack != null) onEventCallBack.onDismiss();
                }
            }
        }else if (v.getId() == R.id.edit_back){
            // Back dismisses without writing anything to the cache.
            if (onEventCallBack != null) onEventCallBack.onDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("ChooseFilter","---fragment--onDestoryView");
        // Clears the per-level state, so a recreated view starts with no nested levels.
        if (mAreaViews != null){
            mAreaViews.clear();
        }
        if (mAreaDatas != null)mAreaDatas.clear();
        llFillterContent.removeAllViews();
        llFillterContent = null;
    }

    public void setOnEventCallBack(OnEventCallBack onEventCallBack){
         this.onEventCallBack = onEventCallBack;
    }

    /**
     * Dismissal is left to the host; the fragment never closes itself.
     */
    public interface  OnEventCallBack{
        void  onDismiss();

    }
}
