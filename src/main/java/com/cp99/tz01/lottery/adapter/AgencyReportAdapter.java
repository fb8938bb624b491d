/*
 * Adapts a list of agency report entries for an AdapterView such as a grid. setItems stores the
 * caller's list, and getCount reports its size, or zero while no list is set. getView inflates a
 * row or reuses one, caches the row's holder in the view tag, and then fills the row's two text
 * views from the entry at that position.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.entity.agent.AgencyReportEntity;
import com.cp99.tz01.lottery.holder.AgencyReportGridHolder;

import java.util.List;

/**
 *	代理中心的报表列表适配器
 */
public class AgencyReportAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The list is held by reference from setItems, and null counts as empty.
	 */
	private List<AgencyReportEntity> items;

	public AgencyReportAdapter(Context context)
	{
		this.context = context;
	}

	public void setItems(List<AgencyReportEntity> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return null == this.items ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}

	public AgencyReportEntity getEntity(int position){
		// This needs a non-null list and a position from 0 to size-1; otherwise List.get throws.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		AgencyReportGridHolder holder;
		// A null view means there is nothing to recycle. A new row is inflated and its holder is
		// saved in the tag, so later reuse reads the holder back instead of finding the views
		// again.
		if (view == null) {
			view = View.inflate(context, R.layout.activity_agency_report_item, null);
			holder = new AgencyReportGridHolder(view);
			view.setTag(holder);
		} else {
			holder = (AgencyReportGridHolder) view.getTag();
		}

		final AgencyReportEntity entity = getEntity(position);

		// Both texts are written even when empty, so a reused row never keeps the previous entry's
		// strings.
		if(!TextUtils.isEmpty(entity.getValue())){
			holder.nameText.setText(entity.getValue());
		}else{
			holder.nameText.setText("");
		}
		if(!TextUtils.isEmpty(entity.getName())){
			holder.valueText.setText(entity.getName());
		}else{
			holder.valueText.setText("");
		}
		return view;
	}
}
