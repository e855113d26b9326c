/*
 * On error code "444" with a non-empty owner.weeklyData, starts a KLineDataTask on that cached
 * object and then calls owner.setReady.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class SecondaryRetryCallback implements MapHandler
{
    final StockChartView owner;
    private final BaseActivity activity;

    SecondaryRetryCallback( StockChartView owner, BaseActivity activity)
    {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void handle( HashMap json)
    {
        String str = ((String) json.get("errorcode"));
        // on error 444 show the cached data, if any
        if ("444".equals(str)&&owner.weeklyData!=null&&owner.weeklyData.length()!=0)
        {
            try
            {
            	new KLineDataTask(owner, owner.weeklyData, activity).execute();
                // Called as soon as execute returns.
                owner.setReady();
            }
            catch( Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
