package com.jh.liveinterface.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The store filter of a map answer: its filter entries (each may hold sub entries, e.g. the
 * per-person spending range FILTER_RJXF with its FILTER_RJXF_MIN bound) and whether any is chosen.
 */
public class NearFilterData implements Serializable {
    /**
     * Field names are capitalised. Renaming them changes any field-name-based serialisation,
     * Gson's default among them.
     */
    private boolean IsHasSelect;
    private List<FilterListBean> FilterList;

    public boolean isIsHasSelect() {
        return IsHasSelect;
    }

    public void setIsHasSelect(boolean isHasSelect) {
        IsHasSelect = isHasSelect;
    }

    public List<FilterListBean> getFilterList() {
        return FilterList;
    }

    public void setFilterList(List<FilterListBean> filterList) {
        FilterList = filterList;
    }

    public static class FilterListBean implements Serializable {
        private String Identify;
        private String Name;
        private int SubjoinValue;
        private boolean IsSelect;
        /**
         * The entries nest with the same type: a filter's sub entries are FilterListBeans too. The
         * list stays null where none was set.
         */
        private List<FilterListBean> FilterList;

        public String getIdentify() {
            return Identify;
        }

        public String getName() {
            return Name;
        }

        public int getSubjoinValue() {
            return SubjoinValue;
        }

        /**
         * Only SubjoinValue and IsSelect have setters. The other fields are filled only by
         * deserialisation or reflection.
         */
        public void setSubjoinValue(int subjoinValue) {
            SubjoinValue = subjoinValue;
        }

        public boolean isIsSelect() {
            return IsSelect;
        }

        public void setIsSelect(boolean isSelect) {
            IsSelect = isSelect;
        }

        public List<FilterListBean> getFilterList() {
            return FilterList;
        }
    }
}
