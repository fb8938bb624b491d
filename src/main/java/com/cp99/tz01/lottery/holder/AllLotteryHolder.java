/*
 * Holds a name text and a NestingGridView for one RecyclerView row, and ButterKnife binds both
 * when the holder is constructed.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingGridView;

public class AllLotteryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_all_lottery_item_name)
    public TextView nameText;
    @BindView(R.id.grid_all_lottery_item)
    public NestingGridView gridItem;

    public AllLotteryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
