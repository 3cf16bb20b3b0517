/*
 * A Gson-mapped user record in which every field is bound by @SerializedName to the JSON key of
 * the same name, with plain getters, setters and a readable toString. userId and userType are int,
 * registerTime and alterTime are long, and every other field is a String, including the status and
 * flag values. When a key is missing from the JSON, the int and long fields stay 0 and the String
 * fields stay null. Gson fails the parse if a numeric field meets a value it cannot read as a
 * number.
 */
package com.elridor.social.ui.login;

import com.google.gson.annotations.SerializedName;

public class LoginByFlashEntity {

    /**
     * An int, so a missing userId reads as 0 rather than null.
     */
    @SerializedName("userId")
    private int userId;
    @SerializedName("countryCode")
    private String countryCode;
    /**
     * Held as a String, so leading zeros and a "+" sign survive as written.
     */
    @SerializedName("phoneNo")
    private String phoneNo;
    /**
     * Numeric, unlike the status fields below, so it is compared as an int.
     */
    @SerializedName("userType")
    private int userType;
    /**
     * Statuses arrive as strings, so comparisons against them must use string equality, not
     * numbers.
     */
    @SerializedName("userStatus")
    private String userStatus;
    @SerializedName("authStatus")
    private String authStatus;
    @SerializedName("subscribeStatus")
    private String subscribeStatus;
    @SerializedName("gender")
    private String gender;
    @SerializedName("birthdayType")
    private String birthdayType;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("profilePicture")
    private String profilePicture;
    /**
     * isClose, closeAd and appLock are also kept as Strings, so callers have to compare text
     * values, not booleans.
     */
    @SerializedName("isClose")
    private String isClose;
    @SerializedName("closeAd")
    private String closeAd;
    @SerializedName("appLock")
    private String appLock;
    @SerializedName("registerWay")
    private String registerWay;
    /**
     * A long, so values beyond the int range still fit; alterTime below is stored the same way.
     */
    @SerializedName("registerTime")
    private long registerTime;
    @SerializedName("alterTime")
    private long alterTime;

    public int getUserId() {
        return userId;
    }

    /**
     * The setters only assign their field and do no checking, so any value, including null, is
     * stored as given.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdayType() {
        return birthdayType;
    }

    public void setBirthdayType(String birthdayType) {
        this.birthdayType = birthdayType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public String getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(String closeAd) {
        this.closeAd = closeAd;
    }

    public String getAppLock() {
        return appLock;
    }

    public void setAppLock(String appLock) {
        this.appLock = appLock;
    }

    public String getRegisterWay() {
        return registerWay;
    }

    public void setRegisterWay(String registerWay) {
        this.registerWay = registerWay;
    }

    /**
     * Returns 0 when the JSON carried no registerTime.
     */
    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public long getAlterTime() {
        return alterTime;
    }

    public void setAlterTime(long alterTime) {
        this.alterTime = alterTime;
    }

    /**
     * String fields that are null print as the text null, and numeric fields print their raw
     * values, including 0 defaults.
     */
    @Override
    public String toString() {
        return "LoginByFlashEntity{" +
                "userId=" + userId +
                ", countryCode='" + countryCode + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", userType=" + userType +
                ", userStatus='" + userStatus + '\'' +
                ", authStatus='" + authStatus + '\'' +
                ", subscribeStatus='" + subscribeStatus + '\'' +
                ", gender='" + gender + '\'' +
                ", birthdayType='" + birthdayType + '\'' +
                ", nickname='" + nickname + '\'' +
                ", profilePicture='" + profilePicture + '\'' +
                ", isClose='" + isClose + '\'' +
                ", closeAd='" + closeAd + '\'' +
                ", appLock='" + appLock + '\'' +
                ", registerWay='" + registerWay + '\'' +
                ", registerTime=" + registerTime +
                ", alterTime=" + alterTime +
                '}';
    }
}
