/*
 * Callback interface that receives a single int offset on each call.
 */
package com.cp99.tz01.lottery.scroll;

public interface OnScrollOffsetListener {

    void onOffset(int offset);
}
