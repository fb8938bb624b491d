/*
 * Renders betting order records in a RecyclerView: lottery name, period, stake, play rule, and
 * either the prize or a status description. Framework callbacks cast to OrderAllViewHolder and
 * delegate to createOrderAllViewHolder, bindOrderItem and recycleOrderItem. Each bound row carries
 * its position as a tag, so a click reaches the OnScrollOffsetListener with that position. A
 * single DecimalFormat built in the constructor formats both the stake and the prize.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.order.OrderEntity;
import com.cp99.tz01.lottery.holder.OrderAllViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.text.DecimalFormat;

public class OrderAllAdapter extends BaseListAdapter implements View.OnClickListener {
	/**
	 * The pattern "#########0.00" keeps at least one integer digit, exactly two decimals and no
	 * grouping. So 5 becomes "5.00", 0.5 becomes "0.50" and 1234.567 becomes "1234.57".
	 */
	private DecimalFormat moneyFormat;
	private OnScrollOffsetListener listener;

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindOrderItem((OrderAllViewHolder) holder, position);
	}
	
	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createOrderAllViewHolder(parent, viewType);
	}
	
	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		recycleOrderItem((OrderAllViewHolder) holder);
	}

	/**
	 * 构造函数，启用稳定的item ID（getItemId返回位置）
	 */
	public OrderAllAdapter() {
		// IDs are positions, so an order's ID shifts if rows are inserted or removed before it.
		setHasStableIds(true);
		moneyFormat = new DecimalFormat("#########0.00");
	}

	public void setListener(OnScrollOffsetListener listener) {
		this.listener = listener;
	}

	@NonNull
	public OrderAllViewHolder createOrderAllViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new OrderAllViewHolder(ViewUtils.inflateView(R.layout.fragment_order_all_item, parent));
	}
	
	public void bindOrderItem(@NonNull OrderAllViewHolder holder, int position) {
		Context context = ViewHolderUtils.getHolderContext(holder);
		OrderEntity entity = (OrderEntity) getItem(position);

		// The position tag is reset on each bind because recycled rows move between positions;
		// onClick reads it.
		holder.itemLayout.setTag(position);
		holder.itemLayout.setOnClickListener(this);
        holder.nameText.setText(entity.getLotteryName());

        // A non-empty period number gets the period unit appended. An empty or null one shows the
        // no-period string instead.
        if (!TextUtils.isEmpty(entity.getPeriodNo())) {
			holder.periodText.setText((entity.getPeriodNo() + context.getResources().getString(R.string.unit_period)));
		} else {
			holder.periodText.setText(context.getResources().getString(R.string.betting_no_period));
		}

		holder.moneyText.setText(moneyFormat.format(entity.getBuyMoney()) + context.getResources().getString(R.string.unit_yuan));
		holder.ruleText.setText(entity.getPlayName());
		
		// Status "02" takes the prize path. Both branches set the text color, the icon visibility
		// and the text, so a recycled row never keeps the previous order's winning style.
		if("02".equals(entity.getStatus())) {
			// 已中奖
			holder.rewardText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
			ViewUtils.setVisible(holder.rewardImage, true);
			holder.rewardText.setText(moneyFormat.format(entity.getPrize()) + context.getResources().getString(R.string.unit_yuan));
		} else {
			holder.rewardText.setTextColor(ContextCompat.getColor(context, R.color.black_333333));
			ViewUtils.setVisible(holder.rewardImage, false);
			// 其它状态显示状态描述
			holder.rewardText.setText(entity.getStatusDesc());
		}
	}
	
	public void recycleOrderItem(@NonNull OrderAllViewHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public void onClick(View view) {
		if(listener != null) {
			// The tag must be the Integer set in bindOrderItem. With no listener set, the tap is
			// ignored.
			listener.onOffset((Integer) view.getTag());
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
