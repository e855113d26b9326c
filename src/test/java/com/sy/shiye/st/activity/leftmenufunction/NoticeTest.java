/*
 * Drives NesNoticeActivity under Robolectric to check the notice search screen in three ways: the
 * rows listed for a search word, the served PDF behind each listed notice, and the refusal of a
 * date range whose end does not follow its start. Every test goes through open. open puts the
 * search word and flag "2" in the intent, builds the activity, and blocks until its adapter
 * exists, so no assertion reads a half-loaded list.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * ScreenJobs.sign comes before buildActivity because setup() runs onCreate through onResume at
     * once. Anything those steps start then runs with the sign already in place.
     */
    static NesNoticeActivity open(String content) throws Exception {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NesNoticeActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("flag", "2");
        final NesNoticeActivity activity = Robolectric.buildActivity(NesNoticeActivity.class, intent).setup().get();
        // waitFor polls until the adapter field is non-null. Reading listView before that would
        // see no rows.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        return activity;
    }

    /** The notices found for a hot word list each company's notice, and keep the next page's cookie. */
    @Test
    public void noticesOfAHotWordAreListed() throws Exception {
        NesNoticeActivity activity = open("回购");
        // getView(1, ...) builds the second row. With a count of 2, that is the last row.
        assertEquals(2, activity.listView.getAdapter().getCount());
        View row = activity.listView.getAdapter().getView(1, null, activity.listView);
        assertEquals("贵州茅台", ((TextView) row.findViewById(R.id.item_stock_news_name)).getText().toString());
        assertEquals("(600519)", ((TextView) row.findViewById(R.id.item_stock_news_code)).getText().toString());
        assertEquals("2026-12-11", ((TextView) row.findViewById(R.id.item_stock_news_time)).getText().toString());
        // cookie keeps the value for the next page's load. After the first page it must read
        // page2.
        assertEquals("page2", activity.cookie);
    }

    /** Each notice that the search finds is served, as its own PDF. */
    @Test
    public void eachFoundNoticeIsServed() throws Exception {
        // A set counts each URL once. The final check of six therefore asserts distinct URLs
        // across all three searches, whatever repeats among them.
        java.util.Set<String> urls = new java.util.HashSet<String>();
        for (String company : new String[] { "浦发银行", "贵州茅台", "平安银行" }) {
            for (Object notice : open(company).items) {
                String url = (String) ((java.util.Map) notice).get("url");
                // The regex keeps only the name between the last slash and .pdf, so a URL ending
                // /n7.pdf must be served with a body containing "(Notice n7)". The URL is the
                // failure message, so a failure names the notice.
                assertEquals(url, true, ScreenJobs.get(url).contains("(Notice " + url.replaceAll(".*/(.*)\\.pdf", "$1") + ")"));
                urls.add(url);
            }
        }
        assertEquals(6, urls.size());
    }

    /** A search whose end date is not after its start date is refused. */
    @Test
    public void searchRefusesAnEndBeforeTheStart() throws Exception {
        NesNoticeActivity activity = open("回购");
        activity.endDateText.performClick();
        // The end-date click opens a DatePickerDialog, and getLatestDialog hands it back so the
        // date can be set the way a user would set it.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Setting the end to exactly the start date tests the boundary: equal dates must be
        // refused too.
        picker.updateDate(activity.startYear, activity.startMonth, activity.startDay);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog's button before the two texts
        // are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.startDateText.getText().toString(), activity.endDateText.getText().toString());
        activity.findViewById(R.id.ah_search_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ScreenJobs.toast gives the latest toast's text. The search must show the refusal message
        // instead of loading.
        assertEquals("结束时间应大于起始时间", ScreenJobs.toast());
    }
}
