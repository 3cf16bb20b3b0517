/*
 * Shows the contact screen, whose only action besides the back button copies the displayed email
 * text to the clipboard through ClipboardUtils when it is tapped.
 */
package com.elridor.social.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityConnectBinding;
import com.elridor.social.utils.ClipboardUtils;

public class ConnectActivity extends BaseActivity {
    private ActivityConnectBinding mViewBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind= ActivityConnectBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        initView();
        initObserver();
    }

    private void initView() {
        mViewBind.title.titleText.setText("联系我们");
        mViewBind.title.titleBack.setOnClickListener(v->{
            finish();
        });

        mViewBind.emailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the label's current text at click time, so whatever the layout or later
                // code puts there is what gets copied.
                ClipboardUtils.setClipText(ConnectActivity.this,mViewBind.emailText.getText().toString());
            }
        });

    }

    private void initObserver() {

    }
}
