package com.jh.userinfo;

/**
 * The logged-in user's basic information.
 */
public class BasicUserInfo {
    /**
     * There are no setters. Instances are filled by parsing JSON whose keys match these field
     * names; UserInfoController sets only userId and name, so the others stay null.
     */
    private String userId;
    private String name;
    private String headIcon;
    private String description;
    private String gender;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getDescription() {
        return description;
    }

    public String getGender() {
        return gender;
    }
}
