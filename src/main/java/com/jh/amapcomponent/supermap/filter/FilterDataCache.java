/*
 * Lets the filter screen edit a deep copy of one filter column's options and then write only the
 * chosen ones back. setFilterData stores the column in a shared instance, copies its options and
 * restores their selection. Callers edit the list returned by getCopyData and then call
 * setCopyToData, which replaces the column's current list with the selected options and drops the
 * copy. The first write-back keeps the full list as the column's init list, so later copies start
 * from every option rather than from the earlier selection.
 */
package com.jh.amapcomponent.supermap.filter;

import android.text.TextUtils;

import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.amapcomponent.supermap.mode.response.UserAreaQueryRes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FilterDataCache {

    private  ResMapFilterData.ColumnItemsBean  parent;

    private static FilterDataCache cache;

    private List<ResMapFilterData.DataFieldItemBean> mCopyData;
    private List<ResMapFilterData.DataFieldItemBean>  mCopyDataReset;
    private FilterDataCache(){

    }
    public static FilterDataCache getInstance(){
        if(cache == null){
            cache = new FilterDataCache();
        }
        return cache;
    }

    public void  clearData(){
        parent = null;
        mCopyData = null;
    }

    /**
     * data must not be null. When there is no init list, isInit is true and every copied option is
     * left unselected; if serialization fails, the copy is null and initData does nothing.
     */
    public void  setFilterData(ResMapFilterData.ColumnItemsBean data){
        parent = data;
        if(data.getData_FieldItemInit() == null){
            mCopyData =  (List<ResMapFilterData.DataFieldItemBean>)copy(data.getData_FieldItem());
        }else {
            mCopyData = (List<ResMapFilterData.DataFieldItemBean>)copy(data.getData_FieldItemInit());
        }
        initData(mCopyData,data.getData_FieldItem(),data.getData_FieldItemInit() == null,data.getColumn_SourceType());

    }

    public List<ResMapFilterData.DataFieldItemBean> getCopyData() {
        return mCopyData;
    }

    public  void  setCopyToData(){
        if(parent != null) {
            if (parent.getData_FieldItemInit() == null) {
                // This is saved only once, so the init list keeps the full set of options from
                // before the first write-back.
                parent.setData_FieldItemInit(parent.getData_FieldItem());
            }
            List<ResMapFilterData.DataFieldItemBean> dataFieldItem = new ArrayList<ResMapFilterData.DataFieldItemBean>();
            parent.setData_FieldItem(filterData(parent.getColumn_SourceType(),mCopyData,dataFieldItem));
            mCopyData = null;
        }
    }

    public void setCheckAreaData(List<UserAreaQueryRes.ContentBean> data){
        if (parent != null){
            if (data != null && data.size() > 0){
                List<ResMapFilterData.DataFieldItemBean> datas = new ArrayList<>();
                for (UserAreaQueryRes.ContentBean item : data){
                    ResMapFilterData.DataFieldItemBean bean = new ResMapFilterData.DataFieldItemBean();
                    bean.setValue(item.getName());
                    // Integer.parseInt throws NumberFormatException if an area level is null or
                    // not a whole number.
                    bean.setLevel(Integer.parseInt(item.getLevel()));
                    bean.setKey(item.getCode());
                    bean.setIsSelected(true);
                    bean.setAreaManage(true);
                    datas.add(bean);
                }
                // The same list object becomes both the init list and the current list, with every
                // area selected and marked as managed.
                parent.setData_FieldItemInit(datas);
                parent.setData_FieldItem(datas);
            }else {
                // On a null or empty query, only the current list is emptied; any existing init
                // list is kept.
                parent.setData_FieldItem(new ArrayList<>());
            }
        }
    }

    private List<ResMapFilterData.DataFieldItemBean> filterData(int sourceType, List<ResMapFilterData.DataFieldItemBean> parentData, List<ResMapFilterData.DataFieldItemBean> result) {
        if (parentData != null && parentData.size() > 0){
            // Example for type 20: a selected A with children B (selected) and C (not selected)
            // adds only B, found by recursing into A's children. If no child of A were selected, A
            // itself would be added. Unselected items are dropped without their children being
            // examined.
            if (sourceType == 20){
                for (ResMapFilterData.DataFieldItemBean item : parentData){
                    boolean isChoose = false;
                    // a selected area with a selected child is replaced by its selected descendants
                    if (item != null && item.isIsSelected() && item.getSubData() != null){
                        for (ResMapFilterData.DataFieldItemBean cItem : item.getSubData()){
                            if (cItem != null && cItem.isIsSelected()){
                                isChoose = true;
                                filterData(sourceType,item.getSubData(),result);
                                break;
                            }
                        }
                    }
                    if (!isChoose){
                        if (item != null && item.isIsSelected()){
                            result.add(item);
                        }
                    }
                }
            }else {
                // Other types look only at the top level and add a new bean for each selected
                // item, carrying key, value, selection, level, parent key and icon; sub-data is
                // not carried over.
                for (ResMapFilterData.DataFieldItemBean item : parentData) {
                    if (item != null) {
                        if (item.isIsSelected()) {
                            ResMapFilterData.DataFieldItemBean bean = new ResMapFilterData.DataFieldItemBean();
                            bean.setKey(item.getKey());
                            bean.setValue(item.getValue());
                            bean.setIsSelected(item.isIsSelected());
                            bean.setLevel(item.getLevel());
                            bean.setParentKey(item.getParentKey());
                            bean.setIcon(item.getIcon());
                            result.add(bean);
                        }
                    }
                }
            }
        }
        return result;
    }

    public ResMapFilterData.ColumnItemsBean getChooseData(){
        if(parent != null){
            return parent;
        }
        return null;

    }

    // deep copy through Java serialization; returns null on failure
    public static Object copy(Object sourceObject) {

        // Every object reachable from the source must implement Serializable; a null source
        // round-trips to null.
        Object targetObject = null;

        try {

            ByteArrayOutputStream bao = new ByteArrayOutputStream();

            ObjectOutputStream oos = new ObjectOutputStream(bao);

            oos.writeObject(sourceObject);

            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bao.toByteArray()));

            targetObject = ois.readObject();

        } catch (Exception e) {
            e.printStackTrace();

        }

        return targetObject;

    }

    private void initData(List<ResMapFilterData.DataFieldItemBean> mdatas,List<ResMapFilterData.DataFieldItemBean> datas,boolean isInit,int sourceType){
        if(mdatas != null ) {
            for(ResMapFilterData.DataFieldItemBean obj : mdatas){
                if(obj != null)  {
                    boolean hasFind = false;
                    // Matching is skipped when there is no init list, when the current list is
                    // empty, or when the item has an empty key; keys compare case-insensitively.
                    if(!isInit &&  datas != null && datas.size() != 0 && !TextUtils.isEmpty(obj.getKey())){
                        for (ResMapFilterData.DataFieldItemBean bean : datas) {
                            if (datas != null && !TextUtils.isEmpty(bean.getKey()) && (bean.getKey().equalsIgnoreCase(obj.getKey()))) {
                                // For type 20, the item's previous selection moves into its
                                // area-managed flag and the selection is cleared, the same as for
                                // an unmatched item.
                                if (sourceType == 20) {
                                    obj.setAreaManage(obj.isIsSelected());
                                    obj.setIsSelected(false);
                                } else {
                                    // Other types take the selection from the matching item in the
                                    // current list, so options chosen before the last write-back
                                    // show as selected again.
                                    obj.setIsSelected(bean.isIsSelected());
                                }
                                hasFind = true;
                                // Children are matched against the same flat current list, which
                                // for type 20 can hold descendants that filterData placed there.
                                initData(obj.getSubData(), datas, isInit,sourceType);
                                break;
                            }
                        }
                    }
                    if(!hasFind ){
                        if (sourceType == 20) {
                            obj.setAreaManage(obj.isIsSelected());
                        }
                        obj.setIsSelected(false);
                        initData(obj.getSubData(), datas, isInit,sourceType);
                    }

                }
            }
        }
    }

    /**
     * Clears the selection flag through the whole tree; area-managed flags and the stored column
     * are left unchanged.
     */
    public void  reSetData(List<ResMapFilterData.DataFieldItemBean> data){
        if(data != null ){
            for(ResMapFilterData.DataFieldItemBean obj : data) {
                if (obj != null) {
                    obj.setIsSelected(false);
                    reSetData(obj.getSubData());
                }
            }
        }
    }

}
