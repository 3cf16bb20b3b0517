package com.elridor.social.ui.detection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RuleInfoDTO {
    /** Regular expressions a device's hostname is matched against as a whole. */
    @SerializedName("regularExpression")
    private List<String> regularExpression;

    public List<String> getRegularExpression() {
        return regularExpression;
    }
}
