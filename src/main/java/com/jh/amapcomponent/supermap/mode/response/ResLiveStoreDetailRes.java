/*
 * Models the reply describing a store's page setup. The outer object carries status fields and one
 * StoreConfig. StoreConfig holds two feature flags, a title and three lists: TopModes, Sections
 * and BottomModes. Each Sections entry pairs a list of SectionTitles with a list of SectionRows.
 * All the types are static nested classes whose methods only get or set fields. TopModes and
 * SectionRows carry the same five string fields, so code reading one can be reused for the other.
 */
package com.jh.amapcomponent.supermap.mode.response;

import java.util.List;

/**
 * Unlike the sibling reply classes, this one has no Data, Detail or Content fields; its payload
 * sits in storeConfig.
 */
public class ResLiveStoreDetailRes {

    //返回码
    private String Code;
    //返回请求是否成功的标识
    private boolean IsSuccess;
    /**
     * Message has no comment of its own; like Code it is plain text, null until set.
     */
    private String  Message;
    //服务内容
    private StoreConfig storeConfig;

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return this.Code;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean getIsSuccess() {
        return this.IsSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return this.Message;
    }

    public void setStoreConfig(StoreConfig storeConfig) {
        this.storeConfig = storeConfig;
    }

    public StoreConfig getStoreConfig() {
        return this.storeConfig;
    }

    /**
     * The getters return the stored list references, so a caller that edits a returned list
     * changes this config.
     */
    public static class StoreConfig{

        private boolean isClockin;   //是否有打卡模块
        private boolean isOrder;     //是否有点餐模块

        private String naviTitle; //文本

        //配置信息中各个模块配置接口数据,json格式
        private List<TopModes> topModes;

        /**
         * Each element carries its own titles and rows; nothing here ties the number of titles to
         * the number of rows.
         */
        private List<Sections> sections;

        //互动服务
        private List<BottomModes> bottom;



        /**
         * Field isClockin is paired with isClockin()/setClockin, so bean-style tools name the
         * property "clockin" while the field keeps its own name.
         */
        public boolean isClockin() {
            return isClockin;
        }

        public void setClockin(boolean clockin) {
            isClockin = clockin;
        }

        public boolean isOrder() {
            return isOrder;
        }

        public void setOrder(boolean order) {
            isOrder = order;
        }

        public void setNaviTitle(String naviTitle) {
            this.naviTitle = naviTitle;
        }
        public String getNaviTitle() {
            return this.naviTitle;
        }

        public void setTopModes(List<TopModes> topModes) {
            this.topModes = topModes;
        }
        public List<TopModes> getTopModes() {
            return this.topModes;
        }

        public void setSections(List<Sections> sections) {
            this.sections = sections;
        }
        public List<Sections> getSections() {
            return this.sections;
        }

        public List<BottomModes> getBottom() {
            return bottom;
        }

        public void setBottom(List<BottomModes> bottom) {
            this.bottom = bottom;
        }
    }
    /**
     * Entry of the top area. The Javadoc lists three of the five fields; modleIdentity and alias
     * are also held here.
     */
    public static class TopModes {
        /**
         * contentType : string
         * contentURL : string
         * jsonData : string
         */

        private String modleIdentity;
        private String contentType;
        private String contentURL;
        private String jsonData;
        /**
         * alias is stored like the other strings, with no default and no validation.
         */
        private String alias;

        public void setModleIdentity(String modleIdentity) {
            this.modleIdentity = modleIdentity;
        }
        public String getModleIdentity() {
            return this.modleIdentity;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }
        public String getJsonData() {
            return this.jsonData;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }
        public String getContentType() {
            return this.contentType;
        }

        public void setContentURL(String contentURL) {
            this.contentURL = contentURL;
        }
        public String getContentURL() {
            return this.contentURL;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }

    /**
     * Both lists start null; a caller iterating them must guard against that.
     */
    public static class Sections {
        //展示的名称
        private List<SectionTitles> sectionTitles;

        /**
         * Rows use the same shape as TopModes, with identity, type, URL, JSON text and alias.
         */
        private List<SectionRows> sectionRows;

        public void setSectionTitles(List<SectionTitles> sectionTitles) {
            this.sectionTitles = sectionTitles;
        }
        public List<SectionTitles> getSectionTitles() {
            return this.sectionTitles;
        }

        public void setSectionRows(List<SectionRows> sectionRows) {
            this.sectionRows = sectionRows;
        }
        public List<SectionRows> getSectionRows() {
            return this.sectionRows;
        }

    }

    /**
     * 互动服务
     */
    public static class BottomModes{
        /**
         * code and name are lowercase here, unlike the capitalised status fields of the outer
         * class.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One tab-like title. A new instance is not shown and not selected, and its index is 0, until
     * the setters say otherwise.
     */
    public static class SectionTitles {

        private String title;
        /**
         * Read and written through getIsShow/setIsShow.
         */
        private boolean isShow;
        private boolean isSelect;
        /**
         * index is a plain int; nothing here checks it against the position in the list or for
         * duplicates.
         */
        private int index;



        public void setTitle(String title) {
            this.title = title;
        }
        public String getTitle() {
            return this.title;
        }

        public void setIndex(int index) {
            this.index = index;
        }
        public int getIndex() {
            return this.index;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }
        public boolean getIsShow() {
            return this.isShow;
        }

        /**
         * The accessor names use "Selected" while the field is isSelect, so the bean property and
         * the field name differ.
         */
        public void setSelected(boolean isSelect) {
            this.isSelect = isSelect;
        }
        public boolean isSelected() {
            return this.isSelect;
        }

    }

    /**
     * Same five-string layout as TopModes, listed here in a different order.
     */
    public static class SectionRows {

        /**
         * jsonData : string
         * contentURL : string
         * modleIdentity : string
         * contentType : string
         */

        private String modleIdentity;
        private String contentURL;
        private String contentType;
        private String jsonData;
        /**
         * alias is unvalidated text, null until set.
         */
        private String alias;

        public void setModleIdentity(String modleIdentity) {
            this.modleIdentity = modleIdentity;
        }
        public String getModleIdentity() {
            return this.modleIdentity;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }
        public String getJsonData() {
            return this.jsonData;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }
        public String getContentType() {
            return this.contentType;
        }

        public void setContentURL(String contentURL) {
            this.contentURL = contentURL;
        }
        public String getContentURL() {
            return this.contentURL;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }




}
