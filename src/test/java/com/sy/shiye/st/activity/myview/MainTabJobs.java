package com.sy.shiye.st.activity.myview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the main screen's tests share: the installed app signed in as a new user, its clock and threads run. */
public final class MainTabJobs {

    private MainTabJobs() {
    }

    /** The app as installed (signed: it signs its requests with a hash of the signature), signed in as a new account, with the skin the splash screen sets. */
    public static String signIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] { new Signature("0123456789abcdef") };
        String phone = "138" + String.format("%08d", new Random().nextInt(100000000));
        get("http://app.example:8080/app/myInter/pushValidateCodeMyInter.dhtml?phone=" + phone);
        String answer = get("http://app.example:8080/app/myInter/userRegisterMyInter.dhtml?phone=" + phone
                + "&validateCode=" + get("http://app.example:8080/standin/code?phone=" + phone) + "&password="
                + CryptoUtils.digestHex(CryptoUtils.desEncrypt("secret1", "YOUR_PASSWORD_KEY"), false));
        String userId = answer.replaceAll(".*\"userId\":\"([0-9]+)\".*", "$1");
        SharedPrefsWriter.putString(context, "USER_INFO", "USER_EMAIL", phone);
        SharedPrefsWriter.putString(context, "USER_INFO", "USER_ID", userId);
        SharedPrefsWriter.putString(context, "SKIN_FILE", "SKIN_INDEX", "skin1");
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

    /** Runs the main looper and the app's threads until the condition holds (at most about 20 s). */
    public static boolean until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the main looper and the app's threads for the given time of the app's clock. */
    public static void run(int millis) throws Exception {
        for (int i = 0; i < millis; i += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
