/*
 * Fills SpecialDetailActivity from a parsed detail reply. On errorcode "444" it sets the title,
 * puts the date in sourceView and the author in dateView, shows the content and comment list,
 * hides the bottom bar, and shows a cover image until FRIST_INDEX_7 holds 99. Otherwise it shows
 * the bottom bar and share button with a different image.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.List;

final class SpecialDetailResultHandler implements MapHandler {
    final SpecialDetailActivity activity;

    SpecialDetailResultHandler(SpecialDetailActivity specialDetailActivity) {
        this.activity = specialDetailActivity;
    }

    @Override
    public final void handle(HashMap hashMap) {
        if ("444".equals((String) hashMap.get("errorcode"))) {
            // Any exception here is swallowed, so a partly filled screen stays as it is.
            try {
                this.activity.titleView.setText((String) hashMap.get("title"));
                // The first 10 characters of createTime are shown; a shorter or missing value is
                // shown as it is.
                String createTime = (String) hashMap.get("createTime");
                this.activity.sourceView.setText((createTime != null && createTime.length() >= 10) ? createTime.substring(0, 10) : createTime);
                this.activity.dateView.setText((String) hashMap.get("author"));
                SpecialDetailActivity.showContent(this.activity);
                SpecialDetailActivity.showCommentList(this.activity, (List) hashMap.get("list_data1"));
                this.activity.bottomBar.setVisibility(View.GONE);
                // 99 is the value SpecialTipDismissListener writes when the cover is dismissed, so
                // the cover shows only until then.
                if (SharedPrefsUtil.getInt2(this.activity.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_7") != 99) {
                    this.activity.coverImage.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        } else {
            this.activity.bottomBar.setVisibility(View.VISIBLE);
            this.activity.shareButton.setVisibility(View.VISIBLE);
            this.activity.shareButton.setImageResource(2130838573);
        }
    }
}
