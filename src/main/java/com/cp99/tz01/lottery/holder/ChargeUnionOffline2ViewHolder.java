/*
 * Holds the layout plus bank, payee and remittance texts of one offline charge entry in a
 * RecyclerView, using the same view ids as ChargeUnionOfflineViewHolder.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class ChargeUnionOffline2ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_charge_union_offline)
    public LinearLayout itemLayout;
    @BindView(R.id.text_charge_union_offline_bank)
    public TextView bankText;
    @BindView(R.id.text_charge_union_offline_payee)
    public TextView payeeText;
    @BindView(R.id.text_charge_union_offline_remittance)
    public TextView remittanceText;

    /**
     * Binds all four fields from the item view.
     */
    protected ChargeUnionOffline2ViewHolder(View itemView) {
        super(itemView);
        // The constructor is protected, so only code in this package or subclasses can create it;
        // ButterKnife still finds the binder by class name.
        ButterKnife.bind(this, itemView);
    }
}
