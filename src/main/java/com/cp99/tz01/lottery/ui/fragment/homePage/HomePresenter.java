/*
 * Drives the home screen by fetching home data, notices, prize ranking, system config, a chat
 * token, game ordering and the latest version, then pushing the results into the view. Every
 * request runs on the io scheduler and delivers on the main thread, and each subscription is added
 * to disposables. The repeating ranking timer is kept in timerDisposables so loadHomeData can
 * restart it. loadConfig and checkVersion share popupEnabled and updateRequired: popup notices
 * load only after the config has turned popups on and a version check has lowered updateRequired.
 * onDestroy clears both composites and drops the view.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.BaseResponse;
import com.cp99.tz01.lottery.entity.TokenEnity;
import com.cp99.tz01.lottery.entity.game.GameEntity;
import com.cp99.tz01.lottery.entity.game.GamebackEntity;
import com.cp99.tz01.lottery.entity.homepage.HomeEntity;
import com.cp99.tz01.lottery.entity.homepage.NoticePEntity;
import com.cp99.tz01.lottery.entity.homepage.PrizeRankingPEntity;
import com.cp99.tz01.lottery.entity.homepage.VersionEntity;
import com.cp99.tz01.lottery.entity.personal.SystemConfigEntity;
import com.cp99.tz01.lottery.entity.request.LastestVersionReq;
import com.cp99.tz01.lottery.entity.request.NoticeReq2;
import com.cp99.tz01.lottery.iMlib.ImConnectionManager;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.RequestHeaders;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomePresenter implements HomeContract.Presenter {
    private final Context context;
    /**
     * Set to null in onDestroy; every callback below dereferences it.
     */
    private HomeContract.View2 view;
    /**
     * Holds every one-shot request subscription, so a single clear cancels them all.
     */
    private CompositeDisposable disposables;
    /**
     * Holds only the ranking interval, so it can be reset without cancelling other requests.
     */
    private CompositeDisposable timerDisposables;

    /**
     * Limits IOException retries of the chat token request; tokenRetryCount and tokenRetryDelay
     * return to 0 only on success.
     */
    private final int maxTokenRetries = 10;
    private int tokenRetryCount = 0;
    private int tokenRetryDelay = 0;

    /**
     * Limits IOException retries of the config request; configRetryCount returns to 0 only on
     * success, so a later call starts from whatever count a failed run left behind.
     */
    private final int maxConfigRetries = 3;
    private int configRetryCount = 0;

    // 红包参数
    private boolean redPacketEnabled;
    /**
     * This field and the three below are filled from config keys and stay null until a config
     * response contains those keys; the public getters return them as they are.
     */
    private String activityImageUrl;
    private String h5Url;
    private String activityTitle;
    private String activityRuleUrl;
    // 首页弹窗参数
    private boolean popupEnabled = false;
    /**
     * Starts true so the popup stays blocked until checkVersion lowers it. It becomes false when
     * the server returns no version, an empty build, or a build that is not newer than the
     * installed version code.
     */
    private boolean updateRequired = true;

    public HomePresenter(Context context, HomeContract.View2 view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
        timerDisposables = new CompositeDisposable();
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
        // Clearing disposes the in-flight requests and the ranking timer before the view is
        // dropped, so their callbacks stop before they can reach a null view.
        disposables.clear();
        timerDisposables.clear();
        view = null;
    }

    @Override
    public void checkLogin() {
        // The user counts as logged in only if both the token and the user id are non-empty.
        String token = PrefKeys.token.get(context);
        String userId = PrefKeys.userId.get(context);
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
            view.showLoggedOut();
        } else {
            view.showLoggedIn();
        }
    }

    @Override
    public void loadHome() {
        loadHomeData();
    }

    @Override
    public String getBalanceText() {
        // The unit string is placed directly before the stored balance with no separator.
        return context.getResources().getString(R.string.unit_monty) + PrefKeys.balance.get(context);
    }

    @Override
    public String getH5Url() {
        return h5Url;
    }

    @Override
    public String getActivityTitle() {
        return activityTitle;
    }

    @Override
    public String getActivityRuleUrl() {
        return activityRuleUrl;
    }

    @Override
    public String getActivityImageUrl() {
        return activityImageUrl;
    }

    private void loadHomeData() {
        // Clears the previous ranking timer first, so repeated home loads do not stack several
        // timers polling the ranking.
        timerDisposables.clear();
        ApiClient.getInstance().getApi()
                .getHomeIndex(RequestHeaders.buildBaseHeaders(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<HomeEntity>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(HomeEntity data) {
                        // The loading indicator is hidden on both success and failure.
                        view.hideLoading();
                        // A null body hides loading but shows no content, loads no notices and
                        // starts no timer.
                        if (data != null) {
                            view.showContent();
                            view.showHomeData(data.getBannerList(), data.getLotteryList(), data.getPrizeList());
                            // 获取公告信息
                            loadNotices("02", 1, 100);

                            // interval with an initial delay of 0 fetches the ranking at once,
                            // then every 300 seconds (five minutes), until the next loadHomeData
                            // or onDestroy clears it.
                            timerDisposables.add(Observable
                                    .interval(0, 300, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) {
                                            loadPrizeRanking();
                                        }
                                    }));
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        view.hideLoading();
                        // The content area is shown even on failure so the error state appears
                        // inside it.
                        view.showContent();
                        view.showError();
                    }

                    @Override
                    public void onFinish() {
                    }

                });
    }

    private void loadPrizeRanking() {
        // 获取中奖公告信息
        ApiClient.getInstance().getApi()
                .queryPrizeRankingList(RequestHeaders.buildBaseHeaders(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PrizeRankingPEntity>(context, false, false) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(PrizeRankingPEntity data) {
                        // A null or empty ranking leaves the view's current list untouched, and
                        // failures are ignored.
                        if (data != null && data.getPrizeRankingList() != null && data.getPrizeRankingList().size() > 0) {
                            view.showPrizeRanking(data.getPrizeRankingList());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void loadNotices(String type, int current, int size) {
        // Builds a paged notice request; the caller picks the notice type and the page.
        NoticeReq2 req = new NoticeReq2();
        req.setType(type);
        req.setCurrent(current);
        req.setSize(size);

        // 获取通知公告信息
        ApiClient.getInstance().getApi()
                .queryAnnounceEssayList(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<NoticePEntity>(context, false, false) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(NoticePEntity data) {
                        // Only a non-empty list reaches the view, so an empty result keeps the
                        // previously shown notices.
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            view.showNotices(data.getList());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void loadConfig() {
        ApiClient.getInstance().getApi()
                .querySystemConfig(RequestHeaders.buildBaseHeaders(context))
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@NonNull Observable<Throwable> errors) {
                        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(@NonNull Throwable throwable) {
                                Logger.logInfo(throwable.toString());
                                if (throwable instanceof IOException && configRetryCount < maxConfigRetries) {
                                    configRetryCount++;
                                    return Observable.just(1).delay(3000 * configRetryCount, TimeUnit.MILLISECONDS);
                                } else {
                                    return Observable.error(throwable);
                                }
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse<List<SystemConfigEntity>>>() {
                    @Override
                    public void accept(BaseResponse<List<SystemConfigEntity>> response) {
                        if (response != null && response.getData() != null) {
                            List<SystemConfigEntity> configList = response.getData();
                            if (configList != null && configList.size() > 0) {
                                for (SystemConfigEntity entity : configList) {
                                    // Keys not listed here are ignored. A null key would make the
                                    // string switch throw NullPointerException and fail the
                                    // stream.
                                    switch (entity.getKey()) {
                                        case "REGISTER_NEED_EXPEND_CODE_TX":
                                            // The boolean settings here are stored as true only
                                            // when the value is exactly "1"; any other value,
                                            // including null, stores false.
                                            PrefKeys.registerInvitationCode.put("1".equals(entity.getValue()), context);
                                            break;
                                        case "AGENT_LEVEL_SWITCH":
                                            PrefKeys.agentUserManageLowerAuthority.put("1".equals(entity.getValue()), context);
                                            break;
                                        case "RED_PACKET_SWITCH": //1=显示红包，0=不显示红包
                                            PrefKeys.serverRedBag.put("1".equals(entity.getValue()), context);
                                            redPacketEnabled = "1".equals(entity.getValue());
                                            break;
                                        case "activityH5Img":
                                            activityImageUrl = entity.getValue();
                                            break;
                                        case "h5Url":
                                            h5Url = entity.getValue();
                                            break;
                                        case "activityTitle":
                                            activityTitle = entity.getValue();
                                            break;
                                        case "activityRuleDetailUrl":
                                            activityRuleUrl = entity.getValue();
                                            break;
                                        case "APP_OPEN_POP_UPS": //1=首页弹窗开启，0=首页弹窗关闭
                                            // Each time this key arrives the popup check runs. It
                                            // loads notices only if a version check has already
                                            // lowered updateRequired; otherwise checkVersion's
                                            // onFinish makes the attempt.
                                            popupEnabled = "1".equals(entity.getValue());
                                            // 是否显示启动弹窗
                                            showPopupIfNeeded();
                                            break;
                                        case "PLATFORM_FLAG":
                                            // String settings are stored as received, so null is
                                            // stored when the value is missing.
                                            PrefKeys.platformFlag.put(entity.getValue(), context);
                                            break;
                                        case "TEST_PLAY_MONEY":
                                            PrefKeys.freeTrialAmount.put(entity.getValue(), context);
                                            break;
                                        case "chatRoomId":
                                            ImConnectionManager.setChatRoomId(entity.getValue());
                                            break;
                                    }
                                }
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<SystemConfigEntity>>(context, false, false) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<SystemConfigEntity> data) {
                        // Restores the full retry budget so the next loadConfig can retry again.
                        configRetryCount = 0;
                        // Always called on success, so a switch value other than "1" actively
                        // hides the red packet.
                        view.showRedPacket(redPacketEnabled);
                        // The banner is shown only when the red packet switch was "1". Its image
                        // and URL can still be null if those keys were missing.
                        if (redPacketEnabled) {
                            view.showActivityBanner(activityImageUrl, h5Url);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void refreshToken() {
        String userId = PrefKeys.userId.get(context);
        // Does nothing when there is no user id or the chat connection is already up, so repeated
        // calls do not request a new token.
        if (userId.isEmpty() || ImConnectionManager.isConnected()) {
            return;
        }

        ApiClient.getInstance().getApi()
                .getRongyunToken(RequestHeaders.buildHeadersWithUserId(context))
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@NonNull Observable<Throwable> errors) {
                        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(@NonNull Throwable throwable) {
                                Logger.logInfo(throwable.toString());
                                // Retries IOExceptions up to 10 times, waiting 3000 + 1000 × count
                                // ms: 4000 ms before the first retry, 5000 before the second, up
                                // to 13000 before the tenth, about 85 seconds in total.
                                if (throwable instanceof IOException && tokenRetryCount < maxTokenRetries) {
                                    tokenRetryCount++;
                                    tokenRetryDelay = 3000 + 1000 * tokenRetryCount;
                                    return Observable.just(1).delay(tokenRetryDelay, TimeUnit.MILLISECONDS);
                                } else {
                                    return Observable.error(throwable);
                                }
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TokenEnity>(context, false, false) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(TokenEnity data) {
                        // Resets both counters so the next refresh starts with the full retry
                        // budget and the shortest delay.
                        tokenRetryCount = 0;
                        tokenRetryDelay = 0;

                        if (data != null) {
                            // Connects the chat with the returned token; a null body skips the
                            // connection.
                            ImConnectionManager.connect(data.getToken(), context);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取彩种排列方式并保存
     */
    @Override
    public void checkGameIndex() {
        // Asks for release info for a fixed package name and the channel this build was packaged
        // with.
        GameEntity gameEntity = new GameEntity();
        gameEntity.setPackName("com.cp99.hope.life");
        gameEntity.setChannel(AppUtils.getChannelName(context));

        ApiClient.getInstance().getApi()
                .getAppRelease(RequestHeaders.buildBaseHeaders(context), gameEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GamebackEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<GamebackEntity> gamebackEntityApiResponse) {
                        // A null payload leaves the saved preference unchanged.
                        if (gamebackEntityApiResponse.getData() == null) {
                            return;
                        }

                        // Stores true only when the index way is "03"; any other value, including
                        // null, stores false.
                        if ("03".equals(gamebackEntityApiResponse.getData().getIndexWay())) {
                            PrefKeys.game.put(true, context);
                        } else {
                            PrefKeys.game.put(false, context);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void checkVersion() {
        // Reset before the request so an old flag does not survive; only handleVersion sets it
        // back to true, and only when a newer build is found.
        PrefKeys.appHasNewVersion.put(false, context);

        LastestVersionReq last = new LastestVersionReq();
        last.setPackName("com.cp99.hope.life");
        ApiClient.getInstance().getApi()
                .getLatestVersion(RequestHeaders.buildBaseHeaders(context), last)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VersionEntity>(context, false, false) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(VersionEntity data) {
                        // A null body counts as no update and lowers updateRequired.
                        if (data != null) {
                            handleVersion(data);
                        } else {
                            updateRequired = false;
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }

                    @Override
                    public void onFinish() {
                        // Runs the version side of the popup check. A failed request never lowers
                        // updateRequired, so the popup stays blocked unless an earlier check
                        // already lowered it.
                        showPopupIfNeeded();
                    }
                });
    }

    /**
     * 升级检测
     */
    private void handleVersion(VersionEntity data) {
        // Compares the installed version code with the server build parsed as an int. For example,
        // installed 12 with build "13" is an update, while build "12" or "11" lowers
        // updateRequired.
        int curVerCode = AppUtils.getVersionCode(context);
        if (!TextUtils.isEmpty(data.getBuild())) {
            try {
                if (curVerCode < Integer.parseInt(data.getBuild())) {    // 有新版本
                    updateRequired = true;
                    PrefKeys.appHasNewVersion.put(true, context);
                    // Only "1" forces the update; any other value, including null, shows the
                    // optional dialog.
                    if ("1".equals(data.getUpdateForce())) {   //是否强制升级，1：是
                        view.showUpdateDialog(true, data.getVersion(), data.getSoftUrl(), data.getVersionDesc());
                    } else {
                        view.showUpdateDialog(false, data.getVersion(), data.getSoftUrl(), data.getVersionDesc());
                    }
                } else {
                    updateRequired = false;
                }
            } catch (Exception e) {
                Logger.logInfo(e.getMessage());
            }
        } else {
            updateRequired = false;
        }
    }

    private void showPopupIfNeeded() {
        // Both conditions are required. The method is reached both from the config stream, off the
        // main thread, and from the version callback on the main thread.
        if (popupEnabled && !updateRequired) {
            loadPopupNotices(1, 20);
        }
    }

    private void loadPopupNotices(int current, int size) {
        NoticeReq2 req = new NoticeReq2();
        // Popup notices use type "03" and ask for the first page of up to 20 items.
        req.setType("03");
        req.setCurrent(current);
        req.setSize(size);

        // 获取通知公告信息
        ApiClient.getInstance().getApi()
                .queryAnnounceEssayList(RequestHeaders.buildBaseHeaders(context), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<NoticePEntity>(context, false, false) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(NoticePEntity data) {
                        // An empty or missing list shows no popup at all.
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            view.showPopupNotices(data.getList());
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
