/*
 * Checks the left menu's scan entry and the QR code scanner under Robolectric. The first test
 * signs in, builds the main screen, clicks the scan entry and builds the scanner from the captured
 * intent. The second test builds the scanner directly, with a user email already stored, and feeds
 * it decoded results through handleDecode. It then reads back what the web view loaded and whether
 * JavaScript is enabled. The ringer is set to silent before each scanner is built.
 */
package com.sy.shiye.st.view.myattentionview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.webkit.WebView;

import com.google.zxing.Result;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.leftmenufunction.MipcaActivityCapture;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuTest {

    /**
     * Runs once before any test in the class; both tests rely on what StandIns.start() prepares.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The left menu's scan entry opens the QR code scanner, which starts with no camera to open. */
    @Test
    public void scanEntryOpensTheScanner() throws Exception {
        ScreenJobs.sign();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)).setup().get();
        main.findViewById(R.id.scan_layout).performClick();
        // getNextStartedActivity pops the intent that the click recorded, and that same intent
        // builds the scanner, so the scanner receives exactly what the menu sent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MipcaActivityCapture.class.getName(), next.getComponent().getClassName());
        // A phone on silent: the scanner loads no beep sound.
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // setup() drives the scanner through create, start and resume; the preview must be visible
        // and the activity must not be finishing, so starting without a camera must not make it
        // close itself.
        MipcaActivityCapture scanner = Robolectric.buildActivity(MipcaActivityCapture.class, next).setup().get();
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.previewView).getVisibility());
        assertFalse(scanner.isFinishing());
    }

    /** A scanned page of the app's own server gets the sign-in; an outside page gets neither it nor scripts. */
    @Test
    public void onlyTheAppsOwnPagesGetTheSignIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPrefsWriter.putString(app, "USER_INFO", "USER_EMAIL", "a@b.example");
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        MipcaActivityCapture scanner = Robolectric.buildActivity(MipcaActivityCapture.class,
                new Intent(app, MipcaActivityCapture.class)).setup().get();
        WebView page = (WebView) scanner.findViewById(R.id.showScanWebView);
        // A result under UrlConstants.imHtml5BaseUrl keeps its own query, gets userName and
        // password appended after it, and has JavaScript turned on.
        scanner.handleDecode(new Result(UrlConstants.imHtml5BaseUrl + "scan.html?code=1", null, null, null));
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(UrlConstants.imHtml5BaseUrl + "scan.html?code=1&userName=a*b.example&password="));
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // The second decode uses the same web view, so it also checks that the settings are
        // switched back: the outside URL loads unchanged and JavaScript ends up off.
        scanner.handleDecode(new Result("http://www.other.example/scan.html?code=1", null, null, null));
        assertEquals("http://www.other.example/scan.html?code=1", shadowOf(page).getLastLoadedUrl());
        assertFalse(page.getSettings().getJavaScriptEnabled());
    }
}
