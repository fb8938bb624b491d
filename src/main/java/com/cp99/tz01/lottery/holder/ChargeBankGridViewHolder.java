/*
 * Holds a name text and a check image for one bank-type cell; it is not a RecyclerView.ViewHolder,
 * so any view can be bound by passing it in.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class ChargeBankGridViewHolder {
    @BindView(R.id.text_charge_bank_type_name)
    public TextView nameText;
    @BindView(R.id.image_charge_bank_type_check)
    public ImageView checkBox;

    public ChargeBankGridViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
