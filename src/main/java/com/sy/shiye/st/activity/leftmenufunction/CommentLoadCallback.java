/*
 * Applies a loaded news detail result to the screen. On errorcode "444" it fills the header once,
 * guarded by commentPosted, then shows the comment list and hides the bottom bar; any other code,
 * or an exception outside the inner block, shows the bottom bar and the menu button with the
 * add-friend icon.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.UrlConstants;

/** 评论加载完成回调 */
final class CommentLoadCallback implements MapHandler {
    CommentLoadCallback(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    final MyNewsDetailActivity activity;
    @Override
    public void handle(HashMap hashMap) {
        try {
            if ("444".equals((String) hashMap.get("errorcode"))) {
                try {
                    // commentPosted stays true after the first success, so later reloads refresh
                    // only the comment list.
                    if (!activity.commentPosted) {
                        activity.titleView.setText((String) hashMap.get("message"));
                        activity.dateView.setText((String) hashMap.get("nickname"));
                        activity.getApplicationContext();
                        String imgURL = (String) hashMap.get("headPic");
                        ImageLoaderHelper.displayImage(activity.avatarView,
                                UrlConstants.apiBaseUrl + imgURL);
                        // createTime is cut to its first 16 characters; a shorter string throws
                        // here, which skips showContent and the comment list.
                        activity.authorView.setText(((String) hashMap.get("createTime")).substring(0, 16));
                        activity.showContent();
                        activity.commentPosted = true;
                    }
                    activity.showComments((List) hashMap.get("list_data1"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The bottom bar is hidden even if filling the header failed, because that failure
                // is caught inside.
                activity.bottomLayout.setVisibility(View.GONE);
            } else {
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.menuButton.setVisibility(View.VISIBLE);
                activity.menuButton.setImageResource(R.drawable.nav_add_friend_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.menuButton.setVisibility(View.VISIBLE);
            activity.menuButton.setImageResource(R.drawable.nav_add_friend_icon);
        }
    }
}
