/*
 * Prepares the raw response map for the insurance detail screen. The JSONObject under "data" is
 * turned into a row list by the builder that infoType selects. The list is stored under
 * list_data1, and "data" is dropped before the map is returned.
 */
package com.sy.shiye.st.activity.cptype;

import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 根据类型转换数据
 */

final class InsureDetailDataTransformer implements MapTransformer
{
    final InsureDetailActivity activity;

    InsureDetailDataTransformer(InsureDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map)
    {
        List list;
        try
        {
            JSONObject jsonobject = (JSONObject)map.get("data");
            // An infoType outside 1 to 5 matches no case, so list_data1 is set to null.
            list = null;
            if(jsonobject != null)
            {
                switch (activity.infoType)
                {
                    case 1:
                        list = activity.buildAssetsItems(jsonobject);
                        break;
                    case 2:
                        list = activity.buildEvItems(jsonobject);
                        break;
                    case 3:
                        list = activity.buildProfitItems(jsonobject);
                        break;
                    case 4:
                        list = activity.buildAssetsRatioItems(jsonobject);
                        break;
                    case 5:
                        list = activity.buildWithdrawItems(jsonobject);
                        break;
                }
                map.put("list_data1", list);
            }
        }
        catch (Exception e)
        {

        }
        // Runs even after a swallowed builder exception or a missing "data" object; in those cases
        // list_data1 is never written.
        map.remove("data");
        return map;
    }
}
