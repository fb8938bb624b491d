/*
 * A RecyclerView row with a title text and a NestingGridView. It uses the same two view ids as
 * BettingPlay2ViewHolder, but its constructor is protected.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingGridView;

public class BettingPlayViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_betting_play_item_name)
    public TextView nameText;
    @BindView(R.id.grid_betting_play_item)
    public NestingGridView gridItem;

    /**
     * Being protected, the constructor can be called only from subclasses or classes in this
     * package.
     */
    protected BettingPlayViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
