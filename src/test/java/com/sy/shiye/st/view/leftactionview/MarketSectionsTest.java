/*
 * Builds the A-share index screen and replaces its market list with an answer that lacks the
 * domestic index section. It then runs a refresh and checks that the new world and futures quotes
 * reach their grids. With the domestic section gone, world and futures sit at items 0 and 1, so
 * the refresh must find each section where it now stands.
 */
package com.sy.shiye.st.view.leftactionview;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexMainActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketSectionsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A market answer without the domestic index section moves the others up; refreshed world and futures quotes still reach their own grids. */
    @Test
    public void refreshedQuotesFindTheirSectionWhereItStands() throws Exception {
        MainTabJobs.signIn();
        // The market view is read from the activity's marketView field once setup has run.
        final AShareIndexMarketView market = Robolectric.buildActivity(AshareIndexMainActivity.class,
                new Intent(MainTabJobs.context(), AshareIndexMainActivity.class)).setup().get().marketView;
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return market.adapter != null;
            }
        });
        // Only world_index and futures are present, with one quote each, so the parsed list has
        // exactly those two sections.
        JSONObject answer = new JSONObject("{\"world_index\":{\"results\":[{\"name\":\"道琼斯\",\"currentPrice\":\"43828.06\"}]},"
                + "\"futures\":{\"results\":[{\"name\":\"沪金\",\"currentPrice\":\"612.30\"}]}}");
        AShareIndexMarketView.updateListData(market, AShareIndexMarketView.parseMarketList(answer), "");
        ListView list = market.listView;
        // Every item's view is built before the refresh runs, so the section views are in place
        // for it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.getAdapter().getView(i, null, list);
        }
        // The refresh runs directly on the test thread with new world and futures arrays and null
        // for the other sections.
        new ShareIndexRefreshRunnable(market, null, new JSONArray("[{\"name\":\"日经225\",\"currentPrice\":\"38000.10\"}]"),
                new JSONArray("[{\"name\":\"沪银\",\"currentPrice\":\"7.80\"}]"), null, null).run();
        // Item 0 now holds the world grid and item 1 the futures grid, and the first cell of each
        // should show the refreshed name.
        GridView world = ScreenJobs.find(market.adapter.getItemView(0), GridView.class);
        GridView futures = ScreenJobs.find(market.adapter.getItemView(1), GridView.class);
        String shown = ScreenJobs.texts(world.getAdapter().getView(0, null, world)) + ScreenJobs.texts(futures.getAdapter().getView(0, null, futures));
        // The shown text doubles as the failure message, so a miss prints what the grids did show.
        assertTrue(shown, shown.contains("日经225") && shown.contains("沪银"));
    }
}
