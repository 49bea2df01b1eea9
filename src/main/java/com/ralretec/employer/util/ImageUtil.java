/*
 * Shows, downloads and converts Android images. A Glide helper loads a URL into an ImageView, and
 * a static method downloads a Bitmap over HTTP. The other methods turn a Bitmap into an 80-pixel
 * JPEG thumbnail or Base64 text, and back. The methods share no state beyond the lazily made
 * single instance, and each can be called alone.
 */
package com.ralretec.employer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtil {
    static ImageUtil imageUtil;

    /**
     * Lazily creates the one shared instance; synchronized so two threads calling it first cannot
     * each make their own.
     */
    public static synchronized ImageUtil getInstance() {
        if (imageUtil == null) {
            imageUtil = new ImageUtil();
        }

        return imageUtil;
    }

    public void setImage(Context context, ImageView imageview, String url, int palcehole_id) {
        // 缓存图片方法
        RequestOptions requestOptions = new RequestOptions()
                .error(palcehole_id)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The error drawable appears only if loading fails, not while it loads; RESOURCE disk
        // caching stores the decoded result rather than the raw download.
        Glide.with(context).load(url).apply(requestOptions).into(imageview);
    }



    /**
     * Blocking HTTP download decoded straight from the stream. A null or empty URL gives null, and
     * so does any failure, which is caught and printed, so call it off the UI thread.
     */
    public static Bitmap returnBitMap(String url) {
        URL imageUrl = null;
        Bitmap bitmap = null;
        try {
            if (url != null && (!"".equals(url))) {
                imageUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) imageUrl
                        .openConnection();
                InputStream is = null;
                try {
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    conn.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    // 这里具体的缩放比例可以先把byte[]转成Bitmap，然后getByteCount()方法算下它的大小，再设定宽高。
    public byte[] getBitmapBytes(Bitmap bitmap, boolean needRecycle) {
        // Crops the top-left square whose side is the shorter edge and scales it to 80x80 RGB_565,
        // so a 200x300 source maps its 0..200 square onto the whole thumbnail; with needRecycle
        // set the source is recycled and must not be used afterward.
        int size = 80;
        Bitmap os = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(os);
        int startX;
        int startY;
        if (bitmap.getHeight() > bitmap.getWidth()) {
            startX = bitmap.getWidth();
            startY = bitmap.getWidth();
        } else {
            startX = bitmap.getHeight();
            startY = bitmap.getHeight();
        }
        canvas.drawBitmap(bitmap, new Rect(0, 0,
                startX, startY), new Rect(0, 0, size,
                size), null);
        if (needRecycle) {
            bitmap.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        os.compress(Bitmap.CompressFormat.JPEG, 100, output);
        os.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 将 base64字符转为 bitmp
     */
    public Bitmap stringToBitmap(String path) {
        Bitmap bitmap = null;
        try {
            // Expects a prefix and a comma before the Base64 payload and decodes only the piece
            // after the first comma; input with no comma, or null, is caught and returns null.
            String[] split = path.split(",");
            byte[] bitmapArray;
            // Base64.DEFAULT 与编码时的方式对应
            bitmapArray = Base64.decode(split[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;

    }


    /**
     * 将Bitmap(转为base64编码字符串)
     */
    public  String bitmaptoString(Bitmap bitmap) {
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG ignores the quality value; Base64.DEFAULT inserts line breaks, matching the flag the
        // decoder uses.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        // Base64.DEFAULT 与解码时的方式对应
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

}
