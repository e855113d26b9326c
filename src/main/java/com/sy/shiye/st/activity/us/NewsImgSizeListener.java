/*
 * Switches the news images to the "img" setting and re-renders the article, keeping the two
 * checkboxes mutually exclusive by hand.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;
import android.widget.CheckBox;

final class NewsImgSizeListener implements View.OnClickListener {
    final USNewsDetailActivity activity;
    private final CheckBox imgBox;
    private final CheckBox mmgBox;

    NewsImgSizeListener(USNewsDetailActivity activity, CheckBox imgSizeBox, CheckBox mmgSizeBox) {
        this.activity = activity;
        this.imgBox = imgSizeBox;
        this.mmgBox = mmgSizeBox;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until paragraphs have loaded, so checkbox state and imageTag stay as they
        // were.
        if (activity.paragraphs == null || activity.paragraphs.length() == 0) {
            return;
        }

        imgBox.setChecked(true);
        mmgBox.setChecked(false);
        activity.imageTag = "img";
        activity.webContainer.removeAllViews();
        USNewsDetailActivity.loadNewsWebView(activity);
    }
}
