package com.sy.shiye.st.activity.homepage.news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.sy.shiye.st.InView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.NewsDetailActivity;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsInViewTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The news list, on a layout that seven screens share, shows its news rows under its title bar. */
    @Test
    public void newsListShowsItsRows() throws Exception {
        MainTabJobs.signIn();
        final NowNewsActivity activity = Robolectric.buildActivity(NowNewsActivity.class,
                new Intent(MainTabJobs.context(), NowNewsActivity.class)).setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter != null && activity.adapter.getCount() > 0;
            }
        });
        View root = InView.window(activity);
        ListView list = (ListView) activity.findViewById(R.id.lv_news);
        InView.assertInView("news list", root, list, 1000);
        // the first child is the list's header of links
        assertTrue(list.getChildCount() > 1);
        InView.assertInView("first news", root, list.getChildAt(1), 100);
    }

    /** Both articles on the shared detail layout show their web view's room under the title, not another screen's views. */
    @Test
    public void articlesShowTheirText() throws Exception {
        MainTabJobs.signIn();
        Intent intent = new Intent(MainTabJobs.context(), AShareIndexNewsDetailActivity.class);
        intent.putExtra("news_id", "a2001");
        final AShareIndexNewsDetailActivity detail = Robolectric.buildActivity(AShareIndexNewsDetailActivity.class, intent)
                .setup().get();
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.commentListView.getAdapter() != null;
            }
        });
        View root = InView.window(detail);
        InView.assertInView("index article", root, detail.webContainer, 600);
        assertNotNull(ScreenJobs.find(detail.webContainer, WebView.class));
        InView.assertInView("its comments", root, detail.commentListView, 30);

        intent = new Intent(MainTabJobs.context(), NewsDetailActivity.class);
        intent.putExtra("news_id", "w5001");
        final NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        final View container = news.findViewById(R.id.news_webview);
        ScreenJobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ScreenJobs.find(container, WebView.class) != null;
            }
        });
        InView.assertInView("news article", InView.window(news), container, 600);
    }
}
