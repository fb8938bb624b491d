/*
 * ListView adapter for the recent-draws dialog. Each row is striped by index and shows the period
 * number. It also shows either the drawn numbers in a nested grid, or a waiting label when no
 * number is present. playType, checked through LotteryHelper, decides how the number string is
 * split, which grid adapter shows it and whether an attribute summary appears. Liuhe-style draws
 * are split on plus signs, and the rest are split on commas. PC-style, Ksan and SSC types each add
 * their own summary. setEntries and setPlayType only store values, so the owner must refresh the
 * list afterwards.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.betting.LotteryHistotryEntity;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.NestingGridView;

import java.util.List;

/**
 * 近期开奖 弹窗适配器
 */
public class RecentHistoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private List<LotteryHistotryEntity> entries;
    private String playType;

    public RecentHistoryAdapter(Context context, List<LotteryHistotryEntity> entries) {
        this.context = context;
        this.entries = entries;
    }

    public void setEntries(List<LotteryHistotryEntity> entries) {
        this.entries = entries;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    @Override
    public int getCount() {
        return null == entries ? 0 : entries.size();
    }

    @Override
    public LotteryHistotryEntity getItem(int position) {
        // No null or range check, so callers must stay within getCount.
        return entries.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RowHolder holder;
        // The views are looked up once per inflated row and cached in its tag, so later reuse
        // skips findViewById.
        if (null == view) {
            holder = new RowHolder();
            // The parent is passed for layout params, and false leaves attaching to the ListView.
            view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_recent_item, viewGroup, false);
            holder.layout = view.findViewById(R.id.layout_recent_item);
            holder.periodText = view.findViewById(R.id.text_recent_item_period);
            holder.openText = view.findViewById(R.id.text_recent_item_open_lottery);
            holder.numbersGrid = view.findViewById(R.id.grid_recent_item_numbers);
            holder.attributeText = view.findViewById(R.id.text_recent_item_attribute);
            view.setTag(holder);
        } else {
            holder = (RowHolder) view.getTag();
        }
        // Even rows are white and odd rows grey: row 0 white, row 1 grey, row 2 white.
        if (i % 2 == 0) {
            holder.layout.setBackgroundResource(R.color.white);
        } else {
            holder.layout.setBackgroundResource(R.color.black_e5e5e5);
        }
        LotteryHistotryEntity entry = getItem(i);
        // A null or empty number means the draw is not out yet and takes the waiting branch.
        if (!TextUtils.isEmpty(entry.getLotteryNumber())) {
            // 开奖结果
            ViewUtils.setVisible(holder.numbersGrid, true);
            ViewUtils.setVisible(holder.openText, false);
            if (LotteryHelper.isSixHc(playType)) {
                // 六合彩
                ViewUtils.setVisible(holder.attributeText, false);
                BettingLiuheHisAdapter liuheAdapter = new BettingLiuheHisAdapter(context);
                // The number is split on plus signs, and the column count equals the part count,
                // so every ball sits on one line.
                final List<String> entities = LotteryHelper.splitPlusExpression(entry.getLotteryNumber());
                liuheAdapter.setItems(entities);
                // Passes the draw time to the Liuhe grid adapter along with the numbers.
                liuheAdapter.setDateMillis(entry.getPrizeTime());
                holder.numbersGrid.setNumColumns(entities.size());
                holder.numbersGrid.setAdapter(liuheAdapter);
            } else {
                // Every other type gets a new BettingHistoryAdapter fed from the comma-split
                // number string.
                BettingHistoryAdapter adapter = new BettingHistoryAdapter(context);
                final List<String> data = LotteryHelper.splitCommaList(entry.getLotteryNumber());
                if (LotteryHelper.isPcdd(playType)) {
                    ViewUtils.setVisible(holder.attributeText, true);
                    adapter.setAlternating(true);
                    // The grid shows the sum expression built from the numbers rather than the raw
                    // numbers. The column count below therefore uses the built items, which can
                    // differ from data.size().
                    adapter.setItems(LotteryHelper.buildSumExpression(data));
                    String desc = LotteryHelper.formatSizeAndUnit(context, data);
                    holder.attributeText.setText(desc);
                    holder.numbersGrid.setNumColumns(adapter.getItems().size());
                } else if (LotteryHelper.isKsan(playType)) {
                    ViewUtils.setVisible(holder.attributeText, true);
                    adapter.setAlternating(false);
                    adapter.setItems(data);
                    // The Ksan summary comes from formatPaddedSumSummary and the SSC summary from
                    // formatSumSummary; both take the split numbers.
                    String desc = LotteryHelper.formatPaddedSumSummary(context, data);
                    holder.attributeText.setText(desc);
                    holder.numbersGrid.setNumColumns(data.size());

                } else if (LotteryHelper.isSsc(playType)) {
                    ViewUtils.setVisible(holder.attributeText, true);
                    adapter.setAlternating(false);
                    adapter.setItems(data);
                    String desc = LotteryHelper.formatSumSummary(context, data);
                    holder.attributeText.setText(desc);
                    holder.numbersGrid.setNumColumns(data.size());
                } else {
                    // Other types hide the attribute line explicitly, because a reused row may
                    // still show it from an earlier type.
                    ViewUtils.setVisible(holder.attributeText, false);
                    adapter.setAlternating(false);
                    adapter.setItems(data);
                    holder.numbersGrid.setNumColumns(data.size());
                }
                holder.numbersGrid.setAdapter(adapter);
            }
        } else {
            // 等待开奖
            ViewUtils.setVisible(holder.numbersGrid, false);
            ViewUtils.setVisible(holder.attributeText, false);
            ViewUtils.setVisible(holder.openText, true);
        }
        // 期号
        holder.periodText.setText(entry.getPeriodNo());
        return view;
    }

    /**
     * Caches the five views of one inflated row; the row view's tag holds it.
     */
    class RowHolder {
        LinearLayout layout;
        TextView periodText;
        TextView openText;
        NestingGridView numbersGrid;
        TextView attributeText;
    }
}
