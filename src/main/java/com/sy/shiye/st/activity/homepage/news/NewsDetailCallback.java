/*
 * Applies the parsed detail reply to the detail activity's views. An errorcode of "444" counts as
 * success. The header and body are filled only while commentSent is false, and markCommentSent is
 * called right after. The comment list is rebound on every successful reply. Any other errorcode
 * shows the empty-news image.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.os.Message;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 新闻详情请求处理
 */
final class NewsDetailCallback implements com.sy.shiye.st.util.MapHandler {

    final AShareIndexNewsDetailActivity activity;

    NewsDetailCallback(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap resultMap) {
        if ("444".equals(resultMap.get("errorcode"))) {
            if (!activity.commentSent) {
                activity.topTipView.setText((String) resultMap.get("title"));
                activity.midTipView.setText((String) resultMap.get("src"));
                // Keeps only the first ten characters of publish_time.
                activity.bottomTipView.setText(((String) resultMap.get("publish_time")).substring(0, 10));
                AShareIndexNewsDetailActivity.showWebContent(activity);
                AShareIndexNewsDetailActivity.markCommentSent(activity);
                Message message = Message.obtain();
                message.what = 0;
                // Message what 0 reaches messageHandler one second later.
                activity.messageHandler.sendMessageDelayed(message, 1000L);
            }

            AShareIndexNewsDetailActivity.bindCommentList(activity, (List) resultMap.get("list_data1"));

            // The top layout is shown until the stored FRIST_INDEX_7 value equals 99.
            if (SharedPrefsUtil.getInt2(activity.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_7") != 99) {
                activity.topLayout.setVisibility(View.VISIBLE);
            }
            activity.emptyLayout.setVisibility(View.GONE);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.emptyImage.setVisibility(View.VISIBLE);
            activity.emptyImage.setImageResource(R.drawable.bg_empty_news_list);
        }
    }
}
