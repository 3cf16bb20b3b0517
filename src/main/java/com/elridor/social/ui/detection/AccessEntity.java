/*
 * Gson fills the three fields by their JSON names. There are no setters, so after parsing the
 * values are only read through the getters, and any field missing from the response stays null.
 */
package com.elridor.social.ui.detection;

import com.google.gson.annotations.SerializedName;

/**
 * Short-lived upload credentials from users/token.
 */
public class AccessEntity {
    @SerializedName("accessKeyId")
    private String accessKeyId;
    @SerializedName("accessKeySecret")
    private String accessKeySecret;
    @SerializedName("securityToken")
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
