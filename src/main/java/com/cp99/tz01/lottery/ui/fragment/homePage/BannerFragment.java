/*
 * Shows one banner image that fills its container and, when tapped, opens a screen chosen by the
 * type passed in the fragment arguments. onCreate copies the argument bundle into fields.
 * createView then builds the image view and its click handler and loads the picture. The handler
 * reads the fields at tap time, so they must be set before the view is created.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.ui.activity.CommonWebViewActivity;
import com.cp99.tz01.lottery.ui.activity.promotion.PromotionActivity;
import com.cp99.tz01.lottery.ui.activity.promotion.PromotionDetailActivity;
import com.cp99.tz01.lottery.util.ImageUtils;

public class BannerFragment extends BaseFragment {
    private String title;//标题
    private String picUrl;//图片
    private String id;//ID
    /**
     * Read with getInt, so it is 0 when the arguments have no "type" entry, and that default sends
     * taps to the promotion list branch.
     */
    private int type;
    private String url;

    public BannerFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, every field keeps its default: the strings stay null and type stays
        // 0.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            picUrl = getArguments().getString("pic");
            id = getArguments().getString("id");
            url = getArguments().getString("url");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code rather than inflated from a layout, and it is the view handed
        // back to the fragment base.
        final ImageView imageView = new ImageView(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type -1 opens the web view with this banner's title and url, but does nothing
                // when url is null or empty. Types 1 and 2 both open the promotion detail screen
                // with the id and a fixed title string. Any other value, including the default 0,
                // opens the promotion list with no extras.
                if (-1 == type) {
                    if (!TextUtils.isEmpty(url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("url", url);
                        openActivity(CommonWebViewActivity.class, bundle);
                    }
                } else if (1 == type) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("title", getString(R.string.title_discount_detail_activity));
                    openActivity(PromotionDetailActivity.class, bundle);
                } else if (2 == type) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("title", getString(R.string.title_discount_detail_activity));
                    openActivity(PromotionDetailActivity.class, bundle);
                } else {
                    openActivity(PromotionActivity.class);
                }
            }
        });

        // picUrl is null if the arguments lacked "pic"; how that case is handled is left to
        // ImageUtils.loadImage.
        ImageUtils.loadImage(imageView , picUrl,getContext());
        return imageView;
    }

    /**
     * Left empty because createView already configures the whole view.
     */
    @Override
    public void initView(View view) {

    }

}
