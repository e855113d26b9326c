/*
 * Counterpart of the first-box listener for the second option: clears imgBox, checks mmgBox, sets
 * imageTag to "mmg" and re-renders the content.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.CheckBox;

final class FontDialogSecondBoxClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;
    private final CheckBox imgBox;
    private final CheckBox mmgBox;

    FontDialogSecondBoxClickListener(AShareIndexNewsDetailActivity activity, CheckBox imgBox, CheckBox mmgBox) {
        this.activity = activity;
        this.imgBox = imgBox;
        this.mmgBox = mmgBox;
    }

    @Override
    public final void onClick(View v) {
        // Both boxes are set by hand to opposite states, so exactly one of the pair stays checked
        // after each click.
        imgBox.setChecked(false);
        mmgBox.setChecked(true);
        activity.imageTag = "mmg";
        // Emptied first so the views showContent adds replace the old ones.
        activity.contentLayout.removeAllViews();
        AShareIndexNewsDetailActivity.showContent(activity);
    }
}
