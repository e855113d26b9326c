/*
 * Turns the JSON in the map's "data" entry into the "list_data1" rows that StudyReportDataCallback
 * reads. The array is chosen from "response_content" by activity.type: "1" picks "news_report",
 * "2" picks "company_news_report", and any other value picks "trade_news_report". The parser also
 * stores the "help_info" object in helpInfo as a string. Any exception is swallowed, so a failed
 * parse leaves "list_data1" unset unless it was stored before the failure.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

/**
 * 报告列表页面加载数据解析
 */
final class StudyReportDataParser implements MapTransformer
{
    final StudyReportActivity activity;

    StudyReportDataParser(final StudyReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public HashMap transform(HashMap map)
    {
        try
        {
            final JSONObject json = (JSONObject) map.get("data");

            if (json != null)
            {
                final JSONObject object = JsonHelper.getJsonObject(json, "response_content");

                // For example, type "2" reads company_news_report. Each element's seven fields
                // keep their JSON names as map keys, because both name arrays are the same.
                if ("1".equals(activity.type))
                {
                    map.put("list_data1", JsonListMapper.toMapList(
                            new String[]{"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"},
                            new String[]{"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"},
                            JsonHelper.getJsonArray(object, "news_report")));
                }
                else if ("2".equals(activity.type))
                {
                    //公司点评
                    map.put("list_data1", JsonListMapper.toMapList(
                            new String[]{"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"},
                            new String[]{"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"},
                            JsonHelper.getJsonArray(object, "company_news_report")));
                }
                else
                {
                    //行业点评
                    map.put("list_data1", JsonListMapper.toMapList(
                            new String[]{"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"},
                            new String[]{"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"},
                            JsonHelper.getJsonArray(object, "trade_news_report")));
                }

                // This runs after list_data1 has been stored, so an exception here is caught
                // without losing the rows.
                activity.helpInfo = JsonHelper.getJsonObject(object, "help_info").toString();
            }
        }
        catch (Exception ignored)
        {
        }

        // The removal is outside the try, so the raw JSONObject is dropped even when parsing
        // failed.
        map.remove("data");

        return map;
    }
}
