/*
 * Shows one promotion's details. The title and id come from the launching intent, loading and
 * lifecycle work go to a presenter, and the presenter calls back through showDetail or
 * reloadDetail. The promotion's name goes in a TextView and its content in a WebView. The page's
 * JavaScript can call confirmActivityPrize through a bridge, which passes the id on to the
 * presenter.
 */
package com.cp99.tz01.lottery.ui.activity.promotion;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.homepage.PromotionDetailEntity;
import com.cp99.tz01.lottery.ui.activity.promotion.PromotionDetailContract.PromotionDetailView;
import com.cp99.tz01.lottery.util.Logger;

public class PromotionDetailActivity extends BaseActivity implements PromotionDetailView {

    @BindView(R.id.text_promotion_detail_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.text_promotion_detail_title)
    TextView titleText;
    @BindView(R.id.text_promotion_detail_time)
    TextView timeText;
    @BindView(R.id.image_promotion_detail)
    ImageView detailImage;
    @BindView(R.id.webview_promotion_detail)
    WebView wView;

    private PromotionDetailContract.PromotionDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_detail);
        // A missing or empty title extra leaves the layout's own toolbar text in place.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        }
        // The presenter must exist before setupWebView and loadDetail run, because the lifecycle
        // overrides and the JavaScript bridge all reach it through this field.
        presenter = new PromotionDetailPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        // The WebView is set up before the load starts, so content passed to showDetail renders
        // with these settings.
        setupWebView();
        presenter.loadDetail(getIntent().getStringExtra("id"));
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
        // The presenter is paused and stopped before the superclass, which is the reverse of the
        // start and resume order.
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
        super.onDestroy();
    }


    @SuppressLint({"SetJavaScriptEnabled"})
    private void setupWebView() {

        WebSettings s = wView.getSettings();
        s.setSupportZoom(false);

        wView.getSettings().setAllowFileAccess(false);
        wView.getSettings().setDefaultTextEncodingName("UTF-8");
        wView.getSettings().setJavaScriptEnabled(true);
        wView.requestFocus();
        wView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The bridge is exposed to page scripts as the global object "Android". Only its
        // @JavascriptInterface methods can be called.
        wView.addJavascriptInterface(new JsBridge(), "Android");
        allowMixedContent();
        //屏蔽长按事件
        wView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView shows no selection or
                // context menu.
                return true;
            }
        });
    }

    @SuppressLint("NewApi")
    private void allowMixedContent(){
        // Any exception here is only logged by its message, so setup goes on without mixed-content
        // mode.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wView.getSettings().setMixedContentMode(
                        WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception e) {
            Logger.logInfo(e.getMessage());
        }
    }

    @Override
    public void showDetail(PromotionDetailEntity detail) {
        titleText.setText(detail.getName());

        // Null or empty content leaves the WebView as it was, though the name is still shown.
        if (!TextUtils.isEmpty(detail.getContent())) {
            // From API 24 the flagged fromHtml is used, and older versions use the single-argument
            // form. The parsed text is then loaded as text/html with no base URL.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                wView.loadDataWithBaseURL(null, Html.fromHtml(detail.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), "text/html", "utf-8", null);
            }else{
                wView.loadDataWithBaseURL(null, Html.fromHtml(detail.getContent()).toString(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void reloadDetail() {
        // A retry reuses the id from the original intent.
        presenter.loadDetail(getIntent().getStringExtra("id"));
    }

    @OnClick({R.id.back_promotion_detail})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_promotion_detail:
                finish();
                break;
        }
    }

    /**
     * The class is inner, so it reaches the activity's presenter field and runOnUiThread.
     */
    private class JsBridge {

        @JavascriptInterface
        public void confirmActivityPrize(final String availableId) {
            Logger.logInfo("availableId:" + availableId);

            try {
                // Bridge methods run on a WebView background thread, so the presenter call is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.confirmPrize(availableId);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
