/*
 * Lists LineEntity rows in a RecyclerView. The selected row is marked with the ic_line_switch_sel
 * icon, and each row shows its delay, a progress bar while loading, or a timeout text. Items come
 * from BaseListAdapter through getItem, and the RecyclerView callbacks delegate to createHolder,
 * bindHolder and recycleHolder. A tap reports the row's position to the OnScrollOffsetListener.
 * The adapter never changes selectedPosition itself; only setSelectedPosition does.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.helpCenter.LineEntity;
import com.cp99.tz01.lottery.holder.LineSwitchViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class LineSwitchAdapter extends BaseListAdapter<LineEntity, LineSwitchViewHolder> implements View.OnClickListener {

    private OnScrollOffsetListener listener;
    /**
     * Defaults to 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    @Override
    public void onBindViewHolder(@NonNull LineSwitchViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public LineSwitchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull LineSwitchViewHolder holder) {
        recycleHolder(holder);
    }

    public void setListener(OnScrollOffsetListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public LineSwitchAdapter() {
        setHasStableIds(true);
    }

    @NonNull
    public LineSwitchViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineSwitchViewHolder(ViewUtils.inflateView(R.layout.activity_line_switch_item, parent));
    }

    public void bindHolder(@NonNull LineSwitchViewHolder holder, int position) {
        Context context = ViewHolderUtils.getHolderContext(holder);
        final LineEntity entity = getItem(position);
        // The position is stored as the row's tag, so the single shared onClick can tell which row
        // was tapped.
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(this);
        if (selectedPosition == position) {
            holder.iconImage.setImageResource(R.mipmap.ic_line_switch_sel);
        } else {
            // Unselected rows get the transparent color resource, so a reused holder loses any
            // earlier selection icon.
            holder.iconImage.setImageResource(R.color.transparent);
        }
        holder.nameText.setText(entity.getLineName());
        if (entity.isLoading()) {
            holder.delayText.setText("");
            ViewUtils.setVisible(holder.progressBar, true);
        } else {
            ViewUtils.setVisible(holder.progressBar, false);
            // A delay of -1 shows the timeout text. A positive delay is formatted with
            // line_switch_item_format; for example, 120 passes 120 to that format. Zero and any
            // other negative value show a blank.
            if(entity.getDelayMillis() == -1L){
                holder.delayText.setText(R.string.time_out);
            } else if(entity.getDelayMillis() > 0L) {
                holder.delayText.setText(String.format(context.getString(R.string.line_switch_item_format), entity.getDelayMillis()));
            } else {
                holder.delayText.setText("");
            }
        }
    }

    public void recycleHolder(@NonNull LineSwitchViewHolder holder) {
        // The icon is cleared before the holder goes back to the pool.
        holder.iconImage.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the Integer set in bindHolder, so the listener receives the position the
            // row had when it was last bound.
            listener.onOffset((Integer) v.getTag());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
