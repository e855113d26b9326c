/*
 * Saves the current textSize under "NEWS_TXT_SIZE" in the "NEWS_TXT_FILE" preferences, then closes
 * the screen with a left-to-right slide.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.SharedPrefsWriter;

/**
 * 保存文字大小
 */
final class FontSizeSaveClickListener implements View.OnClickListener
{
    final StudyReportDetailActivity activity;

    FontSizeSaveClickListener(final StudyReportDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The write comes before finish, so the chosen size is stored before the activity closes.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE", activity.textSize);

        activity.finish();
        activity.overridePendingTransition(R.anim.anim_left2right_in, R.anim.anim_left2right_out);
    }
}
