/*
 * Loads interest coverage data for a DebtCoverView on a worker thread and builds its bar chart on
 * the UI thread. doInBackground takes the JSON string given to execute and runs parseData.
 * parseData writes the value range, source title, period count and year labels into the owner and
 * returns one two-bar array per period, or null when parsing fails or there are no periods.
 * onPostExecute styles the owner's board, creates the BarChart from that list, sets a padded y
 * axis, shows the board, sends message 0 to the handler and sets the title.
 */
package com.sy.shiye.st.charview.us.finance;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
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

final class InterestDataLoadTask extends AsyncTask {
	private final BaseActivity activity;
	private final Handler      handler;
	
	final DebtCoverView owner;
	
	InterestDataLoadTask (DebtCoverView owner, BaseActivity activity, Handler handler)
    {
        super();
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }
    
    // Parses the JSON string passed as the first parameter.
    @Override
    protected Object doInBackground (final Object... params)
    {
        List list = null;
        // execute must be given the JSON string as its first argument, because any other type
        // fails this cast.
        final String jsonString = (String) params[0];
        list = parseData(jsonString);
		return list;
    }

    
    @Override
    protected void onPostExecute (final Object dataObject)
    {
        final List modules = (List) dataObject;
        super.onPostExecute(modules);
		// When the result is null the board stays invisible, no message is sent and the title is
		// left unset.
		if (modules != null) {
			// The board is styled with labelCount + 1 and the year labels, both of which parseData
			// has just filled in.
			ChartUtils.applyThickBoardStyle(this.activity, this.owner.chart, this.owner.labelCount + 1, "倍数", "", "", this.owner.dataList);
			this.owner.barChart = new BarChart();
			this.owner.barChart.setDatasets(modules);
			((BarChart) this.owner.barChart).setShowZeroY(true);
			((BarChart) this.owner.barChart).setBarMinPadding(50 * AppConfig.getThirdScreenWidth());
			((BarChart) this.owner.barChart).getZeroYPaint().setStrokeWidth(5 * AppConfig.getThirdScreenWidth());

			((BarChart) this.owner.barChart).getLabelPaint().setColor(this.activity.getResources().getColor(R.color.label_back));
			((BarChart) this.owner.barChart).getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
			
			((BarChart) this.owner.barChart).setShowLabelByIndex(0, true);
			// Night mode 1 paints the zero line, labels and label colour back_white; otherwise
			// they use line_back.
			if (this.owner.nightMode == 1) {
				((BarChart) this.owner.barChart).getZeroYPaint().setColor(this.activity.getResources().getColor(R.color.back_white));
				((BarChart) this.owner.barChart).getLabelPaint().setColor(this.activity.getResources().getColor(R.color.back_white));
				((BarChart) this.owner.barChart).setLabelColor(this.activity.getResources().getColor(R.color.back_white));
			} else {
				((BarChart) this.owner.barChart).getZeroYPaint().setColor(this.activity.getResources().getColor(R.color.line_back));
				((BarChart) this.owner.barChart).getLabelPaint().setColor(this.activity.getResources().getColor(R.color.line_back));
			}
			
			// The axis is padded away from the data: a positive max is multiplied by 1.05, a
			// positive min by 0.8 and a negative min by 1.2. For example, max 10 and min -4 give
			// 10.5 and -4.8. maxValue is never negative here, so the × 0.95 branch only sees 0.
			double yAxisMax = this.owner.maxValue > 0 ? this.owner.maxValue * 1.05 : this.owner.maxValue * 0.95;
			double yAxisMin = this.owner.minValue > 0 ? this.owner.minValue * 0.8 : this.owner.minValue * 1.2;
			ChartUtils.setYAxisLabels(this.activity, yAxisMax, yAxisMin, this.owner.labelCount, this.owner.chart, true, false, 0, 0, false, false);
			// The chart is added only after the axis labels are set, and the board becomes visible
			// just after that.
			this.owner.chart.addChart(this.owner.barChart, 0);
			this.owner.chart.setVisibility(View.VISIBLE);
			this.owner.chart.postInvalidate();
			// Message 0 tells the caller's handler that the chart is ready.
			this.handler.sendEmptyMessage(0);
			this.owner.titleView.setText(this.owner.sourceName);
		}
    }
    
