package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads the images of HTML text with Glide. Each img tag first gets an empty drawable; once its
 * bitmap arrives the drawable is filled, scaled down to the TextView's width if wider, and the
 * text is set again so the layout makes room for it.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private Context context;
    private TextView textView;

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned at once with empty bounds, so the text first lays out with no room for the
        // image.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // Space inside the padding; 0 or less before the TextView is laid out, and then
                // the bitmap keeps its size.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Keeps the aspect ratio, e.g. 800x600 into 400 gives 400x300; multiplying
                    // first keeps the integer division close.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                urlDrawable.drawable = new BitmapDrawable(context.getResources(), resource);
                urlDrawable.drawable.setBounds(0, 0, width, height);
                // The wrapper's bounds size the layout; the inner drawable's bounds size the
                // drawing.
                urlDrawable.setBounds(0, 0, width, height);
                // Setting the same text again re-measures the image spans with the new bounds.
                textView.setText(textView.getText());
                textView.invalidate();
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the bitmap has arrived.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
