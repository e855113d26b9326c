/*
 * Lays out the account and social screens on the same 360dp by 640dp xhdpi phone and checks that
 * inputs, rows and bars lie wholly in view and in one row. Before each test a fresh phone is
 * registered through ScreenJobs and its id is written as USER_ID, so screens that read the current
 * user find this account. open builds a screen from extras given as name and value pairs. Tests
 * that load data poll with ScreenJobs.waitFor, calling InView.window inside each poll, before they
 * measure.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.leftmenufunction.BandPhoneActivity;
import com.sy.shiye.st.activity.leftmenufunction.HeadLineDetailActivity;
import com.sy.shiye.st.activity.leftmenufunction.MyNewsActivity;
import com.sy.shiye.st.activity.notifer.NotificationCpStockPriceActivity;
import com.sy.shiye.st.activity.notifer.NotificationOfficeNewsActivity;
import com.sy.shiye.st.activity.sns.SNSFriendListActivity;
import com.sy.shiye.st.activity.sns.SNSMainActivity;
import com.sy.shiye.st.activity.sns.SnsAnswerEditActivity;
import com.sy.shiye.st.activity.sns.roomman.SNSRoomManMainActivity;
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

/** The forms, rows and input bars of the account and social screens as a phone shows them: whole, in view, across. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SocialScreensInViewTest {

	/**
	 * Set per test by signIn; used to seed the watch list and as the roomManId extra.
	 */
	private String userId;

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	@Before
	public void signIn() throws Exception {
		ScreenJobs.sign();
		userId = ScreenJobs.register(ScreenJobs.newPhone(), "secret1");
		SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID", userId);
	}

	/**
	 * extras are read as name and value pairs, so ("flag", "0", "roomId", x) puts flag 0 and
	 * roomId x; an odd count makes extras[i + 1] throw ArrayIndexOutOfBoundsException.
	 */
	private static Activity open(Class<? extends Activity> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Asserts that the views lie in one row: each wholly in view and each centre inside the first one's band. */
	private static void assertAcross(String what, View root, View... views) {
		Rect first = InView.shown(root, views[0]);
		for (View view : views) {
			// Each view must show at its full width and height and more than 20 pixels tall, so a
			// clipped view fails. Its vertical centre must lie strictly inside the first view's
			// top and bottom: a first view from 100 to 160 takes a centre of 130 but not one of
			// 160.
			Rect rect = InView.shown(root, view);
			assertTrue(what + ": " + rect.toShortString() + " of " + view.getWidth() + "x" + view.getHeight(),
					rect.height() > 20 && rect.height() == view.getHeight() && rect.width() == view.getWidth());
			assertTrue(what + ": " + rect.toShortString() + " beside " + first.toShortString(),
					rect.centerY() > first.top && rect.centerY() < first.bottom);
		}
	}

	@Test
	public void bindPhoneFormStandsWholeInTheWindowWithItsSubmitButton() throws Exception {
		Activity bind = open(BandPhoneActivity.class);
		View root = InView.window(bind);
		// The code field and its button lie side by side. Submit must be over 20 tall, lie below
		// the phone field, and end above InView.HEIGHT.
		assertAcross("the code field and its button", root, bind.findViewById(R.id.phone_phone), bind.findViewById(R.id.get_code_tv));
		Rect field = InView.shown(root, bind.findViewById(R.id.phone_email));
		Rect submit = InView.shown(root, bind.findViewById(R.id.phone_submit));
		assertTrue("submit at " + submit.toShortString(), submit.height() > 20 && submit.top >= field.bottom && submit.bottom < InView.HEIGHT);
	}

	@Test
	public void anAskPaidInGoldShowsItsAmountsAcross() throws Exception {
		final SnsAnswerEditActivity ask = (SnsAnswerEditActivity) open(SnsAnswerEditActivity.class, "flag", "0", "roomId",
				"service@conference.app.example");
		// Waits until money_btn5 shows text before checking the layout.
		ScreenJobs.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) ask.findViewById(R.id.money_btn5)).getText().length() > 0;
			}
		});
		// withdraw_layout is out of view at first; after second_choice_check is clicked, the four
		// amounts money_btn6 to money_btn9 must lie across.
		assertTrue(InView.shown(InView.window(ask), ask.findViewById(R.id.withdraw_layout)).isEmpty());
		ask.findViewById(R.id.second_choice_check).performClick();
		View root = InView.window(ask);
		assertAcross("the gold amounts", root, ask.findViewById(R.id.money_btn6), ask.findViewById(R.id.money_btn7),
				ask.findViewById(R.id.money_btn8), ask.findViewById(R.id.money_btn9));
		// Choosing money_btn7 makes textView01 show the same text as money_btn3.
		ask.findViewById(R.id.money_btn7).performClick();
		assertEquals(((TextView) ask.findViewById(R.id.money_btn3)).getText().toString(),
				((TextView) ask.findViewById(R.id.textView01)).getText().toString());
	}

	@Test
	public void theRoomMansWatchListShowsEachStockAcrossAndItsMenuInWords() throws Exception {
		// Adds two stocks to this user's watch list over HTTP through ScreenJobs.get before the
		// space opens.
		for (String code : new String[] { "600519", "600000" }) {
			ScreenJobs.get("http://app.example:8080/app/myInter/addMyStockMyInter.dhtml?userId=" + userId + "&code=" + code + "&orgid=");
		}
		final Activity space = open(SNSRoomManMainActivity.class, "roomManId", userId);
		final ListView list = (ListView) space.findViewById(R.id.sns_optional_list_view);
		// Waits for more than two children and for 600000 to be among the list's texts, calling
		// InView.window before each check.
		ScreenJobs.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				InView.window(space);
				return list.getChildCount() > 2 && ScreenJobs.texts(list).contains("600000");
			}
		});
		View root = InView.window(space);
		// Child 0 is taken as the list's header and child 1 as the first stock row.
		View header = list.getChildAt(0);
		assertAcross("the header", root, header.findViewById(R.id.sns_roomman_optional_header_text),
				((ViewGroup) header.findViewById(R.id.sns_my_optional_roomman_header_layout)).getChildAt(0));
		View row = list.getChildAt(1);
		assertAcross("the first stock's row", root, row.findViewById(R.id.rl_row), ((ViewGroup) row.findViewById(R.id.ll_columns)).getChildAt(0));
		// A long click on the columns opens a popup whose texts, as ScreenJobs.texts returns them,
		// must read exactly 取消关注 and then 置顶.
		row.findViewById(R.id.ll_columns).performLongClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("取消关注\n置顶\n", ScreenJobs.texts(menu.getContentView()));
	}

	@Test
	public void aRoomsPointsPageShowsItsCrownsAndTasksAcross() throws Exception {
		final Activity room = open(SNSMainActivity.class, "roomName", "大盘论坛", "roomId", "market@conference.app.example", "roomJID",
				"market@conference.app.example", "username", "90001", "uname", "", "briefIntroText", "大盘走势交流");
		// uname is passed empty. middle_btn03 switches to the points page, and both the crowns and
		// the tasks need more than one child before anything is measured.
		room.findViewById(R.id.middle_btn03).performClick();
		final ListView tasks = (ListView) room.findViewById(R.id.integral_list);
		final ViewGroup crowns = (ViewGroup) room.findViewById(R.id.crown_container);
		ScreenJobs.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				InView.window(room);
				return tasks.getChildCount() > 1 && crowns.getChildCount() > 1;
			}
		});
		View root = InView.window(room);
		assertAcross("the crowns", root, crowns.getChildAt(0), crowns.getChildAt(1));
		assertAcross("a task", root, tasks.getChildAt(0).findViewById(R.id.id_0107), tasks.getChildAt(0).findViewById(R.id.id_0106));
	}

	@Test
	public void myMessagesShowTheSenderTheNewsAndItsPicturesAcross() throws Exception {
		final Activity news = open(MyNewsActivity.class);
		final ListView list = (ListView) news.findViewById(R.id.listview_load);
		ScreenJobs.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				InView.window(news);
				// Waits until the first row's news_content has text.
				return list.getChildCount() > 0 && ((TextView) list.getChildAt(0).findViewById(R.id.news_content)).getText().length() > 0;
			}
		});
		View root = InView.window(news);
		View row = list.getChildAt(0);
		assertAcross("the sender", root, row.findViewById(R.id.id_05d1), row.findViewById(R.id.nickname));
		// The four pictures must all show at full size in one row.
		assertAcross("the pictures", root, row.findViewById(R.id.img1), row.findViewById(R.id.img2), row.findViewById(R.id.img3),
				row.findViewById(R.id.img4));
		assertAcross("the news and its follow button", root, row.findViewById(R.id.news_content), row.findViewById(R.id.news_close_tv));
	}

	@Test
	public void theFriendListHeadsEachLetterAndLetsALetterBeChosenDownItsSide() throws Exception {
		final Activity friends = open(SNSFriendListActivity.class);
		final ListView list = (ListView) friends.findViewById(R.id.friend_list);
		ScreenJobs.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				InView.window(friends);
				return list.getChildCount() > 1;
			}
		});
		View root = InView.window(friends);
		Rect letters = InView.shown(root, friends.findViewById(R.id.kind_letter));
		// The letter index must lie in the right half of the window and be taller than half of it;
		// friend_dialogText must not be in view.
		assertTrue("letters at " + letters.toShortString(), letters.left > InView.WIDTH / 2 && letters.height() > InView.HEIGHT / 2);
		assertTrue(InView.shown(root, friends.findViewById(R.id.friend_dialogText)).isEmpty());
		View row = list.getChildAt(0);
		Rect section = InView.shown(root, row.findViewById(R.id.tv_section));
		Rect name = InView.shown(root, row.findViewById(R.id.tv_name));
		// The first row's section heading must be over 20 tall and end at or above the top of its
		// name.
		assertTrue(section.toShortString() + " over " + name.toShortString(), section.height() > 20 && section.bottom <= name.top);
	}

	@Test
	public void pushListsStandTheirTitleInTheBarBesideTheBackButton() throws Exception {
		for (Class<? extends Activity> screen : new Class[] { NotificationCpStockPriceActivity.class, NotificationOfficeNewsActivity.class }) {
			Activity list = open(screen);
			View root = InView.window(list);
			// The back view is id_0043 when the screen has it, otherwise id_03fa. It must lie
			// across from id_0044 and start within 20 pixels of the top.
			View back = list.findViewById(R.id.id_0043) != null ? list.findViewById(R.id.id_0043) : list.findViewById(R.id.id_03fa);
			assertAcross(screen.getSimpleName(), root, back, list.findViewById(R.id.id_0044));
			assertTrue(InView.shown(root, back).top < 20);
		}
	}

	@Test
	public void aHeadlinesCommentInputLiesInOneRow() throws Exception {
		Activity detail = open(HeadLineDetailActivity.class, "news_id", "n1001");
		// comment_input is out of view at first; after settings_button is clicked, the input,
		// emoji and send buttons must lie across in one row.
		assertTrue(InView.shown(InView.window(detail), detail.findViewById(R.id.comment_input)).isEmpty());
		detail.findViewById(R.id.settings_button).performClick();
		View root = InView.window(detail);
		assertAcross("the comment input", root, detail.findViewById(R.id.comment_input), detail.findViewById(R.id.emoji_button),
				detail.findViewById(R.id.send_button));
	}
}
