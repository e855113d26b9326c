/*
 * Applies the map built by NewsDetailParser to the news detail screen, treating an errorcode of
 * "444" as success. The first success fills time, title and source, renders the article, sets the
 * loaded flag and posts a what == 0 message to the activity handler one second later. Every
 * success refreshes the comment list and hides bottomLayout. Any other errorcode, or any
 * exception, shows bottomLayout and sets moreButton to a fixed image.
 */
package com.sy.shiye.st.activity;

import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.List;

final class NewsDetailCallback implements com.sy.shiye.st.util.MapHandler {
    final NewsDetailActivity activity;

    NewsDetailCallback(final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final void handle(final HashMap hashMap) {
        try {
            if ("444".equals((String) hashMap.get("errorcode"))) {
                // The loaded flag keeps later successful replies from rendering the header and
                // article body a second time.
                if (!activity.loaded) {
                    activity.timeText.setText((String) hashMap.get("created_time"));
                    activity.titleText.setText((String) hashMap.get("title"));
                    activity.sourceText.setText((String) hashMap.get("source"));
                    NewsDetailActivity.showNewsContent(activity);
                    NewsDetailActivity.setLoaded(activity);
                    final Message message = Message.obtain();
                    message.what = 0;
                    activity.handler.sendMessageDelayed(message, 1000L);
                }
                // The collect image is made visible unless the stored FRIST_INDEX_7 value equals
                // 99.
                if (SharedPrefsUtil.getInt2(activity.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_7") != 99) {
                    activity.collectImage.setVisibility(View.VISIBLE);
                }
                NewsDetailActivity.showComments(activity, (List) hashMap.get("list_data1"));
                activity.bottomLayout.setVisibility(View.GONE);
            } else {
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.moreButton.setImageResource(2130838573);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.moreButton.setImageResource(2130838573);
        }
    }

}
