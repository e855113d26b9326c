/*
 * Checks where rows and buttons actually land in a laid-out window, using native graphics on a
 * fixed 360 by 640 dp xhdpi screen, rather than checking only the text they hold. Helpers find a
 * stock's row by its first cell and wait until that row is on screen. They then compare each
 * cell's shown rectangle with the rectangle of its column heading. spaceAfterABuy places a
 * 900-share buy so the holding and order rows have something to show, and cancelTheBuy cancels
 * that order again so the account returns to its earlier state. Further tests cover the picture
 * zoom page and whether two title-bar buttons fit inside the screen's width.
 */
package com.sy.shiye.st.view.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.leftmenufunction.ImageDetailFragmentActivity;
import com.sy.shiye.st.activity.push.MsgPushMyCreateSettingActivity;
import com.sy.shiye.st.activity.sns.SnsAnswerEditActivity;
import com.sy.shiye.st.activity.sns.roomman.SNSRoomManMainActivity;
import com.sy.shiye.st.activity.sns.roomman.SNSRoomMySpaceActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.view.sns.roomman.MySpaceView;
import com.sy.shiye.st.view.sns.roomman.TranslationRecordView;
import com.sy.shiye.st.view.sns.roomman.myspace.BuyStockView;
import com.sy.shiye.st.view.sns.roomman.myspace.QueryRecordView;
import com.sy.shiye.st.view.sns.roomman.myspace.RevokeOrderView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The room man's holding, order and trade rows, the picture zoom and two title bars as a phone shows them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomManRowsInViewTest {

    /**
     * The stock name the row helpers match on; the tests in RoomManSpaceTest show it as the
     * holding of code 600000, the code spaceAfterABuy buys.
     */
    static final String NAME = "\u6d66\u53d1\u94f6\u884c";

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    /** The shown view under root whose text is the given one, or null. */
    static View byText(View root, String text) {
        // A subtree that is not VISIBLE is skipped, including its descendants, so a text inside a
        // hidden view never matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Requires equality with the whole text, so a heading with extra characters does not
        // match; the depth-first walk returns the first match in child order.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The laid-out row under root whose first cell names the stock, or null. */
    static View row(View root) {
        // Only visible groups can be rows, and invisible branches are not searched.
        if (root.getVisibility() != View.VISIBLE || !(root instanceof ViewGroup)) {
            return null;
        }
        // findViewById searches the whole subtree, so the parent check below keeps only the group
        // that holds the cell directly, rather than an ancestor such as the list itself.
        TextView first = (TextView) root.findViewById(R.id.id_0106);
        // startsWith allows further text after the stock name in the same cell.
        if (first != null && first.getParent() == root && first.getText().toString().startsWith(NAME)) {
            return root;
        }
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the window, laid out, shows the stock's row under page; the window stays as laid out. */
    static View shownRow(final Activity screen, final View page) throws Exception {
        // A one-element array lets the anonymous Callable pass back the last row it found, since
        // the Callable can capture only final locals.
        final View[] found = new View[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Searched again on every try, because the row may appear only after the list
                // loads.
                found[0] = row(page);
                // Existing in the view tree is not enough; the row must also have a non-empty
                // shown rectangle in the laid-out window.
                return found[0] != null && !InView.shown(InView.window(screen), found[0]).isEmpty();
            }
        });
        return found[0];
    }

    /** Asserts that the row's four cells lie across, each under its head on the page, and the heads across above them. */
    static void assertUnderHeads(String what, View root, View page, View row, String... heads) {
        // The four cells are matched to the four heads by index, so callers must pass at least
        // four heads or heads[i] throws.
        int[] cells = { R.id.id_0106, R.id.id_0107, R.id.id_0108, R.id.id_0109 };
        // The first cell's vertical span is the band that every cell's centre must fall in; this
        // is how the four cells are checked to lie on one line.
        Rect first = InView.shown(root, row.findViewById(cells[0]));
        for (int i = 0; i < cells.length; i++) {
            // Headings are found by exact text anywhere under the page, not under the row.
            Rect head = InView.shown(root, byText(page, heads[i]));
            Rect cell = InView.shown(root, row.findViewById(cells[i]));
            // A cell passes when its heading ends at or above the cell's top, the cell's
            // horizontal centre lies strictly between the heading's left and right, and its
            // vertical centre lies within the first cell's span. For example, a heading spanning x
            // 0 to 90 passes a cell centred at 45 and fails one centred at 95.
            assertTrue(what + ": " + heads[i] + " at " + head.toShortString() + ", its value at " + cell.toShortString(),
                    head.bottom <= cell.top && cell.centerX() > head.left && cell.centerX() < head.right
                            && cell.centerY() > first.top && cell.centerY() < first.bottom);
        }
    }

    /** Asserts that the first cell shows the date and time whole on one of its lines. */
    static void assertDateOnOneLine(String what, View row) {
        TextView cell = (TextView) row.findViewById(R.id.id_0106);
        // Needs a cell that has been laid out; callers pass rows returned by shownRow.
        Layout layout = cell.getLayout();
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < layout.getLineCount(); i++) {
            // Each line's text is cut from the cell's text by the layout's line offsets and
            // trimmed, so a date wrapped over two lines matches neither line.
            String line = cell.getText().subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString().trim();
            // The whole line must be four digits, a dash, two digits, a dash, two digits, a space,
            // and then three pairs of digits joined by colons.
            if (line.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) {
                return;
            }
            lines.append(line).append(" | ");
        }
        // Reached only when no line matched; the message lists every line, separated by bars, to
        // show where the text wrapped.
        throw new AssertionError(what + " lines: " + lines);
    }

    /** Asserts that the title bar's button stands whole in the window, its word clear of the screen's edge. */
    static void assertWhole(String what, Activity screen, TextView button) {
        Rect shown = InView.shown(InView.window(screen), button);
        Rect ink = new Rect();
        String text = button.getText().toString();
        // The ink bounds of the word as the paint draws it; the wider of ink.right and the
        // layout's line width is used next.
        button.getPaint().getTextBounds(text, 0, text.length(), ink);
        float right = shown.left + button.getTotalPaddingLeft() + button.getLayout().getLineLeft(0)
                + Math.max(ink.right, button.getLayout().getLineWidth(0));
        // If the shown width equals getWidth, the window does not clip the button; the 8-pixel
        // margin keeps the word clear of the screen's edge.
        assertTrue(what + " at " + shown.toShortString() + ", its word to " + right,
                shown.width() == button.getWidth() && right <= InView.WIDTH - 8);
    }

    /** The room man's space, after he bought 900 of 600000, and his trading screen opened from it. */
    static MySpaceView spaceAfterABuy(SNSRoomManMainActivity space) throws Exception {
        // The third tab holds the asset page; its data must be loaded before the label below is
        // tapped.
        space.findViewById(R.id.middle_btn03).performClick();
        final MySpaceView assets = RoomManSpaceTest.page(space, MySpaceView.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return assets.dataLoaded;
            }
        });
        // The result is not used; the call is made only for its effect on the space's window
        // before the tap.
        InView.window(space);
        assets.getView().findViewById(R.id.sns_roomman_myspace_listview_assets_label_zongzihcan_layout).performClick();
        // The trading screen is built from the intent that the label's tap started.
        SNSRoomMySpaceActivity trading = Robolectric.buildActivity(SNSRoomMySpaceActivity.class, ScreenJobs.started()).setup().get();
        // Buys 900 shares of 600000; cancelTheBuy later finds this order by the amount 900.
        RoomManSpaceTest.buy(RoomManSpaceTest.page(trading, BuyStockView.class), "600000", "900");
        // Finished straight away; callers open new trading screens from the asset page's labels
        // when they need one.
        trading.finish();
        return assets;
    }

    /** Cancels the 900 shares bought here, as the orders page cancels an order, so that the account is as before. */
    static void cancelTheBuy(SNSRoomMySpaceActivity trading) throws Exception {
        // The second tab of the trading screen is the open-orders page.
        trading.findViewById(R.id.middle_btn02).performClick();
        final ListView open = (ListView) RoomManSpaceTest.page(trading, RevokeOrderView.class).getView().findViewById(R.id.listView);
        // Waits until the order list shows the stock before its rows are read.
        assertTrue(RoomManSpaceTest.shows(open, NAME));
        for (int i = open.getHeaderViewsCount(); i < open.getAdapter().getCount(); i++) {
            View order = open.getAdapter().getView(i, null, open);
            // The order is picked by an amount cell starting with 900, so an open order of the
            // same stock with another amount is left alone.
            if (((TextView) order.findViewById(R.id.id_0108)).getText().toString().startsWith("900")) {
                order.performClick();
                // The toast is read and its value ignored, as the buy-and-cancel test in
                // RoomManSpaceTest does at the same point.
                ScreenJobs.toast();
                ShadowDialog.getLatestDialog().findViewById(R.id.btn_quickBuy).performClick();
                // gone waits until the joined row text no longer contains the order's two amounts
                // separated by a line break.
                assertTrue(RoomManSpaceTest.gone(open, "900\n900"));
                // Only the first matching order is cancelled; if no row matches, the method
                // returns without cancelling anything and without failing.
                return;
            }
        }
    }

    @Test
    public void theSpaceShowsAHoldingInOneRowUnderItsHeadsAndItsActionsOnATap() throws Exception {
        final SNSRoomManMainActivity space = Robolectric.buildActivity(SNSRoomManMainActivity.class,
                RoomManSpaceTest.toHisSpace(RoomManSpaceTest.enterHisRoom())).setup().get();
        MySpaceView assets = spaceAfterABuy(space);
        // Reloads the space so its holdings include the buy made on the trading screen.
        assets.loadSpace(true, false, false);
        // shownRow returns the group that holds the first cell, and its parent is the whole list
        // item, which also holds the action area.
        View row = (View) shownRow(space, assets.getView()).getParent();
        View root = space.getWindow().getDecorView();
        // The four heads are given in the same order as the cells id_0106 to id_0109.
        assertUnderHeads("the holding", root, assets.getView(), row, "\u5e02\u503c", "\u76c8\u4e8f", "\u6301\u4ed3/\u53ef\u7528", "\u6210\u672c/\u73b0\u4ef7");
        // Before any tap, the id_00f8 area must take up no space on screen.
        assertTrue(InView.shown(root, row.findViewById(R.id.id_00f8)).isEmpty());

        // The tap opens the row's actions, and the window is laid out again before they are
        // measured.
        row.performClick();
        root = InView.window(space);
        Rect values = InView.shown(root, row.findViewById(R.id.id_00f7));
        String[] words = { "\u4e70\u5165", "\u5356\u51fa", "\u884c\u60c5" };
        int[] actions = { R.id.id_0117, R.id.id_0118, R.id.id_0119 };
        // Each action must be shown at its full height, start below the values block, and start no
        // further left than one pixel before its third of the width. For example, if the width
        // were 360, the third action's left edge would have to be at least 239.
        for (int i = 0; i < actions.length; i++) {
            TextView action = (TextView) row.findViewById(actions[i]);
            Rect shown = InView.shown(root, action);
            assertEquals(words[i], action.getText().toString());
            assertTrue(words[i] + " at " + shown.toShortString() + " under " + values.toShortString(),
                    shown.height() == action.getHeight() && shown.top >= values.bottom && shown.left >= i * InView.WIDTH / 3 - 1);
        }
        // The middle action must start the trading screen with index 1 and this stock's code.
        row.findViewById(R.id.id_0118).performClick();
        Intent sell = ScreenJobs.started();
        assertEquals(SNSRoomMySpaceActivity.class.getName(), sell.getComponent().getClassName());
        assertEquals("1", sell.getStringExtra("index"));
        assertEquals("600000", sell.getStringExtra("stockCode"));
        // A second tap folds the actions away, which the next line checks.
        row.performClick();
        assertTrue(InView.shown(InView.window(space), row.findViewById(R.id.id_00f8)).isEmpty());
        // Opens a new trading screen from the holdings label, so the 900-share order can be
        // cancelled before the trade log is checked.
        assets.getView().findViewById(R.id.sns_roomman_myspace_listview_assets_label_chicang_layout).performClick();
        cancelTheBuy(Robolectric.buildActivity(SNSRoomMySpaceActivity.class, ScreenJobs.started()).setup().get());

        // the trade log: a trade's time on one line, its stock, code, price/amount and state across under it
        space.findViewById(R.id.middle_btn01).performClick();
        final View log = RoomManSpaceTest.page(space, TranslationRecordView.class).getView();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // byText runs twice: once to see that the name exists, then to measure it in a
                // freshly laid-out window.
                return byText(log, NAME) != null && !InView.shown(InView.window(space), byText(log, NAME)).isEmpty();
            }
        });
        // Two levels above the name's text is the whole trade item, which holds the time and the
        // four cells.
        View trade = (View) byText(log, NAME).getParent().getParent();
        root = InView.window(space);
        TextView time = (TextView) trade.findViewById(R.id.id_0106);
        Rect last = InView.shown(root, time);
        // The time must fit on exactly one line.
        assertEquals(1, time.getLineCount());
        Rect name = InView.shown(root, trade.findViewById(R.id.id_0107));
        // The cells are walked from left to right. Each must have a width, lie below the time,
        // start at or after the previous cell's right edge (the first cell is exempt), and have
        // its centre within the name cell's height.
        for (int cell : new int[] { R.id.id_0107, R.id.id_0108, R.id.id_0109, R.id.id_010a }) {
            Rect shown = InView.shown(root, trade.findViewById(cell));
            assertTrue("after " + last.toShortString() + ": " + shown.toShortString(), shown.width() > 0 && shown.top >= InView.shown(root, time).bottom
                    && (cell == R.id.id_0107 || shown.left >= last.right) && shown.centerY() > name.top && shown.centerY() < name.bottom);
            // Each cell becomes the left bound for the next one.
            last = shown;
        }
    }

    @Test
    public void theOrdersAndEachQueryPageShowTheirHeadsAcrossAndADateOnOneLine() throws Exception {
        SNSRoomManMainActivity space = Robolectric.buildActivity(SNSRoomManMainActivity.class,
                RoomManSpaceTest.toHisSpace(RoomManSpaceTest.enterHisRoom())).setup().get();
        // Buys, then taps the holdings label; the next line builds the trading screen from the
        // intent that tap started.
        spaceAfterABuy(space).getView().findViewById(R.id.sns_roomman_myspace_listview_assets_label_chicang_layout).performClick();
        SNSRoomMySpaceActivity trading = Robolectric.buildActivity(SNSRoomMySpaceActivity.class, ScreenJobs.started()).setup().get();
        // Heads for order rows; the next array holds the heads for trade rows.
        String[] orders = { "\u59d4\u6258\u65f6\u95f4", "\u59d4\u6258/\u5747\u4ef7", "\u59d4\u6258/\u6210\u4ea4", "\u72b6\u6001" };
        String[] trades = { "\u6210\u4ea4\u65f6\u95f4", "\u6210\u4ea4\u4ef7", "\u6210\u4ea4\u91cf", "\u6210\u4ea4\u989d" };
        View page = RoomManSpaceTest.page(trading, RevokeOrderView.class).getView();
        // The orders page must show the order just placed.
        View row = shownRow(trading, page);
        assertUnderHeads("the orders", trading.getWindow().getDecorView(), page, row, orders);
        assertDateOnOneLine("the orders", row);

        trading.findViewById(R.id.middle_btn03).performClick();
        QueryRecordView query = RoomManSpaceTest.page(trading, QueryRecordView.class);
        // Day trades, day orders, history trades, history orders: even indexes hold trades and odd
        // indexes hold orders, which the choice of heads below relies on.
        Fragment[] pages = { query.dayTransactionView, query.dayEntrustView, query.historyTransactionView, query.historyEntrustView };
        for (int i = 0; i < pages.length; i++) {
            // The tab button is looked up by name, middle_btn00 to middle_btn03, to select
            // sub-page i.
            query.getView().findViewById(trading.getResources().getIdentifier("middle_btn0" + i, "id", trading.getPackageName())).performClick();
            row = shownRow(trading, pages[i].getView());
            // i % 2 picks the trade heads for pages 0 and 2 and the order heads for pages 1 and 3.
            assertUnderHeads("query page " + i, trading.getWindow().getDecorView(), pages[i].getView(), row, i % 2 == 0 ? trades : orders);
            assertDateOnOneLine("query page " + i, row);
        }
        // a date row tapped and its dialog cancelled: each history page stays at the page that load-more reached
        int[] lists = { R.id.my_open_list_view, R.id.list_view };
        // Sets both history pages as if load-more had reached page 2 with cookie 10; the loop then
        // checks that a tap on a row and a cancelled dialog leave these values as they are.
        query.historyTransactionView.cookie = query.historyEntrustView.cookie = "10";
        query.historyTransactionView.pageIndex = query.historyEntrustView.pageIndex = 2;
        for (int i = 2; i < pages.length; i++) {
            ListView list = (ListView) pages[i].getView().findViewById(lists[i - 2]);
            ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(1).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        // All four values must still be unchanged after both dialogs were cancelled.
        assertEquals("10 2 10 2", query.historyTransactionView.cookie + " " + query.historyTransactionView.pageIndex
                + " " + query.historyEntrustView.cookie + " " + query.historyEntrustView.pageIndex);
        // Removes the 900-share order so the account is as it was before.
        cancelTheBuy(trading);
        // After the cancel, the first tab must still be the buy form, and its submit button must
        // show the expected text.
        trading.findViewById(R.id.middle_btn00).performClick();
        assertEquals("\u4e70\u5165", ((TextView) RoomManSpaceTest.page(trading, BuyStockView.class).getView().findViewById(R.id.mytran_headerstock_submit)).getText().toString());
    }

    @Test
    public void aZoomedPictureFillsTheScreensWidth() throws Exception {
        // Prepares the chat whose picture message the next lines tap.
        GroupChatTest.register();
        final SNSGroupChatingView chat = RoomJobsTest.joined();
        chat.chatListView.getAdapter().getView(chat.chatMessages.indexOf(RoomJobsTest.picture(chat)), null, chat.chatListView)
                .findViewById(R.id.snschat_ideaitem_img).performClick();
        // 300 is the intrinsic width the chat's picture is expected to have.
        zoomed(ScreenJobs.started(), 300);
    }

    /** Opens the zoom page the app started, waits for its picture of the given width, asserts it drawn the screen's width; answers it. */
    static Bitmap zoomed(Intent intent, final int width) throws Exception {
        final Activity zoom = Robolectric.buildActivity(ImageDetailFragmentActivity.class, intent).setup().get();
        final ImageView image = (ImageView) zoom.findViewById(R.id.image);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The wait continues until the drawable has exactly the expected width, so a
                // drawable of any other width is never measured.
                return image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == width;
            }
        });
        View root = InView.window(zoom);
        // The drawable's bounds are mapped through the image matrix to find where the picture is
        // drawn; that width must equal InView.WIDTH within one pixel.
        RectF drawn = new RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(drawn);
        assertEquals(InView.WIDTH, InView.shown(root, image).width());
        assertEquals(InView.WIDTH, drawn.width(), 1f);
        // Returned so callers can read pixels, as RoomManSpaceTest does to check the red picture.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void theAskScreensSubmitStandsWhole() throws Exception {
        // The ask screen is started with flag 0 and a room id as its extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnsAnswerEditActivity.class)
                .putExtra("flag", "0").putExtra("roomId", "service@conference.app.example");
        SnsAnswerEditActivity ask = Robolectric.buildActivity(SnsAnswerEditActivity.class, intent).setup().get();
        assertWhole("\u63d0\u4ea4", ask, (TextView) ask.findViewById(R.id.topbar_right_btn));
    }

    @Test
    public void theRemindersSaveStandsWhole() throws Exception {
        // Registers a new phone and stores its id under USER_INFO before the reminder screen is
        // built.
        ScreenJobs.sign();
        String userId = ScreenJobs.register(ScreenJobs.newPhone(), "secret1");
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID", userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgPushMyCreateSettingActivity.class)
                .putExtra("code", "600519").putExtra("shortName", "\u8d35\u5dde\u8305\u53f0");
        MsgPushMyCreateSettingActivity reminder = Robolectric.buildActivity(MsgPushMyCreateSettingActivity.class, intent).setup().get();
        // id_053d is the save button whose word must fit inside the window.
        assertWhole("\u4fdd\u5b58", reminder, (TextView) reminder.findViewById(R.id.id_053d));
    }
}
