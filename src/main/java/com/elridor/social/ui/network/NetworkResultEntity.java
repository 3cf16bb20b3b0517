/*
 * Holds one detected device for the result lists: display name, numeric rule type, risk, guessed
 * system, distance, address and an own-device flag. It implements Serializable so a list of them
 * can travel in an Intent extra. The setters for risk, rule type, name and the flag return the
 * entity so calls can be chained.
 */
package com.elridor.social.ui.network;

import java.io.Serializable;

public class NetworkResultEntity implements Serializable {
    public String ssidName;//名称
    /**
     * Kept as a numeric string such as "0" or "70". Both list adapters parse it with
     * Integer.valueOf to choose the risk label.
     */
    public String ruleType;//风险
    public String risk;//风险
    public String perhapsName;//可能是
    public String distance;//距离
    public String address;
    /**
     * True only for the row describing this phone. It moves that row to the front when sorting and
     * selects the own-device icon.
     */
    public boolean isMe;

    //  ip
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    // 距离
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    //可能是
    public String getPerhapsName() {
        return perhapsName;
    }

    public void setPerhapsName(String perhapsName) {
        this.perhapsName = perhapsName;
    }
    //风险
    public String getRisk() {
        return risk;
    }

    public NetworkResultEntity setRisk(String risk) {
        this.risk = risk;
        return this;
    }

    //风险
    public String getRuleType() {
        return ruleType;
    }

    /**
     * Returning this lets a caller chain setters, for example setRuleType("0").setRisk("0").
     */
    public NetworkResultEntity setRuleType(String ruleType) {
        this.ruleType = ruleType;
        return this;
    }

    //名称
    public String getSsidName() {
        return ssidName;
    }

    public NetworkResultEntity setSsidName(String ssidName) {
        this.ssidName = ssidName;
        return this;
    }

    public boolean isMe() {
        return isMe;
    }
    public NetworkResultEntity setMe(boolean me) {
        isMe = me;
        return this;
    }
}
