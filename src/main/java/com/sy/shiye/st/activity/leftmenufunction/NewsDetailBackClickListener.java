/*
 * Back button for the news detail screen that stores the reading font size before leaving.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.SharedPrefsWriter;

final class NewsDetailBackClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;

    NewsDetailBackClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The activity's fontSize is written under NEWS_TXT_SIZE in the NEWS_TXT_FILE preferences
        // before finish().
        SharedPrefsWriter.putString(activity.getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE", activity.fontSize);
        activity.finish();
        // The exit uses a slide-out-right animation with nothing for the screen underneath.
        activity.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right);
    }
}
