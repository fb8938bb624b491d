/*
 * RecyclerView row holder for a transaction detail entry, exposing user code, amount, time and
 * description texts.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class TransactionDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_transaction_detail_item_userCode)
    public TextView userCodeText;

    @BindView(R.id.text_transaction_detail_item_amount)
    public TextView amountText;

    @BindView(R.id.text_transaction_detail_item_time)
    public TextView timeText;

    @BindView(R.id.text_transaction_detail_item_desc)
    public TextView descText;




    public TransactionDetailViewHolder(View itemView) {
        super(itemView);
        // Assigns all four annotated fields by looking up their ids under itemView, so each id
        // must exist in the row layout.
        ButterKnife.bind(this, itemView);
    }
}
