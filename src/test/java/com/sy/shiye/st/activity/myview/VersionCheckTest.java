/*
 * Checks the update flow that starts when a signed-in user opens the main tab screen. The latest
 * dialog must show, naming version 3.2.0, and its button must start a view intent for the package
 * file. The version screen must still show the installed version afterwards. The dialog is found
 * through Robolectric's latest-dialog shadow and the intent through the application shadow, so the
 * queue of started activities is cleared just before the button is clicked.
 */
package com.sy.shiye.st.activity.myview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.VersionActivity;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The main screen checks the installed version once it is up: a newer one shows the update prompt, whose button opens its file. */
    @Test
    public void aNewerVersionShowsTheUpdatePrompt() throws Exception {
        MainTabJobs.signIn();
        MainTabJobs.open();
        // A one-slot array lets the anonymous Callable hand back the dialog it found, since a
        // local it captures must be final.
        final Dialog[] prompt = new Dialog[1];
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                prompt[0] = ShadowDialog.getLatestDialog();
                // A dialog counts only once it is showing and its texts hold the newer version's
                // line; any other latest dialog keeps the wait going.
                return prompt[0] != null && prompt[0].isShowing()
                        && ScreenJobs.texts(prompt[0].getWindow().getDecorView()).contains("\u6700\u65b0\u7248\u672c\uff1a3.2.0");
            }
        });
        assertTrue(ScreenJobs.texts(prompt[0].getWindow().getDecorView()).contains("\u65b0\u589e\u653f\u7b56\u63a8\u9001"));
        // Clearing the queue of started activities first means the next intent read is the one the
        // prompt's button started, not one left by sign-in or the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        prompt[0].findViewById(2131165463).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://www.site.example/download/app-3.2.0.apk", download.getDataString());
        // Fetching the address the button opens checks that its answer names the same version as
        // the prompt.
        assertTrue(ScreenJobs.get(download.getDataString()).contains("3.2.0"));
        // Built after the prompt, the version screen's text must still end with the installed
        // version.
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        assertTrue(((TextView) version.findViewById(R.id.verText)).getText().toString().endsWith("3.1.0"));
    }
}
