/*
 * Holds the views of one bank card row: owner name, icon, card name, card number and opening bank
 * labels, bound from the row view in the constructor.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

/**
 * 我的银行卡适配器ViewHolder类
 */

public class MyBankCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_my_bank_card_ownername)
    public TextView ownerNameText;

    @BindView(R.id.iamge_my_bank_card_icon)
    public ImageView iconImage;

    @BindView(R.id.text_my_bank_card_name)
    public TextView cardNameText;

    @BindView(R.id.text_my_bank_card_no)
    public TextView cardNoText;

    @BindView(R.id.text_my_bank_card_open_bank)
    public TextView openBankText;

    /**
     * The base class stores itemView, then ButterKnife.bind assigns all five fields from that
     * view.
     */
    public MyBankCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
