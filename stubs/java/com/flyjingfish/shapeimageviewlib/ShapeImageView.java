// Stand-in for ShapeImageView (not served by any registry here): only the members this app calls.
package com.flyjingfish.shapeimageviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapeImageView extends ImageView {
    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
