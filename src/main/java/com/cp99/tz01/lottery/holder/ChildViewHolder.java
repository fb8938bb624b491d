/*
 * Collects eight views of an agent-manage child row: four LinearLayout containers and four
 * ImageViews named next, modify, transfer and report. It is a plain object, not a RecyclerView
 * holder, and the caller keeps it alongside its view. ButterKnife.bind fills every field in the
 * constructor.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

/**
 * Extends nothing, so unlike the RecyclerView holders here it keeps no itemView; a caller that
 * needs the root view must hold it separately.
 */
public class ChildViewHolder {
	@BindView(R.id.layout_agent_manage_child_next)
	public LinearLayout nextLayout;

	@BindView(R.id.layout_agent_manage_child_modify)
	public LinearLayout modifyLayout;

	@BindView(R.id.layout_agent_manage_child_transfer)
	public LinearLayout transferLayout;

	@BindView(R.id.layout_agent_manage_child_report)
	public LinearLayout reportLayout;

	/**
	 * Although these four names end in Layout, the fields hold ImageViews, each tied by id suffix
	 * to the container of the same name above.
	 */
	@BindView(R.id.image_agent_manage_child_next)
	public ImageView imagenextLayout;

	@BindView(R.id.image_agent_manage_child_modify)
	public ImageView imagemodifyLayout;

	@BindView(R.id.image_agent_manage_child_transfer)
	public ImageView imagetransferLayout;

	@BindView(R.id.image_agent_manage_child_report)
	public ImageView imagereportLayout;

	public ChildViewHolder(View view) {
		ButterKnife.bind(this, view);
	}
}
