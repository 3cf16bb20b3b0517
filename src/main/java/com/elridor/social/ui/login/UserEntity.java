/*
 * Gson-mapped user profile from the user info response, with each field bound to the JSON key
 * named in its SerializedName. LoginCodeActivity saves it through PrefersUtil.saveData. Int fields
 * missing from the JSON keep their default of 0.
 */
package com.elridor.social.ui.login;

import com.google.gson.annotations.SerializedName;

public class UserEntity {
    @SerializedName("extendInfo")
    private String extendInfo;
    @SerializedName("gender")
    private String gender;
    /**
     * LoginCodeActivity treats only 1 as VIP, so 0 or a missing key counts as non-VIP.
     */
    @SerializedName("ifVip")
    private int ifVip;
    /**
     * LoginCodeActivity decides guide routing from a SharedUtils flag, not from this field.
     */
    @SerializedName("ifGuidePage")
    private int ifGuidePage;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("phoneNo")
    private String phoneNo;
    @SerializedName("profilePicture")
    private String profilePicture;
    @SerializedName("registerTime")
    private String registerTime;
    /**
     * Numeric in JSON. LoginCodeActivity turns it into a string before storing it.
     */
    @SerializedName("userId")
    private int userId;
    @SerializedName("vipEnd")
    private String vipEnd;

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getIfVip() {
        return ifVip;
    }

    public void setIfVip(int ifVip) {
        this.ifVip = ifVip;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVipEnd() {
        return vipEnd;
    }

    public void setVipEnd(String vipEnd) {
        this.vipEnd = vipEnd;
    }

    public int getIfGuidePage() {
        return ifGuidePage;
    }

    /**
     * Unlike the other setters, this one returns this so calls can be chained.
     */
    public UserEntity setIfGuidePage(int ifGuidePage) {
        this.ifGuidePage = ifGuidePage;
        return this;
    }

    @Override
    public String toString() {
        // Includes every field, including phoneNo, so logging this object writes the full number.
        return "UserEntity{" +
                "extendInfo='" + extendInfo + '\'' +
                ", gender='" + gender + '\'' +
                ", ifVip=" + ifVip +
                ", ifGuidePage=" + ifGuidePage +
                ", nickname='" + nickname + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", profilePicture='" + profilePicture + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", userId=" + userId +
                ", vipEnd='" + vipEnd + '\'' +
                '}';
    }
}
