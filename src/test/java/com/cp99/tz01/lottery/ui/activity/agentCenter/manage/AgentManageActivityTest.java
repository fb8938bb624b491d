/*
 * Exercises the agent's sub-user list: the search box that filters rows, and the row's modify
 * dialog whose seek bar sets a sub-user's bonus group. The first test moves the bar to a new group
 * and checks both the listed rebate and the stored group. The second puts the agent at 2010 and
 * the sub-user at 2006, confirms the dialog untouched and expects the group to stay the same.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.SeekBar;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.activity.agentCenter.AgentTestBase;

import org.junit.Test;

public class AgentManageActivityTest extends AgentTestBase {

    @Test
    public void searchesSubUsersAndChangesTheirBonusGroup() {
        AgentManageActivity a = start(AgentManageActivity.class);
        View root = a.getWindow().getDecorView();
        waitUntil("sub-user listed", () -> showsText(root, "player01"));

        EditText search = root.findViewById(R.id.edit_agent_manage_search);
        search.setText("nobody");
        click(root.findViewById(R.id.image_agent_manage_search));
        // A name that matches nothing must empty the list before the partial name is tried, so the
        // later find shows that searching by a fragment such as "play" matches player01.
        waitUntil("search applied", () -> !showsText(root, "player01"));
        search.setText("play");
        click(root.findViewById(R.id.image_agent_manage_search));
        waitUntil("sub-user found", () -> showsText(root, "player01"));

        // The row's action strip: modify the rebate to bonus group 1920.
        ((ExpandableListView) root.findViewById(R.id.expand_agent_manage_lower)).expandGroup(0);
        // Expanding group 0 inflates the child strip that holds the modify button; until then
        // findViewById returns null.
        waitUntil("actions shown", () -> root.findViewById(R.id.layout_agent_manage_child_modify) != null);
        click(root.findViewById(R.id.layout_agent_manage_child_modify));
        SeekBar bar = root.findViewById(R.id.seekBar_agent_modify);
        // Progress is (1920 - 1800) / 2 = 60, so the test places groups two points per step above
        // 1800.
        bar.setProgress((1920 - 1800) / 2);
        click(root.findViewById(R.id.btn_manage_modify_confirm));

        // The row lists 1920 as 6.0%, so no text for the earlier 1900 group should remain.
        waitUntil("new rebate listed", () -> showsText(root, "6.0%(1920)"));
        assertEquals(1920, server.store().user("player01").bonusGroup);
        assertFalse(showsText(root, "5.0%(1900)"));
    }

    /** Over 100 steps above the lowest group (1800), confirming the unmoved bar keeps the group. */
    @Test
    public void aWideBonusRangeKeepsTheSubUsersGroup() {
        server.store().user("agent01").bonusGroup = 2010;
        server.store().user("player01").bonusGroup = 2006;
        AgentManageActivity a = start(AgentManageActivity.class);
        View root = a.getWindow().getDecorView();
        waitUntil("sub-user listed", () -> showsText(root, "player01"));
        ((ExpandableListView) root.findViewById(R.id.expand_agent_manage_lower)).expandGroup(0);
        waitUntil("actions shown", () -> root.findViewById(R.id.layout_agent_manage_child_modify) != null);
        // The dialog opens once the agent's bonus groups have arrived.
        waitUntil("modify dialog opened", () -> {
            click(root.findViewById(R.id.layout_agent_manage_child_modify));
            return root.findViewById(R.id.btn_manage_modify_confirm) != null;
        });
        click(root.findViewById(R.id.btn_manage_modify_confirm));
        waitUntil("dialog closed", () -> root.findViewById(R.id.btn_manage_modify_confirm) == null);
        assertEquals(2006, server.store().user("player01").bonusGroup);
    }
}
