/*
 * Applies the transformed news-detail result to the screen. Any errorcode other than "444" shows
 * the empty layout and its image. On 444 the article header and body are filled only while
 * loadedFlag is false, and the comment list is set on every call.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class CommentsLoadSuccessListener implements MapHandler {
    final AShareIndexNewsDetailActivity activity;

    CommentsLoadSuccessListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map) {
        if (!"444".equals(map.get("errorcode"))) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.emptyImage.setVisibility(View.VISIBLE);
            return;
        }
        // The date comes from newsTime, which the transformer stored on the activity, while the
        // source and author are read from the map.
        if (!activity.loadedFlag) {
            activity.dateText.setText(activity.newsTime);
            activity.sourceText.setText((String) map.get("src"));
            activity.authorText.setText((String) map.get("author"));
            // showContent runs before markLoaded, so the article is drawn before the screen is
            // marked as loaded.
            AShareIndexNewsDetailActivity.showContent(activity);
            AShareIndexNewsDetailActivity.markLoaded(activity);
        }
        // The list is refreshed even when the header step is skipped, so comment reloads only
        // replace the rows.
        AShareIndexNewsDetailActivity.setCommentAdapter(activity, (List) map.get("list_data1"));
        activity.emptyLayout.setVisibility(View.GONE);
    }
}
