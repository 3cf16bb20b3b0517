// Plain stand-in for the one-key sign-in SDK (not served by any registry here): the sign-in service is not rebuilt.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
