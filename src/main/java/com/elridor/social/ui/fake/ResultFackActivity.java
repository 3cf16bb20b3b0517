/*
 * initView reads the title and type extras, sets the title, and wires the back arrow and the
 * button. The type only appears in the log line; nothing on this screen changes with it.
 */
package com.elridor.social.ui.fake;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityResultFackBinding;
import com.elridor.social.utils.RouteUtil;

/**
 * Result of a free user's simulated scan (type 0 network, 1 Bluetooth). Its button leads to the
 * VIP screen.
 */
public class ResultFackActivity extends BaseActivity {

    private ActivityResultFackBinding mViewBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityResultFackBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        int type = getIntent().getIntExtra("type", 0);
        Log.e("ResultFackActivity", "title==" + title + "==type==" + type);
        // A null or an empty title both fall back to 检测结果.
        mViewBind.title.titleText.setText(TextUtils.isEmpty(title) ? "检测结果" : title);
        mViewBind.title.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewBind.startLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen does not finish itself when it opens the VIP screen.
                RouteUtil.forwardPayVip(ResultFackActivity.this);
            }
        });
    }
}
