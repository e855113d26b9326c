/*
 * Draws the parsed intraday series, but only when the response's errorcode is "444"; any other
 * code leaves the board and timer untouched. It reads the points list and the high, low and
 * previous close the parser stored on the owner, and builds a y range centred on the previous
 * close. It then adds a flat previous-close line, the price line with value and percent marks, and
 * grid mark lines. The x axis spans at least 390 minute slots from 9:30 to 16:00. Finally it shows
 * the board and reactivates the owner's refresh timer. Any exception is printed and stops the
 * drawing.
 */
package com.sy.shiye.st.charview.indicator;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.graphics.Paint;
import android.view.View;

final class IntradayDataCallback implements MapHandler {
	final IntradayChartView owner;

	IntradayDataCallback(IntradayChartView owner) {
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void handle(HashMap result) {

		if ("444".equals((String) result.get("errorcode"))) {

			try {
				// If the parser stored no list, points is null, and the first points.size() call
				// throws into the catch below.
				List points = (List) result.get("list_data1");
				List labels = new ArrayList();
				labels.add(new DataTxtLabel(0f, "9:30"));
				labels.add(new DataTxtLabel(195f, "12:45"));
				// X positions are minute offsets from 9:30, so 195 is 12:45 and the last slot,
				// 389, is 16:00.
				labels.add(new DataTxtLabel((float) (390 - 1.0f), "16:00"));
				List ylabels = new ArrayList();
				double max = 0, min = 0;
				// symmetric range around the previous close
				if (Math.abs((owner.highPrice - owner.preClose)) >= Math.abs((owner.lowPrice - owner.preClose))) {
					// Example: with preClose 100, high 103 and low 98, the high is farther away (3
					// versus 2), so max is 103 and min is 97. With a low of 96 instead, max is 104
					// and min is 96.
					max = owner.highPrice;
					min = owner.preClose - Math.abs(owner.highPrice - owner.preClose);
				} else {
					max = owner.preClose + Math.abs((owner.lowPrice - owner.preClose));
					min = owner.lowPrice;

				}
				int count = 0;
				// Fewer than 390 points still get a full-day axis, so a partial session fills only
				// the left part of the chart.
				if (points.size() < 390) {
					count = 390;
				} else {
					count = points.size();
				}

				ChartUtils.applyThickBoardStyle(owner.activity, owner.board, count, "", "", "",
						labels);

				// 设置左右宽度
				owner.board.setRightLabelPadding((int) (40 * AppConfig.getThirdScreenWidth()));
				owner.board.setLeftLabelPadding((int) (40 * AppConfig.getThirdScreenWidth()));

				ylabels.add(new DataTxtLabel((float) min, ""));
				ylabels.add(new DataTxtLabel((float) max, ""));
				owner.board.setLeftYTextLabel(ylabels);
				if (ylabels.size() != 0) {
					// ylabels always holds two entries here, so padding always runs. min uses the
					// already padded max: with max 103 and min 97, max becomes 103.075 and min
					// becomes 97 minus 6.075/80, about 96.924.
					max += (max - min) / 80;
					min -= (max - min) / 80;
					owner.board.setLeftYAxisMax((float) max);
					owner.board.setLeftYAxisMin((float) min);
				}

				LineChart chart = new LineChart();
				// The marks at x 0 print the padded min and max on the left. The marks at x 390
				// print one ratio, the change of the padded max from the previous close, with a
				// minus sign at min and a plus sign at max.
				chart.addMarkPoint(28 * AppConfig.getThirdScreenWidth(), owner.activity
						.getResources().getColor(R.color.third_board_textcolor), new DataPoint(
						DecimalRounding.toTwoDecimalString(min), 0, (float) min,
						2), Paint.Align.LEFT, 4);
				chart.addMarkPoint(28 * AppConfig.getThirdScreenWidth(), owner.activity
						.getResources().getColor(R.color.third_board_textcolor), new DataPoint(
						DecimalRounding.toTwoDecimalString(max), 0, (float) max,
						2), Paint.Align.LEFT, 3);
				String ratio = DecimalRounding.toTwoDecimalString(((max - owner.preClose) / owner.preClose) * 100)
						+ "%";
				chart.addMarkPoint(28 * AppConfig.getThirdScreenWidth(), owner.activity
						.getResources().getColor(R.color.third_board_tag_maxColor), new DataPoint(
						"-" + ratio, (390), (float) min, 2), Paint.Align.RIGHT, 4);
				chart.addMarkPoint(28 * AppConfig.getThirdScreenWidth(), owner.activity
						.getResources().getColor(R.color.third_board_tag_maxBgColor),
						new DataPoint("+" + ratio, (390), (float) max, 2),
						Paint.Align.RIGHT, 3);
				chart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
				chart.setLineColor(ChartUtils.getSkinColorId(owner.activity, "_linec1"));
				chart.setLineWidth(3 * AppConfig.getThirdScreenWidth());
				chart.setDisplayUnderLineShadow(true);
				chart.setAlphaValue(100);
				chart.setUnderLineFromColor(ChartUtils.getSkinColorId(owner.activity,
						"_one_shdowc1"));
				chart.setUnderLineToColor(ChartUtils.getSkinColorId(owner.activity,
						"_one_shdowc2"));
				chart.getGridPaint().setStrokeWidth(3 * AppConfig.getThirdScreenWidth());
				chart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
				chart.setDataSets(points);
				chart.setPointInColor(owner.activity.getResources().getColor(
						R.color.sdk_thrid_temp_transparence_color));
				owner.board.setLeftLableType(1);
				// Clearing first makes each refresh replace the earlier lines instead of stacking
				// new ones on top.
				owner.board.getCharts().clear();

				// line at the previous close
				List _defpoints = new ArrayList();
				// The flat previous-close line runs from x 0 to the last slot: 389, or
				// points.size() - 1 when there are more points.
				_defpoints.add(new DataPoint("", 0, (float) owner.preClose, 2));
				_defpoints.add(new DataPoint("", points.size() < 390 ? (389) : points.size() - 1,
						(float) owner.preClose, 2));
				LineChart _defline = new LineChart();
				_defline.setLineWidth(3 * AppConfig.getThirdScreenWidth());
				_defline.setLineColor(owner.activity.getResources().getColor(
						R.color.third_board_tag_maxBgColor));
				_defline.setDataSets(_defpoints);
				owner.board.addChart(_defline, 0);

				// add mark Lines
				List defaultX = new ArrayList();
				// Vertical grid lines fall every 65 minutes, ending at the last slot, 389.
				defaultX.add(65f);
				defaultX.add(130f);
				defaultX.add(195f);
				defaultX.add(260f);
				defaultX.add(325f);
				defaultX.add((float) (389));
				List defaultY = new ArrayList();
				// Horizontal grid lines sit at each quarter of the padded range, and the last one
				// equals max.
				defaultY.add((float) ((max - min) / 4 + min));
				defaultY.add((float) ((max - min) / 4 * 2 + min));
				defaultY.add((float) ((max - min) / 4 * 3 + min));
				defaultY.add((float) ((max - min) + min));
				owner.board.addChart(chart, 0);
				ChartUtils.addMarkLines(defaultX, defaultY, points.size() < 390 ? (389) : points
						.size() - 1, max, min, owner.activity.getResources()
						.getColor(R.color.third_board_alchart1), owner.board, true);
				owner.board.setVisibility(View.VISIBLE);
				owner.board.postInvalidate();
				// reset timer
				if (owner.refresher != null) {
					owner.refresher.setActive(true);
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
		}

	}
}
