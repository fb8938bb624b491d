/*
 * Drives the agent's invitation-link screens against the test backend and checks both the screens
 * and the stored records. The first test adds a link through the form and copies it from the
 * result dialog. It then hands the form's result back to the list by hand, switches the link off
 * in the same form and deletes it from the row's detail dialog. The second test raises the agent's
 * own bonus group before the screen loads and checks that a new link takes that group.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.agentCenter.AgentTestBase;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import lotteryserver.Store;

public class AgentExtensionActivityTest extends AgentTestBase {

    @Test
    public void addedLinkIsListedModifiedAndDeleted() {
        AgentExtensionActivity list = start(AgentExtensionActivity.class);
        View root = list.getWindow().getDecorView();
        waitUntil("seeded link listed", () -> showsText(root, "AG8888"));

        // Add opens the form once the agent's bonus groups have arrived.
        waitUntil("add form opened", () -> {
            click(root.findViewById(R.id.text_agent_extension_add));
            // Each round clicks Add again until a start is recorded; peek leaves that start in
            // place for startNext to take.
            return shadowOf(list).peekNextStartedActivity() != null;
        });
        AddExtensionActivity form = startNext(list, AddExtensionActivity.class);
        View formRoot = form.getWindow().getDecorView();
        EditText code = formRoot.findViewById(R.id.edit_extension_add_invitation_code);
        click(formRoot.findViewById(R.id.text_extension_add_invitation_code));
        // Tapping the code label fills the field with an eight-character random code, which the
        // test then replaces with its own code.
        waitUntil("random code proposed", () -> code.getText().length() == 8);
        code.setText("NEW2024");
        click(formRoot.findViewById(R.id.btn_extension_add_create));
        // the dialog with the new link (not the progress dialog of the request)
        String link = server.url() + "/register?expandCode=NEW2024";
        waitUntil("link dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), link));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        // Copying the link finishes the form with RESULT_OK, the result the list is given below.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        Store.Expand added = server.store().expands("agent01").stream()
                .filter(e -> e.expandCode.equals("NEW2024")).findFirst().orElseThrow(AssertionError::new);
        assertEquals("00", added.type);
        assertEquals(1956, added.bonusGroup);
        assertEquals("the form's 已启用", "1", added.status);

        // Robolectric does not pass a finished activity's result back on its own, so the list is
        // given RESULT_OK for the intent it started for a result, after which it lists the new
        // link.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        waitUntil("new link listed", () -> showsText(root, "NEW2024"));

        // Modify: the link is switched off.
        clickText(root, "修改");
        AddExtensionActivity modify = startNext(list, AddExtensionActivity.class);
        View modifyRoot = modify.getWindow().getDecorView();
        assertTrue(showsText(modifyRoot, "NEW2024"));
        // The switch toggles on a touch drag; set as a tap leaves it.
        SwitchButton status = modifyRoot.findViewById(R.id.btn_extension_add_status_switch);
        status.setChecked(false);
        waitUntil("switched off", () -> !status.isChecked());
        click(modifyRoot.findViewById(R.id.btn_extension_add_create));
        waitUntil("modified", modify::isFinishing);
        // added is the record fetched before the change, so this passes only if the backend
        // updates that same record in place, from "1" to "0".
        assertEquals("0", added.status);

        // The row opens its detail; the dialog deletes the link.
        clickText(root, "NEW2024");
        AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
        click(detail.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waiting for AG8888 as well makes sure the list has reloaded rather than emptied.
        waitUntil("link gone", () -> !showsText(root, "NEW2024") && showsText(root, "AG8888"));
        assertFalse(server.store().expands("agent01").stream().anyMatch(e -> e.expandCode.equals("NEW2024")));
    }

    /** Over 100 steps above the lowest group (1800), a new link still gets the agent's own group. */
    @Test
    public void aWideBonusRangeGivesTheLinkTheTopGroup() {
        // Set before the screen starts, so the bonus groups the form fetches already end at 2010,
        // which is 210 above the lowest group of 1800.
        server.store().user("agent01").bonusGroup = 2010;
        AgentExtensionActivity list = start(AgentExtensionActivity.class);
        View root = list.getWindow().getDecorView();
        waitUntil("add form opened", () -> {
            click(root.findViewById(R.id.text_agent_extension_add));
            return shadowOf(list).peekNextStartedActivity() != null;
        });
        View formRoot = startNext(list, AddExtensionActivity.class).getWindow().getDecorView();
        ((EditText) formRoot.findViewById(R.id.edit_extension_add_invitation_code)).setText("WIDE2010");
        click(formRoot.findViewById(R.id.btn_extension_add_create));
        // No bar is moved, so the link takes the form's starting group, which must be the agent's
        // 2010.
        waitUntil("link added", () -> server.store().expands("agent01").stream().anyMatch(e -> e.expandCode.equals("WIDE2010")));
        assertEquals(2010, server.store().expands("agent01").stream()
                .filter(e -> e.expandCode.equals("WIDE2010")).findFirst().get().bonusGroup);
    }
}
