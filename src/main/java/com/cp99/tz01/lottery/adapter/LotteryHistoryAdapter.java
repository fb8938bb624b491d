/*
 * Lists past draws, each with its period number, draw time and numbers in a nested grid. A draw
 * with no numbers shows the openLotteryText view instead of the grid. Two caller-set flags choose
 * the layout. hcMode uses BettingLiuheHisAdapter with one column per number. Otherwise, sumMode
 * uses a NumberBallAdapter over the numbers joined with "+" plus "=" and their total; with sumMode
 * off, it uses the plain comma-split numbers. hcMode takes priority when both flags are set, and a
 * flag change applies to rows bound after it.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.betting.LotteryHistotryEntity;
import com.cp99.tz01.lottery.holder.LotteryHistoryHolder;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class LotteryHistoryAdapter extends BaseListAdapter<LotteryHistotryEntity, LotteryHistoryHolder> {

    /**
     * Both flags default to false, which gives the plain comma-split ball layout.
     */
    private boolean sumMode;
    private boolean hcMode;

    @Override
    public void onBindViewHolder(@NonNull LotteryHistoryHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public LotteryHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull LotteryHistoryHolder holder) {
        recycleHolder(holder);
    }

    public LotteryHistoryAdapter() {
        setHasStableIds(true);
    }

    public void setSumMode(boolean sumMode) {
        this.sumMode = sumMode;
    }

    public void setHcMode(boolean hcMode) {
        this.hcMode = hcMode;
    }

    @NonNull
    public LotteryHistoryHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new LotteryHistoryHolder(ViewUtils.inflateView(R.layout.activity_lottery_item_history, parent));
    }

    public void bindHolder(@NonNull LotteryHistoryHolder holder, int position) {
        Context context = ViewHolderUtils.getHolderContext(holder);
        LotteryHistotryEntity entity = getItem(position);
        holder.periodText.setText(entity.getPeriodNo());
        // A zero or negative draw time leaves the date blank instead of formatting it.
        if (entity.getPrizeTime() > 0) {
            holder.dateText.setText(DateUtils.formatDate(new Date(entity.getPrizeTime()), "yyyy-MM-dd HH:mm:ss"));
        } else {
            holder.dateText.setText("");
        }
        if (!TextUtils.isEmpty(entity.getLotteryNumber())) {
            // Visibility is set in both branches, so a reused holder switches correctly between
            // the grid and the open-lottery text.
            ViewUtils.setVisible(holder.gridItem, true);
            ViewUtils.setVisible(holder.openLotteryText, false);

            if (hcMode) {
                BettingLiuheHisAdapter liuheAdapter = new BettingLiuheHisAdapter(context);
                List<String> numbers = LotteryHelper.splitPlusExpression(entity.getLotteryNumber());
                liuheAdapter.setDateMillis(entity.getPrizeTime());
                liuheAdapter.setItems(numbers);
                // The column count equals the number count, so all numbers sit in a single row;
                // for example, seven numbers give seven columns.
                holder.gridItem.setNumColumns(numbers.size());
                holder.gridItem.setAdapter(liuheAdapter);
            } else {
                // Only the ball-adapter paths are guarded. An exception there is logged and
                // binding returns normally.
                try {
                    if (sumMode) {
                        NumberBallAdapter ballAdapter = new NumberBallAdapter(context, buildNumberList(Arrays.asList(entity.getLotteryNumber().split(","))));
                        ballAdapter.setSumMode(true);
                        holder.gridItem.setAdapter(ballAdapter);
                    } else {
                        NumberBallAdapter ballAdapter = new NumberBallAdapter(context, Arrays.asList(entity.getLotteryNumber().split(",")));
                        ballAdapter.setSumMode(false);
                        holder.gridItem.setAdapter(ballAdapter);
                    }
                } catch (Exception e) {
                    Logger.logInfo(e.toString());
                }
            }
        } else {
            ViewUtils.setVisible(holder.gridItem, false);
            ViewUtils.setVisible(holder.openLotteryText, true);
        }
    }

    public void recycleHolder(@NonNull LotteryHistoryHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * For example, ["1","2","x"] becomes ["1","+","2","+","x","=","3"]: the unparsable "x" is
     * displayed but contributes nothing to the sum.
     */
    private List<String> buildNumberList (List<String> numbers) {
        List<String> values = new ArrayList<>();
        int result = 0;
        for (int i = 0; i < numbers.size(); i++) {
            values.add(numbers.get(i));
            if (i < numbers.size() - 1) {
                values.add("+");
            }
            try {
                result += Integer.parseInt(numbers.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        values.add("=");
        values.add(String.valueOf(result));
        return values;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
