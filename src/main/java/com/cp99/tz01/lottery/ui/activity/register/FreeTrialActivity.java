/*
 * Asks the presenter for a trial account as soon as the screen is created, shows it when
 * showFreeTrialAccount delivers it, and registers that account with the password the user types.
 * The screen closes only when an ItemInfo event arrives on the EventBus. It therefore subscribes
 * in onCreate and unsubscribes in onDestroy.
 */
package com.cp99.tz01.lottery.ui.activity.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.model.ItemInfo;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 免费试玩: 服务器给出试玩账号, 用户设置密码后注册为试玩账号
 */
public class FreeTrialActivity extends BaseActivity implements RegisterContract.RegisterView,
        View.OnClickListener {

    private TextView accountText;
    private EditText passwordEdit;

    private RegisterContract.RegisterPresenter presenter;
    /** 试玩账号 */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_trial);
        accountText = (TextView) findViewById(R.id.text_free_trial_account);
        passwordEdit = (EditText) findViewById(R.id.edit_free_trial_password);
        TextView amountText = (TextView) findViewById(R.id.text_free_trial_amount);
        // The trial balance shown comes from a stored preference, not from the account request.
        amountText.setText(getString(R.string.free_trial_amount, PrefKeys.freeTrialAmount.get(this)));
        findViewById(R.id.back_free_trial).setOnClickListener(this);
        findViewById(R.id.btn_free_trial).setOnClickListener(this);

        presenter = new RegisterPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        presenter.requestFreeTrial();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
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
        // Unregistered first so no event reaches a screen whose presenter is being torn down.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_free_trial:
                finish();
                break;
            case R.id.btn_free_trial:
                // A tap before any account has been delivered simply repeats the request.
                if (TextUtils.isEmpty(account)) {
                    presenter.requestFreeTrial();
                } else if (TextUtils.isEmpty(passwordEdit.getText())) {
                    ToastUtils.showCenteredToastResId(R.string.register_password_empty, this);
                } else {
                    // The password is sent as an MD5 digest with type "09" and an empty invitation
                    // code, unlike the "00" that RegisterActivity sends for normal registration.
                    presenter.register(account, Md5Utils.md5(passwordEdit.getText().toString()), "09", "");
                }
                break;
        }
    }

    @Override
    public void showFreeTrialAccount(String account) {
        this.account = account;
        accountText.setText(getString(R.string.free_trial_account, account));
    }

    @Override
    public void onRegisterFinished() {
    }

    // 试玩账号注册成功后发布的用户信息: 已登录, 关闭本界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ItemInfo itemInfo) {
        finish();
    }
}
