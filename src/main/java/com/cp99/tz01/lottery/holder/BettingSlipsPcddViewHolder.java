/*
 * A RecyclerView row for one slip entry, holding number, odds, type and amount texts and a close
 * area. It has the same shape as BettingSlipsLiuheViewHolder but without the unit text.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BettingSlipsPcddViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_betting_slips_pcdd_item_number)
    public TextView numberText;
    @BindView(R.id.text_betting_slips_pcdd_item_odds)
    public TextView oddsText;
    @BindView(R.id.text_betting_slips_pcdd_item_type)
    public TextView typeText;
    @BindView(R.id.text_betting_slips_pcdd_item_amount)
    public TextView amountText;
    /**
     * The close area is a RelativeLayout, so any click handling is attached to the layout itself.
     */
    @BindView(R.id.layout_betting_slips_pcdd_item_close)
    public RelativeLayout closeLayout;

    public BettingSlipsPcddViewHolder(View view) {
        super(view);
        // Runs after super(view) stores the row. Each of the five ids must be present under view,
        // or construction throws.
        ButterKnife.bind(this, view);
    }
}
