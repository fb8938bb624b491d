/*
 * Lists help questions by title in a RecyclerView with alternating row colors. Framework callbacks
 * cast to QuestionMoreViewHolder and delegate to the question-specific methods. The title view
 * itself is the click target: binding tags it with the position and registers the adapter as its
 * listener. onClick then hands that position to the OnScrollOffsetListener when one is set.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionEntity;
import com.cp99.tz01.lottery.holder.QuestionMoreViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class QuestionMoreAdapter extends BaseListAdapter<HelpQuestionEntity, RecyclerView.ViewHolder> implements View.OnClickListener {
	private OnScrollOffsetListener listener;

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindQuestionMoreItem((QuestionMoreViewHolder) holder, position);
	}
	
	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createQuestionMoreViewHolder(parent, viewType);
	}
	
	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		recycleQuestionMoreItem((QuestionMoreViewHolder) holder);
	}

	/**
	 * 构造函数，启用稳定的item ID（getItemId返回位置）
	 */
	public QuestionMoreAdapter () {
		// IDs are positions, so they stay the same only while the list order does.
		setHasStableIds(true);
	}

	public void setListener(OnScrollOffsetListener listener) {
		this.listener = listener;
	}

	@NonNull
	public QuestionMoreViewHolder createQuestionMoreViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new QuestionMoreViewHolder(ViewUtils.inflateView(R.layout.activity_guide_detail_item, parent));
	}
	
	public void bindQuestionMoreItem(@NonNull QuestionMoreViewHolder holder, int position) {
		Context context = ViewHolderUtils.getHolderContext(holder);
		HelpQuestionEntity entity = (HelpQuestionEntity) getItem(position);
		// The tag and listener go on nameText, not the whole item view, so only taps on the title
		// reach onClick.
		holder.nameText.setTag(position);
		holder.nameText.setOnClickListener(this);
		holder.nameText.setText(entity.getTitle());
		// Even positions get white and odd positions light gray, so positions 0 and 2 are white
		// and 1 and 3 are eeeeee. Both branches set a color, so a recycled row takes the stripe of
		// its new position.
		if(0 == (position % 2)){
			holder.nameText.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		}else{
			holder.nameText.setBackgroundColor(ContextCompat.getColor(context, R.color.white_eeeeee));
		}
	}
	
	public void recycleQuestionMoreItem(@NonNull QuestionMoreViewHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public void onClick(View view) {
		if(listener != null) {
			// The Integer tag set in bindQuestionMoreItem becomes the offset. With no listener
			// set, nothing happens.
			listener.onOffset((Integer) view.getTag());
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
