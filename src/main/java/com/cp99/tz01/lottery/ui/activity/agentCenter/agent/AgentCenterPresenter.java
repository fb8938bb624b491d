package com.cp99.tz01.lottery.ui.activity.agentCenter.agent;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Presenter of the agent center. The screen shows only stored values, so it has nothing to load:
 * it follows the view's lifecycle.
 */
public class AgentCenterPresenter implements AgentCenterContract.Presenter {

    /**
     * Keeps neither argument, so the presenter holds no reference to the view or the context.
     */
    public AgentCenterPresenter(Context context, @NonNull AgentCenterContract.View2 view) {
    }

    /**
     * Every lifecycle hook is empty, so calling them in any order, or not at all, has no effect.
     */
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

    }
}
