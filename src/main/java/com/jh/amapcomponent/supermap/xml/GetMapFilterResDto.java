package com.jh.amapcomponent.supermap.xml;

import java.util.List;

/**
 * The map's filter list: two groups (online status and business type), each with its sections
 * (TypeList) and their items (SubItems).
 */
public class GetMapFilterResDto {
    /**
     * Both groups share the OnLineStatus shape; BusinessType is simply the second group.
     */
    private TypeList.OnLineStatus OnLineStatus;
    private TypeList.OnLineStatus BusinessType;

    public TypeList.OnLineStatus getOnLineStatus() {
        return OnLineStatus;
    }

    public TypeList.OnLineStatus getBusinessType() {
        return BusinessType;
    }

    /** A section of a group. */
    public static class TypeList {
        /**
         * Nothing in this class sets its fields; they come from the reply as it is read.
         */
        private String Type;
        private String SectionIcon;
        private boolean Ishow;
        private String SectionName;
        private boolean IshowSectionTitle;
        /**
         * A list the reply leaves out stays null, not empty.
         */
        private List<SubItems> SubItems;

        public String getType() {
            return Type;
        }

        public String getSectionIcon() {
            return SectionIcon;
        }

        /**
         * Unset booleans read false.
         */
        public boolean getIshow() {
            return Ishow;
        }

        public String getSectionName() {
            return SectionName;
        }

        public boolean getIshowSectionTitle() {
            return IshowSectionTitle;
        }

        /**
         * The field shares the nested class's name, so the return type is written out in full.
         */
        public List<GetMapFilterResDto.SubItems> getSubItems() {
            return SubItems;
        }

        /** A group: its code ("onlinestatus", "businesstype"), looks and sections. */
        public static class OnLineStatus {
            private String Code;
            private String ImageIcon;
            private String ImageUrl;
            private String Name;
            private boolean Selected;
            /**
             * A String, not a boolean: compare it with "1" as text.
             */
            private String IsSwitch;
            private List<TypeList> TypeList;

            public String getCode() {
                return Code;
            }

            public String getImageIcon() {
                return ImageIcon;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public String getName() {
                return Name;
            }

            public boolean getSelected() {
                return Selected;
            }

            /** "1": the group's items switch to their big map icons. */
            public String getIsSwitch() {
                return IsSwitch;
            }

            /**
             * Null when the reply has no sections for this group.
             */
            public List<GetMapFilterResDto.TypeList> getTypeList() {
                return TypeList;
            }
        }
    }

    /** An item of a section: its codes, name, icons and search codes. */
    public static class SubItems {
        private String Code;
        private String Name;
        private String ImageUrl;
        /**
         * Read false when the reply leaves it out.
         */
        private boolean Ishow;
        private String ImageMapUrl;
        private String ImageBigIconMap;
        private String Detail;
        private String SearchCode;
        private String ImageIcon;
        private String ImageIconMap;
        /**
         * Read false when the reply leaves it out, like Ishow.
         */
        private boolean Selected;

        public String getCode() {
            return Code;
        }

        public String getName() {
            return Name;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public boolean getIshow() {
            return Ishow;
        }

        public String getImageMapUrl() {
            return ImageMapUrl;
        }

        public String getImageBigIconMap() {
            return ImageBigIconMap;
        }

        public String getDetail() {
            return Detail;
        }

        public String getSearchCode() {
            return SearchCode;
        }

        public String getImageIcon() {
            return ImageIcon;
        }

        public String getImageIconMap() {
            return ImageIconMap;
        }

        public boolean getSelected() {
            return Selected;
        }
    }
}
