/*
 * Robolectric tests of the feedback screen. Before each test, an account is registered under a new
 * phone number and its user id is stored in preferences. The send helper writes the nick first,
 * then builds and sets up the activity, fills in the text and clicks submit, and returns the
 * activity so each test can inspect it. A submission is checked by fetching, through
 * ScreenJobs.get, what the feedback URL holds for this test's user id. An empty nick or empty text
 * is checked through the toast, the next started screen and whether the activity finishes.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class FeedBackActivityTest {

	private String userId;

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	@Before
	public void logIn() throws Exception {
		ScreenJobs.install();
		userId = ScreenJobs.register(ScreenJobs.newPhone(), "secret1");
		SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID", userId);
	}

	private FeedBackActivity send(String nick, String text) {
		// The nick is written before the activity is built, so every call to send can try a
		// different nick, including an empty one.
		SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_NICK", nick);
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).setup().get();
		((EditText) feedback.findViewById(R.id.feedback_edit)).setText(text);
		feedback.findViewById(R.id.feedback_submit).performClick();
		return feedback;
	}

	@Test
	public void sentFeedbackIsKeptAndTheScreenCloses() throws Exception {
		FeedBackActivity feedback = send("Bull", "The chart is slow");
		assertTrue(Jobs.finishes(feedback));
		// trim() drops surrounding whitespace from the fetched body before it is compared with the
		// submitted text.
		assertEquals("The chart is slow", ScreenJobs.get("http://app.example:8080/standin/feedback?userId=" + userId).trim());
	}

	@Test
	public void feedbackNeedsANickAndAText() throws Exception {
		FeedBackActivity feedback = send("", "The chart is slow");
		assertTrue(Jobs.toastShows("\u8bf7\u8bbe\u7f6e\u7528\u6237\u6635\u79f0\u540e\u518d\u8fdb\u884c\u8bc4\u8bba"));
		// With an empty nick the screen must also start UpdateNickActivity, read from
		// Robolectric's shadow as the next started activity.
		assertEquals(UpdateNickActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
		feedback = send("Bull", "");
		assertTrue(Jobs.toastShows("\u8bf7\u63cf\u8ff0\u60a8\u7684\u95ee\u9898"));
		assertFalse(feedback.isFinishing());
		// The user id is new for this test, so an empty body shows that neither rejected
		// submission reached the feedback URL.
		assertEquals("", ScreenJobs.get("http://app.example:8080/standin/feedback?userId=" + userId).trim());
	}
}
