/*
 * Supplies a guide overlay piece: an image from the finger_right resource that keeps swaying
 * sideways, with constant type, spacing and offset values. Every createView call creates a new
 * ImageView and starts its animator before returning it.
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

public class RightFingerGuideView implements GuideComponent {

    @Override
    public View createView(LayoutInflater inflater) {
        ImageView fingerView = new ImageView(inflater.getContext());
        fingerView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fingerView.setImageResource(R.mipmap.ic_home_guide_finger_right);

        // 添加动画
        ObjectAnimator anim = ObjectAnimator.ofFloat(fingerView, "translationX", -20, 20, -20);
        // A 1500 ms pass takes translationX from -20 to 20 and back to -20 pixels. The matching
        // end and start values let RESTART loop it forever without a jump.
        anim.setDuration(1500);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.RESTART);
        anim.start();

        return fingerView;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int getSpacing() {
        return 48;
    }

    @Override
    public int getOffsetX() {
        return -10;
    }

    @Override
    public int getOffsetY() {
        return 12;
    }
}
