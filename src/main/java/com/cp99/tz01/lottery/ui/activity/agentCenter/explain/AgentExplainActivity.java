/*
 * Shows an HTML string, passed in the intent extra "data", inside a WebView, with a progress bar
 * that follows loading progress. Each lifecycle callback is forwarded to an ExplainPresenterImpl.
 * initWebView sets up settings and clients before the HTML is loaded. Links whose scheme is not
 * http or https are handed to an outside activity when one can handle them. The back key first
 * walks back through the WebView's history.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.explain;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.util.Logger;

import java.util.List;

public class AgentExplainActivity extends BaseActivity implements ExplainContract.ExplainView{

    /**
     * Created in onCreate; every lifecycle callback below forwards to it.
     */
    private ExplainContract.ExplainPresenter presenter;
    /**
     * Package-visible so that AgentExplainActivity_ViewBinding can assign it.
     */
    @BindView(R.id.web_view) WebView wView;
    @BindView(R.id.progress_bar_webview) ProgressBar mPorceessBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_explain);
        presenter = new ExplainPresenterImpl(this,this);
        presenter.onCreate(savedInstanceState);
        // Settings and clients are in place before loadDataWithBaseURL runs, so they apply to the
        // first page.
        initWebView();
        // With a missing or empty extra, nothing is loaded and the WebView stays blank. The HTML
        // is loaded with a null base URL and UTF-8 encoding.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            wView.loadDataWithBaseURL(null, data, "text/html","utf-8",null);
        }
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
        // On the way down the presenter is told before super runs; on the way up it is told after.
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

    @Override
    public void onBackPressed(){
        // Back first steps through the WebView's own history and only closes the screen when there
        // is none left.
        if(wView.canGoBack()){
            wView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @OnClick({ R.id.back_agent_explain})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_agent_explain:
                finish();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        wView.getSettings().setSupportZoom(true);
        wView.getSettings().setAllowFileAccess(true);
        wView.getSettings().setJavaScriptEnabled(true);
        // The extra token is inserted in front of "Android" in the default user agent. If the
        // string has no "Android", it is unchanged. Any exception is swallowed, and the default
        // user agent stays.
        String ua = wView.getSettings().getUserAgentString();
        try {
            wView.getSettings().setUserAgentString(ua.replace("Android", "HFWSH_USER Android"));
        } catch (Exception e) {
        }
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        wView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wView.getSettings().setAllowFileAccess(true);
        wView.getSettings().setAppCacheEnabled(true);
        wView.getSettings().setDomStorageEnabled(true);
        wView.getSettings().setDatabaseEnabled(true);
        enableMixedContent();
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        wView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //处理长按事件protect
                return true;
            }
        });
        wView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again if it was hidden and
                // updates its progress.
                if(100==newProgress){
                    mPorceessBar.setVisibility(View.INVISIBLE);
                }else{
                    if(View.INVISIBLE==mPorceessBar.getVisibility()){
                        mPorceessBar.setVisibility(View.VISIBLE);
                    }
                    mPorceessBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        wView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // 如果不是http(s)开头. 说明是系统协议. 调起系统默认浏览器或应用
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (canResolveIntent(intent)) {
                        startActivity(intent);
                    }
                    return true;
                }
                // http and https links are loaded in this same WebView.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() refuses the connection on any SSL error, so that resource does not
                // load.
                handler.cancel();
            }
        });
    }

    /**
     * 检测是否可启动系统应用
     */
    private boolean canResolveIntent(Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept an implicit ACTION_VIEW, matching
        // how startActivity fires it.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity matches, so startActivity will not fail with no handler.
        return list.size() > 0;
    }

    /**
     * 兼容https与http混合加载问题
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void enableMixedContent() {
        try {
            // Below Lollipop the call is skipped. Any exception is only logged, and the WebView
            // keeps its default mixed-content mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0+
                wView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }catch (Exception e){
            Logger.logInfo(e.getMessage());
        }
    }
}
