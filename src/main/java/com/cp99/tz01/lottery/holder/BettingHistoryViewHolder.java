/*
 * Holds the single text view of a betting history entry, bound from the item view in the
 * constructor.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BettingHistoryViewHolder {
    @BindView(R.id.text_betting_history_item)
    public TextView btnText;

    public BettingHistoryViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
