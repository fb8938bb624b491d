/*
 * Shows a game-rule page inside a WebView, using an HTML string passed in the "data" argument.
 * initView first sets up the WebView settings and the long-press handler, then loads the string.
 * Because the base URL is null, relative links in the HTML resolve against about:blank.
 */
package com.cp99.tz01.lottery.ui.fragment.gameRule;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.util.Logger;

public class GameRuleFragment extends BaseFragment {

    private String htmlContent;
    @BindView(R.id.webview_game_rule_item)
    WebView wView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            htmlContent = getArguments().getString("data");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_rule, container, false);
    }

    @Override
    public void initView(View view) {
        initWebView();
        // htmlContent comes from onCreate and is null if no arguments were given.
        wView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }

    private void initWebView() {
        wView.getSettings().setSupportZoom(false);
        wView.getSettings().setAllowFileAccess(true);
        wView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Scripts in the supplied HTML are allowed to run.
        wView.getSettings().setJavaScriptEnabled(true);
        wView.requestFocus();
        // Resources the HTML refers to are fetched from the network and never from the cache.
        wView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        allowMixedContent();
        // Returning true consumes every long press, so the WebView shows no text-selection or
        // context actions.
        wView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    private void allowMixedContent() {
        try {
            // setMixedContentMode exists only from API 21, hence the version check. Compatibility
            // mode lets a secure page load some plain-HTTP content such as images.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception e) {
            Logger.logInfo(e.getMessage());
        }
    }
}
