/*
 * Turns a stock search reply into a list of maps under list_data1 by mapping the mySearch array
 * with JsonListMapper, then removes the raw data entry.
 */
package com.sy.shiye.st.activity.profession;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class ProfessionStockParser implements MapTransformer {
    final ProfessionStockActivity activity;
    ProfessionStockParser(ProfessionStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap resultMap2) {
        try
        {
            JSONObject jsonData = (JSONObject)resultMap2.get("data");
            if(jsonData != null)
            {
                // The two arrays are paired by index and must keep the same length and order; they
                // differ only at logoId/tradeCode and logoName/tradeName.
                String[] MYLOGOS = new String[] {"code", "shortName", "orgid", "logoId", "logoName", "valid", "tValid", "logoFlag", "stockType"};
                String[] MYLOGOS_TAGS = new String[] {"code", "shortName", "orgid", "tradeCode", "tradeName", "valid", "tValid", "logoFlag", "stockType"};

                List<HashMap> dataList = JsonListMapper.toMapList(MYLOGOS, MYLOGOS_TAGS, JsonHelper.getJsonArray(jsonData, "mySearch"));

                resultMap2.put("list_data1", dataList);
            }
        }
        catch(Exception ex)
        {

        }

        // data is removed even after a swallowed failure, and in that case list_data1 stays unset.
        resultMap2.remove("data");
        return resultMap2;
    }
}
