package com.elridor.social.pay;

import com.google.gson.annotations.SerializedName;

/**
 * One payment way of newPayTypeList, e.g. {"payWay":"ALIPAY","payName":"支付宝","isDefault":"1"}.
 */
public class PayWayEntity {
    /** "ALIPAY" or "WEI_XIN". */
    @SerializedName("payWay")
    private String payWay;
    @SerializedName("payName")
    private String payName;
    /** "1" for the way preselected in the pay dialog. */
    @SerializedName("isDefault")
    private String isDefault;

    public String getPayWay() {
        return payWay;
    }

    public String getPayName() {
        return payName;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
