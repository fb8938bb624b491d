/*
 * Hosts the intelligent tracking screen: a period countdown, tabs holding a normal and a senior
 * tracking fragment, a running bet-count and amount line, and a confirm button. The betting slips,
 * lottery record, unit price and multiple arrive through the Intent and are handed to a
 * BettingTrackingPresenter, which calls back through the TrackingView methods. Each fragment
 * reports its totals through a listener, but only the selected tab's totals are kept and shown.
 * Confirming submits that tab's tracking list together with the switch state. When the countdown
 * ends, tracking data is reloaded; a refresh the presenter marks pending is retried on resume if
 * the countdown is at zero.
 */
package com.cp99.tz01.lottery.ui.activity.tracking;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.RichText;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordEntity;
import com.cp99.tz01.lottery.ui.fragment.tracking.NormalTrackingFragment;
import com.cp99.tz01.lottery.ui.fragment.tracking.SeniorTrackingFragment;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.RichTextBuilder;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;

/**
 * 智能追号界面
 */

public class IntelligentTrackingActivity extends BaseActivity implements TrackingContract.TrackingView,
    NormalTrackingFragment.NormalTrackingListener, SeniorTrackingFragment.SeniorTrackingListener {

  /**
   * 智能追号接口
   */
  private TrackingContract.TrackingPresenter presenter;

  /**
   * 文字:等待期号结束
   */
  @BindView(R.id.text_intelligent_tracking_period_end)
  TextView periodEndText;

  /**
   * 倒计时
   */
  @BindView(R.id.text_intelligent_tracking_countdown)
  CountdownView countdownView;

  /**
   * 标记是否加载未完成
   */
  private boolean refreshPending = false;

  /**
   * 追号单号
   */
  private String trackingId;

  /**
   * 面板是否显示中
   */
  private boolean resumed;

  /**
   * Tab栏
   */
  @BindView(R.id.tab_intelligent_tracking)
  TabLayout tabs;

  /**
   * 滚动栏
   */
  @BindView(R.id.viewpager_intelligent_tracking)
  ViewPager viewpager;

  /**
   * Tab菜单
   */
  @BindArray(R.array.intelligent_tracking_tab_menu_name)
  String[] menus;

  /**
   * 选中的Tab位置
   */
  private int selectedTab;

  /**
   * 智能追号开关
   */
  @BindView(R.id.btn_intelligent_tracking_switch)
  SwitchButton switchBtn;

  /**
   * 普通追号的Fragment
   */
  private NormalTrackingFragment normalFragment;

  /**
   * 高级追号的Fragment
   */
  private SeniorTrackingFragment seniorFragment;

  /**
   * 倍数
   */
  private int multiple;

  /**
   * 总注数
   */
  private int totalBets;

  /**
   * 总金额
   */
  private double totalAmount;

  /**
   * 金额显示控件
   */
  @BindView(R.id.text_intelligent_tracking_amount)
  TextView amountText;

  /**
   * 一注的价格
   */
  private double unitValue;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_intelligent_tracking);
    // The extras are read first, so trackingId, unitValue and multiple are set before the adapter
    // later builds the fragments with them. A missing count gives a multiple of 1, and a missing
    // value gives a unit price of 0.
    trackingId = getIntent().getStringExtra("id");
    unitValue = getIntent().getDoubleExtra("value", 0);
    multiple = getIntent().getIntExtra("count", 1);
    ArrayList<BettingSlipsEntity> list = getIntent()
        .getParcelableArrayListExtra("data");

    presenter = new BettingTrackingPresenter(this, this);
    presenter.onCreate(savedInstanceState);
    presenter.setBettingSlips(list);
    // getParcelableExtra returns null when the record extra is absent, and that null is passed to
    // applyRecord as is.
    LotteryRecordEntity entity = getIntent().getParcelableExtra("record");
    presenter.applyRecord(entity);
    countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
      @Override
      public void onEnd(CountdownView cv) {
        // When the period countdown reaches zero, data is reloaded with number 1, without the
        // simple loader, and with the period-change toast allowed.
        presenter.loadTrackingData(trackingId, 1, false, true);
      }
    });
    setupTabs();
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    resumed = true;
    // Both conditions must hold. With time still left, the pending flag is ignored here, and the
    // countdown's end listener does the reload instead.
    if (countdownView.getRemainTime() == 0 && refreshPending) {
      presenter.loadTrackingData(trackingId, 1, false, true);
    }
    presenter.onResume();
  }

  @Override
  public void onPause() {
    presenter.onPause();
    // Cleared before super.onPause, so any period toast requested from now on is suppressed until
    // the next onResume.
    resumed = false;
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

  /**
   * 设置Tab
   */
  private void setupTabs() {
    // A limit of 1 keeps the neighbouring page alive, so both fragments normally exist and can
    // receive loadTracking and onRangeChanged calls.
    viewpager.setOffscreenPageLimit(1);
    TrackingPagerAdapter adapter = new TrackingPagerAdapter(getSupportFragmentManager());
    viewpager.setAdapter(adapter);
    for (int i = 0; i < menus.length; i++) {
      tabs.addTab(tabs.newTab().setText(menus[i]));
    }

    tabs.setupWithViewPager(viewpager);
    // selectedTab decides whose totals the callbacks accept. On each switch, the newly shown
    // fragment gets onRangeChanged(0, 0). Any position other than 0 counts as the senior tab.
    selectedTab = 0;
    tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
          selectedTab = 0;
          if (normalFragment != null) {
            normalFragment.onRangeChanged(0, 0);
          }
        } else {
          selectedTab = 1;
          if (seniorFragment != null) {
            seniorFragment.onRangeChanged(0, 0);
          }
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  /**
   * Ignored unless the normal tab is selected. totalBets is the fragment's count times the
   * multiple: 4 from the fragment with a multiple of 3 gives 12. The amount is stored as reported,
   * not multiplied.
   */
  @Override
  public void onNormalTotalsChanged(int number, double amount) {
    if (selectedTab == 0) {
      totalBets = multiple * number;
      totalAmount = amount;
      updateAmountText(totalBets, amount);
    }
  }

  @Override
  public void onSeniorTotalsChanged(int number, double amount) {
    // Senior counterpart of the above, accepted only while tab 1 is selected.
    if (selectedTab == 1) {
      totalBets = multiple * number;
      totalAmount = amount;
      updateAmountText(totalBets, amount);
    }
  }

  /**
   * 更新追号金额显示
   *
   * @param number 注数
   * @param amount 金额
   */
  private void updateAmountText(int number, double amount) {
    amountText.requestFocus();
    amountText.setText(buildAmountText(number, amount));
  }

  /**
   * 构建追号金额富文本
   *
   * @param number 注数
   * @param amount 金额
   * @return 富文本
   */
  private SpannableStringBuilder buildAmountText(int number, double amount) {
    // Builds three parts whose colors line up by index: the formatted bet count in white, a
    // transparent space as a gap, and the amount with the yuan unit in red. For example, 12 bets
    // render as the count text, a space, then LotteryHelper's formatting of the amount followed by
    // the unit.
    String[] s = new String[3];
    s[0] = String.format(getResources().getString(R.string.betting_number_format), number);
    s[1] = " ";
    s[2] = LotteryHelper.formatOddsNoGrouping(amount) + getResources().getString(R.string.unit_yuan);
    int[] colors = new int[]{R.color.white, R.color.transparent, R.color.red_d70c2f};
    ArrayList<RichText> texts = new ArrayList<>();
    for (int i = 0; i < s.length; i++) {
      RichText text = new RichText();
      text.setStr(s[i]);
      text.setTextColorId(colors[i]);
      texts.add(text);
    }
    return RichTextBuilder.buildRichText(texts, this);
  }

  @Override
  public void showPeriodCountdown(String period, long ms, boolean showToast) {
    // The countdown restarts with ms on every call. The toast needs both the caller's flag and the
    // screen being resumed.
    periodEndText.setText(String
        .format(getResources().getString(R.string.intelligent_period_end),
            period));
    countdownView.start(ms);
    if (showToast && resumed) {
      ToastUtils.showToastWithDuration(String
          .format(getResources().getString(R.string.betting_period_change_toast), period),
          Toast.LENGTH_LONG, this);
    }
  }

  @Override
  public void markRefreshPending() {
    refreshPending = true;
  }

  @Override
  public String getTrackingId() {
    return trackingId;
  }

  @Override
  public void refreshFragments() {
    // Only fragments the adapter has already created are reloaded.
    if (normalFragment != null) {
      normalFragment.loadTracking();
    }
    if (seniorFragment != null) {
      seniorFragment.loadTracking();
    }
  }

  // 点击
  @OnClick({R.id.back_intelligent_tracking, R.id.layout_betting_confirm}) void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_intelligent_tracking:
        finish();
        break;
      // Edit focus is cleared on the active tab first. Submission then needs both totals above
      // zero; otherwise the choose-numbers-first toast is shown. With totals set, the active
      // fragment's list and the switch state go to submitTracking. If that fragment does not exist
      // yet, nothing is sent and no toast appears.
      case R.id.layout_betting_confirm:
        if (selectedTab == 0) {
          if (normalFragment != null) {
            normalFragment.clearEditFocus();
          }
        } else {
          if (seniorFragment != null) {
            seniorFragment.clearEditFocus();
          }
        }
        if (totalBets > 0 && totalAmount > 0) {
          if (selectedTab == 0) {
            if (normalFragment != null) {
              presenter.submitTracking(totalBets, totalAmount, normalFragment.getTrackingList(),
                  switchBtn.isChecked());
            }
          } else {
            if (seniorFragment != null) {
              presenter.submitTracking(totalBets, totalAmount, seniorFragment.getTrackingList(),
                  switchBtn.isChecked());
            }
          }
        } else {
          ToastUtils.showCenteredToastResId(R.string.bettin_choose_number_first, this);
        }
        break;
    }
  }

  @Override
  public void finishWithResult() {
    // RESULT_OK lets a caller that started this screen for a result tell a completed tracking
    // apart from a back press, which finishes without setting a result.
    setResult(RESULT_OK);
    finish();
  }

  /**
   * 页面滚动的Adapter
   */
  private class TrackingPagerAdapter extends FragmentPagerAdapter {

    public TrackingPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is already attached.
     * The new fragment gets the tracking id and unit price, and this activity is registered as its
     * listener.
     */
    @Override
    public Fragment getItem(int position) {
      if (position == 0) {
        if (normalFragment == null) {
          Bundle arguments = new Bundle();
          arguments.putString("id", trackingId);
          arguments.putDouble("value", unitValue);
          normalFragment = new NormalTrackingFragment();
          normalFragment.setArguments(arguments);
          normalFragment.setListener(IntelligentTrackingActivity.this);
        }
        return normalFragment;
      } else {
        if (seniorFragment == null) {
          Bundle arguments = new Bundle();
          arguments.putString("id", trackingId);
          arguments.putDouble("value", unitValue);
          seniorFragment = new SeniorTrackingFragment();
          seniorFragment.setArguments(arguments);
          seniorFragment.setListener(IntelligentTrackingActivity.this);
        }
        return seniorFragment;
      }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // After the activity is recreated, the FragmentManager can return a restored fragment
      // without calling getItem. Capturing it here keeps normalFragment and seniorFragment
      // pointing at the live fragments and sets their listener again.
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      if (position == 0) {
        normalFragment = (NormalTrackingFragment) fragment;
        normalFragment.setListener(IntelligentTrackingActivity.this);
      } else {
        seniorFragment = (SeniorTrackingFragment) fragment;
        seniorFragment.setListener(IntelligentTrackingActivity.this);
      }
      return fragment;
    }

    @Override
    public int getCount() {
      // The page count follows the menu array; every position other than 0 maps to the senior
      // fragment.
      return menus.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return menus[position];
    }
  }
}
