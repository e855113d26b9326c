/*
 * Turns a raw response map into history entrust rows: it reads the string at data.data, runs it
 * through ZipFileUtils.gunzip, parses it as JSON, saves its cookie on the view and stores the
 * mapped data_list under list_data1. If any step fails, list_data1 is absent, and data is removed
 * in every case.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class QueryHistoryEntrustParser implements MapTransformer {
    final QueryHistoryEntrustView view;

    QueryHistoryEntrustParser(QueryHistoryEntrustView view) {
        this.view = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject jsonObject = null;
        try{
            String data = JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data");
            jsonObject = new JSONObject(ZipFileUtils.gunzip(data));
        }catch (Exception e){
            jsonObject = null;
        }
        if (jsonObject != null){
            try {
                // This is set before the rows are mapped, so a mapping failure still keeps the new
                // cookie for the next request.
                view.cookie = JsonHelper.getStringOrEmpty(jsonObject, "cookie");
                // Each key array has ten entries, lined up by index; unlike the day entrust
                // mapping, there is no type field.
                map.put("list_data1", JsonListMapper.toMapList(
                        new String[]{"st_code","st_name","commission_price","c_time","status","trading_amount","avg_cost","userId","commission_amount","commission_id"},
                        new String[]{"stockCode","stockName","entrustPrice","createTime","tradeStatus","transactionAmount","avgPrice","userId","entrustAmount","orderId"},
                        JsonHelper.getJsonArray(jsonObject, "data_list")));
            }catch (Exception e){
            }
        }
        map.remove("data");
        return map;
    }
}
