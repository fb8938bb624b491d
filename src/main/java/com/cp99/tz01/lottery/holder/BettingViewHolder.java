/*
 * Holds the views of one betting row in a RecyclerView: a left layout with name and odds texts,
 * and two NestingGridView children bound from separate ids.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingGridView;

public class BettingViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_betting_item_left)
    public LinearLayout leftLayout;
    @BindView(R.id.text_betting_item_name)
    public TextView nameText;
    @BindView(R.id.text_betting_item_odds)
    public TextView oddsText;
    @BindView(R.id.grid_betting_btn)
    public NestingGridView btnGridView;
    @BindView(R.id.grid_betting_item)
    public NestingGridView gridItem;

    public BettingViewHolder(View itemView) {
        super(itemView);
        // Binding happens at construction, so every field is non-null once the constructor
        // returns, until the matching unbinder clears them.
        ButterKnife.bind(this, itemView);
    }
}
