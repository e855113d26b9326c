/*
 * Applies the conclusion response to the diagnosis entry screen: for errorcode "444" it gunzips
 * the string under data.data, parses it as JSON, shows its desc as HTML and stores have_zg_chance
 * on the activity.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.text.Html;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class DiagnoseSearchResultCallback implements MapHandler{
	final DiagnoseSearchActivity activity;

	DiagnoseSearchResultCallback(DiagnoseSearchActivity activity){
		this.activity=activity;
	}

	@Override
	public final void handle(HashMap map) {
		if("444".equals((String)map.get("errorcode"))){
			JSONObject data =null;
			try {
				data = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)map.get("data"),"data")));
			}catch (Exception e) {
				e.printStackTrace();
			}
			activity.descView.setText(Html.fromHtml(JsonHelper.getStringOrEmpty(data,"desc")));
			activity.haveZgChance=JsonHelper.getStringOrEmpty(data,"have_zg_chance");
		}

	}

}
