/*
 * Resets the topic draft on tap by emptying the content and link fields. It also drops the chosen
 * picture by setting picBitmap to null, the field that TopicImageListener fills when an image is
 * picked.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

final class TopicClearClickListener implements View.OnClickListener {
    final StairsTopicActivity activity;
    private final ImageButton clearButton;
    private final TextView emotionButton;

    TopicClearClickListener(StairsTopicActivity activity, ImageButton clearButton, TextView emotionButton) {
        this.activity = activity;
        this.clearButton = clearButton;
        this.emotionButton = emotionButton;
    }

    @Override
    public final void onClick(View v) {
        activity.contentEdit.setText("");
        activity.linkEdit.setText("");
        activity.picBitmap = null;
    }
}
