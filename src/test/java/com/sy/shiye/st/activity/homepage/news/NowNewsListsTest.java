/*
 * Drives the news lists that NowNewsActivity opens from its header entries. entry signs in, builds
 * NowNewsActivity, clicks one header view and returns the Intent that click started. Each test
 * builds the list screen from that Intent, waits for two rows, touches rows and reads the article
 * id from each started intent. It then puts the refresh layout into loading and hands a result
 * callback the map from unreachable, expecting the list to keep no footer view.
 */
package com.sy.shiye.st.activity.homepage.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.NewsDetailActivity;
import com.sy.shiye.st.activity.leftmenufunction.StudyReportDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NowNewsListsTest {

    /**
     * StandIns.start runs once, before any test of the class, so it precedes every sign-in and
     * activity build below.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The screen that the news of the moment opens through the header entry with the given id. */
    static Intent entry(int id) throws Exception {
        // Sign-in comes before NowNewsActivity is built, and the header click is made at once on
        // the built screen.
        MainTabJobs.signIn();
        final NowNewsActivity news = Robolectric.buildActivity(NowNewsActivity.class,
                new Intent(MainTabJobs.context(), NowNewsActivity.class)).setup().get();
        news.findViewById(id).performClick();
        // This is null when the click started nothing, and callers then fail when they build a
        // screen from it or read its component.
        return shadowOf(news).getNextStartedActivity();
    }

    static void waitForRows(final ListView list, final int rows) throws Exception {
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter is checked for null first because it can be absent while the rows
                // are still loading. The count must equal rows exactly, so a list that overshoots
                // keeps the wait going.
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
    }

    /** The answer that a news task hands on when the server can't be reached. */
    public static HashMap unreachable() {
        // A raw map with the single key "errorcode" set to "888"; the result callbacks get it as
        // the whole answer.
        HashMap answer = new HashMap();
        answer.put("errorcode", "888");
        return answer;
    }

    /** The touched row of a list, and the activity that it starts. */
    static Intent touchRow(Activity activity, ListView list, int position) {
        // The row is built fresh from the adapter at position rather than taken from the laid-out
        // children, so it need not be on screen before ScreenJobs.touch acts on it.
        ScreenJobs.touch(list.getAdapter().getView(position, null, list));
        // Robolectric removes the intent it returns here from its record, so each call sees only
        // the intent that its own touch started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The international news list two news; each opens its own article; a load-more that fails takes its footer away. */
    @Test
    public void internationalNewsOpenTheirOwnArticle() throws Exception {
        InternationNewsActivity activity = Robolectric.buildActivity(InternationNewsActivity.class,
                entry(R.id.tv_home_to_news_intetnation)).setup().get();
        waitForRows(activity.listView, 2);
        View row = activity.listView.getAdapter().getView(1, null, activity.listView);
        assertEquals("欧洲股市全线收涨", ((TextView) row.findViewById(R.id.news_item_title_tv)).getText().toString());
        Intent first = touchRow(activity, activity.listView, 0);
        assertEquals(NewsDetailActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("w5001", first.getStringExtra("news_id"));
        assertEquals("w5002", touchRow(activity, activity.listView, 1).getStringExtra("news_id"));
        // The refresh layout is put into its loading state first, so the callback handles the
        // failed answer as a failed load-more.
        activity.refreshLayout.setLoading(true);
        // The callback is built by hand and given the unreachable answer directly, which reaches
        // its failure branch without any network call.
        new InternationResultCallback(activity, false).handle(unreachable());
        assertEquals(0, activity.listView.getFooterViewsCount());
    }

    /** The research reports list two reports; each opens its own report; a load-more that fails takes its footer away. */
    @Test
    public void studyReportsOpenTheirOwnReport() throws Exception {
        AshareIndexStudyReportActivity activity = Robolectric.buildActivity(AshareIndexStudyReportActivity.class,
                entry(R.id.tv_home_to_study_report)).setup().get();
        waitForRows(activity.listView, 2);
        assertEquals("r2001", touchRow(activity, activity.listView, 0).getStringExtra("news_id"));
        activity.refreshLayout.setLoading(true);
        // Same failed load-more as for the international list: loading is set first, then the
        // unreachable answer is handed to the report callback.
        new AShareStudyReportResultCallback(activity, false).handle(unreachable());
        assertEquals(0, activity.listView.getFooterViewsCount());
        Intent second = touchRow(activity, activity.listView, 1);
        assertEquals(StudyReportDetailActivity.class.getName(), second.getComponent().getClassName());
        final StudyReportDetailActivity report = Robolectric.buildActivity(StudyReportDetailActivity.class, second).setup().get();
        // The report's title stays empty until its data arrives, so the test waits for non-empty
        // text before comparing it exactly.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) report.findViewById(R.id.news_title)).getText().length() > 0;
            }
        });
        assertEquals("白酒行业年度策略", ((TextView) report.findViewById(R.id.news_title)).getText().toString());
    }
}
