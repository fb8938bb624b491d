/*
 * Stand-in for FlycoTabLayout's listener.OnTabSelectListener (com.flyco.tablayout), which no public
 * Maven repository serves for android.support. Own code, written from the app's callers.
 */
package com.flyco.tablayout.listener;

/** Told when the user taps a tab: a new one (onTabSelect) or the one already selected. */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
