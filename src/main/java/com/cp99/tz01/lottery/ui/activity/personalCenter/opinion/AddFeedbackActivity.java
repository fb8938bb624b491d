/*
 * Lets the user write a feedback item with a title and a body, checks the input locally and passes
 * it to the presenter to submit. The activity creates the presenter in onCreate and forwards each
 * lifecycle call to it. Both text fields use the same kind of watcher, which recolours the commit
 * area after every edit. When the presenter reports success through onFeedbackAdded, the activity
 * returns RESULT_OK to its caller and closes.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.opinion;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;

/**
 * 添加反馈
 */
public class AddFeedbackActivity extends BaseActivity implements FeedbackContract.AddFeedbackView {
    private FeedbackContract.AddFeedbackPresenter presenter;

    @BindView(R.id.edit_opinion_feedback_add_title)
    EditText titleEdit;

    @BindView(R.id.edit_opinion_feedback_add_content)
    EditText contentEdit;

    @BindView(R.id.layout_opinion_feedback_add_commit)
    RelativeLayout commitLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_feedback_add);

        // The presenter receives this activity twice: once as the Context it uses for headers and
        // toasts, and once as the view it reports success to.
        presenter = new AddFeedbackPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);

        // Each field gets its own watcher instance, but both call updateCommitState, which reads
        // both fields, so the colour always reflects the pair.
        titleEdit.addTextChangedListener(new InputTextWatcher());
        contentEdit.addTextChangedListener(new InputTextWatcher());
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
        // The presenter hears about pause, stop and destroy before the superclass does; on start
        // and resume it is told after the superclass.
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

    @OnClick({R.id.back_opinion_feedback_add, R.id.layout_opinion_feedback_add_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_opinion_feedback_add:
                //back to previous one
                finish();
                break;
            case R.id.layout_opinion_feedback_add_commit:
                // The commit area stays clickable whatever its colour, so validity is checked
                // again here; invalid input is ignored without any message.
                if (isInputValid()) {
                    presenter.submit(titleEdit.getText().toString(), contentEdit.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onFeedbackAdded() {
        // RESULT_OK is what the list screen waits for in onActivityResult before reloading from
        // page 1.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * True only when the title has 1 to 25 characters and the content has 1 to 100. For example, a
     * 26-character title or an empty body returns false.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(titleEdit.getText())) {
            return false;
        }

        if (TextUtils.isEmpty(contentEdit.getText())) {
            return false;
        }

        if (titleEdit.getText().length() > 25) {
            return false;
        }

        if (contentEdit.getText().length() > 100) {
            return false;
        }

        return true;
    }

    /**
     * Only the background changes: colorPrimary when the input passes isInputValid, black_888888
     * otherwise.
     */
    private void updateCommitState() {
        if (isInputValid()) {
            commitLayout.setBackgroundResource(R.color.colorPrimary);
        } else {
            commitLayout.setBackgroundResource(R.color.black_888888);
        }
    }

    private class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateCommitState();
        }
    }

}
