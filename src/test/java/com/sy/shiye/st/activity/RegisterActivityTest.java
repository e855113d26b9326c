/*
 * Drives the registration screen under Robolectric. Each test types into the phone, code and
 * password fields, clicks the screen's buttons, and then checks the toasts, the next started
 * screen and the USER_ID stored under USER_INFO. StandIns.start runs once for the class.
 * ScreenJobs.install runs before each test, ahead of building a fresh RegisterActivity, so every
 * test starts from a new screen. requestCode and submit are the shared steps, and the tests call
 * requestCode for a phone before asking ScreenJobs.codeSentTo for the code that submit passes on.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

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
public class RegisterActivityTest {

	/**
	 * Rebuilt by open before each test, so no screen state carries from one test to the next.
	 */
	private RegisterActivity register;

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	@Before
	public void open() {
		ScreenJobs.install();
		// setup drives the activity through create, start and resume, so its views exist and can
		// be clicked.
		register = Robolectric.buildActivity(RegisterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).setup().get();
	}

	/**
	 * Types the phone and clicks code_btn, then fails the test unless Jobs.toastShows returns true
	 * for the given message text.
	 */
	private void requestCode(String phone) throws Exception {
		((EditText) register.findViewById(R.id.phone_edit)).setText(phone);
		register.findViewById(R.id.code_btn).performClick();
		assertTrue(Jobs.toastShows("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f"));
	}

	// The screen's code_edit takes the password and password_edit the validate code.
	private void submit(String password, String code) {
		((EditText) register.findViewById(R.id.code_edit)).setText(password);
		((EditText) register.findViewById(R.id.password_edit)).setText(code);
		// Clicking reset_btn sends the form; each caller reads the outcome afterwards from toasts,
		// started screens or stored prefs.
		register.findViewById(R.id.reset_btn).performClick();
	}

	@Test
	public void registerWithTheSentCodeThenLogInWithTheNewAccount() throws Exception {
		String phone = ScreenJobs.newPhone();
		requestCode(phone);
		// The code read back for this phone is the one submitted, so the register goes through and
		// the screen moves on to CompleteUserInfoForWxActivity.
		submit("secret1", ScreenJobs.codeSentTo(phone));
		assertEquals(CompleteUserInfoForWxActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
		// A successful register leaves a non-empty USER_ID in the USER_INFO prefs; it is kept here
		// to compare with what the login stores.
		String userId = SharedPrefsUtil.getString2(register, "USER_INFO", "USER_ID");
		assertTrue(userId.length() > 0);

		// Signs in on a fresh LoginActivity with the same phone and password; landing on
		// MainTabActivity with the same USER_ID ties the login to the account made above.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent(register, LoginActivity.class)).setup().get();
		((EditText) login.findViewById(R.id.account_input)).setText(phone);
		((EditText) login.findViewById(R.id.password_input)).setText("secret1");
		login.findViewById(R.id.login_submit).performClick();
		assertEquals(MainTabActivity.class.getName(), ScreenJobs.started().getComponent().getClassName());
		assertEquals(userId, SharedPrefsUtil.getString2(login, "USER_INFO", "USER_ID"));
	}

	@Test
	public void wrongCodeAndTakenPhoneAreRefused() throws Exception {
		String phone = ScreenJobs.newPhone();
		requestCode(phone);
		String code = ScreenJobs.codeSentTo(phone);
		// Picks a code that surely differs from the real one: if the sent code is 000000 it
		// submits 111111, otherwise it submits 000000.
		submit("secret1", code.equals("000000") ? "111111" : "000000");
		assertTrue(Jobs.toastShows("\u9a8c\u8bc1\u7801\u8f93\u5165\u6709\u8bef"));

		String taken = ScreenJobs.newPhone();
		// The phone is registered through ScreenJobs first, so a second register with a valid code
		// for it must be refused.
		ScreenJobs.register(taken, "secret1");
		requestCode(taken);
		submit("secret1", ScreenJobs.codeSentTo(taken));
		assertTrue(Jobs.toastShows("\u8be5\u624b\u673a\u53f7\u5df2\u7ecf\u88ab\u6ce8\u518c\u8fc7"));
		// After both refusals no screen was started and USER_ID is still the empty string.
		assertNull(shadowOf(register).getNextStartedActivity());
		assertEquals("", SharedPrefsUtil.getString2(register, "USER_INFO", "USER_ID"));
	}

	@Test
	public void incompleteFormIsNotSent() throws Exception {
		((EditText) register.findViewById(R.id.phone_edit)).setText("12345");
		// A five-digit phone is refused when a code is asked for.
		register.findViewById(R.id.code_btn).performClick();
		assertTrue(Jobs.toastShows("\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7"));
		((EditText) register.findViewById(R.id.phone_edit)).setText(ScreenJobs.newPhone());
		// With a valid phone but a five-character password, the form is refused on length.
		submit("12345", "123456");
		assertTrue(Jobs.toastShows("\u5bc6\u7801\u957f\u5ea6\u4e0d\u80fd\u5c0f\u4e8e6"));
		// An empty password gets a different message from a short one.
		submit("", "123456");
		assertTrue(Jobs.toastShows("\u8bf7\u5b8c\u5584\u8d44\u6599"));
	}

	/** 显示 shows the typed password and then reads 隐藏; its next tap hides it again and reads 显示. */
	@Test
	public void theEyeShowsThenHidesThePassword() {
		EditText password = (EditText) register.findViewById(R.id.code_edit);
		ImageView eye = (ImageView) register.findViewById(R.id.eye_icon);
		// The eye starts on shuruyincang2; each click flips both the field's input type and the
		// icon, and two clicks bring both back to where they began.
		assertEquals(R.drawable.shuruyincang2, shadowOf(eye.getDrawable()).getCreatedFromResId());
		eye.performClick();
		assertEquals(145, password.getInputType());
		assertEquals(R.drawable.shuruyincang, shadowOf(eye.getDrawable()).getCreatedFromResId());
		eye.performClick();
		assertEquals(129, password.getInputType());
		assertEquals(R.drawable.shuruyincang2, shadowOf(eye.getDrawable()).getCreatedFromResId());
	}
}
