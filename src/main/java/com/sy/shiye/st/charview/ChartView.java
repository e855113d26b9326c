/*
 * Public entry point that inflates the chart container and starts a ChartDataLoader on the given
 * JSON. getView returns the container at once, and it stays empty until the loader finishes. The
 * loader reads and writes state, chartView and pieView directly.
 */
package com.sy.shiye.st.charview;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import org.json.JSONObject;

public final class ChartView {
	int state;
	ChartPanel chartView;
	PieLegend pieView;
	RelativeLayout container;

	public ChartView(BaseActivity baseActivity, JSONObject chartDataJson,
			Handler handler) {
		// State 1 shows the chart panel; the loader changes it to 2 only when a pie series exists.
		state = 1;
		container = (RelativeLayout) LayoutInflater.from(baseActivity).inflate(
				R.layout.chart_view_new, null);

		ChartDataLoader chartDataLoader = new ChartDataLoader(this,
				baseActivity, handler);
		// The JSON is wrapped in an array that the loader casts back and reads at index 0.
		chartDataLoader.execute(new JSONObject[] { chartDataJson });
	}

	public final View getView() {
		return container;
	}
}
