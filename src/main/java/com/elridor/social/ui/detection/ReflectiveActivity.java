/*
 * Drives FlashlightController.toggleFlashlight from one button that switches between two
 * background icons. A single boolean, isRedBackground, holds the state that both the icon choice
 * and the flashlight call read. Destroying the screen always passes false.
 */
package com.elridor.social.ui.detection;

import android.os.Bundle;
import android.view.View;

import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityReflectiveBinding;
import com.elridor.social.helper.FlashlightController;

public class ReflectiveActivity extends BaseActivity {

 private   ActivityReflectiveBinding mViewBind;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityReflectiveBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        initTitle();
        init();
    }

    private void initTitle() {
        mViewBind.title.titleText.setText("反光检测");
        mViewBind.title.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init(){
        mViewBind.startReflective.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and read afterwards. So the first tap, starting from
                // false, shows icon200_dk_2 and passes true, and the next tap shows icon200_dk and
                // passes false.
                if (isRedBackground) {
                    mViewBind.startReflective.setBackground(getResources().getDrawable(R.mipmap.icon200_dk));
                    isRedBackground=false;
                } else {
                    mViewBind.startReflective.setBackground(getResources().getDrawable(R.mipmap.icon200_dk_2));
                    isRedBackground=true;
                }

                if (isRedBackground){
                    FlashlightController.toggleFlashlight(ReflectiveActivity.this,true);
                }else {
                    FlashlightController.toggleFlashlight(ReflectiveActivity.this,false);
                }
            }
        });
    }
    /**
     * Starts false, before any tap. It is declared below init, but as an instance field it is set
     * during construction, before any click can happen.
     */
    private boolean isRedBackground = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes false no matter what the flag holds, so leaving while the state is true still
        // sends the off call.
        FlashlightController.toggleFlashlight(ReflectiveActivity.this,false);
    }
}
