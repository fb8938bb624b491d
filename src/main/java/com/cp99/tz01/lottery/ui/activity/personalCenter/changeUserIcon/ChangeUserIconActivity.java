/*
 * Shows the server's default avatars in a four-column grid, remembers the one the adapter reports
 * as selected, and on confirm sends it to the server as the user's image. Both requests run on the
 * io scheduler and deliver on the main thread. Their disposables go into one CompositeDisposable
 * that onDestroy clears, so results that arrive after the screen is gone are dropped. Both
 * requests report failures through showError.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.changeUserIcon;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.ChangeUserIconAdapter;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.homepage.UserDefaultAvatar;
import com.cp99.tz01.lottery.entity.request.UpdateUserImgReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改头像: shows the default avatars from the server; the one tapped is saved as the user's
 * avatar and kept in PrefKeys.avatar, which the personal center shows on resume.
 */
public class ChangeUserIconActivity extends BaseActivity implements ChangeUserIconAdapter.OnAvatarSelectedListener {

    @BindView(R.id.recycler_change_user_icon)
    RecyclerView recyclerView;

    /**
     * Holds the subscriptions from loadAvatars and updateAvatar; it is created in onCreate before
     * the first request, so onSubscribed always has somewhere to add.
     */
    private CompositeDisposable disposables;
    private ChangeUserIconAdapter adapter;
    /**
     * Null until the adapter reports a selection; the confirm button does nothing while it is null
     * or empty.
     */
    private String selectedUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_icon);
        disposables = new CompositeDisposable();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ChangeUserIconAdapter(recyclerView);
        // The listener is set before the adapter is attached and the list is loaded, so the first
        // avatar tap already reaches onSelected.
        adapter.setSelectionListener(this);
        recyclerView.setAdapter(adapter);
        loadAvatars();
    }

    private void loadAvatars() {
        ApiClient.getInstance().getApi().getHeadImg(RequestHeaders.buildBaseHeaders(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<UserDefaultAvatar>>(this) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<UserDefaultAvatar> data) {
                        adapter.replaceItems(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showError(msg);
                    }
                });
    }

    @Override
    public void onSelected(String url) {
        // Only records the choice; nothing is sent until confirm is tapped, and a later tap
        // overwrites an earlier one.
        selectedUrl = url;
    }

    @OnClick({R.id.back_change_user_icon, R.id.btn_change_user_icon_sure})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_change_user_icon:
                finish();
                break;
            case R.id.btn_change_user_icon_sure:
                // With no avatar chosen the tap is ignored without any message.
                if (!TextUtils.isEmpty(selectedUrl)) {
                    updateAvatar(selectedUrl);
                }
                break;
            default:
                break;
        }
    }

    private void updateAvatar(final String url) {
        UpdateUserImgReq req = new UpdateUserImgReq();
        req.setString(url);
        ApiClient.getInstance().getApi().updateUserImg(RequestHeaders.buildHeadersWithUserId(this), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyEntity>(this) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(EmptyEntity data) {
                        // The local copy is written only after the server accepts the change, so a
                        // failed request leaves the stored avatar as it was.
                        PrefKeys.avatar.put(url, ChangeUserIconActivity.this);
                        ToastUtils.showCenteredToastResId(R.string.change_user_icon_success, ChangeUserIconActivity.this);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        showError(msg);
                    }
                });
    }

    private void showError(String msg) {
        // An empty or null message falls back to the generic network-error text; otherwise the
        // server's own message is shown.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showCenteredToastResId(R.string.network_error, this);
        } else {
            ToastUtils.showCenteredToast(msg, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending subscriptions, so their callbacks no longer touch the
        // adapter or call finish on the destroyed activity.
        disposables.clear();
    }
}
