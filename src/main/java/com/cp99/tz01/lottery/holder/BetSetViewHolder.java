/*
 * Holds the program, number-limit and money-limit text views of one setting row for a
 * RecyclerView. ButterKnife binds them on construction.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BetSetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_setting_item_program)
    public TextView programText;
    @BindView(R.id.text_setting_item_numberlimit)
    public TextView numberLimitText;
    @BindView(R.id.text_setting_item_moneylimit)
    public TextView moneyLimitText;

    public BetSetViewHolder(View itemView) {
        super(itemView);
        // All three fields are assigned here and stay set until the binding is unbound.
        ButterKnife.bind(this, itemView);
    }

}
