/*
 * A Robolectric layout test of the headline screen. It draws with native graphics on a fixed
 * 360×640 dp xhdpi screen, waits for the headline adapter, and then measures the back button and
 * the list inside the window that InView lays out.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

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
 * Native graphics mode and the fixed screen qualifiers give InView real sizes to compare against
 * its WIDTH and HEIGHT.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HeadlineScreenTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A list screen of the left menu: its back button is an icon with art, its list takes the room below and shows its rows. */
    @Test
    public void headlinesFillTheScreenUnderAnIconBackButton() throws Exception {
        ScreenJobs.sign();
        final HeadlineActivity activity = Robolectric.buildActivity(HeadlineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeadlineActivity.class)).setup().get();
        // Nothing is measured until the adapter is set.
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        View root = InView.window(activity);
        ImageButton back = (ImageButton) activity.findViewById(R.id.back_button);
        Rect shown = InView.shown(root, back);
        // The back button must be shown with some height, be at most a quarter of the screen wide,
        // and carry a drawable.
        assertTrue("back button " + shown.toShortString(), shown.height() > 0 && shown.width() <= InView.WIDTH / 4
                && back.getDrawable() != null);
        InView.assertInView("headline list", root, activity.listView, InView.HEIGHT / 2);
        // Exactly two rows must be laid out as children of the list.
        assertTrue("headline rows " + activity.listView.getChildCount(), activity.listView.getChildCount() == 2);
        InView.assertInView("first headline", root, activity.listView.getChildAt(0), 100);
    }
}
