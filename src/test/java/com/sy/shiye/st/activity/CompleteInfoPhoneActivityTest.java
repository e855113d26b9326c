/*
 * Checks the screen where a user who signed in on another platform binds a phone. A code requested
 * for a fresh number lets the user go on, while an empty code, a wrong code or a number already
 * owned by another account is refused. Every test starts from open, which registers a user, stores
 * its id, builds the screen with picture and nickname extras, types a new phone and requests a
 * code. submit then types a code and presses the toolbar submit button.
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
import com.sy.shiye.st.util.SharedPrefsWriter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompleteInfoPhoneActivityTest {

	/**
	 * Rebuilt for each test by open, together with the phone number the code was requested for.
	 */
	private CompleteInfoPhoneActivity complete;
	private String phone;

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	// A user logged in from another platform ("3": no phone yet) is sent here with its picture and nickname.
	@Before
	public void open() throws Exception {
		ScreenJobs.install();
		String userId = ScreenJobs.register(ScreenJobs.newPhone(), "secret1");
		// The registered id is stored as USER_ID under USER_INFO so the screen acts for that
		// account.
		SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID", userId);
		complete = Robolectric.buildActivity(CompleteInfoPhoneActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CompleteInfoPhoneActivity.class)
						.putExtra("picUrl", "pic.png").putExtra("nickName", "nick")).setup().get();
		phone = ScreenJobs.newPhone();
		((EditText) complete.findViewById(R.id.phone_edit)).setText(phone);
		complete.findViewById(R.id.request_code_btn).performClick();
		// The code request must succeed here, so a later refusal comes from the submitted code or
		// number and not from a failed request.
		assertTrue(Jobs.toastShows("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f"));
	}

	private void submit(String code) {
		((EditText) complete.findViewById(R.id.phone_code_edit)).setText(code);
		complete.findViewById(R.id.toolbar_submit).performClick();
	}

	@Test
	public void phoneBoundWithTheSentCodeLeadsToTheUserInfo() throws Exception {
		// codeSentTo gives the code issued for this phone, so this path submits the right code.
		submit(ScreenJobs.codeSentTo(phone));
		Intent next = ScreenJobs.started();
		assertEquals(CompleteUserInfoActivity.class.getName(), next.getComponent().getClassName());
		// The picture and nickname extras must reach the next screen unchanged.
		assertEquals("pic.png", next.getStringExtra("picUrl"));
		assertEquals("nick", next.getStringExtra("nickName"));
	}

	@Test
	public void wrongOrMissingCodeIsRefused() throws Exception {
		submit("");
		assertTrue(Jobs.toastShows("\u8bf7\u83b7\u53d6\u9a8c\u8bc1\u7801"));
		// Picks a code sure to differ from the one sent: if the sent code is "000000" it submits
		// "111111", otherwise "000000".
		submit(ScreenJobs.codeSentTo(phone).equals("000000") ? "111111" : "000000");
		assertTrue(Jobs.toastShows("\u9a8c\u8bc1\u7801\u8f93\u5165\u6709\u8bef"));
		// Neither refusal may start another screen.
		assertNull(shadowOf(complete).getNextStartedActivity());
	}

	@Test
	public void aPhoneOfAnotherAccountIsRefused() throws Exception {
		String owned = ScreenJobs.newPhone();
		ScreenJobs.register(owned, "secret2");
		((EditText) complete.findViewById(R.id.phone_edit)).setText(owned);
		// The code is arbitrary here; the refusal is expected because the number belongs to the
		// account registered above.
		submit("123456");
		assertTrue(Jobs.toastShows("\u8be5\u624b\u673a\u53f7\u5df2\u7ecf\u88ab\u5176\u4ed6\u8d26\u53f7\u7ed1\u5b9a"));
		assertNull(shadowOf(complete).getNextStartedActivity());
	}
}
