/*
 * Shows Liuhe-style betting slips: numbers, an odds line, play names, a per-bet unit and, for some
 * plays, a count and amount tip. The play id picks the odds text, checked in order through
 * LotteryHelper. Play 706 uses combined odds, and 708/709 join all odds with commas.
 * 7070301/7070501 show the first entry's maximum and minimum odds, and any other play shows only
 * the first entry's maximum. The close control reports the bind-time position through
 * OnScrollOffsetListener.onOffset.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.holder.BettingSlipsLiuheViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.text.NumberFormat;

public class BettingSlipsLiuheAdapter extends BaseListAdapter implements View.OnClickListener {
    private OnScrollOffsetListener listener;
    /**
     * One default-locale NumberFormat is shared across binds and used only for the odds values.
     */
    private NumberFormat amountFormat;

    public BettingSlipsLiuheAdapter() {
        setHasStableIds(true);
        amountFormat = NumberFormat.getInstance();
    }

    public void setListener(OnScrollOffsetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BettingSlipsLiuheViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((BettingSlipsLiuheViewHolder) holder);
    }

    @NonNull
    public BettingSlipsLiuheViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(R.layout.activity_betting_slips_liuhe_item, parent);
        return new BettingSlipsLiuheViewHolder(view);
    }

    public void bindHolder(@NonNull BettingSlipsLiuheViewHolder holder, int position) {
        final Context context = ViewHolderUtils.getHolderContext(holder);
        // The cast assumes every list item is a BettingSlipsEntity.
        BettingSlipsEntity entity = (BettingSlipsEntity) getItem(position);
        holder.numberText.setText(entity.getLotteryNumber());
        // The first matching check wins, so the order of these branches decides which text a play
        // id gets.
        if (LotteryHelper.isPlay706(entity.getLotteryPlayId())) {
            holder.oddsText.setText(context.getResources().getString(R.string.betting_odds_label) +
                    LotteryHelper.buildCombinationOdds(entity.getOddsList()));
        } else if (LotteryHelper.isPlay708Or709(entity.getLotteryPlayId())) {
            holder.oddsText.setText(context.getResources().getString(R.string.betting_odds_label) +
                    LotteryHelper.joinOdds(entity.getOddsList(), ","));
        } else if (LotteryHelper.isPlay7070301Or7070501(entity.getLotteryPlayId())) {
            // Both values come from the first odds entry. Example: max 2.5 and min 1.8 show as the
            // label followed by "2.5,1.8".
            holder.oddsText.setText(context.getResources().getString(R.string.betting_odds_label) +
                    amountFormat.format(((BetLayoutRateEntity) entity.getOddsList().get(0)).getMaxOdds()) + ","
                    + amountFormat.format(((BetLayoutRateEntity) entity.getOddsList().get(0)).getMinOdds()));
        } else {
            // Needs a non-empty odds list whose first element is a BetLayoutRateEntity.
            holder.oddsText.setText(context.getResources().getString(R.string.betting_odds_label) +
                    amountFormat.format(((BetLayoutRateEntity) entity.getOddsList().get(0)).getMaxOdds()));
        }
        // 玩法
        holder.typeText.setText(entity.getPlayParentName()+" - "+entity.getPlayChildName());
        // 单位
        holder.unitText.setText(context.getResources().getString(R.string.unit_betting)+(int)entity.getCostAmount()+context.getResources().getString(R.string.unit_yuan));
        // For all other plays the tip is hidden here explicitly, because a recycled holder may
        // still show the last row's tip.
        if (LotteryHelper.isPlay707Or7010To7016(entity.getLotteryPlayId())
                || LotteryHelper.isPlay708Or709(entity.getLotteryPlayId())) {
            ViewUtils.setVisible(holder.amountText, true);
            // Fills the format with the bet count and the amount; the cast to int drops any
            // fraction.
            holder.amountText.setText(String.format(context.getString(R.string.betting_slips_tip_format),
                    entity.getBetCount(),(int)entity.getBetAmount()));
        } else {
            ViewUtils.setVisible(holder.amountText, false);
        }
        // 关闭栏目
        holder.closeLayout.setTag(position);
        // One shared listener serves every row, and the tag set just above identifies which slip
        // was closed.
        holder.closeLayout.setOnClickListener(this);
    }

    public void recycleHolder(@NonNull BettingSlipsLiuheViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onClick(View view) {
        if (null != listener) {
            // The tag is the Integer position from bindHolder.
            listener.onOffset((Integer) view.getTag());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
