/*
 * Applies the loaded news detail to the page. On the "444" error code it fills the header once,
 * shows the comment list and web view, and may show the first-time banner. Any other code, or any
 * exception, shows the bottom layout with its image set instead.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.List;

final class DetailLoadCallback implements MapHandler {
    final HeadLineDetailActivity activity;

    DetailLoadCallback(HeadLineDetailActivity headLineDetailActivity) {
        this.activity = headLineDetailActivity;
    }

    @Override
    public final void handle(HashMap hashMap) {
        try {
            // Only the string "444" takes the content path; every other value, including a missing
            // one, falls through to the bottom layout.
            if ("444".equals((String) hashMap.get("errorcode"))) {
                Message message = Message.obtain();
                message.what = 0;
                // A what of 0 makes DetailHandler show the header one second later, in addition to
                // the immediate setVisibility below.
                this.activity.handler.sendMessageDelayed(message, 1000L);
                // The header texts are filled only while commentSent is false, so a later reload
                // leaves them as they are.
                if (!this.activity.commentSent) {
                    this.activity.headerTitleText.setText((String) hashMap.get("title"));
                    this.activity.headerSourceText.setText((String) hashMap.get("created_time"));
                    try {
                        // The numeric "source" indexes AppConfig.newsSources, for example source 2
                        // gives newsSources[2].
                        this.activity.headerDateText.setText(AppConfig.newsSources[((Integer) hashMap.get("source")).intValue()]);
                    } catch (Exception e) {
                        // a missing or unknown source leaves the text as it was
                    }
                    HeadLineDetailActivity.setCommentSent(this.activity);
                }
                HeadLineDetailActivity.showCommentList(this.activity, (List) hashMap.get("list_data1"));
                this.activity.headerLayout.setVisibility(View.VISIBLE);
                HeadLineDetailActivity.initWebView(this.activity);
                this.activity.bottomLayout.setVisibility(View.GONE);
                // The banner stays hidden once HintDismissListener has stored 99 under this key;
                // any other stored value shows it again.
                if (SharedPrefsUtil.getInt2(this.activity.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_7") != 99) {
                    this.activity.bannerImage.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // This path and the catch both show the bottom layout with the same image.
            this.activity.bottomLayout.setVisibility(View.VISIBLE);
            this.activity.bottomButton.setImageResource(2130838573);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.bottomLayout.setVisibility(View.VISIBLE);
            this.activity.bottomButton.setImageResource(2130838573);
        }
    }
}
