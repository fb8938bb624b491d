/*
 * Holds the number and zodiac text views of one history entry. Both are bound in the constructor
 * from the item view.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BettingLiuheHisViewHolder {
    @BindView(R.id.text_betting_liuhe_his_item_number)
    public TextView btnText;
    @BindView(R.id.text_betting_liuhe_his_item_zodiac)
    public TextView zodiacText;

    public BettingLiuheHisViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
