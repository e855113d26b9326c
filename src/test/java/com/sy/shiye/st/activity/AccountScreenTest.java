/*
 * Sets up a 360x640dp xhdpi screen with native graphics, signs in and opens the main tab. It then
 * taps the top logo and the account icon to reach AccountActivity. The test checks that the
 * account rows and title bar are in view, that no raw placeholder words are shown, and that the
 * title matches the account_info string.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** What a user sees of the account screen, opened from the left menu, at w360dp-h640dp. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountScreenTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void accountDetailIsInViewWithoutPlaceholders() throws Exception {
        MainTabJobs.signIn();
        MainTabActivity main = MainTabJobs.open();
        main.findViewById(R.id.layout_main_top_logo).performClick();
        main.findViewById(R.id.account_iv).performClick();
        // The click only records the intent; the account screen is built from that same intent so
        // it gets whatever the main screen put in it.
        Intent opened = ScreenJobs.started();
        assertEquals(AccountActivity.class.getName(), opened.getComponent().getClassName());
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, opened).setup().get();
        View root = InView.window(account);
        for (int id : new int[] { R.id.accountlayout02, R.id.accountlayout06, R.id.login_type, R.id.convert_status }) {
            // Checks each view's parent rather than the view itself, so the whole row holding the
            // field must be in view.
            InView.assertInView("account detail", root, ((View) account.findViewById(id).getParent()), 40);
        }
        InView.assertInView("title bar", root, account.findViewById(R.id.top_bar_layout), 40);
        // Splitting the collected texts into lines makes contains match whole lines only, so a
        // placeholder word inside longer text does not fail.
        List<String> texts = Arrays.asList(ScreenJobs.texts(root).split("\n"));
        for (String placeholder : new String[] { "text", "status", "account_info" }) {
            assertFalse(texts + " holds " + placeholder, texts.contains(placeholder));
        }
        // Compares against the string resource rather than a literal, so the check follows
        // whatever that resource holds.
        assertEquals(account.getString(R.string.account_info), ((TextView) account.findViewById(R.id.title_text)).getText().toString());
    }
}
