/*
 * Keeps the check box and name text of one grid cell as a plain object. ButterKnife sets both
 * fields from the view given to the constructor.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BetPosBarGridViewHolder {

    @BindView(R.id.check_bet_pos_bar_grid_item)
    public CheckBox checkBox;
    @BindView(R.id.text_bet_pos_bar_grid_item)
    public TextView nameText;

    public BetPosBarGridViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

}
