/*
 * Feeds two messages to the Umeng PushAgent message handler while the main tab is open, and checks
 * the in-app dialog they raise. The first message has type 2. The test finds its dialog by polling
 * the shown dialogs for one that holds msg_content_view, checks its texts and row layout, then
 * dismisses it. The second message has type 1 and is the price push. The test waits for that same
 * Dialog object to show again and clicks the card it took earlier. The action click starts a price
 * screen, which the test builds from the recorded intent so it can check that screen's list
 * layout.
 */
package com.sy.shiye.st.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.notifer.NotificationCpStockPriceActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushDialogInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A push that comes while the main screen is open: its message, 查看 and the close button in one row; the close button closes it; a price push's 查看 opens its list under a 返回 button, each stock's name over its code beside its price and rise. */
    @Test
    public void aPushInTheAppShowsItsMessageBesideItsButtons() throws Exception {
        MainTabJobs.signIn();
        MainTabJobs.open();
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, new UMessage(new JSONObject(
                "{\"title\":\"\\u516c\\u544a\",\"text\":\"\\u4e2d\\u62a5\\u53d1\\u5e03\",\"extra\":{\"type\":\"2\",\"groupId\":\"7\"}}")));
        // A one-element array lets the anonymous Callable hand back the dialog it finds, since the
        // local it captures must be final.
        final Dialog[] shown = new Dialog[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    // A dialog counts only if it is still showing and holds the message view; a
                    // later match in the list overwrites an earlier one.
                    if (d.isShowing() && d.findViewById(R.id.msg_content_view) != null) {
                        shown[0] = d;
                    }
                }
                return shown[0] != null;
            }
        });
        final Dialog dialog = shown[0];
        // Texts and positions below are all measured within the card that InView.card picks from
        // the dialog's root view.
        View card = InView.card(dialog.findViewById(R.id.msg_content_view).getRootView());
        // Two newline-ended lines are expected, the message and then the action label, so the
        // dismiss view adds no text line.
        assertEquals("\u4e2d\u62a5\u53d1\u5e03\n\u67e5\u770b\n", ScreenJobs.texts(card));
        InView.assertAcross(card, card.findViewById(R.id.msg_content_view), card.findViewById(R.id.action_view),
                card.findViewById(R.id.dismiss_view));
        card.findViewById(R.id.dismiss_view).performClick();
        // The dialog must close as soon as dismiss is clicked, because the check follows the click
        // with no wait.
        assertFalse(dialog.isShowing());

        // This type 1 message carries total, groupId and userId extras, and its action is what
        // opens the price screen.
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, new UMessage(new JSONObject(
                "{\"title\":\"t\",\"text\":\"x\",\"extra\":{\"type\":\"1\",\"total\":\"3\",\"groupId\":\"7\",\"userId\":\"100\"}}")));
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return dialog.isShowing();
            }
        });
        // Earlier recorded activity starts are dropped, so the next one recorded comes from the
        // action click.
        shadowOf(app).clearNextStartedActivities();
        card.findViewById(R.id.action_view).performClick();
        // Robolectric builds the price screen from the started intent so that the test holds the
        // activity instance.
        final NotificationCpStockPriceActivity prices = Robolectric.buildActivity(NotificationCpStockPriceActivity.class,
                ScreenJobs.started()).setup().get();
        final ListView list = (ListView) prices.findViewById(R.id.id_0048);
        // The list fills after setup, so the test waits for at least one item before it reads
        // getChildAt(0).
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        View root = InView.window(prices);
        // The back button is identified by the drawable resource its image was created from.
        assertEquals(R.drawable.back_btn, shadowOf(((ImageButton) prices.findViewById(R.id.id_0043)).getDrawable()).getCreatedFromResId());
        View row = list.getChildAt(0);
        InView.assertAcross(root, row.findViewById(R.id.id_05c1), row.findViewById(R.id.id_05c3), row.findViewById(R.id.id_05c4));
        // The view id_05c2 must start no higher than id_05c1 ends, so the two stack vertically
        // rather than overlap.
        assertTrue(InView.shown(root, row.findViewById(R.id.id_05c2)).top >= InView.shown(root, row.findViewById(R.id.id_05c1)).bottom);
    }
}
