/*
 * Holds the row layout plus fee, time and status texts for one cash-record entry in a RecyclerView
 * list.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class CashRecordViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_cash_record_item)
    public RelativeLayout itemLayout;
    @BindView(R.id.text_cash_record_item_fee)
    public TextView feeText;
    @BindView(R.id.text_cash_record_item_time)
    public TextView timeText;
    @BindView(R.id.text_cash_record_item_status)
    public TextView statusText;

    public CashRecordViewHolder(View itemView) {
        super(itemView);
        // Fills all four fields now; a layout missing any of the four ids makes construction
        // throw.
        ButterKnife.bind(this, itemView);
    }
}
