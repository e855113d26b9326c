/*
 * Shows a stacked bar chart of cash amounts with a short horizontal ratio marker over each of six
 * bar groups. The constructor inflates the layout, hides the legend and the board, and starts an
 * IncomeChartTask with the JSON text. applyChartData takes the owner's unit, labels, top labels,
 * ratios and cash range, builds the charts and left-axis labels, and makes the board visible. It
 * reads ratios 0 to 5, so the list needs at least six entries.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class FundPileView {
	private View root;
	TextView titleView;
	private LinearLayout legendContainer;
	int mode;
	BaseBoard board;
	List labels;
	List<Double> ratios;
	List topLabels;
	String unit = "";
	double cashMax, cashMin;
	String unitHint;

	public FundPileView(BaseActivity activity, String json, Handler handler) {
		this.root = LayoutInflater.from(activity).inflate(
				R.layout.st_view_fund_income, null);
		this.board = ((BaseBoard) this.root.findViewById(R.id.sy_pierchart));
		// Stays hidden until applyChartData sets it visible.
		this.board.setVisibility(View.INVISIBLE);
		this.legendContainer = ((LinearLayout) this.root
				.findViewById(R.id.legend_container));
		this.legendContainer.setVisibility(View.GONE);
		this.titleView = ((TextView) this.root
				.findViewById(R.id.cash_assetmix_text));
		if (this.mode == 1) {
			this.titleView.setTextColor(activity.getResources().getColor(
					R.color.chart_title_text_color_night));
		}

		new IncomeChartTask(this, activity, handler).execute(new String[] { json });
	}

	public final View getView() {
		return this.root;
	}

	static void applyChartData(FundPileView owner, List dataset,
            BaseActivity activity) {
        final BaseBoard board = owner.board;
        String axisTitle = CommonUtils.isEmpty(owner.unit)?"金额":("金额"+("("+owner.unit+")"));
        List xLabels = owner.labels;
        int mode = owner.mode;
        // The board is styled with 8 x divisions, the same count given to setSplitLenght and
        // createWideLine below; bar groups sit at x = 1..6.
        ChartUtils.applyThickBoardStyle(activity, board, 8, axisTitle, "", "", xLabels);
        owner.board.setxLabelTxtSize(25F * AppConfig.getThirdScreenWidth());
        PileBarChart pileChart = new PileBarChart();
        pileChart.setDatasets(dataset);
        pileChart.setBarMinPadding(50F * AppConfig.getThirdScreenWidth());
        pileChart.setTopLabels(owner.topLabels);
        pileChart.getLabelPaint().setTextSize(30F * AppConfig.getThirdScreenWidth());
        // One short horizontal marker per bar group, drawn at that group's ratio value
        double ratio = ((Double)owner.ratios.get(0)).doubleValue();
        // Each marker runs from x = k + 0.2 to k + 0.8 at height ratios[k - 1] for groups k = 1 to
        // 6; for k = 2 and a ratio of 35 it spans 2.2 to 2.8 at y = 35.
        LineChart line1 = new LineChart();
        List points1 = new ArrayList();
        points1.add(new DataPoint("", 1.2F, (float)ratio, 2));
        points1.add(new DataPoint("", 1.8F, (float)ratio, 2));
        line1.setDataSets(points1);
        line1.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
        line1.setLineWidth(2F * AppConfig.getThirdScreenWidth());
        ratio = ((Double)owner.ratios.get(1)).doubleValue();
        LineChart line2 = new LineChart();
        List points2 = new ArrayList();
        points2.add(new DataPoint("", 2.2F, (float)ratio, 2));
        points2.add(new DataPoint("", 2.8F, (float)ratio, 2));
        line2.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
        line2.setDataSets(points2);
        line2.setLineWidth(2F * AppConfig.getThirdScreenWidth());
        ratio = ((Double)owner.ratios.get(2)).doubleValue();
        LineChart line3 = new LineChart();
        List points3 = new ArrayList();
        points3.add(new DataPoint("", 3.2F, (float)ratio, 2));
        points3.add(new DataPoint("", 3.8F, (float)ratio, 2));
        line3.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
        line3.setDataSets(points3);
        line3.setLineWidth(2F * AppConfig.getThirdScreenWidth());
        ratio = ((Double)owner.ratios.get(3)).doubleValue();
        LineChart line4 = new LineChart();
        List points4 = new ArrayList();
        points4.add(new DataPoint("", 4.2F, (float)ratio, 2));
        points4.add(new DataPoint("", 4.8F, (float)ratio, 2));
        line4.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
        line4.setDataSets(points4);
        line4.setLineWidth(2F * AppConfig.getThirdScreenWidth());
        ratio = ((Double)owner.ratios.get(4)).doubleValue();
        LineChart line5 = new LineChart();
        List points5 = new ArrayList();
        points5.add(new DataPoint("", 5.2F, (float)ratio, 2));
        points5.add(new DataPoint("", 5.8F, (float)ratio, 2));
        line5.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
        line5.setDataSets(points5);
        line5.setLineWidth(2F * AppConfig.getThirdScreenWidth());
        ratio = ((Double)owner.ratios.get(5)).doubleValue();
        LineChart line6 = new LineChart();
        List points6 = new ArrayList();
        points6.add(new DataPoint("", 6.2F, (float)ratio, 2));
        points6.add(new DataPoint("", 6.8F, (float)ratio, 2));
        line6.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
        line6.setDataSets(points6);
        line6.setLineWidth(2F * AppConfig.getThirdScreenWidth());
        owner.board.addChart(line1, 0);
        owner.board.addChart(line2, 0);
        owner.board.addChart(line3, 0);
        owner.board.addChart(line4, 0);
        owner.board.addChart(line5, 0);
        owner.board.addChart(line6, 0);
        // A positive minimum is clamped to 0 so the axis starts at zero: cashMax 500 and cashMin
        // 120 ask for divisions from 0 to 500.
        double divisionMin = owner.cashMin > 0.0D ? 0.0D : owner.cashMin;
        List division = DivisionGetter.getDivision(owner.cashMax, divisionMin, "");
        if (division != null && division.size() != 0)
        {
            // The top of the axis is raised above the last division, by 40% when values go below
            // zero and by 10% otherwise: a last division of 600 gives 840 or 660. The bottom is
            // the first division.
            if (owner.cashMin < 0.0D)
                owner.board.setLeftYAxisMax((float)(((DataTxtLabel)division.get(division.size() - 1)).getValue() * 1.4D));
            else
                owner.board.setLeftYAxisMax((float)(((DataTxtLabel)division.get(division.size() - 1)).getValue() * 1.1D));
            owner.board.setLeftYAxisMin(((DataTxtLabel)division.get(0)).getValue());
        }
        // Set even when division is null or empty, in which case the axis bounds above are left as
        // they were.
        owner.board.setLeftYTextLabel(division);
        // With negative values, a blank label at 0 and a wide line across the 8 divisions mark the
        // zero level.
        if (owner.cashMin < 0.0D)
        {
            owner.board.getLeftYTextLabel().add(new DataTxtLabel(0.0F, ""));
            owner.board.addChart(ChartUtils.createWideLine(8, activity), 0);
        }
        // Mode 1 uses the night title color for the pile chart labels and label paint; other modes
        // use other resource colors.
        if (owner.mode == 1)
        {
            pileChart.setLabelColor(activity.getResources().getColor(R.color.chart_title_text_color_night));
            pileChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.chart_title_text_color_night));
        } else
        {
            pileChart.setLabelColor(activity.getResources().getColor(0x7f0b0062));
            pileChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.line_chart_raw_point_color_night));
        }
        owner.board.setSplitLenght(8);
        owner.board.setBottompadding(60F * AppConfig.getThirdScreenWidth());
        owner.board.setVisibility(View.VISIBLE);
        // The pile chart is added after the markers and the zero line, then the board is redrawn.
        owner.board.addChart(pileChart, 0);
        owner.board.postInvalidate();
    }
}
