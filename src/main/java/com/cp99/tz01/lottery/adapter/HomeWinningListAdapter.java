/*
 * Shows a winners ranking in a RecyclerView that scrolls as if endless. Whenever the list is
 * non-empty, the item count is Integer.MAX_VALUE, and each bound position wraps back onto the
 * list. The RecyclerView callbacks delegate to createHolder, bindHolder and recycleHolder.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.homepage.PrizeRankingEntity;
import com.cp99.tz01.lottery.holder.HomeWinningListViewHolder;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.List;

public class HomeWinningListAdapter extends RecyclerView.Adapter<HomeWinningListViewHolder> {

    /**
     * The list size is captured once, in the constructor, so later changes to the list's length
     * are not reflected here. A size of zero makes getItemCount return 0, so bindHolder is never
     * reached with a zero divisor.
     */
    private int dataSize;
    private final List<PrizeRankingEntity> rankings;

    public HomeWinningListAdapter(List<PrizeRankingEntity> rankings) {
        setHasStableIds(true);
        this.rankings = rankings;
        dataSize = this.rankings.size();
    }

    @NonNull
    public HomeWinningListViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeWinningListViewHolder(ViewUtils.inflateView(R.layout.fragment_winning_list_item, parent));
    }

    public void bindHolder(@NonNull HomeWinningListViewHolder holder, int position) {
        Context context = ViewHolderUtils.getHolderContext(holder);
        // The position wraps modulo the list size. For example, with 3 rankings, position 7 shows
        // entry 7 % 3 = 1.
        holder.nameText.setText(rankings.get(position % dataSize).getUserCode());
        // An empty prize total or lottery name sets empty text, so a reused holder does not keep
        // the previous row's values.
        if (!TextUtils.isEmpty(rankings.get(position % dataSize).getPrizeTotal())) {
            holder.prizeTotalText.setText(String.format(context.getString(R.string.home_prize_ranking_total_format), rankings.get(position % dataSize).getPrizeTotal()));
        } else {
            holder.prizeTotalText.setText("");
        }
        if (!TextUtils.isEmpty(rankings.get(position % dataSize).getLotteryName())) {
            holder.lotteryNameText.setText(context.getString(R.string.buy) + rankings.get(position % dataSize).getLotteryName());
        } else {
            holder.lotteryNameText.setText("");
        }
    }

    public void recycleHolder( @NonNull HomeWinningListViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 无限循环列表；无数据时不显示条目
     */
    @Override
    public int getItemCount() {
        // With data, the count is Integer.MAX_VALUE, so the list can be scrolled far past the real
        // entries. Each position maps back through the modulo in bindHolder.
        return dataSize == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onViewRecycled(@NonNull HomeWinningListViewHolder holder) {
        recycleHolder(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeWinningListViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public HomeWinningListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
