/*
 * Keeps the number and rate views of one betting grid cell. The number view is the project's
 * SqureTextView, not a plain TextView.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.SqureTextView;

public class BettingGridViewHolder {

    @BindView(R.id.text_betting_grid_item_number)
    public SqureTextView numberText;
    @BindView(R.id.text_betting_grid_item_rate)
    public TextView rateText;

    public BettingGridViewHolder(View view) {
        // Binding runs in the constructor, so both fields are set as soon as the holder exists.
        ButterKnife.bind(this, view);
    }
}
