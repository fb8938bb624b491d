package com.cp99.tz01.lottery.base;

/**
 * description: 懒加载的 Fragment 基类; lazyLoad() runs once, the first time the fragment is resumed
 * while visible to the user (a ViewPager page when it is first shown).
 */
public abstract class BaseFragment2 extends BaseFragment {

    private boolean lazyLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before or after the resume, so both paths check.
        loadIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (!lazyLoaded && isResumed() && getUserVisibleHint()) {
            // The flag is set before lazyLoad runs, so a hint change made inside it cannot load a
            // second time.
            lazyLoaded = true;
            lazyLoad();
        }
    }

    protected void lazyLoad() {
    }
}
