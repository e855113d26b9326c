/*
 * Checks the reset-password screen. Each call builds a ResetPsActivity, types an account into
 * email_edit and clicks submit_btn, and the test then looks at the toast and at whether the screen
 * is finishing. StandIns.start runs once for the class, and ScreenJobs.install runs before each
 * test.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResetPsActivityTest {

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	@Before
	public void install() {
		ScreenJobs.install();
	}

	/**
	 * Builds a new screen on every call, so a refused attempt leaves no text behind for the next
	 * one; the screen is returned so callers can ask isFinishing.
	 */
	private ResetPsActivity reset(String account) {
		ResetPsActivity reset = Robolectric.buildActivity(ResetPsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ResetPsActivity.class)).setup().get();
		((EditText) reset.findViewById(R.id.email_edit)).setText(account);
		reset.findViewById(R.id.submit_btn).performClick();
		return reset;
	}

	@Test
	public void resetOfAnAccountIsSentAndTheScreenCloses() throws Exception {
		String phone = ScreenJobs.newPhone();
		// The phone is registered first, so the reset is aimed at a known account.
		ScreenJobs.register(phone, "secret1");
		ResetPsActivity reset = reset(phone);
		assertTrue(Jobs.toastShows("\u91cd\u7f6e\u5bc6\u7801\u90ae\u4ef6\u5df2\u53d1\u9001"));
		assertTrue(reset.isFinishing());
	}

	@Test
	public void unknownOrMalformedAccountIsRefused() throws Exception {
		// A fresh phone that was never registered is refused, and the screen stays open.
		ResetPsActivity reset = reset(ScreenJobs.newPhone());
		assertTrue(Jobs.toastShows("\u7528\u6237\u4e0d\u5b58\u5728"));
		assertFalse(reset.isFinishing());
		// A five-digit number and an address with nothing after @ each get their own message, so
		// phone and mail input are checked apart.
		reset("12345");
		assertTrue(Jobs.toastShows("\u8bf7\u586b\u5199\u5408\u6cd5\u624b\u673a\u53f7"));
		reset("someone@");
		assertTrue(Jobs.toastShows("\u8bf7\u586b\u5199\u5408\u6cd5\u90ae\u7bb1\u8d26\u53f7"));
	}
}
