/*
 * onCreate reads type, wires the zoom controls and the capture button, observes the colour ranges
 * before requesting them, and starts the camera. Each frame goes through OpenCVHelper where the
 * camera delivers it, and only the finished Bitmap is handed to the UI thread. There it is shown
 * and kept in resultBitmap, so capture saves the frame currently on screen. Zoom is held as 0 to
 * 100 in zoomProgress and given to the camera as 0 to 1.
 */
package com.elridor.social.ui.detection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityRedinspectBinding;
import com.elridor.social.event.RedInspectEvent;
import com.elridor.social.helper.OpenCVHelper;
import com.elridor.social.utils.EventBusUtils;
import com.elridor.social.utils.FormatUtils;
import com.elridor.social.utils.ToastUtils;
import com.elridor.social.viewmodel.DetectionViewModel;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import org.opencv.core.Mat;
import org.opencv.core.Scalar;

import java.io.File;
import java.util.List;

import camerastub.FrameCamera;

/**
 * Red-dot check for the tile "type": every camera frame goes through OpenCVHelper, whose red
 * ranges come from other/redInspectColor, and the frame with the dots circled is shown. Capture
 * saves the shown frame, posts RedInspectEvent(type) and opens RedInspectPrviewActivity.
 */
public class CameraPreviewActivity extends BaseActivity {

    private ActivityRedinspectBinding mViewBind;
    private DetectionViewModel viewModel;
    private final FrameCamera camera = new FrameCamera();
    private int type;
    private float zoomProgress = 0;
    /**
     * The last processed frame, which capture saves. Null until the first frame arrives.
     */
    private Bitmap resultBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityRedinspectBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        viewModel = new ViewModelProvider(this).get(DetectionViewModel.class);
        // A missing extra gives 0; the type is used only in the RedInspectEvent posted on capture.
        type = getIntent().getIntExtra("type", 0);
        initTitle();
        initView();
        initObserver();
        viewModel.redInspectColor(this);
        startCamera();
    }

    private void initTitle() {
        mViewBind.title.titleText.setText("红点排查");
        mViewBind.title.titleBack.setOnClickListener(view -> finish());
    }

    private void initView() {
        mViewBind.sbVertical1.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Keeping zoomProgress in step with the slider lets the plus and minus buttons
                // step from wherever the user dragged it.
                zoomProgress = leftValue;
                camera.setLinearZoom(leftValue / 100f);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        // Steps of 10 are clamped in setZoom, so 95 + 10 becomes 100 and 5 - 10 becomes 0.
        mViewBind.addProgress.setOnClickListener(view -> setZoom(zoomProgress + 10));
        mViewBind.reduceProgress.setOnClickListener(view -> setZoom(zoomProgress - 10));
        mViewBind.startLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
    }

    /**
     * The first entry gives the hue range near 0, the second the one near 180. With fewer entries
     * OpenCVHelper keeps its defaults.
     */
    private void initObserver() {
        viewModel.redInspectColorLive().observe(this, new Observer<List<RedInspectEntity>>() {
            @Override
            public void onChanged(List<RedInspectEntity> list) {
                if (list != null && list.size() >= 2) {
                    // Each bound becomes an H, S, V Scalar, and all four are set together only
                    // when both entries exist.
                    OpenCVHelper.setRedColorRange(scalar(list.get(0).getLowerBound()), scalar(list.get(0).getUpperBound()),
                            scalar(list.get(1).getLowerBound()), scalar(list.get(1).getUpperBound()));
                }
            }
        });
    }

    private static Scalar scalar(LowerBoundDTO bound) {
        return new Scalar(bound.getH(), bound.getS(), bound.getV());
    }

    private void setZoom(float progress) {
        zoomProgress = Math.max(0, Math.min(100, progress));
        mViewBind.sbVertical1.setProgress(zoomProgress);
        camera.setLinearZoom(zoomProgress / 100f);
    }

    private void startCamera() {
        camera.start(image -> {
            Mat result = OpenCVHelper.processFrame(image);
            image.close();
            // A null result drops this frame; the previous picture and resultBitmap stay as they
            // were.
            if (result == null) return;
            Bitmap bitmap = toBitmap(result);
            // toBitmap has already copied the pixels into Java arrays, so the Mat's native memory
            // can be released here.
            result.release();
            runOnUiThread(() -> {
                // Written only on the UI thread, the same thread on which capture reads it.
                resultBitmap = bitmap;
                mViewBind.glSurfaceView.setBackground(new BitmapDrawable(getResources(), bitmap));
            });
        });
    }

    /**
     * processFrame gives RGBA bytes; the Bitmap wants ARGB ints.
     */
    private static Bitmap toBitmap(Mat rgba) {
        int w = rgba.cols(), h = rgba.rows();
        // Four bytes per pixel, copied in one call starting from the top-left element.
        byte[] data = new byte[w * h * 4];
        rgba.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            // Bytes R, G, B, A are rearranged to A, R, G, B; an opaque red pixel (255, 0, 0, 255)
            // becomes 0xFFFF0000.
            pixels[i] = (data[i * 4 + 3] & 0xff) << 24 | (data[i * 4] & 0xff) << 16
                    | (data[i * 4 + 1] & 0xff) << 8 | (data[i * 4 + 2] & 0xff);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private void capture() {
        if (resultBitmap == null) {
            ToastUtils.showShort(this, "相机画面未就绪");
            return;
        }
        // A failed save leaves the user on this screen to try again, and no event is posted.
        File file = FormatUtils.saveBitmapToFile(this, resultBitmap);
        if (file == null) {
            ToastUtils.showShort(this, "图片保存失败,请重试");
            return;
        }
        // The event is posted before the preview opens. Finishing drops this camera screen from
        // the back stack, and onDestroy then stops the camera.
        EventBusUtils.post(new RedInspectEvent(type));
        Intent intent = new Intent(this, RedInspectPrviewActivity.class);
        intent.putExtra("imagePath", file.getAbsolutePath());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        camera.stop();
    }
}
