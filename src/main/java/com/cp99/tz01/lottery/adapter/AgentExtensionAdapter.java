/*
 * Shows a RecyclerView list of extension entries, each row built from an ExtensionEntity that
 * BaseListAdapter returns by position. The RecyclerView callbacks delegate to the typed create,
 * bind and recycle methods below. Binding stores the row index as a view tag and registers this
 * adapter as the click listener. onClick then reads the index back and forwards it to the
 * OnExtensionActionListener given to setListener, and row ids are the positions themselves.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.agent.ExtensionEntity;
import com.cp99.tz01.lottery.holder.AgentExtensionViewHolder;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class AgentExtensionAdapter extends BaseListAdapter implements View.OnClickListener {

    /**
     * Both callbacks receive the adapter position of the tapped row, read back from the clicked
     * view's tag.
     */
    public interface OnExtensionActionListener {
        void onDetail(int position);

        void onModify(int position);
    }

    /**
     * Null until setListener is called, and clicks are dropped while it is null.
     */
    private OnExtensionActionListener listener;

    public void setListener(OnExtensionActionListener listener) {
        this.listener = listener;
    }

    public AgentExtensionAdapter() {
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createExtensionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindExtensionItem((AgentExtensionViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleExtensionItem((AgentExtensionViewHolder) holder);
    }

    @NonNull
    public AgentExtensionViewHolder createExtensionViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(R.layout.activity_agent_extension_item, parent);
        return new AgentExtensionViewHolder(view);
    }

    /**
     * Fills one row and wires its clickable parts. The index tags are rewritten on every bind, so
     * a recycled holder always reports the position it currently shows.
     */
    public void bindExtensionItem(@NonNull AgentExtensionViewHolder viewHolder, int index) {
        Context context = ViewHolderUtils.getHolderContext(viewHolder);
        ExtensionEntity extensionEntity = (ExtensionEntity) getItem(index);
        viewHolder.itemLayout.setTag(index);
        viewHolder.itemLayout.setOnClickListener(this);
        viewHolder.codeText.setText(extensionEntity.getExpandCode());
        viewHolder.typeText.setText(extensionEntity.getTypeDesc());
        // The rebate is (bonus group − 1800) / 2000 × 100 in float, passed to the betting_rebate
        // format string, then '%' and the raw group in parentheses are appended; e.g. 1956 gives
        // 156 / 2000 × 100 = 7.8, followed by %(1956).
        viewHolder.rebateText.setText(String.format(context.getString(R.string.betting_rebate), ((extensionEntity.getBonusGroupName() - 1800) / 2000f) * 100) + "%"
                + '(' + extensionEntity.getBonusGroupName() + ')');
        viewHolder.statusText.setText(extensionEntity.getStatusDesc());
        viewHolder.modifyCard.setTag(index);
        viewHolder.modifyCard.setOnClickListener(this);
        viewHolder.deleteCard.setTag(index);
        viewHolder.deleteCard.setOnClickListener(this);
    }

    public void recycleExtensionItem(@NonNull AgentExtensionViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The tag cast assumes bindExtensionItem put an Integer tag on the
        // clicked view. Taps on the whole row and on the detail card both lead to onDetail, and
        // ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.card_extension_item_modify: // 修改
                if (listener != null)
                    listener.onModify((int) v.getTag());
                break;
            case R.id.card_extension_item_detail: // 详情
                if (listener != null)
                    listener.onDetail((int) v.getTag());
                break;
            case R.id.layout_extension_item:
                if (listener != null)
                    listener.onDetail((int) v.getTag());
                break;
        }
    }

    /**
     * Ids equal positions, which setHasStableIds(true) in the constructor relies on, so an id
     * follows the slot rather than the entity in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
