/*
 * Turns the raw response map for the BOLL chart into values ready to draw. It reads the
 * index_series array into three point lists (up, mid, down) plus up to five date labels for the x
 * axis, and scans index_extreme for the y range. The results go back into the same map under
 * list_data1 to list_data4, max, min and source. The raw "data" entry is removed before the map is
 * returned, whatever happened above. BollLoadCallback reads exactly these keys, so a key renamed
 * here must be renamed there.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class BollDataParser implements MapTransformer {
   final BollPanel panel;

   BollDataParser(BollPanel panel) {
      this.panel = panel;
   }

   @Override
   public final HashMap transform(HashMap map) {
      JSONObject jsonObject;
      try {
         // A value that is not a JSONObject makes this cast throw. The outer catch only logs it,
         // and the map comes back with neither the derived keys nor data.
         jsonObject = (JSONObject)map.get("data");
         if(jsonObject != null) {
            JSONObject index = JsonHelper.getJsonObject(jsonObject,"index");
            JSONObject stockList = JsonHelper.getJsonObject(index,"stockList");
            // Entries come back as maps of strings under mid, trade_date, down and up, which the
            // labels and the loop below read.
            List indexSeries = JsonListMapper.toMapList(new String[]{"mid", "trade_date", "down", "up"}, new String[]{"mid", "trade_date", "down", "up"}, JsonHelper.getJsonArray(stockList,"index_series"));
            List lineData0 = new ArrayList();
            List lineData1 = new ArrayList();
            List lineData2 = new ArrayList();
            List<DataTxtLabel> xLabels = new ArrayList<DataTxtLabel>();
            // An empty or absent series leaves all four lists empty. They are still stored below,
            // provided the extreme block parses.
            if(indexSeries != null && indexSeries.size() != 0) {
               // Date labels sit at indices 0, 14, 29, 44 and 59, each added only when the series
               // reaches that index. A 40-entry series, for example, gets labels at 0, 14 and 29
               // only.
               xLabels.add(new DataTxtLabel(0.0F, (String)((HashMap)indexSeries.get(0)).get("trade_date")));
               if(indexSeries.size() >= 15) {
                  xLabels.add(new DataTxtLabel(14.0F, (String)((HashMap)indexSeries.get(14)).get("trade_date")));
               }

               if(indexSeries.size() >= 30) {
                  xLabels.add(new DataTxtLabel(29.0F, (String)((HashMap)indexSeries.get(29)).get("trade_date")));
               }

               if(indexSeries.size() >= 45) {
                  xLabels.add(new DataTxtLabel(44.0F, (String)((HashMap)indexSeries.get(44)).get("trade_date")));
               }

               if(indexSeries.size() >= 60) {
                  xLabels.add(new DataTxtLabel(59.0F, (String)((HashMap)indexSeries.get(59)).get("trade_date")));
               }

               // Every point's x is its series index i, not its position in its own list. An entry
               // with an empty value leaves a gap in that one line while the other lines and the
               // date labels stay aligned.
               for(int i = 0; i < indexSeries.size(); ++i) {
                  HashMap<String, String> dataMap = (HashMap)indexSeries.get(i);
                  if(!CommonUtils.isEmpty((String)dataMap.get("up"))) {
                     // A value that is not numeric makes parseFloat throw, which abandons the
                     // whole transform through the outer catch.
                     lineData0.add(new DataPoint("", i, Float.parseFloat((String)dataMap.get("up")), 2));
                  }

                  if(!CommonUtils.isEmpty((String)dataMap.get("mid"))) {
                     lineData1.add(new DataPoint("", i, Float.parseFloat((String)dataMap.get("mid")), 2));
                  }

                  if(!CommonUtils.isEmpty((String)dataMap.get("down"))) {
                     lineData2.add(new DataPoint("", i, Float.parseFloat((String)dataMap.get("down")), 2));
                  }
               }
            }

            // If this inner block throws, all six puts below are skipped, the point lists
            // included. Source is still stored and data still removed, and the callback then finds
            // no max and takes its empty-chart path.
            try {
               JSONObject indexExtreme = JsonHelper.getJsonObject(stockList,"index_extreme");
               JSONObject mid = JsonHelper.getJsonObject(indexExtreme,"mid");
               JSONObject midMax = JsonHelper.getJsonObject(mid,"max_value");
               JSONObject midMin = JsonHelper.getJsonObject(mid,"min_value");
               String midMaxValue = JsonHelper.getStringOrEmpty(midMax,"index_value");
               String midMinValue = JsonHelper.getStringOrEmpty(midMin,"index_value");
               JSONObject down = JsonHelper.getJsonObject(indexExtreme,"down");
               JSONObject downMax = JsonHelper.getJsonObject(down,"max_value");
               JSONObject downMin = JsonHelper.getJsonObject(down,"min_value");
               String downMaxValue = JsonHelper.getStringOrEmpty(downMax,"index_value");
               String downMinValue = JsonHelper.getStringOrEmpty(downMin,"index_value");
               JSONObject up = JsonHelper.getJsonObject(indexExtreme,"up");
               JSONObject upMax = JsonHelper.getJsonObject(up,"max_value");
               JSONObject upMin = JsonHelper.getJsonObject(up,"min_value");
               String upMaxValue = JsonHelper.getStringOrEmpty(upMax,"index_value");
               String upMinValue = JsonHelper.getStringOrEmpty(upMin,"index_value");
               // ymax is the largest of the three max_value numbers. With mid 12.5, down 10.0 and
               // up 14.2, mid beats down, then up beats 12.5, so ymax = 14.2.
               double ymax;
               if(Double.parseDouble(midMaxValue) > Double.parseDouble(downMaxValue)) {
                  ymax = Double.parseDouble(midMaxValue);
                  if(ymax < Double.parseDouble(upMaxValue)) {
                     ymax = Double.parseDouble(upMaxValue);
                  }
               } else {
                  ymax = Double.parseDouble(downMaxValue);
                  if(ymax < Double.parseDouble(upMaxValue)) {
                     ymax = Double.parseDouble(upMaxValue);
                  }
               }

               // ymin is the smallest of the three min_value numbers, read through
               // toTwoDecimalFloatFromString rather than plain parseDouble as for ymax. With mid
               // 9.0, down 7.5 and up 8.0, mid exceeds down so ymin starts at 7.5, and 8.0 does
               // not undercut it.
               double ymin;
               if(DecimalRounding.toTwoDecimalFloatFromString(midMinValue) > DecimalRounding.toTwoDecimalFloatFromString(downMinValue)) {
                  ymin = DecimalRounding.toTwoDecimalFloatFromString(downMinValue);
                  if(ymin > DecimalRounding.toTwoDecimalFloatFromString(upMinValue)) {
                     ymin = DecimalRounding.toTwoDecimalFloatFromString(upMinValue);
                  }
               } else {
                  ymin = DecimalRounding.toTwoDecimalFloatFromString(midMinValue);
                  if(ymin > DecimalRounding.toTwoDecimalFloatFromString(upMinValue)) {
                     ymin = DecimalRounding.toTwoDecimalFloatFromString(upMinValue);
                  }
               }

               // Key numbers run one ahead of the local names: list_data1 holds up, list_data2
               // mid, list_data3 down and list_data4 the x labels.
               map.put("list_data1", lineData0);
               map.put("list_data2", lineData1);
               map.put("list_data3", lineData2);
               map.put("list_data4", xLabels);
               map.put("max", Double.valueOf(ymax));
               map.put("min", Double.valueOf(ymin));
            } catch (Exception e) {
               e.printStackTrace();
            }

            // Source comes from index and sits outside the inner try, so it is stored whenever
            // parsing got as far as reading index.
            map.put("source", JsonHelper.getStringOrEmpty(index,"source"));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      map.remove("data");
      return map;
   }
}
