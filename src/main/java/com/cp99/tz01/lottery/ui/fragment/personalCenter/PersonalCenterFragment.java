/*
 * Drives the personal-center screen. It shows either a logged-in header (name, balance, sign-in
 * state, level icon) or login and register prompts, builds a grid menu whose entries depend on
 * whether the stored user type is "10", and routes menu and button taps to other screens, gated by
 * login and free-trial flags read from PrefKeys. A presenter created in initView loads balance and
 * sign data, services and bank lists, and calls back into the view methods here. EventBus login,
 * logout and balance events update the header; the subscription starts in initView and ends in
 * onDestroy.
 */
package com.cp99.tz01.lottery.ui.fragment.personalCenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.PersonalMenuAdapter;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.homepage.BalanceAndSignEntity;
import com.cp99.tz01.lottery.entity.homepage.ServicesEntity;
import com.cp99.tz01.lottery.entity.homepage.UserBankEntity;
import com.cp99.tz01.lottery.entity.personal.PersonalMenuEntity;
import com.cp99.tz01.lottery.model.CodeHolder;
import com.cp99.tz01.lottery.model.EmptyBean;
import com.cp99.tz01.lottery.model.ItemInfo;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.ui.activity.agentCenter.agent.AgentCenterActivity;
import com.cp99.tz01.lottery.ui.activity.login.LoginActivity;
import com.cp99.tz01.lottery.ui.activity.lotteryOrder.LotteryOrderActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.accountDetail.AccountDetailActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.betSet.BetSetActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.changeUserIcon.ChangeUserIconActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.gameRule.GameRuleActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.help.HelpCenterActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice.InfoNoticeActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.personalInfo.PersonalInfoActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.rewardDetail.RewardDetailActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.setting.SettingActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash.CashActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash.CashRecordActivity;
import com.cp99.tz01.lottery.ui.activity.register.RegisterActivity;
import com.cp99.tz01.lottery.widget.NestingLineGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterFragment extends BaseFragment implements PersonalCenterContract.PersonalCenterView {


    @BindView(R.id.layout_personal_center_nologin)
    LinearLayout noLoginLayout;
    @BindView(R.id.layout_personal_info)
    LinearLayout personalInfoLayout;
    @BindView(R.id.image_personal_login_avatar)
    ImageView avatarImage;
    @BindView(R.id.text_personal_username)
    TextView usernameText;
    @BindView(R.id.text_personal_usertype)
    TextView userTypeText;
    @BindView(R.id.text_personal_balance)
    TextView balanceText;
    @BindView(R.id.layout_personal_sign)
    LinearLayout signLayout;
    @BindView(R.id.text_personal_continue_sign)
    TextView continueSignText;
    @BindView(R.id.text_personal_sign)
    TextView signText;
    @BindView(R.id.personal_center_grid_layout)
    NestingLineGridView mGridView;

    @BindView(R.id.image_user_level_icon)
    ImageView imageUserLevelIcon;

    /**
     * Holds the most recently shown fund-password dialog so that its own buttons can dismiss it;
     * each showFundPasswordDialog call replaces it.
     */
    private AlertDialog fundPasswordDialog;

    private PersonalMenuAdapter menuAdapter;

    private PersonalCenterContract.PersonalCenterPresenter presenter;

    /**
     * The menu is built on the first resume and rebuilt later only when isAgentUser flips, so
     * repeated resumes do not reset the adapter.
     */
    private boolean menuLoaded = false;
    private boolean isAgentUser;

    /**
     * Streak count taken from the last server response and incremented locally by
     * refreshAfterSign, so a successful sign-in needs no reload.
     */
    private int signDay;

    /**
     * Set to false once balance and sign data arrive and back to true on logout or view creation;
     * refreshBalance fetches only while it is true.
     */
    private boolean needsBalanceRefresh = true;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_center, container, false);
    }

    @Override
    public void initView(View view) {
        // Re-armed for each new view so that the next refreshBalance call fetches fresh data.
        needsBalanceRefresh = true;
        // A non-empty stored userId counts as logged in. The header is first filled from cached
        // prefs and then overwritten when server data arrives.
        if (!TextUtils.isEmpty(PrefKeys.userId.get(getContext()))) {
            ViewUtils.setVisible(personalInfoLayout, true);
            ViewUtils.setVisible(avatarImage, true);
            ViewUtils.setVisible(balanceText, true);
            ViewUtils.setVisible(noLoginLayout, false);
            usernameText.setText(PrefKeys.userCode.get(getContext()));
            balanceText.setText(PrefKeys.balance.get(getContext()));
        } else {
            ViewUtils.setVisible(personalInfoLayout, false);
            ViewUtils.setVisible(avatarImage, false);
            ViewUtils.setVisible(balanceText, false);
            // signLayout is hidden only in the logged-out branch; when logged in,
            // showBalanceAndSign decides its visibility from the user type.
            ViewUtils.setVisible(signLayout, false);
            ViewUtils.setVisible(noLoginLayout, true);
        }

        // The presenter must exist before any tap or event handler uses it, and EventBus
        // registration here is undone in onDestroy.
        presenter = new PersonalCenterPresenterImpl(getContext(), this);
        EventBus.getDefault().register(this);
        menuAdapter = new PersonalMenuAdapter(getContext());
        mGridView.setAdapter(menuAdapter);
        // A transparent selector hides the grid's default press highlight.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps when there are no items or the position is past the end of the
                // list, for example a click arriving while the items are being replaced.
                if (null == menuAdapter || null == menuAdapter.getItems() || menuAdapter.getItems().size() <= 0||(menuAdapter.getItems().size())<=position) {
                    return;
                }
                // Dispatches on the entry's menu id rather than its grid position, because the
                // agent menu inserts id 5. For example, position 5 is the agent center (id 5) for
                // agents but game rules (id 6) for everyone else.
                switch (menuAdapter.getItems().get(position).getMenuId()) {
                    case 0:
                        if (!TextUtils.isEmpty(PrefKeys.userId.get(getContext()))) {
                            openActivity(PersonalInfoActivity.class);
                        } else {
                            ToastUtils.showCenteredToastResId(R.string.please_login, getContext());
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(PrefKeys.userId.get(getContext()))) {
                            Intent intent = new Intent(getContext(), LotteryOrderActivity.class);
                            // Request code 3 makes onActivityResult post a CodeHolder(1) event
                            // when this screen returns RESULT_OK.
                            startActivityForResult(intent, 3);
                            if (null != getActivity()) {
                                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                            }
                        } else {
                            ToastUtils.showCenteredToastResId(R.string.please_login, getContext());
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(PrefKeys.userId.get(getContext()))) {
                            openActivity(AccountDetailActivity.class);
                        } else {
                            ToastUtils.showCenteredToastResId(R.string.please_login, getContext());
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(PrefKeys.userId.get(getContext()))) {
                            // Free-trial accounts are blocked from the recharge and cash records
                            // and get a limit toast instead.
                            if (!PrefKeys.freeTrial.get(getContext())) {
                                openActivity(RechargeRecordActivity.class);
                            } else {
                                ToastUtils.showCenteredToastResId(R.string.please_free_trial_limit, getContext());
                            }
                        } else {
                            ToastUtils.showCenteredToastResId(R.string.please_login, getContext());
                        }
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(PrefKeys.userId.get(getContext()))) {
                            if (!PrefKeys.freeTrial.get(getContext())) {
                                openActivity(CashRecordActivity.class);
                            } else {
                                ToastUtils.showCenteredToastResId(R.string.please_free_trial_limit, getContext());
                            }
                        } else {
                            ToastUtils.showCenteredToastResId(R.string.please_login, getContext());
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(PrefKeys.userId.get(getContext()))) {
                            openActivity(AgentCenterActivity.class);
                        } else {
                            ToastUtils.showCenteredToastResId(R.string.please_login, getContext());
                        }
                        break;
                    // The ids from 6 upward open without any login check.
                    case 6:
                        openActivity(GameRuleActivity.class);
                        break;
                    case 7:
                        openActivity(BetSetActivity.class);
                        break;
                    case 8:
                        openActivity(RewardDetailActivity.class);
                        break;
                    case 9:
                        openActivity(HelpCenterActivity.class);
                        break;
                    case 10:
                        openActivity(InfoNoticeActivity.class);
                        break;
                    case 11:
                        // Online service does not open a screen directly; the presenter fetches
                        // the service entry and showServices opens its URL.
                        presenter.loadServices();
                        break;
                    case 12:
                        openActivity(SettingActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Builds one menu entity per index from three parallel arrays of names, icons and ids, which
     * must have the same length: 12 entries for agents, whose extra entry is id 5, and 11 for
     * others. An id here must match a case in the grid click switch, or tapping that entry does
     * nothing.
     */
    private void loadMenuItems(boolean isAgent) {
        int[] menuNames;
        int[] menuIcons;
        int[] menuIds;
        if (isAgent) {
            menuNames = new int[]{R.string.personal_personal_info, R.string.personal_lottery_record, R.string.personal_account_detail,
                    R.string.personal_recharge_record, R.string.personal_cash_record,R.string.agent_center, R.string.personal_game_rule, R.string.personal_setting,
                    R.string.personal_help_center, R.string.personal_notice, R.string.personal_online_service, R.string.title_setting};
            menuIcons = new int[]{R.mipmap.ic_personal_info, R.mipmap.ic_personal_record, R.mipmap.ic_personal_account_detail,
                    R.mipmap.ic_personal_recharge_record, R.mipmap.ic_personal_cash_record,R.mipmap.ic_personal_agent_center, R.mipmap.ic_personal_game_rule, R.mipmap.ic_personal_setting,
                    R.mipmap.ic_personal_help_center, R.mipmap.ic_personal_notice, R.mipmap.ic_personal_online_service, R.mipmap.ic_setting};
            menuIds = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12};
        } else {
            menuNames = new int[]{R.string.personal_personal_info, R.string.personal_lottery_record, R.string.personal_account_detail,
                    R.string.personal_recharge_record, R.string.personal_cash_record, R.string.personal_game_rule, R.string.personal_setting,
                    R.string.personal_help_center, R.string.personal_notice, R.string.personal_online_service, R.string.title_setting};
            menuIcons = new int[]{R.mipmap.ic_personal_info, R.mipmap.ic_personal_record, R.mipmap.ic_personal_account_detail,
                    R.mipmap.ic_personal_recharge_record, R.mipmap.ic_personal_cash_record, R.mipmap.ic_personal_game_rule, R.mipmap.ic_personal_setting,
                    R.mipmap.ic_personal_help_center, R.mipmap.ic_personal_notice, R.mipmap.ic_personal_online_service, R.mipmap.ic_setting};
            menuIds = new int[]{0, 1, 2, 3, 4, 6, 7, 9, 10, 11, 12};
        }

        List<PersonalMenuEntity> menuItems = new ArrayList<>();
        int count = menuNames.length;
        int idx = 0;
        // idx always equals i, so each entity takes its name, icon and id from the same index; a
        // shorter icon or id array would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < count; i++) {
            int resId = menuNames[i];
            PersonalMenuEntity menuItem = new PersonalMenuEntity();
            menuItem.setMenuId(menuIds[idx]);
            menuItem.setImgResId(menuIcons[idx]);
            menuItem.setTextResId(resId);
            menuItems.add(menuItem);
            idx++;
        }
        // Null only before initView has run, in which case the items are dropped.
        if (menuAdapter != null) {
            menuAdapter.setItems(menuItems);
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume builds the menu from the stored type. Later resumes rebuild it only
        // when agent status has changed since the last build, for example after an agent logs in
        // where a regular user had been logged in.
        if (!menuLoaded) {
            menuLoaded = true;
            isAgentUser = "10".equals(PrefKeys.userType.get(getContext()));
            loadMenuItems(isAgentUser);
        } else {
            if ("10".equals(PrefKeys.userType.get(getContext()))) {
                if (!isAgentUser) {
                    isAgentUser = true;
                    loadMenuItems(isAgentUser);
                }
            } else {
                if (isAgentUser) {
                    isAgentUser = false;
                    loadMenuItems(isAgentUser);
                }
            }
        }

        // Reloaded on every resume, so an avatar saved elsewhere appears when the screen returns,
        // with a default image as fallback.
        ImageUtils.loadCircleImage(avatarImage, PrefKeys.avatar.get(getContext()), R.mipmap.ic_user_man, getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes initView ran, since presenter and registration are set up there.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.image_personal_login_avatar, R.id.text_personal_center_login, R.id.text_personal_center_register,
            R.id.layout_personal_cash, R.id.layout_personal_charge, R.id.text_personal_sign, R.id.text_personal_balance})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_personal_login_avatar:
                openActivity(ChangeUserIconActivity.class);
                break;
            // Cash withdrawal needs login, a non-trial account and a fund password. Without a fund
            // password, the dialog's nextStep 1 opens FundPasswordActivity with request 1, and
            // onActivityResult then opens CashActivity on RESULT_OK.
            case R.id.layout_personal_cash:
                if (!TextUtils.isEmpty(PrefKeys.userId.get(getContext()))) {
                    if (!PrefKeys.freeTrial.get(getContext())) {
                        if (!PrefKeys.fundPasswordSet.get(getContext())) {
                            showFundPasswordDialog(1, R.string.fund_password_set_tip, R.string.fund_password_set_quick);
                        } else {
                            openActivity(CashActivity.class, new Bundle());
                        }
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.please_free_trial_limit, getContext());
                    }
                } else {
                    ToastUtils.showCenteredToastResId(R.string.please_login, getContext());
                }
                break;
            case R.id.layout_personal_charge:
                if (!TextUtils.isEmpty(PrefKeys.userId.get(getContext()))) {
                    if (!PrefKeys.freeTrial.get(getContext())) {
                        openActivity(ChargeTypeActivity.class);
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.please_free_trial_limit, getContext());
                    }
                } else {
                    ToastUtils.showCenteredToastResId(R.string.please_login, getContext());
                }
                break;
            case R.id.text_personal_sign:
                // Signs only while the label reads the sign string. Once signed it shows
                // have_sign, so further taps are ignored.
                if (getString(R.string.sign).equals(signText.getText().toString())) {
                    presenter.sign();
                }
                break;
            case R.id.text_personal_center_login:
                openActivity(LoginActivity.class);
                break;
            case R.id.text_personal_center_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.text_personal_balance:
                // Tapping the balance always reloads it, whatever needsBalanceRefresh says.
                presenter.loadBalance();
                break;
        }
    }

    @Override
    public void showServices(ServicesEntity entity) {
        // Opens the URL only when it starts with http, which also covers https; any other or empty
        // URL does nothing.
        if (!TextUtils.isEmpty(entity.getUrl()) && (entity.getUrl().startsWith("http") || entity.getUrl().startsWith("https"))) {
            AppUtils.openUrl(getActivity(), entity.getUrl());
        }
    }

    /**
     * nextStep selects the confirm action: 1 opens fund-password setup with request 1, 2 opens
     * bank-card binding with request 2, and any other value only dismisses the dialog. The two tip
     * ids set the dialog's message lines.
     */
    private void showFundPasswordDialog(final int nextStep, int tip1, int tip2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(PersonalCenterFragment.this.getContext()).inflate(R.layout.layout_dialog_fund_password, null);

        TextView tipText1 = (TextView) view.findViewById(R.id.text_dialog_fund_password_tip1);
        tipText1.setText(tip1);

        TextView tipText2 = (TextView) view.findViewById(R.id.text_dialog_fund_password_tip2);
        tipText2.setText(tip2);

        Button passBtn = (Button) view.findViewById(R.id.btn_dialog_fund_password_set);
        passBtn.setText(R.string.bind_bank_card_bind);
        passBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == nextStep) {
                    Intent intent = new Intent(PersonalCenterFragment.this.getContext(), FundPasswordActivity.class);
                    startActivityForResult(intent, 1);
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);


                } else if (2 == nextStep) {
                    Intent intent = new Intent(PersonalCenterFragment.this.getContext(), BindBankCardActivity.class);
                    startActivityForResult(intent, 2);
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

                }
                // Dismisses only after the next screen has been started, and only if this dialog
                // is still showing.
                if (null != fundPasswordDialog && fundPasswordDialog.isShowing()) {
                    fundPasswordDialog.dismiss();
                }
            }
        });

        View cancelBtn = view.findViewById(R.id.btn_dialog_fund_password_pass);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != fundPasswordDialog && fundPasswordDialog.isShowing()) {
                    fundPasswordDialog.dismiss();
                }
            }
        });

        builder.setView(view);
        builder.setCancelable(true);
        fundPasswordDialog = builder.create();
        fundPasswordDialog.show();
    }

    @Override
    public void showUserBanks(List<UserBankEntity> userBanks) {
        if (userBanks != null && userBanks.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>(userBanks));
            openActivity(CashActivity.class, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 1:   //从设置资金密码界面跳回
                // Returning from fund-password setup goes straight on to the cash screen that
                // prompted it.
                openActivity(CashActivity.class, new Bundle());
                if (null != getActivity()) {
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                }
                break;
            case 2:    //从绑定银行卡界面跳回
                // After a card is bound, the bank list is reloaded and showUserBanks opens the
                // cash screen if it is non-empty.
                presenter.loadUserBanks();
                break;
            case 3:  //从彩票订单界面跳回
                // Posts CodeHolder(1) for other subscribers; this class has no handler for it.
                EventBus.getDefault().post(new CodeHolder(1));
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ItemInfo itemInfo) {
        ViewUtils.setVisible(personalInfoLayout, true);
        ViewUtils.setVisible(avatarImage, true);
        ViewUtils.setVisible(balanceText, true);
        ViewUtils.setVisible(noLoginLayout, false);
        usernameText.setText(itemInfo.getSubtitle());
        balanceText.setText(LotteryHelper.formatOddsNoGrouping(itemInfo.getAmount()) + getResources().getString(R.string.unit_yuan));
        refreshBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EmptyBean bean) {
        ViewUtils.setVisible(personalInfoLayout, false);
        ViewUtils.setVisible(avatarImage, false);
        ViewUtils.setVisible(balanceText, false);
        ViewUtils.setVisible(signLayout, false);
        ViewUtils.setVisible(noLoginLayout, true);
        usernameText.setText("");
        userTypeText.setText("");
        balanceText.setText("");
        needsBalanceRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(StringHolder holder) {
        balanceText.setText(holder.getValue() + getResources().getString(R.string.unit_yuan));
    }

    /**
     * Skips the fetch when logged out, when data has already loaded, or before initView has
     * created the presenter.
     */
    public void refreshBalance() {
        if (!TextUtils.isEmpty(PrefKeys.userId.get(getContext())) && needsBalanceRefresh) {
            if (presenter != null) {
                presenter.loadBalance();
            }
        }
    }

    @Override
    public void refreshAfterSign() {
        signDay++;
        ViewUtils.setVisible(signLayout, true);
        signText.setBackgroundResource(R.drawable.shape_round_border_white);
        signText.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ff7a21));
        signText.setText(R.string.have_sign);
        continueSignText.setText(String.format(getString(R.string.sign_continue_format), signDay));
    }

    @Override
    public void showBalanceAndSign(BalanceAndSignEntity entity) {
        needsBalanceRefresh = false;
        signDay = entity.getSignDay();
        if (!"09".equals(PrefKeys.userType.get(getContext()))) {
            ViewUtils.setVisible(signLayout, true);
        } else {
            ViewUtils.setVisible(signLayout, false);
        }
        balanceText.setText(LotteryHelper.formatOddsNoGrouping(entity.getBalance()) + getResources().getString(R.string.unit_yuan));
        ImageUtils.loadImage(imageUserLevelIcon, entity.getUserLevelIcon(), getContext());
        if (PrefKeys.userType.get(getContext()).equals("10")) {
            ViewUtils.setVisible(userTypeText, true);
            float bonusGroupRebate = entity.getBonusGroupRebate() * 100;
            userTypeText.setText(getResources().getString(R.string.member_type_lable) + " : " + String.format(getResources().getString(R.string.betting_rebate), bonusGroupRebate) +
                    "%" + "(" + entity.getBonusGroupName() + ")");
        } else {
            ViewUtils.setVisible(userTypeText, false);
        }
        continueSignText.setText(String.format(getString(R.string.sign_continue_format), entity.getSignDay()));
        // signFlag 1 shows the already-signed style; any other value shows the tappable sign
        // label, the text that onClick checks before signing.
        if (1 == entity.getSignFlag()) {
            signText.setBackgroundResource(R.drawable.shape_round_border_white);
            signText.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ff7a21));
            signText.setText(R.string.have_sign);
        } else {
            signText.setBackgroundResource(R.drawable.shape_border1dp_corner30dp_white);
            signText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            signText.setText(R.string.sign);
        }
    }
}
