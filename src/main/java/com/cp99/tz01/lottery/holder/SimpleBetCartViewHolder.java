/*
 * RecyclerView row holder for one item in a simple bet cart dialog, with number and name texts and
 * a delete image.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class SimpleBetCartViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_dialog_simple_bet_cart_item_number)
    public TextView numberText;

    @BindView(R.id.text_dialog_simple_bet_cart_item_name)
    public TextView nameText;

    @BindView(R.id.image_dialog_simple_bet_cart_item_delete)
    public ImageView deleteImage;




    public SimpleBetCartViewHolder(View itemView) {
        super(itemView);
        // ButterKnife looks up each annotated id under itemView and assigns the three fields. They
        // are null before this call.
        ButterKnife.bind(this, itemView);
    }
}
