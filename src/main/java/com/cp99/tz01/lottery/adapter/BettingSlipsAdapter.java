/*
 * Lists betting slips one row each, with a coloured summary line, the chosen numbers and a close
 * control. buildTypeText builds the summary from six coloured text segments: play names, bet count
 * and amount. RichTextBuilder then joins them into one styled string. A tap on the close control
 * reports the row's bind-time position through OnScrollOffsetListener.onOffset. The adapter never
 * removes the row itself, so the owner must change the data and refresh the list to keep the tag
 * positions right.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.RichText;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.holder.BettingSlipsViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.RichTextBuilder;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.text.NumberFormat;
import java.util.ArrayList;

public class BettingSlipsAdapter extends BaseListAdapter implements View.OnClickListener {
    private OnScrollOffsetListener listener;
    /**
     * One default-locale NumberFormat is shared by all binds. With the usual defaults it groups
     * digits and keeps at most three fraction digits; in an English locale, 1234.5 becomes
     * "1,234.5".
     */
    private NumberFormat amountFormat;

    public BettingSlipsAdapter() {
        setHasStableIds(true);
        amountFormat = NumberFormat.getInstance();
    }

    public void setListener(OnScrollOffsetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BettingSlipsViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((BettingSlipsViewHolder) holder);
    }

    @NonNull
    public BettingSlipsViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(R.layout.activity_betting_slips_item, parent);
        return new BettingSlipsViewHolder(view);
    }

    public void bindHolder(@NonNull BettingSlipsViewHolder holder, int position) {
        final Context context = ViewHolderUtils.getHolderContext(holder);
        // The cast assumes every list item is a BettingSlipsEntity.
        BettingSlipsEntity entity = (BettingSlipsEntity) getItem(position);

        // 玩法规则
        SpannableStringBuilder buffer = buildTypeText(context, entity.getPlayParentName(),
                entity.getPlayChildName(), String.valueOf(entity.getBetCount()),
                amountFormat.format(entity.getBetAmount()));
        holder.typeText.setText(buffer);

        // 玩法号码
        holder.numberText.setText(entity.getLotteryNumber());

        // 关闭栏目
        holder.closeLayout.setTag(position);
        // The adapter is the one click listener for every row, so the rows are told apart only by
        // the tag.
        holder.closeLayout.setOnClickListener(this);
    }

    public void recycleHolder(@NonNull BettingSlipsViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onClick(View view) {
        if (null != listener) {
            // The cast relies on bindHolder having set an Integer tag on this view.
            listener.onOffset((Integer) view.getTag());
        }
    }

    /**
     * 注数，固定金额，格式化
     */
    private SpannableStringBuilder buildTypeText(Context context, String parentName, String name, String count, String amount) {
        // Segment order: parent name, child name put into format1, count, the format2 label,
        // amount, and the yuan unit.
        String[] strings = new String[]{parentName, String.format(context.getResources().getString(R.string.betting_slips_name_format1), name),
                count, context.getResources().getString(R.string.betting_slips_name_format2),
                amount, context.getResources().getString(R.string.unit_yuan)};
        // Colours pair with strings by index: black for the parent name, grey for the labels, red
        // for the count and amount. Both arrays must stay the same length, because the loop
        // indexes colorIds by strings.length.
        int[] colorIds = new int[]{R.color.black, R.color.black_666666, R.color.red_e12b2b,
                R.color.black_666666, R.color.red_e12b2b, R.color.black_666666};
        ArrayList<RichText> dataList = new ArrayList<>();
        for (int j = 0; j < strings.length; j++) {
            RichText entity = new RichText();
            entity.setStr(strings[j]);
            entity.setTextColorId(colorIds[j]);
            dataList.add(entity);
        }
        return RichTextBuilder.buildRichText(dataList, context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
