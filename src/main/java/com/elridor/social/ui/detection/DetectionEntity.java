package com.elridor.social.ui.detection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One detection rule of other/queryRule; ruleType "2" holds the hostname patterns.
 */
public class DetectionEntity {
    @SerializedName("ruleType")
    private String ruleType;
    @SerializedName("ruleInfo")
    private List<RuleInfoDTO> ruleInfo;

    public String getRuleType() {
        return ruleType;
    }

    public List<RuleInfoDTO> getRuleInfo() {
        return ruleInfo;
    }
}
