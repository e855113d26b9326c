/*
 * Turns a raw response map into rows for the day entrust list: it reads the string at data.data,
 * runs it through ZipFileUtils.gunzip, parses it as JSON, saves its cookie on the view and stores
 * the mapped data_list under list_data1. If any step fails, list_data1 is absent, and data is
 * removed either way.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class QueryDayEntrustParser implements MapTransformer {
    final QueryDayEntrustView view;

    QueryDayEntrustParser(QueryDayEntrustView view) {
        this.view = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject json = null;
        try{
            String data = JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data");
            json = new JSONObject(ZipFileUtils.gunzip(data));
        }catch (Exception e){
            json = null;
        }
        if (json != null){
            try {
                // This is set before the rows are mapped, so a mapping failure still keeps the new
                // cookie for the next request.
                view.cookie = JsonHelper.getStringOrEmpty(json,"cookie");
                // Both key arrays hold eleven entries, and each source key in the first lines up
                // with the key at the same index in the second, so a new field needs an entry at
                // the same index in both.
                map.put("list_data1", JsonListMapper.toMapList(
                        new String[]{"st_code","st_name","commission_price","c_time","status","trading_amount","avg_cost","userId","commission_amount","commission_id","type"},
                        new String[]{"stockCode","stockName","entrustPrice","createTime","tradeStatus","transactionAmount","avgPrice","userId","entrustAmount","orderId","type"},
                        JsonHelper.getJsonArray(json,"data_list")));
            }catch (Exception e){
            }
        }
        map.remove("data");
        return map;
    }
}
