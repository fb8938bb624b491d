/*
 * Holds the single text view of one guide detail row in a RecyclerView list, filled from the row
 * view by ButterKnife.bind.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class GuideDetailViewHolder extends RecyclerView.ViewHolder {

	/**
	 * The field named nameText is bound to the item content view id.
	 */
	@BindView(R.id.text_guide_detail_item_content)
	public TextView nameText;

	public GuideDetailViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
