/*
 * User profile response holding account, user ID, name, gender, avatar, description and birthday,
 * all as plain strings with getters and setters.
 */
package com.jh.common.enterpriselogin.model.res;

public class UserInfoRes {

    /**
     * Field names are capitalised and kept as written, because anything that maps fields by name
     * depends on this spelling.
     */
    private String Account;
    private String UserId;
    private String Name;
    /**
     * Gender and Birthday are stored as strings with no parsing or validation, so callers must
     * interpret their format themselves.
     */
    private String Gender;
    private String HeadIcon;
    private String Description;
    private String Birthday;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getHeadIcon() {
        return HeadIcon;
    }

    public void setHeadIcon(String HeadIcon) {
        this.HeadIcon = HeadIcon;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }
}
