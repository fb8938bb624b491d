/*
 * Hides the held observer's progress display once the delayed value arrives, ignoring the emitted
 * integer.
 */
package com.cp99.tz01.lottery.ui.fragment.buyLottery;

import io.reactivex.functions.Consumer;

class DelayedHideConsumer implements Consumer<Integer> {
    final LotteryListObserver observer;

    DelayedHideConsumer(LotteryListObserver o) {
        observer = o;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        observer.dismissProgress();
    }
}
