/*
 * Shows the signed-in user's avatar, user code and balance from stored preferences, and works as a
 * menu that opens the agent sub-screens. The presenter is created in onCreate and then receives
 * each lifecycle callback. The activity also listens on the default EventBus for StringHolder
 * events to refresh the balance text. Registration in onCreate is paired with unregistration in
 * onDestroy, so balance events reach this screen only between those two calls.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.ui.activity.CommonWebViewActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.angecyReport.AgencyReportActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.bettingRecord.AgentBetRecordActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.commission.AgentCommissionActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.extension.AgentExtensionActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.manage.AgentManageActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.report.AgentReportActivity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.transaction.TransactionDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Func: 代理中心
 * Desc: Activity Of AgentCenter
 *
 * @see AgentCenterContract 使用了MVP(Model、View、Presenter)架构
 */
public class AgentCenterActivity extends BaseActivity implements AgentCenterContract.View2 {

    @BindView(R.id.text_agent_center_username)   TextView usernameText;
    @BindView(R.id.text_agent_center_amount)     TextView amountText;
    @BindView(R.id.useravatar)                   ImageView useravatar;
    /**
     * Assigned in onCreate, which Android runs before the other lifecycle methods here, so they
     * can call it without a null check.
     */
    private AgentCenterContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_center);

        presenter = new AgentCenterPresenter(this, this);

        presenter.onCreate(savedInstanceState);

        ImageUtils.loadCircleImage(useravatar, PrefKeys.avatar.get(this), R.mipmap.ic_user_man, this);
        usernameText.setText(PrefKeys.userCode.get(this));
        // The stored balance is shown with the yuan unit appended, the same format onBalanceChange
        // uses, so the text looks alike before and after an update.
        amountText.setText(PrefKeys.balance.get(this) + getString(R.string.unit_yuan));

        // Registers after the header is filled, so a later balance event is not overwritten by the
        // stored preference value. EventBus rejects a registered class that has no public
        // @Subscribe method, which onBalanceChange provides.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presenter hooks run after super on the way up (start, resume) and before super on the
        // way down (pause, stop, destroy).
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        // Matches the register call in onCreate; without it the default EventBus would keep this
        // finished activity and still call onBalanceChange on its views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each id listed here must also appear in the switch below; an id with no case falls to
     * default and does nothing.
     */
    @OnClick({R.id.back_agent_center, R.id.layout_agent_center_manage, R.id.layout_agent_center_explain,
            R.id.layout_agent_center_extension, R.id.layout_agent_center_commission, R.id.layout_agent_center_personal_report,
            R.id.layout_agent_center_report, R.id.layout_agent_center_agency_report, R.id.layout_agent_center_betting_detail,
            R.id.layout_agent_center_transaction_detail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_agent_center:
                // 退出代理中心
                finish();
                break;

            case R.id.layout_agent_center_betting_detail:
                // 代理中心：投注明细
                openActivity(AgentBetRecordActivity.class);
                break;

            case R.id.layout_agent_center_transaction_detail:
                // 代理中心：交易明细
                Bundle bundle = new Bundle();
                // The title is passed as a resolved string under the "title" key, not as a
                // resource id.
                bundle.putString("title", getString(R.string.agent_transaction_detail));
                openActivity(TransactionDetailActivity.class, bundle);
                break;

            case R.id.layout_agent_center_manage:
                // 代理中心：会员管理
                openActivity(AgentManageActivity.class);
                break;

            case R.id.layout_agent_center_extension:
                openActivity(AgentExtensionActivity.class);
                break;

            case R.id.layout_agent_center_commission:
                openActivity(AgentCommissionActivity.class);
                break;

            case R.id.layout_agent_center_personal_report:
                // 代理中心：个人报表
                Bundle personalBundle = new Bundle();
                personalBundle.putString("title", getString(R.string.agent_personal_report));
                // false->个人报表
                personalBundle.putBoolean("type", false);
                // The team report entry opens the same AgentReportActivity with no Bundle, so
                // "type" and "title" are absent there.
                openActivity(AgentReportActivity.class, personalBundle);
                break;

            case R.id.layout_agent_center_report:
                // 代理中心：团队报表
                openActivity(AgentReportActivity.class);
                break;

            case R.id.layout_agent_center_agency_report:
                // 代理中心：代理报表
                openActivity(AgencyReportActivity.class);
                break;

            case R.id.layout_agent_center_explain:
                // 代理中心：代理说明
                Bundle webBundle = new Bundle();
                webBundle.putString("title", getString(R.string.agent_explain));
                webBundle.putString("url", "file:///android_asset/html/agentExplain.html");
                openActivity(CommonWebViewActivity.class, webBundle);
                break;
            default:
                break;
        }
    }

    /**
     * 余额发生变化的消息
     *
     * @param event 广播消息携带数据，余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(StringHolder event) {
        // ThreadMode.MAIN delivers this on the main thread, which setText needs. The event value
        // is shown as it is with the yuan suffix, so a value "100.00" becomes "100.00" followed by
        // the unit string.
        amountText.setText(event.getValue() + getString(R.string.unit_yuan));
    }
}
