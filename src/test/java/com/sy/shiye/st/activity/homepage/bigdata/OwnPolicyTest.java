/*
 * Drives the own-policy flow under Robolectric: sign in, open the big data tab, start the create
 * screen, choose two conditions, save through the title dialog, hand the result back to the main
 * tab, open the saved policy and delete it. The two static helpers `create` and
 * `withTwoConditions` are also shared with the layout test in this package. They must run in that
 * order: `create` needs a signed-in, opened `MainTabActivity`, and `withTwoConditions` builds its
 * screen from the intent that `create` returns.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.view.mianview.BigDataView;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OwnPolicyTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * An own policy built from two conditions lists the stocks that meet both; saved under its
     * title, it shows in the own-policy tab and opens on those stocks, and is deleted from there.
     */
    @Test
    public void anOwnPolicyListsItsStocksAndIsSaved() throws Exception {
        MainTabJobs.signIn();
        MainTabActivity main = MainTabJobs.open();
        // Keeping this intent matters: `receiveResult` below is handed the same intent, so the
        // result is matched to this request.
        Intent create = create(main);
        // The list is looked up before the create screen opens, so the wait further down can poll
        // the same view once the tab reloads.
        final ListView own = (ListView) ((BigDataView) main.getSupportFragmentManager().getFragments().get(1)).onwChangeView.getView()
                .findViewById(R.id.dynamical_listview);
        final BigDataCreateOwnPolicyActivity activity = withTwoConditions(create);
        assertEquals(2, activity.gridList.size());
        assertEquals("\u7b26\u5408\u6761\u4ef6\u7684\u80a1\u7968\u6709 2 \u652f", activity.summaryText1.getText().toString());
        // The expected text holds two stocks, four lines each, in the order the adapter gives
        // them.
        assertEquals("\u5e73\u5b89\u94f6\u884c\n000001\n11.05\n1.10%\n\u5b81\u6ce2\u94f6\u884c\n002142\n24.31\n1.08%\n", BigDataPickTest.rows(activity.item3Adapter, activity.listView2));

        // Submitting does not save at once; it opens a dialog for the title, and only its confirm
        // button saves.
        activity.findViewById(R.id.manage_btn_submit).performClick();
        Dialog title = ShadowDialog.getLatestDialog();
        // the title dialog's two buttons: cancel, and confirm that saves
        assertEquals("\u53d6\u6d88\n\u786e\u5b9a\n", ScreenJobs.texts(title.findViewById(R.id.manage_btn_submit))
                + ScreenJobs.texts(title.findViewById(R.id.foot_tv)));
        title.findViewById(R.id.foot_tv).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // The create screen finishes with this result code, and the same code is passed on to the
        // main tab below.
        assertEquals(218, shadowOf(activity).getResultCode());
        // The create screen was built on its own, so its result does not reach `main` by itself;
        // this hands it over as a device would.
        shadowOf(main).receiveResult(create, 218, new Intent());
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for exactly one row whose text contains the saved condition text; a second
                // row or an old title keeps the wait going.
                return own.getAdapter() != null && own.getAdapter().getCount() == 1
                        && ScreenJobs.texts(own.getAdapter().getView(0, null, own)).contains("\u4f4e\u5e02\u76c8\u7387+\u6da8\u5e45\u8d851%");
            }
        });
        own.getAdapter().getView(0, null, own).performClick();
        // Clicking the row starts the detail screen, and `ScreenJobs.started()` returns that
        // intent, so the detail opens on the saved policy.
        final BigDataStockDetailActivity detail = Robolectric.buildActivity(BigDataStockDetailActivity.class, ScreenJobs.started())
                .setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.item3Adapter != null;
            }
        });
        // The saved policy must show the same two rows as the create screen had.
        assertEquals("\u5e73\u5b89\u94f6\u884c\n000001\n11.05\n1.10%\n\u5b81\u6ce2\u94f6\u884c\n002142\n24.31\n1.08%\n", BigDataPickTest.rows(detail.item3Adapter, detail.listView));

        // its 删除 asks first, then takes the policy off
        detail.findViewById(R.id.action_price_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_04b4).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.isFinishing();
            }
        });
        // the result that tells the tab to reload: the back end took the policy off
        assertEquals(218, shadowOf(detail).getResultCode());
    }

    /** The intent that the own-policy tab's create button, on the big data tab, starts. */
    static Intent create(MainTabActivity main) throws Exception {
        main.findViewById(R.id.middle_btn02).performClick();
        // Each click is followed by `run(300)`, so the tab switch has settled before the next view
        // is looked up.
        MainTabJobs.run(300);
        BigDataView tab = (BigDataView) main.getSupportFragmentManager().getFragments().get(1);
        tab.getView().findViewById(R.id.middle_btn01).performClick();
        MainTabJobs.run(300);
        // Fragment 1 is the big data tab; `middle_btn01` switches it to the own-policy view, whose
        // create button starts the intent returned below.
        tab.onwChangeView.getView().findViewById(R.id.dynamical_create_rl_btn).performClick();
        return ScreenJobs.started();
    }

    /** The create screen, once its conditions showed and the first and the fourth were chosen. */
    static BigDataCreateOwnPolicyActivity withTwoConditions(Intent create) throws Exception {
        final BigDataCreateOwnPolicyActivity activity = Robolectric.buildActivity(BigDataCreateOwnPolicyActivity.class, create)
                .setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The screen loads its conditions in the background; five must be listed before
                // any can be chosen.
                return activity.pageList != null && activity.pageList.size() == 5;
            }
        });
        ScreenJobs.touch(activity.listAdapter.getView(0, null, activity.listView1));
        // Lets the first choice settle before the fourth (index 3) is touched.
        MainTabJobs.run(300);
        ScreenJobs.touch(activity.listAdapter.getView(3, null, activity.listView1));
        ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                // Both choices must be in `gridList` and the summary must show the count 2 before
                // the screen is returned.
                return activity.gridList.size() == 2 && activity.summaryText1.getText().toString().contains(" 2 ");
            }
        });
        return activity;
    }
}
