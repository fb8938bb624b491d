/*
 * Runs the settings screen. onCreate reads stored preferences to set the version label, the
 * new-version badge, the red-bag row and the switch states, and it saves the winning-notify switch
 * on every change. The red-bag and senior-betting switches are compared with their starting values
 * only in onDestroy, which stores any change and also posts a red-bag change on the event bus.
 * Clicks open other screens or ask the presenter to check the version or log out. The presenter
 * answers through showVersion, showLogoutButton, hideLogoutButton and onLogoutSuccess.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.homepage.VersionEntity;
import com.cp99.tz01.lottery.model.FlagHolder;
import com.cp99.tz01.lottery.service.AppUpdateService;
import com.cp99.tz01.lottery.ui.activity.CommonWebViewActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.opinion.OpinionFeedbackActivity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.ConfirmDialog;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements SettingContract.View2 {
    @BindView(R.id.text_setting_version_name)
    TextView versionNameText;
    @BindView(R.id.image_setting_new_version)
    ImageView newVersionImage;
    @BindView(R.id.layout_setting_opinion_feedback)
    RelativeLayout feedbackLayout;

    @BindView(R.id.layout_red_bag)
    RelativeLayout redBagLayout;
    @BindView(R.id.switch_red_bag)
    SwitchButton redBagSwitchButton;

    @BindView(R.id.layout_senior_betting)
    RelativeLayout seniorBettingLayout;
    @BindView(R.id.switch_senior_betting)
    SwitchButton seniorBettingSwitchButton;

    @BindView(R.id.switch_winning_notify)
    SwitchButton winningNotifySwitchButton;

    @BindView(R.id.text_setting_line_switch)
    TextView lineDelayText;
    @BindView(R.id.btn_logout)
    Button logoutBtn;

    private SettingContract.Presenter presenter;

    /**
     * Switch states read at creation. onDestroy compares against them so that preferences are
     * written, and the event posted, only when the user changed a switch.
     */
    private boolean redBagEnabled;
    private boolean seniorBettingEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        presenter = new SettingPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        // The label is the localized prefix followed directly by the app's version name.
        versionNameText.setText(getString(R.string.current_version_label) + AppUtils.getVersionName(this));

        // The badge shows the result stored by an earlier version check, so it can appear before
        // this screen runs a check.
        if (PrefKeys.appHasNewVersion.get(this)) {
            ViewUtils.setVisible(newVersionImage, true);
        } else {
            ViewUtils.setVisible(newVersionImage, false);
        }

        // The red-bag row appears only when the stored serverRedBag flag is set; the local switch
        // state is loaded either way.
        if (PrefKeys.serverRedBag.get(this)) {
            ViewUtils.setVisible(redBagLayout, true);
        } else {
            ViewUtils.setVisible(redBagLayout, false);
        }

        redBagEnabled = PrefKeys.redBag.get(this);
        seniorBettingEnabled = PrefKeys.seniorBetting.get(this);

        redBagSwitchButton.setChecked(redBagEnabled);
        seniorBettingSwitchButton.setChecked(seniorBettingEnabled);

        winningNotifySwitchButton.setChecked(PrefKeys.winningNotify.get(this));
        // Registered after setChecked so that the initial state is not written back. This switch
        // is saved on each toggle, so onDestroy does not check it.
        winningNotifySwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                PrefKeys.winningNotify.put(isChecked, SettingActivity.this);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 显示线路名称
        if (!TextUtils.isEmpty(PrefKeys.lineName.get(this))) {
            lineDelayText.setText(PrefKeys.lineName.get(this));
        } else {
            lineDelayText.setText(R.string.line_switch_default);
        }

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

        // Only switches whose state differs from the value read in onCreate are saved. A red-bag
        // change is also posted as a FlagHolder so that subscribers elsewhere can react.
        if (redBagEnabled != redBagSwitchButton.isChecked()) {
            PrefKeys.redBag.put(redBagSwitchButton.isChecked(), SettingActivity.this);
            FlagHolder flagHolder = new FlagHolder();
            flagHolder.setEnabled(redBagSwitchButton.isChecked());
            EventBus.getDefault().post(flagHolder);
        }

        if (seniorBettingEnabled != seniorBettingSwitchButton.isChecked()) {
            PrefKeys.seniorBetting.put(seniorBettingSwitchButton.isChecked(), SettingActivity.this);
        }

        super.onDestroy();
    }

    @Override
    public void onLogoutSuccess() {
        finish();
    }

    @Override
    public void showLogoutButton() {
        // Only the button's background and the feedback row change; the click handler itself
        // requires a stored user id before it offers logout.
        logoutBtn.setBackgroundResource(R.drawable.shape_round_corner_primary_3dp);
        ViewUtils.setVisible(feedbackLayout, true);
    }

    @Override
    public void hideLogoutButton() {
        logoutBtn.setBackgroundResource(R.drawable.shape_round_corner_gray_3dp);
        ViewUtils.setVisible(feedbackLayout, false);
    }

    @OnClick({R.id.back_setting, R.id.layout_setting_check_version, R.id.layout_setting_about_us,
            R.id.layout_setting_line_switch, R.id.layout_setting_opinion_feedback, R.id.btn_logout})
    void onClick(View v) {
        // The back control goes through onLogoutSuccess, which only finishes the screen.
        switch (v.getId()) {
            // 检查新版本
            case R.id.layout_setting_check_version:
                presenter.checkVersion();
                break;

            // 关于我们
            case R.id.layout_setting_about_us:
                // Opens a bundled HTML asset in the shared web view screen, passing the title and
                // url under those keys.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.setting_about_us));
                bundle.putString("url", "file:///android_asset/html/aboutUs.html");
                openActivity(CommonWebViewActivity.class, bundle);
                break;

            case R.id.layout_setting_line_switch:
                openActivity(LineSwitchActivity.class);
                break;

            // 意见反馈
            case R.id.layout_setting_opinion_feedback:
                openActivity(OpinionFeedbackActivity.class);
                break;
            // 安全退出
            case R.id.btn_logout:
                // With no stored user id, the logout click does nothing. Otherwise a dialog asks
                // for confirmation, and only the positive button calls the presenter.
                if (!TextUtils.isEmpty(PrefKeys.userId.get(this))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.logout_dialog_title);
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 调用安全退出接口
                            presenter.logout();
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                }
                break;
            case R.id.back_setting:
                onLogoutSuccess();
                break;

            default:
                break;
        }
    }

    @Override
    public void showVersion(VersionEntity entity) {
        // Compares the installed version code with the server's build string parsed as an integer.
        // Example: with installed version 12, build "15" sets the stored flag, shows the badge and
        // offers an update that can be put off, while build "12" or lower clears the flag and
        // shows the latest-version toast. A non-numeric build lands in the catch block and hides
        // the badge without touching the stored flag; an empty build also only hides the badge.
        int versionCode = AppUtils.getVersionCode(this);
        if (!TextUtils.isEmpty(entity.getBuild())) {
            try {
                if (versionCode < Integer.parseInt(entity.getBuild())) {
                    PrefKeys.appHasNewVersion.put(true, this);
                    ViewUtils.setVisible(newVersionImage, true);
                    // 版本号低于当前版本,提示更新
                    showUpdateDialog(false, entity.getVersion(), entity.getSoftUrl());
                } else {
                    PrefKeys.appHasNewVersion.put(false, this);
                    ViewUtils.setVisible(newVersionImage, false);
                    // 已经是当前最新版本
                    ToastUtils.showCenteredToastResId(R.string.app_newest_version_tip, this);
                }
            } catch (Exception e) {
                Logger.logInfo(e.getMessage());
                ViewUtils.setVisible(newVersionImage, false);
            }
        } else {
            ViewUtils.setVisible(newVersionImage, false);
        }
    }

    /**
     * force makes the dialog uncancellable and omits the later button, so updating is the only
     * choice; the one call here passes false. The update button hands the version and URL to the
     * update service, then dismisses the dialog.
     */
    private void showUpdateDialog(boolean force, final String version, final String softUrl) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        if (force) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
        dialog.setMessage(R.string.update_message);
        dialog.setPositiveButton(R.string.update_immediately, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUpdateService.startUpdate(SettingActivity.this, version, softUrl);
                dialog.dismiss();
            }
        });
        if (!force) {
            dialog.setNegativeButton(R.string.update_later, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }
}
