/*
 * Applies a text-size choice from the settings radio group. Each of the three ids checks its
 * button, stores "small", "middle" or "large" in textSize, clears webContainer and calls
 * showContent. The choice is only held on the activity, and TextSizeSaveClickListener writes it to
 * preferences.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sy.shiye.st.R;

final class TextSizeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final SpecialDetailActivity activity;
    private final RadioButton smallButton;
    private final RadioButton middleButton;
    private final RadioButton largeButton;

    TextSizeChangeListener(SpecialDetailActivity activity, RadioButton smallButton, RadioButton middleButton, RadioButton largeButton) {
        this.activity = activity;
        this.smallButton = smallButton;
        this.middleButton = middleButton;
        this.largeButton = largeButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id matches no case, so textSize and the content stay unchanged. Each case
        // clears webContainer before showContent, in the same order as the image-mode listeners.
        switch (checkedId) {
            case R.id.text_size_small:
                smallButton.setChecked(true);
                activity.textSize = "small";
                activity.webContainer.removeAllViews();
                SpecialDetailActivity.showContent(activity);
                break;
            case R.id.text_size_middle:
                middleButton.setChecked(true);
                activity.textSize = "middle";
                activity.webContainer.removeAllViews();
                SpecialDetailActivity.showContent(activity);
                break;
            case R.id.text_size_large:
                largeButton.setChecked(true);
                activity.textSize = "large";
                activity.webContainer.removeAllViews();
                SpecialDetailActivity.showContent(activity);
                break;
        }
    }
}
