/*
 * Holds the views of one lottery-hall row in a RecyclerView: a container layout, an icon, name,
 * period and date labels, and a NestingGridView. All six are resolved from the row view in the
 * constructor.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingGridView;

/**
 * 开奖大厅适配器ViewHolder类
 */

public class LotteryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_lottery_item)
    public RelativeLayout itemLayout;

    @BindView(R.id.image_lottery_item_icon)
    public ImageView iconImage;

    @BindView(R.id.text_lottery_item_name)
    public TextView nameText;

    @BindView(R.id.text_lottery_item_period)
    public TextView periodText;

    @BindView(R.id.text_lottery_item_date)
    public TextView dateText;

    /**
     * Nested grid inside the row; the row's cell contents are placed in this view rather than in
     * separate fields here.
     */
    @BindView(R.id.grid_lottery_item)
    public NestingGridView gridItem;

    /**
     * After the base class keeps itemView, ButterKnife.bind fills the six fields; the returned
     * Unbinder is discarded, so nothing shown here clears them.
     */
    public LotteryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
