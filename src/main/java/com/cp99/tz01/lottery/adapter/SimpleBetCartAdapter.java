/*
 * Shows the bet cart as rows of lottery number and a cost line, one per BettingSlipsEntity held in
 * BaseListAdapter. Binding tags each delete icon with its row index and registers this adapter as
 * its click listener, so onClick passes the index to the OnCartDeleteListener. RecyclerView
 * callbacks delegate to the typed create, bind and recycle methods.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.holder.SimpleBetCartViewHolder;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class SimpleBetCartAdapter extends BaseListAdapter implements View.OnClickListener {

    public interface OnCartDeleteListener {
        void onDelete(int position);
    }

    private OnCartDeleteListener listener;

    public void setListener(OnCartDeleteListener listener) {
        this.listener = listener;
    }

    public SimpleBetCartAdapter() {
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCartViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCartItem((SimpleBetCartViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleCartItem((SimpleBetCartViewHolder) holder);
    }

    @NonNull
    public SimpleBetCartViewHolder createCartViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(R.layout.layout_dialog_simple_bet_cart_item, parent);
        return new SimpleBetCartViewHolder(view);
    }

    /**
     * Builds the play name, two spaces, the formatted bet count, × unit cost, the unit_yuan
     * string, = total and unit_yuan again. The total multiplies bet count, unit cost and
     * multiplier, though the multiplier itself is not printed. For example, 3 bets at 2 with
     * multiplier 5 show 2 per bet and a total of 30.
     */
    public void bindCartItem(@NonNull SimpleBetCartViewHolder viewHolder, int index) {
        Context context = ViewHolderUtils.getHolderContext(viewHolder);
        BettingSlipsEntity slip = (BettingSlipsEntity) getItem(index);
        viewHolder.numberText.setText(slip.getLotteryNumber());
        StringBuilder sb = new StringBuilder();
        sb.append(slip.getPlayChildName())
                .append("  ")
                .append(String.format(context.getString(R.string.betting_bet_number_format), slip.getBetCount()))
                .append("×")
                .append(LotteryHelper.formatOddsNoGrouping(slip.getCostAmount()))
                .append(context.getString(R.string.unit_yuan))
                .append("=")
                .append(LotteryHelper.formatOddsNoGrouping(slip.getBetCount() * slip.getCostAmount() * slip.getMulti()))
                .append(context.getString(R.string.unit_yuan));
        viewHolder.nameText.setText(sb.toString());
        // The index tag is reset on every bind, so a recycled delete icon reports its current row.
        viewHolder.deleteImage.setTag(index);
        viewHolder.deleteImage.setOnClickListener(this);
    }

    public void recycleCartItem(@NonNull SimpleBetCartViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onDelete((int) v.getTag());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
