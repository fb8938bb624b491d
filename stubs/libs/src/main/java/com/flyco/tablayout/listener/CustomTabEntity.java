/*
 * Stand-in for FlycoTabLayout's listener.CustomTabEntity (com.flyco.tablayout), which no public
 * Maven repository serves for android.support. Own code, written from the app's callers.
 */
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: its title and its drawable ids when selected and not. */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
