/*
 * Maps the checked text-size radio button to the activity's textSizeSetting and re-renders the web
 * content; HostItemBackClickListener saves the chosen value when the screen closes.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class HostItemTextSizeListener implements RadioGroup.OnCheckedChangeListener {
    final HostItemDetailActivity activity;
    private final RadioButton smallButton;
    private final RadioButton middleButton;
    private final RadioButton largeButton;

    HostItemTextSizeListener(HostItemDetailActivity activity, RadioButton smallButton, RadioButton middleButton, RadioButton largeButton) {
        this.activity = activity;
        this.smallButton = smallButton;
        this.middleButton = middleButton;
        this.largeButton = largeButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids are checked in order: small gives "small", middle gives "middle" and large gives
        // "large".
        if (checkedId == smallButton.getId()) {
            activity.textSizeSetting = "small";
        } else if (checkedId == middleButton.getId()) {
            activity.textSizeSetting = "middle";
        } else if (checkedId == largeButton.getId()) {
            activity.textSizeSetting = "large";
        } else {
            // Any other id, such as -1 when the group's check is cleared, returns without changing
            // the setting or re-rendering.
            return;
        }
        // The container is emptied after the setting changes, so showContent rebuilds the content
        // at the new size without leaving the old copy.
        activity.webContainer.removeAllViews();
        HostItemDetailActivity.showContent(activity);
    }
}
