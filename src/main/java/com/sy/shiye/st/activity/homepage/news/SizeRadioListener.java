/*
 * Reacts to the font-size radio group by storing the chosen size in textSize and redrawing the
 * article body. Each case checks its own button, clears webContainer, then calls showWebContent to
 * rebuild the body with the new size. SaveSizeExitListener later persists textSize.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sy.shiye.st.R;

/**
 * 字体大小切换
 */
final class SizeRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final AShareIndexNewsDetailActivity activity;
    /**
     * These are the buttons the listener checks again for each matching id.
     */
    private final RadioButton smallButton;
    private final RadioButton middleButton;
    private final RadioButton largeButton;

    SizeRadioListener(AShareIndexNewsDetailActivity activity, RadioButton small, RadioButton middle, RadioButton large) {
        this.activity = activity;
        this.smallButton = small;
        this.middleButton = middle;
        this.largeButton = large;
    }

    /**
     * Each known button id sets textSize to "small", "middle" or "large", empties the content
     * layout, then calls showWebContent. Any other id is ignored.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.popup_s04_rb1: {
                smallButton.setChecked(true);
                activity.textSize = "small";
                activity.webContainer.removeAllViews();
                AShareIndexNewsDetailActivity.showWebContent(activity);
                break;
            }
            // For example, checking popup_s04_rb2 sets textSize to "middle" before the body is
            // rebuilt.
            case R.id.popup_s04_rb2: {
                middleButton.setChecked(true);
                activity.textSize = "middle";
                activity.webContainer.removeAllViews();
                AShareIndexNewsDetailActivity.showWebContent(activity);
                break;
            }
            case R.id.popup_s04_rb3: {
                largeButton.setChecked(true);
                activity.textSize = "large";
                activity.webContainer.removeAllViews();
                AShareIndexNewsDetailActivity.showWebContent(activity);
                break;
            }
        }
    }
}
