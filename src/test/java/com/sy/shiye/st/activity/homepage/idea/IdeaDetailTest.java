/*
 * Robolectric tests of the idea detail screen, reached from the idea theme screen. themes() builds
 * the theme screen and returns it once its left adapter and its right list's adapter are set.
 * detail() builds the detail screen from the intent the theme screen last started, so a tap that
 * starts one must come before each call. The test reads stock rows through stocks() and finds a
 * watched concept's cancel button through watched(). It opens two themes, checks that each holds
 * only its own stocks, then adds one theme to the watch list and takes it off again, reopening the
 * theme after each step to read the add button's state.
 */
package com.sy.shiye.st.activity.homepage.idea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.IdeaDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.adapter.profession.IdeaRightMenuListviewAdapter2;
import com.sy.shiye.st.util.AppConfig;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdeaDetailTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Builds the theme screen from a plain intent in the signed-in context. Callers read
     * leftAdapter, leftList and rightList directly, so both adapters must be set before it
     * returns, which is the condition polled below.
     */
    static IdeaThemeActivity themes() throws Exception {
        final IdeaThemeActivity activity = Robolectric.buildActivity(IdeaThemeActivity.class,
                new Intent(MainTabJobs.context(), IdeaThemeActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.leftAdapter != null && activity.rightList.getAdapter() != null;
            }
        });
        return activity;
    }

    /** The idea screen that the started intent opens, once its rows came. */
    static IdeaDetailActivity detail(Activity from) throws Exception {
        // Robolectric's getNextStartedActivity takes the intent off the shadow's queue, so each
        // call uses up one started screen; without a tap that started the detail screen there is
        // no intent to build from.
        final IdeaDetailActivity activity = Robolectric.buildActivity(IdeaDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = (ListView) activity.findViewById(R.id.ideadetail_alllist);
                return list.getAdapter() != null;
            }
        });
        return activity;
    }

    /** The concept's stocks, as the rows of the idea screen hold them. */
    static String stocks(IdeaDetailActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.ideadetail_alllist);
        StringBuilder all = new StringBuilder();
        // Each row is cast to HashMap. Only rows whose "type" is the string "3" count as stock
        // rows, and their "data" values are appended with no separator, so the contains checks
        // below match on the joined text; with no such row the result is empty.
        for (Object row : ((MyListViewAdapter) list.getAdapter()).getData()) {
            if ("3".equals(((HashMap) row).get("type"))) {
                all.append(((HashMap) row).get("data"));
            }
        }
        return all.toString();
    }

    /** Two themes open with their own stocks; one is added to the watch list and taken off it through the right menu. */
    @Test
    public void ideaThemesOpenWithTheirOwnStocks() throws Exception {
        MainTabJobs.signIn();
        IdeaThemeActivity themes = themes();
        // Clicks the view that the left adapter builds for position 0, not a row attached to
        // leftList; the title check below shows that this opens 人工智能.
        themes.leftAdapter.getView(0, null, themes.leftList).performClick();
        IdeaDetailActivity ai = detail(themes);
        assertEquals("人工智能", ((android.widget.TextView) ai.findViewById(R.id.ideadetail_title)).getText().toString());
        assertTrue(stocks(ai).contains("浦发银行"));
        assertFalse(stocks(ai).contains("贵州茅台"));

        // The second theme is reached through the right list: its first row holds a GridView of
        // concepts, and the concept at position 1 is touched to open a second detail screen.
        View theme = themes.rightList.getAdapter().getView(0, null, themes.rightList);
        GridView concepts = ScreenJobs.find(theme, GridView.class);
        ScreenJobs.touch(concepts.getAdapter().getView(1, null, concepts));
        IdeaDetailActivity chips = detail(themes);
        assertTrue(stocks(chips).contains("贵州茅台"));
        assertFalse(stocks(chips).contains("浦发银行"));

        // weather_share acts as the add-to-watch button here: VISIBLE before the add, GONE once
        // the add has come back, and a reopened detail screen must start with it GONE.
        final View add = ai.findViewById(R.id.weather_share);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return add.getVisibility() == View.GONE;
            }
        });
        themes.leftAdapter.getView(0, null, themes.leftList).performClick();
        final IdeaDetailActivity again = detail(themes);
        assertEquals(View.GONE, again.findViewById(R.id.weather_share).getVisibility());

        // the right menu lists the watched concepts; its cancel button takes this one off
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return watched(again, "人工智能") != null;
            }
        });
        // Clicks the cancel button that the poll above found in the right menu for 人工智能.
        watched(again, "人工智能").performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // what the app's cancel callback sets once the back end took the concept off
                return "IDEA_CHANGE_RESUME".equals(AppConfig.getChannelName());
            }
        });
        // After the cancel, reopening the theme must show the add button VISIBLE again, which
        // shows that the concept left the watch list.
        themes.leftAdapter.getView(0, null, themes.leftList).performClick();
        assertEquals(View.VISIBLE, detail(themes).findViewById(R.id.weather_share).getVisibility());
    }

    /** The cancel button of a watched concept in the idea screen's right menu, or null. */
    static View watched(IdeaDetailActivity activity, String concept) {
        // Searches the whole window for an ExpandableListView. With no menu or no adapter the
        // loops never run and the method returns null.
        ExpandableListView menu = ScreenJobs.find(activity.getWindow().getDecorView(), ExpandableListView.class);
        ExpandableListAdapter groups = menu == null ? null : menu.getExpandableListAdapter();
        for (int group = 0; groups != null && group < groups.getGroupCount(); group++) {
            for (int child = 0; child < groups.getChildrenCount(group); child++) {
                // Each child view is built with no convertView and the menu as parent. Only
                // children that hold a GridView backed by IdeaRightMenuListviewAdapter2 are
                // searched, and the first item whose texts contain the concept name gives the
                // button.
                GridView grid = ScreenJobs.find(groups.getChildView(group, child, false, null, menu), GridView.class);
                if (grid != null && grid.getAdapter() instanceof IdeaRightMenuListviewAdapter2) {
                    IdeaRightMenuListviewAdapter2 concepts = (IdeaRightMenuListviewAdapter2) grid.getAdapter();
                    for (int i = 0; i < concepts.getCount(); i++) {
                        View item = concepts.getView(i, null, grid);
                        if (ScreenJobs.texts(item).contains(concept)) {
                            return item.findViewById(R.id.cancel_btn);
                        }
                    }
                }
            }
        }
        return null;
    }
}
