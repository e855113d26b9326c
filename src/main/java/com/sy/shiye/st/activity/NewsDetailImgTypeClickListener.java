/*
 * Switches the news body to "img" mode. Nothing happens when contentArray is null or empty.
 * Otherwise the img box is checked and the mmg box unchecked, imageTag is set, the container is
 * emptied and showNewsContent renders it again.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.widget.CheckBox;

final class NewsDetailImgTypeClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;
    private final CheckBox checkBoxImg;
    private final CheckBox checkBoxMmg;

    NewsDetailImgTypeClickListener(NewsDetailActivity activity, CheckBox checkBoxImg, CheckBox checkBoxMmg) {
        this.activity = activity;
        this.checkBoxImg = checkBoxImg;
        this.checkBoxMmg = checkBoxMmg;
    }

    @Override
    public final void onClick(View v) {
        if (activity.contentArray == null || activity.contentArray.length() == 0) {
            return;
        }

        checkBoxImg.setChecked(true);
        checkBoxMmg.setChecked(false);
        activity.imageTag = "img";
        // The container is emptied first, and showNewsContent then fills it using the new
        // imageTag.
        activity.webContainer.removeAllViews();
        NewsDetailActivity.showNewsContent(activity);
    }
}
