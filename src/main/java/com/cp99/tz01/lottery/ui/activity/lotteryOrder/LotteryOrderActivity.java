/*
 * Hosts one LotteryOrderFragment in the activity's container, passing it a boolean "type" argument
 * of true and wiring the fragment's back callback to close this activity. The system back key and
 * the fragment's own back action both go through the fragment.
 */
package com.cp99.tz01.lottery.ui.activity.lotteryOrder;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.ui.fragment.lotteryOrder.LotteryOrderFragment;

public class LotteryOrderActivity extends BaseActivity {
  private LotteryOrderFragment fragment;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lottery_order);
    android.support.v4.app.FragmentTransaction fragmentTransaction =
        getSupportFragmentManager().beginTransaction();
    fragment = new LotteryOrderFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("type", true);
    fragment.setArguments(bundle);
    fragment.setOnBackListener(new LotteryOrderFragment.OnBackListener() {
      @Override public void onBack() {
        LotteryOrderActivity.this.finish();
      }
    });
    fragmentTransaction.add(R.id.layout_lottery_order, fragment);
    fragmentTransaction.commitAllowingStateLoss();
  }

  @Override public void onBackPressed() {
    // Back presses are not passed to super, so the activity closes only when the fragment calls
    // its OnBackListener.
    if (fragment != null) fragment.handleBack();
  }
}
