// Plain stand-in for the one-key sign-in SDK (not served by any registry here): the sign-in service is not rebuilt.
package com.chuanglan.shanyan_sdk.tool;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

/** What the auth page shows: its content view, where the masked number goes, the login view, the agreement box, and click hooks. */
public final class ShanYanUIConfig {
    public final View contentView;
    public final TextView numberView;
    public final View loginView;
    public final CheckBox privacyCheckBox;
    public final List<View> customViews;
    public final List<ShanYanCustomInterface> customListeners;

    private ShanYanUIConfig(Builder b) {
        contentView = b.contentView;
        numberView = b.numberView;
        loginView = b.loginView;
        privacyCheckBox = b.privacyCheckBox;
        customViews = b.customViews;
        customListeners = b.customListeners;
    }

    public static final class Builder {
        private View contentView;
        private TextView numberView;
        private View loginView;
        private CheckBox privacyCheckBox;
        private final List<View> customViews = new ArrayList<>();
        private final List<ShanYanCustomInterface> customListeners = new ArrayList<>();

        public Builder setAuthContentView(View view) {
            contentView = view;
            return this;
        }

        public Builder setNumberView(TextView view) {
            numberView = view;
            return this;
        }

        public Builder setLogBtnView(View view) {
            loginView = view;
            return this;
        }

        public Builder setPrivacyCheckBox(CheckBox box) {
            privacyCheckBox = box;
            return this;
        }

        public Builder addCustomView(View view, ShanYanCustomInterface listener) {
            customViews.add(view);
            customListeners.add(listener);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
