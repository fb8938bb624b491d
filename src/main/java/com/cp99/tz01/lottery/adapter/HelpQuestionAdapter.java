/*
 * Lists help questions by title and reports the tapped title's position to an
 * OnScrollOffsetListener. RecyclerView callbacks forward to the public createQuestionHolder,
 * bindHolder and recycleHolder. bindHolder stores the position on the title view so the single
 * onClick can recover it.
 */
package com.cp99.tz01.lottery.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionEntity;
import com.cp99.tz01.lottery.holder.HelpQuestionViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class HelpQuestionAdapter extends BaseListAdapter<HelpQuestionEntity,HelpQuestionViewHolder> implements View.OnClickListener {

	/**
	 * While null, taps are ignored.
	 */
	private OnScrollOffsetListener clickListener;

	@Override
	public void onBindViewHolder(@NonNull HelpQuestionViewHolder holder, int position) {
		bindHolder(holder,position);
	}

	@NonNull
	@Override
	public HelpQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createQuestionHolder(parent,viewType);
	}

	@Override
	public void onViewRecycled(@NonNull HelpQuestionViewHolder holder) {
		recycleHolder(holder);
	}

	public HelpQuestionAdapter() {
		super();
		// Stable ids are the positions returned by getItemId.
		setHasStableIds(true);
	}

	public void setClickListener(OnScrollOffsetListener clickListener) {
		this.clickListener = clickListener;
	}

	@NonNull
	public HelpQuestionViewHolder createQuestionHolder(@NonNull ViewGroup parent, int viewType) {
		return new HelpQuestionViewHolder(ViewUtils.inflateView(R.layout.fragment_help_question_item,parent));
	}

	public void bindHolder(@NonNull HelpQuestionViewHolder holder, int position) {
		ViewHolderUtils.getHolderContext(holder);
		HelpQuestionEntity item = getItem(position);
		// The title view is the click target, so the position goes in its tag.
		holder.nameText.setTag(position);
		holder.nameText.setOnClickListener(this);
		holder.nameText.setText(item.getTitle());
	}

	public void recycleHolder(@NonNull HelpQuestionViewHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onClick(View v) {
		// E.g. tapping the row bound at position 4 calls onOffset(4).
		int position =  (int)v.getTag();
		if(clickListener!=null){
			clickListener.onOffset(position);
		}
	}
}
