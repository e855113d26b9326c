/*
 * Handles a tap on a concept icon from the news detail screen. It writes the entry's tId, concept
 * name and trimmed logo URL into the "STOCK_INFO" preferences, then starts IdeaDetailActivity and
 * applies a transition.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.SharedPrefsWriter;

import org.json.JSONArray;

final class ConceptItemClickListener implements View.OnClickListener
{
    /**
     * The parent callback is kept only to reach its activity for the context, navigation and
     * transition.
     */
    final CctvNewsDetailCallback parent;
    private final JSONArray trades;
    private final int position;
    
    ConceptItemClickListener(final CctvNewsDetailCallback parent, final JSONArray trades, final int position) {
        this.parent = parent;
        this.trades = trades;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        // The three preference writes run before the activity starts. The Intent built here
        // carries no extras, so the entry is handed over only through these preferences.
        SharedPrefsWriter.putString(this.parent.activity.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_CODE", JsonHelper.getStringAt(this.trades, "tId", this.position));
        SharedPrefsWriter.putString(this.parent.activity.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA", JsonHelper.getStringAt(this.trades, "concept", this.position));
        // The logo is trimmed, as it was when the icon image was displayed.
        SharedPrefsWriter.putString(this.parent.activity.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_LOGO", JsonHelper.getStringAt(this.trades, "logo", this.position).trim());
        ActivityNav.startActivity(this.parent.activity, new Intent(this.parent.activity, IdeaDetailActivity.class), false);
        this.parent.activity.overridePendingTransition(2130968585, 2130968581);
    }
}
