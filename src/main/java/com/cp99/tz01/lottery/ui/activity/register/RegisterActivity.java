/*
 * Collects the sign-up form, checks it field by field in a fixed order, and only then asks the
 * presenter to register with the MD5 of the password and type "00". The first failed check shows
 * its own toast and stops, so the user sees one problem at a time. A captcha image is drawn on
 * create and redrawn on a wrong code, on a tap on the image and after every finished request. An
 * ItemInfo event from the EventBus closes the screen.
 */
package com.cp99.tz01.lottery.ui.activity.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.model.ItemInfo;
import com.cp99.tz01.lottery.util.CaptchaGenerator;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.widget.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.RegisterView {

    EditText usernameEdit;
    EditText passwordEdit;
    ImageView passwordSwitchImage;
    EditText confirmPasswordEdit;
    ImageView passwordComfirmSwitchImage;
    EditText realNameEdit;
    EditText idcardEdit;
    EditText phoneEdit;
    EditText mailEdit;
    EditText qqEdit;
    EditText recommenderEdit;
    EditText verifyCodeEdit;
    ImageView verifyCodeImage;
    CheckBox agreementCheck;
    TextView agreementText;
    Button confirmBtn;

    private RegisterContract.RegisterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        presenter = new RegisterPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        // The captcha must exist before the user can type a code to compare against it.
        refreshVerifyCode();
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
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * One handler for every clickable view on the form, told apart by id; ids not listed are
     * ignored.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_register:
                finish();
                break;
            case R.id.text_register_test_play:
                openActivity(FreeTrialActivity.class);
                break;
            case R.id.image_register_password_switch:
                switchPasswordVisible(passwordEdit, passwordSwitchImage);
                break;
            case R.id.image_register_confirm_password_switch:
                switchPasswordVisible(confirmPasswordEdit, passwordComfirmSwitchImage);
                break;
            case R.id.image_register_verify_code:
                refreshVerifyCode();
                break;
            case R.id.text_register_agreement_tip:
                // Tapping the tip text toggles the checkbox, just as tapping the box does.
                agreementCheck.setChecked(!agreementCheck.isChecked());
                break;
            case R.id.text_register_agreement:
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle(R.string.register_agreement_title);
                dialog.setMessage(R.string.register_agreement_content);
                dialog.show();
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    private void register() {
        // Username and invitation code are trimmed, but the password and its confirmation are
        // compared exactly, so a trailing space counts.
        String username = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        String invitationCode = recommenderEdit.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showCenteredToastResId(R.string.register_username_empty, this);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showCenteredToastResId(R.string.register_password_empty, this);
        } else if (!password.equals(confirmPasswordEdit.getText().toString())) {
            ToastUtils.showCenteredToastResId(R.string.login_password_donot_match, this);
        } else if (PrefKeys.registerInvitationCode.get(this) && TextUtils.isEmpty(invitationCode)) {
            ToastUtils.showCenteredToastResId(R.string.register_invitation_code_empty, this);
        } else if (!verifyCodeEdit.getText().toString().trim().equals(CaptchaGenerator.getInstance().getCode())) {
            ToastUtils.showCenteredToastResId(R.string.register_verify_code_error, this);
            refreshVerifyCode();
        } else if (!agreementCheck.isChecked()) {
            ToastUtils.showCenteredToastResId(R.string.register_agreement_uncheck, this);
        } else {
            // Checks run in this order: username, password, match, invitation code, captcha,
            // agreement. For example, an empty username together with an unticked agreement shows
            // only the username message.
            presenter.register(username, Md5Utils.md5(password), "00", invitationCode);
        }
    }

    private void switchPasswordVisible(EditText edit, ImageView switchImage) {
        // Masked text switches to plain text with the visible icon; any other state switches back
        // to masked with the invisible icon.
        if (edit.getTransformationMethod() instanceof PasswordTransformationMethod) {
            switchImage.setImageResource(R.mipmap.ic_agent_pwd_visible);
            edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            switchImage.setImageResource(R.mipmap.ic_agent_pwd_invisible);
            edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Keeps the cursor at the end of the text after the transformation changes.
        edit.setSelection(edit.getText().length());
    }

    private void refreshVerifyCode() {
        verifyCodeImage.setImageBitmap(CaptchaGenerator.getInstance().createBitmap());
        // The old answer is cleared so the user types a code for the new image.
        verifyCodeEdit.setText("");
    }

    @Override
    public void showFreeTrialAccount(String account) {
    }

    /**
     * 注册请求结束(成功或失败): 验证码只用一次
     */
    @Override
    public void onRegisterFinished() {
        refreshVerifyCode();
    }

    // 注册成功后发布的用户信息: 已登录, 关闭注册界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ItemInfo itemInfo) {
        finish();
    }
}
