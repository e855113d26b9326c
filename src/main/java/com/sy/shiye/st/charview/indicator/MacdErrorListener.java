/*
 * Unpacks the gzip-compressed payload of a response map into the owner's bollJson and strips it
 * from the map. The "data" string inside the "data" object is gunzipped and parsed; any failure
 * leaves bollJson unchanged, and the key is removed either way.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class MacdErrorListener
    implements MapTransformer
{

    MacdErrorListener(StockChartPanel stockchartpanel)
    {
        owner = stockchartpanel;
    }

    public final HashMap transform(HashMap hashmap)
    {
        try
        {
            owner.bollJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)hashmap.get("data"), "data")));
        }
        catch(Exception exception) { }
        hashmap.remove("data");
        return hashmap;
    }

    final StockChartPanel owner;
}
