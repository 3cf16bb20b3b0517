/*
 * Holds one country entry for the country picker: display name, calling code, region code, flag
 * resource name and index letter. SelectCountryActivity.parseNationsFromJson builds these, and
 * nothing changes them afterwards.
 */
package com.elridor.social.ui.country;

import java.io.Serializable;

/**
 * Serializable so that a picked entry can be returned as the nation intent extra.
 */
public class Nation implements Serializable {
    private String regionName;//国家名称
    private String callingCode;//国家拨号代码 例如:+86
    private String regionCode;//国家简码 例如:CN
    private String regionFlag;//国家对应的国旗图
    /**
     * Taken from the first character of regionCode, not of the name, and used as the A–Z section
     * key.
     */
    private String firstChar;//国家首字母符号A~Z

    public Nation(String regionName, String callingCode, String regionCode, String regionFlag, String firstChar) {
        this.regionName = regionName;
        this.callingCode = callingCode;
        this.regionCode = regionCode;
        this.regionFlag = regionFlag;
        this.firstChar = firstChar;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCallingCode() {
        return callingCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionFlag() {
        return regionFlag;
    }

    public String getFirstChar() {
        return firstChar;
    }
    
    @Override
    public String toString() {
        return "Nation{" +
                "regionName='" + regionName + '\'' +
                ", callingCode='" + callingCode + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", regionFlag='" + regionFlag + '\'' +
                ", firstChar='" + firstChar + '\'' +
                '}';
    }
}
