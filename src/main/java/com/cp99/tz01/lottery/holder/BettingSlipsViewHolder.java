/*
 * Holds the type text, number text and close layout of one betting-slip row in a RecyclerView.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BettingSlipsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_betting_slips_item_type)
    public TextView typeText;
    @BindView(R.id.text_betting_slips_item_number)
    public TextView numberText;
    @BindView(R.id.layout_betting_slips_item_close)
    public RelativeLayout closeLayout;

    public BettingSlipsViewHolder(View itemView) {
        super(itemView);
        // ButterKnife finds BettingSlipsViewHolder_ViewBinding and fills the three annotated
        // fields; the layout must contain all three ids or binding throws.
        ButterKnife.bind(this, itemView);
    }
}
