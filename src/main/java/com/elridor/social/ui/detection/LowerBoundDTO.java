package com.elridor.social.ui.detection;

import com.google.gson.annotations.SerializedName;

/**
 * One HSV bound of other/redInspectColor, on OpenCV's scale (h 0-180, s and v 0-255).
 */
public class LowerBoundDTO {
    @SerializedName("h")
    private int h;
    @SerializedName("s")
    private int s;
    @SerializedName("v")
    private int v;

    public int getH() {
        return h;
    }

    public int getS() {
        return s;
    }

    public int getV() {
        return v;
    }
}
