/*
 * Parses a gunzipped comparison table out of the response's nested "data" string. It reads
 * contrast_list as an array of rows, each row being an array of cells. The first row gives the
 * header, and each later row gives a label plus its value cells. The results are stored under
 * topName, list_data2, list_data3 and list_data4, and "data" is always removed.
 */
package com.sy.shiye.st.activity.homepage.us;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class UsStockThreeTypeParser implements MapTransformer {

    final UsStockThreeTypeActivity activity;

    UsStockThreeTypeParser(UsStockThreeTypeActivity usstockthreetypeactivity) {
        activity = usstockthreetypeactivity;
    }

    @Override
    public HashMap transform(HashMap result) {
        JSONObject s = null;
        HashMap list;
        try {
             String s1 = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) result.get("data"), "data"));
        	 s = new JSONObject(s1);
         } catch (Exception e) {
        	e.printStackTrace();
         }

         if (s != null) {
        	   try {
                   // 解析获取所有商品类别名称和每个商品具体信息
                   JSONArray jsonarray = JsonHelper.getJsonArray(JsonHelper.getJsonObject(s, "contrast_list_map"), "contrast_list");

                   //存储个个商品类别名称
                   List<String> topList=new ArrayList<String>();
                   List<String> sencond = new ArrayList<String>();
                   List<List<String>> third = new ArrayList<List<String>>();
                   ArrayList<String> headerTop = new ArrayList<String>();
                   
                   
                   // Rows are array-of-arrays. [[A,B,C],[X,1,2],[Y,3,4]] gives topName [A],
                   // list_data2 [B,C], list_data3 [[1,2],[3,4]] and list_data4 [X,Y].
                   for(int index = 0, len = jsonarray.length(); index < len; index++){
                     JSONArray jsonArray = jsonarray.getJSONArray(index);
                     int count = jsonArray.length();
                     // Row 0 is the header: its first cell goes to headerTop and the rest become
                     // column names.
                     if(index == 0){
                    	 for(int ind = 0; ind < count; ind++){
                    		 if(ind == 0){
                    			 headerTop.add(JsonHelper.getStringAt(jsonArray, "name", ind));
                    		 }else {
                    			 sencond.add(JsonHelper.getStringAt(jsonArray, "name", ind));
    						}
                    	 }
                     }else {
                    	// Every later row puts its first cell into topList as the row label and
                    	// its remaining cells into a new row of third.
                    	List<String> listData = new ArrayList<String>();
						for(int ind = 0; ind < count; ind++){
							if(ind == 0){
								topList.add(JsonHelper.getStringAt(jsonArray, "name", ind));
							}else{
								listData.add(JsonHelper.getStringAt(jsonArray, "name", ind));
							}
						}
						third.add(listData);
					}
                   }
                   
                  // The keys are written only after the whole array has been read, so a failure
                  // part way through leaves none of them in the map.
                  list = result;
                  // headerTop is an ArrayList because UsStockThreeTypeCallback casts topName to
                  // ArrayList.
                  list.put("topName", headerTop);
                  list.put("list_data2", sencond);
                  list.put("list_data3", third);
                  list.put("list_data4", topList);
           
        } catch (Exception exception) {
           exception.printStackTrace();
        }
         }

        result.remove("data");
        return result;
    }
}
