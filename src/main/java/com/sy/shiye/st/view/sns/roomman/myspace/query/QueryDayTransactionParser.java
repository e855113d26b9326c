/*
 * Turns a raw response map into day transaction rows: it reads the string at data.data, passes it
 * through ZipFileUtils.gunzip, parses it as JSON, saves its cookie on the view and stores the
 * mapped data_list as list_data1. If any step fails, list_data1 is absent, and data is removed in
 * every case.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class QueryDayTransactionParser implements MapTransformer {
    final QueryDayTransactionView view;

    QueryDayTransactionParser(QueryDayTransactionView view) {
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
                // This is written before the rows are mapped, so a later mapping failure still
                // keeps this cookie for the next request.
                view.cookie = JsonHelper.getStringOrEmpty(jsonObject,"cookie");
                // Both key arrays hold nine entries, and each source key lines up with the key at
                // the same index in the other, so a new field needs the same index in each.
                map.put("list_data1", JsonListMapper.toMapList(
                        new String[]{"st_code","st_name","price","trade_time","direction","amount","userId","orderId","turnover"},
                        new String[]{"stockCode","stockName","tradePrice","tradeTime","tradeStatus","transactionAmount","userId","orderId","tradeAmount"},
                        JsonHelper.getJsonArray(jsonObject, "data_list") ));
            }catch (Exception e){
            }
        }
        map.remove("data");
        return map;
    }
}
