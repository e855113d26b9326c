/*
 * Reacts to the third request's result map. On errorcode "444", and only when owner.biasJson is
 * set and has at least one key, it passes that JSON to StockChartPanel.parseAsiByFlagResult and
 * then marks the panel ready. ThirdResponseParser is what fills biasJson.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class ThirdErrorRetryCallback
    implements MapHandler
{

    ThirdErrorRetryCallback(StockChartPanel stockchartpanel, BaseActivity baseactivity)
    {
        owner = stockchartpanel;
        activity = baseactivity;
    }

    public final void handle(HashMap hashmap)
    {
        try
        {
            // Other codes, and a null or key-less biasJson, do nothing here. length() counts JSON
            // keys.
            if("444".equals((String)hashmap.get("errorcode")) && owner.biasJson != null && owner.biasJson.length() != 0)
                try
                {
                    StockChartPanel.parseAsiByFlagResult(owner, activity, owner.biasJson);
                    // Skipped when parsing throws, so the panel is only marked ready after a
                    // successful parse.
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
