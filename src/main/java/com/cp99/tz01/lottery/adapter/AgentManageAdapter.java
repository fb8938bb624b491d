/*
 * Drives an expandable list of lower-level agents: each group row summarises one LowerAgentEntity,
 * and its single child row holds the action buttons for that same agent. Data comes only from the
 * list passed to setGroups, read by position in both getGroupView and getChildView. getGroup and
 * getChild return null, so callers read entities through getGroups. Button taps and group
 * expansion reach the OnAgentActionListener as group positions and are skipped while no listener
 * is set. The constructor's context supplies drawables and the preference check used in
 * getChildView.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.agent.LowerAgentEntity;
import com.cp99.tz01.lottery.holder.ChildViewHolder;
import com.cp99.tz01.lottery.holder.GroupViewHolder;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.List;

public class AgentManageAdapter extends BaseExpandableListAdapter {

    /**
     * Every callback receives the group position, carried in the tapped view's tag.
     */
    public interface OnAgentActionListener {
        void onGroupExpanded(int position);

        void onNextClick(int position);

        void onDetailClick(int position);

        void onModifyClick(int position);

        void onReportClick(int position);
    }

    private Context context;

    private OnAgentActionListener listener;
    /**
     * Held by reference and not copied. Nothing in this class notifies the list, so a caller that
     * changes the data has to call notifyDataSetChanged itself.
     */
    private List<LowerAgentEntity> groups;

    public AgentManageAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnAgentActionListener listener) {
        this.listener = listener;
    }

    public void setGroups(List<LowerAgentEntity> groups) {
        this.groups = groups;
    }

    public List<LowerAgentEntity> getGroups() {
        return groups;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as empty, so the view methods are not asked for a position while
        // groups is null.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder viewHolder;
        // Standard convertView reuse: a new row is inflated and its holder stored in the view tag,
        // while a reused row gets its holder back from that tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.activity_agent_manage_parent, null);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        LowerAgentEntity entity = groups.get(groupPosition);
        viewHolder.usernameText.setText(entity.getUserCode());
        viewHolder.typeText.setText(entity.getUserTypeText());
        // Same rebate formula as the extension list, (group − 1800) / 2000 × 100; e.g. 1900 yields
        // 5.0, then '%' and '(1900)' are appended.
        viewHolder.rebateText.setText(String.format(parent.getContext().getString(R.string.betting_rebate), ((entity.getBonusGroupName() - 1800) / 2000f) * 100) + "%"
                + '(' + entity.getBonusGroupName() + ')');
        viewHolder.balanceText.setText(LotteryHelper.formatOdds(entity.getBalance()));
        viewHolder.countText.setText(entity.getSubuserCount() + "");
        // The tag is refreshed on each call, so a recycled row reports the group it now shows
        // rather than the one it was built for.
        viewHolder.detailText.setTag(groupPosition);
        viewHolder.detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDetailClick((int) v.getTag());
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the action row for that agent.
        return 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.activity_agent_manage_child, null);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Only users whose type text equals "代理" get active next and report buttons. Anyone else
        // gets the dimmed icons, and both click listeners are removed, so those taps do nothing.
        // getUserTypeText must not return null here.
        if (!groups.get(groupPosition).getUserTypeText().equals("代理")) {
            viewHolder.imagenextLayout.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_agent_manage_next_no));
            viewHolder.imagereportLayout.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_agent_manage_report_no));
            viewHolder.nextLayout.setOnClickListener(null);
            viewHolder.reportLayout.setOnClickListener(null);
        } else {
            // The next button is shown or hidden according to the agentUserManageLowerAuthority
            // preference, read with the stored context.
            ViewUtils.setVisible(viewHolder.nextLayout, PrefKeys.agentUserManageLowerAuthority.get(context));
            viewHolder.imagenextLayout.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_agent_manage_next));
            viewHolder.imagereportLayout.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_agent_manage_report));
            viewHolder.nextLayout.setTag(groupPosition);
            viewHolder.nextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onNextClick((int) v.getTag());
                }
            });
            viewHolder.reportLayout.setTag(groupPosition);
            viewHolder.reportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onReportClick((int) v.getTag());
                }
            });
        }
        // Modify is wired for every user type, unlike next and report.
        viewHolder.modifyLayout.setTag(groupPosition);
        viewHolder.modifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onModifyClick((int) v.getTag());
            }
        });

        viewHolder.transferLayout.setTag(groupPosition);
        // Transfer never reaches the listener; it only shows the agent_function_unavailable toast
        // centred on screen.
        viewHolder.transferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                ToastUtils.showCenteredToastResId(R.string.agent_function_unavailable, parent.getContext());
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids are plain positions, which the list is told are stable.
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        if (listener != null)
            listener.onGroupExpanded(groupPosition);
        return;
    }

}
