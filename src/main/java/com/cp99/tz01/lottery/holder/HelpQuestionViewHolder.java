/*
 * Holds the one name text view of a help question row in a RecyclerView list, filled from the row
 * view on construction.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class HelpQuestionViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.text_help_question_item_name)
	public TextView nameText;

	/**
	 * super must run first by language rule; binding then fills nameText from the same item view.
	 */
	public HelpQuestionViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
