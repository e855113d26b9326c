/*
 * Loads the logo tiles for a LogoListView. parseLogos runs in the background: it stores the source
 * text on the owner and maps each trade_list entry to a map with logoName, logoId, logoFlag and
 * valid; any failure is printed and yields null. onPostExecute inflates one tile per map into the
 * owner's container, loads its image from a URL built from logoId and attaches a
 * LogoClickListener. It sets the title to the owner's source whether or not anything was parsed.
 */
package com.sy.shiye.st.charview.income;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class LogoListTask extends AsyncTask {
	final LogoListView owner;
	private final BaseActivity activity;

	LogoListTask(LogoListView owner2, BaseActivity activity) {
		this.owner = owner2;
		this.activity = activity;
	}

	protected final Object doInBackground(Object... params) {
		return parseLogos((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		List listItems = (List) result;
		super.onPostExecute(listItems);
		if (listItems != null) {
			for (Iterator iterator = listItems.iterator(); iterator.hasNext();) {
				HashMap item = (HashMap) iterator.next();
				View v = owner.inflater.inflate(R.layout.logo_grid_item, null);
				TextView logoName = (TextView)v.findViewById(R.id.logo_name);
				ImageView logoImage = (ImageView)v.findViewById(R.id.logo_v);
				
				logoName.setText((CharSequence) item.get("logoName"));
				logoImage.setBackgroundResource(ChartUtils.getSkinDrawableId(activity,"_oval_bg"));
				// The URL is activityPicBaseUrl followed by "white/", the trimmed logoId and
				// ".png", so a logoId of " 12 " yields a URL ending in "white/12.png".
				ImageLoaderHelper.displayImage(logoImage, UrlConstants.activityPicBaseUrl+"white/"+((String)(item.get("logoId"))).trim()+".png");
				
				v.setOnClickListener(new LogoClickListener(this, activity, item));
				
				// Padding in raw pixels, not scaled by screen width as the other views are.
				v.setPadding(20, 0, 20, 0);
				
				owner.container.addView(v);
			}
		}
		owner.title.setText(owner.source);
		
	}

	private List parseLogos(String... params) {
		List listItems = null;
		try {
			JSONObject json = new JSONObject(params[0]);
			// source is set before the list is read, so a bad trade_list still leaves it set; a
			// string that is not a JSON object leaves it unchanged.
			owner.source = JsonHelper.getStringOrEmpty(json, "source");
			String[] listKey = new String[] { "logoName", "logoId", "logoFlag", "valid" };
			String[] listValue = new String[] { "logoName", "logoId", "logoFlag", "valid" };
			listItems = JsonListMapper.toMapList(listKey, listValue,
					JsonHelper.getJsonArray(json, "trade_list"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listItems;
	}
}
