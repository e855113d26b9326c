/*
 * Turns the "data" JSONObject of a response into the row list for SecurityDetailActivity. The
 * builder is chosen by the activity's type, 1 to 5, and its list is stored under list_data1.
 * "data" is then removed from the returned map.
 */
package com.sy.shiye.st.activity.cptype;

import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 返回的数据转换成对应的list
 */

final class SecurityDataTransformer implements MapTransformer
{
    final SecurityDetailActivity activity;

    SecurityDataTransformer(SecurityDetailActivity activity)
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
            if(jsonobject != null)
            {
                switch(activity.type)
                {
                    case 1:
                        list = activity.buildAssetItems(jsonobject);
                        break;
                    case 2:
                        list = activity.buildInvestmentItems(jsonobject);
                        break;
                    case 3:
                        list = activity.buildRoeItems(jsonobject);
                        break;
                    case 4:
                        list = activity.buildAssetStructureItems(jsonobject);
                        break;
                    case 5:
                        list = activity.buildRiskItems(jsonobject);
                        break;
                    default:
                        // Any other type stores a null list, which the callback treats as no data.
                        list = null;
                        break;
                }
                map.put("list_data1", list);
            }
        }
        catch(Exception e)
        {

        }

        // Removed whether or not conversion succeeded; a swallowed builder exception leaves
        // list_data1 unset.
        map.remove("data");
        return map;
    }
}
