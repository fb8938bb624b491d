/*
 * Tests the feedback list against a backend whose clock the test moves, with feedback added
 * straight through the API. The first test checks that feedback dated after a clock jump falls
 * outside the range, that rows show status and date, and that the popup status menu filters them.
 * The second test adds three pages' worth, loads page two by scrolling, then checks that a filter
 * restarts from the newest unreplied feedback.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.opinion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.OpinionFeedbackAdapter;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.entity.request.OpinionAddReq;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.RequestHeaders;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import lotteryserver.Store;

import java.util.Date;

public class OpinionFeedbackActivityTest extends AppTestBase {

    /**
     * The list covers six months up to today (a feedback dated later is left out) and shows each
     * feedback's status and date; the status menu filters it.
     */
    @Test
    public void listFollowsTheDateRangeAndTheStatusFilter() {
        loginAs("player01", "abc12345");
        addFeedback("充值没到账");
        // Three days ahead, the second feedback is dated past the end of the list's range.
        server.advanceClock(3 * 86400000L);
        addFeedback("明天的反馈");

        OpinionFeedbackActivity list = start(OpinionFeedbackActivity.class);
        View root = list.getWindow().getDecorView();
        waitUntil("feedback shown", () -> showsText(root, "充值没到账"));
        assertFalse(showsText(root, "明天的反馈"));
        findText(root, "未回复");
        // The expected date is the stored createTime formatted as yyyy-MM-dd, the form the row
        // shows.
        findText(root, DateUtils.formatDate(new Date(server.store().feedback("player01").get(0).createTime), "yyyy-MM-dd"));

        pickStatus(root, 1);
        findText(root, "已回复");
        waitUntil("replied-only list empty", () -> !showsText(root, "充值没到账"));
        pickStatus(root, 2);
        waitUntil("not-replied list shown", () -> showsText(root, "充值没到账"));
    }

    /** 45 feedback, the newest 15 replied: scrolling to the end adds page 2; a status chosen there starts at page 1. */
    @Test
    public void loadsMorePastOnePageAndAFilterStartsAtPageOne() {
        loginAs("player01", "abc12345");
        for (int i = 0; i < 45; i++) {
            addFeedback("反馈" + i);
            // A 10 ms step gives each feedback its own createTime, so the newest-first order is
            // fixed.
            server.advanceClock(10);
        }
        // Items 30 to 44 are the last fifteen added, that is the newest; stauts 01 marks them as
        // replied.
        for (Store.Feedback replied : server.store().feedback("player01").subList(30, 45)) {
            replied.stauts = "01";
        }
        OpinionFeedbackActivity screen = start(OpinionFeedbackActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_opinion_feedback);
        // 21 is a page of 20 plus the load-more footer; after page two, 40 rows plus the footer
        // make 41.
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 100000);
        waitUntil("second page added", () -> list.getAdapter().getItemCount() == 41);

        pickStatus(root(screen), 2);
        OpinionFeedbackAdapter rows = ReflectionHelpers.getField(screen, "adapter");
        // Newest first, the unreplied run starts at 反馈29 because 30 to 44 were replied. Seeing it
        // first shows the filter fetched page 1 afresh rather than appending to page 2.
        waitUntil("not replied from the newest", () -> rows.getItem(0).getTitle().equals("反馈29"));
    }

    private void addFeedback(String title) {
        OpinionAddReq req = new OpinionAddReq();
        req.setTitle(title);
        req.setContent("内容");
        // blockingFirst waits for the backend's reply, so each feedback exists before the clock
        // moves again.
        ApiClient.getInstance().getApi().addCustomerFeedback(RequestHeaders.buildHeadersWithUserId(app), req).blockingFirst();
    }

    /** Opens the status menu and picks a row (0 all, 1 replied, 2 not replied). */
    private void pickStatus(View root, int row) {
        click(root.findViewById(R.id.text_opinion_feedback_type));
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(3, menu.getAdapter().getCount());
        // No row view is passed; only the position and the id reach the listener.
        menu.performItemClick(null, row, menu.getAdapter().getItemId(row));
    }
}
