/*
 * Lists tracked betting periods, each showing the period number, an editable bet multiple with
 * plus and minus buttons, the resulting amount and the draw time. Edits flow one way: the buttons
 * and the keyboard change the EditText, and an InputFilter caps its length. A TextWatcher, set up
 * once per holder, writes the multiple back into the list entity, recomputes the row amount and
 * reports the position and multiple to the range-change listener passed to the constructor. Each
 * entity's canCallBack flag lets exactly one text change skip that watcher.
 */
package com.cp99.tz01.lottery.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.betting.LotTrackingEntity;
import com.cp99.tz01.lottery.scroll.OnRangeChangeListener;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.Date;

/**
 * description: 一般追号模式Adapter
 */
public class NormalTrackingAdapter extends BaseListAdapter<LotTrackingEntity, NormalTrackingAdapter.NormalTrackingViewHolder> {

    private OnRangeChangeListener listener;

    public NormalTrackingAdapter(OnRangeChangeListener listener) {
        super();
        this.listener = listener;
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public NormalTrackingViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        View itemView = ViewUtils.inflateView(R.layout.fragment_normal_tracking_item, parentView);
        return new NormalTrackingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final NormalTrackingViewHolder holder, int pos) {
        final LotTrackingEntity trackingEntity = getItem(pos);
        // 期号
        holder.periodNoText.setText(trackingEntity.getPeriodNo());
        // 倍数
        holder.multipleEdit.setText("" + trackingEntity.getMultiple());
        // 金额
        holder.amountText.setText(LotteryHelper.formatOddsNoGrouping(trackingEntity.getSlipsAmount() * trackingEntity.getMultiple()));
        // 加
        holder.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(holder.multipleEdit.getText())) {
                    // The field is parsed as it stands; the new value reaches the entity and the
                    // listener through the TextWatcher rather than here.
                    int multiple = Integer.parseInt(holder.multipleEdit.getText().toString());
                    ++multiple;
                    holder.multipleEdit.setText(String.valueOf(multiple));
                    // Putting the cursor at the end keeps further typing appended after the new
                    // number.
                    holder.multipleEdit.setSelection(holder.multipleEdit.getText().length());
                }
            }
        });
        // 减
        holder.reduceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(holder.multipleEdit.getText())) {
                    int multiple = Integer.parseInt(holder.multipleEdit.getText().toString());
                    // The minus button stops at 1; only typing can empty the field, which the
                    // watcher treats as 0.
                    if (multiple > 1) {
                        --multiple;
                        holder.multipleEdit.setText(String.valueOf(multiple));
                        holder.multipleEdit.setSelection(holder.multipleEdit.getText().length());
                    }
                }
            }
        });
        // 开奖时间
        holder.beginTimeText.setText(DateUtils.formatDate(new Date(trackingEntity.getPrizeTime()), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public void onViewRecycled(@NonNull NormalTrackingViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * ViewHolder
     */
    class NormalTrackingViewHolder extends RecyclerView.ViewHolder {

        // 期号
        @BindView(R.id.text_normal_tracking_item_no)
        TextView periodNoText;
        // +
        @BindView(R.id.text_normal_tracking_item_add)
        TextView addText;
        // 倍数
        @BindView(R.id.edit_normal_tracking_item_multiple)
        EditText multipleEdit;
        // -
        @BindView(R.id.text_normal_tracking_item_reduce)
        TextView reduceText;
        // 金额
        @BindView(R.id.text_normal_tracking_item_amount)
        TextView amountText;
        // 开奖时间
        @BindView(R.id.text_normal_tracking_item_beginTime)
        TextView beginTimeText;

        NormalTrackingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The filter runs before each edit: returning null accepts the input, and returning a
            // string puts that string in its place.
            multipleEdit.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // A single 0 typed into an empty field is replaced by 1.
                    if (source.equals("0") && dest.toString().length() == 0) {
                        return "1";
                    }
                    // Length after the edit is the current length, minus the replaced span, plus
                    // the inserted span; e.g. typing one digit at the end of 123456 gives 6 - 0 +
                    // 1 = 7.
                    int editLength = dest.toString().length() - (dend - dstart) + (end - start);
                    // Input that would leave more than six characters in the field is dropped,
                    // limiting the multiple to 999999.
                    if (editLength > 6) { // 最大6位
                        return "";
                    }
                    return null;
                }
            }});
            // 倍数
            multipleEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // getAdapterPosition is read on every change because the holder is reused for
                    // other rows, and this watcher is added once in the constructor, not on each
                    // bind.
                    if (getItem(getAdapterPosition()).isCanCallBack()) {
                        int multiple = 0;
                        if (!TextUtils.isEmpty(editable)) {
                            // Empty text counts as multiple 0, so the amount shows 0 and the
                            // listener gets 0.
                            multiple = Integer.parseInt(editable.toString());
                        }
                        getItem(getAdapterPosition()).setMultiple(multiple);
                        amountText.setText(LotteryHelper.formatOddsNoGrouping(getItem(getAdapterPosition()).getSlipsAmount() * multiple));
                        if (listener != null) {
                            listener.onRangeChanged(getAdapterPosition(), multiple);
                        }
                    }else {
                        // With the flag false this one change is not passed on; resetting the flag
                        // to true lets the next change through.
                        getItem(getAdapterPosition()).setCanCallBack(true);
                    }
                }
            });
            multipleEdit.getParent().requestDisallowInterceptTouchEvent(true);
        }

    }
}
