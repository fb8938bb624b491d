/*
 * Home screen fragment that serves as the view half of a presenter pair. initView wires the
 * pull-to-refresh, the balance label, the scroll listener and the floating red envelope button,
 * then creates HomePresenter, registers on EventBus and starts the login, token, config, game
 * index and version calls. The presenter answers through the show and hide callbacks, which add
 * child fragments to containerLayout or remove them. Two flags are shared across methods:
 * refreshing stops home loads from overlapping, and redenvelopeVisible sets whether the red
 * envelope button may show. EventBus events posted elsewhere update the login state, balance,
 * token and red envelope, and onDestroy undoes the setup.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.AppConstants;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.adapter.BulletinAdapter;
import com.cp99.tz01.lottery.guide.ArrowUpGuideView;
import com.cp99.tz01.lottery.guide.FingerGuideAltView;
import com.cp99.tz01.lottery.iMlib.ImConnectionManager;
import com.cp99.tz01.lottery.model.EmptyBean;
import com.cp99.tz01.lottery.model.FlagHolder;
import com.cp99.tz01.lottery.model.ItemInfo;
import com.cp99.tz01.lottery.model.NameHolder;
import com.cp99.tz01.lottery.model.PlaceholderBean;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.entity.homepage.HomeBannerEntity;
import com.cp99.tz01.lottery.entity.homepage.HomeHotEntity;
import com.cp99.tz01.lottery.entity.homepage.HomePrizeEntity;
import com.cp99.tz01.lottery.entity.homepage.NoticeEntity;
import com.cp99.tz01.lottery.entity.homepage.PrizeRankingEntity;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.service.AppUpdateService;
import com.cp99.tz01.lottery.ui.activity.CommonWebViewActivity;
import com.cp99.tz01.lottery.ui.activity.login.LoginActivity;
import com.cp99.tz01.lottery.ui.activity.register.RegisterActivity;
import com.cp99.tz01.lottery.ui.fragment.netError.NetWorkErrorFragment;
import com.cp99.tz01.lottery.widget.ConfirmDialog;
import com.cp99.tz01.lottery.widget.DragFloatImage;
import com.cp99.tz01.lottery.widget.HerticalSwipeRefreshLayout;
import com.cp99.tz01.lottery.widget.HtmlImageGetter;
import com.cp99.tz01.lottery.widget.RecyclerScrollView;
import com.cp99.tz01.lottery.widget.guide.GuideBuilder;
import com.cp99.tz01.lottery.widget.guide.GuideController;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, listens to scroll changes to nudge the floating button, and acts
 * as the retry listener for the network error fragment it adds.
 */
public class HomePageFragment extends BaseFragment implements NestedScrollView.OnScrollChangeListener, HomeContract.View2, NetWorkErrorFragment.OnRetryListener {

