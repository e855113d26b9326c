/*
 * Transforms a response map before it reaches the UI. The professionList array inside the data
 * JSON object becomes a list of maps under list_data1, built from the code and name keys. The raw
 * data entry is then dropped.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class CompleteUserInfoProfessionCallback implements MapTransformer
{
    final CompleteUserInfoForWxActivity activity;

    CompleteUserInfoProfessionCallback(CompleteUserInfoForWxActivity completeuserinfoforwxactivity)
    {
        activity = completeuserinfoforwxactivity;
    }

    @Override
    public final HashMap transform(HashMap hashmap)
    {
        try
        {
            JSONObject jsonobject = (JSONObject)hashmap.get("data");
            // When there is no data object, the map comes back without list_data1.
            if(jsonobject != null)
            {
                String as[] = (new String[] {
                    "code", "name"
                });
                String as1[] = (new String[] {
                    "code", "name"
                });

                hashmap.put("list_data1", JsonListMapper.toMapList(as, as1, JsonHelper.getJsonArray(jsonobject, "professionList")));
            }
        }
        catch(Exception exception)
        {
            // A malformed response leaves the map without a profession list
        }
        // data is removed on every path, including after a caught exception, so the map that goes
        // on holds list_data1 or nothing from this response.
        hashmap.remove("data");
        return hashmap;
    }
}
