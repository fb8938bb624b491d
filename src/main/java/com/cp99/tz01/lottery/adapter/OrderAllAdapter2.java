/*
 * Lists orders, each showing a user code, the amount bought with a yuan unit and the play name. A
 * fourth line shows the prize in the primary colour with an image when the status is "02". Any
 * other status shows its description in dark grey with no image. A tap on the whole row sends its
 * bind-time position through OnScrollOffsetListener.onOffset, which here acts as the item click
 * callback.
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
import com.cp99.tz01.lottery.entity.order.OrderEntity;
import com.cp99.tz01.lottery.holder.OrderAllViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

/**
 * 全部订单列表
 */
public class OrderAllAdapter2 extends BaseListAdapter implements
        View.OnClickListener {
    private OnScrollOffsetListener listener;

    public OrderAllAdapter2() {
        setHasStableIds(true);
    }

    public void setListener(OnScrollOffsetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((OrderAllViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((OrderAllViewHolder) holder);
    }

    @NonNull
    public OrderAllViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(R.layout.fragment_order_all_item, parent);
        return new OrderAllViewHolder(view);
    }

    public void bindHolder(@NonNull OrderAllViewHolder holder, int position) {
        final Context context = ViewHolderUtils.getHolderContext(holder);
        // The cast assumes every list item is an OrderEntity.
        OrderEntity entity = (OrderEntity) getItem(position);
        // The tag holds the bind-time position, and onClick hands it to the listener.
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(this);
        holder.nameText.setText(entity.getUserCode());
        // LotteryHelper.formatOddsNoGrouping formats the amount, and the yuan unit is appended
        // after it.
        holder.moneyText.setText(LotteryHelper.formatOddsNoGrouping(entity.getBuyMoney()) + context.getResources().getString(R.string.unit_yuan));
        holder.ruleText.setText(entity.getPlayName());
        // The constant comes first, so a null status takes the else branch instead of throwing.
        if ("02".equals(entity.getStatus())) {
            // 已中奖
            holder.rewardText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            ViewUtils.setVisible(holder.rewardImage, true);
            holder.rewardText.setText(LotteryHelper.formatOddsNoGrouping(entity.getPrize()) + context.getResources().getString(R.string.unit_yuan));
        } else {
            // Both branches set colour, image visibility and text, so a recycled holder never
            // keeps the last row's prize styling.
            holder.rewardText.setTextColor(ContextCompat.getColor(context, R.color.black_333333));
            ViewUtils.setVisible(holder.rewardImage, false);
            holder.rewardText.setText(entity.getStatusDesc());
        }

    }

    public void recycleHolder(@NonNull OrderAllViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onClick(View view) {
        if (null != listener) {
            // The tag is the Integer position set in bindHolder.
            listener.onOffset((Integer) view.getTag());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
