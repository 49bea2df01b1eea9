/*
 * Turns a Bitmap into Base64 JPEG text, and shrinks a bitmap by encoding it again as JPEG at lower
 * quality until it fits a size limit in KB.
 */
package com.ralretec.employer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转 Base64 上传，以及按大小压缩
 */
public final class BitmapABase64 {

    private BitmapABase64() {
    }

    /**
     * JPEG 编码后的 Base64，不换行
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail, and the image dimensions are not changed.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 逐步降低 JPEG 质量，直到不超过 maxSize KB（质量最低到 10）
     */
    public static Bitmap compressBitmap(Bitmap bitmap, long maxSize) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Integer division floors the size, so 2047 bytes counts as 1 KB. Quality steps 100, 90,
        // …, 10, which is at most ten encodings, and the last result is returned even if it is
        // still over the limit.
        while (out.size() / 1024 > maxSize && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        // Decoding the compressed bytes gives a new bitmap of the same pixel size that carries the
        // JPEG loss.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
