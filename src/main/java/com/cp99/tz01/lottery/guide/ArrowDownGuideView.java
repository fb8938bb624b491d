/*
 * Supplies a guide overlay piece: a wrap-content TextView with white 20sp text, an optional
 * string-resource label and a down-arrow image beneath it. createView builds a fresh view from the
 * inflater's context on every call. The type, spacing and offset getters return constants that
 * ignore the stored label id.
 */
package com.cp99.tz01.lottery.guide;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.guide.GuideComponent;

public class ArrowDownGuideView implements GuideComponent {

    private int text;

    public ArrowDownGuideView(int text) {
        this.text = text;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        TextView arrowView = new TextView(inflater.getContext());
        arrowView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrowView.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.white));
        // Only a positive id is passed to setText, because zero or a negative value names no
        // string resource.
        if (text > 0) {
            arrowView.setText(text);
        }

        Drawable drawable = ContextCompat.getDrawable(inflater.getContext(), R.mipmap.ic_guide_arrow_down);
        if (drawable != null) {
            // Bounds must be set before setCompoundDrawables, which does not size the drawable
            // itself. They are taken from its minimum width and height. The fourth slot places the
            // arrow below the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            arrowView.setCompoundDrawables(null, null, null, drawable);
        }
        return arrowView;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int getSpacing() {
        return 32;
    }

    @Override
    public int getOffsetX() {
        return -12;
    }

    @Override
    public int getOffsetY() {
        return -5;
    }
}
