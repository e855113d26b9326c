/*
 * Maps the "myStockInfo" array of the response's "data" object into a list of maps stored as
 * "list_data1". The two name arrays pair logoId with tradeCode and logoName with tradeName, and
 * every other field with the same name. Exceptions are swallowed and "data" is removed afterwards
 * either way, so a parse failure leaves list_data1 unset.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class RightMenuDataFilter implements MapTransformer {

	 RightMenuDataFilter(RightMenuView rightMenuView)
	 {
		 this.menuView  = rightMenuView;
	 }
	@Override
	public final HashMap transform(HashMap resultMap1) {
		try
		{
		   JSONObject dataObj = (JSONObject)resultMap1.get("data");
		   if(dataObj != null)
		   {
			   List list_data = JsonListMapper.toMapList(new String[]{"code", "name", "orgid", "logoId", "logoName", "valid", "logoFlag", "tValid", "stockType"}, new String[]{"code", "name", "orgid", "tradeCode", "tradeName", "valid", "logoFlag", "tValid", "stockType"}, JsonHelper.getJsonArray(dataObj, "myStockInfo"));
			   resultMap1.put("list_data1", list_data);
		   }
		}catch(Exception e)
		{
      	  
        }
		resultMap1.remove("data");
		return resultMap1;
	}

	final RightMenuView menuView;

}
