/*
 * Declares the two sides of the account list screen: the view receives a page of rows, and the
 * presenter loads pages by number, size and filter request.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.accountDetail;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.AccountDetailEntity;
import com.cp99.tz01.lottery.entity.request.AccountDetailReq;

import java.util.List;

public interface AccountDetailContract {

    interface  View2{
        void showData(List<AccountDetailEntity> data,boolean appending);


    }

    interface  Presenter extends BasePresenter{
        void loadPage(int page,int size,boolean appending,AccountDetailReq req);

    }
}
