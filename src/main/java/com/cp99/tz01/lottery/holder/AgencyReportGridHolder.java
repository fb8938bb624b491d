/*
 * Keeps the name and value text views of one agency-report grid cell. It is a plain object, not a
 * RecyclerView.ViewHolder.
 */
package com.cp99.tz01.lottery.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cp99.tz01.lottery.R;

public class AgencyReportGridHolder {

    @BindView(R.id.text_agency_report_item_name)
    public TextView nameText;
    @BindView(R.id.text_agency_report_item_value)
    public TextView valueText;

    public AgencyReportGridHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

}
