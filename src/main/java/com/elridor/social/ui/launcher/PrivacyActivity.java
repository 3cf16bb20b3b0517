/*
 * Screen whose title bar text is set to "隐私政策" and whose back button finishes the activity. It
 * sets nothing else, and the class is marked @Deprecated.
 */
package com.elridor.social.ui.launcher;

import android.os.Bundle;
import android.view.View;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityPrivacyBinding;

@Deprecated
public class PrivacyActivity extends BaseActivity {

    private ActivityPrivacyBinding mViewBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());

        initTitle();
    }

    private void initTitle() {
        mViewBind.title.titleBack.setOnClickListener(view -> finish());
        mViewBind.title.titleText.setText("隐私政策");

    }
}
