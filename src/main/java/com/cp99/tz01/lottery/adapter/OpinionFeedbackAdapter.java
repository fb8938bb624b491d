/*
 * Shows the user's feedback entries in a RecyclerView, each row with a title, reply status and
 * creation date. The framework callbacks cast each holder to OpinionFeedbackViewHolder and hand
 * off to the feedback-specific create, bind and recycle methods. Binding stores the row position
 * as the item layout's tag and makes the adapter its click listener. onClick then passes that
 * position to the OnScrollOffsetListener, if one has been set.
 */
package com.cp99.tz01.lottery.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.personal.OpinionFeedbackEntity;
import com.cp99.tz01.lottery.holder.OpinionFeedbackViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.Date;

public class OpinionFeedbackAdapter extends BaseListAdapter<OpinionFeedbackEntity, RecyclerView.ViewHolder> implements View.OnClickListener {
	private OnScrollOffsetListener listener;

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindOpinionFeedbackItem((OpinionFeedbackViewHolder) holder, position);
	}
	
	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createOpinionFeedbackViewHolder(parent, viewType);
	}
	
	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		recycleOpinionFeedbackItem((OpinionFeedbackViewHolder) holder);
	}

	/**
	 * 构造函数，启用稳定的item ID（getItemId返回位置）
	 */
	public OpinionFeedbackAdapter() {
		// IDs come from getItemId, which returns the position, so the same entry gets a new ID
		// when entries are inserted or removed before it.
		setHasStableIds(true);
	}

	public void setListener(OnScrollOffsetListener listener) {
		this.listener = listener;
	}

	@NonNull
	public OpinionFeedbackViewHolder createOpinionFeedbackViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new OpinionFeedbackViewHolder(ViewUtils.inflateView(R.layout.activity_opinion_feedback_item, parent));
	}
	
	public void bindOpinionFeedbackItem(@NonNull OpinionFeedbackViewHolder holder, int position) {
		ViewHolderUtils.getHolderContext(holder);
		OpinionFeedbackEntity entity = (OpinionFeedbackEntity) getItem(position);

		// The tag is refreshed on every bind because a recycled row can now stand for a different
		// position; onClick reads it back.
		holder.itemLayout.setTag(position);
		holder.itemLayout.setOnClickListener(this);
        holder.titleText.setText(entity.getTitle());

		// Status codes map to strings: "00" is not replied, "01" is replied and "02" is ignored.
		// Any other value, null included, blanks the text so a reused row does not keep an old
		// status.
		if("01".equals(entity.getStauts())){
			holder.statusText.setText(R.string.opinion_feedback_type_has_reply);
		}else if("00".equals(entity.getStauts())){
			holder.statusText.setText(R.string.opinion_feedback_type_hasnot_reply);
		}else if("02".equals(entity.getStauts())){
			holder.statusText.setText(R.string.opinion_feedback_type_ignore);
		}else{
			holder.statusText.setText("");
		}
        // createTime is read as epoch milliseconds, and only the date part is shown, in the form
        // yyyy-MM-dd.
        holder.timeText.setText(DateUtils.formatDate(new Date(entity.getCreateTime()), "yyyy-MM-dd"));
	}
	
	public void recycleOpinionFeedbackItem(@NonNull OpinionFeedbackViewHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public void onClick(View view) {
		if(listener != null) {
			listener.onOffset((Integer) view.getTag());
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
