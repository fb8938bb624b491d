/*
 * Supplies a guide overlay piece: a wrap-content TextView in white 20sp type with an optional
 * label from a string resource and an up-arrow image above it. createView makes a new view from
 * the inflater's context each time it is called. The getters return fixed numbers that do not
 * depend on the label.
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

public class ArrowUpGuideView implements GuideComponent {

    private int text;

    public ArrowUpGuideView(int text) {
        this.text = text;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        TextView arrowView = new TextView(inflater.getContext());
        arrowView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrowView.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.white));
        // Zero or a negative id leaves the view without text, because such an id names no string
        // resource.
        if (text > 0) {
            arrowView.setText(text);
        }

        Drawable drawable = ContextCompat.getDrawable(inflater.getContext(), R.mipmap.ic_guide_arrow_up);
        if (drawable != null) {
            // setCompoundDrawables keeps the drawable's existing bounds, so they are first set to
            // its minimum size. The second argument, the top slot, puts the arrow over the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            arrowView.setCompoundDrawables(null, drawable, null, null);
        }
        return arrowView;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public int getSpacing() {
        return 32;
    }

    @Override
    public int getOffsetX() {
        return -22;
    }

    @Override
    public int getOffsetY() {
        return 5;
    }
}
