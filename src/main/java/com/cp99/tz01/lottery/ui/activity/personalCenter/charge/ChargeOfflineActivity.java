/*
 * Shows a payment QR code and offline-charge details that arrive as extras on the launching
 * Intent. It then offers three actions: close the screen, save a screenshot to the gallery and
 * open the matching payment app, or report that payment was made. onCreate copies payType and
 * money into fields that the click handlers read later. The QR image is either loaded from the pic
 * extra or encoded from the url extra off the main thread. The save flow keeps its subscription in
 * saveDisposable so onDestroy can dispose it, and the first character of payType picks both the
 * app label in the dialog and the package that launchPayApp opens.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.ui.fragment.charge.BankChargeSuccessActivity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.LoadingDialog;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

/**
 * 显示在线充值二维码
 * 显示离线充值信息
 */
public class ChargeOfflineActivity extends BaseActivity {

    /**
     * The bound views are used in onCreate right after setContentView, so binding must be done by
     * then.
     */
    @BindView(R.id.text_charge_online_title)
    TextView textTitle;
    @BindView(R.id.image_charge_online_qrcode)
    ImageView imageQrcode;
    @BindView(R.id.text_charge_online_qrcode_info)
    TextView infoText;
    @BindView(R.id.text_charge_online_tips)
    TextView tipsText;
    @BindView(R.id.text_charge_online_order_number)
    TextView textOrderNumber;
    @BindView(R.id.layout_charge_online_money_amount)
    LinearLayout moneyLayout;
    @BindView(R.id.text_charge_online_money_amount)
    TextView textMoneyAmount;
    @BindView(R.id.btn_charge_online_has_pay)
    Button hasPayButton;

    private LoadingDialog loadingDialog;
    /**
     * Holds only the latest save-to-gallery subscription; each new save overwrites it, and the QR
     * encoding subscription is not stored here.
     */
    private io.reactivex.disposables.Disposable saveDisposable;
    private String orderId;
    /**
     * Only the first character matters: "1" to "6" select a payment app, and any other value
     * leaves the dialog untitled and the confirm button doing nothing.
     */
    private String payType;
    /**
     * Kept as the raw extra string and passed on to the success screen under the key "value".
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_online);

        initLoadingDialog();

        // Each extra is read with getStringExtra, so an absent key gives null, and a null title or
        // text just leaves that view empty.
        payType = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        textTitle.setText(title);

        money = getIntent().getStringExtra("money");

        String tips = getIntent().getStringExtra("value");
        tipsText.setText(tips);
        String infoText = getIntent().getStringExtra("subtitle");
        this.infoText.setText(infoText);

        // A missing amount defaults to 0.0 and hides the amount row; a positive one is shown
        // through double-to-string concatenation, so 100 is displayed as "100.0".
        double data = getIntent().getDoubleExtra("data", 0.0);
        if (data > 0) {
            ViewUtils.setVisible(moneyLayout, true);
            textMoneyAmount.setText(data + "");
        } else {
            ViewUtils.setVisible(moneyLayout, false);
        }

        orderId = getIntent().getStringExtra("id");

        String pic = getIntent().getStringExtra("pic");
        String url = getIntent().getStringExtra("url");

        // The QR code is loaded last, after all text views have been filled.
        loadQrCode(pic, url);
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending save result from being delivered to this destroyed activity.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 加载二维码
     *
     * @param pic 二维码图片
     * @param url 二维码图片生成的URL
     */
    private void loadQrCode(String pic, String url) {
        // A non-empty pic wins over url; when both are empty the image view is left as the layout
        // defines it.
        if (!TextUtils.isEmpty(pic)) {
            ImageUtils.loadImage(imageQrcode, pic, this);
        } else {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Observable
                    .create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                            // The code is encoded as a square of 280dp converted to pixels, using
                            // this activity for the screen metrics.
                            Bitmap bitmap = cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(url, (int) ViewUtils.dpToPx(280.0F, ChargeOfflineActivity.this));
                            // At most one value is emitted and no completion is signalled; the
                            // first Consumer below handles just that value.
                            if (bitmap != null) {
                                e.onNext(bitmap);
                            }
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            imageQrcode.setImageBitmap(bitmap);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The QR image stays blank when encoding fails.
                        }
                    });
        }
    }

    @OnClick({R.id.back_charge_online, R.id.btn_charge_online_commit,
            R.id.btn_charge_online_has_pay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_charge_online: // 关闭
                finish();
                break;
            case R.id.btn_charge_online_commit: // 保存到相册

                // The loading dialog stays up until handleResult or onError dismisses it.
                loadingDialog.showLoading(R.string.charge_save_to_gallery, true);
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        // The whole visible screen, including the QR code and amount, is captured
                        // and saved. The emitted value reports whether saving succeeded.
                        boolean result = AppUtils.saveBitmapToGallery(
                                ChargeOfflineActivity.this,
                                AppUtils.captureScreen(ChargeOfflineActivity.this));
                        e.onNext(result);
                        e.onComplete();
                    }
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                // The handle is stored as soon as the subscription starts, so
                                // onDestroy can cancel it while the save is still running.
                                saveDisposable = d;
                            }

                            @Override
                            public void onNext(Object o) {
                                handleResult((Boolean) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the dialog is only dismissed; no toast is shown,
                                // unlike the false result path.
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }

                            // Dismisses the loading dialog first. On success it builds a dialog
                            // naming the payment app; on failure it shows a centered toast.
                            public void handleResult(Boolean result) {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                if (result) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ChargeOfflineActivity.this);
                                    // The empty check guards substring, which would throw on an
                                    // empty string; for example a payType of "21" yields "2" and
                                    // the Alipay label.
                                    if (!TextUtils.isEmpty(payType)) {
                                        switch (payType.substring(0, 1)) {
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
                                    // Confirming opens the payment app chosen by payType, so the
                                    // user can scan the saved image from the gallery.
                                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            launchPayApp();
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // The dialog can be dismissed with the back button, which
                                    // launches nothing.
                                    builder.setCancelable(true);
                                    builder.show();
                                } else {
                                    ToastUtils.showCenteredToastResId(R.string.charge_save_gallery_failed,
                                            ChargeOfflineActivity.this);
                                }
                            }
                        });
                break;
            case R.id.btn_charge_online_has_pay:
                // The success screen gets the money string as passed in, which may be null if the
                // extra was missing, and this screen closes behind it.
                Bundle bundle = new Bundle();
                bundle.putString("value", money);
                openActivity(BankChargeSuccessActivity.class, bundle);
                finish();
        }
    }

    /**
     * Maps the first character of payType to an app package, using the same codes as the dialog
     * title. It launches the app only if it is installed and shows a centered "not installed"
     * toast otherwise. Empty or unknown codes do nothing.
     */
    private void launchPayApp() {
        if (!TextUtils.isEmpty(payType)) {
            switch (payType.substring(0, 1)) {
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
