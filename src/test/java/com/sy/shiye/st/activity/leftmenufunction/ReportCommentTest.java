/*
 * Checks that a comment sent on a research report is listed first when the report is opened again.
 * open builds StudyReportDetailActivity for a news_id with type "1" and waits for its content
 * list's adapter. open does not sign in, so the test calls MainTabJobs.signIn first, inside the
 * comment text.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportCommentTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    static StudyReportDetailActivity open(String newsId) throws Exception {
        Intent intent = new Intent(MainTabJobs.context(), StudyReportDetailActivity.class);
        intent.putExtra("news_id", newsId);
        intent.putExtra("type", "1");
        final StudyReportDetailActivity activity = Robolectric.buildActivity(StudyReportDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.contentList.getAdapter() != null;
            }
        });
        return activity;
    }

    /** A comment sent on a report shows first when the report is opened again. */
    @Test
    public void aReportsCommentShowsFirstOnReopening() throws Exception {
        // The comment text ends with the value signIn returns, so sign-in happens before anything
        // is opened.
        final String comment = "估值合理" + MainTabJobs.signIn();
        final StudyReportDetailActivity activity = open("r2001");
        activity.commentInput.setText(comment);
        // Robolectric keeps the activity's focus apart from the views': the typed-in field has it.
        shadowOf(activity).setCurrentFocus(activity.commentInput);
        // The action_emoji_btn click sends the typed text. An emptied input is the sign that the
        // send finished.
        activity.findViewById(R.id.action_emoji_btn).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.commentInput.getText().length() == 0;
            }
        });
        // A second, freshly built activity reloads the comments rather than reusing the first
        // screen's list.
        StudyReportDetailActivity again = open("r2001");
        // Two rows with the comment in row 0: the new comment is listed first.
        assertEquals(2, again.contentList.getAdapter().getCount());
        assertTrue(ScreenJobs.texts(again.contentList.getAdapter().getView(0, null, again.contentList)).contains(comment));
    }
}
