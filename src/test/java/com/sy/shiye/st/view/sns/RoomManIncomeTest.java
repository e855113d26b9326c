package com.sy.shiye.st.view.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.sns.SNSMainActivity;
import com.sy.shiye.st.activity.sns.roomman.SNSRoomManMainActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.view.sns.roomman.IncomeRecordView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomManIncomeTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    /** The room man's 收益记录 shows the industry and the concept that he follows, each by its name. */
    @Test
    public void theIncomeRecordShowsTheFollowedIndustriesAndConcepts() throws Exception {
        SNSMainActivity room = RoomManSpaceTest.enterHisRoom();
        // Reads the id the login stored under USER_INFO, so that the two follow requests below
        // belong to the account that is signed in.
        String userId = SharedPrefsUtil.getString2(room, "USER_INFO", "USER_ID");
        // Both follows are sent before the space screen is built, so the income page can find them
        // on its first load.
        ScreenJobs.get("http://app.example:8080/app/tradeInter/addMyTradeTradeInter.dhtml?userId=" + userId + "&logoId=801121");
        ScreenJobs.get("http://app.example:8080/app/conceptInter/addConceptConceptInter.dhtml?userId=" + userId + "&tId=c101");
        SNSRoomManMainActivity space = Robolectric.buildActivity(SNSRoomManMainActivity.class, RoomManSpaceTest.toHisSpace(room)).setup().get();
        // Selects the space's second tab; page() below throws AssertionError if no
        // IncomeRecordView fragment is attached.
        space.findViewById(R.id.middle_btn02).performClick();
        final ListView records = (ListView) RoomManSpaceTest.page(space, IncomeRecordView.class).getView().findViewById(R.id.lstview);
        // Besides the heading text, the wait requires a non-null adapter, because the code after
        // it calls getAdapter() directly.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return records.getAdapter() != null && RoomManSpaceTest.rows(records).contains("\u6211\u7684\u5173\u6ce8\u6982\u5ff5");
            }
        });
        final StringBuilder shown = new StringBuilder();
        // The array is sized by the adapter's full count, headers included, so the slots below
        // getHeaderViewsCount stay null and add empty text in the check below.
        final View[] cards = new View[records.getAdapter().getCount()];
        for (int i = records.getHeaderViewsCount(); i < cards.length; i++) {
            // Each card view is built once and kept, so every later check reads these same
            // instances while their own loading fills them.
            cards[i] = records.getAdapter().getView(i, null, records);
        }
        // the cards fill their lists once their own tasks ran
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                // Cleared on every try, so the text holds only the latest pass; the final
                // assertion also uses it as its message.
                shown.setLength(0);
                for (View card : cards) {
                    shown.append(card == null ? "" : ScreenJobs.texts(InView.card(card)));
                }
                // Both expected followed names must appear somewhere in the joined text of all the
                // cards.
                return shown.indexOf("\u767d\u9152") >= 0 && shown.indexOf("\u4eba\u5de5\u667a\u80fd") >= 0;
            }
        }));
        // Checked after the wait succeeds, against the text of the last pass.
        assertTrue(shown.toString(), shown.indexOf("\u6211\u7684\u5173\u6ce8\u884c\u4e1a") >= 0);
    }

    /** A pull to refresh before the income record's first load shows its records, and its spinner stops. */
    @Test
    public void aPullToRefreshBeforeTheFirstLoadShowsTheRecords() throws Exception {
        SNSMainActivity room = RoomManSpaceTest.enterHisRoom();
        SNSRoomManMainActivity space = Robolectric.buildActivity(SNSRoomManMainActivity.class, RoomManSpaceTest.toHisSpace(room)).setup().get();
        final IncomeRecordView income = RoomManSpaceTest.page(space, IncomeRecordView.class);
        SwipeRefreshLayout pull = (SwipeRefreshLayout) income.getView().findViewById(R.id.refresh_layout);
        // what a pull and its swipe-refresh listener run
        pull.setRefreshing(true);
        // Called right after the spinner is set and before the page's first load, which is the
        // case this test covers.
        income.loadRecords(true, false);
        final ListView records = (ListView) income.getView().findViewById(R.id.lstview);
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return RoomManSpaceTest.rows(records).length() > 0;
            }
        }));
        // Once rows exist, the empty-state layout must be GONE.
        assertEquals(View.GONE, income.getView().findViewById(R.id.rl_empty_layout).getVisibility());
        // The spinner set at the start must have been turned off by the load itself.
        assertFalse(pull.isRefreshing());
    }
}
