/*
 * Shows a grid of preset charge amounts, each labeled with the amount followed by the unit_yuan
 * string. The one at selectedIndex is highlighted with a primary-colored background and white
 * text. The caller sets the amounts and the selection, getView reads them, and cells are reused
 * through a holder kept in the view tag.
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.holder.ChargeGridViewHolder;

public class ChargeGridAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Defaults to 0, so the first amount is highlighted until changed; a new value shows only when
	 * getView runs again.
	 */
	private int selectedIndex;
	/**
	 * While null, the grid has no cells, since getCount returns 0.
	 */
	private String[] amounts;

	public ChargeGridAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setAmounts(String[] amounts) {
		this.amounts = amounts;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	@Override
	public int getCount() {
		return amounts==null?0 : amounts.length;
	}
	@Override
	public String getItem(int position) {
		return amounts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChargeGridViewHolder viewHolder = null;
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.activity_charge_grid_item, null);
			viewHolder = new ChargeGridViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChargeGridViewHolder) convertView.getTag();
		}
		// Joins the amount and the unit string, e.g. "100" yields "100" directly followed by that
		// unit.
		viewHolder.montyText.setText(getItem(position)+context.getResources().getString(R.string.unit_yuan));
		//根据选中的条目设置不同的背景
		if (position == selectedIndex){
			viewHolder.chargeItem.setBackgroundResource(R.drawable.shape_round_corner_primary_3dp);
			viewHolder.montyText.setTextColor(ContextCompat.getColor(context,R.color.white));
		}else {
			viewHolder.chargeItem.setBackgroundResource(R.drawable.shape_round_corner_white_3dp);
			viewHolder.montyText.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
		}
		return convertView;
	}


}
