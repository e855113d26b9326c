/*
 * Checks that starting the app, under Robolectric, installs the app's own application class,
 * initialises the shared image loader and makes the crash handler the default handler for uncaught
 * exceptions. It then opens the guide pager and checks the broadcast that follows.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sy.shiye.st.util.CrashHandler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UILApplicationTest {

	@Test
	public void appStartReadiesImagesCrashesAndPush() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof UILApplication);
		assertTrue(ImageLoader.getInstance().isInited());
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		// The first screen enables push; its registration is announced to the app.
		Robolectric.buildActivity(GuidePagerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GuidePagerActivity.class)).setup();
		// Only the last broadcast the application sent is checked, so any sent earlier during
		// startup do not affect the result.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("callback_receiver_action", sent.get(sent.size() - 1).getAction());
	}
}
