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
 * Row holder for a promotion item. Its CardView field hides the inherited itemView.
 */
public class PromotionViewHolder extends RecyclerView.ViewHolder {

    /**
     * The name shadows RecyclerView.ViewHolder.itemView. Code that sees this object as a plain
     * ViewHolder reads the base View instead.
     */
    @BindView(R.id.cardview_promotion_item)
    public CardView itemView;

    @BindView(R.id.text_promotion_item_name)
    public TextView nameText;

    @BindView(R.id.image_promotion_item)
    public ImageView itemImage;

    @BindView(R.id.text_promotion_item_time)
    public TextView timeText;

    public PromotionViewHolder(View itemView) {
        super(itemView);
        // super must run first. The binding then fills the fields below and throws if any id is
        // missing from itemView.
        ButterKnife.bind(this, itemView);
    }
}
