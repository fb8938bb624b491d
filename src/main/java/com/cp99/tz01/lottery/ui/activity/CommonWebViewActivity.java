/*
 * Loads a URL passed in the launching Intent into a WebView, with a title bar, back, close and
 * refresh controls and a progress bar. onCreate shortens a long title and calls initWebView to
 * install the settings, page clients and JavaScript bridge before the URL is loaded. The subtitle
 * extra holds a second URL, and tapping the subtitle row opens it in a new instance of this same
 * activity. Web links stay in the WebView, other schemes go to other apps, and page script can
 * clear the session and send the user to login. onDestroy detaches and destroys the WebView.
 */
package com.cp99.tz01.lottery.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.ui.activity.login.LoginTokenActivity;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.UserSessionHelper;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.ConfirmDialog;

/**
 * 公共加载网页
 */
public class CommonWebViewActivity extends BaseActivity {
    @BindView(R.id.text_common_webview_title)
    TextView titleTv;
    @BindView(R.id.text_common_web_view_close)
    TextView closeText;
    @BindView(R.id.web_view)
    WebView wView;
    @BindView(R.id.progress_bar_webview)
    ProgressBar mPorceessBar;
    @BindView(R.id.layout_common_webview_refresh)
    RelativeLayout refreshLayout;
    @BindView(R.id.layout_common_webview_subtitle)
    RelativeLayout subTitleLayout;
    /**
     * URL of the rule page opened from the subtitle row; when it is null or empty, that row is
     * hidden.
     */
    private String subtitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        ViewUtils.setVisible(refreshLayout, false);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            // A title over 12 characters keeps its first 12 plus an ellipsis, so a 15-character
            // title shows as 13 characters, while a 12-character title is unchanged.
            String site = title.length() > 12 ? title.substring(0, 12) + "…" : title;
            this.titleTv.setText(site);
        }
        initWebView();
        String url = getIntent().getStringExtra("url");
        subtitle = getIntent().getStringExtra("subtitle");
        if (!TextUtils.isEmpty(subtitle)) {
            ViewUtils.setVisible(subTitleLayout, true);
        } else {
            ViewUtils.setVisible(subTitleLayout, false);
        }
        // With no url extra nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            wView.loadUrl(url);
        }
    }

    @OnClick({R.id.back_common_web_view, R.id.text_common_web_view_close, R.id.layout_common_webview_refresh, R.id.layout_common_webview_subtitle})
    void OnClick(View view) {
        // Back steps through WebView history first and finishes only when there is none left;
        // close always finishes, and refresh reloads the current page.
        switch (view.getId()) {
            case R.id.back_common_web_view:
                if (wView.canGoBack()) {
                    wView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.text_common_web_view_close:
                finish();
                break;
            case R.id.layout_common_webview_refresh: {
                wView.reload();
            }
            break;
            // Starts another CommonWebViewActivity, passing the same title and url keys that
            // onCreate reads, so the rule page gets the same settings, bridge and controls.
            case R.id.layout_common_webview_subtitle: { //跳转规则说明
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.activity_rule));
                bundle.putString("url", subtitle);
                openActivity(CommonWebViewActivity.class, bundle);
            }
            break;
        }
    }

    private void initWebView() {

        wView.getSettings().setAllowFileAccess(false);
        wView.getSettings().setJavaScriptEnabled(true);
        // Puts a marker before every "Android" token in the default user agent, so each request
        // carries it; the empty catch covers a null agent string.
        String userAgentString = wView.getSettings().getUserAgentString();
        try {
            wView.getSettings().setUserAgentString(userAgentString.replace("Android", "HFWSH_USER Android"));
        } catch (Exception e) {

        }
        // Network caching is off, while DOM storage and databases stay on for page script.
        wView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wView.getSettings().setAllowFileAccess(false);
        wView.getSettings().setAppCacheEnabled(true);
        wView.getSettings().setDomStorageEnabled(true);
        wView.getSettings().setDatabaseEnabled(true);
        /**适配不同分辨率*/
        wView.getSettings().setUseWideViewPort(true);
        // Together with the wide viewport set above, overview mode zooms out so that pages wider
        // than the screen fit its width; user zoom is then turned off.
        wView.getSettings().setLoadWithOverviewMode(true);
        //设置是否开启缩放功能
        wView.getSettings().setSupportZoom(false);
        // Page script reaches JsBridge as window.AndroidLoginUtil; only methods annotated with
        // JavascriptInterface are callable.
        wView.addJavascriptInterface(new JsBridge(), "AndroidLoginUtil");
        configMixedContent();
        // Consuming every long press keeps default long-press actions, such as text selection,
        // from starting.
        wView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        wView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar becomes GONE and frees its space; any lower value makes it
                // visible again and sets the fill, so later loads show it too.
                if (newProgress == 100) {
                    mPorceessBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == mPorceessBar.getVisibility()) {
                        mPorceessBar.setVisibility(View.VISIBLE);
                    }
                    mPorceessBar.setProgress(newProgress);
                }
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // An alert raised after the activity window is gone throws BadTokenException;
                // returning true reports it as handled instead of crashing.
                try {
                    return super.onJsAlert(view, url, message, result);
                } catch (WindowManager.BadTokenException ex) {
                    return true;
                }
            }
        });
        wView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links load here and reveal the close text; other schemes become an
                // ACTION_VIEW Intent that starts only if some app resolves it, and returning true
                // keeps the WebView from trying to load them.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    ViewUtils.setVisible(closeText, true);
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (canResolveIntent(intent)) {
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
    }

    /**
     * Mixed content mode exists only from Lollipop; compatibility mode lets some insecure
     * subresources load on secure pages, and any failure is only logged.
     */
    private void configMixedContent() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception e) {
            Logger.logInfo(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the on-screen back button.
        if (wView.canGoBack()) {
            wView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Checks for a matching activity first, because startActivity without one throws
     * ActivityNotFoundException.
     */
    private boolean canResolveIntent(Intent intent) {
        return getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so confirming, which opens login, is
     * the only way out.
     */
    private void showLoginDialog(String msg) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage(msg);
        confirmDialog.setCancelable(false);
        confirmDialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goLogin();
            }
        });
        confirmDialog.show();
    }


    private void goLogin() {
        Intent toLogin = new Intent();
        // NEW_TASK with CLEAR_TASK empties the task, leaving login as the only screen, so back
        // cannot return to pages of the cleared session.
        toLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        toLogin.setClass(CommonWebViewActivity.this, LoginTokenActivity.class);
        startActivity(toLogin);
    }

    @Override
    protected void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    protected void releaseWebView() {
        // removeParent webView
        if (null != wView && null != wView.getParent() && wView.getParent() instanceof ViewGroup) {
            wView.stopLoading();
            ViewGroup parent = (ViewGroup) wView.getParent();
            if (parent != null) {
                parent.removeView(wView);
            }
            wView.removeAllViews();
            wView.destroy();
        }
    }

    /**
     * js回调类，其回调方法在非ＵＩ线程；
     */
    private class JsBridge {
        @JavascriptInterface
        public void jumpLogin(final String msg) {
            try {
                UserSessionHelper.clearUserSession(CommonWebViewActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoginDialog(msg);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
