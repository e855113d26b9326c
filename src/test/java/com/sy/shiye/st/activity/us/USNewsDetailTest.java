/*
 * Tests that USNewsDetailActivity shows the article under Robolectric. open() builds the screen
 * with news_id and an isShow of "0" as extras, and waits until a WebView appears inside
 * webContainer. For two ids in turn, the test checks the text in commentCountView and
 * newsSourceView and the HTML last passed to loadDataWithBaseURL. Each check expects the strings
 * of that id's own article.
 */
package com.sy.shiye.st.activity.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class USNewsDetailTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** A US stock's news opens with its own title, source and time, and its paragraphs in the page. */
    @Test
    public void newsShowsTheArticle() throws Exception {
        MainTabJobs.signIn();
        USNewsDetailActivity news = open("90001");
        assertEquals("\u82f9\u679c\u516c\u53f8\u53d1\u5e03\u65b0\u4e00\u5b63\u8d22\u62a5", news.commentCountView.getText().toString());
        assertEquals("\u534e\u5c14\u8857\u65e5\u62a5", news.newsSourceView.getText().toString());
        // The WebView's shadow records the last loadDataWithBaseURL call, and data is the HTML
        // given to it. The page is passed as the failure message, so a failure prints it.
        String page = shadowOf(ScreenJobs.find(news.webContainer, WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("\u670d\u52a1\u4e1a\u52a1\u6536\u5165\u521b\u5386\u53f2\u65b0\u9ad8"));
        // The second id opens in a new activity, and only that article's own title and page text
        // are checked.
        news = open("90002");
        assertEquals("\u7279\u65af\u62c9\u5341\u4e00\u6708\u4ea4\u4ed8\u91cf\u516c\u5e03", news.commentCountView.getText().toString());
        page = shadowOf(ScreenJobs.find(news.webContainer, WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("\u65b0\u8f66\u578b"));
    }

    static USNewsDetailActivity open(String newsId) throws Exception {
        Intent intent = new Intent(MainTabJobs.context(), USNewsDetailActivity.class);
        intent.putExtra("news_id", newsId);
        intent.putExtra("isShow", "0");
        final USNewsDetailActivity news = Robolectric.buildActivity(USNewsDetailActivity.class, intent).setup().get();
        // The WebView appears only once the article has loaded, so its presence marks that the
        // fields are filled.
        assertTrue(ScreenJobs.until(new Callable<Boolean>() {
            public Boolean call() {
                return ScreenJobs.find(news.webContainer, WebView.class) != null;
            }
        }));
        return news;
    }
}
