/*
 * Hosts a text field where bets are typed by hand, and reports the whole text after every edit to
 * a ManualCallback. initView attaches the watcher once the field is bound. The callback can be set
 * at any time, but edits made while it is null are neither reported nor replayed.
 */
package com.cp99.tz01.lottery.ui.fragment.betting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseFragment2;

/**
 * 手动下注
 */
public class BettingManualFragment extends BaseFragment2{

    @BindView(R.id.edit_betting_manual_input) EditText manualEdit;

    private ManualTextWatcher watcher;
    private ManualCallback callback;


    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_betting_manual, container, false);
    }

    @Override
    public void initView(View v) {
        watcher = new ManualTextWatcher();
        manualEdit.addTextChangedListener(watcher);
    }

    @Override
    protected void lazyLoad() {

    }

    public void setCallback(ManualCallback callback) {
        this.callback = callback;
    }

    private class ManualTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(callback != null) {
                callback.onInputChanged(s.toString());
            }
        }
    }

    /**
     * Receives the complete current text, which is empty after the field has been cleared.
     */
    public interface ManualCallback {
        void onInputChanged(String s);
    }
}
