/*
 * Builds a list view of fund announcements from a JSON string. The constructor inflates the
 * layout, hides the title and adds a footer whose touches go to NoticeMoreTouchListener together
 * with otherCodes. When fundPlacard.content is present, it maps each entry's five fields into the
 * list adapter. getView returns the built root.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class FundPlacardView {
    BaseActivity activity;
    private View rootView;
    private MyScrollListView listView;

    public FundPlacardView(final BaseActivity baseActivity,
	    final String jsonInfo, final String otherCodes) {
	this.activity = baseActivity;
	rootView = LayoutInflater.from(baseActivity).inflate(R.layout.fund_placard, null);
	listView = (MyScrollListView) rootView.findViewById(R.id.lv);
	final ImageView imageView = (ImageView) rootView
		.findViewById(R.id.product_desc_back_img);
	((TextView) rootView.findViewById(R.id.GGL_title_label))
		.setVisibility(View.GONE);
	// 自定义ListView属性
	listView.setDivider(baseActivity.getResources().getDrawable(
		R.drawable.icon_line_horizontal));
	imageView.setPadding(0, 0, 0, 0);
	imageView.setLayoutParams(new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.MATCH_PARENT,
		LinearLayout.LayoutParams.MATCH_PARENT));
	final View inflate = LayoutInflater.from(baseActivity).inflate(
		R.layout.how_look_more_lay, null);
	inflate.setOnTouchListener(new NoticeMoreTouchListener(this, otherCodes));
	// The footer is added before setAdapter, which ListView on older Android versions requires,
	// and the false argument keeps the footer from being selectable.
	listView.addFooterView(inflate, null, false);
	try {
	    // The JSON text is parsed once for this presence check and again for the adapter. A parse
	    // failure is logged and leaves the list without an adapter, and an absent content array
	    // likewise sets none.
	    if (JsonHelper.getJsonArray(JsonHelper.getJsonObject(
		    new JSONObject(jsonInfo), "fundPlacard"), "content") != null) {
		// 公告
		listView.setAdapter(new MyListViewAdapter(baseActivity,
			JsonListMapper.toMapList(
				new String[] { "fund_name", "fund_id",
					"title", "publish_date", "url" },
				new String[] { "fund_name", "fund_id",
					"title", "publish_date", "url" },
				JsonHelper.getJsonArray(JsonHelper
					.getJsonObject(new JSONObject(jsonInfo),
						"fundPlacard"), "content")),
			14, baseActivity.baseHandler, otherCodes, "", 5));
	    }
	} catch (final JSONException e) {
	    e.printStackTrace();
	}
    }

    public final View getView() {
	return this.rootView;
    }
}
