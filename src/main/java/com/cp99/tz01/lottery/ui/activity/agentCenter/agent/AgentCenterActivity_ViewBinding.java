/*
 * Connects the agent center layout to AgentCenterActivity. The constructor finds three display
 * views and ten clickable views in the given root view. It stores the display views into the
 * activity's fields and routes every click to the activity's single onClick method. Each clickable
 * view is also kept in a field of its own so that unbind can detach its listener. unbind undoes
 * all of this once, and a second call throws.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class AgentCenterActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null here as its marker that the
     * bindings are already cleared.
     */
    private AgentCenterActivity target;

    /**
     * Kept only so unbind can remove this view's listener; the same holds for the nine view fields
     * below.
     */
    private View backButtonView;

    private View explainView;

    private View manageView;

    private View extensionView;

    private View commissionView;

    private View personalReportView;

    private View reportView;

    private View agencyReportView;

    private View bettingDetailView;

    private View transactionDetailView;

    /**
     * Must run on the UI thread, as the annotation marks, because it reads views and sets
     * listeners.
     */
    @UiThread
    public AgentCenterActivity_ViewBinding(final AgentCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, and names the quoted description in the message. A layout change that
        // drops one of these ids therefore fails at bind time instead of leaving a null field.
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_agent_center_username,
                "field 'usernameText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.text_agent_center_amount,
                "field 'amountText'", TextView.class);
        target.useravatar = Utils.findRequiredViewAsType(source, R.id.useravatar,
                "field 'useravatar'", ImageView.class);

        // The "method 'onClick'" text appears in the exception if this clickable id is missing
        // from the layout.
        backButtonView = Utils.findRequiredView(source, R.id.back_agent_center, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the
        // view's queue has run, so a fast double tap on an entry opens its screen once.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All ten listeners call the same target method and pass the clicked view, whose
                // id is the only thing that tells the entries apart.
                target.onClick(clickedView);
            }
        });

        explainView = Utils.findRequiredView(source, R.id.layout_agent_center_explain, "method 'onClick'");
        explainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        manageView = Utils.findRequiredView(source, R.id.layout_agent_center_manage, "method 'onClick'");
        manageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        extensionView = Utils.findRequiredView(source, R.id.layout_agent_center_extension, "method 'onClick'");
        extensionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        commissionView = Utils.findRequiredView(source, R.id.layout_agent_center_commission, "method 'onClick'");
        commissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        personalReportView = Utils.findRequiredView(source, R.id.layout_agent_center_personal_report,
                "method 'onClick'");
        personalReportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        reportView = Utils.findRequiredView(source, R.id.layout_agent_center_report, "method 'onClick'");
        reportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        agencyReportView = Utils.findRequiredView(source, R.id.layout_agent_center_agency_report, "method 'onClick'");
        agencyReportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        bettingDetailView = Utils.findRequiredView(source, R.id.layout_agent_center_betting_detail, "method 'onClick'");
        bettingDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        transactionDetailView = Utils.findRequiredView(source, R.id.layout_agent_center_transaction_detail,
                "method 'onClick'");
        transactionDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared first, so a repeated call reaches the null
        // check and throws instead of touching views that were already released.
        AgentCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its header views.
        target.usernameText = null;
        target.amountText = null;
        target.useravatar = null;

        // Each anonymous listener holds the activity through the captured target, so removing the
        // listeners stops the view tree from keeping the activity reachable.
        backButtonView.setOnClickListener(null);
        backButtonView = null;

        explainView.setOnClickListener(null);
        explainView = null;

        manageView.setOnClickListener(null);
        manageView = null;

        extensionView.setOnClickListener(null);
        extensionView = null;

        commissionView.setOnClickListener(null);
        commissionView = null;

        personalReportView.setOnClickListener(null);
        personalReportView = null;

        reportView.setOnClickListener(null);
        reportView = null;

        agencyReportView.setOnClickListener(null);
        agencyReportView = null;

        bettingDetailView.setOnClickListener(null);
        bettingDetailView = null;

        transactionDetailView.setOnClickListener(null);
        transactionDetailView = null;
    }
}
