/*
 * Gunzips the string found at data.data in the response map and parses it into a JSONObject stored
 * in the panel's asiJson. It then drops the raw "data" entry and returns the same map.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class SecondResponseParser
    implements MapTransformer
{

    SecondResponseParser(StockChartPanel stockchartpanel)
    {
        owner = stockchartpanel;
    }

    public final HashMap transform(HashMap hashmap)
    {
        try
        {
            owner.asiJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)hashmap.get("data"), "data")));
        }
        catch(Exception exception) { }
        // A gunzip or parse failure is swallowed and leaves asiJson unchanged; "data" is removed
        // either way.
        hashmap.remove("data");
        return hashmap;
    }

    final StockChartPanel owner;
}
