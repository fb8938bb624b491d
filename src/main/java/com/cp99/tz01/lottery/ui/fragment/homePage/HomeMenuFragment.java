/*
 * Runs the home menu: a scrolling notice line plus promotion, charge, free-trial and service
 * tiles. showNotices is called from outside with a notice list. It joins the non-empty notice
 * texts, each parsed as HTML, into one padded string and starts the MarqueeView. onClick serves
 * the tiles and the notice line. It reads the stored user id and free-trial flag from PrefKeys to
 * choose between opening an activity, showing a dialog or showing a toast. The service tile
 * fetches a link over the network. Its subscription goes into a CompositeDisposable that initView
 * creates and onDestroy disposes.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.homepage.NoticeEntity;
import com.cp99.tz01.lottery.entity.homepage.QrsAndServicesEntity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice.NoticeActivity;
import com.cp99.tz01.lottery.ui.activity.promotion.PromotionActivity;
import com.cp99.tz01.lottery.ui.activity.register.FreeTrialActivity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.widget.MarqueeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeMenuFragment extends BaseFragment {

    @BindView(R.id.text_home_menu_notice)
    MarqueeView mMarqueeView;

    /**
     * Created in initView. loadServices adds to it, so a service tap relies on initView having
     * run.
     */
    private CompositeDisposable disposables;

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_menu, container, false);
    }

    @Override
    public void initView(View view) {
        disposables = new CompositeDisposable();
    }

    @SuppressWarnings("deprecation")
    public void showNotices(List<NoticeEntity> notices) {
        SpannableStringBuilder notice = new SpannableStringBuilder();
        // Counts the notices appended so far; only the first one gets the leading gap.
        int index = 0;
        for (NoticeEntity entity : notices) {
            if (!TextUtils.isEmpty(entity.getContent())) {
                if (index == 0) {
                    // Blank lead-in so the marquee begins with space before the first notice.
                    notice.append("         ");
                }

                // The content is parsed as HTML twice
                if (Build.VERSION.SDK_INT >= 24) {
                    // The inner fromHtml and toString turn escaped markup into real tags, and the
                    // outer call turns those tags into spans. For example, "&lt;b&gt;hi&lt;/b&gt;"
                    // becomes "<b>hi</b>" and then a bold "hi".
                    Spanned t = Html.fromHtml(Html.fromHtml(entity.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY);
                    notice.append(t);
                } else {
                    // Before API 24 the single-argument fromHtml is used, which is why the method
                    // suppresses deprecation warnings.
                    notice.append(Html.fromHtml(Html.fromHtml(entity.getContent()).toString()));
                }
                // Trailing gap that separates each notice from the next.
                notice.append("                         ");
                index++;
            }
        }

        // If the view is not bound, the text is built but not shown. setText receives only the
        // plain text, because toString drops the spans.
        if (mMarqueeView != null) {
            mMarqueeView.setText(notice.toString());
            mMarqueeView.start();
        }

    }

    @OnClick({R.id.layout_home_menu_fre_trial, R.id.layout_home_menu_charge, R.id.layout_home_menu_promotion, R.id.layout_home_menu_service, R.id.text_home_menu_notice})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_home_menu_fre_trial:
                // Free-trial tile. A logged-in user (non-empty user id) who is not on trial is
                // asked to confirm before FreeTrialActivity opens. A user already on trial gets a
                // toast. With no user id, FreeTrialActivity opens directly.
                if (!PrefKeys.freeTrial.get(getContext()) && !TextUtils.isEmpty(PrefKeys.userId.get(getContext()))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(R.string.free_trial_login_tip);
                    builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openActivity(FreeTrialActivity.class);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.wrong_click, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // The dialog can also be dismissed with back or by touching outside it, which
                    // has the same effect as the negative button.
                    builder.setCancelable(true);
                    builder.show();
                } else if (PrefKeys.freeTrial.get(getContext())) {
                    ToastUtils.showCenteredToastResId(R.string.free_trial_current_is_trial, getContext());
                } else {
                    openActivity(FreeTrialActivity.class);
                }
                break;
            case R.id.layout_home_menu_charge:
                // Charging needs both a non-empty user id and the trial flag being off.
                if (!TextUtils.isEmpty(PrefKeys.userId.get(getContext()))) {
                    if (!PrefKeys.freeTrial.get(getContext())) {
                        openActivity(ChargeTypeActivity.class);
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.please_free_trial_limit, getContext());
                    }
                } else {
                    ToastUtils.showCenteredToastResId(R.string.please_login, getContext());
                }
                break;
            case R.id.layout_home_menu_promotion:
                openActivity(PromotionActivity.class);
                break;
            case R.id.layout_home_menu_service:
                loadServices();
                break;
            case R.id.text_home_menu_notice:
                Bundle bundle = new Bundle();
                // NoticeActivity gets type "02" and the marquee string as its title.
                bundle.putString("type", "02");
                bundle.putString("title", getResources().getString(R.string.marquee));
                openActivity(NoticeActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private void loadServices() {
        // The request runs on the io scheduler, and the callbacks run on the main thread, where
        // toasts and opening a URL are allowed.
        ApiClient.getInstance().getApi().queryQrcodesAndServicer(RequestHeaders.buildBaseHeaders(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QrsAndServicesEntity>(getActivity()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // Keeping the Disposable lets onDestroy cancel a request that is still
                        // pending.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(QrsAndServicesEntity qrsAndServicesEntity) {
                        if (qrsAndServicesEntity != null && qrsAndServicesEntity.getServicer() != null) {
                            // Only a non-empty servicer URL starting with "http" (which includes
                            // "https") is opened. Any other URL does nothing and shows no toast.
                            if (!TextUtils.isEmpty(qrsAndServicesEntity.getServicer().getUrl()) &&
                                    (qrsAndServicesEntity.getServicer().getUrl().startsWith("http") || qrsAndServicesEntity.getServicer().getUrl().startsWith("https"))) {
                                AppUtils.openUrl(HomeMenuFragment.this.getActivity(), qrsAndServicesEntity.getServicer().getUrl());
                            }
                        } else {
                            // Shown when the response or its servicer is null.
                            ToastUtils.showCenteredToastResId(R.string.home_no_services_info, HomeMenuFragment.this.getContext());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // An empty error message falls back to the generic network-error toast;
                        // otherwise the server's message is shown as is.
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, HomeMenuFragment.this.getActivity());
                        } else {
                            ToastUtils.showCenteredToast(errorMsg, HomeMenuFragment.this.getActivity());
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The marquee is cleared and stopped before pending requests are disposed, so no service
        // callback runs after destruction.
        mMarqueeView.setText("");
        mMarqueeView.stop();
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}
