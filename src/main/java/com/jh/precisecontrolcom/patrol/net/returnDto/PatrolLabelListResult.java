package com.jh.precisecontrolcom.patrol.net.returnDto;

import java.util.*;

public class PatrolLabelListResult {
    private boolean IsSuccess;
    /**
     * LabelList has no setter and may be null.
     */
    private java.util.List<Label> LabelList;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public java.util.List<Label> getLabelList() {
        return LabelList;
    }

    public static class Label {
        private String Name;
        private boolean Check;
        private int Level;
        private String Id;
        private String Pid;
        /**
         * Null until the first addChildLabel call, so getChildLabels can return null.
         */
        private java.util.List<Label> ChildLabels;

        /**
         * The constructor leaves Id unset, so a label built here has a null Id and no children.
         */
        public Label(int level, String name, String pid, boolean check) {
            this.Level = level;
            this.Name = name;
            this.Pid = pid;
            this.Check = check;
        }

        public String getName() {
            return Name;
        }

        public boolean isCheck() {
            return Check;
        }

        public void setCheck(boolean Check) {
            this.Check = Check;
        }

        public int getLevel() {
            return Level;
        }

        public String getId() {
            return Id;
        }

        public String getPid() {
            return Pid;
        }

        public java.util.List<Label> getChildLabels() {
            return ChildLabels;
        }

        public void addChildLabel(Label label) {
            // Creates the list on the first add. Duplicates are kept, since it is a plain
            // ArrayList.
            if (ChildLabels == null) {
                ChildLabels = new ArrayList<>();
            }
            ChildLabels.add(label);
        }

    }

}
