/*
 * RecyclerView row holder for a recharge record item, holding a layout plus content, date and
 * status texts.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class RechargeRecordViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_recharge_record_item)
    public RelativeLayout itemLayout;

    @BindView(R.id.text_recharge_record_content)
    public TextView contentText;

    @BindView(R.id.text_recharge_record_date)
    public TextView dateText;

    @BindView(R.id.text_recharge_record_status)
    public TextView statusText;




    public RechargeRecordViewHolder(View view) {
        super(view);
        // Fills the four annotated fields by looking up their ids under view. Until this call
        // returns, the fields are null.
        ButterKnife.bind(this, view);
    }
}
