/*
 * Checks that tab and button labels read on their background, with
 * MarketContentInViewTest.readable comparing a text's color with the ground color. On the main bar
 * the ground is the tab group's plain color, and the chosen tab's color must differ from the
 * unchosen ones. On the other screens the ground is one pixel taken from the view's bitmap
 * background.
 */
package com.sy.shiye.st.activity.myview;

import static com.sy.shiye.st.activity.homepage.MarketContentInViewTest.readable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.LoginActivity;
import com.sy.shiye.st.activity.RegisterActivity;
import com.sy.shiye.st.activity.sns.roomman.SNSRoomManMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Words on tabs and buttons read on the ground that their screen gives them, the selected tab apart from the others. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TabsAndButtonsReadOnTheirGroundsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * The view's background must be a BitmapDrawable; its pixel at (1,1) stands for the whole
     * ground.
     */
    private static void readsOnItsGround(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        readable(view.getText().toString(), view.getCurrentTextColor(), ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(1, 1));
    }

    @Test
    public void theMainBarsTabsReadOnTheBarTheLeftOneLikeTheUnchosen() throws Exception {
        MainTabJobs.signIn();
        MainTabActivity main = MainTabJobs.open();
        MainTabJobs.run(3000);
        // Choosing middle_btn01 leaves the left tab middle_btn00 unchosen, which the colors below
        // depend on.
        main.findViewById(R.id.middle_btn01).performClick();
        MainTabJobs.run(3000);
        // The tab group's background must be a plain ColorDrawable; it is the ground for every
        // tab.
        int ground = ((ColorDrawable) main.findViewById(R.id.tab_group).getBackground()).getColor();
        int[] tabs = { R.id.middle_btn00, R.id.middle_btn01, R.id.middle_btn02, R.id.middle_btn03, R.id.middle_btn04 };
        int[] colors = new int[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = (TextView) main.findViewById(tabs[i]);
            colors[i] = tab.getCurrentTextColor();
            readable(tab.getText().toString(), colors[i], ground);
        }
        // The chosen tab's color differs from the left tab's.
        assertNotEquals(colors[0], colors[1]);
        // Tabs 2 to 4 share the left tab's color, so every unchosen tab looks the same.
        for (int i = 2; i < tabs.length; i++) {
            assertEquals(colors[0], colors[i]);
        }
    }

    @Test
    public void theRoomMansSelectedTabAndTheSignUpAndSignInButtonsRead() throws Exception {
        String userId = MainTabJobs.signIn();
        SNSRoomManMainActivity space = Robolectric.buildActivity(SNSRoomManMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SNSRoomManMainActivity.class).putExtra("roomManId", userId)).setup().get();
        MainTabJobs.run(2000);
        // The selected tab of that space must read on its own background.
        readsOnItsGround(space, R.id.middle_btn00);
        // The register screen's code button and the login screen's QQ button are checked the same
        // way.
        readsOnItsGround(Robolectric.buildActivity(RegisterActivity.class).setup().get(), R.id.code_btn);
        readsOnItsGround(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.login_qq);
    }
}
