/*
 * Holds the container and name text of one home trend grid cell, filled by ButterKnife.bind from
 * the cell view.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class HomeTrendGridViewHolder {

	/**
	 * Bound by the ids of the layout_betting_pcdd_grid_item row, so a cell view must come from a
	 * layout that has those ids.
	 */
	@BindView(R.id.layout_betting_pcdd_grid_item)
	public LinearLayout itemLayout;

	@BindView(R.id.text_betting_pcdd_grid_item_name)
	public TextView nameText;

	public HomeTrendGridViewHolder(View view) {
		ButterKnife.bind(this, view);
	}
}
