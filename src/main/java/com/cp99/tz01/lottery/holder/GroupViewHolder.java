/*
 * Holds six text views of an agent-manage group row, showing username, type, rebate, balance,
 * count and detail. It is a plain object filled by ButterKnife.bind from the row view.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class GroupViewHolder {

	/**
	 * All six fields are TextViews; the caller sets their text after the constructor returns.
	 */
	@BindView(R.id.text_agent_manage_parent_username)
	public TextView usernameText;

	@BindView(R.id.text_agent_manage_parent_type)
	public TextView typeText;

	@BindView(R.id.text_agent_manage_parent_rebate)
	public TextView rebateText;

	@BindView(R.id.text_agent_manage_parent_balance)
	public TextView balanceText;

	@BindView(R.id.text_agent_manage_parent_count)
	public TextView countText;

	@BindView(R.id.text_agent_manage_parent_detail)
	public TextView detailText;

	public GroupViewHolder(View view) {
		ButterKnife.bind(this, view);
	}
}
