package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

    /** The policies of a type, as a big data condition's row opens them. */
    private static BigdataTypeDetailActivity open() throws Exception {
        Intent intent = new Intent(MainTabJobs.context(), BigdataTypeDetailActivity.class);
        intent.putExtra("tradeFlag", "0");
        intent.putExtra("selectType", "1");
        intent.putExtra("viewFlag", "1");
        intent.putExtra("selectName", "\u8d8b\u52bf");
        final BigdataTypeDetailActivity policies = Robolectric.buildActivity(BigdataTypeDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return policies.adapter != null && policies.adapter.getCount() == 2;
            }
        });
        return policies;
    }

    private static TextView keep(BigdataTypeDetailActivity policies, int row) {
        return (TextView) policies.adapter.getView(row, null, policies.listView).findViewById(R.id.policy_detai_keepbt);
    }

    private static void shows(final BigdataTypeDetailActivity policies, final int row, final String text) throws Exception {
        assertTrue(text, ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(keep(policies, row).getText().toString());
            }
        }));
    }

    /** A policy followed from its list shows saved, there and when the list opens again; unfollowed, it shows save. */
    @Test
    public void aPolicyIsFollowedAndUnfollowed() throws Exception {
        MainTabJobs.signIn();
        BigdataTypeDetailActivity policies = open();
        assertTrue(ScreenJobs.texts(policies.adapter.getView(1, null, policies.listView)).contains("\u653e\u91cf\u7a81\u7834\u5e73\u53f0"));
        keep(policies, 1).performClick();
        shows(policies, 1, "\u5df2\u4fdd\u5b58");
        assertEquals("\u4fdd\u5b58", keep(policies, 0).getText().toString());

        policies = open();
        shows(policies, 1, "\u5df2\u4fdd\u5b58");
        keep(policies, 1).performClick();
        shows(policies, 1, "\u4fdd\u5b58");
        shows(open(), 1, "\u4fdd\u5b58");
    }
}
