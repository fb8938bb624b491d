/*
 * Binds PrizeEntity rows, each showing a lottery's icon, name, period number and last draw time,
 * with its draw numbers in a nested grid. bindHolder chooses the grid adapter by the entity's
 * code. For "pcdd" it uses a sum-mode NumberBallAdapter over the numbers joined with "+", followed
 * by "=" and their total. For "6hc" it uses a BettingLiuheHisAdapter fed by
 * LotteryHelper.splitPlusExpression. For any other code it uses a plain NumberBallAdapter over the
 * comma-split numbers. A row tap hands the row position to the OnScrollOffsetListener.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.lottery.PrizeEntity;
import com.cp99.tz01.lottery.holder.LotteryViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 彩票开盘adapter
 **/

public class LotteryAdapter extends BaseListAdapter<PrizeEntity, LotteryViewHolder> implements View.OnClickListener {

    /**
     * Taps are ignored while this is null.
     */
    private OnScrollOffsetListener listener;

    @Override
    public void onBindViewHolder(@NonNull LotteryViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public LotteryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull LotteryViewHolder holder) {
        recycleHolder(holder);
    }

    public LotteryAdapter() {
        setHasStableIds(true);
    }

    public void setListener(OnScrollOffsetListener listener) {
        this.listener = listener;
    }

    @NonNull
    public LotteryViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new LotteryViewHolder(ViewUtils.inflateView(R.layout.fragment_lottery_item, parent));
    }

    public void bindHolder(@NonNull LotteryViewHolder holder, int position) {
        Context context = ViewHolderUtils.getHolderContext(holder);
        PrizeEntity entity = getItem(position);
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(this);
        // An empty icon address loads nothing, which is why recycleHolder clears the icon first.
        if (!TextUtils.isEmpty(entity.getLotteryIcon())) {
            ImageUtils.loadCircleImage(holder.iconImage, entity.getLotteryIcon(), R.color.transparent, context);
        }
        holder.nameText.setText(entity.getLotteryName());
        holder.periodText.setText(entity.getPeriodNo());
        // The last draw time is read as milliseconds since the epoch and shown to the second.
        holder.dateText.setText(DateUtils.formatDate(new Date(entity.getLastPrizeTime()), "yyyy-MM-dd HH:mm:ss"));
        // With no draw numbers the grid adapter is cleared so no earlier row's numbers remain.
        if (!TextUtils.isEmpty(entity.getLotteryNumber())) {
            try {
                // Codes are compared ignoring case, so "PCDD" takes the same branch as "pcdd".
                if ("pcdd".equalsIgnoreCase(entity.getCode())) {
                    NumberBallAdapter ballAdapter = new NumberBallAdapter(context, buildNumberList(Arrays.asList(entity.getLotteryNumber().split(","))));
                    ballAdapter.setSumMode(true);
                    holder.gridItem.setAdapter(ballAdapter);
                } else if ("6hc".equalsIgnoreCase(entity.getCode())) {
                    BettingLiuheHisAdapter liuheAdapter = new BettingLiuheHisAdapter(context);
                    List<String> numbers = LotteryHelper.splitPlusExpression(entity.getLotteryNumber());
                    // The Liuhe adapter receives the draw time along with the numbers split by
                    // splitPlusExpression.
                    liuheAdapter.setDateMillis(entity.getLastPrizeTime());
                    liuheAdapter.setItems(numbers);
                    holder.gridItem.setAdapter(liuheAdapter);
                } else {
                    NumberBallAdapter ballAdapter = new NumberBallAdapter(context, Arrays.asList(entity.getLotteryNumber().split(",")));
                    ballAdapter.setSumMode(false);
                    holder.gridItem.setAdapter(ballAdapter);
                }
            } catch (Exception e) {
                // Any exception while building the grid is only logged, so a malformed number
                // string does not propagate out of binding.
                Logger.logInfo(e.toString());
            }
        } else {
            holder.gridItem.setAdapter(null);
        }
    }

    /**
     * Joins the numbers with "+" and appends "=" and their sum. For example, ["3","5","9"] becomes
     * ["3","+","5","+","9","=","17"]. An entry that fails Integer.parseInt is still shown but adds
     * nothing to the total.
     */
    private List<String> buildNumberList (List<String> numbers) {
        List<String> values = new ArrayList<>();
        int result = 0;
        for (int i = 0; i < numbers.size(); i++) {
            values.add(numbers.get(i));
            // No "+" follows the last number, so the list ends with that number, then "=" and the
            // total.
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

    public void recycleHolder(@NonNull LotteryViewHolder holder) {
        // Clears the icon so a reused holder shows no stale image, including rows whose icon
        // address is empty and therefore load nothing.
        holder.iconImage.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the Integer position set in bindHolder.
            listener.onOffset((Integer) v.getTag());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
