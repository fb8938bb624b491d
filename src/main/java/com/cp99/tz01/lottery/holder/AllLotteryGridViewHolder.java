/*
 * Keeps the avatar image and name text of one lottery grid cell. It is a plain object that binds
 * its two fields from the view it is given.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class AllLotteryGridViewHolder {

    @BindView(R.id.image_all_lottery_grid_item_avatar)
    public ImageView avatarImage;
    @BindView(R.id.image_all_lottery_grid_item_name)
    public TextView nameText;

    public AllLotteryGridViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

}
