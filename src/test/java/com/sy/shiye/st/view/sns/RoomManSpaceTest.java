package com.sy.shiye.st.view.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.LoginActivity;
import com.sy.shiye.st.activity.WpReplayActivity;
import com.sy.shiye.st.activity.homepage.MarketContentInViewTest;
import com.sy.shiye.st.activity.leftmenufunction.NewViewDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.sns.SNSMainActivity;
import com.sy.shiye.st.activity.sns.roomman.SNSRoomManMainActivity;
import com.sy.shiye.st.activity.sns.roomman.SNSRoomMySpaceActivity;
import com.sy.shiye.st.view.sns.roomman.MySpaceView;
import com.sy.shiye.st.view.sns.roomman.myspace.BuyStockView;
import com.sy.shiye.st.view.sns.roomman.myspace.RevokeOrderView;
import com.sy.shiye.st.view.sns.roomman.myspace.SaleStockView;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RoomManSpaceTest {

    /** The room man of the first room (stubs/server: ROOM_MEN, data/getAllMucRoom.json). */
    static final String ROOM_MAN = "13800000000";

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        ScreenJobs.keepTheJvm();
    }

    /**
     * Returns the first attached fragment of the given type, in the order the fragment manager
     * lists them. If none is attached it throws an AssertionError naming the type, so a test fails
     * at the lookup and not later on a null.
     */
    static <T> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of a list's rows, headers left out. */
    static String rows(ListView list) {
        // Builds each row's view afresh from the adapter and joins their texts with no separator,
        // so a search can match across the boundary between two rows; a null adapter gives an
        // empty string.
        StringBuilder texts = new StringBuilder();
        if (list.getAdapter() != null) {
            for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
                texts.append(ScreenJobs.texts(list.getAdapter().getView(i, null, list)));
            }
        }
        return texts.toString();
    }

    /**
     * True once every given text appears in the joined row texts, each possibly in a different
     * row; callers assert the result that ScreenJobs.until returns.
     */
    static boolean shows(final ListView list, final String... texts) throws Exception {
        return ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                // rows is rebuilt for each text, so each check reads the adapter's current rows.
                for (String text : texts) {
                    if (!rows(list).contains(text)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** Picks the stock through the buy page's search and buys the amount at the price it fills in. */
    static void buy(final BuyStockView buy, String code, String amount) throws Exception {
        final View page = buy.getView();
        // Opens the buy page's stock search.
        page.findViewById(R.id.imitate_headerstock_00).performClick();
        ((EditText) page.findViewById(R.id.search_text)).setText(code);
        // The code set on the previous line must lead to exactly one search result, or the wait
        // below does not finish.
        final ListView found = (ListView) page.findViewById(R.id.search_result_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return found.getAdapter() != null && found.getAdapter().getCount() == 1;
            }
        });
        // The single result is chosen with a touch on its row view.
        ScreenJobs.touch(found.getAdapter().getView(0, null, found));
        // The amount is typed only after the page has filled in the price, so the order goes in at
        // that price.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) page.findViewById(R.id.imitate_headerstock_price)).getText().length() > 0;
            }
        });
        ((EditText) page.findViewById(R.id.imitate_headerstock_amount)).setText(amount);
        // After submitting, only the expected success toast ends the wait below.
        page.findViewById(R.id.mytran_headerstock_submit).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "\u59d4\u6258\u6210\u529f".equals(ScreenJobs.toast());
            }
        });
    }

    /** The room man, signed in as the app signs in, enters his room (the first of the list). */
    static SNSMainActivity enterHisRoom() throws Exception {
        return enterRoom(ROOM_MAN);
    }

    /** The account of the phone, signed in as the app signs in, enters the first room of the list. */
    static SNSMainActivity enterRoom(final String phone) throws Exception {
        // Registers the phone with a fixed password, then signs in through the login screen's own
        // fields and button.
        ScreenJobs.sign();
        ScreenJobs.register(phone, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_input)).setText(phone);
        ((EditText) login.findViewById(R.id.password_input)).setText("secret1");
        login.findViewById(R.id.login_submit).performClick();
        // Waits until the chat connection is authenticated as this phone's user, whose name starts
        // with the phone followed by an @.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return XmppConnectionManager.getInstance().getConnection().isAuthenticated()
                        && XmppConnectionManager.getInstance().getConnection().getUser().startsWith(phone + "@");
            }
        });
        // the main screen that the login opens, which may come after the chat connection
        assertEquals(MainTabActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
        // Clicks the first cell of the room grid; the room screen is built from the intent that
        // click started.
        SNSGroupRoomView rooms = GroupChatTest.openRoomList();
        rooms.gridView.performItemClick(rooms.gridView.getAdapter().getView(0, null, rooms.gridView), 0, 0);
        return Robolectric.buildActivity(SNSMainActivity.class, ScreenJobs.started()).setup().get();
    }

    /** His room shows him the way to his space, reading 房主: the screen it starts. */
    static Intent toHisSpace(final SNSMainActivity room) throws Exception {
        // The action button becomes visible only after the room has loaded, so the method waits
        // before checking its image.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return room.findViewById(R.id.action_button).getVisibility() == View.VISIBLE;
            }
        });
        // The button must carry the host_gobtn image; its tap starts the screen whose intent is
        // returned.
        assertEquals(R.drawable.host_gobtn, shadowOf(((ImageView) room.findViewById(R.id.action_button)).getDrawable()).getCreatedFromResId());
        room.findViewById(R.id.action_button).performClick();
        return ScreenJobs.started();
    }

    /** A member's 房主 offers the room man's space for gold: its title and price over 确定 and 取消 side by side; 确定 pays, which the stand-in answers unpaid. */
    @Test
    public void aMemberIsOfferedTheRoomMansSpace() throws Exception {
        // Uses a new phone, so the user is a member of the room and not the room man.
        final SNSMainActivity room = enterRoom(ScreenJobs.newPhone());
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return room.findViewById(R.id.action_button).getVisibility() == View.VISIBLE;
            }
        });
        room.findViewById(R.id.action_button).performClick();
        final Dialog[] shown = new Dialog[1];
        // Scans every shown dialog and keeps the last one that has the id_00f7 body, which is the
        // offer.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.findViewById(R.id.id_00f7) != null) {
                        shown[0] = dialog;
                    }
                }
                return shown[0] != null;
            }
        });
        Dialog offer = shown[0];
        // The offer's title and price texts must match exactly.
        assertEquals("\u67e5\u770b\u623f\u4e3b\u7a7a\u95f4\uff08\u4e00\u4e2a\u6708\uff09", ((TextView) offer.findViewById(R.id.id_0106)).getText().toString());
        assertEquals("\u9700\u652f\u4ed8100\u91d1\u5e01", ((TextView) offer.findViewById(R.id.id_0107)).getText().toString());
        // The dialog window is measured within the screen size and laid out at that size, so the
        // button positions below can be compared.
        View box = offer.getWindow().getDecorView();
        box.measure(View.MeasureSpec.makeMeasureSpec(InView.WIDTH, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(InView.HEIGHT, View.MeasureSpec.AT_MOST));
        box.layout(0, 0, box.getMeasuredWidth(), box.getMeasuredHeight());
        Button ok = (Button) offer.findViewById(R.id.id_0117);
        Button cancel = (Button) offer.findViewById(R.id.id_0118);
        assertEquals("\u786e\u5b9a", ok.getText().toString());
        assertEquals("\u53d6\u6d88", cancel.getText().toString());
        // InView.assertAcross checks that the two buttons are side by side.
        InView.assertAcross(box, ok, cancel);
        // The price's text colour must be readable on the body's background colour.
        MarketContentInViewTest.readable("the price", ((TextView) offer.findViewById(R.id.id_0107)).getCurrentTextColor(),
                ((ColorDrawable) offer.findViewById(R.id.id_00f7).getBackground()).getColor());
        ok.performClick();
        // Tapping ok closes the dialog; the toast expected below reports the failed payment.
        assertFalse(offer.isShowing());
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "\u672a\u652f\u4ed8\uff0c\u8d2d\u4e70\u5931\u8d25".equals(ScreenJobs.toast());
            }
        });
    }

    @Test
    public void theRoomManBuysCancelsAndCannotSellMoreThanHeHolds() throws Exception {
        Intent next = toHisSpace(enterHisRoom());
        // His room's button must lead to the room man's main screen.
        assertEquals(SNSRoomManMainActivity.class.getName(), next.getComponent().getClassName());
        SNSRoomManMainActivity space = Robolectric.buildActivity(SNSRoomManMainActivity.class, next).setup().get();
        space.findViewById(R.id.middle_btn03).performClick();
        final MySpaceView assets = page(space, MySpaceView.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return assets.dataLoaded;
            }
        });
        // The total-assets subtitle must show the starting amount before any trade.
        assertEquals("1000000.00", ((TextView) assets.getView().findViewById(R.id.sns_roomman_income_titlebar_subtitle)).getText().toString());
        assets.getView().findViewById(R.id.sns_roomman_myspace_listview_assets_label_zongzihcan_layout).performClick();
        SNSRoomMySpaceActivity trading = Robolectric.buildActivity(SNSRoomMySpaceActivity.class, ScreenJobs.started()).setup().get();

        // the buy form fills its tab: its button in view
        BuyStockView buy = page(trading, BuyStockView.class);
        // The submit button must lie in the window, with 30 passed through to InView.assertInView.
        com.sy.shiye.st.InView.assertInView("buy button", com.sy.shiye.st.InView.window(trading), buy.getView().findViewById(R.id.mytran_headerstock_submit), 30);

        // two buys: both held, both ordered
        buy(buy, "600000", "1000");
        buy(buy, "600519", "100");
        trading.findViewById(R.id.middle_btn01).performClick();
        final SaleStockView sale = page(trading, SaleStockView.class);
        final ListView held = (ListView) sale.getView().findViewById(R.id.listView);
        // The texts may appear in any rows; 1000 and 153000.00 only need to appear somewhere among
        // the holdings.
        assertTrue(shows(held, "\u6d66\u53d1\u94f6\u884c", "\u8d35\u5dde\u8305\u53f0", "1000", "153000.00"));
        trading.findViewById(R.id.middle_btn02).performClick();
        RevokeOrderView orders = page(trading, RevokeOrderView.class);
        final ListView open = (ListView) orders.getView().findViewById(R.id.listView);
        assertTrue(shows(open, "\u6d66\u53d1\u94f6\u884c", "\u8d35\u5dde\u8305\u53f0"));

        // the second one cancelled: gone from the orders and the holdings
        int row = rows(open).indexOf("\u6d66\u53d1\u94f6\u884c") < rows(open).indexOf("\u8d35\u5dde\u8305\u53f0") ? 1 : 0;
        // row is the index, among the rows after the headers, of the second stock: 1 when the
        // first name comes earlier in the joined text, 0 otherwise. For example, first name at
        // index 10 and second at 40 gives 1. The header count is added because adapter positions
        // include headers.
        open.getAdapter().getView(open.getHeaderViewsCount() + row, null, open).performClick();
        ScreenJobs.toast();
        // Confirms the cancel in the dialog that the tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_quickBuy).performClick();
        assertTrue(gone(open, "\u8d35\u5dde\u8305\u53f0"));
        // The other order must still be listed.
        assertTrue(rows(open).contains("\u6d66\u53d1\u94f6\u884c"));

        // the space opens the sale page anew: one holding left
        trading.finish();
        // The market-value label opens the trading screen on the sale page; it is built fresh so
        // its holdings load again.
        assets.getView().findViewById(R.id.sns_roomman_myspace_listview_assets_label_shizhi_layout).performClick();
        trading = Robolectric.buildActivity(SNSRoomMySpaceActivity.class, ScreenJobs.started()).setup().get();
        final SaleStockView sale2 = page(trading, SaleStockView.class);
        final ListView held2 = (ListView) sale2.getView().findViewById(R.id.listView);
        assertTrue(shows(held2, "\u6d66\u53d1\u94f6\u884c", "1000"));
        assertFalse(rows(held2).contains("\u8d35\u5dde\u8305\u53f0"));

        // a sale of more than he holds is refused, and he holds as before
        held2.getAdapter().getView(held2.getHeaderViewsCount(), null, held2).performClick();
        // the sell form, the list's first header (the holdings' column titles reuse two of its ids)
        final View form = held2.getAdapter().getView(0, null, held2);
        // The sellable text must show all 1000 shares before a larger sale is tried.
        final TextView sellable = (TextView) form.findViewById(R.id.tv_transactionCount);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sellable.getText().toString().equals("\u53ef\u53561000\u80a1");
            }
        });
        ((EditText) form.findViewById(R.id.tv_allStocks)).setText("2000");
        // Submits 2000 shares, twice the holding; the refusal toast is the expected result.
        form.findViewById(R.id.btn_commit_transaction).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "\u53ef\u5356\u6570\u91cf\u4e0d\u8db3".equals(ScreenJobs.toast());
            }
        });
    }

    /** After a buy and a sale of part of it, the space's asset card, refreshed, holds what is left. */
    @Test
    public void theAssetCardFollowsTheTrades() throws Exception {
        ActivityController<SNSRoomManMainActivity> space = Robolectric.buildActivity(SNSRoomManMainActivity.class, toHisSpace(enterHisRoom())).setup();
        space.get().findViewById(R.id.middle_btn03).performClick();
        final MySpaceView assets = page(space.get(), MySpaceView.class);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return assets.dataLoaded;
            }
        });
        assets.getView().findViewById(R.id.sns_roomman_myspace_listview_assets_label_zongzihcan_layout).performClick();
        SNSRoomMySpaceActivity trading = Robolectric.buildActivity(SNSRoomMySpaceActivity.class, ScreenJobs.started()).setup().get();
        buy(page(trading, BuyStockView.class), "600000", "1000");
        trading.findViewById(R.id.middle_btn01).performClick();
        final SaleStockView sale = page(trading, SaleStockView.class);
        final ListView held = (ListView) sale.getView().findViewById(R.id.listView);
        assertTrue(shows(held, "\u6d66\u53d1\u94f6\u884c"));
        // Tapping the first holding row fills the sell form.
        held.getAdapter().getView(held.getHeaderViewsCount(), null, held).performClick();
        final TextView sellable = (TextView) sale.getView().findViewById(R.id.tv_transactionCount);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Accepts any sellable count; its digits are read on the next line.
                return sellable.getText().toString().matches("\u53ef\u5356\\d+\u80a1");
            }
        });
        // Every non-digit is removed to read the count. For example, 1000 sellable gives before =
        // 1000, and after selling 100 the card must show 900.
        long before = Long.parseLong(sellable.getText().toString().replaceAll("\\D", ""));
        ((EditText) sale.getView().findViewById(R.id.tv_allStocks)).setText("100");
        sale.getView().findViewById(R.id.btn_commit_transaction).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "\u59d4\u6258\u6210\u529f".equals(ScreenJobs.toast());
            }
        });
        // back in the space, the card pulled down to refresh (outside the trading sessions the card's own poll is idle)
        trading.finish();
        // Pausing and then resuming replays the space coming back into view after the trading
        // screen finished.
        space.pause().resume();
        assets.loadSpace(true, false, false);
        // The refreshed card must list the stock with the sellable count reduced by the 100 shares
        // sold.
        assertTrue(shows((ListView) assets.getView().findViewById(R.id.lstview), "\u6d66\u53d1\u94f6\u884c", String.valueOf(before - 100)));
    }

    /** A photo taken while the post screen was recreated behind the camera is still added. */
    @Test
    public void aPhotoTakenWhileThePostScreenWasRecreatedIsAdded() throws Exception {
        // Built directly, with the room man's id as its only extra.
        ActivityController<WpReplayActivity> post = Robolectric.buildActivity(WpReplayActivity.class,
                new Intent().putExtra("roomManId", ROOM_MAN)).setup();
        // The id of the first picture slot is looked up by its name.
        int first = post.get().getResources().getIdentifier("rp_sharepiclayout01", "id", post.get().getPackageName());
        post.get().findViewById(first).performClick();
        // The dialog's first button leads to the camera request that is read below.
        post.get().findViewById(R.id.pfs_data_d_dialogview01_btn01).performClick();
        // Runs the main thread's pending work, so the request has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(post.get()).getNextStartedActivityForResult().intent;
        // Recreates the screen between the camera request and its result, which is the case under
        // test.
        post.recreate();
        // The file path comes from the request's output extra, so the photo is written where the
        // screen asked for it.
        File taken = new File(((Uri) camera.getParcelableExtra("output")).getPath());
        taken.getParentFile().mkdirs();
        // A 60 by 40 JPEG is written to that path before the result arrives.
        try (FileOutputStream out = new FileOutputStream(taken)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The result reaches the recreated screen with no data intent.
        shadowOf(post.get()).receiveResult(camera, Activity.RESULT_OK, null);
        int delete = post.get().getResources().getIdentifier("rp_dlbtn01", "id", post.get().getPackageName());
        // The slot's delete button is expected to be visible once the photo has been added.
        assertEquals(View.VISIBLE, post.get().findViewById(delete).getVisibility());
    }

    @Test
    public void theRoomManPostsAViewWithTwoPicturesAndHisRoomShowsThem() throws Exception {
        SNSMainActivity room = enterHisRoom();
        // The second tab holds the views list, which is checked later.
        room.findViewById(R.id.middle_btn01).performClick();
        final ListView views = (ListView) page(room, SNSNewViewView.class).getView().findViewById(R.id.list);
        // For the room man, the action button starts the post screen.
        room.findViewById(R.id.action_button).performClick();
        Intent next = ScreenJobs.started();
        assertEquals(WpReplayActivity.class.getName(), next.getComponent().getClassName());
        final WpReplayActivity post = Robolectric.buildActivity(WpReplayActivity.class, next).setup().get();
        ((EditText) post.findViewById(R.id.rp_title)).setText("\u4eca\u65e5\u64cd\u4f5c");
        ((EditText) post.findViewById(R.id.rp_content)).setText("\u4e70\u5165\u6d66\u53d1\u94f6\u884c");
        // two pictures chosen from the gallery, a red one and a blue one
        int[] colours = { Color.RED, Color.BLUE };
        // Slot i + 1, found by name, receives colour i: slot 01 gets red and slot 02 gets blue.
        for (int i = 0; i < colours.length; i++) {
            post.findViewById(post.getResources().getIdentifier("rp_sharepiclayout0" + (i + 1), "id", post.getPackageName())).performClick();
            // The dialog's second button starts the gallery pick whose result is delivered below.
            post.findViewById(R.id.pfs_data_d_dialogview01_btn02).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each picture gets its own file under external storage, so the two picks do not
            // overwrite each other.
            File chosen = new File(Environment.getExternalStorageDirectory(), "Pictures/view" + i + ".jpg");
            chosen.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(chosen)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // The pick's result carries the file's URI as its data.
            shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(chosen)));
        }
        post.findViewById(R.id.submitBtn).performClick();
        // Submitting finishes the post screen once the post has gone through.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return post.isFinishing();
            }
        });
        // The post's result code is handed to the room by hand, because the two screens were built
        // separately by Robolectric.
        shadowOf(room).receiveResult(next, shadowOf(post).getResultCode(), null);
        assertTrue(shows(views, "\u4eca\u65e5\u64cd\u4f5c"));
        // The new post is read from the first row after the headers.
        View row = views.getAdapter().getView(views.getHeaderViewsCount(), null, views);
        showsPictures((ImageView) row.findViewById(R.id.id_01b7), (ImageView) row.findViewById(R.id.id_01b8));
        // the first picture zooms to itself
        row.findViewById(R.id.id_01b7).performClick();
        // zoomed waits for the 60-pixel-wide picture; its pixel at 30,20 must have a red channel
        // above 200, so the first picture is the one zoomed.
        assertTrue(Color.red(RoomManRowsInViewTest.zoomed(ScreenJobs.started(), 60).getPixel(30, 20)) > 200);

        // the new view opens with its text, takes a comment and a like, and is shared under its title
        Thread.sleep(1100); // the app takes taps less than a second apart as one
        // Opens the first row; the started intent is kept so the detail screen can be built a
        // second time.
        ScreenJobs.touch(views.getAdapter().getView(views.getHeaderViewsCount(), null, views));
        Intent opened = ScreenJobs.started();
        final NewViewDetailActivity detail = Robolectric.buildActivity(NewViewDetailActivity.class, opened).setup().get();
        final ListView comments = (ListView) detail.findViewById(R.id.contentlist);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // (?s) lets the dot match line breaks, so the title and the content may be on
                // different lines of the first item, as long as the title comes first.
                return comments.getAdapter() != null && ScreenJobs.texts(comments.getAdapter().getView(0, null, comments)).matches("(?s).*\u4eca\u65e5\u64cd\u4f5c.*\u4e70\u5165\u6d66\u53d1\u94f6\u884c.*");
            }
        });
        showsPictures((ImageView) detail.findViewById(R.id.imageView1), (ImageView) detail.findViewById(R.id.imageView2));
        ((EditText) detail.findViewById(R.id.send_text)).setText("\u7a33\u5065");
        // Robolectric's activity reports the focus a test gives it; on a phone the input has it now.
        shadowOf(detail).setCurrentFocus(detail.findViewById(R.id.send_text));
        // This tap is what sends the typed comment here; the comment must then appear in the list.
        detail.findViewById(R.id.emotion_button).performClick();
        assertTrue(shows(comments, "\u7a33\u5065"));
        // Keeps the like tap more than a second after the previous tap.
        Thread.sleep(1100);
        ScreenJobs.touch(detail.findViewById(R.id.show_item_like));
        Thread.sleep(1100);
        ScreenJobs.touch(detail.findViewById(R.id.itemmore));
        // The share dialog's second button starts a screen whose title extra must be the post's
        // title.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_btn02).performClick();
        assertEquals("\u4eca\u65e5\u64cd\u4f5c", ScreenJobs.started().getStringExtra("title"));
        // A second detail screen from the same intent checks, after a fresh load, that the like
        // count and the comment were kept.
        final NewViewDetailActivity again = Robolectric.buildActivity(NewViewDetailActivity.class, opened).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "\u8d5e 1".equals(((TextView) again.findViewById(R.id.show_item_like)).getText().toString());
            }
        });
        assertTrue(shows((ListView) again.findViewById(R.id.contentlist), "\u7a33\u5065"));

        // its 删除 asks first
        ImageButton delete = (ImageButton) views.getAdapter().getView(views.getHeaderViewsCount(), null, views).findViewById(R.id.id_05b9);
        // The row's delete button must carry the remove image.
        assertEquals(R.drawable.remove, shadowOf(delete.getDrawable()).getCreatedFromResId());
        delete.performClick();
        // Runs pending main-thread work so the confirm dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog asked = ShadowDialog.getLatestDialog();
        TextView question = (TextView) asked.findViewById(R.id.dialog_text);
        assertEquals("\u786e\u5b9a\u5220\u9664\u5417\uff1f", question.getText().toString());
        // the dialog's window takes its content's size, as a phone gives it: the question whole, dark on its white box, over 确定 and 取消 each on one line
        View box = asked.getWindow().getDecorView();
        box.measure(View.MeasureSpec.makeMeasureSpec(InView.WIDTH, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(InView.HEIGHT, View.MeasureSpec.AT_MOST));
        box.layout(0, 0, box.getMeasuredWidth(), box.getMeasuredHeight());
        // The question must fit on one line.
        assertEquals(1, question.getLineCount());
        MarketContentInViewTest.readable("the question", question.getCurrentTextColor(),
                ((ColorDrawable) asked.findViewById(R.id.dialog_layout).getBackground()).getColor());
        Button ok = (Button) asked.findViewById(R.id.dialog_ok_btn);
        Button cancel = (Button) asked.findViewById(R.id.dialog_cancel_btn);
        assertEquals(1, ok.getLineCount());
        assertEquals(1, cancel.getLineCount());
        InView.assertAcross(box, ok, cancel);
        // 确定 deletes it: it leaves the list, and a reload does not bring it back
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        // The post must leave the list once the delete is confirmed.
        assertTrue(gone(views, "\u4eca\u65e5\u64cd\u4f5c"));
        // The current adapter is kept so the wait below can tell when the reload has set a new
        // one.
        final ListAdapter before = views.getAdapter();
        // Reloads the views list with both flags false.
        page(room, SNSNewViewView.class).loadItems(false, false);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return views.getAdapter() != before;
            }
        });
        // The deleted post must not come back after the reload.
        assertFalse(rows(views).contains("\u4eca\u65e5\u64cd\u4f5c"));
    }

    /** Waits until the two views show the red and the blue picture. */
    static void showsPictures(final ImageView red, final ImageView blue) throws Exception {
        // Samples the pixel at 20,20: the first bitmap's red channel and the second's blue channel
        // must each be above 200. Visibility and the BitmapDrawable type are checked first, so
        // getBitmap is called only on bitmap drawables.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return red.getVisibility() == View.VISIBLE && blue.getVisibility() == View.VISIBLE
                        && red.getDrawable() instanceof BitmapDrawable && blue.getDrawable() instanceof BitmapDrawable
                        && Color.red(((BitmapDrawable) red.getDrawable()).getBitmap().getPixel(20, 20)) > 200
                        && Color.blue(((BitmapDrawable) blue.getDrawable()).getBitmap().getPixel(20, 20)) > 200;
            }
        });
    }

    /**
     * True once no row's text contains the given text; callers assert the result that
     * ScreenJobs.until returns.
     */
    static boolean gone(final ListView list, final String text) throws Exception {
        return ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return !rows(list).contains(text);
            }
        });
    }
}
