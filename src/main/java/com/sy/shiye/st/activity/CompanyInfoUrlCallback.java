/*
 * Reads the companyUrl string from the response map's data JSON object and passes it to the
 * activity's loadWebPage.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

final class CompanyInfoUrlCallback implements MapHandler
{
	final GeneralCompanyInfoActivity activity;

	CompanyInfoUrlCallback(GeneralCompanyInfoActivity generalcompanyinfoactivity)
	{
		activity = generalcompanyinfoactivity;
	}

	@Override
	public final void handle(HashMap hashmap)
	{
		try
		{
			// If data is not a JSONObject, the cast throws a ClassCastException. The exception is
			// printed and no page is loaded.
			GeneralCompanyInfoActivity.loadWebPage(activity, JsonHelper.getStringOrEmpty((JSONObject)hashmap.get("data"), "companyUrl"));
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
