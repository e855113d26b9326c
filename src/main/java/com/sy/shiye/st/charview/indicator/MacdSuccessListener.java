/*
 * Handles a finished response by drawing the owner's cached bollJson. Parsing runs only when the
 * response errorcode is the string "444" and bollJson is non-null and non-empty; markReady follows
 * only if parseMacdByFlagResult returns without throwing, and every exception is caught and
 * printed.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class MacdSuccessListener
    implements MapHandler
{

    MacdSuccessListener(StockChartPanel stockchartpanel, BaseActivity baseactivity)
    {
        owner = stockchartpanel;
        activity = baseactivity;
    }

    public final void handle(HashMap hashmap)
    {
        try
        {
            if("444".equals((String)hashmap.get("errorcode")) && owner.bollJson != null && owner.bollJson.length() != 0)
                try
                {
                    StockChartPanel.parseMacdByFlagResult(owner, activity, owner.bollJson);
                    owner.markReady();
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
    }

    final StockChartPanel owner;
	private final BaseActivity activity;
}
