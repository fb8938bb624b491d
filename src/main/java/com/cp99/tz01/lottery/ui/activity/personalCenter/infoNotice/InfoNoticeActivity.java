/*
 * Menu screen for notices. The back row closes it; each of the other three rows opens a list
 * screen, passing a "type" code and a localized "title" in a Bundle.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;

public class InfoNoticeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_notice);

    }

    @OnClick({R.id.back_info_notice, R.id.layout_notice_newest, R.id.layout_notice_game, R.id.layout_notice_member,})
    void onClick(View v) {
        // The bundle is created only in the branches that open a screen; the back branch needs
        // none.
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.back_info_notice:
                finish();
            break;
            case R.id.layout_notice_newest:
                bundle = new Bundle();
                // Two codes joined by a comma go out as one "type" string; the list screen passes
                // it on unchanged when requesting.
                bundle.putString("type", "01,03");
                bundle.putString("title", getResources().getString(R.string.newest_notice));
                openActivity(NoticeActivity.class, bundle);
            break;
            case R.id.layout_notice_game:
                bundle = new Bundle();
                bundle.putString("type", "02");
                bundle.putString("title", getResources().getString(R.string.game_notice));
                openActivity(NoticeActivity.class, bundle);
            break;
            case R.id.layout_notice_member:
                bundle = new Bundle();
                // The member row uses code "03" but opens UserNoticeActivity instead of
                // NoticeActivity.
                bundle.putString("type", "03");
                bundle.putString("title", getResources().getString(R.string.member_notice));
                openActivity(UserNoticeActivity.class, bundle);
            break;
        }
    }
}
