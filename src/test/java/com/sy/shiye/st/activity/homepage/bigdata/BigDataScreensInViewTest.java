package com.sy.shiye.st.activity.homepage.bigdata;

import static com.sy.shiye.st.activity.homepage.MarketContentInViewTest.readable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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

    /** A view's words read on the ground that it or the view behind it shows: a colour, or a picture's colour. */
    static void readsOn(String what, TextView words, View ground) {
        Drawable back = ground.getBackground();
        readable(what, words.getCurrentTextColor(), back instanceof ColorDrawable ? ((ColorDrawable) back).getColor()
                : ((BitmapDrawable) back).getBitmap().getPixel(0, 0));
    }

    /** Signs a new user in and picks the skin that the screens open in. */
    static void signIn(String skin) throws Exception {
        MainTabJobs.signIn();
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "SKIN_FILE", "SKIN_INDEX", skin);
    }

    /** The first category's list, opened from the big data tab. */
    static BigDataTypeListActivity category() throws Exception {
        return category("skin1");
    }

    static BigDataTypeListActivity category(String skin) throws Exception {
        signIn(skin);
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
    static BigDataStockDetailActivity pick(String skin) throws Exception {
        BigDataTypeListActivity list = category(skin);
        list.adapter.getView(0, null, list.listView).performClick();
        final BigDataStockDetailActivity detail = Robolectric.buildActivity(BigDataStockDetailActivity.class, ScreenJobs.started()).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.item3Adapter != null;
            }
        });
        return detail;
    }

    /** A pick's row: its name beside its two categories and its price badge, its update date beside its count; the categories and the badge read on their grounds. */
    @Test
    public void aPicksRowLiesInTwoRowsAcross() throws Exception {
        BigDataTypeListActivity list = category();
        View row = InView.card(list.adapter.getView(0, null, list.listView));
        for (int id : new int[] { R.id.id_0107, R.id.id_0108, R.id.id_010c }) {
            readsOn("category or badge", (TextView) row.findViewById(id), row.findViewById(id));
        }
        across("name, categories, badge", row, row.findViewById(R.id.id_0106), row.findViewById(R.id.id_0107), row.findViewById(R.id.id_0108),
                row.findViewById(R.id.id_010c));
        across("update and count", row, row.findViewById(R.id.id_0109), row.findViewById(R.id.id_010a), row.findViewById(R.id.id_010b));
        assertTrue(InView.shown(row, row.findViewById(R.id.id_0106)).bottom <= InView.shown(row, row.findViewById(R.id.id_0109)).top);
    }

    /** A stock row's name, code and price read on the row's ground. */
    static void stockReads(View row) {
        for (int id : new int[] { R.id.big_data_detail_item4_name, R.id.big_data_detail_item4_code, R.id.big_data_detail_item4_price }) {
            readsOn("stock", (TextView) row.findViewById(id), row);
        }
    }

    /** A pick's header, in each skin: its title readable on its bar, its name beside its categories, its count readable on its band beside 历史记录,
     * the heads across over the stocks' columns and readable on their band, each stock readable on its row. */
    @Test
    public void aPicksHeaderShowsItsCountReadablyAndItsHeadsOverTheColumns() throws Exception {
        for (String skin : new String[] { "skin1", "skin2", "skin3" }) {
            BigDataStockDetailActivity detail = pick(skin);
            View root = InView.window(detail);
            readsOn(skin + " title", (TextView) root.findViewById(R.id.activity_title), root.findViewById(R.id.relativeLayout));
            across("name and categories", root, detail.conditionName, root.findViewById(R.id.category_name1), root.findViewById(R.id.category_name2));
            TextView count = (TextView) root.findViewById(R.id.select_num);
            assertEquals("4", count.getText().toString());
            readsOn(skin + " count", count, count);
            across("count and history", root, count, root.findViewById(R.id.more_txt));
            ViewGroup stock = (ViewGroup) detail.listView.getChildAt(detail.listView.getHeaderViewsCount());
            int[] heads = { R.id.money_toptv2, R.id.money_toptv3, R.id.money_toptv4 };
            across("heads", root, root.findViewById(heads[0]), root.findViewById(heads[1]), root.findViewById(heads[2]));
            for (int i = 0; i < 3; i++) {
                over("head " + i, root, root.findViewById(heads[i]), stock.getChildAt(i + 1));
                readsOn(skin + " head " + i, (TextView) root.findViewById(heads[i]), root.findViewById(R.id.tab_layout_left));
            }
            stockReads(stock);
            stockReads(detail.listView.getChildAt(detail.listView.getHeaderViewsCount() + 1));
        }
    }

    /** A pick's history (in the third skin): 返回 beside the title in the bar, right above the list; an open day's heads across over its stocks' columns,
     * readable on their band, and its stocks readable on their rows. */
    @Test
    public void aPicksHistoryHasItsBarInOneRowAndItsHeadsOverTheColumns() throws Exception {
        BigDataStockDetailActivity detail = pick("skin3");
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
            readsOn("head " + i, (TextView) day.findViewById(heads[i]), day.findViewById(R.id.item3_tag_bg));
        }
        stockReads(stock);
        stockReads(history.expandableList.getChildAt(2));
    }

    /** The create screen (in the second skin): each condition's box, name, category and badge across, each word readable on its ground as the
     * row's tap turns it; the chosen conditions side by side, each readable on its colour; the result page's heads readable on their band and
     * 提交 on its button; the title and the leave dialogs' words on their panels and buttons. */
    @Test
    public void theCreateScreensConditionsLieAcross() throws Exception {
        signIn("skin2");
        BigDataCreateOwnPolicyActivity create = OwnPolicyTest.withTwoConditions(OwnPolicyTest.create(MainTabJobs.open()));
        View root = InView.window(create);
        View row = create.listView1.getChildAt(0);
        across("condition", root, row.findViewById(R.id.id_0117), row.findViewById(R.id.id_0106), row.findViewById(R.id.id_0120),
                row.findViewById(R.id.id_0107));
        GridView chosen = (GridView) create.findViewById(R.id.gridView1);
        across("chosen", root, chosen.getChildAt(0), chosen.getChildAt(1));
        for (int i = 0; i < 2; i++) {
            readsOn("chosen " + i, (TextView) chosen.getChildAt(i), chosen.getChildAt(i));
        }
        for (int id : new int[] { R.id.money_toptv3, R.id.money_toptv4, R.id.money_toptv5 }) {
            View band = create.findViewById(R.id.img_layout_1);
            readsOn("head", (TextView) band.findViewById(id), band);
        }
        TextView submit = (TextView) create.findViewById(R.id.manage_btn_submit);
        readsOn("submit", submit, submit);
        submit.performClick();
        Dialog title = ShadowDialog.getLatestDialog();
        readsOn("cancel", (TextView) title.findViewById(R.id.manage_btn_submit), title.findViewById(R.id.id_02e0));
        readsOn("confirm", (TextView) title.findViewById(R.id.foot_tv), title.findViewById(R.id.foot_tv));
        title.dismiss();
        create.findViewById(R.id.titleimageleftbutton_pb).performClick();
        Dialog leave = ShadowDialog.getLatestDialog();
        readsOn("leave", (TextView) leave.findViewById(R.id.id_04b2), leave.findViewById(R.id.id_04b1));
        for (int tap = 0; tap < 3; tap++) {
            readsOn("condition " + tap, (TextView) row.findViewById(R.id.id_0106), row);
            readsOn("category", (TextView) row.findViewById(R.id.id_0120), row.findViewById(R.id.id_0120));
            readsOn("badge", (TextView) row.findViewById(R.id.id_0107), row.findViewById(R.id.id_0107));
            ScreenJobs.touch(row);
            MainTabJobs.run(300);
        }
    }
}
