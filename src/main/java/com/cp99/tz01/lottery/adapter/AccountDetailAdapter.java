/*
 * Shows account transaction rows in a RecyclerView: each bound row takes its type description,
 * trade time and amount from the list entity at that position, and a long press on the row reports
 * the row's current adapter position to an optional scroll-offset listener set through
 * setListener.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.homepage.AccountDetailEntity;
import com.cp99.tz01.lottery.holder.AccountDetailViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.text.DecimalFormat;

/**
 * description: 账户明细Adapter
 */

public class AccountDetailAdapter extends BaseListAdapter<AccountDetailEntity, AccountDetailViewHolder> {

    private DecimalFormat amountFormat;
    private OnScrollOffsetListener listener;

    public AccountDetailAdapter() {
        super();
        // Stable ids come from getItemId, which returns the position itself, so an id follows the
        // slot rather than the entity.
        setHasStableIds(true);
        amountFormat = new DecimalFormat("#############0.00");
    }

    public void setListener(OnScrollOffsetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AccountDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        View itemView = ViewUtils.inflateView(R.layout.activity_account_detail_item, parentView);
        return new AccountDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final AccountDetailViewHolder holder, int pos) {
        final Context context = ViewHolderUtils.getHolderContext(holder);
        // 获取数据
        AccountDetailEntity item = getItem(pos);
        // 标题（类型）
        holder.typeText.setText(item.getTradeTypeDesc());
        // 时间
        holder.datetimeText.setText(item.getTradeTime());
        // 金额
        holder.moneyText.setText(item.getAmount() + context.getResources().getString(R.string.unit_yuan));
        // 长按
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    // getAdapterPosition is read when the press happens, not the pos from binding,
                    // so the index stays right after inserts or removals; it is
                    // RecyclerView.NO_POSITION if the row is no longer in the adapter.
                    listener.onOffset(holder.getAdapterPosition());
                }
                // Returning false leaves the long press unconsumed, so the view still treats the
                // event as not handled.
                return false;
            }
        });
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public void onViewRecycled(@NonNull AccountDetailViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
