/*
 * Holds the layout, icon image and selection image of one bank item row in a RecyclerView. They
 * are bound through ButterKnife in the constructor.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BankInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_dialog_bank_item)
    public RelativeLayout itemLayout;
    @BindView(R.id.image_dialog_bank_item_icon)
    public ImageView iconImage;
    @BindView(R.id.image_dialog_bank_item_sel)
    public ImageView selImage;

    public BankInfoViewHolder(View itemView) {
        super(itemView);
        // This runs after super so that itemView is in place, and the three fields are assigned
        // here.
        ButterKnife.bind(this, itemView);
    }

}
