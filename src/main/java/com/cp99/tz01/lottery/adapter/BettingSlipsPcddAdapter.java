/*
 * Binds each betting slip into a row with the child play name, the numbers, the first odds entry's
 * maximum odds and the bet amount. Odds and amount share one default-locale NumberFormat. A tap on
 * the close control reports the bind-time position through OnScrollOffsetListener.onOffset, and
 * the owner handles removal and refresh.
 */
package com.cp99.tz01.lottery.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.holder.BettingSlipsPcddViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.text.NumberFormat;

public class BettingSlipsPcddAdapter extends BaseListAdapter implements View.OnClickListener {
    private OnScrollOffsetListener listener;
    private NumberFormat amountFormat;

    public BettingSlipsPcddAdapter() {
        setHasStableIds(true);
        amountFormat = NumberFormat.getInstance();
    }

    public void setListener(OnScrollOffsetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BettingSlipsPcddViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((BettingSlipsPcddViewHolder) holder);
    }

    @NonNull
    public BettingSlipsPcddViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(R.layout.activity_betting_slips_pcdd_item, parent);
        return new BettingSlipsPcddViewHolder(view);
    }

    public void bindHolder(@NonNull BettingSlipsPcddViewHolder holder, int position) {
        ViewHolderUtils.getHolderContext(holder);
        // The cast assumes every list item is a BettingSlipsEntity.
        BettingSlipsEntity entity = (BettingSlipsEntity) getItem(position);

        // 玩法
        holder.typeText.setText(entity.getPlayChildName());
        // 玩法号码
        holder.numberText.setText(entity.getLotteryNumber());
        // 赔率
        holder.oddsText.setText(amountFormat.format(((BetLayoutRateEntity) entity.getOddsList().get(0)).getMaxOdds()));
        // 金额
        holder.amountText.setText(amountFormat.format(entity.getBetAmount()));
        // 关闭栏目
        holder.closeLayout.setTag(position);
        // The adapter listens for all rows, and the position tag tells them apart.
        holder.closeLayout.setOnClickListener(this);
    }

    public void recycleHolder(@NonNull BettingSlipsPcddViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onClick(View view) {
        if (null != listener) {
            // The tag is the Integer position stored in bindHolder.
            listener.onOffset((Integer) view.getTag());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
