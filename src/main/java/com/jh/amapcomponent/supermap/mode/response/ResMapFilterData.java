package com.jh.amapcomponent.supermap.mode.response;

import java.io.Serializable;
import java.util.List;

/**
 * The map filter answer (HttpUrls.getMapFilterUrl()): for each map template (TempId) its filter
 * columns, each with its items; an item may hold sub items. Serializable, since FilterDataCache
 * copies the items through Java serialization.
 */
public class ResMapFilterData implements Serializable {
    private boolean IsSuccess;
    private String Message;
    private ContentBean Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean content) {
        Content = content;
    }

    /**
     * Every bean in this tree must stay Serializable. The serialization copy in FilterDataCache
     * throws NotSerializableException on any field whose type isn't.
     */
    public static class ContentBean implements Serializable {
        private List<ColumnItemsBeanX> ColumnItems;

        public List<ColumnItemsBeanX> getColumnItems() {
            return ColumnItems;
        }

        public void setColumnItems(List<ColumnItemsBeanX> columnItems) {
            ColumnItems = columnItems;
        }
    }

    /** The filter of one map template. */
    public static class ColumnItemsBeanX implements Serializable {
        private String TempId;
        private List<ColumnItemsBean> ColumnItems;

        public String getTempId() {
            return TempId;
        }

        public void setTempId(String tempId) {
            TempId = tempId;
        }

        public List<ColumnItemsBean> getColumnItems() {
            return ColumnItems;
        }

        public void setColumnItems(List<ColumnItemsBean> columnItems) {
            ColumnItems = columnItems;
        }
    }

    /** One filter column (a row of the filter panel). */
    public static class ColumnItemsBean implements Serializable {
        private String Column_Name;
        private String Data_FieldName;
        private String Column_DataType;
        /**
         * BussinessView hands this to its adapter; that view serves columns of type 10 and 51.
         */
        private int Column_SourceType;
        private List<String> Column_LevelRemark;
        /**
         * Set by BussinessView's adapter when all is chosen, and cleared by its resetView.
         * RectSelectView's reset leaves it as it is.
         */
        private boolean SelectAll;
        /**
         * The list the views show and select in. RectSelectView's search only narrows the grid,
         * never this list.
         */
        private List<DataFieldItemBean> Data_FieldItem;
        /**
         * None of the views here reads it; resets touch only Data_FieldItem.
         */
        private List<DataFieldItemBean> Data_FieldItemInit;
        /** Titles of the filter page that chooses this column's items, set by the page. */
        public String chooseName;
        /**
         * Like chooseName, this is public and not transient, so a serialized copy carries both.
         */
        public String nextChooseName;

        public String getColumn_Name() {
            return Column_Name;
        }

        public void setColumn_Name(String column_Name) {
            Column_Name = column_Name;
        }

        public String getData_FieldName() {
            return Data_FieldName;
        }

        public void setData_FieldName(String data_FieldName) {
            Data_FieldName = data_FieldName;
        }

        public String getColumn_DataType() {
            return Column_DataType;
        }

        public void setColumn_DataType(String column_DataType) {
            Column_DataType = column_DataType;
        }

        public int getColumn_SourceType() {
            return Column_SourceType;
        }

        public void setColumn_SourceType(int column_SourceType) {
            Column_SourceType = column_SourceType;
        }

        public List<String> getColumn_LevelRemark() {
            return Column_LevelRemark;
        }

        public boolean isSelectAll() {
            return SelectAll;
        }

        public void setSelectAll(boolean selectAll) {
            SelectAll = selectAll;
        }

        public List<DataFieldItemBean> getData_FieldItem() {
            return Data_FieldItem;
        }

        public void setData_FieldItem(List<DataFieldItemBean> data_FieldItem) {
            Data_FieldItem = data_FieldItem;
        }

        public List<DataFieldItemBean> getData_FieldItemInit() {
            return Data_FieldItemInit;
        }

        public void setData_FieldItemInit(List<DataFieldItemBean> data_FieldItemInit) {
            Data_FieldItemInit = data_FieldItemInit;
        }
    }

    /** One item of a filter column; Level: 1 = building map, 2 = store, 3 = point. */
    public static class DataFieldItemBean implements Serializable {
        private String Key;
        private String Value;
        private String ParentKey;
        private int Level;
        private String Icon;
        private String ImgUrl;
        private String SelectImgUrl;
        /**
         * An int, not a boolean like IsSelected; 0 when the answer leaves it out.
         */
        private int IsDefault;
        /**
         * The filter views set and clear this in place, so the state lives in the bean and
         * survives a search that narrows the grid.
         */
        private boolean IsSelected;
        private boolean AreaManage;
        private boolean Expand;
        private boolean IsHasSelect;
        /**
         * resetView and resetThisData walk only one level down: sub items of a sub item keep their
         * IsSelected.
         */
        private List<DataFieldItemBean> SubData;

        public String getKey() {
            return Key;
        }

        public void setKey(String key) {
            Key = key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }

        public String getParentKey() {
            return ParentKey;
        }

        public void setParentKey(String parentKey) {
            ParentKey = parentKey;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int level) {
            Level = level;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getSelectImgUrl() {
            return SelectImgUrl;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int isDefault) {
            IsDefault = isDefault;
        }

        public boolean isIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(boolean isSelected) {
            IsSelected = isSelected;
        }

        public boolean isAreaManage() {
            return AreaManage;
        }

        public void setAreaManage(boolean areaManage) {
            AreaManage = areaManage;
        }

        public boolean isExpand() {
            return Expand;
        }

        public void setExpand(boolean expand) {
            Expand = expand;
        }

        public boolean isIsHasSelect() {
            return IsHasSelect;
        }

        public void setIsHasSelect(boolean isHasSelect) {
            IsHasSelect = isHasSelect;
        }

        public List<DataFieldItemBean> getSubData() {
            return SubData;
        }

        public void setSubData(List<DataFieldItemBean> subData) {
            SubData = subData;
        }
    }
}
