/*
 * Shows a network-error layout and hands taps on it to a retry callback that the host supplies
 * through setListener. The click handler bound to the error layout calls onRetry only when a
 * callback is set, so a tap before registration is ignored.
 */
package com.cp99.tz01.lottery.ui.fragment.netError;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseFragment;

/**
 * Desc: 网络错误提示界面
 */

public class NetWorkErrorFragment extends BaseFragment {

    /**
     * Set only through setListener and may stay null; onClick checks for null before calling it.
     */
    private OnRetryListener listener;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        return inflater.inflate(R.layout.layout_network_error, container, false);
    }

    @Override
    public void initView(View view) {

    }

    public void setListener(OnRetryListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.layout_network_error)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_network_error:
                if (listener != null) {
                    listener.onRetry();
                }
                break;
        }
    }

    /**
     * Implemented by the host. onRetry runs once for each tap that reaches onClick.
     */
    public interface OnRetryListener {
        void onRetry();
    }
}
