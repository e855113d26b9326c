/*
 * Loads the two-bar chart of an IncomeChartCard off the UI thread and then installs it.
 * doInBackground parses the JSON string given to execute. It writes the value range, title, bar
 * labels and percentage texts straight into the card's fields, and returns a list of two one-bar
 * datasets. onPostExecute runs on the UI thread with that list. It styles the board and chart,
 * pads the value range, builds the Y-axis labels and shows the board. It then adds one legend item
 * per bar, whose touch listener toggles that bar's value label. A null result leaves the board
 * hidden and adds no legend.
 */
package com.sy.shiye.st.charview.fund;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.obbenor.chart.CircleView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ChartDataTask extends AsyncTask {
	/**
	 * Shared by the worker step and the UI step; they never overlap because AsyncTask calls
	 * onPostExecute only after doInBackground has returned.
	 */
	final IncomeChartCard panel;
	private final BaseActivity activity;
	private final LayoutInflater inflater;

	ChartDataTask(IncomeChartCard panel, BaseActivity activity, LayoutInflater inflater) {
		this.panel = panel;
		this.activity = activity;
		this.inflater = inflater;
	}

	@Override
	protected final Object doInBackground(Object... objects) {
		// The card passes a one-element String array, so the cast holds; only params[0] is read.
		return this.parseChartData((String[]) objects);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List datasets = (List) result;
		super.onPostExecute(datasets);
		if (datasets != null) {
			// Styling happens only when parsing produced data; legendLabels is the list created in
			// parseChartData.
			ChartUtils.applyDefaultBoardStyle(this.activity, this.panel.boardView, 3, "百分比", "", "",
					this.panel.legendLabels);
			this.panel.chart = new BarChart();
			this.panel.chart.getDatasets().clear();
			this.panel.chart.setDatasets(datasets);
			this.panel.chart.setShowZeroY(true);
			// Sizes are multiplied by AppConfig.getThirdScreenWidth so they follow the screen
			// width.
			this.panel.chart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
			this.panel.chart.getZeroYPaint().setColor(this.activity.getResources().getColor(2131427384));
			this.panel.chart.setBarMinPadding(80.0F * AppConfig.getThirdScreenWidth());
			this.panel.chart.getLabelPaint().setTextSize(28.0F * AppConfig.getThirdScreenWidth());
			this.panel.chart.setShowLabelByIndex(0, true);
			// These calls repeat earlier setters and the last call wins, so label text size ends
			// as 30 and minimum bar padding as 100, each times the scale factor.
			this.panel.chart.getZeroYPaint().setColor(this.activity.getResources().getColor(2131427384));
			this.panel.chart.getLabelPaint().setColor(this.activity.getResources().getColor(2131427384));
			this.panel.chart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
			this.panel.chart.setBarMinPadding(100.0F * AppConfig.getThirdScreenWidth());
			// widen the value range so the bars keep a margin
			if (this.panel.minValue > 0.0D) {
				// A positive minimum is pulled toward zero and a non-positive one pushed further
				// down: 5 becomes 4, -10 becomes -15.
				this.panel.minValue *= 0.8D;
			} else {
				this.panel.minValue *= 1.5D;
			}

			// A positive maximum grows by 20%, so 20 becomes 24. Otherwise the maximum is rebuilt
			// from the already padded minimum: min -10 and max -2 give min -15 and max |-15 -
			// (-2)| * 1.2 = 15.6.
			if (this.panel.maxValue > 0.0D) {
				this.panel.maxValue *= 1.2D;
			} else {
				this.panel.maxValue = Math.abs(this.panel.minValue - this.panel.maxValue) * 1.2D;
			}

			// Tick labels come from the padded range with a "%" unit; the last label's value
			// becomes the axis top, while the bottom is the padded minimum itself.
			List divisions = DivisionGetter.getDivision(this.panel.maxValue, this.panel.minValue, "%");
			if (divisions != null && divisions.size() != 0) {
				this.panel.boardView.setLeftYAxisMax(((DataTxtLabel) divisions.get(divisions.size() - 1)).getValue());
				this.panel.boardView.setLeftYAxisMin((float) this.panel.minValue);
			}

			this.panel.boardView.setLeftYTextLabel(divisions);
			// The chart goes into slot 0, then the board, hidden by the card's constructor, is
			// shown and redrawn.
			this.panel.boardView.addChart(this.panel.chart, 0);
			this.panel.boardView.setVisibility(View.VISIBLE);
			this.panel.boardView.postInvalidate();
			this.panel.titleView.setText(this.panel.title);
			// The legend colours use the same skin keys as the nav and rise bars, so legend item i
			// matches dataset i.
			int[] colors = new int[]{ChartUtils.getSkinColorId(this.activity, "_twodie_tc1"), ChartUtils
					.getSkinColorId(this.activity, "_twodie_tc3")};

			// Item 0 shows barLabels[0], the row's fundName, and toggles the nav bar; item 1 shows
			// dataName and toggles the rise bar.
			for (int i = 0; i < 2; ++i) {
				View itemView = this.inflater.inflate(R.layout.unify_legend_item, (ViewGroup) null);
				ImageButton toggleButton = (ImageButton) itemView.findViewById(2131165551);
				((CircleView) itemView.findViewById(2131165549)).setColor(colors[i]);
				TextView labelView = (TextView) itemView.findViewById(2131165550);
				toggleButton.setFocusable(true);
				toggleButton.setFocusableInTouchMode(true);
				toggleButton.requestFocus();
				toggleButton.requestFocusFromTouch();
				labelView.setText(this.panel.barLabels[i]);
				// Every item starts with the duigou_p image because both bars start with their
				// labels shown; LabelToggleTouchListener swaps the image along with the label.
				toggleButton.setImageResource(R.drawable.duigou_p);
				toggleButton.setOnTouchListener(new LabelToggleTouchListener(this.panel, i, toggleButton));
				this.panel.legendContainer.addView(itemView);
			}

		}
	}

	/**
	 * Runs on the worker thread. Reads maxvalue, minvalue and source from the top level and only
	 * the first element of rankingList. Returns [navBars, riseBars], each a one-element DataBar
	 * array, or null when the string is not valid JSON or the list is null or empty.
	 */
	private List parseChartData(String... params) {
		try {

			JSONObject json = new JSONObject(params[0]);
			// A failure here, such as a non-numeric value, is printed and skipped. Fields set
			// before it keep their new values, the rest keep earlier ones (0.0 and null on a new
			// card), and the bars are still built.
			try {
				this.panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
				this.panel.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
				this.panel.title = JsonHelper.getStringOrEmpty(json, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			List rows = JsonListMapper.toMapList(new String[]{"rise", "fundName", "nav", "dataName"},
					new String[]{"rise", "fundName", "nav", "dataName"}, JsonHelper.getJsonArray(json, "rankingList"));
			if (rows != null && rows.size() != 0) {
				// These are replaced on each call.
				this.panel.legendLabels = new ArrayList();
				List datasets = new ArrayList();
				this.panel.barLabels = new String[2];
				HashMap row = (HashMap) rows.get(0);
				DataBar[] navBars = new DataBar[1];
				DataBar[] riseBars = new DataBar[1];
				this.panel.barLabels[0] = (String) row.get("fundName");
				this.panel.barLabels[1] = (String) row.get("dataName");
				double rise;
				// An empty rise or nav string becomes 0.0.
				if (!CommonUtils.isEmpty((String) row.get("rise"))) {
					rise = Double.parseDouble((String) row.get("rise"));
				} else {
					rise = 0.0D;
				}

				double nav;
				if (!CommonUtils.isEmpty((String) row.get("nav"))) {
					nav = Double.parseDouble((String) row.get("nav"));
				} else {
					nav = 0.0D;
				}

				// The nav bar gets colour tc1 and first argument 1, the rise bar tc3 and 2. Each
				// label is the value passed through DecimalRounding.toOneDecimalString with "%"
				// appended.
				DataBar navBar = new DataBar(1.0F, (float) nav, ChartUtils.getSkinColorId(this.activity, "_twodie_tc1"),
						(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(nav)))).append("%")
								.toString());
				DataBar riseBar = new DataBar(2.0F, (float) rise, ChartUtils.getSkinColorId(this.activity, "_twodie_tc3"),
						(new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(rise)))).append("%")
								.toString());
				navBars[0] = navBar;
				riseBars[0] = riseBar;
				datasets.add(navBars);
				datasets.add(riseBars);
				// The same texts are kept in percentTexts so a label toggled off can be restored;
				// IncomeChartCard allocates this array before starting the task, which this write
				// needs.
				this.panel.percentTexts[0] = (new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(nav))))
						.append("%").toString();
				this.panel.percentTexts[1] = (new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(rise))))
						.append("%").toString();

				return datasets;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}
}
