/*
 * Lays out sign-in, sign-up and several account screens on a 360dp by 640dp xhdpi phone and checks
 * their geometry: which views are in view, which sit side by side in one row, which are stacked,
 * and what hint each field carries. Each test signs in through MainTabJobs.signIn and opens
 * screens with open. open calls MainTabJobs.run(1000) before returning. Rectangles come from
 * InView.shown against the root that InView.window or InView.card gives. at fails on an empty
 * rectangle, and assertBeside and assertPictured build on it. Tests that need loaded lists poll
 * with ScreenJobs.waitFor before measuring.
 */
package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.leftmenufunction.BandPhoneActivity;
import com.sy.shiye.st.activity.leftmenufunction.ZQAccountActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;
import com.sy.shiye.st.activity.profession.ProfessionDataActivity;
import com.sy.shiye.st.activity.sns.SNSFriendInfoActivity;
import com.sy.shiye.st.activity.vip.VipPayActivity;

import java.util.ArrayList;
import java.util.List;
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

/**
 * The sign-in and sign-up forms, the forms' hints, VIP会员, 我的收藏 and 证券账户 as a user sees them on a
 * phone: each view in view, buttons beside each other where a form sets them side by side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignInScreensInViewTest {

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	@Before
	public void signIn() throws Exception {
		MainTabJobs.signIn();
	}

	private static Activity open(Intent intent) throws Exception {
		// Builds whatever activity the intent's component names, so intents with extras are passed
		// as they are; asSubclass throws if that class is not an Activity.
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		MainTabJobs.run(1000);
		return screen;
	}

	private static Intent intent(Class<? extends Activity> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	private static Rect at(View root, View view) {
		// Returns the part of view shown inside root; an empty rectangle fails the test with the
		// view in the message, so every caller gets a non-empty result.
		Rect rect = InView.shown(root, view);
		assertTrue(view + " not in view", !rect.isEmpty());
		return rect;
	}

	/** Both views show, the first left of the second, in one row. */
	private static void assertBeside(String what, View root, View left, View right) {
		Rect a = at(root, left);
		Rect b = at(root, right);
		// a.right <= b.left puts left wholly before right, and the two top/bottom checks make the
		// vertical spans overlap. For example, a from top 100 to bottom 150 with b from 120 to 170
		// passes, while b starting at 150 fails, since 150 is not below 150.
		assertTrue(what + ": " + a.toShortString() + " " + b.toShortString(), a.right <= b.left && a.top < b.bottom && b.top < a.bottom);
	}

	private static void assertHint(Activity screen, int field, String hint) {
		// String.valueOf turns a null hint into the text null, so a missing hint fails as a plain
		// mismatch; the screen's class name labels the failure.
		assertEquals(screen.getClass().getSimpleName(), hint, String.valueOf(((TextView) screen.findViewById(field)).getHint()));
	}

	private static void assertPictured(View root, ImageView image) {
		// An image counts as pictured only when it has a drawable and shows at least 64 pixels
		// tall.
		assertTrue(image.getDrawable() != null && at(root, image).height() >= 64);
	}

	/** The sign-in form: the header's placeholder avatar, the two fields, 忘记密码 beside 注册, a full 登录 with its word centred, the two other ways across. */
	@Test
	public void theSignInScreenIsAForm() throws Exception {
		Activity login = open(intent(LoginActivity.class));
		View root = InView.window(login);
		assertPictured(root, (ImageView) login.findViewById(R.id.avatar));
		assertTrue(((ImageView) login.findViewById(R.id.left_but)).getDrawable() != null);
		assertHint(login, R.id.account_input, "手机号/邮箱");
		assertHint(login, R.id.password_input, "密码");
		Rect password = at(root, login.findViewById(R.id.password_input));
		// account_input must end at or above the top of password_input, so the two fields stack.
		assertTrue(at(root, login.findViewById(R.id.account_input)).bottom <= password.top);
		assertBeside("忘记密码 注册", root, login.findViewById(R.id.forgot_password), login.findViewById(R.id.have_account));
		TextView submit = (TextView) login.findViewById(R.id.login_submit);
		Rect button = at(root, submit);
		// The submit button lies below the password, spans more than three quarters of
		// InView.WIDTH and centres its text; the mask drops vertical gravity bits before the
		// comparison.
		assertTrue(button.toShortString(), button.top >= password.bottom && button.width() > InView.WIDTH * 3 / 4
				&& (submit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL);
		assertBeside("微信 微博", root, login.findViewById(R.id.login_wechat), login.findViewById(R.id.login_qq));
		// The wechat button alone must be wider than a third of the window.
		assertTrue(at(root, login.findViewById(R.id.login_wechat)).width() > InView.WIDTH / 3);
	}

	/** The sign-up form: the code beside 获取验证码, the password beside its eye, then 注册 and the two links. */
	@Test
	public void theSignUpScreenIsAForm() throws Exception {
		Activity register = open(intent(RegisterActivity.class));
		View root = InView.window(register);
		assertHint(register, R.id.phone_edit, "手机号");
		// The hints follow the screen's ids as laid out: password_edit carries 验证码 and code_edit
		// carries 密码.
		assertHint(register, R.id.password_edit, "验证码");
		assertHint(register, R.id.code_edit, "密码");
		Rect phone = at(root, register.findViewById(R.id.phone_edit));
		assertBeside("code", root, register.findViewById(R.id.password_edit), register.findViewById(R.id.code_btn));
		assertBeside("password", root, register.findViewById(R.id.code_edit), register.findViewById(R.id.eye_icon));
		Rect code = at(root, register.findViewById(R.id.password_edit));
		Rect password = at(root, register.findViewById(R.id.code_edit));
		Rect submit = at(root, register.findViewById(R.id.reset_btn));
		// Phone, code, password and submit must stack top to bottom in that order, with submit
		// wider than three quarters of the window.
		assertTrue(phone.bottom <= code.top && code.bottom <= password.top && password.bottom <= submit.top && submit.width() > InView.WIDTH * 3 / 4);
		assertBeside("links", root, register.findViewById(R.id.deal_link), register.findViewById(R.id.privacy_link));
	}

	/** Each form's fields say what they take, in the words of the form's own checks; avatars with no picture show the placeholder. */
	@Test
	public void formsSayWhatEachFieldTakes() throws Exception {
		Activity bind = open(intent(BandPhoneActivity.class));
		assertHint(bind, R.id.phone_email, "手机号");
		assertHint(bind, R.id.phone_phone, "验证码");
		View form = InView.window(bind);
		assertBeside("bind bar", form, bind.findViewById(R.id.ct_back_btn), bind.findViewById(R.id.ct_name));
		Rect title = at(form, bind.findViewById(R.id.ct_name));
		Rect bar = at(form, bind.findViewById(R.id.rootLayout));
		// The title sits within 2 pixels of the window's horizontal centre and within 2 pixels of
		// the bar's vertical centre.
		assertTrue(title.toShortString(), Math.abs(title.centerX() - InView.WIDTH / 2) <= 2 && Math.abs(title.centerY() - bar.centerY()) <= 2);
		Rect code = at(form, bind.findViewById(R.id.get_code_tv));
		Rect submit = at(form, bind.findViewById(R.id.phone_submit));
		// The code button must end left of the window's right edge, and submit must lie strictly
		// between both edges.
		assertTrue(code.toShortString() + submit.toShortString(), code.right < InView.WIDTH && submit.left > 0 && submit.right < InView.WIDTH);
		// The screens from here on are opened one after another in the same test, and most are
		// checked only for their hints.
		Activity phone = open(intent(CompleteInfoPhoneActivity.class).putExtra("skip_type", "1"));
		assertHint(phone, R.id.phone_edit, "手机号");
		assertHint(phone, R.id.phone_code_edit, "验证码");
		Activity password = open(intent(ChangePsActivity.class));
		assertHint(password, R.id.old_password_edit, "原密码");
		assertHint(password, R.id.new_password_edit, "新密码");
		assertHint(open(intent(ResetPsActivity.class)), R.id.email_edit, "手机号/邮箱");
		assertHint(open(intent(UpdateNickActivity.class)), R.id.nick_edit, "昵称");
		assertHint(open(intent(FeedBackActivity.class)), R.id.feedback_edit, "请描述您的问题");
		Activity wx = open(intent(CompleteUserInfoForWxActivity.class));
		assertHint(wx, R.id.nickname_edit, "昵称");
		// The WeChat completion screen and the friend profile, opened with only a nickname and a
		// user name, must still show an image at least 64 pixels tall.
		assertPictured(InView.window(wx), (ImageView) wx.findViewById(R.id.avatar_view));
		Activity member = open(intent(SNSFriendInfoActivity.class).putExtra("nickname", "老张").putExtra("userName", "13800000000"));
		assertPictured(InView.window(member), (ImageView) member.findViewById(R.id.avater_image));
	}

	/**
	 * A depth-first walk that adds every view with the given id, root included, to found. It
	 * gathers the buy button of every list row, where findViewById would stop at the first match.
	 */
	private static void collect(View view, int id, List<View> found) {
		if (view.getId() == id) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), id, found);
			}
		}
	}

	/** VIP会员: its title in the bar, the avatar and each membership's state beside its icon; each offer in one row with its price and 购买. */
	@Test
	public void eachVipOfferStandsInOneRowWithItsBuyButton() throws Exception {
		ScreenJobs.caDownloaded();
		final VipPayActivity vip = (VipPayActivity) open(intent(VipPayActivity.class).putExtra("requetType", "4"));
		final ListView list = (ListView) vip.findViewById(R.id.vip_list_view);
		// Waits until the adapter holds more items than its headers and footers together, that is,
		// at least one offer row.
		ScreenJobs.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
			}
		});
		View root = InView.window(vip);
		View bar = vip.findViewById(R.id.ad_title_layout);
		// The bar must carry the text VIP会员 and stay under 160 pixels tall.
		assertTrue(ScreenJobs.texts(bar).contains("VIP会员") && at(root, bar).height() < 160);
		assertPictured(root, (ImageView) vip.findViewById(R.id.vip_pay_profile_img));
		assertBeside("VIP state", root, vip.findViewById(R.id.list_item_vip_img), vip.findViewById(R.id.vip_desc));
		assertBeside("诊股 state", root, vip.findViewById(R.id.list_item_clinicshres_img), vip.findViewById(R.id.list_item_market_icon));
		List<View> buys = new ArrayList<View>();
		// Gathers every view with this id; each one's parent is taken as its offer row.
		collect(root, 2131165679, buys);
		int shown = 0;
		for (View buy : buys) {
			View row = (View) buy.getParent();
			// Inside each row the views are measured against the row itself rather than the
			// window, and the buy button must end within the row's width.
			assertBeside("offer", row, row.findViewById(2131165681), buy);
			assertBeside("price", row, row.findViewById(2131165682), row.findViewById(2131165684));
			assertTrue(buy.getRight() <= row.getWidth());
			// Only buy buttons actually shown in the window are counted; at least three must show.
			shown += InView.shown(root, buy).isEmpty() ? 0 : 1;
		}
		assertTrue(shown + " offers in view", shown >= 3);
	}

	/** 我的收藏: the bar in one row; a row swiped left shows its delete part, and the new-file dialog its title, field and 取消 确定 across. */
	@Test
	public void aFavouritesRowsDeleteIsReachedAndItsDialogIsWhole() throws Exception {
		ProfessionDataActivity files = (ProfessionDataActivity) open(intent(ProfessionDataActivity.class));
		// Waits for exactly one row before a group is added.
		final ListView list = (ListView) files.findViewById(R.id.id_055f);
		ScreenJobs.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == 1;
			}
		});
		View root = InView.window(files);
		// ScreenJobs.find supplies the TextView within id_012e that is measured beside id_03fa.
		assertBeside("bar", root, files.findViewById(R.id.id_03fa), ScreenJobs.find(files.findViewById(R.id.id_012e), TextView.class));
		assertTrue(ScreenJobs.texts(files.findViewById(R.id.id_012e)).contains("我的收藏") && at(root, files.findViewById(R.id.id_012e)).height() < 160);

		// The first row's add_button_pro opens the new-group dialog, and MainTabJobs.run(300) is
		// called before the dialog is read.
		list.getChildAt(0).findViewById(R.id.add_button_pro).performClick();
		MainTabJobs.run(300);
		Dialog create = ShadowDialog.getLatestDialog();
		// The dialog's views are measured against InView.card of its decor view, not against the
		// activity window.
		View dialog = InView.card(create.getWindow().getDecorView());
		// The dialog must show 新建分组, and its id_034f view must be at least half the window wide.
		assertTrue(ScreenJobs.texts(dialog).contains("新建分组") && at(dialog, create.findViewById(R.id.id_034f)).width() >= InView.WIDTH / 2);
		assertEquals("分组名称", String.valueOf(((TextView) create.findViewById(R.id.id_0352)).getHint()));
		assertBeside("取消 确定", dialog, create.findViewById(R.id.id_0355), create.findViewById(R.id.id_0354));
		assertEquals("确定", ((TextView) create.findViewById(R.id.id_0354)).getText().toString());
		((TextView) create.findViewById(R.id.id_0352)).setText("银行股");
		// Typing a name and confirming must bring the list to two rows before the swipe is tried.
		create.findViewById(R.id.id_0354).performClick();
		ScreenJobs.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 2;
			}
		});
		// The window is measured again because the list has changed.
		root = InView.window(files);
		View row = list.getChildAt(0);
		View delete = row.findViewById(R.id.professon_list_item_right);
		// Before the swipe, the first row's delete part is out of view.
		assertTrue(InView.shown(root, delete).isEmpty());
		// Swipes left across the row's vertical middle: down at x 600, then moves to 500 and 300
		// over 100 ms, then up at 300, a 300-pixel drag in all. The delete part must then show at
		// least 100 wide and over 40 tall, inside the right edge.
		int y = row.getTop() + row.getHeight() / 2;
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 500, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 300, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 300, y, 0));
		Rect shown = InView.shown(InView.window(files), delete);
		assertTrue(shown.toShortString(), shown.width() >= 100 && shown.right <= InView.WIDTH && shown.height() > 40);
	}

	/** 证券账户: the banner a banner's height under the bar, its dots on it, and both brokers in view under it. */
	@Test
	public void theBrokersStandInViewUnderTheBanner() throws Exception {
		ScreenJobs.caDownloaded();
		// Opens with enterType openAccount and waits for exactly two broker rows.
		final ZQAccountActivity traders = (ZQAccountActivity) open(intent(ZQAccountActivity.class).putExtra("enterType", "openAccount"));
		final ListView list = (ListView) traders.findViewById(R.id.listView);
		ScreenJobs.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == 2;
			}
		});
		View root = InView.window(traders);
		assertTrue(ScreenJobs.texts(traders.findViewById(R.id.top_layout)).contains("自动开户"));
		// The title's centre lies within 2 pixels of half the window width.
		assertEquals(InView.WIDTH / 2, at(root, traders.findViewById(R.id.top_title)).centerX(), 2);
		Rect banner = at(root, traders.findViewById(R.id.layout_bannerpager));
		// The banner starts at or below the bar's bottom and is at most a fifth of InView.HEIGHT
		// tall; the dots must lie inside it.
		assertTrue(banner.toShortString(), banner.top >= at(root, traders.findViewById(R.id.top_layout)).bottom && banner.height() <= InView.HEIGHT / 5);
		Rect dots = at(root, traders.findViewById(R.id.dotContainer));
		assertTrue(banner.contains(dots));
		String[] names = { "恒远证券", "信和证券" };
		// Rows 0 and 1 must sit below the banner and end within the window, and they must carry
		// the broker names in order.
		for (int i = 0; i < 2; i++) {
			Rect row = at(root, list.getChildAt(i));
			assertTrue(row.top >= banner.bottom && row.bottom <= InView.HEIGHT && ScreenJobs.texts(list.getChildAt(i)).contains(names[i]));
		}
	}
}
