/*
 * Turns a Uri into a file path. File and schemeless URIs give their own path. Content URIs first
 * try the media store DATA column; if that yields nothing, the content is copied into the app's
 * external files and the copy's path is returned. Any other scheme gives "". TAG only labels the
 * log lines.
 */
package com.elridor.social.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class UriToPathConverter {

    private static final String TAG = "GPUImage";

    public static String getRealPathFromUri(Context context, Uri uri) {
        String path = "";
        String scheme = uri.getScheme();
        // With no scheme, the Uri's path is taken as a plain file path.
        if (scheme == null) {
            path = uri.getPath();
        } else if ("file".equals(scheme)) {
            path = uri.getPath();
        } else if ("content".equals(scheme)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // When the first row has no DATA value, path stays empty and the copy fallback
                    // below is used.
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = cursor.getString(columnIndex);
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
            if (TextUtils.isEmpty(path)) {
                path = getFilePathForNonMediaUri(context, uri);
            }
        }
        return path;
    }

    // 辅助方法来处理非媒体库URI
    public static String getFilePathForNonMediaUri(Context context, Uri uri) {
        // Copies the content into the app's external "elridor" directory under its display name
        // and returns that path; a second file with the same name overwrites the first.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        // The display name and size are read from the provider's first row; the name becomes the
        // copy's file name.
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
        cursor.moveToFirst();
        String name = cursor.getString(nameIndex);
        String size = Long.toString(cursor.getLong(sizeIndex));
        cursor.close();

        // 只取文件名部分，防止写到目标目录之外
        File file = new File(context.getExternalFilesDir("elridor"), new File(name).getName());

        // Both streams are closed on every path.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(file)) {
            int read;
            // The buffer is sized from available() with a 1 MiB cap, so 300000 available bytes
            // give a 300000-byte buffer and 5000000 give 1048576.
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            // available()可能返回0，空缓冲区会导致死循环
            if (bufferSize <= 0) {
                bufferSize = 1024;
            }

            final byte[] buffers = new byte[bufferSize];
            // Reads until end of stream, and each write copies only the bytes just read, so a
            // short last chunk adds no stale data.
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            Log.e(TAG, "Size " + file.length());

            Log.e(TAG, "Path " + file.getPath());
            Log.e(TAG, "Size " + file.length());
        } catch (Exception e) {
            Log.e(TAG, "文件复制错误", e);
            // A failed copy gives no path, as an unknown scheme does.
            return "";
        }

        // The path of the copied file, which stays on disk after this returns.
        return file.getPath();
    }
}
