/*
 * Shows the odds for each rebate-rate entry in a dialog grid. getView maps the entity's
 * rebate-slider progress to an odds value between its max and min odds and rounds it to two
 * places. It then shows the value through LotteryHelper.formatOdds, with the ball label in front
 * when the adapter was built with showBall.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
import com.cp99.tz01.lottery.holder.BettingDialogGridViewHolder;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.math.BigDecimal;
import java.util.List;

public class BettingDialogGridAdapter extends BaseAdapter {

    private Context context;
    private boolean showBall;
    /**
     * Kept by reference, so getData returns this same list. It stays null until setRates is
     * called, and getCount then reports zero rows.
     */
    private List<BetLayoutRateEntity> rates;

    public BettingDialogGridAdapter(Context context, boolean showBall) {
        this.context = context;
        this.showBall = showBall;
    }

    public void setRates(List<BetLayoutRateEntity> rates) {
        this.rates = rates;
    }

    public List<BetLayoutRateEntity> getData() {
        return rates;
    }

    @Override
    public int getCount() {
        return rates == null ? 0 : rates.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    /**
     * Assumes setRates has supplied a list; with none, getCount is 0 and no row asks for an
     * entity.
     */
    public BetLayoutRateEntity getEntity(int position) {
        return rates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BettingDialogGridViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_dialog_betting_gird_item,
                    null);
            holder = new BettingDialogGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BettingDialogGridViewHolder) convertView.getTag();
        }

        BetLayoutRateEntity entity = getEntity(position);

        double sub = entity.getMaxOdds() - entity.getMinOdds();
        // The slider spans 0 to rebate * 1000 steps, and intValue drops any fraction. Example:
        // maxOdds 2.0, minOdds 1.0, rebate 0.1 and progress 25 give total 100, fraction 0.25 and
        // odds 2.0 - 0.25 * 1.0 = 1.75. More progress lowers the odds toward the minimum. A zero
        // total gives fraction 0, so the max odds show and there is no division by zero.
        int total = new Double(entity.getRebate() * 1000.0).intValue(); // 返点 * 1000 取整
        double diff = total == 0 ? 0 : (double) entity.getProgress() / total; // 设置返点滑动的百分比
        diff = entity.getMaxOdds() - diff * sub; // 选择的赔率
        // new BigDecimal(double) keeps the exact binary value, so half-up rounding to two places
        // acts on that value, not on its printed form.
        BigDecimal bigDecimal = new BigDecimal(diff);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        diff = bigDecimal.doubleValue();

        if (showBall) {
            ViewUtils.setVisible(holder.ballText, true);
            holder.ballText.setText(entity.getBall() + "：");
        } else {
            ViewUtils.setVisible(holder.ballText, false);
        }
        holder.numberText.setText(LotteryHelper.formatOdds(diff));

        return convertView;
    }
}
