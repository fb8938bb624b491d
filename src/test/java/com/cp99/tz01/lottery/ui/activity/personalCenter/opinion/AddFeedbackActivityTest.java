/*
 * Tests the add-feedback screen opened from the feedback list. Submitting with only a title or
 * only content leaves the screen open and stores nothing. With both fields filled, the feedback is
 * sent and the screen finishes with RESULT_OK. Once that result is handed back to the list, the
 * new title appears there.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.opinion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;

public class AddFeedbackActivityTest extends AppTestBase {

    /** Title and content are both needed; a sent feedback is stored and shows in the list. */
    @Test
    public void submittedFeedbackAppearsInTheList() {
        loginAs("player01", "abc12345");
        OpinionFeedbackActivity list = start(OpinionFeedbackActivity.class);
        click(list.findViewById(R.id.image_opinion_feedback_add));
        AddFeedbackActivity add = startNext(list, AddFeedbackActivity.class);
        View commit = add.findViewById(R.id.layout_opinion_feedback_add_commit);

        ((EditText) add.findViewById(R.id.edit_opinion_feedback_add_title)).setText("提现很慢");
        click(commit);
        assertFalse("no content: refused", add.isFinishing());
        ((EditText) add.findViewById(R.id.edit_opinion_feedback_add_title)).setText("");
        ((EditText) add.findViewById(R.id.edit_opinion_feedback_add_content)).setText("等了一个小时");
        click(commit);
        assertFalse("no title: refused", add.isFinishing());
        // Reading the server store directly shows that neither refused attempt reached the
        // backend.
        assertTrue(server.store().feedback("player01").isEmpty());

        ((EditText) add.findViewById(R.id.edit_opinion_feedback_add_title)).setText("提现很慢");
        click(commit);
        waitUntil("sent", add::isFinishing);
        // The list reloads on this result code; below, the test hands the result to the list by
        // hand.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("等了一个小时", server.store().feedback("player01").get(0).content);

        // The intent only has to name the started activity so the shadow can match the pending
        // request; no data is returned.
        shadowOf(list).receiveResult(new Intent(list, AddFeedbackActivity.class), Activity.RESULT_OK, null);
        waitUntil("new feedback listed", () -> showsText(list.getWindow().getDecorView(), "提现很慢"));
    }
}
