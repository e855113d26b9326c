/*
 * Checks on a phone-sized screen (360 by 640 dp, xhdpi) that three room-man screens lay out as
 * expected: the income record page, the post form with the post it adds to his room, and a column
 * row on the special tab. Each test drives activities through Robolectric and waits with
 * ScreenJobs polling until data arrive. It then measures where views land in the window through
 * InView.shown and compares the rectangles. assertAcross and assertOver turn rectangles into
 * left-to-right and top-to-bottom rules, and card finds a list row by its text.
 */
package com.sy.shiye.st.view.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.WpReplayActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.sns.SNSMainActivity;
import com.sy.shiye.st.activity.sns.roomman.SNSRoomManMainActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.view.sns.roomman.IncomeRecordView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The room man's 收益记录, his post in his room and a column's rows on the 专栏 tab as a phone shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomManIncomeAndSpecialInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Runs once for the whole class, before any activity is built.
        StandIns.start();
    }

    @Before
    public void keepTheJvm() {
        // Runs before every test method.
        ScreenJobs.keepTheJvm();
    }

    /** Asserts that b lies right of a, their middles at one height. */
    static void assertAcross(String what, View root, View a, View b) {
        // Both rectangles are in root's coordinates, so the comparison holds even when the two
        // views sit under different parents.
        Rect left = InView.shown(root, a);
        Rect right = InView.shown(root, b);
        // Passes only when both widths are positive, b starts at or after a's right edge, and the
        // vertical middles differ by less than the taller height. For example, a at x 0..100, y
        // 10..50 and b at x 110..200, y 20..60 pass, since the middles 30 and 40 differ by 10,
        // which is under 40.
        assertTrue(what + ": " + left.toShortString() + " then " + right.toShortString(), left.width() > 0 && right.width() > 0
                && right.left >= left.right && Math.abs(right.centerY() - left.centerY()) < Math.max(left.height(), right.height()));
    }

    /** Asserts that the word stands over the value, the value's middle under the word's width. */
    static void assertOver(String what, View root, View word, View value) {
        Rect over = InView.shown(root, word);
        Rect under = InView.shown(root, value);
        // The value must start at or below the word's bottom, and its horizontal middle must fall
        // strictly between the word's left and right. A value that is lower but shifted past the
        // word's edge fails.
        assertTrue(what + ": " + over.toShortString() + " over " + under.toShortString(),
                under.top >= over.bottom && under.centerX() > over.left && under.centerX() < over.right);
    }

    /** The card of the list under the given title, built through the list's adapter, once it shows the given names. */
    static View card(final ListView list, String title, final String... names) throws Exception {
        // Starts after the header rows so that indexes match the adapter's items. Each call passes
        // a null convertView, so a fresh row is built every time.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            final View card = list.getAdapter().getView(i, null, list);
            // The first row whose texts contain the title is taken, and later rows with the same
            // title are never looked at.
            if (ScreenJobs.texts(card).contains(title)) {
                ScreenJobs.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        // Reads the texts of the row's enclosing card, which may fill in later.
                        // Only the first two names are checked, so names needs at least two
                        // entries or the indexing throws.
                        String texts = ScreenJobs.texts(InView.card(card));
                        return texts.contains(names[0]) && texts.contains(names[1]);
                    }
                });
                return card;
            }
        }
        // Reached when no row after the headers carries the title.
        throw new AssertionError("no " + title);
    }

    @Test
    public void theIncomeRecordShowsItsRatesUnderTheirWordsAndTheFollowedIndustriesAndConceptsAcross() throws Exception {
        SNSMainActivity room = RoomManSpaceTest.enterHisRoom();
        // The user id saved for the session feeds the follow requests below.
        String userId = SharedPrefsUtil.getString2(room, "USER_INFO", "USER_ID");
        // Follows two industries and then two concepts on the server before the space opens, so
        // the record page loads them.
        for (String industry : new String[] { "801121", "801781" }) {
            ScreenJobs.get("http://app.example:8080/app/tradeInter/addMyTradeTradeInter.dhtml?userId=" + userId + "&logoId=" + industry);
        }
        for (String concept : new String[] { "c101", "c102" }) {
            ScreenJobs.get("http://app.example:8080/app/conceptInter/addConceptConceptInter.dhtml?userId=" + userId + "&tId=" + concept);
        }
        // The space is started with the intent built for his room. The second middle button then
        // switches it to the income page.
        SNSRoomManMainActivity space = Robolectric.buildActivity(SNSRoomManMainActivity.class, RoomManSpaceTest.toHisSpace(room)).setup().get();
        space.findViewById(R.id.middle_btn02).performClick();
        final IncomeRecordView income = RoomManSpaceTest.page(space, IncomeRecordView.class);
        final ListView records = (ListView) income.getView().findViewById(R.id.lstview);
        // Waits until the page reports it has loaded and the list has an adapter, because the rate
        // labels are looked up in the list rows.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return income.isLoaded() && records.getAdapter() != null;
            }
        });
        View root = InView.window(space);
        View total = income.getView().findViewById(R.id.sns_roomman_income_titlebar_title);
        View daily = income.getView().findViewById(R.id.sns_roomman_income_titlebar_subtitle);
        assertOver("the total rate", root, RoomManRowsInViewTest.byText(records, "\u7d2f\u8ba1\u6536\u76ca\u7387"), total);
        assertOver("the daily rate", root, RoomManRowsInViewTest.byText(records, "\u65e5\u6536\u76ca\u7387"), daily);
        assertAcross("the two rates", root, total, daily);
        // The empty-state button must take no visible area once records exist.
        assertTrue(InView.shown(root, income.getView().findViewById(R.id.ib_empty_button)).isEmpty());

        // Each card is waited on until both followed names appear.
        View industries = card(records, "\u6211\u7684\u5173\u6ce8\u884c\u4e1a", "\u767d\u9152", "\u80a1\u4efd\u5236\u94f6\u884c");
        // The industry card's image view stays without a drawable.
        assertNull(((ImageView) industries.findViewById(R.id.crtimedata_img)).getDrawable());
        ViewGroup logos = (ViewGroup) industries.findViewById(R.id.logo_container);
        View card = InView.card(industries);
        // Logos are measured within the card rather than the window, so the check holds even when
        // the card is not on screen.
        assertAcross("the industries", card, logos.getChildAt(0), logos.getChildAt(1));
        View concepts = card(records, "\u6211\u7684\u5173\u6ce8\u6982\u5ff5", "\u4eba\u5de5\u667a\u80fd", "\u82af\u7247");
        final ViewGroup tiles = (ViewGroup) concepts.findViewById(R.id.grid_v);
        card = InView.card(concepts);
        assertAcross("the concepts", card, tiles.getChildAt(0), tiles.getChildAt(1));
    }

    @Test
    public void theRoomMansPostFormHoldsItsBarInOneRowOverTheFieldsAndPictureAndHisPostShowsHisPicture() throws Exception {
        SNSMainActivity room = RoomManSpaceTest.enterHisRoom();
        room.findViewById(R.id.middle_btn01).performClick();
        final ListView views = (ListView) RoomManSpaceTest.page(room, SNSNewViewView.class).getView().findViewById(R.id.list);
        // The action button starts the post form. ScreenJobs.started returns the intent that was
        // fired, which is used both to build the form and later to deliver its result.
        room.findViewById(R.id.action_button).performClick();
        Intent next = ScreenJobs.started();
        final WpReplayActivity post = Robolectric.buildActivity(WpReplayActivity.class, next).setup().get();
        View root = InView.window(post);
        // Close, title and submit must sit in one row, left to right.
        InView.assertAcross(root, post.findViewById(R.id.closeBtn), post.findViewById(R.id.topTitle), post.findViewById(R.id.submitBtn));
        assertOver("the bar over the title", root, post.findViewById(R.id.titleLayout), post.findViewById(R.id.rp_title));
        assertOver("the title over the text", root, post.findViewById(R.id.rp_title), post.findViewById(R.id.rp_content));
        View add = post.findViewById(R.id.rp_sharepiclayout01);
        assertOver("the text over the picture's square", root, post.findViewById(R.id.rp_content), add);
        // When the square's visible height equals its own height, no part of it is clipped by the
        // window.
        assertTrue("the square shows whole", add.getHeight() > 0 && InView.shown(root, add).height() == add.getHeight());
        ((EditText) post.findViewById(R.id.rp_title)).setText("\u5348\u540e\u89c2\u5bdf");
        ((EditText) post.findViewById(R.id.rp_content)).setText("\u6301\u4ed3\u4e0d\u53d8");
        // After submitting, the test waits until the form finishes itself.
        post.findViewById(R.id.submitBtn).performClick();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return post.isFinishing();
            }
        });
        // Hands the form's result code back to the room as if the system had returned it, with no
        // data intent.
        shadowOf(room).receiveResult(next, shadowOf(post).getResultCode(), null);
        assertTrue(RoomManSpaceTest.shows(views, "\u5348\u540e\u89c2\u5bdf"));
        // Builds the first row after the headers afresh and waits for its picture to get a
        // drawable. until returns the outcome instead of failing, so the assertion reports it.
        final ImageView picture = (ImageView) views.getAdapter().getView(views.getHeaderViewsCount(), null, views).findViewById(R.id.id_05ae);
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return picture.getDrawable() != null;
            }
        }));
    }

    @Test
    public void aColumnsRowShowsItsAuthorBesideHisPictureAndItsTitleInItsBox() throws Exception {
        // Registers a user before the main tab opens.
        GroupChatTest.register();
        final MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        final SNSSpecialView special = RoomJobsTest.openSpecial(main).specialView;
        // Consumes the intent that opening the special tab fired, so it is not picked up later.
        ScreenJobs.started();
        ScreenJobs.touch(main.findViewById(R.id.bar_message_friendnews_text));
        // Waits for a first row that has the author picture and is visible in the window, so rows
        // still loading are not measured.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return special.listView.getAdapter() != null && special.listView.getChildCount() > 0
                        && special.listView.getChildAt(0).findViewById(R.id.hk_ar_iv) != null
                        && !InView.shown(InView.window(main), special.listView.getChildAt(0)).isEmpty();
            }
        });
        View root = InView.window(main);
        View row = special.listView.getChildAt(0);
        assertAcross("picture, name", root, row.findViewById(R.id.hk_ar_iv), row.findViewById(R.id.cp_content_name_tv));
        assertAcross("picture, date", root, row.findViewById(R.id.hk_ar_iv), row.findViewById(R.id.cp_content_date_tv));
        assertAcross("name, column", root, row.findViewById(R.id.cp_content_name_tv), row.findViewById(R.id.hk_ar_tc));
        Rect box = InView.shown(root, row.findViewById(R.id.cp_comment_detail_RE));
        Rect title = InView.shown(root, row.findViewById(R.id.cp_content_title_tv));
        Rect summary = InView.shown(root, row.findViewById(R.id.cp_content_des_tv));
        // The box must begin below the author picture and contain both the title and summary
        // rectangles, and the summary must start at or below the title's bottom.
        assertTrue(box.toShortString() + " holds " + title.toShortString() + " over " + summary.toShortString(),
                box.top >= InView.shown(root, row.findViewById(R.id.hk_ar_iv)).bottom && box.contains(title) && box.contains(summary)
                        && summary.top >= title.bottom);
        // The first row's title must equal the expected column title text.
        assertEquals("\u94f6\u884c\u80a1\u7684\u4f30\u503c\u4fee\u590d", ((android.widget.TextView) row.findViewById(R.id.cp_content_title_tv)).getText().toString());
    }
}
