/*
 * Tests the real-name change screen reached from personal info. It shows the current name masked,
 * and submitting a new one closes it with a review toast and updates the backend user. After the
 * personal centre tab reloads the user's data into preferences, the reopened screen shows the new
 * name masked.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.realName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.personalInfo.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ModifyRealNameActivityTest extends AppTestBase {

    private ModifyRealNameActivity open() {
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        clickText(info.getWindow().getDecorView(), "真实姓名");
        return startNext(info, ModifyRealNameActivity.class);
    }

    @Test
    public void newNameIsSavedAndShownAfterwards() {
        loginAs("player01", "abc12345");
        ModifyRealNameActivity screen = open();
        // The masked form keeps only the last character of the current name.
        assertTrue(showsText(screen.getWindow().getDecorView(), "*三"));
        ((EditText) screen.findViewById(R.id.edit_modify_realname_newname)).setText("李四");
        click(screen.findViewById(R.id.btn_modify_realname_sure));
        waitUntil("screen closed", screen::isFinishing);
        assertEquals("已提交，姓名审核中", ShadowToast.getTextOfLatestToast());
        // The backend store already holds the new name, even though the toast speaks of review.
        assertEquals("李四", server.store().user("player01").realName);

        // The personal center picks the name up with the balance; the screen then shows it.
        Activity main = start(MainActivity.class);
        clickText(main.getWindow().getDecorView(), "我的");
        // The preference changes only through that reload, so the screen opened next reads the new
        // value.
        waitUntil("name reloaded", () -> "李四".equals(PrefKeys.realName.get(app)));
        assertTrue(showsText(open().getWindow().getDecorView(), "*四"));
    }
}
