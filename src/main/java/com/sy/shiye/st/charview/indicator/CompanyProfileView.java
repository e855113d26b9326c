/*
 * Wraps CompanyBriefView with a null handler, so the data must carry the same "brief" and "source"
 * fields.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.company.CompanyBriefView;

/**
 * 美股公司简介，与A股公司简介同一个视图。
 */
public final class CompanyProfileView {
	private final View view;

	public CompanyProfileView(BaseActivity activity, String data) {
		view = new CompanyBriefView(activity, data, null).getView();
	}

	public final View getView() {
		return view;
	}
}
