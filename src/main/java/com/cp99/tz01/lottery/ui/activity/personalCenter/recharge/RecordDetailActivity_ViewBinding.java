/*
 * Connects RecordDetailActivity to its layout. It looks up the five record text views and the back
 * view by id and assigns the text views to the activity's fields. Back clicks are forwarded to the
 * activity's onClick through a debouncing listener. unbind clears the fields, removes the
 * listener, and throws if it runs a second time.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
    private RecordDetailActivity target;
    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View view2131296360;

    @UiThread
    public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup throws if the id is missing or the view is not a TextView.
        target.tradeNoText = Utils.findRequiredViewAsType(source, R.id.text_record_item_trade_no, "field 'tradeNoText'", TextView.class);
        target.tradeTimeText = Utils.findRequiredViewAsType(source, R.id.text_record_item_trade_time, "field 'tradeTimeText'", TextView.class);
        target.tradeWayText = Utils.findRequiredViewAsType(source, R.id.text_record_item_trade_way, "field 'tradeWayText'", TextView.class);
        target.tradeStatusText = Utils.findRequiredViewAsType(source, R.id.text_record_item_trade_status, "field 'tradeStatusText'", TextView.class);
        target.tradeMoneyText = Utils.findRequiredViewAsType(source, R.id.text_record_item_trade_money, "field 'tradeMoneyText'", TextView.class);

        view = Utils.findRequiredView(source,R.id.back_record_item,"method 'onClick'");
        view2131296360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordDetailActivity target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tradeNoText = null;
        target.tradeTimeText = null;
        target.tradeWayText = null;
        target.tradeStatusText = null;
        target.tradeMoneyText =null;

        // Detaching the listener releases the anonymous listener that holds the activity.
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
    }
}
