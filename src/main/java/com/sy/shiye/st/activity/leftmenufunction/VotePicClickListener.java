/*
 * Opens the image picker in the topic screen's bottom panel from the vote form. It hides the vote
 * layout, builds the picker once, swaps its view into the panel and shows the panel.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.view.picker.AvatarPicker;

final class VotePicClickListener implements View.OnClickListener {
    final StairsTopicActivity activity;
    private final TextView writeButton;
    private final RelativeLayout voteLayout;

    VotePicClickListener(StairsTopicActivity activity, TextView writeButton, RelativeLayout voteLayout) {
        this.activity = activity;
        this.writeButton = writeButton;
        this.voteLayout = voteLayout;
    }

    @Override
    public final void onClick(View v) {
        voteLayout.setVisibility(View.GONE);
        // The picker lives in voteView, the same field the topic picture button uses, so both
        // buttons share one picker and its TopicImageListener.
        if (activity.voteView == null) {
            activity.voteView = new AvatarPicker(activity, activity.handler);
            activity.voteView.setCallback(new TopicImageListener(activity));
        }
        // All views are removed first, because addView fails for a child that already has a
        // parent.
        activity.panelLayout.removeAllViews();
        activity.panelLayout.addView(activity.voteView.getRootView());
        StairsTopicActivity.showPanel(activity);
    }
}
