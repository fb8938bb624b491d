/*
 * Gives an adapter direct access to a card-style grid entry: the CardView itself plus its name,
 * odds and numbers texts. All four are bound when the holder is built.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BettingGridViewViewHolder {

    @BindView(R.id.layout_betting_gridview_item)
    public CardView itemLayout;
    @BindView(R.id.text_betting_gridview_name)
    public TextView nameText;
    @BindView(R.id.text_betting_gridview_odds)
    public TextView oddsText;
    @BindView(R.id.text_betting_gridview_numbers)
    public TextView numbersText;

    public BettingGridViewViewHolder(View view) {
        // Each binding is required, so every field is non-null once this call returns.
        ButterKnife.bind(this, view);
    }
}
