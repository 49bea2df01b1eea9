/*
 * A Glide bitmap transformation that crops each image to a circle with
 * TransformationUtils.circleCrop. Glide compares transformations through equals, hashCode and the
 * disk cache key, and all three come only from the class name, so every instance counts as the
 * same transformation.
 */
package com.ralretec.employer.util.glide.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 裁成圆形：取中间的正方形，圆外透明
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = GlideCircleTransform.class.getName();

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Writing the class name into the key keeps circle-cropped results cached apart from other
        // versions of the same image.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // The class has no state, so any two instances are equal.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