    @BindView(R.id.srl_homepage_main)
    HerticalSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.scroller_homepage_main)
    RecyclerScrollView scrollView;

    @BindView(R.id.layout_homepage_main)
    LinearLayout containerLayout;
    @BindView(R.id.image_homepage_main_redenvelope)
    DragFloatImage redenvelopeImage;
    @BindView(R.id.layout_homepage_login)
    RelativeLayout loginLayout;
    @BindView(R.id.layout_homepage_register)
    RelativeLayout registerLayout;
    @BindView(R.id.text_homepage_balance)
    TextView balanceText;

    /**
     * True while a loadHome request is in flight. The initial posted load and the pull gesture set
     * it, and only hideLoading clears it.
     */
    private boolean refreshing = false;

    /**
     * Set in initView from two preferences and again by FlagHolder events. onScrollChange also
     * checks it before touching the button.
     */
    private boolean redenvelopeVisible;//红包按钮是否显示

    /**
     * Assigned in initView, so every callback and event handler here depends on initView having
     * run first.
     */
    HomeContract.Presenter presenter;

    /**
     * Cached child fragment manager. Every home section is added or removed through it, never
     * through the activity's manager.
     */
    private FragmentManager childFragmentManager;
    /**
     * Each section reference is non-null only while that fragment is added. showContent removes
     * and nulls them all, so the next data callback creates them again.
     */
    private HomeBannerFragment bannerFragment;
    private HomeMenuFragment menuFragment;
    private HomeHotFragment hotFragment;
    private HomeWinningListFragment winningListFragment;
    private NetWorkErrorFragment netErrorFragment;

    /**
     * Set by showRegisterGuide. The target click handler acts only while it is non-null.
     */
    private GuideController guideDialog;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false: the container only supplies layout parameters, and the
        // fragment framework attaches the view.
        return inflater.inflate(R.layout.fragment_homepage, container, false);
    }

    @Override
    public void initView(View view) {

        childFragmentManager = getChildFragmentManager();
        // Clears any views the layout put in the container, so the child fragments added later are
        // its only content.
        containerLayout.removeAllViews();
        // The first load is posted to the refresh layout's queue. It runs after this method
        // returns, by which point presenter has been assigned a few lines below.
        initSwipeRefresh();
        initBalanceText();

        scrollView.setOnScrollChangeListener(this);

        presenter = new HomePresenter(getContext(), this);
        // Registered here and unregistered in onDestroy. The @Subscribe methods below receive
        // nothing outside that window.
        EventBus.getDefault().register(this);
        presenter.checkLogin();
        presenter.refreshToken();

        //如果未登录 展示立即注册引导层
        if (!PrefKeys.homepageShowGuide.get(getContext()) && ViewUtils.isVisible(registerLayout)) {
            // The guide waits for the next global layout, so registerLayout has a real position on
            // screen before the overlay is drawn around it. Whether it runs depends on
            // registerLayout's visibility at this moment, as left by checkLogin.
            getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so the guide is attempted
                    // once. The removal method was renamed in API 16, so older devices use the old
                    // name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    showRegisterGuide();
                }
            });
        }
        // The button is allowed only when both the server flag and the local flag are true.
        redenvelopeVisible = PrefKeys.serverRedBag.get(getContext()) && PrefKeys.redBag.get(getContext());
        ViewUtils.setVisible(redenvelopeImage, redenvelopeVisible);
        // throttleFirst passes only the first click in each one-second window, so a fast double
        // tap opens the page once.
        com.jakewharton.rxbinding2.view.RxView.clicks(redenvelopeImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        openRedEnvelopePage();
                    }
                });
        // These requests start after all UI wiring, so their callbacks find the views and
        // listeners ready.
        presenter.loadConfig();
        presenter.checkGameIndex();
        presenter.checkVersion();
    }


    /**
     * The balance label shrinks as its text grows so long amounts still fit. A 9-character text
     * such as ¥12345.67 gets 14sp, and a 12-character text gets 12.5sp. Empty text leaves the
     * current size alone.
     */
    private void initBalanceText() {
        balanceText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // The branches run from longest to shortest, so each length falls into the
                    // first threshold it exceeds: over 11, 10, 9, 8, or else 15sp.
                    if (s.length() > 11) {
                        balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.5f);
                    } else if (s.length() > 10) {
                        balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                    } else if (s.length() > 9) {
                        balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.5f);
                    } else if (s.length() > 8) {
                        balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    } else {
                        balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                    }
                }
            }
        });
    }

    /**
     * Shows an overlay over the register button. The preference is saved before the guide is
     * built, so the guide is never offered again even if the user leaves without tapping.
     */
    public void showRegisterGuide() {
        PrefKeys.homepageShowGuide.put(true, getContext());
        GuideBuilder builder = new GuideBuilder();
        // Touches outside are blocked and the guide does not dismiss itself. Tapping the
        // highlighted target is the only way out, and that tap also opens registration.
        builder.setTargetView(registerLayout)
                .setOverlayAlpha(150)
                .setCornerRadius(1)
                .setTargetPadding(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)
                .setAutoDismiss(false);
        builder.setOnTargetClickListener(new GuideBuilder.GuideListener() {
            @Override
            public void onTargetClick(ViewGroup view) {
                if (guideDialog != null) {
                    guideDialog.dismiss();
                    openActivity(RegisterActivity.class);
                }
            }
        });
        builder.addComponent(new FingerGuideAltView());
        builder.addComponent(new ArrowUpGuideView(R.string.register_immediately));
        guideDialog = builder.create();
        guideDialog.setShouldCheckLocInWindow(true);
        guideDialog.show(getActivity());
    }

    /**
     * Sets the spinner colour, queues the first home load and guards pull gestures against
     * overlapping loads.
     */
    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshing = true;
                presenter.loadHome();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a load is still running is ignored. hideLoading resets the flag and
                // stops the spinner.
                if (!refreshing) {
                    refreshing = true;
                    presenter.loadHome();
                }
            }
        });
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (redenvelopeVisible) {
            redenvelopeImage.settle();
        }
    }

    /**
     * 显示banner滚动图、菜单及热门
     *
     * @param bannerEntityList
     * @param hotEntityList
     * @param prizeEntityList
     */
    @Override
    public void showHomeData(List<HomeBannerEntity> bannerEntityList, ArrayList<HomeHotEntity> hotEntityList, List<HomePrizeEntity> prizeEntityList) {
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        bannerFragment = new HomeBannerFragment();
        Bundle bannerArgs = new Bundle();
        bannerArgs.putParcelableArrayList("data", new ArrayList<>(bannerEntityList));
        bannerFragment.setArguments(bannerArgs);
        transaction.add(R.id.layout_homepage_main, bannerFragment);
        menuFragment = new HomeMenuFragment();
        Bundle menuArgs = new Bundle();
        menuFragment.setArguments(menuArgs);
        transaction.add(R.id.layout_homepage_main, menuFragment);
        if (hotEntityList != null && hotEntityList.size() > 0) {
            hotFragment = new HomeHotFragment();
            Bundle hotArgs = new Bundle();
            hotArgs.putParcelableArrayList("data", hotEntityList);
            hotFragment.setArguments(hotArgs);
            transaction.add(R.id.layout_homepage_main, hotFragment);
        }
        // commitAllowingStateLoss lets the transaction run even after the host's state has been
        // saved, at the cost of the change not being restored with that state.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void showRedPacket(boolean enabled) {
        if (ViewUtils.isVisible(redenvelopeImage) != enabled) {
            ViewUtils.setVisible(redenvelopeImage, enabled);
        }
    }

    /**
     * 加载活动红包接口底图
     *
     * @param imageUrl
     */
    @Override
    public void showActivityBanner(String imageUrl, String h5Url) {
        // The button shows only if the user and server settings allowed it and an activity page
        // URL exists. The image below still loads when the button is hidden.
        if (redenvelopeVisible && !TextUtils.isEmpty(h5Url)) {
            ViewUtils.setVisible(redenvelopeImage, true);
        } else {
            ViewUtils.setVisible(redenvelopeImage, false);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.loadImageWithPlaceholder(redenvelopeImage, imageUrl, R.color.transparent, getContext());
        }
    }

    /**
     * 中奖名单
     * * @param prizeRankingEntities
     */
    @Override
    public void showPrizeRanking(ArrayList<PrizeRankingEntity> prizeRankingEntities) {
        if (winningListFragment != null) {
            winningListFragment.refreshList(prizeRankingEntities);
        } else {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            winningListFragment = new HomeWinningListFragment();
            Bundle winningListArgs = new Bundle();
            winningListArgs.putParcelableArrayList("data", prizeRankingEntities);
            winningListFragment.setArguments(winningListArgs);
            transaction.add(R.id.layout_homepage_main, winningListFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 展示拉取信息错误
     */
    @Override
    public void showError() {
        // Each call adds a new error fragment and overwrites the reference. Its retry button comes
        // back to onRetry here.
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        netErrorFragment = new NetWorkErrorFragment();
        netErrorFragment.setListener(this);
        transaction.add(R.id.layout_homepage_main, netErrorFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 清空首页内容
     */
    @Override
    public void showContent() {
        containerLayout.removeAllViews();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (menuFragment != null) {
            transaction.remove(menuFragment);
            menuFragment = null;
        }
        if (bannerFragment != null) {
            transaction.remove(bannerFragment);
            bannerFragment = null;
        }
        if (hotFragment != null) {
            transaction.remove(hotFragment);
            hotFragment = null;
        }
        if (winningListFragment != null) {
            transaction.remove(winningListFragment);
            winningListFragment = null;
        }
        if (netErrorFragment != null) {
            transaction.remove(netErrorFragment);
            netErrorFragment = null;
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showNotices(List<NoticeEntity> noticeEntityList) {
        // Notices reach only the menu section. They are dropped if the menu is not currently
        // added.
        if (menuFragment != null) {
            menuFragment.showNotices(noticeEntityList);
        }
    }

    @Override
    public void hideLoading() {
        // Clearing the flag lets the next pull gesture start a new load.
        refreshing = false;
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 已登录界面
     */
    @Override
    public void showLoggedIn() {
        // Hides both entry buttons and shows the balance formatted by the presenter.
        ViewUtils.setVisible(loginLayout, false);
        ViewUtils.setVisible(registerLayout, false);
        ViewUtils.setVisible(balanceText, true);
        balanceText.setText(presenter.getBalanceText());
    }

    /**
     * 未登录界面
     */
    @Override
    public void showLoggedOut() {
        // The text is cleared before the label is hidden. Because it is empty, afterTextChanged
        // leaves the font size unchanged.
        balanceText.setText("");
        ViewUtils.setVisible(loginLayout, true);
        ViewUtils.setVisible(registerLayout, true);
        ViewUtils.setVisible(balanceText, false);
    }

    /**
     * 刷新余额
     */
    public void refreshBalance() {
        // Updates only when the label is visible, which means only in the logged-in state.
        if (ViewUtils.isVisible(balanceText)) {
            balanceText.setText(presenter.getBalanceText());
        }
    }


    /**
     * 升级弹窗
     *
     * @param apkUrl
     * @param versionName
     */
    @Override
    public void showUpdateDialog(final boolean force, final String versionName, final String apkUrl, String content) {
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        final View contentView = getLayoutInflater().inflate(R.layout.dialog_update, null);
        final ProgressBar progressBar = contentView.findViewById(R.id.progress_bar);
        LinearLayout root = (LinearLayout) contentView.findViewById(R.id.layout_dialog_update_content);
        root.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 12 by 12 size, the right margin and the LayoutParams values are raw pixels. Only the
        // top margin is converted from 12dp.
        LinearLayout.LayoutParams warnParam = new LinearLayout.LayoutParams(12, 12);
        warnParam.setMargins(0, ViewUtils.dpToPxRounded(12, getContext()), 12, 0);
        if (!TextUtils.isEmpty(content)) {
            // The loop runs exactly once, so the content becomes one row: a red dot followed by
            // the text.
            for (int i = 0; i < 1; i++) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(layoutParams);
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.drawable.shape_circle_red);
                imageView.setLayoutParams(warnParam);
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(layoutParams);

                //获取网络图片
                if (Build.VERSION.SDK_INT >= 24) {
                    textView.setText(Html.fromHtml(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(getContext(), textView), null));
                } else {
                    textView.setText(Html.fromHtml(Html.fromHtml(content).toString(), new HtmlImageGetter(getContext(), textView), null));
                }

                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_333333));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                linearLayout.addView(imageView);
                linearLayout.addView(textView);
                root.addView(linearLayout);
            }
        }
        if (force) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
        dialog.setContentView(contentView);
        dialog.setPositiveButton(R.string.update_immediately, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (force) {
                    final String savePath = AppConstants.downloadPath;
                    progressBar.setVisibility(View.VISIBLE);
                    // The button is hidden during the download so it cannot start a second task.
                    // The error callback shows it again and resets the progress bar.
                    v.setVisibility(View.INVISIBLE);
                    // setForceReDownload ignores any file already at the save path, and a failed
                    // download is retried up to five times before error fires.
                    FileDownloader.getImpl().create(apkUrl)
                            .setForceReDownload(true)
                            .setPath(savePath)
                            .setAutoRetryTimes(5)
                            .setListener(new FileDownloadListener() {
                                @Override
                                protected void warn(BaseDownloadTask task) {

                                }

                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    // Progress is converted to a whole percentage. For example,
                                    // 512 of 2048 bytes gives 0.25, which becomes 25.
                                    float percentage = (float) soFarBytes / totalBytes;
                                    progressBar.setProgress((int) (percentage * 100));
                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    progressBar.setProgress(0);
                                    v.setVisibility(View.VISIBLE);
                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    // Completion only posts the save path on EventBus as a
                                    // NameHolder, for a subscriber elsewhere. The dialog stays
                                    // open.
                                    NameHolder holder = new NameHolder();
                                    holder.setName(savePath);
                                    EventBus.getDefault().post(holder);
                                }
                            }).start();
                } else {
                    AppUpdateService.startUpdate(getContext(), versionName, apkUrl);
                    dialog.dismiss();
                }
            }
        });
        // A forced update gets no dismiss button, so with setCancelable(false) the dialog cannot
        // be closed from here.
        if (!force) {
            dialog.setNegativeButton(R.string.update_later, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * Butter Knife routes taps on the login and register layouts here, and each opens its own
     * screen.
     */
    @OnClick({R.id.layout_homepage_login, R.id.layout_homepage_register})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_homepage_login:
                openActivity(LoginActivity.class);
                break;
            case R.id.layout_homepage_register:
                openActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * Checks run in order: without a user id it opens login, a free-trial account gets a toast,
     * and otherwise the activity page opens. If the presenter has no page URL, nothing happens.
     */
    private void openRedEnvelopePage() {
        String userId = PrefKeys.userId.get(getContext());
        if (TextUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
        } else if (PrefKeys.freeTrial.get(getContext())) {
            ToastUtils.showCenteredToastResId(R.string.please_free_trial_limit, getContext());
        } else if (!TextUtils.isEmpty(presenter.getH5Url())) {
            String h5Url = presenter.getH5Url();
            String title = !TextUtils.isEmpty(presenter.getActivityTitle()) ? presenter.getActivityTitle() : getString(R.string.activity);
            // The user id, token and type are appended with & when the URL already has a query and
            // with ? otherwise. For example, a?p=1 becomes a?p=1&userId=…&token=…&type=android.
            if (presenter.getH5Url().contains("?")) {
                h5Url = h5Url + "&userId=" + userId + "&token=" + PrefKeys.token.get(getContext()) + "&type=android";
            } else {
                h5Url = h5Url + "?userId=" + userId + "&token=" + PrefKeys.token.get(getContext()) + "&type=android";
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", h5Url);
            // An activity rule URL gets the same parameters and is passed as subtitle. Without a
            // rule URL the key is omitted.
            if (!TextUtils.isEmpty(presenter.getActivityRuleUrl())) {
                if (presenter.getActivityRuleUrl().contains("?")) {
                    bundle.putString("subtitle", presenter.getActivityRuleUrl() + "&userId=" + userId + "&token=" + PrefKeys.token.get(getContext()) + "&type=android");
                } else {
                    bundle.putString("subtitle", presenter.getActivityRuleUrl() + "?userId=" + userId + "&token=" + PrefKeys.token.get(getContext()) + "&type=android");
                }
            }
            openActivity(CommonWebViewActivity.class, bundle);
        }
    }

    /**
     * 显示弹窗公告
     *
     * @param noticeEntityList
     */
    @Override
    public void showPopupNotices(List<NoticeEntity> noticeEntityList) {
        View view = View.inflate(getActivity(), R.layout.layout_dialog_bulletin, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        view.findViewById(R.id.image_dialog_bulletin_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_dialog_bulletin);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        BulletinAdapter adapter = new BulletinAdapter();
        recyclerView.setAdapter(adapter);
        // Items are set after the adapter is attached, so the list fills before the dialog is
        // shown.
        adapter.replaceItems(noticeEntityList);

        dialog.show();
    }


    /**
     * Any PlaceholderBean event refreshes the token. All handlers here are delivered on the main
     * thread, so they can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTokenEvet(PlaceholderBean placeholder) {
        presenter.refreshToken();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ItemInfo userInfo) {
        ViewUtils.setVisible(loginLayout, false);
        ViewUtils.setVisible(registerLayout, false);
        ViewUtils.setVisible(balanceText, true);
        balanceText.setText(getResources().getString(R.string.unit_monty) + LotteryHelper.formatOddsNoGrouping(userInfo.getAmount()));
        presenter.refreshToken();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EmptyBean event) {
        balanceText.setText("");
        ViewUtils.setVisible(loginLayout, true);
        ViewUtils.setVisible(registerLayout, true);
        ViewUtils.setVisible(balanceText, false);
        ImConnectionManager.logout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(StringHolder holder) {
        balanceText.setText(getResources().getString(R.string.unit_monty) + holder.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckedChange(FlagHolder flagHolder) {
        redenvelopeVisible = flagHolder.getEnabled() && PrefKeys.serverRedBag.get(getContext()) && !TextUtils.isEmpty(presenter.getActivityImageUrl());
        ViewUtils.setVisible(redenvelopeImage, redenvelopeVisible);
        if (redenvelopeVisible) {
            ImageUtils.loadImageWithPlaceholder(redenvelopeImage, presenter.getActivityImageUrl(), R.color.transparent, getContext());
        }
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        FileDownloader.getImpl().pauseAll();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRetry() {
        presenter.loadHome();
    }
}
