/*
 * Wraps Glide image loading for ImageViews in static helpers that differ only in source (URL
 * string or File), placeholder and error drawables, priority and shape transform. Each helper
 * builds or receives a RequestOptions, applies it to a load started with Glide.with(context) and
 * hands the result to into(imageView); the class holds no fields, so nothing carries over between
 * calls. getCircleOption and getSquareRoundOption build the options for the circle and
 * square-round overloads, while the overloads taking RequestOptions apply the caller's options
 * unchanged.
 */
package com.ralretec.employer.util.glide;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralretec.employer.R;
import com.ralretec.employer.util.glide.transform.GlideCircleTransform;
import com.ralretec.employer.util.glide.transform.GlideRoundTransform;

import java.io.File;

public class GlideManager {

    /**
     * Uses the same drawable for loading and failure, at high priority, with no size or shape
     * change.
     */
    public static void showImage(Context context, String imageUrl, int placeholderIconId, ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions().placeholder(placeholderIconId).error(placeholderIconId).priority(Priority.HIGH))
                .into(imageView);
    }

    /**
     * roundPixel goes straight into RoundedCorners as a pixel radius, so 10 gives 10 px on any
     * screen, unlike getSquareRoundOption whose radius is in dp.
     */
    public static void showRoundImage(Context context, String imageUrl, int placeholderIconId, int roundPixel, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(roundPixel))
                .placeholder(placeholderIconId)
                .error(placeholderIconId)
                .priority(Priority.HIGH);

        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * Falls back to R.mipmap.img_user and adds thumbnail(0.1f), which also requests a copy at one
     * tenth of the target size to show while the full image loads.
     */
    public static void showImage(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.img_user).error(R.mipmap.img_user).priority(Priority.HIGH))
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * Despite the name, no corner transform is applied: the image is center-cropped to fill the
     * view at low priority, with R.mipmap.jmui_picture_not_found for both placeholder and error.
     */
    public static void showRoundImage(Context context, String imageUrl, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.jmui_picture_not_found)
                .error(R.mipmap.jmui_picture_not_found)
                .centerCrop().priority(Priority.LOW);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * 加载本地预览的图片
     */
    public static void showLocalImage(Context context, String url, ImageView imageView) {
        // No options are applied, so Glide's defaults decide placeholder, error handling and
        // scaling.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    public static void showCircleImage(Context context, String imageUrl, ImageView imageView,
                                       int placeholderIconId, int errorIconId) {
        Glide.with(context)
                .load(imageUrl)
                .apply(getCircleOption(placeholderIconId, errorIconId))
                .into(imageView);
    }

    /**
     * The given options are applied as they are, so the result is circular only if the caller
     * built them that way, for example with getCircleOption.
     */
    public static void showCircleImage(Context context, String imageUrl, ImageView imageView,RequestOptions options) {
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    public static void showCircleImage(Context context, File file, ImageView imageView,
                                       int placeholderIconId, int errorIconId) {
        Glide.with(context)
                .load(file)
                .apply(getCircleOption(placeholderIconId, errorIconId))
                .into(imageView);
    }

    public static void showCircleImage(Context context, File file, ImageView imageView,RequestOptions options) {
        Glide.with(context)
                .load(file)
                .apply(options)
                .into(imageView);
    }

    public static void showSquareRoundImage(Context context, String imageUrl, ImageView imageView,
                                            int defaultIconId, int err, int size, int radius) {
        Glide.with(context)
                .load(imageUrl)
                .apply(getSquareRoundOption(defaultIconId, err, size, radius))
                .into(imageView);
    }

    public static void showSquareRoundImage(Context context, String imageUrl, ImageView imageView,RequestOptions options) {
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    public static void showSquareRoundImage(Context context, File file, ImageView imageView,
                                            int defaultIconId, int err, int size, int radius) {
        Glide.with(context)
                .load(file)
                .apply(getSquareRoundOption(defaultIconId, err, size, radius))
                .into(imageView);
    }

    public static void showSquareRoundImage(Context context, File file, ImageView imageView,RequestOptions options) {
        Glide.with(context)
                .load(file)
                .apply(options)
                .into(imageView);
    }

    /**
     * Placeholder and error drawables are set separately here, unlike showImage; the shape comes
     * from GlideCircleTransform.
     */
    public static RequestOptions getCircleOption(@DrawableRes int placeholderIconId, @DrawableRes int errorIconId)  {
        return new RequestOptions()
                .placeholder(placeholderIconId)
                .error(errorIconId)
                .priority(Priority.HIGH)
                .transform(new GlideCircleTransform());
    }

    /**
     * override with one value sets width and height alike, so size 40 on a density-2 screen
     * requests an 80 x 80 px image; the radius is scaled by density inside GlideRoundTransform, so
     * radius 4 gives 8 px there.
     */
    public static RequestOptions getSquareRoundOption(@DrawableRes int placeholderIconId, @DrawableRes int errorIconId, int size, int radius) {
        return new RequestOptions()
                .placeholder(placeholderIconId)
                .error(errorIconId)
                .priority(Priority.HIGH)
                .override(ConvertUtils.dp2px(size))
                .transform(new GlideRoundTransform(radius));
    }

}
