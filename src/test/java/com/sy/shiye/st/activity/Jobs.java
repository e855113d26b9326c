package com.sy.shiye.st.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the account tests share: the app as installed, its clock and threads run, the back end's accounts. */
final class Jobs {

	private Jobs() {
	}

	/** An installed app is signed; the app signs its requests with a hash of the signature. */
	static void install() {
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.signatures = new Signature[] { new Signature("0123456789abcdef") };
	}

	/** Runs the main looper and the app's threads until the condition holds (at most about 20 s). */
	static boolean until(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.call()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	/** The next activity the app started, after running it until one starts. */
	static Intent started() throws Exception {
		final Intent[] next = new Intent[1];
		until(new Callable<Boolean>() {
			public Boolean call() {
				next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				return next[0] != null;
			}
		});
		return next[0];
	}

	/** The text of the app's last toast (its own view, R.layout.toast_bg). */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_content)).getText().toString();
	}

	static boolean toastShows(final String text) throws Exception {
		return until(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(toast());
			}
		});
	}

	static boolean finishes(final Activity activity) throws Exception {
		return until(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	static boolean stored(final String file, final String key, final String value) throws Exception {
		return until(new Callable<Boolean>() {
			public Boolean call() {
				return value.equals(SharedPrefsUtil.getString2(RuntimeEnvironment.getApplication(), file, key));
			}
		});
	}

	/** A phone number that the back end has not seen. */
	static String newPhone() {
		return "139" + String.format("%08d", new Random().nextInt(100000000));
	}

	/** The validate code the back end "sent" to the phone. */
	static String codeSentTo(String phone) throws Exception {
		return get("http://app.example:8080/standin/code?phone=" + phone);
	}

	/** An account made on the back end as the register screen makes it; answers its user id. */
	static String register(String phone, String password) throws Exception {
		get("http://app.example:8080/app/myInter/pushValidateCodeMyInter.dhtml?phone=" + phone);
		String answer = get("http://app.example:8080/app/myInter/userRegisterMyInter.dhtml?phone=" + phone
				+ "&validateCode=" + codeSentTo(phone) + "&password="
				+ CryptoUtils.digestHex(CryptoUtils.desEncrypt(password, "YOUR_PASSWORD_KEY"), false));
		return answer.replaceAll(".*\"userId\":\"([0-9]+)\".*", "$1");
	}

	static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
