/*
 * Opens the avatar chooser from the personal centre and picks the second of the three listed
 * avatars. It confirms, then checks that the backend stored that image URL and that the same URL
 * was saved in the avatar preference.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.changeUserIcon;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.ui.activity.MainActivity;

import org.junit.Test;

public class ChangeUserIconActivityTest extends AppTestBase {

    @Test
    public void chosenAvatarIsSavedAndShownInPersonalCenter() {
        loginAs("player01", "abc12345");
        Activity main = start(MainActivity.class);
        clickText(main.getWindow().getDecorView(), "我的");
        click(main.findViewById(R.id.image_personal_login_avatar));
        // The avatar tap in the personal centre starts this screen.
        ChangeUserIconActivity icons = startNext(main, ChangeUserIconActivity.class);

        RecyclerView list = icons.findViewById(R.id.recycler_change_user_icon);
        // The backend offers three avatars, so the list is ready once three rows are laid out.
        waitUntil("avatars listed", () -> list.getChildCount() == 3);
        click(list.getChildAt(1).findViewById(R.id.icon_frame));
        // The orange circle is the selection marker, and it shows on the tapped row.
        assertEquals(android.view.View.VISIBLE, list.getChildAt(1).findViewById(R.id.circle_orange).getVisibility());
        click(icons.findViewById(R.id.btn_change_user_icon_sure));
        waitUntil("screen closed", icons::isFinishing);

        // The second row, index 1, corresponds to avatar2 on the backend.
        String chosen = server.url() + "/img/avatar2.png";
        assertEquals(chosen, server.store().user("player01").imgUrl);
        // The personal center shows the avatar saved here when it comes back.
        assertEquals(chosen, PrefKeys.avatar.get(app));
    }
}
