/*
 * Supplies a guide overlay piece: a finger image that sways sideways without end, plus fixed type,
 * spacing and offset numbers. createView builds a new ImageView and starts its animation before
 * returning it, so the motion is already running when the view is added.
 */
package com.cp99.tz01.lottery.guide;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.guide.GuideComponent;

public class FingerGuideAltView implements GuideComponent {

    @Override
    public View createView(LayoutInflater inflater) {
        ImageView fingerView = new ImageView(inflater.getContext());
        fingerView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fingerView.setImageResource(R.mipmap.ic_home_guide_finger);

        // 添加动画
        ObjectAnimator anim = ObjectAnimator.ofFloat(fingerView, "translationX", -20, 20, -20);
        // One pass shifts the view horizontally from -20 to 20 and back to -20 pixels over 1500
        // ms. Since each pass ends where it began, RESTART loops it with no visible jump.
        anim.setDuration(1500);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.RESTART);
        anim.start();

        return fingerView;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getSpacing() {
        return 32;
    }

    @Override
    public int getOffsetX() {
        return -10;
    }

    @Override
    public int getOffsetY() {
        return 5;
    }
}
