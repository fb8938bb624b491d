/*
 * Builds an offline charge screen from Intent extras: title, amount, order number, and a QR image
 * that is loaded from a picture path or, when there is none, encoded from a URL on a background
 * thread. The first character of the "type" extra picks the open-button label and step image, and
 * later the dialog title and which payment app package is launched. Tapping the open button
 * captures the screen and saves it to the gallery on a computation thread. On success it asks
 * whether to launch the matching app, and the save subscription is kept so onDestroy can cancel
 * it. The paid button passes the amount to a success screen and closes this one.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.ui.fragment.charge.BankChargeSuccessActivity;
import com.cp99.tz01.lottery.widget.LoadingDialog;
import com.cp99.tz01.lottery.widget.ResizableImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChargeOfflineActivity2 extends BaseActivity {

    @BindView(R.id.text_charge_offline_title)
    TextView titleText;
    @BindView(R.id.text_charge_offline_money_amount)
    TextView textMoneyAmount;
    @BindView(R.id.text_charge_offline_order)
    TextView orderNumberText;
    @BindView(R.id.image_charge_offline_qrcode)
    ImageView imageQrcode;
    @BindView(R.id.text_charge_offline_open)
    TextView openText;
    @BindView(R.id.image_charge_offline_step)
    ResizableImageView stepImage;
    private LoadingDialog loadingDialog;
    /**
     * Only the first character is ever read; codes "1" to "6" are recognised, and other values
     * fall through every switch without effect.
     */
    private String chargeType;
    /**
     * Falls back to 0 when the "data" extra is absent.
     */
    private double amount;
    /**
     * Holds only the most recent save subscription; a second tap replaces it, so onDestroy
     * disposes only the latest one.
     */
    private Disposable saveDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_offline);
        // Created before any click handler can call showLoading or dismiss on it.
        initLoadingDialog();
        chargeType = getIntent().getStringExtra("type");
        titleText.setText(getIntent().getStringExtra("title"));
        amount = getIntent().getDoubleExtra("data", 0);
        // Formats with Double.toString, so an amount of 50 is shown as "50.0".
        textMoneyAmount.setText("" + amount);
        orderNumberText.setText(getIntent().getStringExtra("order"));
        String url = getIntent().getStringExtra("url");
        // A non-empty "pic" path wins over "url"; the URL is only encoded when no path is given.
        loadQrcode(getIntent().getStringExtra("pic"), url);
        // A null or empty type keeps the layout's default label and step image; codes "4" to "6"
        // have no case here either, although the dialog and the launcher do handle them.
        if (!TextUtils.isEmpty(chargeType)) {
            // substring(0, 1) cannot throw here because empty strings were excluded above; for
            // example "21" selects case "2".
            switch (chargeType.substring(0, 1)) {
                case "1":
                    openText.setText(getString(R.string.open) + getString(R.string.QQ));
                    stepImage.setImageResource(R.mipmap.ic_charge_qq_step);
                    break;
                case "2":
                    openText.setText(getString(R.string.open) + getString(R.string.alipay));
                    stepImage.setImageResource(R.mipmap.ic_charge_alipay_step);
                    break;
                case "3":
                    openText.setText(getString(R.string.open) + getString(R.string.wechat));
                    stepImage.setImageResource(R.mipmap.ic_charge_wechat_step);
                    break;
            }
        }
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Fills imageQrcode either through ImageUtils from a path or by encoding url into a square
     * bitmap 280 dp wide in pixels; returns without touching the view when both are empty.
     */
    private void loadQrcode(String path, final String url) {
        if (!TextUtils.isEmpty(path)) {
            ImageUtils.loadImage(imageQrcode, path, this);
        } else {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // 没有图片地址时根据url生成二维码
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    // Runs on a fresh thread and emits a single bitmap without onComplete, which
                    // is enough for the Consumer-based subscriber below.
                    emitter.onNext(cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(url, (int) ViewUtils.dpToPx(280, ChargeOfflineActivity2.this)));
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    imageQrcode.setImageBitmap(bitmap);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Encoding failed; the QR view stays empty.
                }
            });

        }
    }

    /**
     * Reached through the debouncing listeners set up by the binding class, so rapid repeat taps
     * on any of these four views are dropped.
     */
    @OnClick({R.id.back_charge_offline, R.id.text_charge_offline_copy, R.id.text_charge_offline_open, R.id.text_charge_offline_success})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_charge_offline:// 返回
                finish();
                break;
            case R.id.text_charge_offline_copy:// 复制订单号
                // Copies whatever the order TextView currently shows, which is the "order" extra
                // set in onCreate.
                AppUtils.copyToClipboard(this, orderNumberText.getText().toString(), true);
                break;
            case R.id.text_charge_offline_open:// 打开xx付款
                // The loading dialog is shown before the work starts and is closed either in
                // onSaveResult or in onError.
                loadingDialog.showLoading(R.string.charge_save_to_gallery, true);
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        // Both the screen capture and the gallery write run on the computation
                        // thread; the Boolean result says whether saving worked.
                        emitter.onNext(AppUtils.saveBitmapToGallery(ChargeOfflineActivity2.this, AppUtils.captureScreen(ChargeOfflineActivity2.this)));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose it, which stops onNext or onError from
                        // reaching a finished activity.
                        saveDisposable = d;
                    }

                    @Override
                    public void onNext(Boolean success) {
                        onSaveResult(success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the loading dialog is closed; no toast is shown and
                        // onSaveResult is not called.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                break;
            case R.id.text_charge_offline_success:// 我已付款
                Bundle bundle = new Bundle();
                // The amount travels as a string under "value", in the same Double format shown on
                // screen.
                bundle.putString("value", "" + amount);
                openActivity(BankChargeSuccessActivity.class, bundle);
                // Finishing after opening the success screen means pressing back there does not
                // return here.
                finish();
                break;

        }
    }

    /**
     * Always closes the loading dialog first, then shows either a confirm dialog or a failure
     * toast.
     */
    private void onSaveResult(boolean success) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (success) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The title is a format string filled with the app name for codes "1" to "6"; any
            // other or empty type leaves the dialog untitled.
            if (!TextUtils.isEmpty(chargeType)) {
                switch (chargeType.substring(0, 1)) {
                    case "1":
                        builder.setTitle(String.format(getResources().getString(R.string.charge_save_gallery_successful), getResources().getString(R.string.QQ)));
                        break;
                    case "2":
                        builder.setTitle(String.format(getResources().getString(R.string.charge_save_gallery_successful), getResources().getString(R.string.alipay)));
                        break;
                    case "3":
                        builder.setTitle(String.format(getResources().getString(R.string.charge_save_gallery_successful), getResources().getString(R.string.wechat)));
                        break;
                    case "4":
                        builder.setTitle(String.format(getResources().getString(R.string.charge_save_gallery_successful), getResources().getString(R.string.jd)));
                        break;
                    case "5":
                        builder.setTitle(String.format(getResources().getString(R.string.charge_save_gallery_successful), getResources().getString(R.string.baidu)));
                        break;
                    case "6":
                        builder.setTitle(String.format(getResources().getString(R.string.charge_save_gallery_successful), getResources().getString(R.string.bank_union)));
                        break;
                }
            }
            // Confirm launches the payment app and then closes the dialog; cancel only closes it.
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openPayApp();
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
        } else {
            ToastUtils.showCenteredToastResId(R.string.charge_save_gallery_failed, this);
        }
    }

    /**
     * For codes "1" to "6", checks that the matching package is installed before launching it and
     * otherwise shows a not-installed toast; an empty or unknown type does nothing.
     */
    private void openPayApp() {
        if (!TextUtils.isEmpty(chargeType)) {
            switch (chargeType.substring(0, 1)) {
                case "1":
                    if (AppUtils.isAppInstalled(this, "com.tencent.mobileqq")) {
                        AppUtils.launchApp(this, "com.tencent.mobileqq");
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.doesnot_install_qq, this);
                    }
                    break;
                case "2":
                    if (AppUtils.isAppInstalled(this, "com.eg.android.AlipayGphone")) {
                        AppUtils.launchApp(this, "com.eg.android.AlipayGphone");
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.doesnot_install_alipay, this);
                    }
                    break;
                case "3":
                    if (AppUtils.isAppInstalled(this, "com.tencent.mm")) {
                        AppUtils.launchApp(this, "com.tencent.mm");
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.doesnot_install_weixin, this);
                    }
                    break;
                case "4":
                    if (AppUtils.isAppInstalled(this, "com.wangyin.payment")) {
                        AppUtils.launchApp(this, "com.wangyin.payment");
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.doesnot_install_jd, this);
                    }
                    break;
                case "5":
                    if (AppUtils.isAppInstalled(this, "com.baidu.wallet")) {
                        AppUtils.launchApp(this, "com.baidu.wallet");
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.doesnot_install_baidu_wallet, this);
                    }
                    break;
                case "6":
                    if (AppUtils.isAppInstalled(this, "com.unionpay")) {
                        AppUtils.launchApp(this, "com.unionpay");
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.doesnot_install_union, this);
                    }
                    break;
            }
        }
    }


}
