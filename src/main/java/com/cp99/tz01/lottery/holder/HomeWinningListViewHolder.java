/*
 * Holds the username, prize total and lottery name text views of one winning list row in a
 * RecyclerView list. All three fields are filled from the row view when the holder is built.
 */
package com.cp99.tz01.lottery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class HomeWinningListViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.text_winning_list_item_username)
	public TextView nameText;

	@BindView(R.id.text_winning_list_item_prizeTotal)
	public TextView prizeTotalText;

	@BindView(R.id.text_winning_list_item_lotteryname)
	public TextView lotteryNameText;

	/**
	 * Every field is assigned before the constructor returns, so adapter code can use them as soon
	 * as the holder exists.
	 */
	public HomeWinningListViewHolder(View itemView) {
		super(itemView);

		ButterKnife.bind(this, itemView);
	}
}
