/*
 * A RecyclerView row holding a title text and a NestingGridView. The parent constructor stores the
 * row view before binding fills the fields.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingGridView;

public class BettingPlay2ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_betting_play_item_name)
    public TextView nameText;
    @BindView(R.id.grid_betting_play_item)
    public NestingGridView gridItem;

    public BettingPlay2ViewHolder(View view) {
        // Java requires super(view) to come first, and RecyclerView relies on the stored itemView
        // for layout and recycling.
        super(view);
        ButterKnife.bind(this, view);
    }
}
