/*
 * A RecyclerView row with one name text, bound right after the row view is handed to the parent
 * class.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class BettingPlayTopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_betting_playway_top_item)
    public TextView nameText;

    /**
     * The constructor is protected, so only subclasses or classes in this package can create the
     * holder.
     */
    protected BettingPlayTopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
