package com.cp99.tz01.lottery.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cp99.tz01.lottery.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * description: 接口应答的统一处理
 *
 * The reply is {code, msg, data}; code "0000" is success and gives onSuccess(data), any other code
 * gives onFailure(msg). A network or HTTP error gives onFailure("") (an empty message means a
 * network error: the callers then show R.string.network_error). onFinish() follows both.
 * A progress dialog (only over an Activity) is shown from onSubscribe until the reply or error.
 */
public abstract class ApiSubscriber<T> implements Observer<BaseResponse<T>> {

    private static final String SUCCESS_CODE = "0000";

    private Context context;
    private boolean cancelable;
    private boolean showProgress;
    private ProgressDialog progressDialog;

    public ApiSubscriber(Context context) {
        // Defaults to a dialog that Back cannot cancel.
        this(context, false, true);
    }

    public ApiSubscriber(Context context, boolean showProgress) {
        this(context, false, showProgress);
    }

    /**
     * Same as (context, showProgress); only the argument order differs.
     */
    public ApiSubscriber(boolean showProgress, Context context) {
        this(context, false, showProgress);
    }

    /**
     * @param cancelable   the progress dialog can be cancelled with Back, which cancels the request
     * @param showProgress show a progress dialog while the request runs
     */
    public ApiSubscriber(Context context, boolean cancelable, boolean showProgress) {
        this.context = context;
        this.cancelable = cancelable;
        this.showProgress = showProgress;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // The Disposable is handed on before any dialog is shown, so subclasses get it even when
        // no dialog appears.
        onSubscribed(d);
        // No dialog over a non-Activity Context or a finishing Activity, but the request still
        // runs.
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Back disposes the request; a disposed stream sends neither onComplete nor
                    // onError, so onFinish does not run.
                    d.dispose();
                }
            });
            progressDialog.show();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // The constant is compared first, so a null code counts as a failure rather than a crash.
        if (SUCCESS_CODE.equals(response.getCode())) {
            onSuccess(response.getData());
        } else {
            // The server msg goes through as is; if it is empty, callers treat it as a network
            // error.
            onFailure(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        dismissProgress();
        // The empty message is how callers tell a network or HTTP error from a server error.
        onFailure("");
        onFinish();
    }

    @Override
    public void onComplete() {
        // The dialog stays up until onComplete, which comes after onNext has delivered the reply.
        dismissProgress();
        onFinish();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared, so a second call does nothing.
        progressDialog = null;
    }

    public void onSubscribed(Disposable d) {
    }

    public abstract void onSuccess(T data);

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
