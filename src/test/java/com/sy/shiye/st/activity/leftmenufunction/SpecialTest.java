/*
 * Follows the columnist flow across screens. SpecialListActivity lists columnists and toggles
 * following, SpecialActivity lists one columnist's articles, and SpecialDetailActivity shows an
 * article and takes comments. Nothing is launched by the framework: each step takes the intent a
 * click recorded and builds the next activity from it. The second test starts from
 * MainTabActivity's specials tab and hands the list screen's result back so that the tab reloads.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.view.mianview.SNSMainView;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * The wait is for exactly two columnists, since the tests index rows 0 and 1.
     */
    static SpecialListActivity columnists() throws Exception {
        final SpecialListActivity activity = Robolectric.buildActivity(SpecialListActivity.class,
                new Intent(MainTabJobs.context(), SpecialListActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null && activity.adapter.getCount() == 2;
            }
        });
        return activity;
    }

    /**
     * Takes the recorded intent, so the detail opens with the same extras a tap would pass.
     */
    static SpecialDetailActivity article(Intent intent) throws Exception {
        final SpecialDetailActivity activity = Robolectric.buildActivity(SpecialDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.contentList.getAdapter() != null;
            }
        });
        return activity;
    }

    /** A columnist is followed; his column lists his own articles; a comment on one shows first on reopening it. */
    @Test
    public void aColumnistsArticlesTakeComments() throws Exception {
        final String comment = "分析透彻" + MainTabJobs.signIn();
        final SpecialListActivity list = columnists();
        View row = list.adapter.getView(1, null, list.listView);
        assertEquals("李分析师", ((TextView) row.findViewById(R.id.follow_name_tv)).getText().toString());
        row.findViewById(R.id.follow_join_tv).performClick();
        // Each poll builds a fresh row view from the adapter, so it reads the button text from the
        // current data after the follow returns.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "取消".equals(((TextView) list.adapter.getView(1, null, list.listView).findViewById(R.id.follow_join_tv)).getText().toString());
            }
        });
        // A newly built columnists screen must also show 取消, so the follow outlives the first
        // screen.
        assertEquals("取消", ((TextView) columnists().adapter.getView(1, null, list.listView).findViewById(R.id.follow_join_tv)).getText().toString());

        row.performClick();
        // The row view built before following is clicked. The intent it records is replayed into a
        // built SpecialActivity.
        final SpecialActivity column = Robolectric.buildActivity(SpecialActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return column.adapter != null && column.adapter.getCount() == 2;
            }
        });
        assertTrue(ScreenJobs.texts(column.adapter.getView(0, null, column.listView)).contains("白酒行业的淡季"));
        // Row 1 is the second article. Its click records the intent reused below to reopen the
        // same article.
        column.adapter.getView(1, null, column.listView).performClick();
        Intent opened = shadowOf(column).getNextStartedActivity();
        SpecialDetailActivity detail = article(opened);
        assertEquals("高股息资产的配置价值", detail.titleView.getText().toString());
        detail.commentInput.setText(comment);
        shadowOf(detail).setCurrentFocus(detail.commentInput);
        detail.findViewById(R.id.emojiButton).performClick();
        final SpecialDetailActivity posted = detail;
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return posted.commentInput.getText().length() == 0;
            }
        });
        // Rebuilding from the same intent reopens that article, and row 0 must now hold the new
        // comment.
        SpecialDetailActivity again = article(opened);
        assertTrue(ScreenJobs.texts(again.contentList.getAdapter().getView(0, null, again.contentList)).contains(comment));
    }

    /** The specials tab of a user who follows nobody opens the columnists; once one is followed, the tab lists his articles. */
    @Test
    public void theSpecialsTabListsTheFollowedColumnists() throws Exception {
        MainTabJobs.signIn();
        final MainTabActivity main = MainTabJobs.open();
        // middle_btn03 selects the tab holding SNSMainView. The poll scans the fragments until
        // that one has a view.
        main.findViewById(R.id.middle_btn03).performClick();
        final SNSMainView[] sns = new SNSMainView[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Object fragment : main.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof SNSMainView && ((SNSMainView) fragment).getView() != null) {
                        sns[0] = (SNSMainView) fragment;
                    }
                }
                return sns[0] != null;
            }
        });
        // The id is looked up by name inside the fragment's view. For a user following nobody, the
        // tap must start SpecialListActivity.
        sns[0].getView().findViewById(main.getResources().getIdentifier("middle_btn01", "id", main.getPackageName())).performClick();
        Intent opened = ScreenJobs.started();
        assertEquals(SpecialListActivity.class.getName(), opened.getComponent().getClassName());

        final SpecialListActivity list = Robolectric.buildActivity(SpecialListActivity.class, opened).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.adapter != null && list.adapter.getCount() == 2;
            }
        });
        // Follows the first columnist, then waits for hasChanged to turn true.
        list.adapter.getView(0, null, list.listView).findViewById(R.id.follow_join_tv).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.hasChanged;
            }
        });
        list.findViewById(R.id.clickBack).performClick();
        // Back finishes the list with a result code. receiveResult passes that code to main with
        // the same intent, since nothing delivers it automatically here.
        shadowOf(main).receiveResult(opened, shadowOf(list).getResultCode(), null);
        // The tab must now list exactly one article, the followed columnist's.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sns[0].specialView.adapter != null && sns[0].specialView.adapter.getCount() == 1
                        && ScreenJobs.texts(sns[0].specialView.adapter.getView(0, null, null)).contains("银行股的估值修复");
            }
        });
    }
}
