/*
 * Keeps a grid item's LinearLayout and its name text together, so an adapter can reach both the
 * container and its label.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BettingPcddGridViewHolder {

    @BindView(R.id.layout_betting_pcdd_grid_item)
    public LinearLayout itemLayout;

    @BindView(R.id.text_betting_pcdd_grid_item_name)
    public TextView nameText;


    public BettingPcddGridViewHolder(View view) {
        // Both fields are filled here, or construction fails if either id is absent from view.
        ButterKnife.bind(this, view);
    }
}
