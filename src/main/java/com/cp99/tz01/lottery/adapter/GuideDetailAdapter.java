/*
 * Lists guide entries by title in rows of alternating color and reports the tapped row's position
 * to an OnScrollOffsetListener. The title view itself is the click target and holds the position
 * in its tag. RecyclerView callbacks forward to createDetailHolder, bindHolder and recycleHolder.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.helpCenter.GuideDetailEntity;
import com.cp99.tz01.lottery.holder.GuideDetailViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class GuideDetailAdapter extends BaseListAdapter<GuideDetailEntity,GuideDetailViewHolder> implements View.OnClickListener {

	private OnScrollOffsetListener clickListener;

	@Override
	public void onBindViewHolder(@NonNull GuideDetailViewHolder holder, int position) {
		bindHolder(holder,position);
	}

	@NonNull
	@Override
	public GuideDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createDetailHolder(parent,viewType);
	}

	@Override
	public void onViewRecycled(@NonNull GuideDetailViewHolder holder) {
		recycleHolder(holder);
	}

	public GuideDetailAdapter() {
		super();
		// Ids equal positions through getItemId.
		setHasStableIds(true);
	}

	public void setClickListener(OnScrollOffsetListener clickListener) {
		this.clickListener = clickListener;
	}

	@NonNull
	public GuideDetailViewHolder createDetailHolder(@NonNull ViewGroup parent, int viewType) {
		return new GuideDetailViewHolder(ViewUtils.inflateView(R.layout.activity_guide_detail_item,parent));
	}

	public void bindHolder(@NonNull GuideDetailViewHolder holder, int position) {
		Context context = ViewHolderUtils.getHolderContext(holder);
		GuideDetailEntity item = getItem(position);
		// The tag and listener sit on nameText rather than a surrounding layout, so only taps on
		// the title are reported.
		holder.nameText.setTag(position);
		holder.nameText.setOnClickListener(this);
		holder.nameText.setText(item.getTitle());
		// Even positions are white and odd ones white_eeeeee, e.g. rows 0 and 2 white, row 1 grey;
		// both branches set a color, so a reused holder follows its new position.
		if(position%2==0){
			holder.nameText.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
		}else{
			holder.nameText.setBackgroundColor(ContextCompat.getColor(context,R.color.white_eeeeee));
		}
	}

	public void recycleHolder(@NonNull GuideDetailViewHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onClick(View v) {
		// The Integer from bindHolder; with no listener set, a tap does nothing.
		int position =  (int)v.getTag();
		if(clickListener!=null){
			clickListener.onOffset(position);
		}
	}
}
