/*
 * onCreate binds the buttons, sets the initial filter and starts the camera. Each frame is
 * converted to ARGB with the filter in effect at that moment, then handed to the UI thread, which
 * shows it and keeps it in frameBitmap. capture compresses that field, so the saved shot carries
 * the filter. imgPathList collects every successful shot of this screen and is sent whole to
 * ImageListActivity each time.
 */
package com.elridor.social.ui.filter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.ImageProxy;

import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import camerastub.FrameCamera;

/**
 * Camera filter check: the camera view keeps only the chosen colour channel (or all of them for
 * none). Each shot of the filtered view is saved as <millis>.jpg and the shots taken here are
 * listed in ImageListActivity.
 */
public class FilterActivity extends BaseActivity {
    private static final int FILTER_NONE = 0, FILTER_RED = 1, FILTER_GREEN = 2, FILTER_BLUE = 3;

    private final FrameCamera camera = new FrameCamera();
    private ImageView imageView;
    private TextView btnNone;
    private ImageView btnRed, btnGreen, btnBlue;
    /**
     * Set on the UI thread and read by the frame callback, so a change applies from the next
     * converted frame.
     */
    private int filter = FILTER_NONE;
    private Bitmap frameBitmap;
    private ArrayList<String> imgPathList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        ((TextView) findViewById(R.id.titleText)).setText("滤镜检测");
        findViewById(R.id.titleBack).setOnClickListener(view -> finish());
        imageView = findViewById(R.id.imageView);
        btnNone = findViewById(R.id.btn_filter_none);
        btnRed = findViewById(R.id.btn_filter_red);
        btnGreen = findViewById(R.id.btn_filter_green);
        btnBlue = findViewById(R.id.btn_filter_blue);
        btnNone.setOnClickListener(view -> setFilter(FILTER_NONE));
        btnRed.setOnClickListener(view -> setFilter(FILTER_RED));
        btnGreen.setOnClickListener(view -> setFilter(FILTER_GREEN));
        btnBlue.setOnClickListener(view -> setFilter(FILTER_BLUE));
        findViewById(R.id.btn_capture).setOnClickListener(view -> capture());
        // Sets the initial button art before the first frame arrives.
        setFilter(FILTER_NONE);
        camera.start(image -> {
            Bitmap bitmap = toBitmap(image, filter);
            image.close();
            runOnUiThread(() -> {
                frameBitmap = bitmap;
                imageView.setImageBitmap(bitmap);
            });
        });
    }

    /**
     * The chosen button shows its _2 art (or, for none, the highlight colour), the others their _1 art.
     */
    private void setFilter(int newFilter) {
        filter = newFilter;
        btnNone.setTextColor(Color.parseColor(filter == FILTER_NONE ? "#4cfdff" : "#ffffff"));
        btnRed.setImageResource(filter == FILTER_RED ? R.drawable.icon_red_2 : R.drawable.icon_red_1);
        btnGreen.setImageResource(filter == FILTER_GREEN ? R.drawable.icon_green_2 : R.drawable.icon_green_1);
        btnBlue.setImageResource(filter == FILTER_BLUE ? R.drawable.icon_blue_2 : R.drawable.icon_blue_1);
    }

    /**
     * YUV_420_888 to ARGB (BT.601 limited range), read through each plane's strides, keeping only
     * the filter's channel.
     */
    private static Bitmap toBitmap(ImageProxy image, int filter) {
        int w = image.getWidth(), h = image.getHeight();
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        ByteBuffer yBuf = planes[0].getBuffer(), uBuf = planes[1].getBuffer(), vBuf = planes[2].getBuffer();
        int[] pixels = new int[w * h];
        for (int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                // Luma is read through the row stride; 16 maps to 0 and 235 to 1.164 × 219 ≈ 255.
                double y = 1.164 * ((yBuf.get(r * planes[0].getRowStride() + c) & 0xff) - 16);
                // Chroma is subsampled 2 × 2 and addressed by row and pixel stride, so pixel (row
                // 3, column 5) reads chroma row 1, column 2.
                int u = (uBuf.get(r / 2 * planes[1].getRowStride() + c / 2 * planes[1].getPixelStride()) & 0xff) - 128;
                int v = (vBuf.get(r / 2 * planes[2].getRowStride() + c / 2 * planes[2].getPixelStride()) & 0xff) - 128;
                // For example, Y = 128 with U = V = 128 gives y ≈ 130.4 and u = v = 0, so all
                // three channels round to a grey of 130.
                int red = clamp(y + 1.596 * v), green = clamp(y - 0.391 * u - 0.813 * v), blue = clamp(y + 2.018 * u);
                if (filter == FILTER_RED) green = blue = 0;
                if (filter == FILTER_GREEN) red = blue = 0;
                if (filter == FILTER_BLUE) red = green = 0;
                // Each channel is clamped to 0 to 255, so the shifts cannot spill into
                // neighbouring bytes.
                pixels[r * w + c] = 0xff000000 | red << 16 | green << 8 | blue;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(double value) {
        // Rounds first, then clamps: 255.6 rounds to 256 and becomes 255, and -3.2 becomes 0.
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    private void capture() {
        if (frameBitmap == null) {
            ToastUtils.showShort(this, "相机画面未就绪");
            return;
        }
        // Saved in the app's own Pictures directory, named by the current time in milliseconds.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frameBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(this, "图片保存失败,请重试");
            return;
        }
        // The path is added only after the JPEG (quality 90) was written; a failed write returns
        // before this line.
        imgPathList.add(file.getAbsolutePath());
        Intent intent = new Intent(this, ImageListActivity.class);
        intent.putStringArrayListExtra("imgPathList", imgPathList);
        // The activity is not finished, so coming back here lets further shots join the same list.
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops frame delivery when the screen goes away.
        camera.stop();
    }
}
