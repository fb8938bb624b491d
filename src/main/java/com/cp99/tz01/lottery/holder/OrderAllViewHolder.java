/*
 * Holds the views of one row in the all-orders list: container layout, name, period, money and
 * rule labels, and a reward image with its label. All seven are bound from the row view in the
 * constructor.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

/**
 * 所有投注记录适配器ViewHolder类
 */

public class OrderAllViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_order_item)
    public LinearLayout itemLayout;

    @BindView(R.id.text_order_item_name)
    public TextView nameText;

    @BindView(R.id.text_order_item_period)
    public TextView periodText;

    @BindView(R.id.text_order_item_money)
    public TextView moneyText;

    @BindView(R.id.text_order_item_rule)
    public TextView ruleText;

    /**
     * The reward image and the reward label below are separate fields, so each can be set on its
     * own.
     */
    @BindView(R.id.image_order_item_reward)
    public ImageView rewardImage;

    @BindView(R.id.text_order_item_reward)
    public TextView rewardText;

    /**
     * The base class stores itemView, then ButterKnife.bind fills the seven fields; the returned
     * Unbinder is not kept.
     */
    public OrderAllViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
