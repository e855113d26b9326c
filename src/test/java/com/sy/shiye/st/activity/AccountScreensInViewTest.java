package com.sy.shiye.st.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.sns.SNSFriendInfoActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The account screens as a user sees them on a phone: the title bar in one row at the top, the form under it, avatars at icon size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountScreensInViewTest {

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	@Before
	public void signIn() throws Exception {
		ScreenJobs.install();
		SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID",
				ScreenJobs.register(ScreenJobs.newPhone(), "secret1"));
	}

	private static Activity open(Class<? extends Activity> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The first view stands in the top bar, the second in the same row, and the third in view below the bar. */
	private static void assertTitleBar(Activity screen, int back, int title, int content) {
		View root = InView.window(screen);
		Rect backRect = InView.shown(root, screen.findViewById(back));
		Rect titleRect = InView.shown(root, screen.findViewById(title));
		String name = screen.getClass().getSimpleName();
		assertTrue(name + " title at " + titleRect.toShortString(), !titleRect.isEmpty() && titleRect.bottom < 160);
		assertTrue(name + " back at " + backRect.toShortString(), backRect.top < titleRect.bottom && titleRect.top < backRect.bottom);
		Rect contentRect = InView.shown(root, screen.findViewById(content));
		assertTrue(name + " content at " + contentRect.toShortString(), contentRect.height() > 20 && contentRect.top >= titleRect.bottom);
	}

	private static void assertIconSized(Activity screen, int avatar) {
		Rect rect = InView.shown(InView.window(screen), screen.findViewById(avatar));
		assertTrue(screen.getClass().getSimpleName() + " avatar " + rect.toShortString(), rect.height() >= 64 && rect.height() <= 200 && rect.width() <= 200);
	}

	@Test
	public void titleBarsStandInOneRowAboveTheirForms() throws Exception {
		assertTitleBar(open(ChangePsActivity.class), R.id.toolbar_back, R.id.toolbar_title, R.id.confirm_text);
		assertTitleBar(open(FeedBackActivity.class), R.id.title_left_image, R.id.title_text_view, R.id.feedback_submit);
		assertTitleBar(open(ResetPsActivity.class), R.id.back_btn, R.id.title_tv, R.id.submit_btn);
		assertTitleBar(open(CompleteInfoPhoneActivity.class, "skip_type", "1"), R.id.toolbar_back, R.id.toolbar_title, R.id.toolbar_submit);
		Activity nick = open(UpdateNickActivity.class);
		assertTitleBar(nick, R.id.query_btn, R.id.title_tv, R.id.nick_edit);
		assertTitleBar(nick, R.id.back_btn, R.id.title_tv, R.id.nick_edit);
		assertTitleBar(open(VersionActivity.class), R.id.closeBtn, R.id.topTitle, R.id.version_actionlayout02);
		assertTitleBar(open(AboutUsActivity2.class), R.id.back_button, R.id.title_text, R.id.version_actionlayout06);
		Activity member = open(SNSFriendInfoActivity.class, "nickname", "老张", "userName", "13800000000");
		assertTitleBar(member, R.id.back_button, R.id.title_text, R.id.delete_friend_text);
		assertIconSized(member, R.id.avater_image);
	}

	/** A new account's profile screens: the bar's action at the top, the avatar at icon size, the save button in view; the profession wheel shows several rows. */
	@Test
	public void profileScreensShowTheAvatarAndTheProfessionWheel() throws Exception {
		Activity complete = open(CompleteUserInfoActivity.class);
		assertTitleBar(complete, R.id.skip_btn, R.id.skip_btn, R.id.toolbar_save);
		assertIconSized(complete, R.id.avatar_view);
		final CompleteUserInfoForWxActivity wx = (CompleteUserInfoForWxActivity) open(CompleteUserInfoForWxActivity.class);
		assertTitleBar(wx, R.id.toolbar_skipWx, R.id.toolbar_skipWx, R.id.toolbar_save);
		assertIconSized(wx, R.id.avatar_view);
		ScreenJobs.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return wx.professionList != null && wx.professionList.size() > 2;
			}
		});
		wx.findViewById(R.id.toolbar_skipWx).performClick();
		Dialog wheel = ShadowDialog.getLatestDialog();
		View dialog = InView.card(wheel.getWindow().getDecorView());
		// a row of the wheel is 40dp (80 px here): several rows take more than two
		assertTrue(InView.shown(dialog, wheel.findViewById(R.id.wheel_view)).height() > 160);
		assertTrue(!InView.shown(dialog, wheel.findViewById(R.id.wheel_confirm)).isEmpty());
	}

	/** The avatar panel's camera, gallery and cancel buttons share the width of the screen, in one row, each word on one line. */
	@Test
	public void theAvatarPanelsButtonsShareTheScreensWidth() throws Exception {
		Activity account = open(AccountActivity.class);
		account.findViewById(R.id.account_avatar).performClick();
		View root = InView.window(account);
		int[] buttons = { R.id.pfs_data_d_dialogview01_btn01, R.id.pfs_data_d_dialogview01_btn02, R.id.pfs_data_d_dialogview01_btn03 };
		Rect first = InView.shown(root, account.findViewById(buttons[0]));
		for (int button : buttons) {
			Rect rect = InView.shown(root, account.findViewById(button));
			assertTrue(rect.toShortString(), rect.width() >= InView.WIDTH / 4 && rect.top == first.top && rect.height() == first.height());
		}
	}

	/** The sign-in screen's header shows the avatar of the account typed in, at icon size. */
	@Test
	public void theSignInHeaderShowsTheTypedAccountsAvatar() throws Exception {
		Activity login = open(LoginActivity.class);
		((EditText) login.findViewById(R.id.account_input)).setText(ScreenJobs.newPhone());
		assertIconSized(login, R.id.avatar);
	}
}
