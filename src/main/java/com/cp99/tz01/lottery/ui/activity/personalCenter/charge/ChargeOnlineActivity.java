/*
 * Shows a QR code for paying a recharge order, lets the user save the screen to the gallery, and
 * then opens the matching payment app. onCreate reads every value from the launching Intent's
 * extras: the title, the tips, an optional subtitle and amount, and the QR source. The QR source
 * is tried in this order: base64 image, then picture URL, then a text link encoded on the device.
 * The first character of the type extra picks the step picture, the save dialog's title and the
 * app to launch, so those three switches must stay in step. saveDisposable ties the background
 * save to the activity so onDestroy can cancel it.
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

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.BitmapDecoder;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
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

/**
 * Started with the string extras type, title, value, subtitle, url, pic and base64, plus a double
 * extra data. Only subtitle, data, base64, pic, url and type are checked before they change what
 * is shown.
 */
public class ChargeOnlineActivity extends BaseActivity {

    @BindView(R.id.text_charge_online_title)
    TextView textTitle;
    @BindView(R.id.text_charge_online_qrcode_info)
    TextView infoText;
    @BindView(R.id.text_charge_online_order_number)
    TextView textOrderNumber;
    @BindView(R.id.layout_charge_online_money_amount)
    LinearLayout moneyLayout;
    @BindView(R.id.text_charge_online_money_amount)
    TextView textMoneyAmount;
    @BindView(R.id.image_charge_online_qrcode)
    ImageView imageQrcode;
    @BindView(R.id.text_charge_online_tips)
    TextView tipsText;
    @BindView(R.id.btn_charge_online_has_pay)
    Button hasPayButton;
    @BindView(R.id.image_charge_online_step)
    ResizableImageView stepImage;

