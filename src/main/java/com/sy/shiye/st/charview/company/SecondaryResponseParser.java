/*
 * Unpacks a response map into owner.weeklyData. The string under "data" in the map's "data"
 * JSONObject goes through ZipFileUtils.gunzip and is parsed as JSON.
 */
package com.sy.shiye.st.charview.company;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import org.json.JSONObject;

final class SecondaryResponseParser implements MapTransformer
{
    final StockChartView owner;

    SecondaryResponseParser( StockChartView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final HashMap transform( HashMap o)
    {
        HashMap hashmap = (o);
        try
        {
            JSONObject json = ((JSONObject) hashmap.get("data"));
            String data = JsonHelper.getStringOrEmpty(json, "data");
            String src = ZipFileUtils.gunzip(data);
            owner.weeklyData =new JSONObject(src);
        }
        catch( Exception e)
        {
            e.printStackTrace();
        }
        // Removed even after a failure. The failure is printed, and weeklyData then keeps its
        // previous value.
        hashmap.remove("data");
        return hashmap;
    }
}
