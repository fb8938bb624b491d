/*
 * Runs the username and password login screen as the view side of a presenter pair. It owns the
 * form widgets and passes button taps to a LoginPresenterImpl, which calls back into it to read
 * input, build the request, open a service link or close the screen. Text watchers on both fields
 * recolor the login button as the input changes. onCreate creates the presenter, and each later
 * lifecycle callback is forwarded to it, with teardown calls made before super. From onCreate
 * until onDestroy the activity also listens on the default EventBus, where any posted ItemInfo
 * ends it as a successful login.
 */
package com.cp99.tz01.lottery.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.homepage.ServicesEntity;
import com.cp99.tz01.lottery.entity.request.LoginReq;
import com.cp99.tz01.lottery.model.ItemInfo;
import com.cp99.tz01.lottery.ui.activity.register.FreeTrialActivity;
import com.cp99.tz01.lottery.ui.activity.register.RegisterActivity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.Md5Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {
    @BindView(R.id.edit_login_username) EditText usernameEdit;
    @BindView(R.id.edit_login_password) EditText passwordEdit;
    @BindView(R.id.image_login_password_switch) ImageView passwordSwitchImage;
    @BindView(R.id.btn_login) Button confirmBtn;

    /**
     * Created in onCreate. Every lifecycle forward and click handler dereferences it, so none of
     * them may run before onCreate.
     */
    private LoginContract.LoginPresenter presenter;
    /**
     * Tracks whether the password is shown as plain text. Each tap of the switch image flips it
     * before the icon and transformation are chosen.
     */
    private boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Dereferences usernameEdit and passwordEdit, so both views must already be bound at this
        // point or this throws a NullPointerException.
        addTextWatchers();
        presenter = new LoginPresenterImpl(LoginActivity.this, this);
        presenter.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. From here until then, onLoginEvent receives
        // every ItemInfo posted to the default bus.
        EventBus.getDefault().register(this);
    }

    private void addTextWatchers() {
        // One watcher instance serves both fields because it rechecks both fields and ignores
        // which one changed.
        LoginTextWatcher textWatcher = new LoginTextWatcher();
        usernameEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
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
        // The presenter is told before super, the reverse of onStart and onResume, which call
        // super first.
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
        // Unregistering first stops bus deliveries before the presenter drops its reference to
        // this view.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({
            R.id.back_login,
            R.id.text_login_register,
            R.id.text_login_free_trail,
            R.id.text_login_forget_pwd,
            R.id.text_login_wechat,
            R.id.image_login_password_switch,
            R.id.btn_login
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_login:
                presenter.onBackClick();
                break;
            case R.id.text_login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.text_login_free_trail:
                startActivity(new Intent(this, FreeTrialActivity.class));
                break;
            case R.id.text_login_forget_pwd:
                presenter.onForgetPasswordClick();
                break;
            case R.id.image_login_password_switch:
                // Example: the first tap turns false into true, showing the text with the visible
                // icon, and a second tap masks it again.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    passwordSwitchImage.setImageResource(R.mipmap.ic_agent_pwd_visible);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Setting the selection to the text length puts the cursor back at the end
                    // after the transformation changes. For "abc" the selection becomes 3.
                    passwordEdit.setSelection(passwordEdit.getText().toString().length());
                } else {
                    passwordSwitchImage.setImageResource(R.mipmap.ic_agent_pwd_invisible);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEdit.setSelection(passwordEdit.getText().toString().length());
                }
                break;
            case R.id.btn_login:
                // The presenter rechecks isInputValid, so a tap while a field is empty does
                // nothing even though the button stays clickable.
                presenter.onLoginClick();
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        // The result is set before finish, so a caller that started this screen for a result
        // receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public boolean isInputValid() {
        // TextUtils.isEmpty treats only null or zero-length text as empty, so a field holding only
        // spaces counts as filled.
        if (TextUtils.isEmpty(usernameEdit.getText())) return false;
        if (TextUtils.isEmpty(passwordEdit.getText())) return false;
        return true;
    }

    @Override
    public void openService(ServicesEntity servicesEntity) {
        // Only URLs beginning with "http" are opened, which includes https ones. An empty URL or
        // any other scheme is ignored without a message. servicesEntity must be non-null, and the
        // presenter checks this before calling.
        if (!TextUtils.isEmpty(servicesEntity.getUrl())
                && (servicesEntity.getUrl().startsWith("http") || servicesEntity.getUrl().startsWith("https"))) {
            AppUtils.openUrl(this, servicesEntity.getUrl());
        }
    }

    @Override
    public LoginReq buildLoginRequest() {
        LoginReq loginReq = new LoginReq();
        loginReq.setUserCode(usernameEdit.getText().toString());
        // The password goes into the request only after passing through Md5Utils.md5, while the
        // username is sent exactly as typed.
        loginReq.setPassword(Md5Utils.md5(passwordEdit.getText().toString()));
        return loginReq;
    }

    private void updateConfirmButton() {
        // Only the background changes and the button is never disabled, which is why the presenter
        // checks the input again.
        if (isInputValid()) {
            confirmBtn.setBackgroundResource(R.drawable.shape_round_corner_primary);
        } else {
            confirmBtn.setBackgroundResource(R.drawable.shape_round_corner_gray);
        }
    }

    private class LoginTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit of either field, keeping the button color in step with
            // isInputValid.
            updateConfirmButton();
        }
    }

    // A login posted on the event bus closes this screen as a successful login.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ItemInfo itemInfo) {
        // When the post comes from the main thread, as LoginPresenterImpl's does, EventBus calls
        // this directly during the post. That happens before the presenter makes its own
        // onLoginSuccess call.
        onLoginSuccess();
    }
}
