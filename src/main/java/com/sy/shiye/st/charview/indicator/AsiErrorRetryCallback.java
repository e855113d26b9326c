/*
 * When a response has errorcode "444", parses the JSON that AsiResponseParser left in
 * owner.kdjJson through StockChartPanel.parseBollByFlagResult and then marks the owner ready. Any
 * other code, or a null or empty kdjJson, does nothing.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class AsiErrorRetryCallback
    implements MapHandler
{

    AsiErrorRetryCallback(StockChartPanel stockchartpanel, BaseActivity baseactivity)
    {
        owner = stockchartpanel;
        activity = baseactivity;
    }

    public final void handle(HashMap hashmap)
    {
        try
        {
            if("444".equals((String)hashmap.get("errorcode")) && owner.kdjJson != null && owner.kdjJson.length() != 0)
                try
                {
                    StockChartPanel.parseBollByFlagResult(owner, activity, owner.kdjJson);
                    // Runs only if the parse above did not throw, so a failed parse leaves the
                    // owner not marked ready.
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
