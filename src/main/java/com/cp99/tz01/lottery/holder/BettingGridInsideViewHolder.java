/*
 * Holds the four views of one grid cell so an adapter can set them without repeated lookups: the
 * square container, its parent layout, and the number and rate texts.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.SquareLinearLayout;

public class BettingGridInsideViewHolder {

    @BindView(R.id.layout_betting_grid_item)
    public SquareLinearLayout gridItem;
    @BindView(R.id.layout_betting_grid_parent)
    public RelativeLayout parentLayout;
    @BindView(R.id.text_betting_grid_item_number)
    public TextView numberText;
    @BindView(R.id.text_betting_grid_item_rate)
    public TextView rateText;

    public BettingGridInsideViewHolder(View view) {
        // ButterKnife.bind constructs the matching _ViewBinding, which fills every @BindView field
        // or throws if an id is missing from view. The returned Unbinder is not kept here, so the
        // fields stay set for the holder's life.
        ButterKnife.bind(this, view);
    }
}
