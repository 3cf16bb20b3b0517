/*
 * Holds a plan's extended details, read by Gson from the JSON string in the plan's extendInfo,
 * with each field filled from the key named in its SerializedName annotation. VipAdapter parses it
 * while binding each card and reads price and oemPrice for the current and original prices.
 */
package com.elridor.social.ui.vip;

import com.google.gson.annotations.SerializedName;

public class ExtendInfoEntity {

    @SerializedName("unit")
    private String unit;
    @SerializedName("price")
    private String price;
    /**
     * Prices are kept as strings and shown as they are; VipAdapter puts a ¥ before oemPrice and
     * strikes it through, while price is shown as the current price.
     */
    @SerializedName("oemPrice")
    private String oemPrice;
    @SerializedName("topLabel")
    private String topLabel;
    @SerializedName("unitShow")
    private String unitShow;
    /**
     * Primitive ints stay 0 when the JSON has no such key, so a 0 cannot be told apart from a
     * missing key; string fields stay null instead.
     */
    @SerializedName("freeTrial")
    private int freeTrial;
    @SerializedName("landingCont")
    private String landingCont;
    @SerializedName("landingDesc")
    private String landingDesc;
    @SerializedName("landingPage")
    private int landingPage;
    @SerializedName("y")
    private String y;

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOemPrice() {
        return oemPrice;
    }

    public void setOemPrice(String oemPrice) {
        this.oemPrice = oemPrice;
    }

    public String getTopLabel() {
        return topLabel;
    }

    public void setTopLabel(String topLabel) {
        this.topLabel = topLabel;
    }

    public String getUnitShow() {
        return unitShow;
    }

    public void setUnitShow(String unitShow) {
        this.unitShow = unitShow;
    }

    public int getFreeTrial() {
        return freeTrial;
    }

    public void setFreeTrial(int freeTrial) {
        this.freeTrial = freeTrial;
    }

    public String getLandingCont() {
        return landingCont;
    }

    public void setLandingCont(String landingCont) {
        this.landingCont = landingCont;
    }

    public String getLandingDesc() {
        return landingDesc;
    }

    public void setLandingDesc(String landingDesc) {
        this.landingDesc = landingDesc;
    }

    public int getLandingPage() {
        return landingPage;
    }

    public void setLandingPage(int landingPage) {
        this.landingPage = landingPage;
    }
}
