package com.elridor.social;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.RectF;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * Two gaps of the host's graphics (Robolectric's legacy graphics, the ones that run on Arm too), where pictures came
 * out blank: a bitmap made through a matrix (a rotated photo) kept no pixels, and an image file shown through
 * ImageDecoder (ImageView.setImageURI) was read for its size and then decoded from the spent stream.
 */
@DoNotInstrument
public class HostGraphics {
    @DoNotInstrument
    @Implements(Bitmap.class)
    public static class MatrixBitmap extends ShadowLegacyBitmap {
        @Implementation
        protected static Bitmap createBitmap(Bitmap src, int x, int y, int width, int height, Matrix m, boolean filter) {
            Bitmap made = ShadowLegacyBitmap.createBitmap(src, x, y, width, height, m, filter);
            if (m == null || m.isIdentity()) return made;
            RectF bounds = new RectF();
            m.mapRect(bounds, new RectF(0, 0, width, height));
            Matrix back = new Matrix();
            m.invert(back);
            int w = made.getWidth(), h = made.getHeight();
            int[] pixels = new int[w * h];
            float[] p = new float[2];
            for (int r = 0; r < h; r++)
                for (int c = 0; c < w; c++) {
                    p[0] = bounds.left + c + 0.5f;
                    p[1] = bounds.top + r + 0.5f;
                    back.mapPoints(p);
                    int sx = (int) Math.floor(p[0]), sy = (int) Math.floor(p[1]);
                    if (sx >= 0 && sy >= 0 && sx < width && sy < height) pixels[r * w + c] = src.getPixel(x + sx, y + sy);
                }
            Bitmap out = Bitmap.createBitmap(pixels, w, h, made.getConfig());
            out.setDensity(made.getDensity());
            return out;
        }
    }

    @DoNotInstrument
    @Implements(ImageDecoder.class)
    public static class RereadImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(InputStream is, byte[] storage, boolean preferAnimation, ImageDecoder.Source src) {
            if (is instanceof android.content.res.AssetManager.AssetInputStream) return ShadowImageDecoder.nCreate(is, storage, preferAnimation, src);
            try {
                is = new ByteArrayInputStream(is.readAllBytes());
            } catch (IOException e) {
                return null;
            }
            return ShadowImageDecoder.nCreate(is, storage, preferAnimation, src);
        }
    }
}
