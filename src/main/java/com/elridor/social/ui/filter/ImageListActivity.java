/*
 * Shows the image paths passed in the "imgPathList" extra as a two-column grid through
 * ImageListAdapter. Tapping a cell starts PictureViewActivity with the same path list under
 * "images" and the tapped index under "position", so the viewer can open at that image.
 */
package com.elridor.social.ui.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityImageListBinding;
import com.elridor.social.ui.photo.PictureViewActivity;

import java.util.ArrayList;

public class ImageListActivity extends BaseActivity {

    private ActivityImageListBinding binding;
    private ImageListAdapter adapter;
    private ArrayList<String> imgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The list comes only from the launching intent. The caller must put it under
        // "imgPathList", and getStringArrayListExtra returns null when that key is missing.
        imgList = getIntent().getStringArrayListExtra("imgPathList");
        initView();
        initObserver();
    }

    private void initView() {
        binding.title.titleText.setText("滤镜检测图片查看");
        binding.title.titleBack.setOnClickListener(view -> finish());
        adapter = new ImageListAdapter(this, imgList);
        binding.dataList.setAdapter(adapter);
        binding.dataList.setLayoutManager(new GridLayoutManager(this, 2));

        // The position given to the listener is the cell's index in the adapter's data, which was
        // built from imgList.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, PictureViewActivity.class);
            intent.putStringArrayListExtra("images", imgList);
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }

    private void initObserver() {
    }
}
