/*
 * Puts the "brief" and "source" strings of a JSON object into two stacked text views, with dark
 * text for the body and gray text for the source.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONObject;

/**
 * 公司简介：简介正文和数据来源两段文字。
 */
public final class CompanyBriefView {
	private final LinearLayout rootView;

	public CompanyBriefView(BaseActivity activity, String data, Handler handler) {
		rootView = new LinearLayout(activity);
		rootView.setOrientation(LinearLayout.VERTICAL);
		TextView contentView = new TextView(activity);
		contentView.setTextColor(activity.getResources().getColor(R.color.main_textcolor_dak));
		TextView sourceView = new TextView(activity);
		sourceView.setTextColor(activity.getResources().getColor(R.color.main_common_gray));
		rootView.addView(contentView);
		rootView.addView(sourceView);
		// Both views are added before parsing, so invalid JSON only logs and still yields a layout
		// of two empty text views.
		try {
			JSONObject json = new JSONObject(data);
			contentView.setText(JsonHelper.getStringOrEmpty(json, "brief"));
			sourceView.setText(JsonHelper.getStringOrEmpty(json, "source"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final View getView() {
		return rootView;
	}
}
