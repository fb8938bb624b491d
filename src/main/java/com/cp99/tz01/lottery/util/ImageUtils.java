/*
 * Loads images with Glide into an ImageView, with an optional placeholder and either a cross-fade
 * or a circular crop, and can apply a grayscale filter to an ImageView. Each loader binds its
 * request to the given context through Glide.with.
 */
package com.cp99.tz01.lottery.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {

    public static void loadImageWithPlaceholder(ImageView imageView, String url, int placeholder, Context context) {
        Glide.with(context)
                .load(url)
                .crossFade()
                .placeholder(placeholder)
                .into(imageView);
    }


    public static void loadImage(ImageView imageView, String url, Context context) {
        Glide.with(context)
                .load(url)
                .crossFade()
                .into(imageView);
    }

    public static void loadCircleImage(final ImageView imageView, String url, int placeholder, final Context context) {
        Glide.with(context)
                .load(url).asBitmap()
                .placeholder(placeholder).centerCrop()
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        roundedBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }

    public static void toGrayscale(ImageView iv) {

        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps every pixel to its gray level; the filter changes only how the view
        // draws, not the image itself.
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        iv.setColorFilter(filter);

    }

}
