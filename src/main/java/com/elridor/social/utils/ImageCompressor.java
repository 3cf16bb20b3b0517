package com.elridor.social.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * JPEG bytes of a bitmap for upload: images whose longer side is over MAX_SIDE are scaled down to
 * it first, then quality is lowered until the bytes fit MAX_BYTES or MIN_QUALITY is reached.
 */
public class ImageCompressor {
    private static final int MAX_SIDE = 1920;
    private static final int MAX_BYTES = 1024 * 1024;
    private static final int MIN_QUALITY = 40;

    public static byte[] compressImage(Bitmap bitmap) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IOException("no bitmap to compress");
        }
        Bitmap source = bitmap;
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            source = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        do {
            out.reset();
            if (!source.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("JPEG compression failed");
            }
            quality -= 10;
        } while (out.size() > MAX_BYTES && quality >= MIN_QUALITY);
        if (source != bitmap) {
            source.recycle();
        }
        return out.toByteArray();
    }
}
