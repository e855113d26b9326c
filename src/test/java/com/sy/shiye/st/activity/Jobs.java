/*
 * Three polling helpers shared by the account tests. Each wraps one condition in a Callable,
 * passes it to ScreenJobs.until and returns the boolean that until gives back, so callers assert
 * on the result. toastShows compares the toast text, finishes watches the activity's finishing
 * flag, and stored reads a preference through the application context.
 */
package com.sy.shiye.st.activity;

import android.app.Activity;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/** What the account tests share: what the app started, toasted, finished and stored. */
final class Jobs {

	private Jobs() {
	}

	static boolean toastShows(final String text) throws Exception {
		return ScreenJobs.until(new Callable<Boolean>() {
			public Boolean call() {
				// Calling equals on the expected text means a null from ScreenJobs.toast() gives
				// false instead of throwing.
				return text.equals(ScreenJobs.toast());
			}
		});
	}

	static boolean finishes(final Activity activity) throws Exception {
		return ScreenJobs.until(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	static boolean stored(final String file, final String key, final String value) throws Exception {
		return ScreenJobs.until(new Callable<Boolean>() {
			public Boolean call() {
				// value is the receiver of equals here, so a null value throws a
				// NullPointerException, while a missing stored preference just gives false.
				return value.equals(SharedPrefsUtil.getString2(RuntimeEnvironment.getApplication(), file, key));
			}
		});
	}
}
