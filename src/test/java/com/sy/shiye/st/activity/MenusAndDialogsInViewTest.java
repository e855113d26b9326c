/*
 * Lays out menus and dialogs on a 360x640dp xhdpi phone and compares their on-screen rectangles
 * from InView: a data file's menu, a headline's favourite-folder panel, a stock's right menu and
 * the history screen. Helper methods prepare the state first. run advances the main looper in 100
 * ms steps with short real sleeps between them. userWithFile signs in a new user and creates one
 * data file through back-end URLs. favoritePicker opens the folder panel, and stock opens a stock
 * screen after its loaders run. Each test calls these helpers, then measures rectangles or reads
 * adapters.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.leftmenufunction.HeadLineDetailActivity;
import com.sy.shiye.st.activity.profession.ProfessionDataDetailActivity;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Menus and dialogs as the app opens them, laid out on a phone: their entries show, across where they stand in a bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenusAndDialogsInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Takes one 100 ms looper step per started hundred: run(2000) is 20 steps, run(150) is 2 steps
     * (200 ms), and run(0) takes none.
     */
    private static void run(int ms) throws Exception {
        for (int i = 0; i < ms; i += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A short real pause between steps gives threads outside the main looper time to post
            // their results before the next idle.
            Thread.sleep(20);
        }
    }

    /** A new user signed in, with one data file of that name: the user's id and the file's code. */
    private static String[] userWithFile(String name) throws Exception {
        ScreenJobs.sign();
        // A fresh phone on each call, so repeated calls within one run never reuse an account.
        String userId = ScreenJobs.register(ScreenJobs.newPhone(), "secret1");
        // The app reads USER_ID from preferences, so saving it here makes the screens act for this
        // user.
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID", userId);
        ScreenJobs.get("http://app.example:8080/app/myInter/createMyTrackMyInter.dhtml?userId=" + userId + "&fileName=" + name);
        return new String[] { userId, ScreenJobs.get("http://app.example:8080/app/myInter/myTrackViewMyInter.dhtml?userId=" + userId)
                .replaceAll("(?s).*\"fileCode\":\"([0-9]+)\".*", "$1") };
    }

    @Test
    public void dataFileMenuShowsItsEntriesInOneRowUnderTheTitleBar() throws Exception {
        // Index 1 is the file code; index 0, the user id, is not needed here.
        String code = userWithFile("menu")[1];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfessionDataDetailActivity.class)
                .putExtra("fileCode", code).putExtra("fileName", "menu").putExtra("createDate", "2026-12-16");
        ProfessionDataDetailActivity file = Robolectric.buildActivity(ProfessionDataDetailActivity.class, intent).setup().get();
        // Gives the screen 2000 ms of looper time to load the file before the click on id_0600,
        // which the bar checks below depend on.
        run(2000);
        file.findViewById(R.id.id_0600).performClick();
        View root = InView.window(file);
        View bar = file.findViewById(R.id.id_05e8);
        Rect title = InView.shown(root, file.findViewById(R.id.id_012e));
        for (int id : new int[] { R.id.pfs_date_d_action00, R.id.pfs_date_d_action01 }) {
            View entry = file.findViewById(id);
            Rect shown = InView.shown(root, entry);
            // At xhdpi, 48 px is 24 dp; each entry must be at least that tall and must start below
            // the bottom of id_012e.
            assertTrue(entry + " shows " + shown.toShortString(), shown.height() >= 48 && shown.top >= title.bottom);
            assertEquals("the menu's bar holds its entries", bar, entry.getParent());
            // Every entry's top is compared with the first entry's top, so the first entry
            // trivially matches itself.
            assertEquals("in one row", InView.shown(root, file.findViewById(R.id.pfs_date_d_action00)).top, shown.top);
        }
        // The bar's shown right edge must reach the full window width.
        assertTrue("the bar stands at the right, under the menu button", InView.shown(root, bar).right == root.getWidth());
    }

    /** The folder panel that a headline's 收藏 opens. */
    private static Dialog favoritePicker() throws Exception {
        HttpUtil.setCookieList(null); // a new process holds no folders of an earlier user
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeadLineDetailActivity.class).putExtra("news_id", "n1001");
        HeadLineDetailActivity headline = Robolectric.buildActivity(HeadLineDetailActivity.class, intent).setup().get();
        run(2000);
        // Clicking comment_count_text opens the panel; the 2000 ms that follow let the folders
        // load before the latest dialog is taken.
        headline.findViewById(R.id.comment_count_text).performClick();
        run(2000);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A headline's 收藏 opens the user's folders on a panel: 新增分组 and close over each folder's name beside its pick,
     * 确定 and 取消 in a row under them; 确定 files the headline in the folder.
     */
    @Test
    public void aHeadlinesFavoriteShowsTheFoldersAndFilesTheHeadline() throws Exception {
        String[] user = userWithFile("fav");
        Dialog picker = favoritePicker();
        View root = picker.getWindow().getDecorView();
        // The dialog's decor view is measured and laid out exactly at InView's width and height,
        // so that rows exist and the rectangles read from it are real.
        root.measure(View.MeasureSpec.makeMeasureSpec(InView.WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(InView.HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, InView.WIDTH, InView.HEIGHT);
        ListView folders = (ListView) picker.findViewById(R.id.dataList);
        // getChildAt(0) is the first row the list has laid out, and it exists only because of the
        // layout above.
        View row = folders.getChildAt(0);
        TextView name = (TextView) row.findViewById(R.id.id_0345);
        assertEquals("fav", name.getText().toString());
        InView.assertAcross(root, name, row.findViewById(R.id.data_group_list_item_actionbutton));
        TextView create = (TextView) picker.findViewById(R.id.cre_btn);
        TextView ok = (TextView) picker.findViewById(R.id.ok_btn);
        TextView cancel = (TextView) picker.findViewById(R.id.cancel_btn);
        // The three button texts joined by single spaces must equal the expected string exactly.
        assertEquals("\u65b0\u589e\u5206\u7ec4 \u786e\u5b9a \u53d6\u6d88", create.getText() + " " + ok.getText() + " " + cancel.getText());
        InView.assertAcross(root, ok, cancel);
        // The create button sits wholly above the folder list, and the list wholly above the OK
        // button.
        assertTrue(InView.shown(root, create).bottom <= InView.shown(root, folders).top
                && InView.shown(root, folders).bottom <= InView.shown(root, ok).top);
        ok.performClick();
        run(2000);
        // Passes only if the panel closed and the back end's listing for that file code now holds
        // the headline's id.
        assertTrue(!picker.isShowing() && ScreenJobs.get("http://app.example:8080/app/myInter/myTrackInferMyInter.dhtml?userId=" + user[0]
                + "&fileCode=" + user[1]).contains("n1001"));
    }

    /** 收藏 → 新增分组 → a name → 确定: the panel comes back at once, the new folder first and picked, beside the earlier one. */
    @Test
    public void aNewFolderShowsInTheFavoritePanelAtOnce() throws Exception {
        // Leaves the panel with exactly one folder, named fav, before a new one is added.
        userWithFile("fav");
        Dialog picker = favoritePicker();
        picker.findViewById(R.id.cre_btn).performClick();
        // The latest dialog is now the name dialog, opened over the still-showing picker.
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.new_df_edit)).setText("\u94f6\u884c\u80a1");
        create.findViewById(R.id.new_df_ok).performClick();
        run(2000);
        ListView folders = (ListView) picker.findViewById(R.id.dataList);
        // Two folders: the new one plus fav, on a picker that stays open.
        assertTrue(picker.isShowing() && folders.getAdapter().getCount() == 2);
        // getView builds rows straight from the adapter, so the order can be checked without
        // laying out the dialog; the new folder is row 0.
        assertEquals("\u94f6\u884c\u80a1", ((TextView) folders.getAdapter().getView(0, null, folders).findViewById(R.id.id_0345)).getText().toString());
        assertEquals("fav", ((TextView) folders.getAdapter().getView(1, null, folders).findViewById(R.id.id_0345)).getText().toString());
    }

    /** 贵州茅台's screen, its loaders run. */
    private static MainActivity stock() throws Exception {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("SKIP_FLAG", "SKIP_NOTIFI_TOMAIN")
                .putExtra("code", "600519").putExtra("stockType", "1").putExtra("orgid", "9900000002")
                .putExtra("name", "\u8d35\u5dde\u8305\u53f0").putExtra("logoName", "\u98df\u54c1\u996e\u6599");
        MainActivity stock = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // 40 looper steps, then a further real pause of just over a second before the screen is
        // handed back.
        run(4000);
        Thread.sleep(1100);
        return stock;
    }

    @Test
    public void stockRightMenuOpensOnItsSettingWithNoStrayGroupHeader() throws Exception {
        MainActivity stock = stock();
        stock.findViewById(R.id.search_icon).performClick();
        run(1000);
        View root = InView.window(stock);
        Rect setting = InView.shown(root, stock.findViewById(R.id.right_setting));
        Rect groups = InView.shown(root, stock.findViewById(R.id.expand));
        // The setting area must have height and end at or above the top of the group list.
        assertTrue(setting.toShortString() + " over " + groups.toShortString(), setting.height() > 0 && setting.bottom <= groups.top);
        // the pinned header (the expanded group's title beside its arrow) shows only once that group scrolls under the top
        View header = stock.findViewById(R.id.group_layout);
        // Both the group title and the arrow belong to the pinned header group_layout.
        assertEquals(header, stock.findViewById(R.id.group).getParent());
        assertEquals(header, stock.findViewById(R.id.bgImg).getParent());
        // The arrow's shown rectangle is empty, so the header is not visible while its group has
        // not scrolled under the top.
        assertTrue(InView.shown(root, stock.findViewById(R.id.bgImg)).isEmpty());
    }

    /** A stock's 历史 opens the history: its 首页 button stands in the title bar, the stock visited lies right under it with its time beside it, and 首页 leaves the stock for the main screen. */
    @Test
    public void historyListsTheVisitedStockUnderItsTitleBarWithItsHomeButton() throws Exception {
        MainActivity stock = stock();
        stock.findViewById(R.id.backbutton).performClick();
        // Robolectric only records the start request, so the history activity is built by hand
        // from that recorded intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
        View root = InView.window(history);
        Rect title = InView.shown(root, history.findViewById(R.id.title));
        Rect home = InView.shown(root, history.findViewById(R.id.result_img));
        // The home button must show and lie wholly inside the title bar.
        assertTrue(home.toShortString() + " in " + title.toShortString(), !home.isEmpty() && title.contains(home));
        ListView list = (ListView) history.findViewById(R.id.history_list);
        View row = list.getChildAt(0);
        // The first row starts exactly at the title's bottom edge, with no gap between them.
        assertEquals(title.bottom, InView.shown(root, row).top);
        // The row's texts must hold the stock's name followed by its code in brackets.
        assertTrue(ScreenJobs.texts(row), ScreenJobs.texts(row).contains("\u8d35\u5dde\u8305\u53f0(600519)"));
        Rect time = InView.shown(root, row.findViewById(R.id.item_stock_notice_time));
        Rect detail = InView.shown(root, row.findViewById(R.id.item_stock_notice_detail));
        // The time ends at or before the detail's left edge, and the two overlap vertically, so
        // they share a line.
        assertTrue(time.toShortString() + " beside " + detail.toShortString(), time.right <= detail.left && time.top < detail.bottom && detail.top < time.bottom);
        history.findViewById(R.id.passImBg).performClick();
        // Both the stock screen and the history screen must be finishing after the home button is
        // pressed.
        assertTrue(stock.isFinishing() && history.isFinishing());
    }
}
