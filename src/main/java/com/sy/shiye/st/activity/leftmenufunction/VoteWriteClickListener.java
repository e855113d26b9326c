/*
 * Toggles the vote layout on each tap. VISIBLE becomes GONE, and any other state, INVISIBLE
 * included, becomes VISIBLE.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.RelativeLayout;

final class VoteWriteClickListener implements View.OnClickListener {
    final StairsTopicActivity activity;
    private final RelativeLayout voteLayout;

    VoteWriteClickListener(StairsTopicActivity activity, RelativeLayout voteLayout) {
        this.activity = activity;
        this.voteLayout = voteLayout;
    }

    @Override
    public final void onClick(View v) {
        voteLayout.setVisibility(voteLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
