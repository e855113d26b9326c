/*
 * Checks the download services and their retry path. A PDF download that fails must start the
 * failure service with its URL, and that service posts a notification whose tap starts the update
 * service for the same URL. An update that fails must also start the failure service and start no
 * activity. `start` creates a service and delivers one start command; `nextService` polls the
 * application's started-service queue.
 */
package com.sy.shiye.st.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;


@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    private static <T extends android.app.Service> ServiceController<T> start(Class<T> type, Intent intent) {
        // Delivers one start command with flags 0 and start id 1.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    private static Intent nextService() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] next = new Intent[1];
        // The result is asserted, so no started service fails the test; each poll pops the next
        // one from the queue.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(app).getNextStartedService();
                return next[0] != null;
            }
        }));
        return next[0];
    }

    /** A download that fails posts a notification that starts the download again. */
    @Test
    public void aFailedDownloadOffersToRetry() throws Exception {
        String missing = "http://www.site.example/notice/none.pdf";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DwonLoadPDFService.class);
        intent.putExtra("url", missing);
        intent.putExtra("fileName", "none.pdf");
        // The failure service's intent is then read from the started-service queue.
        start(DwonLoadPDFService.class, intent);
        Intent failed = nextService();
        assertEquals(UpdaeFailedService.class.getName(), failed.getComponent().getClassName());
        assertEquals(missing, failed.getStringExtra("url"));

        // Created but not started; `onStart` is then called directly with the failed intent.
        UpdaeFailedService service = Robolectric.buildService(UpdaeFailedService.class, failed).create().get();
        service.onStart(failed, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads notification id 0 and the intent saved in its `contentIntent`.
        Intent retry = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(UpdateService.class.getName(), retry.getComponent().getClassName());
        assertEquals(missing, retry.getStringExtra("url"));

        // A later failure of another download retries that download, not the first one.
        String other = "http://www.site.example/notice/other.pdf";
        // A copy of the failed intent with a different URL and start id 2 must replace
        // notification 0, so the retry points at the later URL.
        service.onStart(new Intent(failed).putExtra("url", other), 2);
        retry = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(other, retry.getStringExtra("url"));
    }

    /** An update that can't be installed (no storage card here, or not signed as the app) offers the retry and installs nothing. */
    @Test
    public void anUpdateThatCantBeInstalledOffersTheRetry() throws Exception {
        String apk = "http://app.example:8080/app/apk/update.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class);
        intent.putExtra("url", apk);
        start(UpdateService.class, intent);
        Intent failed = nextService();
        assertEquals(UpdaeFailedService.class.getName(), failed.getComponent().getClassName());
        assertEquals(apk, failed.getStringExtra("url"));
        // A null next activity means no install screen was started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
