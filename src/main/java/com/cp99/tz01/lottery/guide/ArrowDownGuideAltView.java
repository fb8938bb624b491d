/*
 * Builds a guide overlay piece: a wrap-content TextView in white 20sp type with an optional label
 * from a string resource and a down-arrow image below it. Each createView call makes a new view
 * from the inflater's context. The getters return fixed numbers that do not depend on the label.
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

public class ArrowDownGuideAltView implements GuideComponent {

    private int text;

    public ArrowDownGuideAltView(int text) {
        this.text = text;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        TextView arrowView = new TextView(inflater.getContext());
        arrowView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrowView.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.white));
        // A zero or negative id skips setText, because such an id names no string resource.
        if (text > 0) {
            arrowView.setText(text);
        }

        Drawable drawable = ContextCompat.getDrawable(inflater.getContext(), R.mipmap.ic_guide_arrow_down);
        if (drawable != null) {
            // setCompoundDrawables draws with whatever bounds the drawable already has, so they
            // are set to its minimum size first. The last argument, the bottom slot, puts the
            // arrow under the text.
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
        return 12;
    }

    @Override
    public int getOffsetY() {
        return -5;
    }
}
