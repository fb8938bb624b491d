package com.cp99.tz01.lottery.ui.activity.agentCenter.explain;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Presenter of the explanation screen. The page comes with the intent, so it has nothing to load:
 * it follows the view's lifecycle.
 */
public class ExplainPresenterImpl implements ExplainContract.ExplainPresenter {

    /**
     * Keeps neither argument, so the presenter holds no reference to the view or the context.
     */
    public ExplainPresenterImpl(Context context, @NonNull ExplainContract.ExplainView view) {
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
