/*
 * Inflates a list card and fills it from a JSON string: the source line comes from the top level,
 * and each element of sgshxzList becomes one list row, a map holding that element's name and
 * value.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class FundListCard {
	private BaseActivity activity;
	private View rootView;
	private MyScrollListView listView;
	public FundListCard(BaseActivity activity, String data) {
		this.activity = activity;
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		this.rootView = inflater.inflate(R.layout.money_general_item1_list, (ViewGroup) null);
		this.listView = (MyScrollListView) this.rootView.findViewById(2131165443);

		// If the string is not valid JSON the error is printed and no adapter is set, but the
		// inflated view is still returned.
		try {
			JSONObject json = new JSONObject(data);
			TextView sourceView = (TextView) this.rootView.findViewById(2131165342);
			sourceView.setText(JsonHelper.getStringOrEmpty(json, "source"));
			this.listView
					.setAdapter(
							new MyViewAdapter(
									this.activity, JsonListMapper.toMapList(new String[]{"name", "value"},
											new String[]{"name", "value"}, JsonHelper.getJsonArray(json, "sgshxzList")),
									24, this.activity.baseHandler, "", "", 5));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public final View getRootView() {
		return this.rootView;
	}
}
