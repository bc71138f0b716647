package com.jh.qgp.bean;

import java.util.List;

/**
 * The user of the smart home screens, as stored under "smart_home"/"user_info": the roles, one of
 * them selected.
 */
public class UserInfoBean {
    /**
     * Null until setMRoleBean is called. The selected role is the entry whose isIsSelect is true,
     * and nothing here stops more than one being selected.
     */
    private List<MRoleBeanBean> MRoleBean;

    public List<MRoleBeanBean> getMRoleBean() {
        return MRoleBean;
    }

    public void setMRoleBean(List<MRoleBeanBean> MRoleBean) {
        this.MRoleBean = MRoleBean;
    }

    public static class MRoleBeanBean {
        private String Name;
        private boolean IsSelect;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public boolean isIsSelect() {
            return IsSelect;
        }

        public void setIsSelect(boolean isSelect) {
            IsSelect = isSelect;
        }
    }
}
