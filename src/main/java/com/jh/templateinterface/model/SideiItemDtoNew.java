package com.jh.templateinterface.model;

/**
 * A news column as the news menu's extended field gives it, wrapped in data.
 */
public class SideiItemDtoNew {
    public Data data;

    /**
     * The field names follow the JSON keys letter for letter, so renaming one stops it from being
     * filled.
     */
    public static class Data {
        public String PartId;
        public String PartName;
        public int Order;
        public int OrderStatus;
        public String Icon;
        public String Image;
        public String WordColor;
        public String BgColor;
        public int PartStyle;
        public boolean IsContributor;
        public String LinkUrl;
        public String AuthorityGroup;
    }
}
