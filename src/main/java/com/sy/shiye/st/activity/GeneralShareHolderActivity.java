/*
 * Draws a stock's top shareholders as a bar chart on a scrollable board. onCreate hides the board,
 * then requests topTenShareholderUrl with STOCK_ORGID from the preferences, and
 * ShareHolderDataCallback receives the activity. The static showChart styles the board, derives
 * the x range and ticks from maxValue, and adds one bar chart. The board becomes visible only when
 * showChart receives a non-empty dataset list, so with no data it stays hidden.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbenor.chart.ScrollVerticalBaseBoard;
import com.obbenor.compoments.BarChartCanVerticalScroll;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

public class GeneralShareHolderActivity extends BaseActivity {
	private ImageButton backButton;
	ScrollVerticalBaseBoard chartBoard;
	TextView emptyText ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState) ;
		setContentView(R.layout.general_top_holder);
		initComponets() ;
		addListener() ;
		
		new JSONObjectAsyncTasker(this, UrlConstants.topTenShareholderUrl,
				new ShareHolderDataCallback(this), true).execute(RequestParamUtil.toMap(
				new String[] { "orgid" }, new String[] { SharedPrefsUtil
						.getString2(this.getApplicationContext(),
								"STOCK_INFO", "STOCK_ORGID") }));
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.title_left_image);
		chartBoard = (ScrollVerticalBaseBoard) findViewById(R.id.top_holder);
		emptyText = (TextView)findViewById(R.id.empty_hint_message) ;
		chartBoard.setVisibility(View.GONE);
		RelativeLayout titleView = (RelativeLayout) findViewById(R.id.title);
		titleView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));
		TextView title = (TextView) findViewById(R.id.title_text_view);
		title.setText(getResources().getString(R.string.gnf_top));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new ShareHolderCloseListener(this));
	}

	/**
	 * Sets up the board axes and shows the shareholder bar chart.
	 */
	@SuppressWarnings("rawtypes")
	static void showChart(GeneralShareHolderActivity activity, List datasets,
			List labels, String maxValue) {
		// Sizes are multiplied by AppConfig.getThirdScreenWidth(). For example, at scale 2 the axis is 6 px
		// and the label padding 40 px.
		activity.chartBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
		activity.chartBoard.setDisplayLeftYAxis(true);
		activity.chartBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
		activity.chartBoard.setLeftLabelPadding((int) (20.0F * AppConfig.getThirdScreenWidth()));
		activity.chartBoard.setAnnotationSize(50.0F * AppConfig.getThirdScreenWidth());
		activity.chartBoard.setLeftYAxisTopCir(AppConfig.getThirdScreenWidth() * 7.0F);
		activity.chartBoard.setRightLabelPadding((int) (20.0F * AppConfig.getThirdScreenWidth()));
		activity.chartBoard.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 7.0F);
		activity.chartBoard.setDisplayRightYAxis(false);
		// Both y axes are fixed at 0 to 10. The data-dependent range is the x axis, set from
		// maxValue below.
		activity.chartBoard.setLeftYAxisMax(10.0F);
		activity.chartBoard.setLeftYAxisMin(0.0F);
		activity.chartBoard.setRightYAxisMax(10.0F);
		activity.chartBoard.setRightYAxisMin(0.0F);
		activity.chartBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
		activity.chartBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
		activity.chartBoard.setxAxisColor(activity.getResources().getColor(2131427384));
		activity.chartBoard.setXlabelColor(activity.getResources().getColor(2131427414));
		// maxValue must parse as a double, otherwise parseDouble throws NumberFormatException.
		// DivisionGetter returns a list of DataTxtLabel ticks, which also becomes the x tick
		// labels.
		List division = DivisionGetter.getDivision(Double.parseDouble(maxValue), 0.0, "");
		if (division != null && division.size() != 0) {
			// xMax is the last tick times 1.2, truncated to int, and xMin is the first tick.
			// Example: ticks ending at 25 give xMax = (int) 30.0 = 30. A null or empty list leaves
			// both bounds as the board already had them.
			activity.chartBoard.setxMax((int) (((DataTxtLabel) division.get(division.size() - 1)).getValue() * 1.2));
			activity.chartBoard.setxMin((int) ((DataTxtLabel) division.get(0)).getValue());
		}
		activity.chartBoard.setxTxtLabel(division);
		activity.chartBoard.setLeftYAnnotation("");
		activity.chartBoard.setRightYAnnotation("");
		activity.chartBoard.setxAnnotation("持股比例(%)");
		activity.chartBoard.setxLabelTxtSize(30.0F * AppConfig.getThirdScreenWidth());
		// size() is called directly, so datasets must not be null. An empty list adds no chart,
		// and the board stays GONE.
		if (datasets.size() != 0) {
			BarChartCanVerticalScroll barChart = new BarChartCanVerticalScroll(activity);
			String datasetsInfo = "datasets = " + datasets.size();
			barChart.setDatasets(datasets);
			barChart.setBarHeight(50.0F * AppConfig.getThirdScreenWidth());
			barChart.setBarMinPadding(60.0F * AppConfig.getThirdScreenWidth());
			barChart.setIsShowLabels(new boolean[] { true });
			barChart.setyLabels(labels);
			barChart.setAxisLableColor(activity.getResources().getColor(2131427340));
			barChart.setCanTouch(true);
			barChart.setAxisLabelSize((int) (28.0F * AppConfig.getThirdScreenWidth()));
			barChart.setBarLabelSize((int) (30.0F * AppConfig.getThirdScreenWidth()));
			barChart.setAxisLabelType(1);
			// The chart is added at index 0, then the board is shown. postInvalidate schedules a
			// redraw and may be called from any thread.
			activity.chartBoard.addChart(barChart, 0);
			activity.chartBoard.setVisibility(View.VISIBLE);
			activity.chartBoard.postInvalidate();
		}
	}
	
}
