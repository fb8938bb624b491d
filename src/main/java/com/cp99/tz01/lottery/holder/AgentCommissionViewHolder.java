/*
 * Holds the type, amount and commission text views of one commission row for a RecyclerView. The
 * constructor fills them through ButterKnife.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class AgentCommissionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_commission_item_type)
    public TextView typeText;
    @BindView(R.id.text_commission_item_amount)
    public TextView amountText;
    @BindView(R.id.text_commission_item_commission)
    public TextView commissionText;

    public AgentCommissionViewHolder(View itemView) {
        super(itemView);
        // The fields are assigned here, so they can be used as soon as the constructor returns.
        ButterKnife.bind(this, itemView);
    }

}
