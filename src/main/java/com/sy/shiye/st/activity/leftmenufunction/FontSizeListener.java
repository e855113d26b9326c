/*
 * Applies the font size chosen in the settings dialog. Each known radio id checks its own button,
 * records small, middle or large in textSize, then clears the content container and rebuilds the
 * article with showContent.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sy.shiye.st.R;

/**
 * 字体大小选择
 */
final class FontSizeListener implements RadioGroup.OnCheckedChangeListener {
    final MyNewsDetailActivity activity;
    /**
     * References to the three size buttons, set once in the constructor and checked directly on
     * each change.
     */
    private final RadioButton smallButton;
    private final RadioButton middleButton;
    private final RadioButton largeButton;

    FontSizeListener(MyNewsDetailActivity activity, RadioButton smallButton,
                     RadioButton middleButton, RadioButton largeButton) {
        this.activity = activity;
        this.smallButton = smallButton;
        this.middleButton = middleButton;
        this.largeButton = largeButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than small, middle and large fall through without changing the size or the
        // content.
        switch (checkedId) {
            case R.id.small:
                smallButton.setChecked(true);
                activity.textSize = "small";
                // The container is emptied before showContent runs, so it starts with no child
                // views. The other cases follow the same order.
                activity.contentContainer.removeAllViews();
                activity.showContent();
                break;
            case R.id.middle:
                middleButton.setChecked(true);
                activity.textSize = "middle";
                activity.contentContainer.removeAllViews();
                activity.showContent();
                break;
            case R.id.large:
                largeButton.setChecked(true);
                activity.textSize = "large";
                activity.contentContainer.removeAllViews();
                activity.showContent();
                break;
        }
    }
}
