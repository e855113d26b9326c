/*
 * Switches the news images to the "mmg" setting and re-renders the article; it mirrors
 * NewsImgSizeListener with the checkbox states swapped.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;
import android.widget.CheckBox;

final class NewsMmgSizeListener implements View.OnClickListener {
    final USNewsDetailActivity activity;
    private final CheckBox imgBox;
    private final CheckBox mmgBox;

    NewsMmgSizeListener(USNewsDetailActivity activity, CheckBox imgSizeBox, CheckBox mmgSizeBox) {
        this.activity = activity;
        this.imgBox = imgSizeBox;
        this.mmgBox = mmgSizeBox;
    }

    @Override
    public void onClick(View v) {
        if (activity.paragraphs == null || activity.paragraphs.length() == 0) {
            return;
        }
        // Both boxes are set explicitly, since CheckBoxes do not uncheck each other the way radio
        // buttons in a group do.
        imgBox.setChecked(false);
        mmgBox.setChecked(true);
        activity.imageTag = "mmg";
        activity.webContainer.removeAllViews();
        USNewsDetailActivity.loadNewsWebView(activity);
    }
}
