/*
 * Creates a sub-user through the agent's add-user form and checks the stored account: its type,
 * bonus group, parent and hashed password. It also checks that the management list shows the new
 * account beside the existing sub-user once the form's result is handed back. A second case raises
 * the agent's group to 2010 and checks that the form starts there.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.agentCenter.AgentTestBase;
import com.cp99.tz01.lottery.util.Md5Utils;

import org.junit.Test;

import lotteryserver.Store;

public class AddUserActivityTest extends AgentTestBase {

    @Test
    public void addedSubUserAppearsInTheList() {
        AgentManageActivity manage = start(AgentManageActivity.class);
        View root = manage.getWindow().getDecorView();
        waitUntil("sub-user listed", () -> showsText(root, "player01"));
        click(root.findViewById(R.id.text_agent_manage_add));

        AddUserActivity form = startNext(manage, AddUserActivity.class);
        View formRoot = form.getWindow().getDecorView();
        waitUntil("bonus groups shown", () -> showsText(formRoot, "1956"));
        ((EditText) formRoot.findViewById(R.id.edit_manage_add_username)).setText("member007");
        ((EditText) formRoot.findViewById(R.id.edit_manage_add_password)).setText("pass1234");
        // Choosing the agent type is what makes the stored userType "10".
        click(formRoot.findViewById(R.id.rb_manage_add_type_agent));
        click(formRoot.findViewById(R.id.btn_manage_add_create));
        waitUntil("form closed", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        Store.User added = server.store().user("member007");
        assertEquals("10", added.userType);
        assertEquals(1956, added.bonusGroup);
        assertEquals(server.store().user("agent01").userId, added.parentId);
        // The backend keeps the MD5 of the typed password, so the stored value must equal the
        // hashed plain text.
        assertEquals(Md5Utils.md5("pass1234"), added.password);

        // The form's RESULT_OK is delivered by hand, as Robolectric does not return it to the
        // list, and the list reloads on it.
        shadowOf(manage).receiveResult(shadowOf(manage).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        waitUntil("new sub-user listed", () -> showsText(root, "member007"));
        assertTrue(showsText(root, "player01"));
    }

    /** Over 100 steps above the lowest group (1800), the bar still starts at the agent's own group. */
    @Test
    public void aWideBonusRangeStartsAtTheTopGroup() {
        server.store().user("agent01").bonusGroup = 2010;
        // The form is started on its own here, since only its bonus bar and the stored group are
        // checked.
        AddUserActivity form = start(AddUserActivity.class);
        View formRoot = form.getWindow().getDecorView();
        waitUntil("bonus groups shown", () -> showsText(formRoot, "2010"));
        ((EditText) formRoot.findViewById(R.id.edit_manage_add_username)).setText("member008");
        ((EditText) formRoot.findViewById(R.id.edit_manage_add_password)).setText("pass1234");
        click(formRoot.findViewById(R.id.btn_manage_add_create));
        waitUntil("form closed", form::isFinishing);
        // Nothing is moved on the bar, so the stored group is its starting value.
        assertEquals(2010, server.store().user("member008").bonusGroup);
    }
}
