/*
 * Tests AccountActivity for a signed-in user. Before each test a fresh phone number is registered
 * through ScreenJobs, and the user id, email and login flag are written to the USER_INFO
 * preferences before the screen is built. The tests cover three things: changing the nick through
 * UpdateNickActivity and getting it back at the next login, rejecting an empty or overlong nick,
 * and logging out.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

	private String phone;
	private AccountActivity account;

	/**
	 * Runs once for the class, before any per-test setup.
	 */
	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	/**
	 * Runs before every test, so each test gets a new phone number and its own account. The
	 * preferences are written before buildActivity so that setup already sees the account; the
	 * first test checks that login_type shows the stored phone.
	 */
	@Before
	public void logIn() throws Exception {
		ScreenJobs.install();
		phone = ScreenJobs.newPhone();
		String userId = ScreenJobs.register(phone, "secret1");
		SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID", userId);
		SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_EMAIL", phone);
		SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "LOGIN_FLAG", "local");
		account = Robolectric.buildActivity(AccountActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)).setup().get();
	}

	/**
	 * Builds a new UpdateNickActivity from the intent on each call, types the nick and presses
	 * query_btn. The caller then checks the outcome.
	 */
	private UpdateNickActivity changeNick(Intent opened, String nick) {
		UpdateNickActivity update = Robolectric.buildActivity(UpdateNickActivity.class, opened).setup().get();
		((EditText) update.findViewById(R.id.nick_edit)).setText(nick);
		update.findViewById(R.id.query_btn).performClick();
		return update;
	}

	@Test
	public void changedNickIsShownAndKeptForTheNextLogin() throws Exception {
		assertEquals(phone, ((TextView) account.findViewById(R.id.login_type)).getText().toString());
		account.findViewById(R.id.accountlayout02).performClick();
		Intent opened = shadowOf(account).getNextStartedActivity();
		assertEquals(UpdateNickActivity.class.getName(), opened.getComponent().getClassName());
		UpdateNickActivity update = changeNick(opened, "\u5c0f\u725b");
		assertTrue(Jobs.finishes(update));
		// The update screen's result code must be 213, the same code that is handed back to the
		// account screen below.
		assertEquals(213, shadowOf(update).getResultCode());
		// receiveResult delivers the update screen's result to the account screen as
		// onActivityResult would, since the two activities were built separately.
		shadowOf(account).receiveResult(opened, 213, shadowOf(update).getResultIntent());
		assertEquals("\u5c0f\u725b", ((TextView) account.findViewById(R.id.nickname_text)).getText().toString());
		// Requests saveProfessionMyInter with professionCode 2 for this user id, so the login
		// below has a profession to store in USER_PROFESSION.
		ScreenJobs.get("http://app.example:8080/app/myInter/saveProfessionMyInter.dhtml?professionCode=2&userId="
				+ SharedPrefsUtil.getString2(account, "USER_INFO", "USER_ID"));

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent(account, LoginActivity.class)).setup().get();
		// USER_NICK is cleared first, so the assertion below proves that the login itself wrote
		// the nick back.
		SharedPrefsWriter.putString(login, "USER_INFO", "USER_NICK", "");
		((EditText) login.findViewById(R.id.account_input)).setText(phone);
		((EditText) login.findViewById(R.id.password_input)).setText("secret1");
		login.findViewById(R.id.login_submit).performClick();
		assertTrue(Jobs.stored("USER_INFO", "USER_NICK", "\u5c0f\u725b"));
		assertTrue(Jobs.stored("USER_INFO", "USER_PROFESSION", "\u4fe1\u606f\u6280\u672f"));
	}

	@Test
	public void badNickIsNotSent() throws Exception {
		// Both attempts share one intent, but changeNick builds a new screen each time, so each
		// toast check sees only its own attempt.
		Intent opened = new Intent(account, UpdateNickActivity.class);
		changeNick(opened, "");
		assertTrue(Jobs.toastShows("\u6635\u79f0\u4e0d\u80fd\u4e3a\u7a7a"));
		// A nine-character nick must also be refused, and the screen must stay open.
		UpdateNickActivity update = changeNick(opened, "ABCDEFGHI");
		assertTrue(Jobs.toastShows("\u6635\u79f0\u4e0d\u80fd\u8d85\u8fc7\u516b\u4e2a\u5b57"));
		assertFalse(update.isFinishing());
	}

	@Test
	public void logOutForgetsTheAccountAndOpensLogin() throws Exception {
		// The close text opens a confirm dialog. Confirming it must start LoginActivity, reset
		// USER_ID to empty and finish the account screen.
		account.findViewById(R.id.title_close_text).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.confirm_button).performClick();
		assertEquals(LoginActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
		assertEquals("", SharedPrefsUtil.getString2(account, "USER_INFO", "USER_ID"));
		assertTrue(account.isFinishing());
	}
}
