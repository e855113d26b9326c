/*
 * Checks the policy list and detail screens and the downloader they use for attachments. The list
 * test builds PolicyActivity, waits for its adapter, and reads the PolicyDetailActivity intent
 * that a row tap records. openDetail builds the detail screen for a news_id and treats a non-empty
 * title as the sign that its load has finished. The download tests either click an attachment or
 * drive ApkDownloader directly against a local HttpServer, then check the file written under
 * AppConfig.pdfDir.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.util.ApkDownloadCompleteListener;
import com.sy.shiye.st.util.ApkDownloader;
import com.sy.shiye.st.util.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The policies list their titles and dates; tapping one opens that policy. */
    @Test
    public void policiesOpenTheirDetail() throws Exception {
        ScreenJobs.sign();
        final PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PolicyActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        // Three policies are expected. Row 1 is the second of them, and its id p3002 is checked
        // after the click.
        assertEquals(3, activity.adapter.getCount());
        View row = activity.adapter.getView(1, null, activity.listView);
        assertEquals("2026-12-09", ((TextView) row.findViewById(R.id.item_notice_time)).getText().toString());
        // The click is not carried out as a launch. getNextStartedActivity only returns the intent
        // the row tap recorded.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p3002", next.getStringExtra("news_id"));
    }

    /** A policy's detail shows its own title, source, date and attachments. */
    @Test
    public void policyDetailShowsItsDateAndAttachments() throws Exception {
        PolicyDetailActivity activity = openDetail("p3001");
        assertEquals("关于进一步支持小微企业融资的通知", activity.titleView.getText().toString());
        assertEquals("国务院", activity.subtitleView.getText().toString());
        assertEquals("2026-12-10", activity.dateView.getText().toString());
        // p3001 has one attachment, shown as a single TextView child named after its file, and its
        // bottom bar stays GONE.
        assertEquals(1, activity.commentContainer.getChildCount());
        assertEquals("政策全文.pdf", ((TextView) activity.commentContainer.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, activity.bottomBar.getVisibility());
        // A fresh activity is built for p3002, which has no attachments. An empty commentContainer
        // shows the list is filled per policy.
        activity = openDetail("p3002");
        assertEquals("关于延续实施部分税收优惠政策的公告", activity.titleView.getText().toString());
        assertEquals("财政部", activity.subtitleView.getText().toString());
        assertEquals(0, activity.commentContainer.getChildCount());
    }

    /** A policy's attachment downloads, and the viewer is handed the saved file. */
    @Test
    public void attachmentDownloadsAndOpensTheSavedFile() throws Exception {
        PolicyDetailActivity activity = openDetail("p3001");
        activity.commentContainer.getChildAt(0).performClick();
        // ScreenJobs.started gives the intent handed to the viewer. Its data path must be the
        // saved file, named after the news_id.
        File saved = new File(ScreenJobs.started().getData().getPath());
        assertEquals(new File(AppConfig.pdfDir, "p3001.pdf"), saved);
        // ISO-8859-1 maps each byte to one char, so the file's first bytes can be compared with
        // the PDF header without any decoding errors.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    /** A file one byte longer than a full read buffer is saved whole, and only then reported done; a file that can't be read says so. */
    @Test
    public void aFileOneBytePastAFullBufferDownloadsWhole() throws Exception {
        PolicyDetailActivity activity = openDetail("p3002");
        // 1025 is one more than 1024. A 1024-byte buffer fills once and the next read carries a
        // single byte, so a copy loop that drops that last byte leaves 1024 on disk.
        final byte[] body = new byte[1025];
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() for the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // gone.pdf answers 404 only when the request carries a Range header. Every other
            // request gets 200 and the full body.
            boolean gone = exchange.getRequestURI().getPath().equals("/gone.pdf") && exchange.getRequestHeaders().containsKey("Range");
            exchange.sendResponseHeaders(gone ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // A one-element array lets the anonymous listener set a flag, since it cannot assign a
        // captured local.
        final boolean[] done = new boolean[1];
        try {
            new ApkDownloader(activity, "long.pdf", "http://localhost:" + server.getAddress().getPort() + "/long.pdf",
                    new ApkDownloadCompleteListener() {
                        public void onComplete() {
                            done[0] = true;
                        }
                    });
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return done[0];
                }
            });
            // The listener is null here. The test waits instead for the latest toast to match the
            // expected error text.
            new ApkDownloader(activity, "gone.pdf", "http://localhost:" + server.getAddress().getPort() + "/gone.pdf", null);
            ScreenJobs.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return "\u4e0b\u8f7d\u51fa\u9519\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5".equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } finally {
            // The server stops in finally, so a failing wait still frees the port for later tests.
            server.stop(0);
        }
        // Read after the server is down: exactly 1025 bytes must be on disk, which means the last
        // one-byte read was written.
        assertEquals(body.length, new File(AppConfig.pdfDir, "long.pdf").length());
    }

    static PolicyDetailActivity openDetail(String newsId) throws Exception {
        ScreenJobs.sign();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyDetailActivity.class);
        intent.putExtra("news_id", newsId);
        final PolicyDetailActivity activity = Robolectric.buildActivity(PolicyDetailActivity.class, intent).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A non-empty title is the ready signal, because the detail fields are filled only
                // once the detail load returns.
                return activity.titleView.getText().length() > 0;
            }
        });
        return activity;
    }
}
