/*
 * Drives the lottery betting screen as the view half of a presenter contract: it forwards taps,
 * text input, sensor readings and script callbacks to the presenter, and the presenter calls back
 * into the View methods here to fill the screen. On create it reads the lottery code, id and icon
 * from the intent, then asks the presenter for the play list and the current period record.
 * Depending on the play type, the bet area is a grid fragment, a list fragment or the simple
 * betting fragment, and at most one of the grid and list fragments is kept at a time. A countdown
 * tracks the current period and reloads the period record when it ends. A WebView runs the play
 * script, whose bridge reports counts and random picks back to the presenter. Bet slips go to a
 * slips page under request code 1 and return through onActivityResult, and logging in uses request
 * code 2.
 */
package com.cp99.tz01.lottery.ui.activity.betting;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.adapter.BettingHistoryAdapter;
import com.cp99.tz01.lottery.adapter.BettingLiuheHisAdapter;
import com.cp99.tz01.lottery.adapter.BettingPcddGridAdapter;
import com.cp99.tz01.lottery.adapter.BettingPlay2Adapter;
import com.cp99.tz01.lottery.adapter.LotteryGridAdapter;
import com.cp99.tz01.lottery.adapter.RecentHistoryAdapter;
import com.cp99.tz01.lottery.entity.RichText;
import com.cp99.tz01.lottery.entity.betting.BetLayoutBtnEntity;
import com.cp99.tz01.lottery.entity.betting.BettingBallEntity;
import com.cp99.tz01.lottery.entity.betting.BettingEntity;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordEntity;
import com.cp99.tz01.lottery.guide.ArrowDownGuideAltView;
import com.cp99.tz01.lottery.guide.ArrowDownGuideView;
import com.cp99.tz01.lottery.guide.ArrowUpGuideView;
import com.cp99.tz01.lottery.guide.FingerGuideView;
import com.cp99.tz01.lottery.guide.RightFingerGuideAltView;
import com.cp99.tz01.lottery.guide.RightFingerGuideView;
import com.cp99.tz01.lottery.model.EmptyBean;
import com.cp99.tz01.lottery.model.RecordInfo;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.util.ImageUtils;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.RichTextBuilder;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsActivity;
import com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsLiuheActivity;
import com.cp99.tz01.lottery.ui.activity.bettingSlips.BettingSlipsPcddActivity;
import com.cp99.tz01.lottery.ui.activity.login.LoginActivity;
import com.cp99.tz01.lottery.ui.activity.lottery.LotteryItemActivity;
import com.cp99.tz01.lottery.ui.activity.lotteryOrder.LotteryOrderActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.gameRule.GameRuleActivity;
import com.cp99.tz01.lottery.ui.activity.trend.TrendActivity;
import com.cp99.tz01.lottery.ui.fragment.betting.BettingGridFragment;
import com.cp99.tz01.lottery.ui.fragment.betting.BettingManualFragment;
import com.cp99.tz01.lottery.ui.fragment.betting.BettingRecyclerViewFragment;
import com.cp99.tz01.lottery.ui.fragment.betting.SimpleBettingFragment;
import com.cp99.tz01.lottery.widget.DragFloatLinearLayout;
import com.cp99.tz01.lottery.widget.ConfirmDialog;
import com.cp99.tz01.lottery.widget.ListenedScrollView;
import com.cp99.tz01.lottery.widget.MessageDialog;
import com.cp99.tz01.lottery.widget.NestingGridView;
import com.cp99.tz01.lottery.widget.PlayRuleDialog;
import com.cp99.tz01.lottery.widget.guide.GuideBuilder;
import com.cp99.tz01.lottery.widget.guide.GuideController;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.github.zagum.expandicon.ExpandIconView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the betting screen. It swaps the grid, list and simple betting fragments, runs the
 * countdown for the current period, loads a play script into a WebView, and resets bets on a shake
 * in confirm mode.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BettingActivity extends BaseActivity implements BettingContract.View,
        BettingGridFragment.GridFragmentListener, BettingRecyclerViewFragment.RecyclerFragmentListener,
        SimpleBettingFragment.BettingListener, ListenedScrollView.ScrollListener, SensorEventListener {

    @BindView(R.id.scroll_betting)
    ListenedScrollView bettingScrollView;
    @BindView(R.id.webview_betting)
    WebView bettingWebView;
    @BindView(R.id.layout_betting_shadow)
    FrameLayout shadowLayout;
    @BindView(R.id.layout_betting_help_menu)
    DragFloatLinearLayout menuLayout;
    @BindView(R.id.image_betting_help_menu)
    ImageView helpMenuImage;
    @BindView(R.id.image_betting_help_menu_close)
    ImageView helpMenuCloseImage;
    @BindView(R.id.text_betting_help_menu)
    TextView helpMenuText;
    @BindView(R.id.text_betting_countdown)
    CountdownView countdownView;
    @BindView(R.id.text_betting_all_lottery)
    TextView lotteryNameText;
    @BindView(R.id.expand_icon_betting_all_lottery)
    ExpandIconView allLotteryIcon;
    /**
     * Shows the balls of the last draw. showRecentLotteries sets its column count, margins and
     * adapter.
     */
    @BindView(R.id.grid_betting_recent_lottery)
    NestingGridView mRecentLotteryGridView;
    @BindView(R.id.layout_betting_top)
    LinearLayout topLayout;
    @BindView(R.id.layout_betting_container)
    LinearLayout containerLayout;
    @BindView(R.id.layout_simple_betting)
    LinearLayout simpleBetLayout;
    @BindView(R.id.image_betting_lottery_avatar)
    ImageView avatarImage;
    @BindView(R.id.text_betting_name)
    TextView nameText;
    @BindView(R.id.text_betting_amount)
    TextView amountText;
    @BindView(R.id.text_betting_period_end)
    TextView periodEndText;
    @BindView(R.id.text_betting_recent_winning)
    TextView recentWinningText;
    @BindView(R.id.image_betting_name_triangle)
    ImageView nameTriangleImage;
    @BindView(R.id.image_betting_recent_lottery)
    ImageView recentImage;
    /**
     * The clean/random button. Its label, set by setBalanceText, decides in onClick whether a tap
     * clears the selection or picks random bets.
     */
    @BindView(R.id.layout_betting_clean)
    RelativeLayout randomLayout;
    @BindView(R.id.text_betting_clean_and_random)
    TextView cleanAndRandomText;
    @BindView(R.id.layout_betting_confirm)
    RelativeLayout confirmLayout;
    @BindView(R.id.text_betting_confirm)
    TextView confirmText;
    @BindView(R.id.text_betting_tip)
    TextView tipText;
    @BindView(R.id.text_betting_count)
    TextView betCountText;
    @BindView(R.id.text_betting_number_tip)
    TextView numberTipText;
    @BindView(R.id.layout_betting_play)
    LinearLayout playLayout;
    @BindView(R.id.text_betting_simple_tip)
    TextView simpleTipText;
    /**
     * Unit-amount bar with the amount field. It is shown by updateBottomLayout for PCDD, and for
     * Six HC in confirm mode, instead of the balance bar.
     */
    @BindView(R.id.layout_betting_pcdd_bottom)
    LinearLayout pcddBottomLayout;
    @BindView(R.id.edit_betting_pcdd_unit)
    EditText pcddUnitEdit;
    @BindView(R.id.layout_betting_amount)
    LinearLayout amountLayout;
    @BindView(R.id.layout_betting_shake)
    LinearLayout shakeLayout;
    @BindView(R.id.layout_betting_shake_playtip)
    RelativeLayout shakeTipLayout;
    @BindView(R.id.layout_network_error)
    LinearLayout networkErrorLayout;
    @BindView(R.id.text_betting_recent_attribute)
    TextView recentAttributeText;

    /**
     * Created in onCreate before anything else uses it. Almost every handler calls it without a
     * null check, so it must exist for the whole life of the activity.
     */
    BettingContract.Presenter presenter;
    /**
     * Set when a play is chosen in the play popup. It is consumed in rotateNameArrow's end
     * callback once the popup is closed, which clears the bet display and reloads the play.
     */
    private boolean needsRefresh = false;
    /**
     * Mirrors whether the lottery picker is open. The click handlers and back handling read it to
     * dismiss the picker instead of opening something else.
     */
    private boolean lotteryListShowing = false;
    /**
     * Set when an available lottery is tapped in the picker. The picker's dismiss listener reads
     * and clears it, so the reload happens only after the picker has closed.
     */
    private boolean lotteryChanged = false;
    /**
     * True while the recent-draw dropdown is open. It is set in showRecentMenu and cleared on
     * dismiss, and rotateRecentArrow uses it to choose the final arrow icon.
     */
    private boolean recentPopupShowing = false;
    /**
     * True while the play popup is open. rotateNameArrow reads it when its animation ends to
     * choose the arrow icon and to run the pending refresh on close.
     */
    private boolean playPopupShowing = false;
    /**
     * Taken from a non-empty stored user id at create time, and set to true when login returns
     * RESULT_OK. confirmBet and the record menu item use it to choose between acting and opening
     * the login page.
     */
    private boolean loggedIn = false;
    /**
     * Loaded from preferences in onCreate. Each of these three guides is shown once in confirm
     * mode, and its flag is written back as true before it shows.
     */
    private boolean playGuideShown;
    private boolean randomGuideShown;
    private boolean confirmGuideShown;
    /**
     * Starts as an empty set so isRunning and cancel can be called before the first scale
     * animation. animateMenuScale replaces it each time.
     */
    private AnimatorSet menuAnimator;
    /**
     * Last scroll state seen by onScrollStateChanged, so the help menu is animated only on a
     * change. It starts at 0, the idle value, so the first idle report does nothing.
     */
    private int scrollState;
    /**
     * Holds whichever guide overlay is showing. Each show method replaces it, and each
     * target-click handler dismisses it before continuing the guide chain.
     */
    private GuideController guideController;
    private DialogPlus lotteryListPopup;
    /**
     * Stays false until the first startCountdown. onResume reloads the period only when a started
     * countdown has run down to zero, not before the first period arrives.
     */
    private boolean periodStarted = false;
    private DialogPlus playPopup;
    private SimpleBettingFragment simpleFragment;
    private FragmentManager fragmentManager;
    private BettingGridFragment gridFragment;
    private BettingRecyclerViewFragment recyclerFragment;
    private DialogPlus recentPopup;
    private RecentHistoryAdapter recentAdapter;
    /**
     * Starts as the "id" intent extra and is replaced when another lottery is picked. The
     * countdown listeners and callbacks read the field at run time, so they always use the current
     * lottery.
     */
    private String lotteryId;
    private String lotteryCode;
    /**
     * True between onResume and onPause. startCountdown shows the period-change toast only while
     * the screen is in the foreground.
     */
    private boolean resumed;
    /**
     * Height of the top header, measured after layout. Zero means it is not measured yet, and both
     * popup margin calculations then fall back to a fixed 109dp.
     */
    private int topLayoutHeight;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Vibrator vibrator;
    /**
     * Guards the loop over sensorSamples. The list and the lock are created together in
     * initShakeSensor, so shake handling needs that call first.
     */
    private Object sensorLock;
    /**
     * Accelerometer readings accepted since the last detected shake. They build up across events
     * and are cleared only when a shake is detected.
     */
    List<float[]> sensorSamples;
    /**
     * Time of the last accepted sensor event. Readings closer together than 300 ms are dropped, so
     * every diffTime used in the speed formula is at least 300.
     */
    private long lastShakeTime;
    /**
     * The reading just before the buffered samples, kept per axis. It starts at zero, so the first
     * sample measures its change from (0, 0, 0).
     */
    private float lastAccelX;
    private float lastAccelY;
    private float lastAccelZ;
    private final int modeFirst = 1;
    private final int modeSecond = 2;
    /**
     * Built by buildFloatingMenu when the presenter asks for it. It is null before then, which is
     * why every use checks it first.
     */
    private FloatingActionMenu floatingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betting);
        // Every fragment transaction in this class starts from this manager.
        fragmentManager = getSupportFragmentManager();
        // The presenter must exist before the code is set and before the countdown listeners can
        // fire.
        presenter = new BettingPresenter(this, this);
        // The lottery code is handed over before presenter.onCreate runs.
        lotteryCode = getIntent().getStringExtra("code");
        presenter.setLotteryCode(lotteryCode);
        presenter.onCreate(savedInstanceState);
        // Any non-empty stored user id counts as logged in.
        loggedIn = !TextUtils.isEmpty(PrefKeys.userId.get(this));
        playGuideShown = PrefKeys.bettingShowGuide.get(this);
        randomGuideShown = PrefKeys.bettingRandomShowGuide.get(this);
        confirmGuideShown = PrefKeys.bettingConfirmShowGuide.get(this);
        // Scroll state changes arrive in onScrollStateChanged, which scales the help menu in
        // confirm mode.
        bettingScrollView.setOnScrollListener(this);
        menuAnimator = new AnimatorSet();
        // The WebView is set up before any loadPlayScript call from the presenter can use it.
        setupWebView();
        // The input filter and watcher are attached once here. Later setAmount calls also pass
        // through both.
        setupUnitFilter();
        // When a period ends in simple mode, the tracking panel is closed if it is open.
        // loadPeriodRecord then asks for the new period.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                if (!presenter.isConfirmMode() && simpleFragment != null && simpleFragment.isTrackingShown()) {
                    simpleFragment.toggleTracking();
                }
                presenter.loadPeriodRecord(false, lotteryId, 1, false, true);
            }
        });
        // Advances the presenter's time offset once a second for as long as the countdown runs.
        countdownView.setOnCountdownIntervalListener(1000L, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                presenter.tickTimeOffset();
            }
        });
        // The lottery id is read here, after the listeners are set. The listeners read the field
        // when they fire, not when they are created.
        lotteryId = getIntent().getStringExtra("id");
        final String pic = getIntent().getStringExtra("pic");
        // The first argument is true for the first load here and again after a lottery switch. The
        // countdown-end and onResume reloads pass false with true as the last argument.
        presenter.loadLotteryPlays(lotteryId);
        presenter.loadPeriodRecord(true, lotteryId, 1, false, false);
        // The avatar comes from the "pic" extra. A transparent placeholder is used while it loads.
        ImageUtils.loadCircleImage(avatarImage, pic, R.color.transparent, this);
        // Runs on every layout pass, since the listener is never removed. If the tip text,
        // measured at its current size, is wider than twice the view's width, the long-tip layout
        // is shown and the tip and shake button are hidden. Example: a 300px view with text
        // measuring 650px gives 650 > 600, so the swap happens.
        simpleTipText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!TextUtils.isEmpty(simpleTipText.getText())) {
                    TextPaint p = simpleTipText.getPaint();
                    p.setTextSize(simpleTipText.getTextSize());
                    int width = (int) p.measureText(simpleTipText.getText().toString());
                    if (width > simpleTipText.getWidth() * 2) {
                        ViewUtils.setVisible(shakeTipLayout, true);
                        setPlayTipVisible(false);
                        ViewUtils.setVisible(shakeLayout, false);
                    }
                }
            }
        });
        // Registers the three @Subscribe handlers near the end of the file. They are unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        presenter.onResume();
        // Catches up on a period that ended while the screen was paused. A started countdown at
        // zero means the end listener's reload may not have run.
        if (countdownView.getRemainTime() == 0 && periodStarted)
            presenter.loadPeriodRecord(false, lotteryId, 1, false, true);
        // The sensors exist only after initShakeSensor has run, so the listener is registered only
        // when they are present. It is unregistered in onPause so shakes are not handled off
        // screen.
        if (sensorManager != null && accelerometer != null)
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        // The presenter is paused first. Then the shake listener is removed so shakes aren't
        // handled off screen, and any arrow rotation is stopped.
        presenter.onPause();
        resumed = false;
        super.onPause();
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
        nameTriangleImage.clearAnimation();
        recentImage.clearAnimation();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down and EventBus is unregistered before the sensor references are
        // dropped.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        sensorManager = null;
        accelerometer = null;
    }

    @Override
    public void showLastDraw(boolean liuhe, boolean alternating, String attribute, List<String> list, long date) {
        // The grid is display-only here: it is made non-clickable, not pressed and disabled.
        mRecentLotteryGridView.setClickable(false);
        mRecentLotteryGridView.setPressed(false);
        mRecentLotteryGridView.setEnabled(false);
        if (list != null && list.size() > 0) {
            recentWinningText.setText("");
            ViewUtils.setVisible(mRecentLotteryGridView, true);
            showRecentLotteries(liuhe, alternating, attribute, list, date);
        } else {
            recentWinningText.setText(R.string.betting_recent_lottering);
            ViewUtils.setVisible(mRecentLotteryGridView, false);
            recentAttributeText.setText("");
            // Posted so the height is read after the new content has been laid out, then used to
            // reposition an open recent dropdown.
            topLayout.post(new Runnable() {
                @Override
                public void run() {
                    topLayoutHeight = topLayout.getHeight();
                    updateContainerMargin();
                }
            });
        }
    }

    /**
     * Picks the adapter, column count and margins for the last-draw balls. Six HC-style lists
     * (isLiuhe) get one column per number and a 4dp left margin. Other lists wrap at 5 columns: 3
     * numbers give 3 columns, and 10 numbers give 5 columns in two rows.
     */
    private void showRecentLotteries(boolean isLiuhe, boolean isAlternating, String attribute, List<String> list, long date) {
        if (!TextUtils.isEmpty(attribute)) {
            ViewUtils.setVisible(recentAttributeText, true);
            recentAttributeText.setText(attribute);
        } else {
            ViewUtils.setVisible(recentAttributeText, false);
        }
        // Default margin on both sides is 4dp. The branches below widen it only for short rows.
        int gridMarginLeftPx = ViewUtils.dpToPxRounded(4, this);
        int gridMarginRightPx = gridMarginLeftPx;
        if (isLiuhe) {
            BettingLiuheHisAdapter adapter = new BettingLiuheHisAdapter(this);
            adapter.setDateMillis(date);
            adapter.setItems(list);
            ViewGroup.MarginLayoutParams gridParam = (ViewGroup.MarginLayoutParams) mRecentLotteryGridView.getLayoutParams();
            gridParam.setMargins(gridMarginLeftPx, 0, 0, 0);
            mRecentLotteryGridView.setLayoutParams(gridParam);
            LinearLayout.LayoutParams tvParam = (LinearLayout.LayoutParams) recentAttributeText.getLayoutParams();
            tvParam.setMargins(0, 0, 0, 0);
            // Every number of this kind sits in a single row, so the column count equals the list
            // size.
            mRecentLotteryGridView.setNumColumns(list.size());
            mRecentLotteryGridView.setAdapter(adapter);
        } else {
            BettingHistoryAdapter adapter = new BettingHistoryAdapter(this);
            adapter.setAlternating(isAlternating);
            adapter.setItems(list);
            // Caps the row at five columns. Longer lists wrap onto more rows.
            if (list.size() > 5) {
                mRecentLotteryGridView.setNumColumns(5);
            } else {
                mRecentLotteryGridView.setNumColumns(list.size());
            }
            // With an attribute and fewer than 5 numbers, the grid's left margin and the
            // attribute's right margin both become 15dp, and the grid's right margin stays 4dp.
            // Without an attribute, short rows get 20dp on both sides.
            if (!TextUtils.isEmpty(attribute)) {
                if (list.size() < 5) {
                    gridMarginLeftPx = ViewUtils.dpToPxRounded(15, this);
                    LinearLayout.LayoutParams tvParam = (LinearLayout.LayoutParams) recentAttributeText.getLayoutParams();
                    tvParam.setMargins(0, 0, gridMarginLeftPx, 0);
                } else {
                    LinearLayout.LayoutParams tvParam = (LinearLayout.LayoutParams) recentAttributeText.getLayoutParams();
                    tvParam.setMargins(0, 0, 0, 0);
                }
            } else {
                if (list.size() < 5) {
                    gridMarginLeftPx = ViewUtils.dpToPxRounded(20, this);
                    gridMarginRightPx = gridMarginLeftPx;
                }
            }
            ViewGroup.MarginLayoutParams gridParam = (ViewGroup.MarginLayoutParams) mRecentLotteryGridView.getLayoutParams();
            gridParam.setMargins(gridMarginLeftPx, 0, gridMarginRightPx, 0);
            mRecentLotteryGridView.setLayoutParams(gridParam);
            mRecentLotteryGridView.setAdapter(adapter);
        }
        // Re-measures the header after the new row is laid out, so an open recent dropdown moves
        // below it.
        topLayout.post(new Runnable() {
            @Override
            public void run() {
                topLayoutHeight = topLayout.getHeight();
                updateContainerMargin();
            }
        });
    }

    /**
     * Places an open recent dropdown below the header. The top margin is 44dp plus the measured
     * header height, or 109dp before measuring. Example: at density 2 with a 150px header, the
     * margin is 88 + 150 = 238px. It does nothing unless the popup's holder view uses FrameLayout
     * params.
     */
    private void updateContainerMargin() {
        int topMargin;
        if (topLayoutHeight == 0) {
            topMargin = ViewUtils.dpToPxRounded(109, this);
        } else {
            topMargin = ViewUtils.dpToPxRounded(44, this) + topLayoutHeight;
        }
        if (recentPopup != null && recentPopup.getHolderView() != null && recentPopup.getHolderView().getLayoutParams() != null) {
            if (recentPopup.getHolderView().getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recentPopup.getHolderView().getLayoutParams();
                params.setMargins(0, topMargin, 0, 0);
                recentPopup.getHolderView().setLayoutParams(params);
            }
        }
    }

    /**
     * Limits the unit-amount field to at most 5 integer digits and 2 decimals. The filter returns
     * "" to reject an input and null to accept it. It judges by dest plus source, that is, as if
     * the input were appended at the end.
     */
    private void setupUnitFilter() {
        pcddUnitEdit.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Rejects a second leading zero: typing "0" into "0" leaves "0".
                        if (source.equals("0") && "0".equals(dest.toString())) {
                            return "";
                        }
                        // A point typed into an empty field becomes "0.".
                        if (source.equals(".")) {
                            if (dest.toString().length() == 0) {
                                return "0.";
                            }
                        }
                        // With a point in the result, the point is rejected if 5 or more integer
                        // digits are already there, and the whole text may not exceed 6
                        // characters. Example: "12345" plus "." is rejected, and "123.4" plus "5"
                        // gives 6 characters and is accepted by this check.
                        if ((dest.toString() + source.toString()).contains(".")) {
                            if (!dest.toString().contains(".")) {
                                if (dest.toString().length() >= 5) {
                                    return "";
                                }
                            }
                            if ((dest.toString() + source.toString()).length() > 6) {
                                return "";
                            }
                        } else {
                            if ((dest.toString() + source.toString()).length() > 5) {
                                return "";
                            }
                        }
                        // Once two digits follow the point (the substring from the point has
                        // length 3, such as ".34" in "12.34"), any further input is rejected.
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            if (dest.toString().substring(index).length() == 3)
                                return "";
                        }
                        return null;
                    }
                }
        });
        // Every change to the field, typed or set by setAmount, is passed to the presenter in
        // afterTextChanged.
        pcddUnitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onInputChanged(s);
            }
        });
    }

    @Override
    public void initShakeSensor() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The lock and the sample list are created together, so onSensorChanged can use both once
        // this has run.
        sensorLock = new Object();
        sensorSamples = new ArrayList<>();
    }

    @Override
    public void focusShakeButton() {
        shakeLayout.setFocusable(true);
        shakeLayout.setFocusableInTouchMode(true);
        shakeLayout.requestFocus();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @OnClick({R.id.back_betting, R.id.text_betting_play_rule, R.id.layout_betting_play_name,
            R.id.layout_betting_all_lottery, R.id.layout_betting_recent_lottery, R.id.layout_betting_shadow,
            R.id.layout_betting_confirm, R.id.layout_betting_clean, R.id.layout_betting_shake,
            R.id.layout_network_error})
    void onClick(View view) {
        // Each header button first closes whatever popup is open and only opens its own when
        // nothing is showing, so at most one dropdown is open at a time.
        switch (view.getId()) {
            case R.id.back_betting:
                handleBack();
                break;
            case R.id.text_betting_play_rule:
                showRuleDialog();
                break;
            case R.id.layout_betting_play_name:
                // The play-name button never closes the play popup directly. togglePlayMenu
                // handles that case.
                if (recentPopupShowing && recentPopup != null) {
                    recentPopupShowing = false;
                    recentPopup.dismiss();
                } else if (lotteryListShowing && lotteryListPopup != null) {
                    lotteryListShowing = false;
                    lotteryListPopup.dismiss();
                } else {
                    togglePlayMenu();
                }
                break;
            case R.id.layout_betting_all_lottery:
                if (recentPopupShowing && recentPopup != null) {
                    recentPopupShowing = false;
                    recentPopup.dismiss();
                } else if (playPopupShowing && playPopup != null) {
                    playPopupShowing = false;
                    playPopup.dismiss();
                } else if (lotteryListShowing && lotteryListPopup != null) {
                    lotteryListShowing = false;
                    lotteryListPopup.dismiss();
                } else {
                    // The presenter loads the lottery list and then calls showLotteryPicker.
                    presenter.loadLotteriesAndShowPicker();
                }
                break;
            case R.id.layout_betting_recent_lottery:
                if (recentPopupShowing && recentPopup != null) {
                    recentPopupShowing = false;
                    recentPopup.dismiss();
                } else {
                    showRecentMenu();
                    rotateRecentArrow();
                }
                break;
            // The shadow appears only while the floating menu is open, so tapping it closes the
            // menu.
            case R.id.layout_betting_shadow:
                if (floatingMenu!= null && floatingMenu.isOpen())
                    floatingMenu.close(true);
                break;
            case R.id.layout_betting_clean:
                // setBalanceText shows the random label only when nothing is selected. In that
                // case the tap picks random bets and vibrates for 300 ms. Otherwise it clears the
                // current selection.
                if (cleanAndRandomText.getText().toString().equals(getResources().getString(R.string.betting_random))){
                    presenter.resetBets();
                    if(vibrator != null)
                        vibrator.vibrate(300);
                }else {
                    presenter.clearSelection();
                }
                break;
            case R.id.layout_betting_confirm:
                confirmBet();
                break;
            // The shake button does the same as a detected shake: random bets and a 300 ms
            // vibration.
            case R.id.layout_betting_shake:
                presenter.resetBets();
                if(vibrator != null)
                    vibrator.vibrate(300);
                break;
            case R.id.layout_network_error:
                // Retries loading the plays after the network error view was shown.
                presenter.loadLotteryPlays(lotteryId);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLotteryPicker() {
        com.orhanobut.dialogplus.GridHolder config = new com.orhanobut.dialogplus.GridHolder(3);
        LotteryGridAdapter adapter = new LotteryGridAdapter(this);
        adapter.setSelectedIndex(presenter.getSelectedLotteryIndex());
        adapter.setEntities(presenter.getAllLotteries());
        lotteryListPopup = DialogPlus.newDialog(this)
                .setContentHolder(config)
                .setGravity(Gravity.TOP)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus popup, Object item, View v, int position) {
                        // A lottery whose status is the string "0" cannot be chosen. A toast shows
                        // and the picker stays open.
                        if ("0".equals(presenter.getAllLotteries().get(position).getStatus())) {
                            ToastUtils.showCenteredToastResId(R.string.betting_maintain,
                                    getBaseContext());
                            return;
                        }
                        lotteryChanged = true;
                        presenter.setSelectedLotteryIndex(position);
                        lotteryId = presenter.getAllLotteries().get(position).getLotteryId();
                        lotteryCode = presenter.getAllLotteries().get(position).getCode();
                        ImageUtils.loadCircleImage(avatarImage,
                                presenter.getAllLotteries().get(position).getLotteryIcon(),
                                R.color.transparent, BettingActivity.this);
                        // Names longer than 4 characters use 13.8sp, and shorter or empty names
                        // use 14.5sp.
                        if (!TextUtils.isEmpty(presenter.getAllLotteries().get(position).getLotteryName())
                                && presenter.getAllLotteries().get(position).getLotteryName().length() > 4) {
                            lotteryNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.8f);
                        } else {
                            lotteryNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.5f);
                        }
                        lotteryNameText.setText(presenter.getAllLotteries().get(position).getLotteryName());
                        lotteryListPopup.dismiss();
                    }
                })
                .setCancelable(false)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus p) {
                        lotteryListShowing = false;
                        allLotteryIcon.setState(ExpandIconView.MORE, true);
                        if (lotteryChanged) {
                            lotteryChanged = false;
                            resetBetState();
                            presenter.setLotteryCode(lotteryCode);
                            presenter.applyBetMode(lotteryCode);
                            presenter.loadLotteryPlays(lotteryId);
                            presenter.loadPeriodRecord(true, lotteryId, 1, false, false);
                        }
                    }
                })
                .setPadding(ViewUtils.dpToPxRounded(10, this), 0,
                        ViewUtils.dpToPxRounded(10, this), ViewUtils.dpToPxRounded(12, this))
                .setExpanded(true)
                .setMargin(0, ViewUtils.dpToPxRounded(44, this), 0, 0)
                .create();
        // The grid view exists only after create inflates it, so the spacing is set here and not
        // on the builder.
        if (config.getInflatedView() != null) {
            if (config.getInflatedView() instanceof GridView) {
                ((GridView) config.getInflatedView()).setHorizontalSpacing(ViewUtils.dpToPxRounded(12, this));
            }
        }
        // The flag and the icon state are set before showing, so the click handlers see the picker
        // as open.
        if (lotteryListPopup != null) {
            lotteryListShowing = true;
            allLotteryIcon.setState(ExpandIconView.LESS, true);
            lotteryListPopup.show();
        }
    }

    /**
     * Drops everything tied to the previous lottery: pending requests, slips, a running countdown
     * (stopped and shown as zero), the selection, the bottom bars, the last-draw balls and the
     * simple fragment's state.
     */
    private void resetBetState() {
        presenter.clearPendingRequests();
        if (presenter.getSlips() != null)
            presenter.getSlips().clear();
        if (countdownView.getRemainTime() > 0) {
            countdownView.stop();
            countdownView.updateShow(0);
        }
        clearBetDisplay();
        ViewUtils.setVisible(tipText, false);
        ViewUtils.setVisible(pcddBottomLayout, false);
        ViewUtils.setVisible(amountLayout, false);
        if (mRecentLotteryGridView.getAdapter() != null) {
            mRecentLotteryGridView.setAdapter(null);
        }
        recentAttributeText.setText("");
        if (simpleFragment != null) {
            simpleFragment.reset();
        }
    }

    @Override
    public void buildFloatingMenu() {
        SubActionButton.Builder itemBuilder = new SubActionButton.Builder(this);
        itemBuilder.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_circle_red_ff3857));
        int size = getResources().getDimensionPixelSize(R.dimen.betting_menu_sub_action_size);
        itemBuilder.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        View view2 = LotteryHelper.buildIconTextView(this, R.mipmap.ic_betting_play, R.string.betting_play_rule);
        SubActionButton item2 = itemBuilder.setContentView(view2).build();
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu != null && floatingMenu.isOpen()) {
                    floatingMenu.close(true);
                }
                Bundle bundle = new Bundle();
                if (presenter.getLotteryEntity() != null)
                    bundle.putString("id", presenter.getLotteryEntity().getLottrryTypeRuleId());
                openActivity(GameRuleActivity.class, bundle);
            }
        });
        View view1 = LotteryHelper.buildIconTextView(this, R.mipmap.ic_betting_record, R.string.record);
        SubActionButton item1 = itemBuilder.setContentView(view1).build();
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu != null && floatingMenu.isOpen()) {
                    floatingMenu.close(true);
                }
                // The order history needs a login. Otherwise the login page opens with request
                // code 2, whose OK result sets loggedIn in onActivityResult.
                if (loggedIn) {
                    openActivity(LotteryOrderActivity.class);
                } else {
                    Intent intent = new Intent(BettingActivity.this, LoginActivity.class);
                    openActivityForResult(intent, 2);
                }
            }
        });
        View view3 = LotteryHelper.buildIconTextView(this, R.mipmap.ic_betting_praize, R.string.title_lottery);
        SubActionButton item3 = itemBuilder.setContentView(view3).build();
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu != null && floatingMenu.isOpen()) {
                    floatingMenu.close(true);
                }
                Bundle bundle = new Bundle();
                if (presenter.getLotteryEntity() != null) {
                    bundle.putString("id", presenter.getLotteryEntity().getLotteryId());
                    bundle.putString("title", presenter.getLotteryEntity().getLotteryName());
                    bundle.putString("code", lotteryCode);
                }
                openActivity(LotteryItemActivity.class, bundle);
            }
        });
        View view4 = LotteryHelper.buildIconTextView(this, R.mipmap.ic_betting_menu_trend, R.string.trend);
        SubActionButton item4 = itemBuilder.setContentView(view4).build();
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu != null && floatingMenu.isOpen()) {
                    floatingMenu.close(true);
                }
                Bundle bundle = new Bundle();
                if (presenter.getLotteryEntity() != null) {
                    bundle.putString("title", presenter.getLotteryEntity().getLotteryName());
                }
                // The id comes from the activity's own field, so it is passed even when the
                // presenter has no entity yet.
                bundle.putString("id", lotteryId);
                openActivity(TrendActivity.class, bundle);
            }
        });
        View view5;
        // The fifth item becomes the order action in confirm mode or for Six HC. Otherwise it opens
        // intelligent tracking.
        if (presenter.isConfirmMode() || LotteryHelper.isSixHc(lotteryCode)) {
            view5 = LotteryHelper.buildIconTextView(this, R.mipmap.ic_betting_menu_shopping, R.string.lottery_order);
        } else {
            view5 = LotteryHelper.buildIconTextView(this, R.mipmap.ic_betting_menu_shopping, R.string.intelligent_tracking_number);
        }
        SubActionButton item5 = itemBuilder.setContentView(view5).build();
        view5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu != null && floatingMenu.isOpen()) {
                    floatingMenu.close(true);
                }
                // In confirm mode this submits the cart: it shows a toast when there are no slips,
                // otherwise Six HC goes to the Liuhe slips page, multi-level plays to the general
                // slips page and single-level plays to the PCDD slips page. Outside confirm mode
                // Six HC bets at once, and other lotteries toggle the tracking panel.
                if (presenter.isConfirmMode()) {
                    if (presenter.getSlips() == null || presenter.getSlips().size() <= 0) {
                        ToastUtils.showCenteredToastResId(R.string.betting_no_selected_record, BettingActivity.this);
                        return;
                    }
                    if (LotteryHelper.isSixHc(lotteryCode)) {
                        replaceSlips(presenter.getSlips());
                    } else {
                        if (!presenter.isSingleLevelPlay()) {
                            openBettingSlipsPage(presenter.getSlips());
                        } else {
                            confirmSlips(presenter.getSlips());
                        }
                    }
                } else {
                    if (LotteryHelper.isSixHc(lotteryCode)) {
                        confirmBet();
                    } else {
                        if (simpleFragment != null) {
                            // Passes the opposite of the panel's current visibility, so true when
                            // the panel is hidden and about to open.
                            presenter.setConfirmEnabled(!simpleFragment.isTrackingShown());
                            simpleFragment.toggleTracking();
                        }
                    }
                }
            }
        });
        floatingMenu = new FloatingActionMenu.Builder(this)
                .addSubActionView(item2, size, size)
                .addSubActionView(item1, size, size)
                .addSubActionView(item3, size, size)
                .addSubActionView(item4, size, size)
                .addSubActionView(item5, size, size)
                .attachTo(menuLayout)
                .build();
        // On open the shadow shows, and the help icon and text fade to 0 over 500 ms while the
        // close icon fades in. Only when the text fade ends are their visibilities swapped.
        // Closing runs the mirror image. The starting alphas are set first so each fade begins
        // from a known value.
        floatingMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void onMenuOpened(FloatingActionMenu menu) {
                ViewUtils.setVisible(shadowLayout, true);
                menuLayout.setMenuOpen(true);
                helpMenuImage.setAlpha(1.0f);
                helpMenuText.setAlpha(1.0f);
                helpMenuCloseImage.setAlpha(0.0f);
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0);
                ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(helpMenuImage, alpha);
                animator1.setDuration(500);
                ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(helpMenuText, alpha);
                animator2.setDuration(500);
                animator2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewUtils.setVisible(helpMenuImage, false);
                        ViewUtils.setVisible(helpMenuText, false);
                        ViewUtils.setVisible(helpMenuCloseImage, true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                PropertyValuesHolder alpha1 = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f);
                ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(helpMenuCloseImage, alpha1);
                animator3.setDuration(500);
                animator1.start();
                animator2.start();
                animator3.start();
            }

            @Override
            public void onMenuClosed(FloatingActionMenu menu) {
                ViewUtils.setVisible(shadowLayout, false);
                menuLayout.setMenuOpen(false);
                helpMenuImage.setAlpha(0.0f);
                helpMenuText.setAlpha(0.0f);
                helpMenuCloseImage.setAlpha(1.0f);
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f);
                ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(helpMenuImage, alpha);
                animator1.setDuration(500);
                ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(helpMenuText, alpha);
                animator2.setDuration(500);
                animator2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewUtils.setVisible(helpMenuImage, true);
                        ViewUtils.setVisible(helpMenuText, true);
                        ViewUtils.setVisible(helpMenuCloseImage, false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                PropertyValuesHolder alpha1 = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f);
                ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(helpMenuCloseImage, alpha1);
                animator3.setDuration(500);
                animator1.start();
                animator2.start();
                animator3.start();
            }
        });
    }

    /**
     * Betting needs a login. When logged in, the simple fragment's bets are cleared before the
     * presenter submits. Otherwise the login page opens with request code 2.
     */
    private void confirmBet() {
        if (loggedIn) {
            if (simpleFragment != null) {
                simpleFragment.clearBets();
            }
            presenter.submitBet();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            openActivityForResult(intent, 2);
        }
    }

    /**
     * Closes the play popup when it is open. Otherwise it opens it and starts the arrow rotation,
     * whose end callback picks the icon.
     */
    private void togglePlayMenu() {
        if (playPopupShowing && playPopup != null) {
            playPopupShowing = false;
            playPopup.dismiss();
        } else {
            showPlayPopup();
            rotateNameArrow();
        }
    }

    /**
     * Builds a new recent-draw dropdown each time. Its top margin uses the same formula as
     * updateContainerMargin, and its content width is 345dp. Lotteries matching isKsan get their
     * own header layout, and the adapter is told the play code when an entity exists.
     */
    private void showRecentMenu() {
        com.orhanobut.dialogplus.ListHolder config = new com.orhanobut.dialogplus.ListHolder();
        int topMargin;
        if (topLayoutHeight == 0) {
            topMargin = ViewUtils.dpToPxRounded(109, this);
        } else {
            topMargin = ViewUtils.dpToPxRounded(44, this) + topLayoutHeight;
        }
        int width = ViewUtils.dpToPxRounded(345, this);
        recentAdapter = new RecentHistoryAdapter(this, presenter.getRecentLotteries());
        int resId = R.layout.layout_dialog_recent_header;
        if (presenter.getLotteryEntity() != null) {
            recentAdapter.setPlayType(presenter.getLotteryEntity().getCode());
            if (LotteryHelper.isKsan(presenter.getLotteryEntity().getCode()))
                resId = R.layout.layout_dialog_recent_ksan_header;
        }
        recentPopup = DialogPlus.newDialog(this)
                .setContentHolder(config)
                .setGravity(Gravity.TOP)
                .setCancelable(false)
                .setHeader(resId)
                .setAdapter(recentAdapter)
                .setContentWidth(width)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus popup) {
                        recentPopupShowing = false;
                        rotateRecentArrow();
                        // The adapter is dropped on dismiss, so refreshRecentDraws() only updates
                        // an open dropdown.
                        recentAdapter = null;
                    }
                })
                .setExpanded(true)
                .setMargin(0, topMargin, 0, 0)
                .create();
        // The flag is set before show so the arrow rotated just after this ends on the up icon.
        recentPopupShowing = true;
        recentPopup.show();
    }

    @Override
    public void refreshRecentDraws() {
        if (recentPopupShowing && recentAdapter != null) {
            recentAdapter.setEntries(presenter.getRecentLotteries());
            recentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rotates the recent arrow 180 degrees over 300 ms. At the end it clears the rotation and sets
     * the up or down icon from recentPopupShowing at that moment, so the final icon follows the
     * popup state and not the animation.
     */
    private void rotateRecentArrow() {
        Animation animation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (recentImage != null) {
                    recentImage.clearAnimation();
                    if (recentPopupShowing) {
                        recentImage.setImageResource(R.mipmap.ic_triangle_up);
                    } else {
                        recentImage.setImageResource(R.mipmap.ic_triangle_down);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        recentImage.startAnimation(animation);
    }

    /**
     * Same rotation for the play-name arrow. After a close it also applies any pending play choice
     * and, the first time in confirm mode, starts the random guide. In this way the guide chain
     * runs play, then random, then confirm.
     */
    private void rotateNameArrow() {
        Animation animation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (nameTriangleImage != null) {
                    nameTriangleImage.clearAnimation();
                    if (playPopupShowing) {
                        nameTriangleImage.setImageResource(R.mipmap.ic_white_triangle_up);
                    } else {
                        nameTriangleImage.setImageResource(R.mipmap.ic_white_triangle_down);
                        // The choice was made in the popup. The old selection is cleared before
                        // the presenter reloads the play.
                        if (needsRefresh) {
                            needsRefresh = false;
                            clearBetDisplay();
                            presenter.refreshPlay(lotteryId);
                        }
                        if (presenter.isConfirmMode() && !randomGuideShown) {
                            randomGuideShown = true;
                            PrefKeys.bettingRandomShowGuide.put(true, BettingActivity.this);
                            showRandomGuide();
                        }
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        nameTriangleImage.startAnimation(animation);
    }

    /**
     * Highlights the random button with a guide overlay. The overlay does not auto-dismiss and
     * ignores outside touches, so only a tap on the target moves on. That tap dismisses it, picks
     * random bets and, in confirm mode, starts the confirm guide once.
     */
    private void showRandomGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(randomLayout)
                .setOverlayAlpha(150)
                .setCornerRadius(0)
                .setTargetPadding(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)
                .setAutoDismiss(false);
        builder.setOnTargetClickListener(new GuideBuilder.GuideListener() {
            @Override
            public void onTargetClick(ViewGroup f) {
                if (guideController != null) {
                    guideController.dismiss();
                    presenter.resetBets();
                    if (presenter.isConfirmMode() && !confirmGuideShown) {
                        confirmGuideShown = true;
                        PrefKeys.bettingConfirmShowGuide.put(true, BettingActivity.this);
                        showConfirmGuide();
                    }
                }
            }
        });
        builder.addComponent(new RightFingerGuideAltView());
        builder.addComponent(new ArrowDownGuideAltView(R.string.betting_random_number));
        guideController = builder.create();
        guideController.setShouldCheckLocInWindow(true);
        guideController.show(this);
    }

    /**
     * Last guide in the chain. Tapping the highlighted confirm button dismisses the overlay and
     * runs confirmBet, so a logged-out user is sent to login.
     */
    private void showConfirmGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(confirmLayout)
                .setOverlayAlpha(150)
                .setCornerRadius(0)
                .setTargetPadding(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)
                .setAutoDismiss(false);
        builder.setOnTargetClickListener(new GuideBuilder.GuideListener() {
            @Override
            public void onTargetClick(ViewGroup f) {
                if (guideController != null) {
                    guideController.dismiss();
                    confirmBet();
                }
            }
        });
        builder.addComponent(new FingerGuideView());
        builder.addComponent(new ArrowDownGuideView(R.string.betting_confirm));
        guideController = builder.create();
        guideController.setShouldCheckLocInWindow(true);
        guideController.show(this);
    }

    /**
     * Multi-level plays get a two-level chooser: a grid of top-level rows and a list of groups and
     * items for the selected row, both preselected from the presenter's row, group and item
     * indexes. Single-level plays get a flat 3-column grid. Choices are stored in the presenter
     * and applied when the popup closes.
     */
    private void showPlayPopup() {
        playPopupShowing = true;
        if (!presenter.isSingleLevelPlay()) {
            // Without loaded play details no new popup is built.
            if (presenter.getLotteryDetails() != null) {
                View view = LayoutInflater.from(this).inflate(R.layout.activity_betting_play_way2, null);
                NestingGridView gridView = (NestingGridView) view.findViewById(R.id.grid_betting_play_first);
                final BettingPcddGridAdapter adapter = new BettingPcddGridAdapter(this);
                adapter.setEntities(presenter.getLotteryDetails());
                adapter.setSelected(presenter.getRowIndex());
                gridView.setAdapter(adapter);
                RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_betting_play_second);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(manager);
                final BettingPlay2Adapter play2Adapter = new BettingPlay2Adapter();
                play2Adapter.replaceItems(presenter.getLotteryDetails().get(presenter.getRowIndex()).getLotteryPlayList());
                play2Adapter.setParentPosition(presenter.getRowIndex());
                play2Adapter.setSelectedPosition(presenter.getGroupIndex());
                play2Adapter.setSelectedItem(presenter.getItemIndex());
                recyclerView.setAdapter(play2Adapter);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.transparent)
                        .sizeResId(R.dimen.recycler_devider_margin_5dp)
                        .build());
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Browsing a row keeps the marked group and item only when it is the
                        // presenter's current row. Other rows show nothing selected (-1).
                        if (presenter.getLotteryDetails().size() > position) {
                            adapter.setSelected(position);
                            adapter.notifyDataSetChanged();
                            play2Adapter.setParentPosition(position);
                            if (presenter.getRowIndex() == position) {
                                play2Adapter.setSelectedPosition(presenter.getGroupIndex());
                                play2Adapter.setSelectedItem(presenter.getItemIndex());
                            } else {
                                play2Adapter.setSelectedPosition(-1);
                                play2Adapter.setSelectedItem(-1);
                            }
                            play2Adapter.replaceItems(presenter.getLotteryDetails().get(position).getLotteryPlayList());
                            // A row with exactly one group holding exactly one item has nothing
                            // left to pick. It is applied as group 0, item 0 and the popup closes.
                            // Example: a row whose single group lists one play is chosen in one
                            // tap.
                            if (presenter.getLotteryDetails().get(position).getLotteryPlayList() != null
                                    && presenter.getLotteryDetails().get(position).getLotteryPlayList().size() == 1
                                    && presenter.getLotteryDetails().get(position).getLotteryPlayList().get(0) != null
                                    && presenter.getLotteryDetails().get(position).getLotteryPlayList().get(0).getLotteryPlayList() != null
                                    && presenter.getLotteryDetails().get(position).getLotteryPlayList().get(0).getLotteryPlayList().size() == 1) {
                                needsRefresh = true;
                                presenter.setRowIndex(position);
                                presenter.setGroupIndex(0);
                                presenter.setItemIndex(0);
                                if (playPopupShowing && playPopup != null) {
                                    playPopupShowing = false;
                                    playPopup.dismiss();
                                }
                            }
                        }
                    }
                });
                play2Adapter.setListener(new BettingPlay2Adapter.PlayItemListener() {
                    @Override
                    public void onItemChosen(int index, int id, int position) {
                        needsRefresh = true;
                        presenter.setRowIndex(index);
                        presenter.setGroupIndex(id);
                        presenter.setItemIndex(position);
                        if (playPopupShowing && playPopup != null) {
                            playPopupShowing = false;
                            playPopup.dismiss();
                        }
                    }
                });
                com.orhanobut.dialogplus.ViewHolder popupHolder = new com.orhanobut.dialogplus.ViewHolder(view);
                playPopup = DialogPlus.newDialog(this)
                        .setContentHolder(popupHolder)
                        .setGravity(Gravity.TOP)
                        .setCancelable(false)
                        .setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(DialogPlus p) {
                                playPopupShowing = false;
                                rotateNameArrow();
                            }
                        })
                        .setExpanded(true)
                        .setMargin(0, ViewUtils.dpToPxRounded(44, this), 0, 0)
                        .create();
            }
        } else {
            // A single-level play list has no second level. Picking a tab applies it and closes the
            // popup.
            com.orhanobut.dialogplus.GridHolder config = new com.orhanobut.dialogplus.GridHolder(3);
            final BettingPcddGridAdapter adapter = new BettingPcddGridAdapter(this);
            adapter.setUsePadding(true);
            adapter.setSelected(presenter.getRowIndex());
            adapter.setEntities(presenter.getLotteryDetails());
            playPopup = DialogPlus.newDialog(this)
                    .setContentHolder(config)
                    .setGravity(Gravity.TOP)
                    .setAdapter(adapter)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus popup, Object item, View view, int position) {
                            // A flat grid has only rows, so a tap stores the row and closes the
                            // popup at once.
                            needsRefresh = true;
                            playPopupShowing = false;
                            presenter.setRowIndex(position);
                            playPopup.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus p) {
                            playPopupShowing = false;
                            rotateNameArrow();
                        }
                    })
                    .setExpanded(true)
                    .setMargin(0, ViewUtils.dpToPxRounded(44, this), 0, 0)
                    .create();
        }
        // Shows whichever popup the branches above left in playPopup.
        if (playPopup != null) {
            playPopupShowing = true;
            playPopup.show();
        }
    }

    /**
     * JavaScript and DOM storage are on so the play scripts can run. With no cache each load reads
     * the script again. The default clients keep pages inside this WebView, and returning true
     * consumes long presses.
     */
    private void setupWebView() {
        bettingWebView.getSettings().setJavaScriptEnabled(true);
        bettingWebView.getSettings().setDomStorageEnabled(true);
        bettingWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        bettingWebView.setWebChromeClient(new WebChromeClient());
        bettingWebView.setWebViewClient(new WebViewClient());
        bettingWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Exposed to the page as "LotteryBet" by loadPlayScript. WebView calls these methods on its
     * own background thread, not the main thread, so the presenter receives them off the UI
     * thread.
     */
    private class JsBridge {
        @JavascriptInterface
        public void showBettingAmount(int count) {
            Logger.logInfo("callback:" + count);
            presenter.setBetCount(count);
        }

        @JavascriptInterface
        public void showRandomBalls(String js) {
            Logger.logInfo("callback:" + js);
            presenter.applyRandomBalls(js);
        }

        @JavascriptInterface
        public void callBetLimitCount(int count) {
            Logger.logInfo("callback:" + count);
            presenter.applySelectLimit(count);
        }
    }

    /**
     * Reuses the grid fragment when it exists. Otherwise it creates one from the first entity's
     * balls, so the list must not be empty on that path.
     */
    private void showBettingEntities(List<BettingEntity> list) {
        if (gridFragment != null) {
            switchFragment(gridFragment);
            gridFragment.setItems(list);
        } else {
            showGridFragment(presenter.getLotteryPlayId(), list.get(0).getBallEntityList());
        }
    }

    @Override
    public void updateBettingList(List<BettingEntity> list, int selectedCount, int limit) {
        if (gridFragment != null) {
            switchFragment(gridFragment);
            gridFragment.updateItems(list, selectedCount, limit);
        } else {
            showGridFragment(presenter.getLotteryPlayId(), list.get(0).getBallEntityList());
        }
    }

    /**
     * Shows the given fragment and removes the other kind: the grid for a list fragment, the list
     * for a grid fragment, and both for a manual fragment. The references to removed fragments are
     * set to null, so the forwarding methods see only the active one. commitAllowingStateLoss lets
     * this run even after the state is saved.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment instanceof BettingRecyclerViewFragment) {
            if (gridFragment != null) {
                transaction.remove(gridFragment);
                gridFragment = null;
            }
        } else if (fragment instanceof BettingGridFragment) {
            if (recyclerFragment != null) {
                transaction.remove(recyclerFragment);
                recyclerFragment = null;
            }
        } else if (fragment instanceof BettingManualFragment) {
            if (recyclerFragment != null) {
                transaction.remove(recyclerFragment);
                recyclerFragment = null;
            }
            if (gridFragment != null) {
                transaction.remove(gridFragment);
                gridFragment = null;
            }
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        updateBottomLayout();
    }

    /**
     * Does nothing until setLayout has created the list fragment.
     */
    private void showRecyclerEntities(List<BettingEntity> list) {
        if (recyclerFragment != null) {
            switchFragment(recyclerFragment);
            recyclerFragment.setData(list);
        }
    }

    private void updateRecyclerEntities(List<BettingEntity> list, int position, int length) {
        if (recyclerFragment != null) {
            switchFragment(recyclerFragment);
            recyclerFragment.updateData(list, position, length);
        }
    }

    @Override
    public void setBettingList(List<BettingEntity> list) {
        if (!presenter.isSingleLevelPlay()) {
            // For multi-level plays the grid is used for zodiac layouts and the list otherwise.
            // Single-level plays always use the grid.
            if (presenter.isZodiac()) {
                showBettingEntities(list);
            } else {
                showRecyclerEntities(list);
            }
        } else {
            showBettingEntities(list);
        }
    }

    @Override
    public void appendBettingList(List<BettingEntity> list, int position, int length) {
        if (!presenter.isSingleLevelPlay()) {
            if (presenter.isZodiac()) {
                updateBettingList(list, position, length);
            } else {
                updateRecyclerEntities(list, position, length);
            }
        } else {
            updateBettingList(list, position, length);
        }
    }

    @Override
    public void updateBetting(int index, BettingEntity entity) {
        if (!presenter.isSingleLevelPlay()) {
            if (!presenter.isZodiac()) {
                if (recyclerFragment != null) {
                    switchFragment(recyclerFragment);
                    recyclerFragment.updateItem(index, entity);
                }
            }
        }
    }

    @Override
    public void setLayout(boolean isHc, List<BettingEntity> list, List<BetLayoutBtnEntity> buttons) {
        if (!presenter.isSingleLevelPlay()) {
            if (presenter.isZodiac()) {
                showBettingEntities(list);
            } else {
                if (recyclerFragment != null) {
                    switchFragment(recyclerFragment);
                    recyclerFragment.updateData(list, 0, 0);
                    recyclerFragment.setButtons(isHc, buttons);
                } else {
                    showRecyclerFragment(isHc, list, buttons);
                }
            }
        } else {
            showBettingEntities(list);
        }
    }

    @Override
    public List<BetLayoutBtnEntity> getButtons() {
        if (recyclerFragment != null)
            return recyclerFragment.getButtons();
        return null;
    }

    @Override
    public void showLoading() {
        if (recyclerFragment != null)
            recyclerFragment.refreshLayout();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Shakes count only in confirm mode.
        if (!presenter.isConfirmMode())
            return;
        // Each accepted reading is added to the buffer. The loop then measures the change between
        // consecutive samples, starting from the reading stored at the last shake. speed =
        // |change| / diffTime * 500, and a step counts when speed ≥ 30. Example: diffTime 300 and
        // a change of 20 give about 33.3, which counts. At least 2 counting steps make a shake.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long nowTime = System.currentTimeMillis();
            long diffTime = (nowTime - lastShakeTime);
            if (diffTime < 300)
                return;
            lastShakeTime = nowTime;
            sensorSamples.add(new float[]{event.values[0], event.values[1], event.values[2]});
            int counter = 0;
            float prevX = lastAccelX;
            float prevY = lastAccelY;
            float prevZ = lastAccelZ;
            synchronized (sensorLock) {
                for (float[] sample : sensorSamples) {
                    float x = sample[0];
                    float y = sample[1];
                    float z = sample[2];

                    float dx = x - prevX;
                    float dy = y - prevY;
                    float dz = z - prevZ;

                    prevX = x;
                    prevY = y;
                    prevZ = z;

                    // Every buffered step is divided by the current event's gap, not by the gap in
                    // which it was recorded.
                    double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / diffTime * 500;
                    if (speed >= 30) counter++;
                }
            }
            if (counter < 2)
                return;
            // On a shake the bets are replaced by random ones, the buffer is emptied and this
            // reading becomes the new starting point.
            vibrator.vibrate(300);
            presenter.resetBets();
            sensorSamples.clear();
            lastAccelX = event.values[0];
            lastAccelY = event.values[1];
            lastAccelZ = event.values[2];
        }
    }

    @Override
    public void setBalanceText(int size, SpannableStringBuilder str) {
        if (size > 0) {
            cleanAndRandomText.setText(R.string.betting_clean);
        } else {
            cleanAndRandomText.setText(R.string.betting_random);
        }
        if (presenter.isConfirmMode()) {
            if (presenter.getLotteryEntity() != null &&
                    (LotteryHelper.isSixHc(presenter.getLotteryEntity().getCode()) ||
                            LotteryHelper.isPcdd(presenter.getLotteryEntity().getCode()))) {
                if (size > 0) {
                    ViewUtils.setVisible(tipText, true);
                } else {
                    ViewUtils.setVisible(tipText, false);
                }
                tipText.requestFocus();
                tipText.setText(str);
            } else {
                ViewUtils.setVisible(tipText, false);
                betCountText.requestFocus();
                betCountText.setText(str);
            }
        } else {
            ViewUtils.setVisible(tipText, false);
            betCountText.requestFocus();
            betCountText.setText(str);
        }
    }

    @Override
    public void setPlayName(String name) {
        if (!TextUtils.isEmpty(name) && name.length() > 8) {
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        } else {
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        }
        nameText.setText(name);
        if (presenter.isConfirmMode() && !playGuideShown) {
            playGuideShown = true;
            PrefKeys.bettingShowGuide.put(true, this);
            playLayout.post(new Runnable() {
                @Override
                public void run() {
                    showPlayGuide();
                }
            });
        }
    }

    /**
     * First guide of the chain, drawn with rounded corners around the play name. Tapping it opens
     * the play menu, and closing that menu continues the chain in rotateNameArrow.
     */
    private void showPlayGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(playLayout)
                .setOverlayAlpha(150)
                .setCornerRadius(10)
                .setTargetPadding(5)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)
                .setAutoDismiss(false);
        builder.setOnTargetClickListener(new GuideBuilder.GuideListener() {
            @Override
            public void onTargetClick(ViewGroup f) {
                if (guideController != null) {
                    guideController.dismiss();
                    togglePlayMenu();
                }
            }
        });
        builder.addComponent(new RightFingerGuideView());
        builder.addComponent(new ArrowUpGuideView(R.string.betting_choose_play));
        guideController = builder.create();
        guideController.setShouldCheckLocInWindow(true);
        guideController.show(this);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Back first closes the top popup in order: play, recent, then lottery picker. With none open,
     * leaving asks for confirmation if confirm mode holds slips, or if simple mode has a bet count
     * above zero. Otherwise the activity finishes at once.
     */
    private void handleBack() {
        if (playPopupShowing && playPopup != null) {
            playPopupShowing = false;
            playPopup.dismiss();
        } else if (recentPopupShowing && recentPopup != null) {
            recentPopupShowing = false;
            recentPopup.dismiss();
        } else if (lotteryListShowing && lotteryListPopup != null) {
            lotteryListShowing = false;
            lotteryListPopup.dismiss();
        } else {
            if (presenter.isConfirmMode()) {
                final ArrayList<BettingSlipsEntity> list = presenter.getSlips();
                if (list != null && list.size() > 0) {
                    final ConfirmDialog dialog = new ConfirmDialog(this);
                    dialog.setMessage(R.string.betting_back_tip);
                    dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setCancelable(true);
                    dialog.show();
                } else {
                    finish();
                }
            } else {
                if (presenter.getBetCount() > 0) {
                    final ConfirmDialog dialog = new ConfirmDialog(this);
                    dialog.setMessage(R.string.betting_back_tip);
                    dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setCancelable(true);
                    dialog.show();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void loadPlayScript(String playId) {
        Logger.logInfo("jsName:" + playId);
        bettingWebView.removeJavascriptInterface("LotteryBet");
        bettingWebView.addJavascriptInterface(new JsBridge(), "LotteryBet");
        String htmlData = "<!DOCTYPE html>" +
                "<html>" +
                "<head><title></title>" +
                "<meta charset=\"utf-8\" />" +
                "</head>" +
                "<body>" +
                "<script src=\"file:///android_asset/libs/" + TextUtils.htmlEncode(playId) + ".js\"></script>" +
                "</body>" +
                "</html>";
        bettingWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    @Override
    public void loadScriptUrl(final String url) {
        Logger.logInfo("jsUrl:" + url);
        // Posted so the URL loads on the UI thread after the page set in loadPlayScript.
        bettingWebView.post(new Runnable() {
            @Override
            public void run() {
                bettingWebView.loadUrl(url);
            }
        });
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {

    }

    @Override
    public void onReachBottom() {

    }

    @Override
    public void onScrollStateChanged(ListenedScrollView v, int newState) {
        if (presenter.isConfirmMode()) {
            if (newState == 0) {
                // scrollState holds the last scroll state seen, so the animation runs only when it
                // changes. Idle (0) scales the help menu back to full size, and any other state
                // shrinks it to 0.
                if (scrollState != newState) {
                    scrollState = newState;
                    if (!menuAnimator.isRunning()) {
                        menuAnimator.cancel();
                    }
                    animateMenuScale(1.0f);
                }
            } else {
                if (scrollState != newState) {
                    scrollState = newState;
                    // A shrink is not started while a scale animation is still running.
                    if (!menuAnimator.isRunning())
                        animateMenuScale(0f);
                }
            }
        }
    }

    private void animateMenuScale(float scale) {
        // Scales both axes from the current scale to the target over 300 ms, after cancelling the
        // previous set. Example: a menu stopped halfway at 0.5 grows from 0.5 to 1 and doesn't
        // jump.
        ObjectAnimator animationX = ObjectAnimator.ofFloat(menuLayout, "scaleX", menuLayout.getScaleX(), scale);
        ObjectAnimator animationY = ObjectAnimator.ofFloat(menuLayout, "scaleY", menuLayout.getScaleY(), scale);
        menuAnimator.cancel();
        menuAnimator = new AnimatorSet();
        menuAnimator.setDuration(300);
        menuAnimator.setInterpolator(new DecelerateInterpolator());
        menuAnimator.play(animationX).with(animationY);
        menuAnimator.start();
    }

    /**
     * The dialog is shown first and then filled. Any empty description, example or prize text
     * leaves that field as the dialog has it.
     */
    private void showRuleDialog() {
        PlayRuleDialog playRuleDialog = new PlayRuleDialog(this);
        playRuleDialog.setCancelable(true);
        playRuleDialog.show();
        if (!TextUtils.isEmpty(presenter.getPlayDesc())) {
            playRuleDialog.setPlayDesc(presenter.getPlayDesc());
        }
        if (!TextUtils.isEmpty(presenter.getPlayExample())) {
            playRuleDialog.setPlayExample(presenter.getPlayExample());
        }
        if (!TextUtils.isEmpty(presenter.getPrizeDesc())) {
            playRuleDialog.setPlayTip(presenter.getPrizeDesc());
        }
    }

    /**
     * Creates the list fragment on first use, with "type", a copy of the data and the buttons when
     * present. Otherwise it shows the existing one. Any grid fragment is removed in the same
     * transaction, and the bottom bar is updated.
     */
    private void showRecyclerFragment(boolean isShowSum, List<BettingEntity> list,
                                      List<BetLayoutBtnEntity> buttons) {
        // remove other fragments
        containerLayout.removeAllViews();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (recyclerFragment == null) {
            recyclerFragment = new BettingRecyclerViewFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("type", isShowSum);
            arguments.putParcelableArrayList("data", new ArrayList<>(list));
            if (buttons != null)
                arguments.putParcelableArrayList("btn", new ArrayList<>(buttons));
            recyclerFragment.setArguments(arguments);
            recyclerFragment.setListener(this);
            transaction.add(R.id.layout_betting_container, recyclerFragment);
        } else {
            transaction.show(recyclerFragment);
        }
        if (gridFragment != null) {
            transaction.remove(gridFragment);
            gridFragment = null;
        }
        transaction.commitAllowingStateLoss();
        updateBottomLayout();
    }

    private void updateBottomLayout() {
        // Six HC uses the unit-amount bar only in confirm mode. PCDD always uses it, and the rest
        // show the balance.
        if (LotteryHelper.isSixHc(lotteryCode)) {
            if (presenter.isConfirmMode()) {
                showPcddBottomLayout();
            } else {
                showAmountLayout();
            }
        } else if (LotteryHelper.isPcdd(lotteryCode)) {
            showPcddBottomLayout();
        } else {
            showAmountLayout();
        }
    }

    /**
     * Hides the unit-amount bar and shows the stored balance.
     */
    private void showAmountLayout() {
        ViewUtils.setVisible(pcddBottomLayout, false);
        ViewUtils.setVisible(amountLayout, true);
        String balance = PrefKeys.balance.get(this);
        setAmountText(balance, buildBalanceText(balance));
    }


    private void showPcddBottomLayout() {
        ViewUtils.setVisible(pcddBottomLayout, true);
        ViewUtils.setVisible(amountLayout, false);
    }

    /**
     * Creates the grid fragment on first use, from a copy of the balls. A play code equal to "604"
     * also gets "number" = 3. Any list fragment is removed in the same transaction.
     */
    public void showGridFragment(String code, List<BettingBallEntity> list) {
        // remove other fragments
        containerLayout.removeAllViews();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (gridFragment == null) {
            gridFragment = new BettingGridFragment();
            Bundle arguments = new Bundle();
            if ("604".equals(code)) {
                arguments.putInt("number", 3);
            }
            arguments.putParcelableArrayList("data", new ArrayList<>(list));
            gridFragment.setArguments(arguments);
            gridFragment.setListener(this);
            transaction.add(R.id.layout_betting_container, gridFragment);
        } else {
            transaction.show(gridFragment);
        }
        if (recyclerFragment != null) {
            transaction.remove(recyclerFragment);
            recyclerFragment = null;
        }
        transaction.commitAllowingStateLoss();
        updateBottomLayout();
    }

    @Override
    public void simpleClearAll() {
        simpleBetLayout.removeAllViews();
        if (simpleFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(simpleFragment);
            transaction.commitAllowingStateLoss();
            simpleFragment = null;
        }
    }

    @Override
    public void setSimpleFragment(String code) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (simpleFragment == null) {
            simpleFragment = new SimpleBettingFragment();
            Bundle arguments = new Bundle();
            arguments.putString("code", code);
            simpleFragment.setArguments(arguments);
            simpleFragment.setListener(this);
            transaction.add(R.id.layout_simple_betting, simpleFragment);
        } else {
            simpleFragment.reset();
            simpleFragment.initWithCode(code);
            transaction.show(simpleFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showBetNumber(String betNumber) {
        if (simpleFragment != null) {
            simpleFragment.showBetNumber(betNumber);
        }
    }

    @Override
    public void setAmount(double amount) {
        pcddUnitEdit.setText(String.valueOf((int) amount));
        pcddUnitEdit.setSelection(pcddUnitEdit.getText().length());
    }

    @Override
    public String getUnitAmountText() {
        return pcddUnitEdit.getText().toString();
    }

    @Override
    public void setSlips(ArrayList<BettingSlipsEntity> list) {
        onSimpleCleared();
        openBettingSlipsPage(list);
    }

    @Override
    public void confirmSlips(ArrayList<BettingSlipsEntity> list) {
        onSimpleCleared();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", list);
        bundle.putString("id", lotteryId);
        bundle.putString("url", presenter.getLotteryPlayId());
        bundle.putString("balls", presenter.getLayoutBalls());
        LotteryRecordEntity entity = presenter.getRecord();
        if (entity != null)
            entity.setEndTime(entity.getSysDate() + countdownView.getRemainTime() - 1000);
        bundle.putParcelable("record", entity);
        bundle.putSerializable("rates", new ArrayList<>(presenter.getRateList()));
        startActivityForResult(BettingSlipsPcddActivity.class, 1, bundle);
    }

    /**
     * Same extras as confirmSlips plus the layout rows and the play type, sent to the general
     * slips page with request code 1.
     */
    private void openBettingSlipsPage(ArrayList<BettingSlipsEntity> list) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", list);
        bundle.putString("id", lotteryId);
        bundle.putString("url", presenter.getLotteryPlayId());
        bundle.putString("balls", presenter.getLayoutBalls());
        LotteryRecordEntity entity = presenter.getRecord();
        if (entity != null)
            entity.setEndTime(entity.getSysDate() + countdownView.getRemainTime() - 1000);
        bundle.putParcelable("record", entity);
        bundle.putParcelableArrayList("charAtOne", presenter.getLayoutRows());
        bundle.putString("format", presenter.getPlayType());
        bundle.putSerializable("rates", new ArrayList<>(presenter.getRateList()));
        startActivityForResult(BettingSlipsActivity.class, 1, bundle);
    }

    @Override
    public void replaceSlips(ArrayList<BettingSlipsEntity> list) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", list);
        bundle.putString("id", lotteryId);
        bundle.putString("url", presenter.getLotteryPlayId());
        bundle.putString("balls", presenter.getLayoutBalls());
        LotteryRecordEntity entity = presenter.getRecord();
        if (entity != null)
            entity.setEndTime(entity.getSysDate() + countdownView.getRemainTime() - 1000);
        bundle.putParcelable("record", entity);
        bundle.putParcelableArrayList("charAtOne", presenter.getLayoutRows());
        bundle.putString("format", presenter.getPlayType());
        bundle.putSerializable("rates", new ArrayList<>(presenter.getRateList()));
        startActivityForResult(BettingSlipsLiuheActivity.class, 1, bundle);
    }

    @Override
    public void startCountdown(String time, long sysTime, boolean hasChanged) {
        periodStarted = true;
        periodEndText.setText(String.format(getResources().getString(R.string.betting_period_end), time));
        countdownView.start(sysTime);
        if (hasChanged && resumed) {
            ToastUtils.showToastWithDuration(String.format(getResources().getString(R.string.betting_period_change_toast),
                    time), Toast.LENGTH_LONG, this);
        }
    }

    @Override
    public void onItemChanged(int row, int col) {
        presenter.setColumnCount(row, col);
    }

    @Override
    public void onItemSelected(int number) {
        presenter.setMultiple(number);
    }

    @Override
    public void onPlayReload() {
        presenter.refreshPlay(lotteryId);
    }

    @Override
    public void onPlayRefresh() {
        presenter.refreshPlay(lotteryId);
    }

    @Override
    public void onPositionSelected(int count) {
        // A single position list always reports as row 0.
        presenter.setColumnCount(0, count);
    }

    @Override
    public void onSubmitResult(boolean show, String tip) {
        ViewUtils.setVisible(numberTipText, show);
        if (show) {
            numberTipText.setText(tip);
        }
    }

    @Override
    public void selectColumn(int index) {
        if (recyclerFragment != null) {
            recyclerFragment.selectColumn(index);
        } else if (gridFragment != null) {
            gridFragment.selectColumn(index);
        }
    }

    @Override
    public void setSelectLimit(int limit) {
        if (recyclerFragment != null) {
            recyclerFragment.setSelectLimit(limit);
        } else if (gridFragment != null) {
            gridFragment.setSelectLimit(limit);
        }
    }

    @Override
    public void showPlayNetworkError(boolean show) {
        if (recyclerFragment != null) {
            recyclerFragment.showNetworkError(show);
        } else if (gridFragment != null) {
            gridFragment.showNetworkError(show);
        }
    }

    @Override
    public void showNetworkError(boolean show) {
        ViewUtils.setVisible(networkErrorLayout, show);
        ViewUtils.setVisible(containerLayout, !show);
    }

    @Override
    public void onTrackMultiChanged(int multi) {
        presenter.setTrackMultiple(multi);
    }

    @Override
    public void onTrackPeriodChanged(int count) {
        // A positive count loads that many tracking periods, and zero or less clears the tracking
        // records.
        if (count > 0) {
            presenter.loadTrackingPeriods(lotteryId, count);
        } else {
            presenter.clearTrackingRecords();
        }
    }

    @Override
    public void setTrackPeriod(int count) {
        if (simpleFragment != null)
            simpleFragment.setTrackPeriod(count);
    }

    @Override
    public void onSingleBetChanged(int index) {
        presenter.setSingleBetIndex(index);
    }

    @Override
    public void setOddsTip(String tip) {
        if (simpleFragment != null)
            simpleFragment.setTipText(tip);
    }

    @Override
    public void setSelNumberVisible(boolean isVisible) {
        if (simpleFragment != null)
            simpleFragment.setSelNumberVisible(isVisible);
    }

    @Override
    public void setEnabledState(boolean isEnabled) {
        if (simpleFragment != null)
            simpleFragment.setEnabledState(isEnabled);
    }

    @Override
    public int getTrackMultiple() {
        if (simpleFragment != null) {
            return simpleFragment.getTrackMultiple();
        }
        return 0;
    }

    @Override
    public int getTrackPeriod() {
        if (simpleFragment != null) {
            return simpleFragment.getTrackPeriod();
        }
        return 0;
    }

    @Override
    public boolean isTrackStopWhenWin() {
        return simpleFragment != null && simpleFragment.isTrackStopWhenWin();
    }

    @Override
    public int getSingleBetAmount() {
        if (simpleFragment != null) {
            return simpleFragment.getSingleBetAmount();
        }
        return 0;
    }

    @Override
    public void resetSimpleFragment() {
        if (simpleFragment != null)
            simpleFragment.reset();
    }

    @Override
    public void clearBetList() {
        if (simpleFragment != null)
            simpleFragment.clearBetList();
    }

    @Override
    public void setBallsString(String s) {
        if (simpleFragment != null) {
            simpleFragment.initWithCode(s);
        }
    }

    @Override
    public boolean isTrackingShown() {
        return simpleFragment != null && simpleFragment.isTrackingShown();
    }

    @Override
    public void setConfirmText(int resId) {
        confirmText.setText(resId);
    }

    @Override
    public boolean isPlayNetworkErrorShown() {
        if (recyclerFragment != null)
            return recyclerFragment.isNetworkErrorShown();
        else if (gridFragment != null)
            return gridFragment.isNetworkErrorShown();
        return false;
    }

    /**
     * Clears the selection in the active fragment, then hides the play tip, both bottom bars and
     * the number tip. switchFragment's updateBottomLayout shows the right bar again.
     */
    private void clearBetDisplay() {
        if (recyclerFragment != null) {
            recyclerFragment.clearSelection();
        } else if (gridFragment != null) {
            gridFragment.clearSelection();
        }
        setPlayTipVisible(false);
        ViewUtils.setVisible(pcddBottomLayout, false);
        ViewUtils.setVisible(amountLayout, false);
        ViewUtils.setVisible(numberTipText, false);
    }

    @Override
    public String getLotteryIdText() {
        return lotteryId;
    }

    @Override
    public void setPlayDesc(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                simpleTipText.setText(Html.fromHtml(Html.fromHtml(tip, Html.FROM_HTML_MODE_LEGACY).toString(),
                        Html.FROM_HTML_MODE_LEGACY));
            } else {
                simpleTipText.setText(Html.fromHtml(Html.fromHtml(tip).toString()));
            }
        } else {
            simpleTipText.setText("");
        }
    }

    @Override
    public void setShakeTipVisible(boolean show) {
        ViewUtils.setVisible(shakeTipLayout, show);
        if (show) {
            ViewUtils.setVisible(shakeLayout, true);
        }
    }

    @Override
    public void setPlayTipVisible(boolean isVisible) {
        ViewUtils.setVisible(simpleTipText, isVisible);
        if (isVisible) {
            if (ViewUtils.isVisible(shakeTipLayout))
                ViewUtils.setVisible(shakeTipLayout, false);
        }
    }

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public void showMessageDialog() {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBetUnavailable() {
        openActivityForResult(new Intent(this, LoginActivity.class), 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:
                loggedIn = true;
                presenter.clearCart();
                presenter.refreshPlay(lotteryId);
                break;
            case 1:
                if (data != null) {
                    ArrayList<BettingSlipsEntity> list = data.getParcelableArrayListExtra("data");
                    presenter.showSlips(list);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLottery(RecordInfo event) {
        if (event == null || TextUtils.isEmpty(event.getSummary())) {
            return;
        }
        if (event.getSummary().equals(lotteryId)) {
            presenter.showDetail(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(StringHolder event) {
        setAmountText(event.getValue(), buildBalanceText(event.getValue()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EmptyBean event) {
        if (presenter != null)
            presenter.dismissBetDialog();
    }

    private void setAmountText(String balance, SpannableStringBuilder str) {
        // The font shrinks as the balance gets longer: more than 11 characters use 12.5sp, 11 use
        // 13sp, 10 use 13.5sp, 9 use 14sp and shorter use 15sp. Example: "1234567.89" is 10
        // characters, so 13.5sp. An empty balance leaves the size unchanged.
        if (!TextUtils.isEmpty(balance)) {
            if (balance.length() > 11) {
                amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.5f);
            } else if (balance.length() > 10) {
                amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            } else if (balance.length() > 9) {
                amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.5f);
            } else if (balance.length() > 8) {
                amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            } else {
                amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            }
        }
        amountText.setText(str);
    }

    private SpannableStringBuilder buildBalanceText(String balance) {
        // Builds three coloured parts, the label, the balance and the unit, in white, red and
        // white. The string and colour arrays must stay the same length and order.
        String[] str;
        str = new String[]{getResources().getString(R.string.betting_slips_balance_format), balance, getResources().getString(R.string.unit_yuan)};
        int[] colorIds = new int[]{R.color.white, R.color.red_fa2727, R.color.white};
        List<RichText> items = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            RichText richText = new RichText();
            richText.setStr(str[i]);
            richText.setTextColorId(colorIds[i]);
            items.add(richText);
        }
        return RichTextBuilder.buildRichText(items, this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showPanel(int num, int numCount, int numRange, int tip) {

    }

    @Override
    public void onSimpleCleared() {

    }
}
