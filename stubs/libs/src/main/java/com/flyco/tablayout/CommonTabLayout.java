/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout), which no public Maven
 * repository serves for android.support. Own code with only what the app calls (MainActivity,
 * AgentBetRecordActivity, TransactionDetailActivity, LotteryOrderFragment): a row of tabs, each an
 * icon (when the entity gives one) over a TextView title; the selected tab shows its selected icon
 * and a different text colour. Tapping a tab selects it and tells the listener; with the
 * fragment form of setTabData the selected tab's fragment is shown in the given container.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's CommonTabLayout, which reads its text colours, text size and indicator from
 * its tl_ XML attributes, this stub ignores those attributes and draws no indicator. It fixes the
 * title size at 13sp and the colours at COLOR_SELECTED and COLOR_UNSELECTED.
 */
public class CommonTabLayout extends LinearLayout {

    static final int COLOR_SELECTED = 0xFFE53935;
    static final int COLOR_UNSELECTED = 0xFF666666;

    private final List<CustomTabEntity> tabEntities = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> entities) {
        tabEntities.clear();
        tabEntities.addAll(entities);
        removeAllViews();
        icons.clear();
        titles.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    /** Adds every fragment to the container (all but the selected one hidden), then the tabs. */
    public void setTabData(ArrayList<CustomTabEntity> entities, FragmentActivity fa,
                           int containerViewId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fa.getSupportFragmentManager();
        this.fragments = fragments;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            transaction.add(containerViewId, fragment);
            if (i != currentTab) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        setTabData(entities);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Selects a tab without telling the listener. */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private View createTab(final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        CustomTabEntity entity = tabEntities.get(position);
        ImageView icon = null;
        if (entity.getTabSelectedIcon() != 0 || entity.getTabUnselectedIcon() != 0) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    getResources().getDisplayMetrics());
            icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(size, size));
        }
        icons.add(icon);
        TextView title = new TextView(getContext());
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setGravity(Gravity.CENTER);
        tab.addView(title);
        titles.add(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == currentTab) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            }
        });
        return tab;
    }

    private void updateTabs() {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            if (icons.get(i) != null) {
                icons.get(i).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            }
            titles.get(i).setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            getChildAt(i).setSelected(selected);
        }
        if (fragmentManager != null && currentTab < fragments.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentTab) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }
}
