/*
 * Pairs a view that receives a list of dictionary entries with a presenter that loads those
 * entries by dictionary name.
 */
package com.cp99.tz01.lottery.ui.fragment.screen;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.DictEntity;

import java.util.List;

public interface DictContract {

    interface DictView {
        void showDicts(List<DictEntity> dicts);
    }

    interface DictPresenter extends BasePresenter {
        void loadDict(String dictName);
    }
}
