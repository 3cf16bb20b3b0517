/*
 * Shows the image file whose absolute path arrives in the imagePath extra, with a back button that
 * closes the screen.
 */
package com.elridor.social.ui.detection;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityRedimagPrviewBinding;

public class RedPrviewActivity extends BaseActivity {
    private ActivityRedimagPrviewBinding binding;

    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedimagPrviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imagePath = getIntent().getStringExtra("imagePath");

        // A bare path parses to a Uri with no scheme, which ImageView loads as a file path. The
        // extra must be present, because Uri.parse throws on null.
        binding.phptoView.setImageURI(Uri.parse(imagePath));

        binding.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
