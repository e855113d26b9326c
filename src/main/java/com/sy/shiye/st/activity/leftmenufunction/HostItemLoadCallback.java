package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Applies the result of loading an item's detail and, on success, renders the header, comments and
 * web content of HostItemDetailActivity.
 */
final class HostItemLoadCallback implements MapHandler {
    final HostItemDetailActivity activity;

    HostItemLoadCallback(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map) {
        // Any errorcode other than "444" leaves the content untouched and shows the bottom bar
        // with the refresh button and its image instead.
        if (!"444".equals(map.get("errorcode"))) {
            activity.bottomBar.setVisibility(View.VISIBLE);
            activity.refreshButton.setVisibility(View.VISIBLE);
            activity.refreshButton.setImageResource(2130838573);
            return;
        }
        // The loaded flag, set through markLoaded, keeps source, time and read count from being
        // written again on later reloads such as after a comment is posted.
        if (!activity.loaded) {
            activity.sourceText.setText(activity.authorName);
            activity.timeText.setText((String) map.get("createTime"));
            activity.readCountText.setText((String) map.get("readCount"));
            HostItemDetailActivity.markLoaded(activity);
        }
        HostItemDetailActivity.showComments(activity, (List) map.get("list_data1"));
        // Cleared before showContent so the web content is not duplicated.
        activity.webContainer.removeAllViews();
        HostItemDetailActivity.showContent(activity);
        activity.bottomBar.setVisibility(View.GONE);
        // The cover image is shown unless the stored FRIST_INDEX_7 value under FRIST_TIME_INFO is
        // exactly 99.
        if (SharedPrefsUtil.getInt2(activity.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_7") != 99) {
            activity.coverImage.setVisibility(View.VISIBLE);
        }
    }
}
