/*
 * Checks that a company's "more news" and "more reports" screens list only the items for the stock
 * code they are given, that tapping a row opens that item by its id, and that a failed load-more
 * removes the list footer. The more helper builds the intent both screens share. The news and
 * reports helpers build their activity from it with type "3" or "2" and wait until its adapter
 * exists. Each test opens the same screen for two codes to show that each list follows its own
 * code.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.news.NowNewsListsTest;
import com.sy.shiye.st.activity.leftmenufunction.StudyReportDetailActivity;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanyNewsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Builds the intent both screens read: "type" picks the kind of list and "content" carries the
     * stock code; ScreenJobs.sign() runs before the intent is made.
     */
    static Intent more(Class<?> screen, String type, String content) {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        return intent;
    }

    /**
     * Returns only once the activity's adapter is set, so callers can read rows and their views
     * straight away.
     */
    static NewsMoreActivity news(String code) throws Exception {
        final NewsMoreActivity activity = Robolectric.buildActivity(NewsMoreActivity.class, more(NewsMoreActivity.class, "3", code)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        return activity;
    }

    static CpStudyReportActivity reports(String code) throws Exception {
        final CpStudyReportActivity activity = Robolectric.buildActivity(CpStudyReportActivity.class, more(CpStudyReportActivity.class, "2", code)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        return activity;
    }

    /** A company's "more news" lists its own news, each opening its article; a load-more that fails takes its footer away. */
    @Test
    public void aCompanysNewsAreItsOwn() throws Exception {
        NewsMoreActivity bank = news("600000");
        assertEquals(1, bank.adapter.getCount());
        // Touching the row view should start the article screen; the shadow records that started
        // intent so its news_id can be checked.
        ScreenJobs.touch(bank.adapter.getView(0, null, bank.listView));
        assertEquals("s6001", shadowOf(bank).getNextStartedActivity().getStringExtra("news_id"));
        NewsMoreActivity liquor = news("600519");
        assertTrue(ScreenJobs.texts(liquor.adapter.getView(0, null, liquor.listView)).contains("贵州茅台召开股东大会"));
        // Setting the layout to loading first puts the screen in a load-more state, so the
        // callback built with false handles the failure as a non-refresh load.
        liquor.refreshLayout.setLoading(true);
        // The failed response comes from NowNewsListsTest.unreachable(); after it is handled, the
        // footer count must be zero.
        new NewsListCallback(liquor, false).handle(NowNewsListsTest.unreachable());
        assertEquals(0, liquor.listView.getFooterViewsCount());
    }

    /** A company's "more reports" lists its own reports, each opening the report. */
    @Test
    public void aCompanysReportsAreItsOwn() throws Exception {
        CpStudyReportActivity bank = reports("600000");
        assertEquals(1, bank.adapter.getCount());
        ScreenJobs.touch(bank.adapter.getView(0, null, bank.listView));
        Intent report = shadowOf(bank).getNextStartedActivity();
        // The started intent is checked by component class name, then by the report id it carries.
        assertEquals(StudyReportDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("r2001", report.getStringExtra("news_id"));
        CpStudyReportActivity liquor = reports("600519");
        assertTrue(ScreenJobs.texts(liquor.adapter.getView(0, null, liquor.listView)).contains("白酒行业年度策略"));
    }
}
