/*
 * Binds cash records into rows that show a fee, a time and a colored status text, and reports a
 * row tap to an OnScrollOffsetListener as that row's position. RecyclerView's onCreateViewHolder,
 * onBindViewHolder and onViewRecycled forward to the public createCashRecordViewHolder, bindHolder
 * and recycleHolder. bindHolder stores each row's position in its tag so that the one shared
 * onClick can read it back.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.homepage.CashRecordEntity;
import com.cp99.tz01.lottery.holder.CashRecordViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class CashRecordAdapter extends BaseListAdapter<CashRecordEntity,CashRecordViewHolder> implements View.OnClickListener{
	/**
	 * Receives the tapped position; while it is null, taps are ignored.
	 */
	private OnScrollOffsetListener clickListener;

	@Override
	public void onBindViewHolder(@NonNull CashRecordViewHolder holder, int position) {
		bindHolder(holder,position);
	}

	@NonNull
	@Override
	public CashRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createCashRecordViewHolder(parent,viewType);
	}

	@Override
	public void onViewRecycled(@NonNull CashRecordViewHolder holder) {
		recycleHolder(holder);
	}

	public CashRecordAdapter() {
		super();
		// Ids come from getItemId, which returns the position itself, so an item's id is its
		// current index.
		setHasStableIds(true);
	}

	public void setClickListener(OnScrollOffsetListener clickListener) {
		this.clickListener = clickListener;
	}

	@NonNull
	public CashRecordViewHolder createCashRecordViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new CashRecordViewHolder(ViewUtils.inflateView(R.layout.activity_cash_record_item,parent));
	}

	public void bindHolder(@NonNull CashRecordViewHolder holder, int position) {
		Context context = ViewHolderUtils.getHolderContext(holder);
		CashRecordEntity item = getItem(position);
		// The tag carries the bound position because this one adapter listens to every row;
		// rebinding a reused holder overwrites it.
		holder.itemLayout.setTag(position);
		holder.itemLayout.setOnClickListener(this);
		// The fee is the format argument of cash_item_content, so that string needs a matching
		// format specifier.
		holder.feeText.setText(String.format(context.getString(R.string.cash_item_content),item.getTakeFee()));
		holder.timeText.setText(item.getTakeFeeTime());
		// Only the exact status "0101" gets green; any other value, null included, gets
		// colorPrimary. Both branches set a color, so a reused holder never keeps the previous
		// row's color.
		if("0101".equals(item.getTakeFeeStatus())){
			holder.statusText.setTextColor(ContextCompat.getColor(context,R.color.green_09af1c));
		}else{
			holder.statusText.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
		}
		holder.statusText.setText(item.getStatusDesc());
	}

	public void recycleHolder(@NonNull CashRecordViewHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onClick(View v) {
		// Unboxes the Integer set in bindHolder; e.g. a tap on the row bound at position 3 calls
		// onOffset(3).
		int position =  (int)v.getTag();
		if(clickListener!=null){
			clickListener.onOffset(position);
		}
	}
}