    // Parses the JSON data into the bar data sets; returns null when there is no data.
    private List parseData (final String jsonData)
    {
        
        List result = null;
        try
        {
            final JSONObject jsonObj = new JSONObject(jsonData);
			// Both the range and the detail rows are read from the five_year_expense object.
			final JSONObject jsonChl = JsonHelper.getJsonObject(jsonObj, "five_year_expense");
			try {
				final JSONObject jsonRange = JsonHelper.getJsonObject(jsonChl, "range");
				final JSONObject jsonEarnings1 = JsonHelper.getJsonObject(jsonRange, "ebitda_to_interest_expense");
				final JSONObject jsonEarnings2 = JsonHelper.getJsonObject(jsonRange, "ebitda_excl_invest_cash_to_interest_expense");

				// Each bound defaults to 0 when its key is missing or not numeric, because the
				// parse exception is swallowed.
				double max1 = 0;
				try {
					max1 = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonEarnings1, "max"));
				} catch (Exception e) {
				}
				double max2 = 0;
				try {
					max2 = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonEarnings2, "max"));
				} catch (Exception e) {
				}
				double min1 = 0;
				try {
					min1 = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonEarnings1, "min"));
				} catch (Exception e) {
				}
				double min2 = 0;
				try {
					min2 = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonEarnings2, "min"));
				} catch (Exception e) {
				}

				try {
					this.owner.maxValue = Math.max(max1, max2);
					this.owner.minValue = Math.min(min1, min2);
				} catch (Exception e1) {
					e1.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
            
            this.owner.sourceName = JsonHelper.getStringOrEmpty(jsonObj, "source");
            // This step makes maxValue non-negative, and if twice its size is still below the size
            // of minValue, the top takes |minValue| instead. For example, max 3 and min -10 give 6
            // < 10, so maxValue becomes 10; max 8 and min -10 keep 8; max -3 becomes 3.
            if (Math.abs(this.owner.maxValue * 2) < Math.abs(this.owner.minValue)) {
            	this.owner.maxValue = Math.abs(this.owner.minValue);
            } else {
            	this.owner.maxValue = Math.abs(this.owner.maxValue);
            }
			// Produces one map per period, with the detail keys renamed to interestRate, spendRate
			// and reportTime.
			final List data = JsonListMapper.toMapList(new String[] { "ebitda_to_interest_expense",
					"ebitda_excl_invest_cash_to_interest_expense", "end_date" }, new String[] { "interestRate", "spendRate", "reportTime" },
					JsonHelper.getJsonArray(jsonChl, "detail"));

            // With no periods the result stays null, so onPostExecute draws nothing.
            if ((data != null) && (data.size() != 0))
            {
				this.owner.dataList = new ArrayList();
				result = new ArrayList();
				this.owner.labelCount = data.size();

				for (int i = 0; i < this.owner.labelCount; i++) {

					final DataBar[] bars = new DataBar[2];
                    final HashMap module = (HashMap) data.get(i);
					// A missing value yields a zero-height bar with an empty label, so both slots
					// of every pair are filled.
					if (!CommonUtils.isEmpty((String) module.get("interestRate"))) {
                        final double billion = Double.parseDouble((String) module.get("interestRate"));
						bars[0] = new DataBar(i + 1, (float) billion, ChartUtils.getSkinColorId(this.activity, "_twobar1"),
								DecimalRounding.toOneDecimalString(billion));
					} else {
						bars[0] = new DataBar(i + 1, 0.0f, ChartUtils.getSkinColorId(this.activity, "_twobar1"), "");
					}
					if (!CommonUtils.isEmpty((String) module.get("spendRate"))) {
                        final double billion = Double.parseDouble((String) module.get("spendRate"));
						bars[1] = new DataBar(i + 1, (float) billion, ChartUtils.getSkinColorId(this.activity, "_twobar2"),
								DecimalRounding.toOneDecimalString(billion));
					} else {
						bars[1] = new DataBar(i + 1, 0.0f, ChartUtils.getSkinColorId(this.activity, "_twobar2"), "");
					}
					// The x label is the first four characters of end_date, and bars and labels
					// share x = i + 1.
					this.owner.dataList.add(new DataTxtLabel(i + 1, ((String) module.get("reportTime")).substring(0, 4)));
                    result.add(bars);
                }
            }
        }
        catch (final JSONException ex)
        {
            // A JSONException from the payload or the detail array makes the task return null.
            ex.printStackTrace();
            result = null;
        }
        return result;
    }

}
