/*
 * Saves the current textSize under NEWS_TXT_SIZE in NEWS_TXT_FILE, then closes the detail activity
 * with the alpha_fade_in and share_out transition.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.SharedPrefsWriter;

/**
 * 退出并保存字体大小
 */
final class SaveSizeExitListener implements android.view.View.OnClickListener {

    final AShareIndexNewsDetailActivity activity;

    SaveSizeExitListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The size is written before finish so that the chosen size is stored by the time the page
        // closes.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE", activity.textSize);
        activity.finish();
        activity.overridePendingTransition(R.anim.alpha_fade_in, R.anim.share_out);
    }
}
