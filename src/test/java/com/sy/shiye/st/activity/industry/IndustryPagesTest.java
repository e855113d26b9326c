/*
 * Follows industries on IndustryActivity, then finds their tiles in the main screen's right menu
 * and opens them. tiles() walks the menu's ExpandableListView groups, builds the first child of
 * each non-empty group and returns the grid whose adapter is ProfessionRightMenuListviewAdapter2,
 * or null if there is none. open() clicks a tile, checks that the started intent targets
 * IMainActivity, and builds the screen from that intent. pages() clicks the five tabs in order and
 * polls until each page shows its text.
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

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.IndustryActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The w360dp-h3000dp qualifiers run every test here on a narrow, very tall screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class IndustryPagesTest {

    /**
     * JUnit runs this once, before the first test of the class.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** On the industries screen, the first sub-industry of the given industry row is followed. */
    private static void follow(IndustryActivity industries, int row, final String name) throws Exception {
        final ListView list = (ListView) industries.findViewById(R.id.industry_all_listview);
        // Clicking an industry row fills the header grid with its sub-industries.
        list.getAdapter().getView(row, null, list).performClick();
        final GridView grid = (GridView) industries.findViewById(R.id.industry_header_gridview);
        View sub = grid.getAdapter().getView(0, null, grid);
        // The first cell must show the expected name before it is clicked, so a wrong sub-industry
        // is never followed.
        assertTrue(ScreenJobs.texts(sub).contains(name));
        sub.performClick();
        // run(1000) lets the follow complete before the caller follows again or opens the main
        // screen.
        MainTabJobs.run(1000);
    }

    /** The followed industries' tiles in the main screen's right menu. */
    static GridView tiles(MainTabActivity main) {
        ExpandableListView menu = ScreenJobs.find(main.getWindow().getDecorView(), ExpandableListView.class);
        ExpandableListAdapter groups = menu.getExpandableListAdapter();
        // A null adapter ends the loop at once, and the method returns null.
        for (int i = 0; groups != null && i < groups.getGroupCount(); i++) {
            if (groups.getChildrenCount(i) > 0) {
                // Builds only the first child of each group, with no convertView, and searches
                // that child for a grid.
                GridView grid = ScreenJobs.find(groups.getChildView(i, 0, true, null, menu), GridView.class);
                // The grid is matched by its adapter's simple class name, so grids in other groups
                // are skipped.
                if (grid != null && grid.getAdapter().getClass().getSimpleName().equals("ProfessionRightMenuListviewAdapter2")) {
                    return grid;
                }
            }
        }
        // Callers poll until this is non-null, because the menu fills in after the main screen
        // opens.
        return null;
    }

    /**
     * Polls until the page has a view that contains the text; on failure the text becomes the
     * assert message.
     */
    private static void shows(final Fragment page, final String text) throws Exception {
        assertTrue(text, ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return page.getView() != null && ScreenJobs.texts(page.getView()).contains(text);
            }
        }));
    }

    /** The industry of the right menu's tile, as the tile opens it. */
    static IMainActivity open(MainTabActivity main, int tile) throws Exception {
        GridView grid = tiles(main);
        // Clicking a tile only records the intent; the screen is then built from that intent, as
        // the app would.
        grid.getAdapter().getView(tile, null, grid).performClick();
        Intent intent = ScreenJobs.started();
        assertEquals(IMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(IMainActivity.class, intent).setup().get();
    }

    /** Each of the industry's five pages, opened by its tab, shows the given text. */
    private static void pages(IMainActivity industry, String... texts) throws Exception {
        // The array order matches tabTextViews indices 0 to 4, so texts must come in the same
        // order; fewer than five texts throws.
        Fragment[] pages = { industry.valuationView, industry.messageView, industry.dataView, industry.financeView, industry.companyView };
        for (int i = 0; i < pages.length; i++) {
            industry.tabTextViews[i].performClick();
            shows(pages[i], texts[i]);
        }
    }

    /** Two industries followed on the industries screen open from the right menu, each with its own five pages. */
    @Test
    public void twoIndustriesOpenWithTheirOwnPages() throws Exception {
        MainTabJobs.signIn();
        final IndustryActivity industries = Robolectric.buildActivity(IndustryActivity.class,
                new Intent(MainTabJobs.context(), IndustryActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = (ListView) industries.findViewById(R.id.industry_all_listview);
                return list.getAdapter() != null && list.getAdapter().getCount() == 3;
            }
        });
        // Follows the first sub-industry of row 1, then that of row 2.
        follow(industries, 1, "\u767d\u9152");
        follow(industries, 2, "\u80a1\u4efd\u5236\u94f6\u884c");

        final MainTabActivity main = MainTabJobs.open();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Three tiles means the two followed industries plus the tile that is built for
                // the add button.
                return tiles(main) != null && tiles(main).getAdapter().getCount() == 3;
            }
        });
        // Tile 0's expected texts start with the name followed first and tile 1's with the second;
        // tile order follows follow order (tile 1's message text excepted).
        pages(open(main, 0), "\u767d\u9152\u4eca\u65e5\u6da8\u5e45", "\u767d\u9152\u65fa\u5b63\u5907\u8d27", "\u767d\u9152\u8425\u4e1a\u6536\u5165",
                "\u767d\u9152\u5e74\u62a5", "\u767d\u9152");
        pages(open(main, 1), "\u80a1\u4efd\u5236\u94f6\u884c\u4eca\u65e5\u6da8\u5e45", "\u94f6\u884c\u606f\u5dee\u6536\u7a84", "\u80a1\u4efd\u5236\u94f6\u884c\u8425\u4e1a\u6536\u5165",
                "\u80a1\u4efd\u5236\u94f6\u884c\u5e74\u62a5", "\u80a1\u4efd\u5236\u94f6\u884c");
    }

    @Test
    public void aTileFirstBuiltForTheAddButtonShowsTheIndustryItIsReusedFor() throws Exception {
        String userId = MainTabJobs.signIn();
        // Follows industry 801122 through the server request directly, so the menu lists one
        // followed tile plus the add tile.
        ScreenJobs.get("http://app.example:8080/app/tradeInter/addMyTradeTradeInter.dhtml?userId=" + userId + "&logoId=801122");
        final MainTabActivity main = MainTabJobs.open();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return tiles(main) != null && tiles(main).getAdapter().getCount() == 2;
            }
        });
        GridView grid = tiles(main);
        // Builds the tile at index 1, the add tile, as a plain view.
        View add = grid.getAdapter().getView(1, null, grid);
        // The add tile's view is passed back as convertView for position 0, so the adapter must
        // rebind it to show the industry's own text.
        assertTrue(ScreenJobs.texts(grid.getAdapter().getView(0, add, grid)).contains("\u4e73\u54c1"));
    }
}
