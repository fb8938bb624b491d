/*
 * A RecyclerView row for one entry of a slip list, holding number, odds, type, unit and amount
 * texts plus a close area. All six views are bound in the constructor after the parent stores the
 * row view.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BettingSlipsLiuheViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_betting_slips_liuhe_item_number)
    public TextView numberText;
    @BindView(R.id.text_betting_slips_liuhe_item_odds)
    public TextView oddsText;
    @BindView(R.id.text_betting_slips_liuhe_item_type)
    public TextView typeText;
    @BindView(R.id.text_betting_slips_liuhe_item_unit)
    public TextView unitText;
    @BindView(R.id.text_betting_slips_liuhe_item_amount)
    public TextView amountText;
    /**
     * The close area is a RelativeLayout, not a button, so a click listener would be set on the
     * layout itself.
     */
    @BindView(R.id.layout_betting_slips_liuhe_item_close)
    public RelativeLayout closeLayout;

    public BettingSlipsLiuheViewHolder(View view) {
        super(view);
        // Binding must follow super(view); if any of the six ids is missing, construction throws.
        ButterKnife.bind(this, view);
    }
}
