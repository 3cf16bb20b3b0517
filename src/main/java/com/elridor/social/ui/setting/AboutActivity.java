package com.elridor.social.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityAboutBinding;
import com.elridor.social.utils.Tools;

public class AboutActivity extends BaseActivity {
    private ActivityAboutBinding mViewBind;
    private String url="https://beian.miit.gov.cn/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind= ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        initView();
        initObserver();
    }

    private void initView() {
        mViewBind.title.titleText.setText("关于我们");
        mViewBind.title.titleBack.setOnClickListener(v->{
            finish();
        });
        String appVersionName = Tools.getAppVersionName(this);
        // For example, a version name of 1.2.0 is shown as "V1.2.0".
        mViewBind.aboutLv.setText("V"+appVersionName);
        mViewBind.tipText.setText("示范企业\n版权所有");

        mViewBind.copyrightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    private void initObserver() {

    }
}
