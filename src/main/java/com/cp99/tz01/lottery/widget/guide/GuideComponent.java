package com.cp99.tz01.lottery.widget.guide;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown beside the highlighted target of a guide. getType says on which side of the target
 * it sits (1 right, 2 above, 3 left, 4 below), getSpacing is its distance from the target and the
 * offsets shift it further; all three in dp.
 */
public interface GuideComponent {

    View createView(LayoutInflater inflater);

    /**
     * Any value other than 1 to 3 places the component below the target.
     */
    int getType();

    int getSpacing();

    int getOffsetX();

    int getOffsetY();
}
