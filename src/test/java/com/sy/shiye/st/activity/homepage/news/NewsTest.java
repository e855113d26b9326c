/*
 * Tests the news-of-the-moment list and the A-share news detail with its comments. The comment
 * test goes from the A-share list to the detail of its first row. It then sends an empty comment,
 * a new one and the same one again, and reads the toast or the comment list after each.
 */
package com.sy.shiye.st.activity.homepage.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
public class NewsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The news of the moment list the headlines; their "A-share" entry opens the A-share news. */
    @Test
    public void nowNewsListTheHeadlines() throws Exception {
        MainTabJobs.signIn();
        final NowNewsActivity activity = Robolectric.buildActivity(NowNewsActivity.class,
                new Intent(MainTabJobs.context(), NowNewsActivity.class)).setup().get();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        }));
        // The adapter must hold two headlines, and the first must show 央行下调存款准备金率;
        // tv_home_to_ashare must then start AshareIndexNewsActivity.
        assertEquals(2, activity.adapter.getCount());
        assertTrue(ScreenJobs.texts(activity.adapter.getView(0, null, activity.listView)).contains("央行下调存款准备金率"));
        activity.findViewById(R.id.tv_home_to_ashare).performClick();
        assertEquals(AshareIndexNewsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** An A-share news opens its detail; a comment sent there is listed under it; an empty or a repeated one is refused. */
    @Test
    public void aShareNewsDetailTakesComments() throws Exception {
        // the back end keeps the comments of earlier runs: this one is new
        final String comment = "放量上涨" + MainTabJobs.signIn();
        final AshareIndexNewsActivity list = Robolectric.buildActivity(AshareIndexNewsActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexNewsActivity.class)).setup().get();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return list.adapter != null && list.adapter.getCount() == 2;
            }
        }));
        View row = list.adapter.getView(0, null, list.listView);
        assertTrue(ScreenJobs.texts(row), ScreenJobs.texts(row).contains("两市成交额突破万亿"));
        // Clicking the first row must start the detail with news_id a2001, the same id that
        // NewsInViewTest opens directly.
        row.performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("a2001", detailIntent.getStringExtra("news_id"));

        final AShareIndexNewsDetailActivity detail = Robolectric.buildActivity(AShareIndexNewsDetailActivity.class,
                detailIntent).setup().get();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return detail.commentListView.getAdapter() != null;
            }
        }));
        assertEquals("两市成交额突破万亿", detail.topTipView.getText().toString());
        // With the field still empty, comment_btn then submit_btn must give the prompt toast;
        // MainTabJobs.run(200) is called before the toast is read.
        detail.findViewById(R.id.comment_btn).performClick();
        detail.findViewById(R.id.submit_btn).performClick();
        MainTabJobs.run(200);
        assertEquals("请输入评论内容",
                ScreenJobs.toast());
        detail.commentEditText.setText(comment);
        // Robolectric keeps the activity's focus apart from the views': the typed-in field has it.
        shadowOf(detail).setCurrentFocus(detail.commentEditText);
        detail.findViewById(R.id.submit_btn).performClick();
        // The new comment must appear among the comment list's texts.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return ScreenJobs.texts(detail.commentListView).contains(comment);
            }
        }));
        // Sending the same text again must be refused with the repeat toast, which is again read
        // after run(200).
        detail.findViewById(R.id.comment_btn).performClick();
        detail.commentEditText.setText(comment);
        detail.findViewById(R.id.submit_btn).performClick();
        MainTabJobs.run(200);
        assertEquals("评论内容重复，请稍后在评论该内容",
                ScreenJobs.toast());
    }
}
