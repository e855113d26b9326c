package com.sy.shiye.st.activity.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.charview.indicator.USValuetionChart_RK;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.us.USStockActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class USStockPagesTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The texts that a page shows, its lists' rows as laid out. */
    private static String texts(View view) {
        return ScreenJobs.texts(view);
    }

    private static void shows(final Fragment page, final String text) throws Exception {
        assertTrue(text, ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return page.getView() != null && texts(page.getView()).contains(text);
            }
        }));
    }

    /** The stock of a hot list's first row (0 rising, 1 falling) as the US stocks screen opens it. */
    private static USMainActivity open(int section) throws Exception {
        final USStockActivity list = Robolectric.buildActivity(USStockActivity.class,
                new Intent(MainTabJobs.context(), USStockActivity.class)).setup().get();
        final ListView sections = (ListView) list.findViewById(com.sy.shiye.st.R.id.my_fav_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sections.getAdapter() != null && sections.getAdapter().getCount() == 3;
            }
        });
        ListView hot = (ListView) sections.getAdapter().getView(section + 1, null, sections).findViewById(2131165443);
        final View row = hot.getAdapter().getView(0, null, hot);
        final Intent[] intent = new Intent[1];
        // A tap right after the last one counts as a double tap and is ignored: tap until the stock opens.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ScreenJobs.touch(row);
                intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return intent[0] != null;
            }
        });
        assertEquals(USMainActivity.class.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(USMainActivity.class, intent[0]).setup().get();
    }

    private static void pages(USMainActivity stock, String price, final float high, String finance, String news, String notice)
            throws Exception {
        shows(stock.valuationView, price);
        ScreenJobs.touch(stock.valuationView.getView().findViewById(com.sy.shiye.st.R.id.val_tab_tv02));
        final USMainActivity screen = stock;
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment chart : screen.getSupportFragmentManager().getFragments()) {
                    if (chart instanceof USValuetionChart_RK && chart.getView() != null
                            && ((BaseBoard) chart.getView().findViewById(com.sy.shiye.st.R.id.main_board)).getLeftYAxisMax() == high) {
                        return true;
                    }
                }
                return false;
            }
        });
        stock.tabTexts[1].performClick();
        shows(stock.financeView, finance);
        stock.tabTexts[2].performClick();
        shows(stock.newsView, news);
        stock.tabTexts[4].performClick();
        shows(stock.noticeView, notice);
    }

    /** Two stocks open from the US list with their own quote, finance, news and notices; one is watched, then unwatched. */
    @Test
    public void twoStocksOpenWithTheirOwnPagesAndOneIsWatched() throws Exception {
        MainTabJobs.signIn();
        USMainActivity apple = open(0);
        pages(apple, "195.10", 196.2f, "\u82f9\u679c\u5e74\u62a5", "\u82f9\u679c\u516c\u53f8\u53d1\u5e03\u65b0\u4e00\u5b63\u8d22\u62a5",
                "\u82f9\u679c\u516c\u53f810-K\u5e74\u5ea6\u62a5\u544a");
        USMainActivity tesla = open(1);
        pages(tesla, "240.30", 251f, "\u7279\u65af\u62c9\u5e74\u62a5", "\u7279\u65af\u62c9\u5341\u4e00\u6708\u4ea4\u4ed8\u91cf\u516c\u5e03",
                "\u7279\u65af\u62c910-Q\u5b63\u5ea6\u62a5\u544a");
        assertTrue(texts(tesla.valuationView.getView()).indexOf("195.10") < 0);

        // Not watched: the add button shows; added, it hides and the right menu lists the stock.
        assertEquals(View.VISIBLE, tesla.menuButton.getVisibility());
        tesla.menuButton.performClick();
        final USMainActivity watched = tesla;
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return watched.menuButton.getVisibility() == View.GONE && myStocks(watched).contains("\u7279\u65af\u62c9");
            }
        });
        ListView mine = ScreenJobs.find(menuChild(watched), ListView.class);
        mine.getAdapter().getView(0, null, mine).findViewById(com.sy.shiye.st.R.id.changeView).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !myStocks(watched).contains("\u7279\u65af\u62c9");
            }
        });
        final USMainActivity again = Robolectric.buildActivity(USMainActivity.class, tesla.getIntent()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return again.menuButton.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** The right menu's first group: the watched stocks. */
    private static View menuChild(USMainActivity stock) {
        ExpandableListView menu = ScreenJobs.find(stock.getWindow().getDecorView(), ExpandableListView.class);
        return menu.getExpandableListAdapter().getGroupCount() == 0 ? null
                : menu.getExpandableListAdapter().getChildView(0, 0, true, null, menu);
    }

    private static String myStocks(USMainActivity stock) {
        ListView mine = ScreenJobs.find(menuChild(stock), ListView.class);
        StringBuilder all = new StringBuilder();
        for (int i = 0; mine != null && i < mine.getAdapter().getCount(); i++) {
            all.append(ScreenJobs.texts(mine.getAdapter().getView(i, null, mine)));
        }
        return all.toString();
    }
}
