/*
 * Plain holder for a grid cell with a layout and a name text. The constructor has ButterKnife fill
 * both fields by id from v.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class TrendGridViewHolder {

    @BindView(R.id.layout_betting_pcdd_grid_item)
    public LinearLayout itemLayout;

    @BindView(R.id.text_betting_pcdd_grid_item_name)
    public TextView nameText;


    public TrendGridViewHolder(View v) {
        ButterKnife.bind(this, v);
    }
}
