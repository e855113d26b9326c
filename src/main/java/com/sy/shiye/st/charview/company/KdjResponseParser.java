/*
 * Unpacks a response map. It reads the string under "data" inside the map's "data" JSONObject,
 * passes it through ZipFileUtils.gunzip, and parses the text as JSON into owner.minuteData.
 */
package com.sy.shiye.st.charview.company;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import org.json.JSONObject;

final class KdjResponseParser implements MapTransformer
{
    final StockChartView owner;

    KdjResponseParser( StockChartView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final HashMap transform( HashMap hashmap)
    {
        try
        {
            JSONObject json = ((JSONObject) hashmap.get("data"));
            String data = JsonHelper.getStringOrEmpty(json, "data");
            String src = ZipFileUtils.gunzip(data);
            owner.minuteData = new JSONObject(src);
        }
        catch( Exception e)
        {
        }
        // Runs even when unpacking failed. In that case nothing is logged and minuteData keeps its
        // previous value.
        hashmap.remove("data");
        return hashmap;
    }
}
