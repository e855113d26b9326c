/*
 * Checks that each money fund's holdings tab shows its own bonds and not another fund's, with the
 * top-bonds heading and no stock heading. For each fund it builds the screen, opens tab
 * middle_btn01, waits for cards, and joins the texts of every card and of every row of a
 * MyScrollListView inside a card into one string. The checks then run on that string.
 */
package com.sy.shiye.st.activity.money;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyFundHoldingsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Each money fund's 持仓 tab lists its own bonds under its top bonds, and no stock list. */
    @Test
    public void eachMoneyFundListsItsOwnBonds() throws Exception {
        MainTabJobs.signIn();
        // Each entry holds a fund code, a bond its holdings must show, and a bond that belongs to
        // the other fund and must not show.
        String[][] funds = { { "003003", "24\u5de5\u5546\u94f6\u884cCD001", "24\u56fd\u5f0010" },
                { "000009", "24\u56fd\u5f0010", "24\u5de5\u5546\u94f6\u884cCD001" } };
        for (String[] fund : funds) {
            SharedPrefsWriter.putString(MainTabJobs.context(), "STOCK_INFO", "STOCK_CODE", fund[0]);
            MoneyCurrencyActivity screen = Robolectric.buildActivity(MoneyCurrencyActivity.class,
                    new Intent(MainTabJobs.context(), MoneyCurrencyActivity.class)).setup().get();
            screen.findViewById(R.id.middle_btn01).performClick();
            final ListView cards = (ListView) screen.positionsView.getView().findViewById(R.id.money_details_listview);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return cards.getAdapter() != null && cards.getAdapter().getCount() > 0;
                }
            });
            StringBuilder shown = new StringBuilder();
            // Every card is built from the adapter, so cards not laid out on screen are read too.
            for (int i = 0; i < cards.getAdapter().getCount(); i++) {
                View card = cards.getAdapter().getView(i, null, cards);
                shown.append(ScreenJobs.texts(card));
                MyScrollListView rows = ScreenJobs.find(card, MyScrollListView.class);
                // A card with no MyScrollListView leaves rows null and adds no rows; inner rows
                // are also built from the adapter rather than read as children.
                for (int j = 0; rows != null && j < rows.getAdapter().getCount(); j++) {
                    shown.append(ScreenJobs.texts(rows.getAdapter().getView(j, null, rows)));
                }
            }
            String texts = shown.toString();
            // The joined text is the failure message, so a failing run shows all that was read.
            assertTrue(texts, texts.contains("\u6301\u4ed3\u524d\u4e94\u540d\u503a\u5238") && texts.contains(fund[1])
                    && !texts.contains(fund[2]) && !texts.contains("\u6301\u4ed3\u524d\u5341\u540d\u80a1\u7968"));
        }
    }
}
