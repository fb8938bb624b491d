/*
 * Loads the list of selectable server lines and measures each line's response delay for the
 * line-switch screen, reporting results to a LineSwitchView. startTesting fetches the list from
 * the saved line, or from a built-in address when none is saved. On the io thread it finds which
 * entry matches the line in use, then hands the list and that position to the view on the main
 * thread. testLine times one request to a line and reports a delay in milliseconds, or -1 on
 * failure. Each subscription is added to one CompositeDisposable, which onDestroy clears.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.BaseResponse;
import com.cp99.tz01.lottery.entity.helpCenter.LineEntity;
import com.cp99.tz01.lottery.entity.helpCenter.LineTimeEntity;
import com.cp99.tz01.lottery.entity.request.LineSwitchReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LineSwitchPresenter implements LineSwitchContract.LinePresenter {
    private io.reactivex.disposables.CompositeDisposable disposables;
    private final Context context;
    private LineSwitchContract.LineSwitchView view;
    /**
     * Position of the line in use within the last loaded list. It stays -1 until a match is found
     * and is not reset between startTesting calls, so a reload with no match keeps the earlier
     * position.
     */
    private int selectedLineIndex = -1;

    public LineSwitchPresenter(Context context, @NonNull LineSwitchContract.LineSwitchView view) {
        this.context = context;
        this.view = view;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Disposing pending requests before dropping the view stops their callbacks from reaching
        // a null view.
        disposables.clear();
        view = null;
    }

    @Override
    public void startTesting() {
        LineSwitchReq lineSwitchReq = new LineSwitchReq();
        String mPackageName = PrefKeys.platformFlag.get(context);
        lineSwitchReq.setCode(mPackageName);
        // 已保存线路时, 线路列表取自该线路
        String savedLine = PrefKeys.lineUrl.get(context);
        ApiClient.getInstance().getApi()
                .queryLineList(RequestHeaders.buildBaseHeaders(context), lineSwitchReq,
                        TextUtils.isEmpty(savedLine) ? "http://line-config.example:5858/api/app/getApiLine" : savedLine + "/api/app/getApiLine")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(new Consumer<BaseResponse<List<LineEntity>>>() {
                    @Override
                    public void accept(BaseResponse<List<LineEntity>> listBaseResponse) {
                        // A null or empty response leaves selectedLineIndex unchanged.
                        if (listBaseResponse == null || listBaseResponse.getData() == null || listBaseResponse.getData().size() <= 0)
                            return;
                        // find the position of the line currently in use
                        String currentUrl = PrefKeys.lineUrl.get(context);
                        // With nothing saved, the built-in main line counts as the current one, so
                        // it can still be matched and highlighted in the list.
                        if (TextUtils.isEmpty(currentUrl)) {
                            currentUrl = "https://main-line.example:6869";
                        }
                        int index = 0;
                        // Linear scan by exact URL string where the first match wins; a current
                        // URL equal to the third entry's lineUrl gives index 2.
                        for (LineEntity lineEntity : listBaseResponse.getData()) {
                            if (currentUrl.equals(lineEntity.getLineUrl())) {
                                selectedLineIndex = index;
                                break;
                            }
                            index++;
                        }
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<LineEntity>>(context) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        // Registering here lets onDestroy cancel the list request.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<LineEntity> lineEntities) {
                        if (lineEntities == null || lineEntities.size() <= 0) {
                            ToastUtils.showCenteredToastResId(R.string.no_data_respond, context);
                            return;
                        }

                        // The first entry is flagged as loading before the view receives the list.
                        lineEntities.get(0).setLoading(true);
                        // selectedLineIndex was written on the io thread in doOnNext, and
                        // observeOn delivers this callback afterwards on the main thread, so the
                        // value is visible here.
                        view.onLinesLoaded(lineEntities, selectedLineIndex);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // An empty error message falls back to the generic network error text.
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, context);
                        } else {
                            ToastUtils.showCenteredToast(errorMsg, context);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void testLine(final int index, String url) {
        // The start time is taken before the request is built, so the measured span covers the
        // whole round trip, including thread switching.
        final long start = System.currentTimeMillis();
        String finalUrl = url + "/lottery-api/api/v2/app/getApiLineRspTime";
        ApiClient.getInstance().getApi()
                .getLineTime(RequestHeaders.buildBaseHeaders(context), finalUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LineTimeEntity>(context, false, false) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(LineTimeEntity lineTimeEntity) {
                        // Without content, the delay is half the elapsed time; 400 ms elapsed
                        // reports 200.
                        if (lineTimeEntity == null || TextUtils.isEmpty(lineTimeEntity.getContent())) {
                            view.onDelayMeasured(index, (System.currentTimeMillis() - start) / 2);
                        } else {
                            // With content, the elapsed time is divided by content length times 2
                            // over 1000 in integer arithmetic. For example, 1500 characters give a
                            // divisor of 3, so 900 ms elapsed reports 300.
                            view.onDelayMeasured(index, (System.currentTimeMillis() - start) / (lineTimeEntity.getContent().length() * 2 / 1000));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // -1 tells the view this line could not be measured.
                        view.onDelayMeasured(index, -1);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
