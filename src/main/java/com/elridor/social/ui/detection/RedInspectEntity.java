/*
 * Gson model holding a lower bound and an upper bound, each read from the JSON key of the same
 * name. toString prints both bounds.
 */
package com.elridor.social.ui.detection;

import com.google.gson.annotations.SerializedName;

public class RedInspectEntity {

    /**
     * Both bounds share the LowerBoundDTO type, so a field change there affects both.
     */
    @SerializedName("lowerBound")
    private LowerBoundDTO lowerBound;
    @SerializedName("upperBound")
    private LowerBoundDTO upperBound;

    public LowerBoundDTO getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(LowerBoundDTO lowerBound) {
        this.lowerBound = lowerBound;
    }

    public LowerBoundDTO getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(LowerBoundDTO upperBound) {
        this.upperBound = upperBound;
    }

    @Override
    public String toString() {
        return "RedInspectEntity{" +
                "lowerBound=" + lowerBound +
                ", upperBound=" + upperBound +
                '}';
    }
}
