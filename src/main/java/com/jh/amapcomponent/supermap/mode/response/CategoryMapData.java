/*
 * Models a map-category reply in which a success flag and a message wrap one ContentBean holding
 * three lists: map entries, event entries and elevator companies. Each MapInfoListBean describes
 * one map through its images, type code, display and advert switches, range values, filter data,
 * raw configuration strings and a LayoutConfigBean that groups entrance entries by screen region.
 * Fields carry capitalized names and no annotations, so any mapper that binds by field name needs
 * keys spelled the same way. Each method only reads or writes its own field, and nothing here
 * validates, defaults or copies the values or lists.
 */
package com.jh.amapcomponent.supermap.mode.response;

import com.jh.amapcomponent.supermap.mode.BottomBean;
import com.jh.amapcomponent.supermap.mode.requset.ChangeMapRequest;
import com.jh.liveinterface.dto.NearFilterData;

import java.util.List;

public class CategoryMapData {

    /**
     * Content stays null when the reply omits it, so reaching any of the three lists needs a null
     * check on it first.
     */
    private ContentBean Content;
    /**
     * IsSuccess defaults to false when absent, and its getter keeps the doubled prefix as
     * isIsSuccess.
     */
    private boolean IsSuccess;
    private String Message;

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean content) {
        Content = content;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * EventInfoList and MapInfoList share the MapInfoListBean element type. An event entry
     * therefore has exactly the fields of a map entry, and the same bean class serves both lists.
     */
    public static class ContentBean {
        private List<MapInfoListBean> EventInfoList;

        /**
         * Elevator companies reuse the bean nested in ChangeMapRequest, so changing that request
         * type also changes what this reply can hold.
         */
        public List<ChangeMapRequest.ElevatorCompanyListBean> getElevatorCompanyList() {
            return ElevatorCompanyList;
        }

        public void setElevatorCompanyList(List<ChangeMapRequest.ElevatorCompanyListBean> elevatorCompanyList) {
            ElevatorCompanyList = elevatorCompanyList;
        }

        /**
         * The field sits after its accessors, but lookup by name does not depend on where it is
         * declared.
         */
        private List<ChangeMapRequest.ElevatorCompanyListBean> ElevatorCompanyList;

        public List<MapInfoListBean> getMapInfoList() {
            return MapInfoList;
        }

        public void setMapInfoList(List<MapInfoListBean> mapInfoList) {
            MapInfoList = mapInfoList;
        }

        /**
         * MapInfoList has no initializer, so it is null rather than empty when the key is missing.
         */
        private List<MapInfoListBean> MapInfoList;


        public List<MapInfoListBean> getEventInfoList() {
            return EventInfoList;
        }

        public void setEventInfoList(List<MapInfoListBean> eventInfoList) {
            EventInfoList = eventInfoList;
        }

        /**
         * Describes one map entry. Switch fields are primitive booleans that read false when
         * absent, while IsDefault and the range and position values are ints that read 0.
         */
        public static class MapInfoListBean {

            private String Id;
            private String Name;
            /**
             * ImgUrl and SelectImgUrl are two separate image links kept as unchecked strings.
             */
            private String ImgUrl;
            private String SelectImgUrl;
            /**
             * MapType is a bare int code whose meanings are not defined in this class. A missing
             * key reads as 0, which cannot be told apart from a sent 0.
             */
            private int MapType;
            private boolean IsAnonymity;
            /**
             * IsDefault is an int rather than a boolean like the other flags, so it is tested as a
             * number, and an absent key gives 0.
             */
            private int IsDefault;
            /**
             * RoleConfig stays raw text, and this class does not parse it.
             */
            private String RoleConfig;
            private boolean IsShowFeel;
            private boolean IsShowNotice;
            private boolean IsShowCenter;
            /**
             * CenterPosition is an int with no range check, so any value, including a negative
             * one, passes through.
             */
            private int CenterPosition;
            private String MapTemplateId;
            /**
             * FeelRange and MapDataRange carry no unit or bound here, so zero, negative or large
             * values are stored exactly as given.
             */
            private int FeelRange;
            private int MapDataRange;
            /**
             * MapFilterData reuses ResMapFilterData.ColumnItemsBeanX, so this entry shares its
             * filter shape with that response type.
             */
            private ResMapFilterData.ColumnItemsBeanX MapFilterData;
            /**
             * This is the only field here that starts lower-case, so a mapper binding by field
             * name expects the key nearFilterData, not NearFilterData.
             */
            private NearFilterData nearFilterData;
            /**
             * EntranceConfig is raw text as well. No code here turns it into the
             * EntranceAreaConfigList type below, which is reached through the layout instead.
             */
            private String EntranceConfig;
            private boolean IsShowConsumeTicket; //是否显示消费抵用券
            private boolean IsShowScreenAd; //是否展示信息面板开屏广告
            private boolean IsShowPatchAd; //是否展示信息面板贴片广告
            private String ConsumeTicketLink; //消费抵用券的跳转链接
            private String ConsumeTicketImg; //消费抵用券的广告图片链接

            /**
             * Each item pairs a data type code with a role code and a config string, and the list
             * is null when absent.
             */
            private  List<MapDataTypeInfoListBean> MapDataTypeInfoList;
            /**
             * Holds the map's entrance entries grouped by screen region, and is null when the
             * reply has no layout.
             */
            private LayoutConfigBean LayoutConfig;

            public String getId() {
                return Id;
            }

            public ResMapFilterData.ColumnItemsBeanX getMapFilterData() {
                return MapFilterData;
            }

            public NearFilterData getNearFilterData() {
                return nearFilterData;
            }

            public void setNearFilterData(NearFilterData nearFilterData) {
                this.nearFilterData = nearFilterData;
            }

            public String getEntranceConfig() {
                return EntranceConfig;
            }

            public void setEntranceConfig(String entranceConfig) {
                EntranceConfig = entranceConfig;
            }

            /**
             * The advert and ticket accessors drop the Is prefix (isShowConsumeTicket,
             * setShowConsumeTicket), while isIsShowFeel and the others keep it. Bean-style tools
             * therefore derive property names in two different styles from this one class.
             */
            public boolean isShowConsumeTicket() {
                return IsShowConsumeTicket;
            }

            public void setShowConsumeTicket(boolean showConsumeTicket) {
                IsShowConsumeTicket = showConsumeTicket;
            }

            public boolean isShowScreenAd() {
                return IsShowScreenAd;
            }

            public void setShowScreenAd(boolean showScreenAd) {
                IsShowScreenAd = showScreenAd;
            }

            public boolean isShowPatchAd() {
                return IsShowPatchAd;
            }

            public void setShowPatchAd(boolean showPatchAd) {
                IsShowPatchAd = showPatchAd;
            }

            public String getConsumeTicketLink() {
                return ConsumeTicketLink;
            }

            public void setConsumeTicketLink(String consumeTicketLink) {
                ConsumeTicketLink = consumeTicketLink;
            }

            public String getConsumeTicketImg() {
                return ConsumeTicketImg;
            }

            public void setConsumeTicketImg(String consumeTicketImg) {
                ConsumeTicketImg = consumeTicketImg;
            }

            public void setMapFilterData(ResMapFilterData.ColumnItemsBeanX mapFilterData) {
                MapFilterData = mapFilterData;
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

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public String getSelectImgUrl() {
                return SelectImgUrl;
            }

            public void setSelectImgUrl(String selectImgUrl) {
                SelectImgUrl = selectImgUrl;
            }

            public int getMapType() {
                return MapType;
            }

            public void setMapType(int mapType) {
                MapType = mapType;
            }

            /**
             * The getter keeps the doubled prefix, so the bean property it yields is isAnonymity,
             * not anonymity.
             */
            public boolean isIsAnonymity() {
                return IsAnonymity;
            }

            public void setIsAnonymity(boolean isAnonymity) {
                IsAnonymity = isAnonymity;
            }

            public LayoutConfigBean getLayoutConfig() {
                return LayoutConfig;
            }

            public void setLayoutConfig(LayoutConfigBean layoutConfig) {
                LayoutConfig = layoutConfig;
            }

            public int getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(int isDefault) {
                IsDefault = isDefault;
            }

            public String getRoleConfig() {
                return RoleConfig;
            }

            public void setRoleConfig(String roleConfig) {
                RoleConfig = roleConfig;
            }

            public boolean isIsShowFeel() {
                return IsShowFeel;
            }

            public void setIsShowFeel(boolean isShowFeel) {
                IsShowFeel = isShowFeel;
            }

            public boolean isIsShowNotice() {
                return IsShowNotice;
            }

            public void setIsShowNotice(boolean isShowNotice) {
                IsShowNotice = isShowNotice;
            }

            public boolean isIsShowCenter() {
                return IsShowCenter;
            }

            public void setIsShowCenter(boolean isShowCenter) {
                IsShowCenter = isShowCenter;
            }

            public int getCenterPosition() {
                return CenterPosition;
            }

            public void setCenterPosition(int centerPosition) {
                CenterPosition = centerPosition;
            }

            public String getMapTemplateId() {
                return MapTemplateId;
            }

            public void setMapTemplateId(String mapTemplateId) {
                MapTemplateId = mapTemplateId;
            }

            public List<MapDataTypeInfoListBean> getMapDataTypeInfoList() {
                return MapDataTypeInfoList;
            }

            public void setMapDataTypeInfoList(List<MapDataTypeInfoListBean> mapDataTypeInfoList) {
                MapDataTypeInfoList = mapDataTypeInfoList;
            }

            public int getFeelRange() {
                return FeelRange;
            }

            public void setFeelRange(int feelRange) {
                FeelRange = feelRange;
            }

            public int getMapDataRange() {
                return MapDataRange;
            }

            public void setMapDataRange(int mapDataRange) {
                MapDataRange = mapDataRange;
            }


            /**
             * Despite its name this type is one entry, not a list, and MiddleRightBean holds a
             * List of it. IsShowCount is a boxed Boolean, so it can be null, and unboxing a null
             * into a boolean throws NullPointerException.
             */
            public static class EntranceAreaConfigList {

                private String EntranceConfigType;
                private Boolean IsShowCount;

                public String getEntranceConfigType() {
                    return EntranceConfigType;
                }

                public void setEntranceConfigType(String entranceConfigType) {
                    EntranceConfigType = entranceConfigType;
                }

                public Boolean getIsShowCount() {
                    return IsShowCount;
                }

                public void setIsShowCount(Boolean isShowCount) {
                    IsShowCount = isShowCount;
                }
            }

            /**
             * Both codes are bare ints whose meanings are not defined here, and an absent key
             * reads as 0. DataConfig stays unparsed text.
             */
            public static class MapDataTypeInfoListBean {

                private int MapDataType;
                private int RoleCode;
                private String DataConfig;

                public int getMapDataType() {
                    return MapDataType;
                }

                public void setMapDataType(int mapDataType) {
                    MapDataType = mapDataType;
                }

                public int getRoleCode() {
                    return RoleCode;
                }

                public void setRoleCode(int roleCode) {
                    RoleCode = roleCode;
                }

                public String getDataConfig() {
                    return DataConfig;
                }

                public void setDataConfig(String dataConfig) {
                    DataConfig = dataConfig;
                }
            }

            /**
             * Each region is its own list of entries. Only MiddleRight entries carry per-entrance
             * config and String-typed Code and ImgUrl. The top and middle-left entries hold those
             * two as Object, and Bottom uses BottomBean from the mode package.
             */
            public static class LayoutConfigBean {

                private String Id;
                private String LayoutId;
                /**
                 * MapTemplateId is Object here though it is a String on MapInfoListBean, so its
                 * runtime type is whatever the parser built, and it needs a type check before
                 * casting.
                 */
                private Object MapTemplateId;
                private List<MiddleRightBean> MiddleRight;
                private List<TopLeftBean> TopLeft;
                private List<TopCenterBean> TopCenter;
                private List<TopRightBean> TopRight;
                private List<MiddleLeftBean> MiddleLeft;
                private List<BottomBean> Bottom;

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }

                public String getLayoutId() {
                    return LayoutId;
                }

                public void setLayoutId(String layoutId) {
                    LayoutId = layoutId;
                }

                public Object getMapTemplateId() {
                    return MapTemplateId;
                }

                public void setMapTemplateId(Object mapTemplateId) {
                    MapTemplateId = mapTemplateId;
                }

                public List<MiddleLeftBean> getMiddleLeft() {
                    return MiddleLeft;
                }

                public void setMiddleLeft(List<MiddleLeftBean> middleLeft) {
                    MiddleLeft = middleLeft;
                }

                public List<TopLeftBean> getTopLeft() {
                    return TopLeft;
                }

                public void setTopLeft(List<TopLeftBean> topLeft) {
                    TopLeft = topLeft;
                }

                public List<TopCenterBean> getTopCenter() {
                    return TopCenter;
                }

                public void setTopCenter(List<TopCenterBean> topCenter) {
                    TopCenter = topCenter;
                }

                public List<TopRightBean> getTopRight() {
                    return TopRight;
                }

                public void setTopRight(List<TopRightBean> topRight) {
                    TopRight = topRight;
                }

                public List<MiddleRightBean> getMiddleRight() {
                    return MiddleRight;
                }

                public void setMiddleRight(List<MiddleRightBean> middleRight) {
                    MiddleRight = middleRight;
                }


                public List<BottomBean> getBottom() {
                    return Bottom;
                }

                public void setBottom(List<BottomBean> bottom) {
                    Bottom = bottom;
                }


                /**
                 * Middle-right entry, the one region type whose Code and ImgUrl are Strings and
                 * which lists per-entrance settings.
                 */
                public static class MiddleRightBean {
                    private String Id;
                    private String Name;
                    private String Code;
                    private String ImgUrl;
                    /**
                     * The field shares its name with the nested type. Java keeps type and variable
                     * names apart, so the declaration still resolves to the type.
                     */
                    private List<EntranceAreaConfigList> EntranceAreaConfigList;

                    public List<EntranceAreaConfigList> getEntranceAreaConfigList() {
                        return EntranceAreaConfigList;
                    }

                    public void setEntranceAreaConfigList(List<EntranceAreaConfigList> entranceAreaConfigList) {
                        EntranceAreaConfigList = entranceAreaConfigList;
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
                 * ImgUrl and Code are Object, so their runtime type is whatever the parser built.
                 * Reading them as text needs a type check or toString, and toString throws on
                 * null.
                 */
                public static class TopRightBean {

                    private String Id;
                    private String Name;
                    private Object ImgUrl;
                    private Object Code;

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

                    public Object getCode() {
                        return Code;
                    }

                    public void setCode(Object code) {
                        Code = code;
                    }

                    public Object getImgUrl() {
                        return ImgUrl;
                    }

                    public void setImgUrl(Object imgUrl) {
                        ImgUrl = imgUrl;
                    }
                }

                /**
                 * Has the same shape as TopRightBean plus TextTips and CountTips. CountTips stays
                 * a string even when it holds a number, so showing it needs no conversion but
                 * arithmetic does.
                 */
                public static class TopCenterBean {
                    private String Id;
                    private String Name;
                    private Object ImgUrl;
                    private Object Code;
                    private String TextTips;
                    private String CountTips;

                    public String getCountTips() {
                        return CountTips;
                    }

                    public void setCountTips(String countTips) {
                        CountTips = countTips;
                    }

                    public String getTextTips() {
                        return TextTips;
                    }

                    public void setTextTips(String textTips) {
                        TextTips = textTips;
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

                    public Object getCode() {
                        return Code;
                    }

                    public void setCode(Object code) {
                        Code = code;
                    }

                    public Object getImgUrl() {
                        return ImgUrl;
                    }

                    public void setImgUrl(Object imgUrl) {
                        ImgUrl = imgUrl;
                    }
                }

                /**
                 * TopLeftBean repeats TopRightBean field for field, yet the two are separate
                 * types, so an entry of one cannot go into the other's list without copying.
                 */
                public static class TopLeftBean {

                    private String Id;
                    private String Name;
                    private Object ImgUrl;
                    private Object Code;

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

                    public Object getCode() {
                        return Code;
                    }

                    public void setCode(Object code) {
                        Code = code;
                    }

                    public Object getImgUrl() {
                        return ImgUrl;
                    }

                    public void setImgUrl(Object imgUrl) {
                        ImgUrl = imgUrl;
                    }
                }

                /**
                 * MiddleLeftBean has the same four fields as TopLeftBean and TopRightBean, with
                 * Code and ImgUrl as Object, unlike MiddleRightBean.
                 */
                public static class MiddleLeftBean {

                    private String Id;
                    private String Name;
                    private Object ImgUrl;
                    private Object Code;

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

                    public Object getCode() {
                        return Code;
                    }

                    public void setCode(Object code) {
                        Code = code;
                    }

                    public Object getImgUrl() {
                        return ImgUrl;
                    }

                    public void setImgUrl(Object imgUrl) {
                        ImgUrl = imgUrl;
                    }
                }
            }
        }
    }
}
