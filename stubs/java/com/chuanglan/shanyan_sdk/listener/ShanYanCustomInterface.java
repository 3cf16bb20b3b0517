// Plain stand-in for the one-key sign-in SDK (not served by any registry here): the sign-in service is not rebuilt.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Click on a custom view of the auth page; context is the auth page itself. */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
