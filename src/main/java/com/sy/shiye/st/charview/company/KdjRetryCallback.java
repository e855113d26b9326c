/*
 * Recovers from a failed request by redrawing with parseKdjIndex from owner.minuteData and then
 * marking the view ready.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class KdjRetryCallback implements MapHandler
{
    final StockChartView owner;
    private final BaseActivity activity;

    KdjRetryCallback( StockChartView owner, BaseActivity activity)
    {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void handle( HashMap hashmap)
    {
        try
        {
            // A non-String errorcode throws ClassCastException, which the outer catch prints.
            String result = ((String) hashmap.get("errorcode"));
            // on error 444 show the cached data, if any
            if ("444".equals(result)&&owner.minuteData!=null&&owner.minuteData.length()!=0)
            {
                try
                {
                    StockChartView.parseKdjIndex(owner, activity, owner.minuteData);
                    owner.setReady();
                }
                catch( Exception e)
                {
                    e.printStackTrace();

                }
            }
        }
        catch( Exception e)
        {
            e.printStackTrace();
        }

    }
}
