// Stand-in for the mylhyl zxing scanner library (not served by Maven Central): only the members this app calls.
package com.mylhyl.zxing.scanner.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** Encodes text as a QR code bitmap, black on white, sized 7/8 of the screen's shorter side. */
public class QREncode {
    private final String contents;
    private final int margin;
    private final int size;

    private QREncode(Builder builder) {
        this.contents = builder.contents;
        this.margin = builder.margin;
        DisplayMetrics metrics = builder.context.getResources().getDisplayMetrics();
        this.size = Math.min(metrics.widthPixels, metrics.heightPixels) * 7 / 8;
    }

    /** Returns null when the contents do not fit in a QR code. */
    public Bitmap encodeAsBitmap() {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static class Builder {
        private final Context context;
        private String contents;
        private int margin = 4;
        private ParsedResultType parsedResultType = ParsedResultType.TEXT;

        public Builder(Context context) {
            this.context = context;
        }

        /** Text and URI contents are encoded as given. */
        public Builder setParsedResultType(ParsedResultType parsedResultType) {
            this.parsedResultType = parsedResultType;
            return this;
        }

        public Builder setContents(String contents) {
            this.contents = contents;
            return this;
        }

        /** The quiet zone around the code, in modules. */
        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public QREncode build() {
            return new QREncode(this);
        }
    }
}