    /**
     * Payment kind code from the Intent, kept in a field because the save dialog and
     * launchPaymentApp read it long after onCreate. Only its first character is read. A leading
     * character other than 1 to 6 matches no case in any of the switches.
     */
    private String type;
    /**
     * Created in onCreate before any click can arrive, so onClick uses it without a null check;
     * the save observers still check it before dismissing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Handle for the latest gallery save, set in onSubscribe. A second save replaces it, so
     * onDestroy disposes only the most recent one.
     */
    private Disposable saveDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_online);
        initLoadingDialog();
        // The has-paid button is hidden whatever the extras hold.
        ViewUtils.setVisible(hasPayButton, false);

        type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        String tips = getIntent().getStringExtra("value");
        textTitle.setText(title);
        tipsText.setText(tips);
        // The subtitle row is shown only for a non-empty extra; an absent extra and an empty
        // string both hide it.
        String subtitle = getIntent().getStringExtra("subtitle");
        if (!TextUtils.isEmpty(subtitle)) {
            ViewUtils.setVisible(infoText, true);
            infoText.setText(subtitle);
        } else {
            ViewUtils.setVisible(infoText, false);
        }
        // A missing amount defaults to 0, and only a positive amount shows the amount row. A
        // negative value hides it too.
        double moneyAmount = getIntent().getDoubleExtra("data", 0.00d);
        if (moneyAmount > 0.00d) {
            ViewUtils.setVisible(moneyLayout, true);
            // The text is the double's default string form, so an amount of 50 shows as 50.0.
            textMoneyAmount.setText(moneyAmount + "");
        } else {
            ViewUtils.setVisible(moneyLayout, false);
        }
        final String qrcodeUrl = getIntent().getStringExtra("url");
        final String qrcodePicUrl = getIntent().getStringExtra("pic");
        final String base64 = getIntent().getStringExtra("base64");
        // A non-empty base64 extra wins outright: the decoded bitmap is set and the picture URL
        // and text link are never consulted.
        if (!TextUtils.isEmpty(base64)) {
            Bitmap bitmap = BitmapDecoder.decodeBase64Bitmap(base64);
            imageQrcode.setImageBitmap(bitmap);
        } else {
            loadQrcode(qrcodePicUrl, qrcodeUrl);
        }
        // The leading character picks the guide picture shown with the code; a type of "41", for
        // example, is matched on "4". An empty or absent type skips this step.
        if (!TextUtils.isEmpty(type)) {
            switch (type.substring(0, 1)) {
                case "1":
                    stepImage.setImageResource(R.mipmap.ic_charge_qq_online_step);
                    break;
                case "2":

                    break;
                case "3":

                    break;
                case "4":
                    stepImage.setImageResource(R.mipmap.ic_charge_jd_online_step);
                    break;
                case "5":

                    break;
                case "6":
                    stepImage.setImageResource(R.mipmap.ic_charge_union_online_step);
                    break;
            }
        }
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending save keeps its callbacks from touching this activity's dialog and
        // views after destruction. The field is null if no save was started.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Falls back in order: a picture URL is loaded through ImageUtils, otherwise the text link is
     * encoded into a bitmap. With neither, the image is left as the layout set it.
     */
    private void loadQrcode(String qrcodePicUrl, final String qrcodeUrl) {
        if (!TextUtils.isEmpty(qrcodePicUrl)) {
            ImageUtils.loadImage(imageQrcode, qrcodePicUrl, this);
        } else {
            if (TextUtils.isEmpty(qrcodeUrl)) return;
            // 生成二维码。
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                    // Encoding runs off the main thread at 280dp converted to pixels, and only the
                    // finished bitmap is set on the main thread. An encoding failure leaves the
                    // image blank.
                    e.onNext(QRCodeEncoder.syncEncodeQRCode(
                            qrcodeUrl, (int) ViewUtils.dpToPx(280, ChargeOnlineActivity.this)));
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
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

    /**
     * Handles the back and save buttons wired up by the view binding class; any other view id
     * falls through without effect.
     */
    @OnClick({R.id.back_charge_online, R.id.btn_charge_online_commit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_charge_online:
                finish();
                break;
            case R.id.btn_charge_online_commit:
                // The loading dialog is raised on the main thread before the background work
                // starts; both the result path and the error path take it down.
                loadingDialog.showLoading(R.string.charge_save_to_gallery, true);
                // 保存二维码等信息到相册。
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        // captureScreen and the gallery save both run on the computation thread.
                        // The boolean result chooses between the success dialog and the failure
                        // toast.
                        e.onNext(AppUtils.saveBitmapToGallery(ChargeOnlineActivity.this,
                                AppUtils.captureScreen(ChargeOnlineActivity.this)));
                        e.onComplete();
                    }
                })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Stored so onDestroy can dispose the save if the user leaves
                                // before it finishes.
                                saveDisposable = d;
                            }

                            @Override
                            public void onNext(Boolean value) {
                                showSaveResult(value);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An exception from the capture or the save only closes the
                                // loading dialog; the user sees neither the success dialog nor the
                                // failure toast.
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }

                            // Always closes the loading dialog first. On true, it builds a dialog
                            // whose title formats the payment method's name into the shared
                            // success string. On false, it shows a centred failure toast.
                            private void showSaveResult(Boolean boo) {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                if (boo) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ChargeOnlineActivity.this);
                                    // With an empty type, or a leading character outside 1 to 6,
                                    // the dialog still appears but has no title.
                                    if (!TextUtils.isEmpty(type)) {
                                        switch (type.substring(0, 1)) {
                                            case "1":
                                                builder.setTitle(String.format(getResources()
                                                        .getString(R.string.charge_save_gallery_successful),
                                                        getResources().getString(R.string.QQ)));
                                                break;
                                            case "2":
                                                builder.setTitle(String.format(getResources()
                                                        .getString(R.string.charge_save_gallery_successful),
                                                        getResources().getString(R.string.alipay)));
                                                break;
                                            case "3":
                                                builder.setTitle(String.format(getResources()
                                                        .getString(R.string.charge_save_gallery_successful),
                                                        getResources().getString(R.string.wechat)));
                                                break;
                                            case "4":
                                                builder.setTitle(String.format(getResources()
                                                        .getString(R.string.charge_save_gallery_successful),
                                                        getResources().getString(R.string.jd)));
                                                break;
                                            case "5":
                                                builder.setTitle(String.format(getResources()
                                                        .getString(R.string.charge_save_gallery_successful),
                                                        getResources().getString(R.string.baidu)));
                                                break;
                                            case "6":
                                                builder.setTitle(String.format(getResources()
                                                        .getString(R.string.charge_save_gallery_successful),
                                                        getResources().getString(R.string.bank_union)));
                                                break;
                                        }
                                    }
                                    // Confirm calls launchPaymentApp before dismissing, and that
                                    // method may finish this activity.
                                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            launchPaymentApp();
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // A back press closes the dialog without launching anything,
                                    // the same as cancel.
                                    builder.setCancelable(true);
                                    builder.show();
                                } else {
                                    // A false result from the save ends here, with no dialog and
                                    // nothing launched.
                                    ToastUtils.showCenteredToastResId(R.string.charge_save_gallery_failed, ChargeOnlineActivity.this);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Opens the payment app matching the type's first character, but only when its package is
     * installed. Otherwise it shows that app's not-installed toast, and the user stays on this
     * screen. An empty type or an unmatched character does nothing.
     */
    private void launchPaymentApp() {
        if (!TextUtils.isEmpty(type)) {
            switch (type.substring(0, 1)) {
                case "1":
                    // Every case repeats the same three steps for its own package name: open the
                    // recharge record screen, finish this activity, then start the external app. A
                    // new payment code needs a case here and in both switches above.
                    if (AppUtils.isAppInstalled(ChargeOnlineActivity.this, "com.tencent.mobileqq")) {
                        openActivity(RechargeRecordActivity.class);
                        finish();
                        AppUtils.launchApp(ChargeOnlineActivity.this, "com.tencent.mobileqq");
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.doesnot_install_qq, this);
                    }
                    break;
                case "2":
                    if (AppUtils.isAppInstalled(ChargeOnlineActivity.this, "com.eg.android.AlipayGphone")) {
                        openActivity(RechargeRecordActivity.class);
                        finish();
                        AppUtils.launchApp(ChargeOnlineActivity.this, "com.eg.android.AlipayGphone");
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.doesnot_install_alipay, this);
                    }
                    break;
                case "3":
                    if (AppUtils.isAppInstalled(ChargeOnlineActivity.this, "com.tencent.mm")) {
                        openActivity(RechargeRecordActivity.class);
                        finish();
                        AppUtils.launchApp(ChargeOnlineActivity.this, "com.tencent.mm");
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.doesnot_install_weixin, this);
                    }
                    break;
                case "4":
                    if (AppUtils.isAppInstalled(ChargeOnlineActivity.this, "com.wangyin.payment")) {
                        openActivity(RechargeRecordActivity.class);
                        finish();
                        AppUtils.launchApp(ChargeOnlineActivity.this, "com.wangyin.payment");
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.doesnot_install_jd, this);
                    }
                    break;
                case "5":
                    if (AppUtils.isAppInstalled(ChargeOnlineActivity.this, "com.baidu.wallet")) {
                        openActivity(RechargeRecordActivity.class);
                        finish();
                        AppUtils.launchApp(ChargeOnlineActivity.this, "com.baidu.wallet");
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.doesnot_install_baidu_wallet, this);
                    }
                    break;
                case "6":
                    if (AppUtils.isAppInstalled(ChargeOnlineActivity.this, "com.unionpay")) {
                        openActivity(RechargeRecordActivity.class);
                        finish();
                        AppUtils.launchApp(ChargeOnlineActivity.this, "com.unionpay");
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.doesnot_install_union, this);
                    }
                    break;
            }
        }
    }
}
