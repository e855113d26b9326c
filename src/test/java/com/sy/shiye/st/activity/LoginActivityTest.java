/*
 * Opens LoginActivity anew before each test, after ScreenJobs.install, then fills the account and
 * password fields and clicks submit through logIn. After each attempt it checks which activity
 * started, what USER_INFO holds, and which toast shows. A registered phone reaches the main screen
 * with its id and phone saved. An unregistered phone and malformed accounts are refused, and no
 * activity starts.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.SharedPrefsUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * Rebuilt in open() for every test, so state from one attempt never carries into the next
	 * test.
	 */
	private LoginActivity login;

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	@Before
	public void open() {
		ScreenJobs.install();
		login = Robolectric.buildActivity(LoginActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
	}

	/**
	 * Both fields are filled before the click, because the submit handler reads them at the moment
	 * it runs.
	 */
	private void logIn(String account, String password) {
		((EditText) login.findViewById(R.id.account_input)).setText(account);
		((EditText) login.findViewById(R.id.password_input)).setText(password);
		login.findViewById(R.id.login_submit).performClick();
	}

	@Test
	public void logInKeepsTheAccountAndOpensTheMainScreen() throws Exception {
		String phone = ScreenJobs.newPhone();
		String userId = ScreenJobs.register(phone, "secret1");
		logIn(phone, "secret1");
		assertEquals(MainTabActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
		// The id returned at registration must be the one the login saves, which shows the back
		// end's answer is stored and not a local value.
		assertEquals(userId, SharedPrefsUtil.getString2(login, "USER_INFO", "USER_ID"));
		assertEquals(phone, SharedPrefsUtil.getString2(login, "USER_INFO", "USER_EMAIL"));
	}

	@Test
	public void unknownAccountIsRefused() throws Exception {
		// A freshly made phone that was never registered.
		logIn(ScreenJobs.newPhone(), "secret1");
		assertTrue(Jobs.toastShows("\u7528\u6237\u4e0d\u5b58\u5728"));
		assertNull(shadowOf(login).getNextStartedActivity());
		// The submit button is still enabled after a refusal, so the user can try again.
		assertTrue(login.findViewById(R.id.login_submit).isEnabled());
	}

	@Test
	public void incompleteOrMalformedAccountIsNotSent() throws Exception {
		// Three malformed inputs in a row: an empty account, five digits that are not a phone
		// number, and an address with no domain. Each gets its own toast.
		logIn("", "secret1");
		assertTrue(Jobs.toastShows("\u8bf7\u586b\u5199\u7528\u6237\u4fe1\u606f"));
		logIn("12345", "secret1");
		assertTrue(Jobs.toastShows("\u8bf7\u586b\u5199\u5408\u6cd5\u624b\u673a\u53f7"));
		logIn("someone@", "secret1");
		assertTrue(Jobs.toastShows("\u8bf7\u586b\u5199\u5408\u6cd5\u90ae\u7bb1\u8d26\u53f7"));
		// Checked once after all three attempts, so none of them started an activity.
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
