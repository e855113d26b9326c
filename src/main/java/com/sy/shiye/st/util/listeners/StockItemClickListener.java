/*
 * Click listener for an idea or industry item that saves the item's logo id, name and flag in the
 * STOCK_INFO preferences, then opens the matching screen. Idea items go to IdeaDetailActivity and
 * are saved under the STOCK_IDEA keys. Industry items go to IMainActivity, are saved under the
 * trade keys and carry a SKIP_FLAG extra of SKIP_TO_PROFESSION. Both paths end with the left slide
 * animation.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.IdeaDetailActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockItemClickListener implements View.OnClickListener {
    private final HashMap params;
    private final BaseActivity activity;

    StockItemClickListener(final HashMap params, final BaseActivity activity) {
        this.params = params;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // typeFlag "1" opens an idea, anything else opens an industry
        if ("1".equals((String) this.params.get("typeFlag"))) {
            SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                "STOCK_IDEA_CODE", (String) this.params.get("logoId"));
            SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                "STOCK_IDEA", (String) this.params.get("logoName"));
            // Only this branch trims logoFlag, so a missing logoFlag throws NullPointerException
            // here. The industry branch stores logoFlag as it is.
            SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                "STOCK_IDEA_LOGO", ((String) this.params.get("logoFlag")).trim());
            ActivityNav.startActivity(this.activity, new Intent(this.activity,
                IdeaDetailActivity.class), false);
        } else {
            SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                "STOCK_TRADE_CODE", (String) this.params.get("logoId"));
            SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                "STOCK_TRADE", (String) this.params.get("logoName"));
            SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                "TRADE_LOGO_FLAG", (String) this.params.get("logoFlag"));
            ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity,
                IMainActivity.class), new String[] { "SKIP_FLAG" },
                new String[] { "SKIP_TO_PROFESSION" }, false);
        }
        // Placed after both branches so the slide animation applies to whichever activity was just
        // started.
        this.activity.overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }
}
