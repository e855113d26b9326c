/*
 * Holds the state shared by the shareholder ring card. The constructor inflates the layout, finds
 * the chart and plate container, and starts a ShareholderLoadTask that later fills labels, source,
 * plates and chart data. The three toggle listeners read and write the label states kept here.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.MutiRingBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

public final class ShareholderPieView {
	BaseActivity activity;
	LayoutInflater inflater;

	View rootView;

	MutiRingBoard ringBoard;

	/**
	 * 2 means a slice label is shown and 1 means hidden; only the first starts shown.
	 */
	int firstLabelState = 2;
	int secondLabelState = 1;
	int thirdLabelState = 1;

	String source;
	String[] labels;
	int darkTheme;

	LinearLayout container;

	public ShareholderPieView(BaseActivity activity, String data, Handler handler) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.ccard_content_holder, null);
		ringBoard = (MutiRingBoard) rootView.findViewById(R.id.ccard_chart_holder);
		container = ((LinearLayout) rootView.findViewById(R.id.ccard_plates));
		ShareholderLoadTask loadTask = new ShareholderLoadTask(this, handler);
		loadTask.execute(new String[] { data });
	}

	public final View getRootView()
	{
		return rootView;
	}
}
