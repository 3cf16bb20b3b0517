package com.elridor.social.pay;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" of pay/wx/payapp, with JSON names prepayId, nonceStr, timeStamp, sign, orderNo,
 * orderAmount. Serialized again for tracking, which reads orderNo and orderAmount.
 */
public class WxPayEntity {
    @SerializedName("prepayId")
    private String prepayId;
    @SerializedName("nonceStr")
    private String nonceStr;
    @SerializedName("timeStamp")
    private String timeStamp;
    @SerializedName("sign")
    private String sign;
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("orderAmount")
    private String orderAmount;

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
