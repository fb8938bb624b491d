/*
 * Callback interface that receives a min and max int pair through its one method.
 */
package com.cp99.tz01.lottery.scroll;

public interface OnRangeChangeListener {

    void onRangeChanged(int min, int max);
}
