package com.sy.shiye.st.activity;

import android.os.AsyncTask;
import android.os.Environment;

import com.sy.shiye.st.ScreenJobs;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app as Robolectric runs it in tests (it takes "Test" + the manifest's application class): UILApplication,
 * whose CrashHandler holds during each test, with its external storage mounted as a phone has it (Robolectric's
 * default is "removed"). When a test ends, the app's requests that it left queued finish
 * (at most 10 s) before its app is torn down; a thread that still fails afterwards, against the next test's app,
 * is printed instead of ending the whole JVM.
 */
public class TestUILApplication extends UILApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.onCreate();
    }

    public void beforeTest(Method method) {
    }

    public void prepareTest(Object test) {
    }

    public void afterTest(Method method) {
        final CountDownLatch queued = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            public void run() {
                queued.countDown();
            }
        });
        try {
            queued.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ScreenJobs.keepTheJvm();
    }
}
