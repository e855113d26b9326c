package com.sy.shiye.st.activity.myview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the main screen's tests share: the installed app signed in as a new user, its clock and threads run. */
public final class MainTabJobs {

    private MainTabJobs() {
    }

    /** The app as installed (signed: it signs its requests with a hash of the signature), signed in as a new account, with the skin the splash screen sets. */
    public static String signIn() throws Exception {
        ScreenJobs.sign();
        String phone = ScreenJobs.newPhone();
        String userId = ScreenJobs.register(phone, "secret1");
        SharedPrefsWriter.putString(context(), "USER_INFO", "USER_EMAIL", phone);
        SharedPrefsWriter.putString(context(), "USER_INFO", "USER_ID", userId);
        return userId;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The main screen as the splash screen opens it. */
    public static MainTabActivity open() {
        return Robolectric.buildActivity(MainTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)).setup().get();
    }

    /** Runs the main looper and the app's threads for the given time of the app's clock. */
    public static void run(int millis) throws Exception {
        for (int i = 0; i < millis; i += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
