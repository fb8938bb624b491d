/*
 * Shows one help article: onCreate creates the presenter and asks it to load the article named by
 * the "id" intent extra, and the presenter calls back showDetail with the result. showDetail puts
 * the title in a text view and renders the body in a web view, and the back button closes the
 * screen.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.detail;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionEntity;

public class HelpDetailActivity extends BaseActivity implements HelpDetailContract.HelpDetailView {

    @BindView(R.id.text_help_detail_content_title)
    TextView contentTitleText;
    @BindView(R.id.web_view)
    WebView wView;

    private HelpDetailContract.HelpDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);

        this.presenter = new HelpDetailPresenterImpl(this, this);
        this.presenter.onCreate(savedInstanceState);

        // A missing extra gives null, which is passed on unchanged.
        String id = getIntent().getStringExtra("id");
        this.presenter.loadDetail(id);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    public void onPause() {
        this.presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        this.presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.back_help_detail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_help_detail: {
                this.finish();
                break;
            }
        }
    }

    @Override
    public void showDetail(HelpQuestionEntity detail) {
        // The title is set even when the body is empty; an empty or null body leaves the web view
        // untouched.
        this.contentTitleText.setText(detail.getTitle());

        if (!TextUtils.isEmpty(detail.getContent())) {
            // Android N added the flags form of fromHtml and deprecated the one-argument form used
            // below for older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The content arrives HTML-escaped: fromHtml decodes it to the markup that the web
                // view then renders.
                wView.loadDataWithBaseURL(null, Html.fromHtml(detail.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), "text/html",
                        "utf-8", null);
            }
            else {
                // Same load as above with the one-argument fromHtml; the base URL is null and the
                // page is read as UTF-8 HTML.
                wView.loadDataWithBaseURL(null, Html.fromHtml(detail.getContent()).toString(), "text/html",
                        "utf-8", null);
            }
        }
    }
}
