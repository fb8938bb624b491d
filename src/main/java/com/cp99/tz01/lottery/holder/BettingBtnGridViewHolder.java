/*
 * Keeps the single button text view of one grid cell as a plain object, bound by ButterKnife from
 * the view passed in.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BettingBtnGridViewHolder {

    @BindView(R.id.text_betting_btngrid_item)
    public TextView btnText;

    public BettingBtnGridViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

}
