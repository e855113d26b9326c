/*
 * Switches the topic screen to vote mode by setting talkFlag to 1 (the text button sets it to 0),
 * then shows the vote panel.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class VoteButtonClickListener implements View.OnClickListener {
    final StairsTopicActivity activity;

    VoteButtonClickListener(StairsTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.talkFlag = 1;
        StairsTopicActivity.showVotePanel(activity);
    }
}
