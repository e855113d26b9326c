/*
 * Checks that a policy's follow button on a type's list switches between its two captions, and
 * that a later opening of the same list still shows the state last set. open builds the list
 * screen from intent extras and waits for its adapter, row reads one text view of a laid-out row,
 * and tap clicks a row's button and waits until it reads the expected caption. Sign-in comes
 * first, and the steps must run in this order because each later opening checks what the taps
 * before it left.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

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
public class PolicyFollowTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A policy of a type's list is followed and unfollowed; the list shows it as the back end keeps it. */
    @Test
    public void aPolicyIsFollowedAndUnfollowedFromItsList() throws Exception {
        MainTabJobs.signIn();
        String added = MainTabJobs.context().getString(R.string.hadaddzd), notAdded = MainTabJobs.context().getString(R.string.addzd);
        BigdataTypeDetailActivity value = open("1");
        assertEquals("\u4f4e\u4f30\u503c\u84dd\u7b79", row(value, 0, R.id.policy_name).getText().toString());
        // tap returns the caption shown before the click, so notAdded here means row 0 started
        // unfollowed; the call returns only once the button reads added.
        assertEquals(notAdded, tap(value, 0, added));
        // Row 1 still reads notAdded, so the tap changed only its own row.
        assertEquals(notAdded, row(value, 1, R.id.policy_detai_keepbt).getText().toString());

        BigdataTypeDetailActivity again = open("1");
        // A new screen of the same type loads its list again, so added here shows that the follow
        // outlasted the first screen.
        assertEquals(added, row(again, 0, R.id.policy_detai_keepbt).getText().toString());
        assertEquals(added, tap(again, 0, notAdded));
        assertEquals(notAdded, row(open("1"), 0, R.id.policy_detai_keepbt).getText().toString());

        BigdataTypeDetailActivity growth = open("2");
        assertEquals("\u4e1a\u7ee9\u9884\u589e", row(growth, 0, R.id.policy_name).getText().toString());
        assertEquals(notAdded, row(growth, 0, R.id.policy_detai_keepbt).getText().toString());
    }

    /** The list of a type, opened as a category of the big data tab opens it. */
    private static BigdataTypeDetailActivity open(String selectType) throws Exception {
        Intent intent = new Intent(MainTabJobs.context(), BigdataTypeDetailActivity.class).putExtra("tradeFlag", "0")
                .putExtra("selectType", selectType).putExtra("viewFlag", "0").putExtra("selectName", "\u7b56\u7565");
        final BigdataTypeDetailActivity screen = Robolectric.buildActivity(BigdataTypeDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Rows are read only once the screen's adapter field is set; before that the list
                // has no rows to lay out.
                return screen.adapter != null;
            }
        });
        return screen;
    }

    private static TextView row(BigdataTypeDetailActivity screen, int row, int view) {
        ListView list = (ListView) screen.findViewById(2131165256);
        // populateItems makes Robolectric lay the adapter's rows into the list, so getChildAt can
        // return a row view; it runs on every read because a click may rebuild the rows.
        shadowOf(list).populateItems();
        return (TextView) list.getChildAt(row).findViewById(view);
    }

    /** Taps the row's follow button; answers what the button showed before, once it shows the text given. */
    private static String tap(final BigdataTypeDetailActivity screen, final int row, final String then) throws Exception {
        TextView button = row(screen, row, R.id.policy_detai_keepbt);
        String before = button.getText().toString();
        button.performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return then.equals(row(screen, row, R.id.policy_detai_keepbt).getText().toString());
            }
        });
        return before;
    }
}
