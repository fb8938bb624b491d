/*
 * Lists recharge records in a RecyclerView, showing the amount detail, creation time and a colored
 * status. Framework callbacks cast to RechargeRecordViewHolder and call
 * createRechargeRecordViewHolder, bindRechargeRecordItem and recycleRechargeRecordItem. Rows carry
 * their position as a tag on the item layout, and clicks forward it to the OnScrollOffsetListener
 * if one is present. Item IDs equal positions.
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
import com.cp99.tz01.lottery.entity.homepage.RechargeRecordEntity;
import com.cp99.tz01.lottery.holder.RechargeRecordViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class RechargeRecordAdapter extends BaseListAdapter implements View.OnClickListener {
	private OnScrollOffsetListener listener;

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindRechargeRecordItem((RechargeRecordViewHolder) holder, position);
	}
	
	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createRechargeRecordViewHolder(parent, viewType);
	}
	
	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		recycleRechargeRecordItem((RechargeRecordViewHolder) holder);
	}

	/**
	 * 构造函数，启用稳定的item ID（getItemId返回位置）
	 */
	public RechargeRecordAdapter() {
		// Because getItemId returns the position, a record's ID moves with it when the list
		// changes.
		setHasStableIds(true);
	}

	public void setListener(OnScrollOffsetListener listener) {
		this.listener = listener;
	}

	@NonNull
	public RechargeRecordViewHolder createRechargeRecordViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new RechargeRecordViewHolder(ViewUtils.inflateView(R.layout.activity_recharge_record_item, parent));
	}
	
	public void bindRechargeRecordItem(@NonNull RechargeRecordViewHolder holder, int position) {
		Context context = ViewHolderUtils.getHolderContext(holder);
		RechargeRecordEntity entity = (RechargeRecordEntity) getItem(position);
		// The tag is rewritten on each bind so that a recycled row reports its current position
		// when clicked.
		holder.itemLayout.setTag(position);
		holder.itemLayout.setOnClickListener(this);
		// The amount detail and create time are shown as the strings the entity returns, with no
		// formatting here.
		holder.contentText.setText(entity.getTotalFeeDetail());
		holder.dateText.setText(entity.getCreateTime());
		// Only status "01" is drawn green. "00", "02" and every other value, null included, use
		// the primary color. The color is set on every bind, so a reused row never keeps the
		// previous record's green.
		if("00".equals(entity.getStatus())) {
			holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
		} else if("01".equals(entity.getStatus())) {
			holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.green_09af1c));
		} else if("02".equals(entity.getStatus())) {
			holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
		}
		else
		{
			holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
		}
		// The wording always comes from getStatusDesc, whatever the code was.
		holder.statusText.setText(entity.getStatusDesc());
	}
	
	public void recycleRechargeRecordItem(@NonNull RechargeRecordViewHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public void onClick(View view) {
		// This reads the position tag set during bind. Without a listener the click does nothing.
		if(listener != null) {
			listener.onOffset((Integer) view.getTag());
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
