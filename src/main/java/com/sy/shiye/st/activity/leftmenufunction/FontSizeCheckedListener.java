/*
 * Applies a text size chosen in a radio group to the report detail screen. Each of the three known
 * ids checks its button, stores "small", "middle" or "large" in the activity's textSize, empties
 * contentContainer and calls showContent again. Any other id changes nothing. The size is kept
 * only in memory here; FontSizeSaveClickListener writes it to preferences.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sy.shiye.st.R;

/**
 * 文字大小选择事件
 */
final class FontSizeCheckedListener implements RadioGroup.OnCheckedChangeListener
{
    final StudyReportDetailActivity activity;

    private final RadioButton smallButton;
    private final RadioButton middleButton;
    private final RadioButton largeButton;

    FontSizeCheckedListener(final StudyReportDetailActivity activity, RadioButton smallButton, RadioButton middleButton,
                            RadioButton largeButton)
    {
        this.activity = activity;

        this.smallButton = smallButton;
        this.middleButton = middleButton;
        this.largeButton = largeButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // For example, checking radio_large sets textSize to "large" and rebuilds the content at
        // once, so the new size shows before it is saved.
        switch (checkedId)
        {
            case R.id.radio_small:
            {
                // The matching button is checked explicitly so the group's state agrees with the
                // id that was received.
                smallButton.setChecked(true);
                activity.textSize = "small";
                // The old content is removed first, then showContent runs with the new textSize.
                activity.contentContainer.removeAllViews();
                StudyReportDetailActivity.showContent(activity);
                break;
            }
            case R.id.radio_middle:
            {
                middleButton.setChecked(true);
                activity.textSize = "middle";
                activity.contentContainer.removeAllViews();
                StudyReportDetailActivity.showContent(activity);
                break;
            }
            case R.id.radio_large:
            {
                largeButton.setChecked(true);
                activity.textSize = "large";
                activity.contentContainer.removeAllViews();
                StudyReportDetailActivity.showContent(activity);
                break;
            }
            // An unknown id leaves both textSize and the shown content untouched.
            default:
            {
                break;
            }
        }
    }
}
