package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A stock's screen as a phone of w360dp-h640dp shows it: header, tabs across, and the page under them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StockScreenInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void theQuoteTabsCardsTakeTheRoomUnderTheTabs() throws Exception {
        MainActivity stock = StockDetailTest.open(StockDetailTest.MAKER);
        final ListView cards = (ListView) stock.valuationView.getView().findViewById(R.id.vertical_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cards.getAdapter() != null && cards.getAdapter().getCount() > 0;
            }
        });
        View root = InView.window(stock);
        InView.assertInView("600519's quote cards", root, cards, 800);
        int top = InView.shown(root, stock.findViewById(R.id.middle_btn00)).top;
        for (int i = 1; i < 5; i++) {
            View tab = stock.findViewById(stock.getResources().getIdentifier("middle_btn0" + i, "id", stock.getPackageName()));
            assertEquals("tab " + i, top, InView.shown(root, tab).top);
        }
    }
}
