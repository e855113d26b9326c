/*
 * Reacts to the font-size radio group on the news detail screen. Each of the three size ids checks
 * its matching button, stores "small", "middle" or "large" in activity.textSize, empties
 * webContainer and re-renders the article through showNewsContent. SaveSizeAndExitListener later
 * persists the stored value, and unknown ids change nothing.
 */
package com.sy.shiye.st.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sy.shiye.st.R;

final class FontSizeChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    private final RadioButton largeButton;
    private final RadioButton middleButton;
    private final RadioButton smallButton;
    final NewsDetailActivity activity;

    FontSizeChangeListener(final NewsDetailActivity act,
                           final RadioButton small, final RadioButton middle, final RadioButton large) {
        activity = act;
        smallButton = small;
        middleButton = middle;
        largeButton = large;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int i) {
        // Before NewsDetailParser has filled contentArray, or when the raw body parsed to an empty
        // array, there is no article to re-render, so the size and textSize stay unchanged.
        if (activity.contentArray == null || activity.contentArray.length() == 0) {
            return;
        }
        switch (i) {
            case R.id.text_size_small:
                smallButton.setChecked(true);
                activity.textSize = "small";
                // The container is emptied before showNewsContent runs, so views from the previous
                // size do not remain in it.
                activity.webContainer.removeAllViews();
                NewsDetailActivity.showNewsContent(activity);
                break;
            case R.id.text_size_middle:
                middleButton.setChecked(true);
                activity.textSize = "middle";
                activity.webContainer.removeAllViews();
                NewsDetailActivity.showNewsContent(activity);
                break;
            case R.id.text_size_large:
                largeButton.setChecked(true);
                activity.textSize = "large";
                activity.webContainer.removeAllViews();
                NewsDetailActivity.showNewsContent(activity);
                break;
        }
    }
}
