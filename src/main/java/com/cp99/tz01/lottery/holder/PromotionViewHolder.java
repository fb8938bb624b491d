/*
 * Holds the views of one promotion entry in a RecyclerView: a CardView, an image, and time and
 * name labels, bound from the row view in the constructor.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

/**
 * 优惠活动ViewHolder
 */

public class PromotionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Same name as the inherited ViewHolder.itemView, so through a PromotionViewHolder reference
     * itemView is this bound CardView, while through a RecyclerView.ViewHolder reference it is the
     * root view given to the constructor.
     */
    @BindView(R.id.cardview_promotion_item)
    public CardView itemView;

    @BindView(R.id.image_promotion_item)
    public ImageView itemImage;

    @BindView(R.id.text_promotion_item_time)
    public TextView timeText;

    @BindView(R.id.text_promotion_item_name)
    public TextView nameText;

    public PromotionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
