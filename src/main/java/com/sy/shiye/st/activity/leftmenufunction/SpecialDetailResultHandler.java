package com.sy.shiye.st.activity.leftmenufunction;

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
            try {
                this.activity.titleView.setText((String) hashMap.get("title"));
                // createTime must have at least 10 characters, and its first 10 are shown. A
                // shorter or missing value throws and is silently caught, which skips showContent,
                // showList and the tip.
                this.activity.sourceView.setText(((String) hashMap.get("createTime")).substring(0, 10));
                this.activity.dateView.setText((String) hashMap.get("author"));
                SpecialDetailActivity.showContent(this.activity);
                SpecialDetailActivity.showCommentList(this.activity, (List) hashMap.get("list_data1"));
                this.activity.bottomBar.setVisibility(8);
                // The cover tip keeps showing until SpecialTipDismissListener stores 99.
                if (SharedPrefsUtil.getInt2(this.activity.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_7") != 99) {
                    this.activity.coverImage.setVisibility(0);
                }
            } catch (Exception e) {
            }
        } else {
            // On a non-"444" code the bottom bar and share button are shown, and the share button
            // gets another image.
            this.activity.bottomBar.setVisibility(0);
            this.activity.shareButton.setVisibility(0);
            this.activity.shareButton.setImageResource(2130838573);
        }
    }
}
