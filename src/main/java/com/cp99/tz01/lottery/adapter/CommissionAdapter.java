/*
 * Lists commission entries as rows of user code, buy amount and rebate total, each taken from a
 * CommissionEntity stored in BaseListAdapter. onCreateViewHolder, onBindViewHolder and
 * onViewRecycled delegate to the typed create, bind and recycle methods. Those methods assume
 * every holder is an AgentCommissionViewHolder, and rows have no click handling.
 */
package com.cp99.tz01.lottery.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.entity.agent.CommissionEntity;
import com.cp99.tz01.lottery.holder.AgentCommissionViewHolder;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class CommissionAdapter extends BaseListAdapter {

    public CommissionAdapter() {
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCommissionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCommissionItem((AgentCommissionViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleCommissionItem((AgentCommissionViewHolder) holder);
    }

    @NonNull
    public AgentCommissionViewHolder createCommissionViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(R.layout.activity_agent_commission_item, parent);
        return new AgentCommissionViewHolder(view);
    }

    /**
     * The user code goes into typeText, and both money values go through
     * LotteryHelper.formatOddsNoGrouping. The cast fails if the list holds anything other than
     * CommissionEntity.
     */
    public void bindCommissionItem(@NonNull AgentCommissionViewHolder viewHolder, int index) {
        ViewHolderUtils.getHolderContext(viewHolder);
        CommissionEntity entity = (CommissionEntity) getItem(index);
        viewHolder.typeText.setText(entity.getUserCode());
        viewHolder.amountText.setText(LotteryHelper.formatOddsNoGrouping(entity.getBuyMoney()));
        viewHolder.commissionText.setText(LotteryHelper.formatOddsNoGrouping(entity.getRebateSum()));
    }

    public void recycleCommissionItem(@NonNull AgentCommissionViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, as setHasStableIds(true) in the constructor expects.
        return position;
    }

}
