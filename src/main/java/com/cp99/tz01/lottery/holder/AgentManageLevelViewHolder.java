/*
 * Holds the single name text view of one agent level row for a RecyclerView, and ButterKnife binds
 * it when the holder is built.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class AgentManageLevelViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_agent_manage_level_item_name)
    public TextView nameText;

    public AgentManageLevelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
