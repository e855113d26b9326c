package com.sy.shiye.st;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: the app as installed, its clock and threads run, the back end's accounts. */
public final class ScreenJobs {

    private ScreenJobs() {
    }

    /**
     * The app as installed and started once: signed (the app signs its requests with a hash of the
     * signature), and with the skin that the launcher stores on the first start.
     */
    public static void sign() {
        SharedPrefsWriter.putString(RuntimeEnvironment.getApplication(), "SKIN_FILE", "SKIN_INDEX", "skin1");
        install();
    }

    /** An installed app is signed; the app signs its requests with a hash of the signature. */
    public static void install() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[] { new Signature("0123456789abcdef") };
    }

    /** The pay host's certificate, as the splash screen downloads it on the first start. */
    public static void caDownloaded() throws Exception {
        File ca = new File(AppConfig.caDir, "CA_STANDIN.cer");
        ca.getParentFile().mkdirs();
        Files.copy(Paths.get("target/standin/CA_STANDIN.cer"), ca.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The app's CrashHandler ends the process on an uncaught exception; here the test goes on and shows it. */
    public static void keepTheJvm() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /** Runs the main looper, its clock and the app's threads until the condition holds, and fails if it doesn't. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        assertTrue(until(condition));
    }

    /** Runs the main looper, its clock and the app's threads until the condition holds (at most about 20 s). */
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

    /** The next activity the app started, after running it until one starts. */
    public static Intent started() throws Exception {
        final Intent[] next = new Intent[1];
        until(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** A phone number that the back end has not seen. */
    public static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** The validate code the back end "sent" to the phone. */
    public static String codeSentTo(String phone) throws Exception {
        return get("http://app.example:8080/standin/code?phone=" + phone);
    }

    /** An account made on the back end as the register screen makes it; answers its user id. */
    public static String register(String phone, String password) throws Exception {
        get("http://app.example:8080/app/myInter/pushValidateCodeMyInter.dhtml?phone=" + phone);
        String answer = get("http://app.example:8080/app/myInter/userRegisterMyInter.dhtml?phone=" + phone
                + "&validateCode=" + codeSentTo(phone) + "&password="
                + CryptoUtils.digestHex(CryptoUtils.desEncrypt(password, "YOUR_PASSWORD_KEY"), false));
        return answer.replaceAll(".*\"userId\":\"([0-9]+)\".*", "$1");
    }

    public static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The text of the app's last toast (its own view, R.layout.toast_bg), once the main looper ran. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_content)).getText().toString();
    }

    /** A finger's touch on the view, as the views that watch touches rather than clicks need it. */
    public static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The texts that a view and its children show, a line each. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The first view of the given class in a view's tree, or null. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger that pulls a list up at its last row, as a user asks a refresh layout for the next page. */
    public static void pullUp(ViewGroup layout, android.widget.ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 5, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 5, 100, 0));
    }
}
