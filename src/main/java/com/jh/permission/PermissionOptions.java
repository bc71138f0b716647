package com.jh.permission;

/**
 * 权限申请配置项
 */
public class PermissionOptions {

    private final String[] mPermissions;

    private PermissionOptions(Builder builder) {
        mPermissions = builder.mPermissions;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public static class Builder {
        private String[] mPermissions = new String[0];

        /**
         * 需要申请的权限
         */
        public Builder setPermissions(String... permissions) {
            // Null becomes an empty array, so getPermissions() never returns null; a given array
            // is kept, not copied.
            mPermissions = permissions == null ? new String[0] : permissions;
            return this;
        }

        public PermissionOptions build() {
            return new PermissionOptions(this);
        }
    }
}
