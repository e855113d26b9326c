/*
 * Switches the topic screen to plain talk mode by setting talkFlag to 0 (the vote button sets it
 * to 1), then opens the input panel.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class TextButtonClickListener implements View.OnClickListener {
    final StairsTopicActivity activity;

    TextButtonClickListener(StairsTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.talkFlag = 0;
        activity.showInputPanel();
    }
}
