/*
 * Keeps the number and ball text views of one grid cell as a plain object. ButterKnife binds both
 * from the view passed to the constructor.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BettingDialogGridViewHolder {

    @BindView(R.id.text_dialog_betting_grid_item)
    public TextView numberText;
    @BindView(R.id.text_dialog_betting_grid_ball)
    public TextView ballText;

    public BettingDialogGridViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

}
