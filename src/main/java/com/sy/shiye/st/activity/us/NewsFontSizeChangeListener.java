/*
 * Changes the news body's text size from a radio group: each choice records the size on the
 * activity and re-renders the article through USNewsDetailActivity.loadNewsWebView. The three
 * buttons are held so the matching one can be checked explicitly.
 */
package com.sy.shiye.st.activity.us;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sy.shiye.st.R;

final class NewsFontSizeChangeListener implements
        RadioGroup.OnCheckedChangeListener {
    final USNewsDetailActivity activity;
    private final RadioButton smallButton;
    private final RadioButton middleButton;
    private final RadioButton largeButton;

    NewsFontSizeChangeListener(USNewsDetailActivity activity, RadioButton small, RadioButton middle, RadioButton large) {
        this.activity = activity;
        this.smallButton = small;
        this.middleButton = middle;
        this.largeButton = large;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // With no paragraphs loaded there is nothing to re-render, so the choice is ignored and
        // textSize keeps its old value.
        if (activity.paragraphs == null || activity.paragraphs.length() == 0) {
            return;
        }
        // Each branch stores one of "small", "middle" or "large" for loadNewsWebView to read. It
        // then clears the container before rendering again.
        switch (checkedId) {
            case R.id.rb_small:
                smallButton.setChecked(true);
                activity.textSize = "small";
                // Clearing first drops the previous rendering so only the re-rendered content
                // stays in the container.
                activity.webContainer.removeAllViews();
                USNewsDetailActivity.loadNewsWebView(activity);
                break;
            case R.id.rb_middle:
                middleButton.setChecked(true);
                activity.textSize = "middle";
                activity.webContainer.removeAllViews();
                USNewsDetailActivity.loadNewsWebView(activity);
                break;
            case R.id.rb_large:
                largeButton.setChecked(true);
                activity.textSize = "large";
                activity.webContainer.removeAllViews();
                USNewsDetailActivity.loadNewsWebView(activity);
                break;

            // Any other checkedId, including -1 when the group is cleared, leaves size and content
            // untouched.
            default:
                break;
        }
    }
}
