/*
 * Displays a captured photo turned by 90 degrees. When the photo is tapped, the activity saves the
 * turned copy to a file, passes the file's path to RedPrviewActivity and closes itself. The source
 * path arrives in the imagePath extra. The decoded original and the turned copy are kept in fields
 * so saveAndPreview can reuse the copy and onDestroy can recycle both.
 */
package com.elridor.social.ui.detection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityRedprviewBinding;
import com.elridor.social.utils.FormatUtils;
import com.elridor.social.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class RedInspectPrviewActivity extends BaseActivity {
    private ActivityRedprviewBinding binding;
    private String imagePath;
    /**
     * bitmap is the decoded original. rotateBitmap is the copy that is shown and saved, or null
     * when decoding fails.
     */
    private Bitmap bitmap;
    private Bitmap rotateBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedprviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        initView();
    }

    private void initTitle() {
        binding.titleText.setText("检测完成");
        binding.titleBack.setOnClickListener(view -> finish());
    }

    private void initView() {
        imagePath = getIntent().getStringExtra("imagePath");
        try {
            // decodeFile returns null for a missing or unreadable path; then rotateBitmap also
            // stays null and nothing is rotated.
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null) {
                // A 90-degree turn swaps width and height, so for example a 4000x3000 image
                // becomes 3000x4000.
                rotateBitmap = rotateBitmap(bitmap, 90);
            } else {
                rotateBitmap = bitmap;
            }
            // Glide loads the in-memory bitmap into a plain target, whose callback sets it on
            // imageView.
            Glide.with(RedInspectPrviewActivity.this)
                    .asBitmap()
                    .load(rotateBitmap)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bp, Transition<? super Bitmap> transition) {
                            binding.imageView.setImageBitmap(bp);
                        }
                    });
            // The photo and imageViewMb both trigger the same save.
            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveAndPreview();
                }
            });
            binding.imageViewMb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveAndPreview();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Calling finish() after starting RedPrviewActivity means pressing back on that screen skips
     * this one. A null file and a thrown exception both show the same retry toast, and the user
     * stays on this screen.
     */
    private void saveAndPreview() {
        try {
            File file = FormatUtils.saveBitmapToFile(RedInspectPrviewActivity.this, rotateBitmap);
            if (file != null) {
                Intent intent = new Intent(RedInspectPrviewActivity.this, RedPrviewActivity.class);
                intent.putExtra("imagePath", file.getAbsolutePath());
                startActivity(intent);
                finish();
            } else {
                ToastUtils.showShort(RedInspectPrviewActivity.this, "图片保存失败,请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(RedInspectPrviewActivity.this, "图片保存失败,请重试");
        }
    }

    /**
     * With filter set to true, the rotated pixels are smoothed; the source bitmap is not changed.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onDestroy() {
        // Recycling releases pixel memory early. Each field is set to null after recycling, and
        // any exception is printed rather than thrown.
        super.onDestroy();
        try {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
            if (rotateBitmap != null) {
                rotateBitmap.recycle();
                rotateBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
