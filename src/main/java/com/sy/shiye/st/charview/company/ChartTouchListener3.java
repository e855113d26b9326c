/*
 * Turns touches on a stock chart into a crosshair readout. On down or move, the touch x is
 * converted to a data coordinate and looked up as a 1-based candle key in the candle chart, then
 * the volume chart, then m2Chart. A key of 0 means no match. For a matched key the handler draws a
 * vertical marker and a horizontal close-price line. It also posts a what=10 message carrying that
 * candle's prices to host.uiHandler and rewrites the legend texts from the host's data caches. On
 * up or cancel it clears both overlays, posts what=11 and restores the resting legend. All the
 * state it reads and writes lives on the StockChartPanel2 host.
 */
package com.sy.shiye.st.charview.company;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.util.DecimalRounding;

import java.util.ArrayList;
import java.util.List;

final class ChartTouchListener3 implements View.OnTouchListener {

	/**
	 * Stores the given references without copying, so later changes to the label or kline lists
	 * are seen on the next touch.
	 */
	ChartTouchListener3(final StockChartPanel2 panel, final LineChart candle, final LineChart volume,
		final LineChart m2, final LineChart marker, final List labels, final List klines) {
		host = panel;
		candleChart = candle;
		volumeChart = volume;
		m2Chart = m2;
		markerChart = marker;
		list2 = labels;
		list3 = klines;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		// Stays true, meaning the event is consumed, unless no chart yields a key or the action is
		// not one of the four handled.
		boolean flag = true;
		// The action codes are the MotionEvent constants: 0 is down, 2 is move, 1 is up and 3 is
		// cancel. Any other action returns false and is not consumed.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int j;
			// binarysearchKey's result is truncated to int, and any exception from the lookup
			// counts as no match (0).
			try {
				j = (int) candleChart.binarysearchKey(host.timeBoard.getXYdataByTouch(event.getX()));
			} catch (final Exception exception3) {
				j = 0;
			}
			// Each later chart is asked only when the earlier ones gave 0, so the candle chart
			// wins whenever it finds a key.
			if (j == 0) {
				try {
					j = (int) volumeChart.binarysearchKey(host.timeBoard.getXYdataByTouch(event.getX()));
				} catch (final Exception exception2) {
					j = 0;
				}
			}
			if (j == 0) {
				try {
					j = (int) m2Chart.binarysearchKey(host.timeBoard.getXYdataByTouch(event.getX()));
				} catch (final Exception exception1) {
					j = 0;
				}
			}
			// No chart matched, so the event is left unconsumed and nothing on screen changes.
			if (j == 0) {
				flag = false;
			} else {
				String s = "x = " + j;
				// Indexes above host.candleCount draw nothing, but the event is still consumed.
				if (j <= host.candleCount) {
					final List<DataPoint> list = new ArrayList<DataPoint>();
					markerChart.setAlphaValue(0);
					// The marker runs from the first label's value up to 5% above the last label's
					// value; for example, labels 10 and 100 give a vertical segment at x = j from
					// y 10 to y 105.
					float f2 = ((DataTxtLabel) list2.get(list2.size() - 1)).getValue();
					float f5 = f2 + ((DataTxtLabel) list2.get(list2.size() - 1)).getValue() / 20F;
					list.add(new DataPoint("", j, f5, 2));
					float f4 = ((DataTxtLabel) list2.get(0)).getValue();
					list.add(new DataPoint("", j, f4, 2));
					markerChart.setDataSets(list);
					final List<DataPoint> list_1 = new ArrayList<DataPoint>();
					host.overlayLine.setAlphaValue(0);
					// Keys are 1-based, so candle j is element j-1 of the kline list; a key past
					// the list's end draws the line at price 0.
					f2 = j <= list3.size() ? ((DataKLine) list3.get(j - 1)).getClosePrice() : 0.0F;
					list_1.add(new DataPoint("", 0.0F, f2, 2));
					f2 = j <= list3.size() ? ((DataKLine) list3.get(j - 1)).getClosePrice() : 0.0F;
					// The overlay is a flat segment from x 0 to x 60 at the close price, the same
					// value on both ends.
					list_1.add(new DataPoint("", 60F, f2, 2));
					host.overlayLine.setDataSets(list_1);
					final Message message = Message.obtain();
					final Bundle bundle = new Bundle();
					// Unlike the kline list, lastPrice and time are fetched with j itself rather
					// than j-1.
					bundle.putString("lastPrice", (String) host.dataCache4.get(j));
					String closeString;
					// Each price field becomes an empty string when j is past the kline list, so
					// the receiver gets blanks rather than 0.
					if (j <= list3.size()) {
						s = String.valueOf(((DataKLine) list3.get(j - 1)).getClosePrice());
						closeString = (new StringBuilder(s)).toString();
					} else {
						closeString = "";
					}
					bundle.putString("close", closeString);
					String openString;
					if (j <= list3.size()) {
						s = String.valueOf(((DataKLine) list3.get(j - 1)).getOpenPrice());
						openString = (new StringBuilder(s)).toString();
					} else {
						openString = "";
					}
					bundle.putString("open", openString);
					String max;
					if (j <= list3.size()) {
						s = String.valueOf(((DataKLine) list3.get(j - 1)).getMaxPrice());
						max = (new StringBuilder(s)).toString();
					} else {
						max = "";
					}
					bundle.putString("max", max);
					String min;
					if (j <= list3.size()) {
						s = String.valueOf(((DataKLine) list3.get(j - 1)).getMinPrice());
						min = (new StringBuilder(s)).toString();
					} else {
						min = "";
					}
					bundle.putString("min", min);
					bundle.putString("time", (String) host.quoteList.get(j));
					message.setData(bundle);
					// The handler on the host receives what=10 about 10 ms later together with the
					// bundle; the same code is used on move.
					message.what = 10;
					host.uiHandler.sendMessageDelayed(message, 10L);
					// Any exception while filling the legend is printed, and the remaining legend
					// lines are skipped, but the boards below are still invalidated.
					try {
						host.legendText1.setText((new StringBuilder("MA5 ")).append(DecimalRounding
							.toTwoDecimalStringOrDash((String) host.dataCache5.get(Integer.valueOf(j)))).toString());
						host.legendText2.setText((new StringBuilder("MA10 ")).append(DecimalRounding
							.toTwoDecimalStringOrDash((String) host.dataCache6.get(Integer.valueOf(j)))).toString());
						host.legendText3.setText((new StringBuilder("MA30 ")).append(DecimalRounding
							.toTwoDecimalStringOrDash((String) host.dataCache7.get(Integer.valueOf(j)))).toString());
						switch (host.pageSize) {
						case 3:
							host.legendText4.setText((new StringBuilder("5日平均 ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(j))))
								.toString());
							host.legendText5.setText((new StringBuilder("10日平均 ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache2.get(Integer.valueOf(j))))
								.toString());
							break;

						case 4:
							host.legendText4.setText((new StringBuilder("DIF ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(j)))).toString());
							host.legendText5.setText((new StringBuilder("DEA ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache2.get(Integer.valueOf(j)))).toString());

							break;

						case 5:
							host.legendText4
								.setText((new StringBuilder("UPPER ")).append(DecimalRounding
									.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(j))))
									.toString());
							host.legendText5
								.setText((new StringBuilder("MID ")).append(DecimalRounding
									.toTwoDecimalStringOrDash((String) host.dataCache2.get(Integer.valueOf(j))))
									.toString());
							host.legendText6
								.setText((new StringBuilder("LOWER ")).append(DecimalRounding
									.toTwoDecimalStringOrDash((String) host.dataCache3.get(Integer.valueOf(j))))
									.toString());
							break;
						case 6:
							host.legendText4.setText((new StringBuilder("K ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(j)))).toString());
							host.legendText5.setText((new StringBuilder("D ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache2.get(Integer.valueOf(j)))).toString());
							host.legendText6.setText((new StringBuilder("J ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache3.get(Integer.valueOf(j)))).toString());
							break;
						case 7:
							host.legendText4.setText((new StringBuilder("ASI1 ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(j)))).toString());
							host.legendText5.setText((new StringBuilder("ASI2 ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache2.get(Integer.valueOf(j)))).toString());
							break;
						case 8:
							host.legendText4.setText((new StringBuilder("BIAS ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(j)))).toString());
							break;
						case 9:
							host.legendText4.setText((new StringBuilder("WR ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(j)))).toString());
							break;
						default:

							break;
						}
					} catch (final Exception exception) {
						exception.printStackTrace();
					}
					// postInvalidate schedules a redraw of both boards so the new marker and
					// overlay appear.
					host.klineBoard.postInvalidate();
					host.timeBoard.postInvalidate();
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Move repeats the down-branch work for the key under the finger, so the readout
			// follows a drag.
			int i;
			try {
				i = (int) candleChart.binarysearchKey(host.timeBoard.getXYdataByTouch(event.getX()));
			} catch (final Exception exception7) {
				i = 0;
			}
			if (i == 0) {
				try {
					i = (int) volumeChart.binarysearchKey(host.timeBoard.getXYdataByTouch(event.getX()));
				} catch (final Exception exception6) {
					i = 0;
				}
			}
			if (i == 0) {
				try {
					i = (int) m2Chart.binarysearchKey(host.klineBoard.getXYdataByTouch(event.getX()));
				} catch (final Exception exception5) {
					i = 0;
				}
			}
			if (i == 0) {
				flag = false;
			} else {
				// Keys above host.candleCount consume the move but leave the marker and readout
				// where they were.
				if (i <= host.candleCount) {
					final List<DataPoint> list_2 = new ArrayList<DataPoint>();
					float f1 = ((DataTxtLabel) list2.get(list2.size() - 1)).getValue();
					float f3 = f1 + ((DataTxtLabel) list2.get(list2.size() - 1)).getValue() / 20F;
					list_2.add(new DataPoint("", i, f3, 2));
					float f =((DataTxtLabel) list2.get(0)).getValue();
					list_2.add(new DataPoint("", i, f, 2));
					markerChart.setDataSets(list_2);
					final List<DataPoint> list_3 = new ArrayList<DataPoint>();
					host.overlayLine.setAlphaValue(0);
					f1 = i <= list3.size() ? ((DataKLine) list3.get(i - 1)).getClosePrice() : 0.0F;
					list_3.add(new DataPoint("", 0.0F, f1, 2));
					f1 = i <= list3.size() ? ((DataKLine) list3.get(i - 1)).getClosePrice() : 0.0F;
					list_3.add(new DataPoint("", 60F, f1, 2));
					host.overlayLine.setDataSets(list_3);
					final Message message1 = Message.obtain();
					final Bundle bundle1 = new Bundle();
					// As on down, lastPrice and time use the key itself while prices use index i-1
					// of the kline list.
					bundle1.putString("lastPrice", (String) host.dataCache4.get(i));
					String closeString;
					if (i <= list3.size()) {
						final String price = String.valueOf(((DataKLine) list3.get(i - 1)).getClosePrice());
						closeString = (new StringBuilder(price)).toString();
					} else {
						closeString = "";
					}
					bundle1.putString("close", closeString);
					String openString;
					if (i <= list3.size()) {
						final String price = String.valueOf(((DataKLine) list3.get(i - 1)).getOpenPrice());
						openString = (new StringBuilder(price)).toString();
					} else {
						openString = "";
					}
					bundle1.putString("open", openString);
					String maxString;
					if (i <= list3.size()) {
						final String price = String.valueOf(((DataKLine) list3.get(i - 1)).getMaxPrice());
						maxString = (new StringBuilder(price)).toString();
					} else {
						maxString = "";
					}
					bundle1.putString("max", maxString);
					String minString;
					if (i <= list3.size()) {
						final String price = String.valueOf(((DataKLine) list3.get(i - 1)).getMinPrice());
						minString = (new StringBuilder(price)).toString();
					} else {
						minString = "";
					}
					bundle1.putString("min", minString);
					bundle1.putString("time", (String) host.quoteList.get(i));
					message1.setData(bundle1);
					message1.what = 10;
					// Each move that hits a candle posts a new what=10 message, so a drag produces
					// a stream of readout updates.
					host.uiHandler.sendMessageDelayed(message1, 10L);
					try {
						host.legendText1.setText((new StringBuilder("MA5 ")).append(DecimalRounding
							.toTwoDecimalStringOrDash((String) host.dataCache5.get(Integer.valueOf(i)))).toString());
						host.legendText2.setText((new StringBuilder("MA10 ")).append(DecimalRounding
							.toTwoDecimalStringOrDash((String) host.dataCache6.get(Integer.valueOf(i)))).toString());
						host.legendText3.setText((new StringBuilder("MA30 ")).append(DecimalRounding
							.toTwoDecimalStringOrDash((String) host.dataCache7.get(Integer.valueOf(i)))).toString());
						switch (host.pageSize) {
						case 3:
							host.legendText4.setText((new StringBuilder("5日平均 ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(i))))
								.toString());
							host.legendText5.setText((new StringBuilder("10日平均 ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache2.get(Integer.valueOf(i))))
								.toString());
							break;

						case 4:
							host.legendText4.setText((new StringBuilder("DIF ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(i)))).toString());
							host.legendText5.setText((new StringBuilder("DEA ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache2.get(Integer.valueOf(i)))).toString());
							break;

						case 5:
							host.legendText4
								.setText((new StringBuilder("UPPER ")).append(DecimalRounding
									.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(i))))
									.toString());
							host.legendText5
								.setText((new StringBuilder("MID ")).append(DecimalRounding
									.toTwoDecimalStringOrDash((String) host.dataCache2.get(Integer.valueOf(i))))
									.toString());
							host.legendText6
								.setText((new StringBuilder("LOWER ")).append(DecimalRounding
									.toTwoDecimalStringOrDash((String) host.dataCache3.get(Integer.valueOf(i))))
									.toString());
							break;
						case 6:
							host.legendText4.setText((new StringBuilder("K ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(i)))).toString());
							host.legendText5.setText((new StringBuilder("D ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache2.get(Integer.valueOf(i)))).toString());
							host.legendText6.setText((new StringBuilder("J ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache3.get(Integer.valueOf(i)))).toString());
							break;
						case 7:
							host.legendText4.setText((new StringBuilder("ASI1 ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(i)))).toString());
							host.legendText5.setText((new StringBuilder("ASI2 ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache2.get(Integer.valueOf(i)))).toString());
							break;
						case 8:
							host.legendText4.setText((new StringBuilder("BIAS ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(i)))).toString());
							break;
						case 9:
							host.legendText4.setText((new StringBuilder("WR ")).append(DecimalRounding
								.toTwoDecimalStringOrDash((String) host.dataCache1.get(Integer.valueOf(i)))).toString());
							break;
						default:

							break;
						}
					} catch (final Exception exception4) {
						exception4.printStackTrace();
					}
					host.klineBoard.postInvalidate();
					host.timeBoard.postInvalidate();
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			final List<DataPoint> list_4 = new ArrayList<DataPoint>();
			// Empty data sets remove both the vertical marker and the horizontal close-price line.
			markerChart.setDataSets(list_4);
			final List<DataPoint> list_5 = new ArrayList<DataPoint>();
			host.overlayLine.setDataSets(list_5);
			final Message message = Message.obtain();
			// what=11 tells the host's handler the touch has ended, again after about 10 ms.
			message.what = 11;
			host.uiHandler.sendMessageDelayed(message, 10L);
			// The first three legend lines return to the host's stored labels instead of
			// per-candle values.
			host.legendText1.setText((new StringBuilder("MA5 ")).append(host.firstLabel).toString());
			host.legendText2.setText((new StringBuilder("MA10  ")).append(host.secondLabel).toString());
			host.legendText3.setText((new StringBuilder("MA30  ")).append(host.thirdLabel).toString());
			switch (host.pageSize) {
			case 3:
				host.legendText4.setText("5日平均 --");
				host.legendText5.setText("10日平均 --");
				break;

			case 4:
				host.legendText4.setText("DIF --");
				host.legendText5.setText("DEA --");
				break;
			case 5:
				host.legendText4.setText("UPPER --");
				host.legendText5.setText("MID --");
				host.legendText6.setText("LOWER --");
				break;
			case 6:
				host.legendText4.setText("K --");
				host.legendText5.setText("D --");
				host.legendText6.setText("J --");
				break;
			case 7:
				host.legendText4.setText("ASI1 --");
				host.legendText5.setText("ASI2 --");
				break;
			case 8:
				host.legendText4.setText("BIAS --");
				break;
			case 9:
				host.legendText4.setText("WR --");
				break;
			default:

				break;
			}
			host.timeBoard.postInvalidate();
			host.klineBoard.postInvalidate();
		} else {
			flag = false;
		}
		// True for every up or cancel, and for every down or move that found a nonzero key.
		return flag;
	}

	private final LineChart candleChart;
	private final LineChart volumeChart;
	/**
	 * Axis labels whose first and last values set the bottom and top of the vertical marker.
	 */
	private final List list2;
	private final LineChart m2Chart;
	final StockChartPanel2 host;
	private final LineChart markerChart;
	/**
	 * Candle records indexed by key minus one; a key larger than its size yields zero or blank
	 * prices.
	 */
	private final List list3;
}
