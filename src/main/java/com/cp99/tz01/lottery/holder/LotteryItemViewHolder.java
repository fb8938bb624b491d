/*
 * Holds the single SqureTextView of one grid cell; as a plain class rather than a
 * RecyclerView.ViewHolder it keeps no reference to the cell's root view, only the bound child.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.SqureTextView;

/**
 * 开奖大厅单项GridView适配器ViewHolder类
 */

public class LotteryItemViewHolder{

    @BindView(R.id.text_lottery_item_child)
    public SqureTextView childText;

    public LotteryItemViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
