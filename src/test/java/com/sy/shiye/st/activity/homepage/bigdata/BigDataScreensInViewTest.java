package com.sy.shiye.st.activity.homepage.bigdata;

import static com.sy.shiye.st.activity.homepage.MarketContentInViewTest.readable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The big data tab's picks, a pick's stocks and history, and the own-policy create screen, as a user sees them at w360dp-h640dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BigDataScreensInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Each view shows whole, in one row with the first, left to right. */
    static void across(String what, View root, View... views) {
        Rect first = InView.shown(root, views[0]);
        int left = first.left;
        for (View view : views) {
            Rect rect = InView.shown(root, view);
            assertTrue(what + ": " + rect.toShortString() + " of " + view.getWidth() + "x" + view.getHeight(),
                    rect.height() > 20 && rect.height() == view.getHeight() && rect.width() == view.getWidth());
            assertTrue(what + ": " + rect.toShortString() + " beside " + first.toShortString(),
                    rect.centerY() > first.top && rect.centerY() < first.bottom && rect.left >= left);
            left = rect.right;
        }
    }

    /** A head stands above its column, over its middle. */
    static void over(String what, View root, View head, View column) {
        Rect h = InView.shown(root, head);
        Rect c = InView.shown(root, column);
        assertTrue(what + ": " + h.toShortString() + " over " + c.toShortString(), h.bottom <= c.top && h.centerX() > c.left && h.centerX() < c.right);
    }

    /** The first category's list, opened from the big data tab. */
    static BigDataTypeListActivity category() throws Exception {
        MainTabJobs.signIn();
        MainTabActivity main = MainTabJobs.open();
        main.findViewById(R.id.middle_btn02).performClick();
        MainTabJobs.run(300);
        final ListView categories = (ListView) main.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager()
                .getFragments().get(0).getView().findViewById(R.id.dynamical_listview);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return categories.getAdapter() != null && categories.getAdapter().getCount() == 2;
            }
        });
        categories.getAdapter().getView(0, null, categories).performClick();
        final BigDataTypeListActivity list = Robolectric.buildActivity(BigDataTypeListActivity.class, ScreenJobs.started()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.adapter != null && list.items != null && list.items.size() == 2;
            }
        });
        return list;
    }

    /** The first pick of the first category, with its stocks. */
    static BigDataStockDetailActivity pick() throws Exception {
        BigDataTypeListActivity list = category();
        list.adapter.getView(0, null, list.listView).performClick();
        final BigDataStockDetailActivity detail = Robolectric.buildActivity(BigDataStockDetailActivity.class, ScreenJobs.started()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.item3Adapter != null;
            }
        });
        return detail;
    }

    /** A pick's row: its name beside its two categories and its price badge, its update date beside its count. */
    @Test
    public void aPicksRowLiesInTwoRowsAcross() throws Exception {
        BigDataTypeListActivity list = category();
        View row = InView.card(list.adapter.getView(0, null, list.listView));
        across("name, categories, badge", row, row.findViewById(R.id.id_0106), row.findViewById(R.id.id_0107), row.findViewById(R.id.id_0108),
                row.findViewById(R.id.id_010c));
        across("update and count", row, row.findViewById(R.id.id_0109), row.findViewById(R.id.id_010a), row.findViewById(R.id.id_010b));
        assertTrue(InView.shown(row, row.findViewById(R.id.id_0106)).bottom <= InView.shown(row, row.findViewById(R.id.id_0109)).top);
    }

    /** A pick's header: its name beside its categories, its count readable on its band beside 历史记录, the heads across over the stocks' columns. */
    @Test
    public void aPicksHeaderShowsItsCountReadablyAndItsHeadsOverTheColumns() throws Exception {
        BigDataStockDetailActivity detail = pick();
        View root = InView.window(detail);
        across("name and categories", root, detail.conditionName, root.findViewById(R.id.category_name1), root.findViewById(R.id.category_name2));
        TextView count = (TextView) root.findViewById(R.id.select_num);
        assertEquals("4", count.getText().toString());
        readable("count", count.getCurrentTextColor(), ((ColorDrawable) count.getBackground()).getColor());
        across("count and history", root, count, root.findViewById(R.id.more_txt));
        ViewGroup stock = (ViewGroup) detail.listView.getChildAt(detail.listView.getHeaderViewsCount());
        int[] heads = { R.id.money_toptv2, R.id.money_toptv3, R.id.money_toptv4 };
        across("heads", root, root.findViewById(heads[0]), root.findViewById(heads[1]), root.findViewById(heads[2]));
        for (int i = 0; i < 3; i++) {
            over("head " + i, root, root.findViewById(heads[i]), stock.getChildAt(i + 1));
        }
    }

    /** A pick's history: 返回 beside the title in the bar, right above the list; an open day's heads across over its stocks' columns. */
    @Test
    public void aPicksHistoryHasItsBarInOneRowAndItsHeadsOverTheColumns() throws Exception {
        BigDataStockDetailActivity detail = pick();
        detail.findViewById(R.id.more_txt).performClick();
        final BigdataStockDetailHistoryActivity history = Robolectric.buildActivity(BigdataStockDetailHistoryActivity.class, ScreenJobs.started())
                .setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return history.expand3Adapter != null && history.expand3Adapter.getGroupCount() == 1;
            }
        });
        history.expandableList.expandGroup(0);
        View root = InView.window(history);
        across("bar", root, history.findViewById(R.id.title_back), history.findViewById(R.id.center_title_text));
        assertEquals(InView.shown(root, history.findViewById(R.id.layout_title_root)).bottom, InView.shown(root, history.expandableList).top);
        View day = history.expandableList.getChildAt(0);
        ViewGroup stock = (ViewGroup) history.expandableList.getChildAt(1);
        int[] heads = { R.id.big_data_detail_item4_code, R.id.big_data_detail_item4_price, R.id.big_data_detail_item4_change };
        across("heads", root, day.findViewById(heads[0]), day.findViewById(heads[1]), day.findViewById(heads[2]));
        for (int i = 0; i < 3; i++) {
            over("head " + i, root, day.findViewById(heads[i]), stock.getChildAt(i + 1));
        }
    }

    /** The create screen: each condition's box, name, category and badge across; the chosen conditions side by side. */
    @Test
    public void theCreateScreensConditionsLieAcross() throws Exception {
        MainTabJobs.signIn();
        BigDataCreateOwnPolicyActivity create = OwnPolicyTest.withTwoConditions(OwnPolicyTest.create(MainTabJobs.open()));
        View root = InView.window(create);
        View row = create.listView1.getChildAt(0);
        across("condition", root, row.findViewById(R.id.id_0117), row.findViewById(R.id.id_0106), row.findViewById(R.id.id_0120),
                row.findViewById(R.id.id_0107));
        GridView chosen = (GridView) create.findViewById(R.id.gridView1);
        across("chosen", root, chosen.getChildAt(0), chosen.getChildAt(1));
    }
}
