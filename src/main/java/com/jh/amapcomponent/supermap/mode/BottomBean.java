/*
 * Holds one set of store-list settings, a single store setting, near-filter entries, themes and
 * clock-dial entries, each reached through a plain getter and setter pair. The nested static
 * classes carry the entry fields. All getters return the stored reference as is, so lists stay
 * null until set.
 */
package com.jh.amapcomponent.supermap.mode;

import com.jh.liveinterface.dto.NearFilterData;

import java.util.List;

public class BottomBean {


    /**
     * Both lists hold ShowStoreSetting entries, the same type AmapDecorateView takes in
     * showFineRecommendView and showNearView.
     */
    private List<ShowStoreSetting> ShowHighQualityList;
    private List<ShowStoreSetting> ShowStoreList;

    /**
     * A single setting next to the two lists. Its setter shares the name setShowStore with the
     * boolean setter inside ShowStoreSetting, but it takes a whole ShowStoreSetting.
     */
    private ShowStoreSetting ShowStore;
    /**
     * Reuses the filter entry type of NearFilterData rather than declaring a class of its own
     * here.
     */
    private List<NearFilterData.FilterListBean> FilterList;

    private List<ThemeBean> Theme;

    private List<ClockDialBean> ClockDial;

    public List<ShowStoreSetting> getShowHighQualityList() {
        return ShowHighQualityList;
    }

    public void setShowHighQualityList(List<ShowStoreSetting> showHighQualityList) {
        ShowHighQualityList = showHighQualityList;
    }

    public List<ShowStoreSetting> getShowStoreList() {
        return ShowStoreList;
    }

    public List<NearFilterData.FilterListBean> getFilterList() {
        return FilterList;
    }

    public void setFilterList(List<NearFilterData.FilterListBean> filterList) {
        FilterList = filterList;
    }
    public void setShowStoreList(List<ShowStoreSetting> showStoreList) {
        ShowStoreList = showStoreList;
    }

    public List<ThemeBean> getTheme() {
        return Theme;
    }

    public void setTheme(List<ThemeBean> theme) {
        Theme = theme;
    }

    public List<ClockDialBean> getClockDial() {
        return ClockDial;
    }

    public void setClockDial(List<ClockDialBean> clockDial) {
        ClockDial = clockDial;
    }

    public ShowStoreSetting getShowStore() {
        return ShowStore;
    }

    public void setShowStore(ShowStoreSetting showStore) {
        ShowStore = showStore;
    }

    /**
     * One list or store setting with a name, two int type codes, a show flag and a store count;
     * unset ints read 0 and the flag reads false.
     */
    public static class ShowStoreSetting{
        private int ListType ;
        private String Name;
        private int StoreListType;
        private boolean IsShowStore;

        private int StoreCount ; //当前门店数量

        public int getListType() {
            return ListType;
        }

        public void setListType(int listType) {
            ListType = listType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getStoreListType() {
            return StoreListType;
        }

        public void setStoreListType(int storeListType) {
            StoreListType = storeListType;
        }

        /**
         * The boolean getter drops the Is prefix of the field IsShowStore, as does setShowStore
         * below.
         */
        public boolean isShowStore() {
            return IsShowStore;
        }

        public void setShowStore(boolean showStore) {
            IsShowStore = showStore;
        }

        public int getStoreCount() {
            return StoreCount;
        }

        public void setStoreCount(int storeCount) {
            StoreCount = storeCount;
        }
    }

    /**
     * Id, image, name and code of a theme, plus a MapDataType int that reads 0 until set.
     */
    public static class ThemeBean{
        private String Id;

        private String ImgUrl;

        private String Name;

        private String Code;

        private int MapDataType;

        public int getMapDataType() {
            return MapDataType;
        }

        public void setMapDataType(int mapDataType) {
            MapDataType = mapDataType;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }
    }
    /**
     * Has the same four string fields as ThemeBean but no MapDataType, and the two classes share
     * no parent, so code cannot treat them as one type.
     */
    public static class ClockDialBean{
        private String Id;

        private String ImgUrl;

        private String Name;

        private String Code;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }
    }

}
