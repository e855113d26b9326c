package com.sy.shiye.st.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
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

    /** A push that comes while the main screen is open: its message, 查看 and the close button in one row; the close button closes it. */
    @Test
    public void aPushInTheAppShowsItsMessageBesideItsButtons() throws Exception {
        MainTabJobs.signIn();
        MainTabJobs.open();
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, new UMessage(new JSONObject(
                "{\"title\":\"\\u516c\\u544a\",\"text\":\"\\u4e2d\\u62a5\\u53d1\\u5e03\",\"extra\":{\"type\":\"2\",\"groupId\":\"7\"}}")));
        MainTabJobs.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View card = InView.card(dialog.findViewById(R.id.msg_content_view).getRootView());
        assertEquals("\u4e2d\u62a5\u53d1\u5e03\n\u67e5\u770b\n", ScreenJobs.texts(card));
        InView.assertAcross(card, card.findViewById(R.id.msg_content_view), card.findViewById(R.id.action_view),
                card.findViewById(R.id.dismiss_view));
        card.findViewById(R.id.dismiss_view).performClick();
        assertFalse(dialog.isShowing());
    }
}
