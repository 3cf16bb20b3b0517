/*
 * Shows an intro screen for the magnetic check: the title bar, a start button and a Lottie
 * animation loaded from the "images" asset folder. Tapping start opens MagneticResuActivity and
 * closes this screen, so going back from the result screen skips it; the back arrow simply
 * finishes.
 */
package com.elridor.social.ui.detection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityMagneticBinding;

@Deprecated
public class MagneticActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMagneticBinding mViewBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityMagneticBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        initTitle();
        init();
        initObserver();
    }

    private void initTitle() {
        mViewBind.title.titleText.setText("磁力检测");
        mViewBind.title.titleBack.setOnClickListener(this);
        mViewBind.startLive.setOnClickListener(this);
    }

    private void init() {
        mViewBind.netLottie.setImageAssetsFolder("images");
        mViewBind.netLottie.setAnimation("Detection.json");
        // The animation is loaded paused, and initObserver starts it once setup is done, so it
        // plays from the moment the screen is created.
        mViewBind.netLottie.pauseAnimation();
    }

    private void initObserver() {
        mViewBind.netLottie.playAnimation();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titleBack) {
            finish();
        }
        if (v.getId() == R.id.startLive) {
            startActivity(new Intent(MagneticActivity.this, MagneticResuActivity.class));
            // Finishing here leaves only the result screen on the back stack.
            finish();
        }
    }
}
