/*
 * Lists transactions as rows of user code, signed amount, trade time and description, one per
 * TransactionDetailEntity in BaseListAdapter. RecyclerView callbacks delegate to the typed create,
 * bind and recycle methods, and the bind step colours the amount by its sign.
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
import com.cp99.tz01.lottery.entity.agent.TransactionDetailEntity;
import com.cp99.tz01.lottery.holder.TransactionDetailViewHolder;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class TransactionDetailAdapter extends BaseListAdapter {

    public TransactionDetailAdapter() {
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createDetailViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindDetailItem((TransactionDetailViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleDetailItem((TransactionDetailViewHolder) holder);
    }

    @NonNull
    public TransactionDetailViewHolder createDetailViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(R.layout.fragment_transaction_detail_item, parent);
        return new TransactionDetailViewHolder(view);
    }

    public void bindDetailItem(@NonNull TransactionDetailViewHolder viewHolder, int index) {
        Context context = ViewHolderUtils.getHolderContext(viewHolder);
        TransactionDetailEntity entity = (TransactionDetailEntity) getItem(index);
        viewHolder.userCodeText.setText(entity.getUserCode());
        // Negative amounts use green_09af1c and are printed as formatted, with no prefix. Zero and
        // positive amounts use colorPrimary and get a '+' in front, so 0 shows as '+' followed by
        // the formatted zero. Both branches set the colour, so a recycled holder never keeps the
        // previous row's colour.
        if (entity.getAmount() < 0) {
            viewHolder.amountText.setTextColor(ContextCompat.getColor(context, R.color.green_09af1c));
            viewHolder.amountText.setText(LotteryHelper.formatOddsNoGrouping(entity.getAmount()));
        } else {
            viewHolder.amountText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            viewHolder.amountText.setText("+" + LotteryHelper.formatOddsNoGrouping(entity.getAmount()));
        }
        // Trade time is shown as the entity gives it, with no date formatting here.
        viewHolder.timeText.setText(entity.getTradeTime());
        viewHolder.descText.setText(entity.getTradeTypeDesc());
    }

    public void recycleDetailItem(@NonNull TransactionDetailViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, matching setHasStableIds(true) in the constructor.
        return position;
    }
}
