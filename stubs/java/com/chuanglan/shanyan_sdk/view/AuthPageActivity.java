// Plain stand-in for the one-key sign-in SDK (not served by any registry here): the sign-in service is not rebuilt.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/** The auth page: shows the config's content view with the masked number; login needs the agreement box ticked. */
public class AuthPageActivity extends Activity {
    private final OneKeyLoginManager manager = OneKeyLoginManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShanYanUIConfig c = manager.onPageCreated(this);
        View content = c.contentView;
        if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
        setContentView(content);
        String phone = OneKeyLoginManager.phone();
        if (c.numberView != null && phone != null) {
            c.numberView.setText(phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone);
        }
        c.loginView.setOnClickListener(v -> {
            if (c.privacyCheckBox != null && !c.privacyCheckBox.isChecked()) {
                Toast.makeText(this, "请先阅读并勾选协议", Toast.LENGTH_SHORT).show();
            } else {
                manager.onPageLogin(this);
            }
        });
        for (int i = 0; i < c.customViews.size(); i++) {
            ShanYanCustomInterface l = c.customListeners.get(i);
            c.customViews.get(i).setOnClickListener(v -> l.onClick(this, v));
        }
    }

    @Override
    public void onBackPressed() {
        manager.onPageBack(this);
    }

    @Override
    protected void onDestroy() {
        manager.onPageDestroyed(this);
        super.onDestroy();
    }
}
