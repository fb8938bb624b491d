/*
 * Shows a full-screen pager of guide images, one ImageView per entry in guideImages. Tapping the
 * last page opens MainActivity and finishes this screen. With the single image listed, the first
 * page is also the last, so one tap moves on.
 */
package com.cp99.tz01.lottery.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    /**
     * Pages appear in array order, and only the final entry gets the click that leaves this
     * screen.
     */
    private static final int[] guideImages = new int[]{
            R.mipmap.bg_agent_center
    };

    @BindView(R.id.viewpager_welcome)
    ViewPager bannerViewPager;
    private ViewPagerAdapter pagerAdapter;
    private List<View> pageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature must be requested before setContentView, or Android rejects it.
        setupWindow();
        setContentView(R.layout.activity_welcome);

        pageViews = new ArrayList<>();

        // One params object is shared by every page, so each ImageView fills the pager.
        LinearLayout.LayoutParams viewPagerLayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(viewPagerLayoutParams);
            imageView.setBackgroundResource(guideImages[i]);
            // Pages before the last have no listener, so the user can only move on from the final
            // page.
            if (i == guideImages.length - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(MainActivity.class);
                        finish();
                    }
                });
            }
            pageViews.add(imageView);
        }
        pagerAdapter = new ViewPagerAdapter(pageViews);
        bannerViewPager.setAdapter(pagerAdapter);
    }

    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
