// Stand-in for the camera device, which isn't here: it reads the image file named by the system
// property camera.image and hands it every FRAME_MS to the screen's analyzer as a YUV_420_888
// (I420) ImageProxy, as CameraX image analysis would. setLinearZoom crops the centre.
package camerastub;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public class FrameCamera {
    private static final long FRAME_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Bitmap source;
    private float zoom;
    private Runnable tick;

    /**
     * Frames arrive on the main thread until stop. Without a readable camera.image no frame comes.
     */
    public void start(ImageAnalysis.Analyzer analyzer) {
        String path = System.getProperty("camera.image");
        source = path == null ? null : BitmapFactory.decodeFile(path);
        if (source == null) {
            Log.e("FrameCamera", "no camera image: " + path);
            return;
        }
        tick = () -> {
            analyzer.analyze(frame());
            handler.postDelayed(tick, FRAME_MS);
        };
        handler.post(tick);
    }

    /**
     * 0 shows the whole image, 1 its centre quarter (each side halved twice).
     */
    public void setLinearZoom(float zoom) {
        this.zoom = zoom;
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    private ImageProxy frame() {
        float part = 1 - 0.75f * zoom;
        int w = (int) (source.getWidth() * part) & ~1;
        int h = (int) (source.getHeight() * part) & ~1;
        int[] argb = new int[w * h];
        source.getPixels(argb, 0, w, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        // BT.601 limited range, as camera sensors deliver it.
        byte[] y = new byte[w * h], u = new byte[w * h / 4], v = new byte[w * h / 4];
        for (int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                int p = argb[r * w + c], R = (p >> 16) & 0xff, G = (p >> 8) & 0xff, B = p & 0xff;
                y[r * w + c] = (byte) Math.round(16 + 0.257 * R + 0.504 * G + 0.098 * B);
                if (r % 2 == 0 && c % 2 == 0) {
                    int i = (r / 2) * (w / 2) + c / 2;
                    u[i] = (byte) Math.round(128 - 0.148 * R - 0.291 * G + 0.439 * B);
                    v[i] = (byte) Math.round(128 + 0.439 * R - 0.368 * G - 0.071 * B);
                }
            }
        }
        return new Frame(w, h, new Plane[]{new Plane(y, w), new Plane(u, w / 2), new Plane(v, w / 2)});
    }

    private static class Plane implements ImageProxy.PlaneProxy {
        private final ByteBuffer buffer;
        private final int rowStride;

        Plane(byte[] data, int rowStride) {
            this.buffer = ByteBuffer.wrap(data);
            this.rowStride = rowStride;
        }

        public int getRowStride() { return rowStride; }

        public int getPixelStride() { return 1; }

        public ByteBuffer getBuffer() { return buffer; }
    }

    private static class Frame implements ImageProxy {
        private final int width, height;
        private final Plane[] planes;
        private Rect cropRect;

        Frame(int width, int height, Plane[] planes) {
            this.width = width;
            this.height = height;
            this.planes = planes;
            this.cropRect = new Rect(0, 0, width, height);
        }

        /**
         * close does nothing, and the next frame arrives FRAME_MS later whether or not the
         * analyzer closed this one, unlike CameraX analysis, which holds back further frames until
         * the current one is closed.
         */
        public void close() { }

        public Rect getCropRect() { return cropRect; }

        public void setCropRect(Rect rect) { cropRect = rect; }

        public int getFormat() { return ImageFormat.YUV_420_888; }

        public int getHeight() { return height; }

        public int getWidth() { return width; }

        public ImageProxy.PlaneProxy[] getPlanes() { return planes; }

        /**
         * Gives null, unlike a CameraX ImageProxy, which carries an ImageInfo with the frame's
         * timestamp and rotation degrees.
         */
        public ImageInfo getImageInfo() { return null; }

        public Image getImage() { return null; }
    }
}
