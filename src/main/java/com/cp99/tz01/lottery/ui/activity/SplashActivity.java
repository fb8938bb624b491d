/*
 * Shows the splash screen full screen and asks for phone state and storage permissions before
 * anything else. Only when the request comes back granted does it schedule a 2500 ms delayed jump
 * to MainActivity, which then finishes the splash; onPause and onResume cancel and re-post that
 * jump. On denial it shows a dialog whose button opens the system application settings, and the
 * splash stays on screen with no jump scheduled.
 */
package com.cp99.tz01.lottery.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.widget.ConfirmDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Subscriber;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    private Runnable jumpRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupWindow requests a window feature, which Android only allows before content is set,
        // so it must stay ahead of setContentView.
        setupWindow();
        setContentView(R.layout.activity_splash);

        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one combined Boolean for these three permissions, true only if every
        // one is granted, so a single refusal takes the dialog path.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // handler and jumpRunnable stay null until this point, and onResume
                            // and onPause test that to know whether a jump exists.
                            handler = new Handler();
                            jumpRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    openActivity(MainActivity.class);
                                    finish();
                                }
                            };
                            // The delayed jump is cancelled in onPause and posted again in
                            // onResume, so returning to the screen restarts the wait.
                            handler.postDelayed(jumpRunnable, 2500);
                        } else {
                            final ConfirmDialog dialog = new ConfirmDialog(SplashActivity.this);
                            dialog.setTitle(R.string.tip);
                            // The app name is substituted into the permission_deny text with
                            // String.format, so that string needs a matching format placeholder.
                            dialog.setMessage(String.format(getResources().getString(R.string.permission_deny), getResources().getString(R.string.app_name)));
                            dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // This action opens the system's list of application settings,
                                    // not a page for this app alone.
                                    startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            // Removing first leaves at most one pending jump, even if onNext already posted one
            // before this resume.
            handler.removeCallbacks(jumpRunnable);
            handler.postDelayed(jumpRunnable, 2500);
        }
    }

    @Override
    protected void onPause() {
        if (handler != null) {
            handler.removeCallbacks(jumpRunnable);
        }
        super.onPause();
    }

    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
