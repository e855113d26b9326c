/*
 * Walks a new user through the monthly free diagnoses. `search` waits until the diagnosis page
 * shows the expected number of tries left, taps its button and builds the stock search from the
 * started intent. `diagnose` types a code, opens the first result and waits for that stock's exact
 * conclusion. The test chains them three times, and the tries count must drop from 3 to 2 to 1, so
 * each pass depends on the one before.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseStockTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The stock search as the diagnosis page's button opens it, while the user has tries left. */
    private static DiagnoseStockSearchActivity search(final DiagnoseSearchActivity page, final String left) throws Exception {
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                // Both checks are needed: "1" in `haveZgChance` allows the search, and the
                // description must show the `left` count.
                return "1".equals(page.haveZgChance) && page.descView.getText().toString().contains(left + "次");
            }
        }));
        page.findViewById(R.id.buyButton).performClick();
        // The button must start the search screen; the intent is taken from the page and used to
        // build it.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(DiagnoseStockSearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DiagnoseStockSearchActivity.class, intent).setup().get();
    }

    /** Types the text into the search and opens the first stock found: its diagnosis page, once it shows. */
    private static DiagnoseStockActivity diagnose(final DiagnoseStockSearchActivity search, final String code, final String desc)
            throws Exception {
        ((EditText) search.findViewById(R.id.edittext3)).setText(code);
        // Results arrive after the text changes, so the wait holds until the first row's text
        // contains the typed code.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return search.adapter != null && !search.adapter.isEmpty()
                        && ScreenJobs.texts(search.adapter.getView(0, null, search.resultListView)).contains(code);
            }
        }));
        ScreenJobs.touch(search.adapter.getView(0, null, search.resultListView));
        Intent intent = ScreenJobs.started();
        // The started intent carries the code of the touched row, which ties the diagnosis to the
        // search result.
        assertEquals(code, intent.getStringExtra("code"));
        final DiagnoseStockActivity stock = Robolectric.buildActivity(DiagnoseStockActivity.class, intent).setup().get();
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                // `contentEquals` requires the whole conclusion text, not just a part of it.
                return desc.contentEquals(stock.quantDescView.getText());
            }
        }));
        return stock;
    }

    /** A new user diagnoses two stocks, each with its own diagnosis, from the free tries of the month; an empty search finds nothing. */
    @Test
    public void aNewUserDiagnosesTwoStocks() throws Exception {
        MainTabJobs.signIn();
        ActivityController<DiagnoseSearchActivity> page = Robolectric.buildActivity(DiagnoseSearchActivity.class,
                new Intent(MainTabJobs.context(), DiagnoseSearchActivity.class)).setup();

        // A new user starts with 3 tries.
        final DiagnoseStockSearchActivity search = search(page.get(), "3");
        search.searchEdit.setText("   ");
        // The blank text is searched by sending the handler message 0 directly, and the wait below
        // needs the adapter to appear in response.
        search.handler.sendEmptyMessage(0);
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return search.adapter != null;
            }
        }));
        assertTrue(search.adapter.isEmpty());
        // An empty adapter still returns a row for position 0, and that row is hidden.
        assertEquals(View.GONE, search.adapter.getView(0, null, search.resultListView).getVisibility());

        DiagnoseStockActivity first = diagnose(search, "600000", "估值处于历史低位，资产质量稳定，适合长期持有");
        assertTrue(first.priceView.getText().toString().contains("10.12"));
        // The adapter's count is one more than the two entries this stock is expected to list.
        assertEquals(2, first.listView.getAdapter().getCount() - 1);
        first.finish();
        // Pausing and resuming the page is what the next `search` call relies on to see 2 tries
        // left.
        page.pause().resume();

        DiagnoseStockActivity second = diagnose(search(page.get(), "2"), "600519", "盈利能力突出，估值偏高，短期回调");
        assertTrue(second.priceView.getText().toString().contains("1530.00"));
        assertTrue(ScreenJobs.texts(second.listView.getAdapter().getView(2, null, second.listView)).contains("毛利率超过九成"));
        page.pause().resume();
        // After two diagnoses, the page must show 1 try left and still open the search.
        search(page.get(), "1");
    }
}
