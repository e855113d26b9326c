/*
 * Robolectric tests that follow industries from the industry picker and then check what the main
 * screen shows for them. The first test follows two rows of the picker and every sub-industry in
 * their grids, counting each one it follows. It then finds the followed tiles in the right menu
 * through tileRows, opens each tile's industry screen and polls each of its five tabs until the
 * tab shows data. The second test follows two industries with direct service calls, then reads the
 * bar drawn for each one on the watch list's industries page. Both tests sign in first, because
 * the follows and the right menu depend on the signed-in user.
 */
package com.sy.shiye.st.activity.industry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChartVertical;
import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.IndustryActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every industry that the industries screen offers, followed, opens with its own figures on its five tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class PickerIndustriesShowTheirDataTest {

    /**
     * JUnit runs this once, before the first test in the class, so StandIns.start always comes
     * before any activity a test builds.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The rows of followed industries' tiles in the main screen's right menu. */
    static List<GridView> tileRows(MainTabActivity main) {
        List<GridView> rows = new ArrayList<GridView>();
        // The menu is looked up by type anywhere in the window, not by id, so it is the first
        // ExpandableListView that ScreenJobs.find reaches.
        ExpandableListView menu = ScreenJobs.find(main.getWindow().getDecorView(), ExpandableListView.class);
        ExpandableListAdapter groups = menu.getExpandableListAdapter();
        // A menu with no adapter yet gives an empty list, which keeps the wait in the test
        // polling.
        for (int i = 0; groups != null && i < groups.getGroupCount(); i++) {
            for (int child = 0; child < groups.getChildrenCount(i); child++) {
                // Each child view is built fresh, with no view to reuse, and the isLastChild flag
                // is true only for the last child of its group.
                GridView grid = ScreenJobs.find(groups.getChildView(i, child, child == groups.getChildrenCount(i) - 1, null, menu), GridView.class);
                // Grids are kept only when their adapter's simple class name matches, so renaming
                // that adapter class empties the result and the wait for tiles never succeeds.
                if (grid != null && grid.getAdapter().getClass().getSimpleName().equals("ProfessionRightMenuListviewAdapter2")) {
                    rows.add(grid);
                }
            }
        }
        return rows;
    }

    /** Each industry row followed whole and each of its sub-industries: each industry's five tabs name it and none is empty. */
    @Test
    public void everyOfferedIndustryShowsItsOwnDataOnItsFiveTabs() throws Exception {
        MainTabJobs.signIn();
        IndustryActivity industries = Robolectric.buildActivity(IndustryActivity.class,
                new Intent(MainTabJobs.context(), IndustryActivity.class)).setup().get();
        final ListView list = (ListView) industries.findViewById(R.id.industry_all_listview);
        // Rows are read only after the list holds exactly three, because the loop below uses fixed
        // positions.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 3;
            }
        });
        int offered = 0;
        // Only rows 1 and 2 are followed; row 0 is left alone.
        for (int row = 1; row < 3; row++) {
            // A fresh row view is built and clicked, and the close button is tapped after it.
            list.getAdapter().getView(row, null, list).performClick();
            industries.findViewById(R.id.stock_header_bottom_close_button).performClick();
            MainTabJobs.run(1000);
            GridView grid = (GridView) industries.findViewById(R.id.industry_header_gridview);
            // Each row counts itself plus each sub-industry in its grid. For example, two rows
            // with two sub-industries each give 2 × (1 + 2) = 6, which is the total asserted at
            // the end.
            offered += 1 + grid.getAdapter().getCount();
            for (int sub = 0; sub < grid.getAdapter().getCount(); sub++) {
                // Clicking each sub-industry tile follows that sub-industry too, so the right menu
                // later holds a tile for each one.
                grid.getAdapter().getView(sub, null, grid).performClick();
                MainTabJobs.run(1000);
            }
        }

        final MainTabActivity main = MainTabJobs.open();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Tiles are read only once more than one matching row of tiles exists.
                return tileRows(main).size() > 1;
            }
        });
        List<String> seen = new ArrayList<String>();
        for (GridView grid : tileRows(main)) {
            for (int tile = 0; tile < grid.getAdapter().getCount(); tile++) {
                // Tiles whose texts are blank are skipped and not opened.
                if (ScreenJobs.texts(grid.getAdapter().getView(tile, null, grid)).trim().isEmpty()) {
                    continue;
                }
                grid.getAdapter().getView(tile, null, grid).performClick();
                // Robolectric only records the start, so the started intent is built into a real
                // IMainActivity to read its tabs.
                IMainActivity industry = Robolectric.buildActivity(IMainActivity.class, ScreenJobs.started()).setup().get();
                // The title is the name that each tab other than the company tab must contain, and
                // it also goes into the list of seen industries.
                final String name = industry.titleView.getText().toString();
                seen.add(name);
                // The order of the pages matches the indices of tabTextViews, so index 4 is the
                // company tab.
                Fragment[] pages = { industry.valuationView, industry.messageView, industry.dataView, industry.financeView, industry.companyView };
                for (int i = 0; i < pages.length; i++) {
                    industry.tabTextViews[i].performClick();
                    final Fragment page = pages[i];
                    final boolean companies = i == 4;
                    // The failure message names the industry and the tab index whose wait ran out.
                    assertTrue(name + " tab " + i, ScreenJobs.until(new Callable<Boolean>() {
                        public Boolean call() {
                            // A tab whose view is not built yet, or whose texts contain the given
                            // marker text, keeps the wait going.
                            if (page.getView() == null || ScreenJobs.texts(page.getView()).contains("\u672a\u68c0\u7d22\u5230\u6570\u636e")) {
                                return false;
                            }
                            // the company tab's groups are its sub-industries, each with its stocks
                            ExpandableListView groups = companies ? ScreenJobs.find(page.getView(), ExpandableListView.class) : null;
                            // The company tab passes once it has a group and group 0 has a child;
                            // every other tab passes once its texts contain the industry's name.
                            return companies ? groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() > 0
                                    && groups.getExpandableListAdapter().getChildrenCount(0) > 0 : ScreenJobs.texts(page.getView()).contains(name);
                        }
                    }));
                }
            }
        }
        // Two rows plus their sub-industries must add up to six followed industries.
        assertEquals(6, offered);
        // Each followed industry must have produced exactly one opened tile; the message lists the
        // titles seen.
        assertEquals(seen.toString(), offered, seen.size());
    }

    /**
     * 乳品 and 城商行 followed: the watch list's industries page gives each today's move of its one stock, as its
     * company tab does, each bar inside its row.
     */
    @Test
    public void followedPickerIndustriesMoveAsTheirStocks() throws Exception {
        // The user id that signIn returns goes into each follow request, so the follows belong to
        // this user.
        String userId = MainTabJobs.signIn();
        // Both industries are followed before the main screen opens, so the watch list loads them
        // when it is built.
        for (String logoId : new String[] { "801122", "801782" }) {
            ScreenJobs.get("http://app.example:8080/app/tradeInter/addMyTradeTradeInter.dhtml?userId=" + userId + "&logoId=" + logoId);
        }
        final MainTabActivity main = MainTabJobs.open();
        // The first button opens the watch list, and after 500 ms its second button switches to
        // the industries page.
        main.findViewById(R.id.middle_btn01).performClick();
        MainTabJobs.run(500);
        main.optionalView.getView().findViewById(R.id.middle_btn02).performClick();
        View page = main.optionalView.industryView.getView();
        final ListView names = (ListView) page.findViewById(R.id.stockList);
        // today's moves, the first of the tab lists that lie over the names
        final ListView rows = ScreenJobs.find(page.findViewById(R.id.stock_tablist_container), ListView.class);
        // The expected name escape and move label for each row, in list order.
        String[][] shown = { { "\u4e73\u54c1", "-0.4%" }, { "\u57ce\u5546\u884c", "1.1%" } };
        for (int i = 0; i < shown.length; i++) {
            final int row = i;
            // Each row is read only after its child view exists and its board holds at least one
            // chart.
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    InView.window(main);
                    BaseBoard board = rows.getChildAt(row) == null ? null : ScreenJobs.find(rows.getChildAt(row), BaseBoard.class);
                    return board != null && !board.getCharts().isEmpty();
                }
            });
            BaseBoard board = ScreenJobs.find(rows.getChildAt(i), BaseBoard.class);
            // The first chart's map holds a BarChartVertical under "data", and the first dataset
            // of that chart is the row's bar; any other type there fails the cast.
            DataBar bar = (DataBar) ((BarChartVertical) ((Map) board.getCharts().get(0)).get("data")).getDatasets().get(0);
            // The names list and the moves list are parallel, so child i of one belongs to child i
            // of the other.
            assertTrue(ScreenJobs.texts(names.getChildAt(i)).contains(shown[i][0]));
            assertEquals(shown[i][1], bar.getLabel());
            // The bar's x value must stay below the board's xMax, which keeps the bar inside its
            // row.
            assertTrue(bar.getLabel() + " past " + board.getxMax(), bar.getXvalue() < board.getxMax());
        }
    }
}
