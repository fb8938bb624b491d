package com.cp99.tz01.lottery.base;

import android.os.Bundle;

/**
 * description: Presenter 的基类, 跟随 View 的生命周期
 */
public interface BasePresenter {

    /**
     * savedInstanceState is null on a first start.
     */
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
