/*
 * Renders a sequence of SelectUserEntity levels and styles the first, middle and last entries
 * differently, so they read as a path from a home entry to the last user. Binding stores each
 * index in the label's tag, and a click listener forwards it to the OnLevelClickListener. The
 * context from the constructor supplies the text colours.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.agent.SelectUserEntity;
import com.cp99.tz01.lottery.holder.AgentManageLevelViewHolder;
import com.cp99.tz01.lottery.util.ViewUtils;

public class AgentManageLevelAdapter extends BaseListAdapter {

    private Context context;

    public interface OnLevelClickListener {
        void onLevelClick(int position);
    }

    private OnLevelClickListener listener;

    public void setListener(OnLevelClickListener listener) {
        this.listener = listener;
    }

    public AgentManageLevelAdapter(Context context) {
        setHasStableIds(true);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createLevelViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindLevelItem((AgentManageLevelViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleLevelItem((AgentManageLevelViewHolder) holder);
    }

    @NonNull
    public AgentManageLevelViewHolder createLevelViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(R.layout.activity_agent_manage_level_item, parent);
        return new AgentManageLevelViewHolder(view);
    }

    /**
     * Style depends on position. Index 0 gets the home background and grey text and no user code
     * is set. The last index gets the end background, the code and orange text, and any other
     * index gets the next background, the code and grey text. Three items give home, next, end;
     * with one item, index 0 is also the last and the first branch wins, so it shows as home.
     */
    public void bindLevelItem(@NonNull AgentManageLevelViewHolder viewHolder, int index) {
        SelectUserEntity selectUserEntity = (SelectUserEntity) getItem(index);
        if (index == 0) {
            viewHolder.nameText.setBackgroundResource(R.mipmap.ic_agent_manage_home);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.black_989899));
        } else if (index == getItemCount() - 1) {
            viewHolder.nameText.setBackgroundResource(R.mipmap.ic_agent_manage_home_end);
            viewHolder.nameText.setText(selectUserEntity.getUerCode());
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.orange_ff7a21));
        } else {
            viewHolder.nameText.setBackgroundResource(R.mipmap.ic_agent_manage_home_next);
            viewHolder.nameText.setText(selectUserEntity.getUerCode());
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.black_989899));
        }

        // A new listener is created on each bind. It reads the index from the tag, which is reset
        // here for recycled holders.
        viewHolder.nameText.setTag(index);
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLevelClick((int) view.getTag());
                }
            }
        });
    }

    public void recycleLevelItem(@NonNull AgentManageLevelViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, matching setHasStableIds(true) in the constructor.
        return position;
    }

}
