package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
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
public class CompanyDividendTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The company's dividends list a row a year, with as many figures as the plan has. */
    @Test
    public void dividendsShowEachYearsPlan() throws Exception {
        ScreenJobs.sign();
        // Signing comes first, then the intent whose "orgid" extra picks the company whose
        // dividends are served.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDividendActivity.class);
        intent.putExtra("orgid", "9900000001");
        final CompanyDividendActivity activity = Robolectric.buildActivity(CompanyDividendActivity.class, intent).setup().get();
        // Rows can be read only after the adapter field is set, so the test waits on that
        // condition rather than on the setup call.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        // Two rows are expected: row 0 carries a cash figure and a transfer figure, row 1 carries
        // a cash figure only.
        assertEquals(2, activity.listView.getAdapter().getCount());
        View full = activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals("2024-06-20", ((TextView) full.findViewById(R.id.txt_calendar)).getText().toString());
        assertEquals("10派4.50元", ((TextView) full.findViewById(R.id.txt_count1)).getText().toString());
        assertEquals("10转增2股", ((TextView) full.findViewById(R.id.txt_count3)).getText().toString());
        View single = activity.listView.getAdapter().getView(1, null, activity.listView);
        // With a single figure, txt_count1 is hidden and the figure goes into txt_count3, so a
        // one-part plan fills the last slot, not the first.
        assertEquals(View.GONE, single.findViewById(R.id.txt_count1).getVisibility());
        assertEquals("10派4.20元", ((TextView) single.findViewById(R.id.txt_count3)).getText().toString());
    }
}
