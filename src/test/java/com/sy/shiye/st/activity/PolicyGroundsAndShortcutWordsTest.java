/*
 * Renders policy and home screens at one fixed screen size with native graphics, then checks what
 * a user would see by comparing the rects InView.shown gives inside a common root view. The policy
 * test matches each card's background and logo against drawable resource ids. The shortcut test
 * checks that each picture sits above its word, and the money test checks where a header line sits
 * and which screen it starts. The helpers withId and withText walk a view tree depth-first and
 * find views the screens give no direct handle to.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.homepage.money.MoneyLCActivity;
import com.sy.shiye.st.activity.homepage.money.MoneyPolicyActivity;
import com.sy.shiye.st.activity.leftmenufunction.PolicyActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics and the fixed w360dp-h640dp-xhdpi qualifiers give every test here the same
 * width, height and density, so the rect comparisons below all measure one layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PolicyGroundsAndShortcutWordsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** 资讯 → 政策: the cards take the grounds policy_itembg01-03 in turn, each with its source's logo (国务院, 财政部, 商务部) in view and its title over its date on its ground. */
    @Test
    public void eachPolicyCardShowsItsGroundAndItsSourcesLogo() throws Exception {
        ScreenJobs.sign();
        PolicyActivity policies = Robolectric.buildActivity(PolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PolicyActivity.class)).setup().get();
        final ListView list = (ListView) policies.findViewById(2131165256);
        // Waits until the list has an adapter with at least one row; reading rows before that
        // would find no cards.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        // the list stands its cards in two columns, so a row of the adapter holds two cards
        List<View> grounds = new ArrayList<View>();
        List<View> logos = new ArrayList<View>();
        // Each adapter row is built fresh with getView(i, null, list) and passed through
        // InView.card; grounds and logos are collected in tree order, so index i in both lists
        // belongs to the same card.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = InView.card(list.getAdapter().getView(i, null, list));
            withId(row, R.id.item_selector_information, grounds);
            withId(row, R.id.policy_source_pic, logos);
        }
        int[] groundIds = { R.drawable.policy_itembg01, R.drawable.policy_itembg02, R.drawable.policy_itembg03 };
        int[] logoIds = { R.drawable.guowuyuan, R.drawable.caizhengbu, R.drawable.shangwubu };
        // Exactly three cards must exist, so the loop below checks each card against the ground
        // and logo expected at its index.
        assertEquals(3, grounds.size());
        for (int i = 0; i < 3; i++) {
            View ground = grounds.get(i);
            ImageView logo = (ImageView) logos.get(i);
            // getCreatedFromResId gives the resource a drawable was loaded from. A missing
            // background or image maps to 0, which no R id equals, so that card fails with its
            // index in the message.
            assertEquals("card " + i, groundIds[i], ground.getBackground() == null ? 0 : shadowOf(ground.getBackground()).getCreatedFromResId());
            assertEquals("card " + i, logoIds[i], logo.getDrawable() == null ? 0 : shadowOf(logo.getDrawable()).getCreatedFromResId());
            // A logo with zero width or height was never laid out, even if its drawable is right.
            assertTrue("card " + i, logo.getWidth() > 0 && logo.getHeight() > 0);
        }
        // Card 0 is built again on its own. Its title must have height, its date must start at or
        // below the title's bottom, and both must lie inside the ground's rect.
        View card = InView.card(list.getAdapter().getView(0, null, list));
        Rect ground = InView.shown(card, card.findViewById(R.id.item_selector_information));
        Rect title = InView.shown(card, card.findViewById(R.id.item_notice_title));
        Rect date = InView.shown(card, card.findViewById(R.id.item_notice_time));
        assertTrue(ground.toShortString() + title.toShortString() + date.toShortString(), title.height() > 0
                && date.top >= title.bottom && ground.contains(title) && ground.contains(date));
    }

    /**
     * Depth-first and pre-order, starting with the given view itself, so matches land in on-screen
     * tree order; a view can match only once because each view is visited once.
     */
    private static void withId(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withId(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the given text exactly,
     * and stops searching as soon as one is found; it returns null when none matches.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        TextView found = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount() && found == null; i++) {
                found = withText(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return found;
    }

    /** The home page's three shortcuts: each picture stands over its own word, 大数据资讯, VIP策略 and 诊股. */
    @Test
    public void eachHomeShortcutStandsOverItsWord() throws Exception {
        MainTabJobs.signIn();
        final MainTabActivity main = MainTabJobs.open();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Polls until the third shortcut has visible height in the window, so positions
                // are read only after the home page has been laid out.
                return InView.shown(InView.window(main), main.findViewById(R.id.money_toptv10)).height() > 0;
            }
        });
        View home = InView.window(main);
        int[] shortcuts = { R.id.money_toptv8, R.id.money_toptv9, R.id.money_toptv10 };
        String[] words = { "大数据资讯", "VIP策略", "诊股" };
        for (int i = 0; i < 3; i++) {
            View picture = home.findViewById(shortcuts[i]);
            TextView word = withText(home, words[i]);
            assertTrue(words[i], word != null);
            Rect p = InView.shown(home, picture);
            Rect w = InView.shown(home, word);
            // The word must start at or below the picture's bottom and overlap it horizontally:
            // for a picture spanning x 40 to 120, a word spanning 30 to 130 passes, but one
            // spanning 130 to 200 fails because 130 is not less than 120.
            assertTrue(p.toShortString() + w.toShortString(), w.top >= p.bottom && w.width() > 0
                    && w.left < p.right && w.right > p.left);
        }
    }

    /** 理财's header: beside 热销基金 the line that opens 基金策略 reads its word, in view. */
    @Test
    public void theMoneyHeadersPolicyLineReadsItsWord() throws Exception {
        ScreenJobs.sign();
        MoneyLCActivity money = Robolectric.buildActivity(MoneyLCActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoneyLCActivity.class)).setup().get();
        final ListView list = (ListView) money.findViewById(R.id.my_list);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // More than one adapter row is required before the header is checked, not just a
                // non-empty list.
                return list.getAdapter() != null && list.getAdapter().getCount() > 1;
            }
        });
        View root = InView.window(money);
        TextView line = (TextView) money.findViewById(R.id.headline_text);
        assertEquals("基金策略", line.getText().toString());
        Rect shown = InView.shown(root, line);
        // The line must be visible and start at or right of the tag's right edge, so nothing of it
        // lies under the tag.
        assertTrue(shown.toShortString(), shown.width() > 0 && shown.height() > 0
                && shown.left >= InView.shown(root, money.findViewById(R.id.headline_tag)).right);
        line.performClick();
        // getNextStartedActivity returns the intent the click started, and its component names the
        // screen that would open.
        assertEquals(MoneyPolicyActivity.class.getName(),
                shadowOf(money).getNextStartedActivity().getComponent().getClassName());
    }
}
