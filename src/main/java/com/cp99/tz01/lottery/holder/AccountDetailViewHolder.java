/*
 * Holds the four views of one account-detail row for a RecyclerView, and ButterKnife fills them in
 * when the holder is constructed.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class AccountDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_account_detail_item)
    public RelativeLayout itemLayout;
    @BindView(R.id.text_account_detail_type)
    public TextView typeText;
    @BindView(R.id.text_account_detail_datetime)
    public TextView datetimeText;
    @BindView(R.id.text_account_detail_money)
    public TextView moneyText;

    public AccountDetailViewHolder(View itemView) {
        super(itemView);
        // super must run first so that itemView is stored. Binding then sets the four public
        // fields from that view.
        ButterKnife.bind(this, itemView);
    }

}
