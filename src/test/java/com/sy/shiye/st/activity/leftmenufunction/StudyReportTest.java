/*
 * Checks the research report list and a report's detail page. The list test runs at a fixed
 * 360x640dp xhdpi size so that an author name's width is a real laid-out width. It also checks
 * that a tap opens StudyReportDetailActivity with the report's id and authors. The detail test
 * builds that page for r2001 directly and reads its title, organization, author rows and comments.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StudyReportTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The research reports list each report with its authors, each name whole; tapping one opens the report. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void reportsListTheirAuthorsAndOpen() throws Exception {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyReportActivity.class);
        intent.putExtra("type", "1");
        final StudyReportActivity activity = Robolectric.buildActivity(StudyReportActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        assertEquals("研究报告", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        assertEquals(2, activity.listView.getAdapter().getCount());
        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals("银行业：息差企稳，资产质量向好",
                ((TextView) row.findViewById(R.id.tv_studyreport_title)).getText().toString());
        ViewGroup researchers = (ViewGroup) row.findViewById(R.id.ll_studyreport_researcher);
        // Two researchers give two child views. The divider shows in the first and is GONE in the
        // last, so no divider follows the final name.
        assertEquals(2, researchers.getChildCount());
        assertEquals(View.VISIBLE, researchers.getChildAt(0).findViewById(R.id.iv_researcher_name_divider).getVisibility());
        assertEquals(View.GONE, researchers.getChildAt(1).findViewById(R.id.iv_researcher_name_divider).getVisibility());
        // card lays the row out at a real size. Without it, getWidth below would still be 0.
        com.sy.shiye.st.InView.card(row);
        TextView author = (TextView) researchers.getChildAt(0).findViewById(R.id.tv_researcher_name);
        // The view must be at least as wide as its text measured with its own paint, so a cut-off
        // name fails.
        assertTrue(author.getWidth() >= author.getPaint().measureText(author.getText().toString()));
        ScreenJobs.touch(row);
        // The recorded intent carries the report id and the researchers as one comma-joined
        // string.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyReportDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r2001", next.getStringExtra("news_id"));
        assertEquals("张明,李华", next.getStringExtra("researcher"));
    }

    /** A report's page shows its title, organization, a row an author and the comments on it. */
    @Test
    public void reportShowsItsAuthorsAndComments() throws Exception {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyReportDetailActivity.class);
        intent.putExtra("news_id", "r2001");
        intent.putExtra("type", "1");
        final StudyReportDetailActivity activity = Robolectric.buildActivity(StudyReportDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.contentList.getAdapter() != null;
            }
        });
        assertEquals("银行业：息差企稳，资产质量向好", activity.titleText.getText().toString());
        // On this page dateText holds the organization.
        assertEquals("中信证券", activity.dateText.getText().toString());
        assertEquals(2, activity.emptyLayout.getChildCount());
        // Two author rows, and the second one's arrow is GONE.
        assertEquals(View.GONE, activity.emptyLayout.getChildAt(1).findViewById(R.id.arrow_image).getVisibility());
        // A single comment row, whose text must contain the expected comment.
        assertEquals(1, activity.contentList.getAdapter().getCount());
        assertEquals(true, ScreenJobs.texts(activity.contentList.getAdapter().getView(0, null, activity.contentList))
                .contains("观点清晰"));
    }
}
