/*
 * Reveals extra vote option fields, one per tap. The first tap shows the fourth field; the next
 * shows the fifth and hides the layout that holds the add-option control.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.RelativeLayout;

final class VoteOptionClickListener implements View.OnClickListener {
    final StairsTopicActivity activity;
    private final RelativeLayout optionLayout;

    VoteOptionClickListener(StairsTopicActivity activity, RelativeLayout optionLayout) {
        this.activity = activity;
        this.optionLayout = optionLayout;
    }

    @Override
    public final void onClick(View v) {
        // Testing option4 first keeps the order, so option5 only appears after option4 is already
        // visible.
        if (activity.option4Edit.getVisibility() != View.VISIBLE) {
            activity.option4Edit.setVisibility(View.VISIBLE);
        } else {
            activity.option5Edit.setVisibility(View.VISIBLE);
            optionLayout.setVisibility(View.GONE);
        }
    }
}
