/*
 * Holds the views of one lottery history row: date, period and opening labels plus a
 * NestingGridView. They are bound from the row view when the holder is built.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingGridView;

/**
 * 开奖记录适配器ViewHolder类
 */

public class LotteryHistoryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_lottery_history_time)
    public TextView dateText;

    @BindView(R.id.text_lottery_history_period)
    public TextView periodText;

    @BindView(R.id.text_lottery_history_opening)
    public TextView openLotteryText;

    @BindView(R.id.grid_lottery_history)
    public NestingGridView gridItem;

    /**
     * The base class stores itemView first, then ButterKnife.bind assigns the four annotated
     * fields from it.
     */
    public LotteryHistoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
