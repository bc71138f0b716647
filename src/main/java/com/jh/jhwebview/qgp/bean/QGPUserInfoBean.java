package com.jh.jhwebview.qgp.bean;

import java.util.List;

/** The shop user's roles, the one in use marked selected. */
public class QGPUserInfoBean {
    /**
     * This is null when the JSON has no mRoleBean, and nothing here keeps more than one role
     * selected.
     */
    private List<MRoleBeanBean> mRoleBean;

    public List<MRoleBeanBean> getMRoleBean() {
        return mRoleBean;
    }

    public static class MRoleBeanBean {
        private String name;
        private boolean isSelect;

        public String getName() {
            return name;
        }

        public boolean isIsSelect() {
            return isSelect;
        }
    }
}
