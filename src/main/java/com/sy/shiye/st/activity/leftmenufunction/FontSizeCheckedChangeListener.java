/*
 * Maps the checked radio button of the font-size group to the activity's fontSize string, then
 * re-renders the article so the new size shows at once.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class FontSizeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final AShareIndexNewsDetailActivity activity;
    private final RadioButton smallButton;
    private final RadioButton middleButton;
    private final RadioButton largeButton;

    FontSizeCheckedChangeListener(AShareIndexNewsDetailActivity activity, RadioButton smallButton, RadioButton middleButton, RadioButton largeButton) {
        this.activity = activity;
        this.smallButton = smallButton;
        this.middleButton = middleButton;
        this.largeButton = largeButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids are compared one by one: the small button gives "small", middle gives "middle" and
        // large gives "large".
        if (checkedId == smallButton.getId()) {
            activity.fontSize = "small";
        } else if (checkedId == middleButton.getId()) {
            activity.fontSize = "middle";
        } else if (checkedId == largeButton.getId()) {
            activity.fontSize = "large";
        } else {
            // Any other id, such as the -1 a RadioGroup reports when its check is cleared, returns
            // without changing fontSize or re-rendering.
            return;
        }
        // Content is rebuilt only after fontSize is set, so showContent reads the new value.
        activity.contentLayout.removeAllViews();
        AShareIndexNewsDetailActivity.showContent(activity);
    }
}
