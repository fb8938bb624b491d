/*
 * Holds the layout and the bank, payee and remittance texts of one offline charge entry in a
 * RecyclerView; its fields and ids match ChargeUnionOffline2ViewHolder.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class ChargeUnionOfflineViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_charge_union_offline)
    public LinearLayout itemLayout;
    @BindView(R.id.text_charge_union_offline_bank)
    public TextView bankText;
    @BindView(R.id.text_charge_union_offline_payee)
    public TextView payeeText;
    @BindView(R.id.text_charge_union_offline_remittance)
    public TextView remittanceText;

    public ChargeUnionOfflineViewHolder(View itemView) {
        super(itemView);
        // Unlike that class, this constructor is public, so adapters outside the package can
        // create the holder directly.
        ButterKnife.bind(this, itemView);
    }
}
