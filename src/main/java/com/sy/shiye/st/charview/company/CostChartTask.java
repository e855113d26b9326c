/*
 * Builds the seven bars of a cost waterfall chart from JSON on a background thread and hands them
 * to a DebtChartView. doInBackground runs parseCostData, which reads the axis range and source and
 * takes the first row of "costList". It scales every amount by a divisor from
 * ChartUtils.splitAmountWithUnit and writes labels, topLabels, values, maxValue, minValue and
 * currencyUnit straight into the shared chartView. On the UI thread, onPostExecute then draws
 * those bars, signals the handler and shows the source. The chartView fields are written off the
 * UI thread and are complete only once onPostExecute runs.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class CostChartTask extends AsyncTask {

    private final BaseActivity activity;
    /**
     * Receives an empty message with what 0 after each successful draw; nothing is sent when
     * parsing returns null.
     */
    private final Handler handler;

    CostChartTask(DebtChartView debtChartView, BaseActivity baseActivity, Handler handler) {
        super();
        chartView = debtChartView;
        activity = baseActivity;
        this.handler = handler;
    }

    /**
     * 该方法是系统给出的一个回调方法，该方法运行在工作线程中，因此可以执行耗时操作，该方法执行完后的返回值即为
     * onPostExecute(Result result)的参数
     */
    @Override    
    protected final Object doInBackground(Object params[])
    {
        // The cast holds only when execute is given a String[] as its whole varargs array, as in
        // execute(new String[]{json}); an Object[] would throw ClassCastException here.
        return parseCostData((String[]) params);
    }
    /**
     * 该方法是系统给出的一个回调方法，该方法运行在UI线程中，即因此可以执行新UI，该方法的参数即为
     * 前面doInBackground方法的返回值
     */
    @Override    
    protected final void onPostExecute(Object params)
    {
        super.onPostExecute(params);
        List<DataPileBar[]> barDataSet = (List<DataPileBar[]>) params;
        // A null result, from unparsable JSON or an absent or empty costList, skips the draw, the
        // handler message and the title update.
        if (params != null) {
            // Besides the bar list, chartView already carries what parseCostData stored: labels,
            // topLabels, values, the axis range and currencyUnit.
            DebtChartView.drawCharts(this.chartView, barDataSet, this.activity);
            this.handler.sendEmptyMessage(0);
            this.chartView.titleView.setText(this.chartView.source);
        }
    }

    /**
     * @param result 要解析的成本数据JSON
     */
    private List parseCostData(String[] result) {
        try {
            JSONObject json = new JSONObject(result[0]);
            // A missing or non-numeric maxCost or minCost throws here and is only logged. The
            // fields after the failing one keep their previous values, so a bad maxCost also
            // leaves source unchanged.
            try {
                this.chartView.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxCost"));
                this.chartView.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minCost"));
                this.chartView.source = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Turns the "costList" array into a list of row maps; both name arrays list the same
            // eight fields. Only the first row is charted, and any later rows are ignored.
            List listMap = JsonListMapper.toMapList(new String[]{
                    "income",
                    "sellCost", "manageCost", "financeCost",
                    "businessProfit", "costAndTax",
                    "otherIncome", "reportTime"
            }, new String[]{
                    "income", "sellCost",
                    "manageCost", "financeCost",
                    "businessProfit",
                    "costAndTax", "otherIncome", "reportTime"
            }, JsonHelper.getJsonArray(json, "costList"));
            // No rows means a null result, which onPostExecute treats as nothing to draw.
            if (listMap == null || listMap.size() == 0) {
                listMap = null;
            } else {

            	// Each parse replaces the three lists on chartView rather than adding to the old
            	// ones.
            	this.chartView.labels = new ArrayList<DataTxtLabel>();

                this.chartView.topLabels = new ArrayList<DataTxtLabel>();
                //每根柱子计算后的位置值
                this.chartView.values = new ArrayList();
                //柱形图数据
                List<DataPileBar[]> pileBarList = new ArrayList<DataPileBar[]>();
                HashMap map = (HashMap) listMap.get(0);

                //Y轴的标签
                String[] strarray = new String[]{
                        "收入", "成本及营业税金", "销售费用",
                        "管理费用", "财务费用", "投资收益及其他影响项", "营业利润"
                };
                // Labels sit at positions 1 to 7, the same x indexes the seven bars use below.
                for (int j = 0; j < strarray.length; j++) {
                    DataTxtLabel txtLabel = new DataTxtLabel(j + 1, strarray[j]);

                    this.chartView.labels.add(txtLabel);

                }
                // str holds the new maximum, the new minimum, the unit text and the divisor, in
                // that order. Every amount below is divided by the divisor; for example, with a
                // divisor of 10000 an income of 250000 is drawn as 25.
                String[] str = ChartUtils.splitAmountWithUnit(this.chartView.maxValue, this.chartView.minValue);
                //barData值的份数
                double partsBarData = Double.parseDouble(str[3]);
                //分割数据
                this.chartView.maxValue = Double.parseDouble(str[0]);
                // This minimum is overwritten by the waterfall calculation below, so from str only
                // the maximum, the unit and the divisor last.
                this.chartView.minValue = Double.parseDouble(str[1]);
                this.chartView.currencyUnit = str[2];
                // Absent or empty fields stay 0, so a missing item draws as a zero-height step.
                double income = 0;
                double sellCost = 0;
                double manageCost = 0;
                double financeCost = 0;
                double businessProfit = 0;
                double costAndTax = 0;
                double otherIncome = 0;
                if (CommonUtils.isEmpty((String) map.get("income"))) {
                } else {
                    income = Double.parseDouble((String) map.get("income"));
                }
                if (CommonUtils.isEmpty((String) map.get("businessProfit"))) {
                } else {
                    businessProfit = Double.parseDouble((String) map.get("businessProfit"));
                }
                if (CommonUtils.isEmpty((String) map.get("costAndTax"))) {
                } else {
                    costAndTax = Double.parseDouble((String) map.get("costAndTax"));
                }
                if (CommonUtils.isEmpty((String) map.get("otherIncome"))) {
                } else {
                    otherIncome = Double.parseDouble((String) map.get("otherIncome"));
                }
                if (CommonUtils.isEmpty((String) map.get("sellCost"))) {
                } else {
                    sellCost = Double.parseDouble((String) map.get("sellCost"));
                }
                if (CommonUtils.isEmpty((String) map.get("manageCost"))) {
                } else {
                    manageCost = Double.parseDouble((String) map.get("manageCost"));
                }
                if (CommonUtils.isEmpty((String) map.get("financeCost"))) {
                } else {
                    financeCost = Double.parseDouble((String) map.get("financeCost"));
                }
                //判断财务费用是否大于等于0
                if (financeCost >= 0) {
                    // The axis minimum is the running total after the deductions. Example with
                    // divisor 1: income 100, costAndTax 70, sellCost 20, manageCost 15 and
                    // financeCost 5 give 100-70-20-15-5 = -10.
                    this.chartView.minValue = (Math.abs(income) - Math.abs(costAndTax) - Math.abs(sellCost) - Math.abs(manageCost) - Math.abs(financeCost)) / partsBarData;
                    //如果投资收益及其他影响项小于等于0,再减去投资收益部分作为当前的最小坐标值
                    if (otherIncome > 0) {
                        //不变
                    } else {
                        // A zero or negative otherIncome lowers the total further: continuing the
                        // example, otherIncome -3 gives -13, while otherIncome 3 keeps -10.
                        this.chartView.minValue = (Math.abs(income) - Math.abs(costAndTax) - Math.abs(sellCost) - Math.abs(manageCost) 
                        		- Math.abs(financeCost) - Math.abs(otherIncome)) / partsBarData;
                    }
                }
                //否则的话下面成本加财务费用作为最后的一项
                else {
                    // With a negative financeCost the base stops after manageCost. A negative
                    // otherIncome can take bar 6 below it, from the total raised by |financeCost|.
                    this.chartView.minValue = (Math.abs(income) - Math.abs(costAndTax) - Math.abs(sellCost) - Math.abs(manageCost)) 
                    		/ partsBarData;
                    // Example with divisor 1: income 100, costAndTax 70, sellCost 20 and
                    // manageCost 15 give -5. With financeCost -4 and otherIncome -10 the second
                    // total is -5+4-10 = -11, and the smaller value, -11, is kept.
                    if (otherIncome < 0) {
                        this.chartView.minValue = Math.min(this.chartView.minValue, (Math.abs(income) - Math.abs(costAndTax) - Math.abs(sellCost) - Math.abs(manageCost) 
                        		+ Math.abs(financeCost) - Math.abs(otherIncome)) / partsBarData);
                    } else {
                        //不变
                    }
                }
                // A minimum above 0 is clamped so the axis always reaches 0; a computed 12, for
                // instance, becomes 0.
                if (this.chartView.minValue > 0) {//如果最小值大于0
                    this.chartView.minValue = 0;
                }
                //取得当前柱形图的第一个点的值在Y轴上的坐标，计算是按照坐标轴的最大值和最小值来计算的
                List y_axis_points = DivisionGetter.getDivision(this.chartView.maxValue, this.chartView.minValue, "");
                // Each bar is one DataPileBar with two stacked segments. The first is the running
                // total the step starts from, in profit_total_data_incontentcolor. The second is
                // the item's absolute size plus the first tick, in the skin bar colour. Bar 1,
                // income, starts from 0.
                float finalpoints_y_axis_first = ((DataTxtLabel) y_axis_points.get(0)).getValue();
                //收入
                DataPileBar[] barDataArray = new DataPileBar[]{
                        new DataPileBar(1,//x轴的Index
                                new float[]{0, (float) Math.abs(income / partsBarData) + finalpoints_y_axis_first},
                                new int[]{this.activity.getResources()
                                        .getColor(R.color.profit_total_data_incontentcolor),
                                        ChartUtils.getSkinColorId(activity, "_tz_bar1")
                                },
                                "")
                };
                //把当前得到的收入放入列表中，这个也是作为减法的起始点
                this.chartView.values.add(Math.abs(income / partsBarData));
                //成本及营业税金
                DataPileBar[] barDataArray2 = new DataPileBar[]{
                        new DataPileBar(2,
                                new float[]{
                                        (float) ((Math.abs(income) - Math.abs(costAndTax)) / partsBarData),
                                        //减去成本和营业税金的图
                                        (float) Math.abs(costAndTax / partsBarData) + finalpoints_y_axis_first
                                },
                                new int[]{this.activity.getResources()
                                        .getColor(R.color.profit_total_data_incontentcolor),
                                        ChartUtils.getSkinColorId(activity, "_tz_bar1")
                                },
                                "")
                };
                //把当前的结果值放入
                this.chartView.values.add((Math.abs(income) - Math.abs(costAndTax)) / partsBarData);
                //销售费用
                DataPileBar[] barDataArray3 = new DataPileBar[]{
                        new DataPileBar(3,
                                new float[]{
                                        (float) ((Math.abs(income) - Math.abs(costAndTax) - Math.abs(sellCost)) / partsBarData),
                                        (float) (Math.abs(sellCost) / partsBarData) + finalpoints_y_axis_first
                                },
                                new int[]{this.activity.getResources().getColor(
                                        R.color.profit_total_data_incontentcolor),
                                        ChartUtils.getSkinColorId(activity, "_tz_bar1")
                                },
                                "")
                };
                // values keeps the running total after each step: with divisor 1, income 100,
                // costAndTax 50, sellCost 10 and manageCost 10, it holds 100, 50, 40, 30 so far.
                this.chartView.values.add((Math.abs(income) - Math.abs(costAndTax) - Math.abs(sellCost)) / partsBarData);
                //管理费用
                DataPileBar[] barDataArray4 = new DataPileBar[]{
                        new DataPileBar(4,
                                new float[]{
                                        (float) ((Math.abs(income) - Math.abs(costAndTax) - Math.abs(sellCost) - Math.abs(manageCost)) / partsBarData),
                                        (float) (Math.abs(manageCost) / partsBarData + finalpoints_y_axis_first)
                                },
                                new int[]{this.activity.getResources().getColor(
                                        R.color.profit_total_data_incontentcolor),
                                        ChartUtils.getSkinColorId(activity, "_tz_bar1")
                                },
                                "")
                };
                // Bar 5 branches on the sign of financeCost. A non-negative one starts from the
                // total minus its absolute value; a negative one starts from the total before it,
                // because a negative finance cost is added back.
                this.chartView.values.add((Math.abs(income) - Math.abs(costAndTax) - Math.abs(sellCost) - Math.abs(manageCost)) / partsBarData);

                //财务费用-是负数，加在成本里面，是正数,减掉,而且后面判断也是根据这样的原理来确定最小坐标值
                DataPileBar[] barDataArray5 = new DataPileBar[]{
                        financeCost >= 0 ? new DataPileBar(5,
                                new float[]{
                                        (float) ((Math.abs(income) - Math.abs(costAndTax) - Math.abs(sellCost) - Math.abs(manageCost) - Math
                                                .abs(financeCost)) / partsBarData),
                                        (float) (Math.abs(financeCost) / partsBarData + finalpoints_y_axis_first)
                                },
                                new int[]{this.activity.getResources().getColor(
                                        R.color.profit_total_data_incontentcolor),
                                        ChartUtils.getSkinColorId(activity, "_tz_bar1")
                                },
                                "")
                                :
                                new DataPileBar(5,
                                        new float[]{
                                                (float) ((Math.abs(income) - Math.abs(costAndTax) - Math.abs(sellCost) - Math.abs(manageCost)) / partsBarData),//计算柱形图高度的
                                                (float) (Math.abs(financeCost) / partsBarData + finalpoints_y_axis_first)
                                        },
                                        new int[]{this.activity.getResources().getColor(
                                                R.color.profit_total_data_incontentcolor),
                                                ChartUtils.getSkinColorId(activity, "_tz_bar1")
                                        },
                                        ""
                                )
                };
                //财务费用大于等于0时减掉，否则加上
                if (financeCost >= 0) {
                    // Continuing the example, financeCost 5 adds 25 as the fifth entry, while
                    // financeCost -5 would add 35. Bar 6 is built from this fifth entry.
                    this.chartView.values.add((Math.abs(income) - Math.abs(costAndTax) - Math.abs(sellCost) - Math.abs(manageCost) - Math
                            .abs(financeCost)) / partsBarData);
                } else {
                    this.chartView.values.add((Math.abs(income) - Math.abs(costAndTax) - Math.abs(sellCost) - Math.abs(manageCost) + Math
                            .abs(financeCost)) / partsBarData);
                }
                //以上一项的结果值为起点，投资收益及其他影响项小于0时再减去
                DataPileBar[] barDataArray6 = new DataPileBar[]{
                        otherIncome < 0
                                ? new DataPileBar(6,
                                new float[]{
                                        (float) (((Double) this.chartView.values.get(this.chartView.values.size() - 1)).doubleValue()
                                                - Math.abs(otherIncome) / partsBarData),
                                                (float) (Math.abs(otherIncome) / partsBarData + finalpoints_y_axis_first)
                                },
                                new int[]{this.activity.getResources().getColor(
                                        R.color.profit_total_data_incontentcolor),
                                        ChartUtils.getSkinColorId(activity, "_tz_bar1")
                                },
                                "")
                                : new DataPileBar(6,
                                new float[]{
                                        ((Double) this.chartView.values.get(this.chartView.values.size() - 1)).floatValue(),
                                        (float) (Math.abs(otherIncome) / partsBarData + finalpoints_y_axis_first)
                                },
                                new int[]{this.activity.getResources().getColor(
                                        R.color.profit_total_data_incontentcolor),
                                        ChartUtils.getSkinColorId(activity, "_tz_bar1")
                                },
                                "")
                };
                //最后一个
                DataPileBar[] barDataArray7 = new DataPileBar[]{
                        finalpoints_y_axis_first < 0 ? new DataPileBar(7,
                                new float[]{
                                        (float) (businessProfit / partsBarData),
                                        (float) (Math.abs(businessProfit / partsBarData) + finalpoints_y_axis_first)
                                },
                                new int[]{this.activity.getResources().getColor(
                                        R.color.profit_total_data_incontentcolor),
                                        ChartUtils.getSkinColorId(activity, "_tz_bar1")
                                },
                                "")
                                : new DataPileBar(7,
                                new float[]{
                                        (float) 0,
                                        (float) (Math.abs(businessProfit / partsBarData) + finalpoints_y_axis_first)
                                },
                                new int[]{this.activity.getResources().getColor(
                                        R.color.profit_total_data_incontentcolor),
                                        ChartUtils.getSkinColorId(activity, "_tz_bar1")
                                },
                                "")

                };
                // The sixth entry is businessProfit itself, not the running total; it places the
                // connector between bars 6 and 7. Bar 7 sits on businessProfit only when the first
                // tick is below 0, otherwise on 0.
                this.chartView.values.add(businessProfit / partsBarData);
                // The list order is the x order 1 to 7. Bar 6 starts from the fifth values entry,
                // lowered by the absolute otherIncome only when otherIncome is negative; in the
                // example, otherIncome -5 puts its base at 20.
                pileBarList.add(barDataArray);
                pileBarList.add(barDataArray2);
                pileBarList.add(barDataArray3);
                pileBarList.add(barDataArray4);
                pileBarList.add(barDataArray5);
                pileBarList.add(barDataArray6);
                pileBarList.add(barDataArray7);
                // Each top label pairs a position with text. The first five are all placed at the
                // scaled income and the last two at the scaled businessProfit. The texts use the
                // signed scaled amounts, so financeCost -5 with divisor 1 gives -5 formatted by
                // DecimalRounding.toOneDecimalString.
                this.chartView.topLabels.add(new DataTxtLabel((float) (income / partsBarData),
                        DecimalRounding.toOneDecimalString(income / partsBarData)));
                this.chartView.topLabels.add(new DataTxtLabel((float) (income / partsBarData),
                        DecimalRounding.toOneDecimalString(costAndTax / partsBarData)));
                this.chartView.topLabels.add(new DataTxtLabel((float) (income / partsBarData),
                        DecimalRounding.toOneDecimalString(sellCost / partsBarData)));
                this.chartView.topLabels.add(new DataTxtLabel((float) (income / partsBarData),
                        DecimalRounding.toOneDecimalString(manageCost / partsBarData)));
                this.chartView.topLabels.add(new DataTxtLabel((float) (income / partsBarData),
                        DecimalRounding.toOneDecimalString(financeCost / partsBarData)));
                this.chartView.topLabels.add(new DataTxtLabel((float) (businessProfit / partsBarData),
                        DecimalRounding.toOneDecimalString(otherIncome / partsBarData)));
                this.chartView.topLabels.add(new DataTxtLabel((float) (businessProfit / partsBarData),
                        DecimalRounding.toOneDecimalString(businessProfit / partsBarData)));
                // The result is seven one-element DataPileBar arrays, which onPostExecute passes
                // to DebtChartView.drawCharts.
                listMap = pileBarList;
            }
            return listMap;
        } catch (JSONException E) {
            E.printStackTrace();
        }
        // Reached only after a JSONException from the outer parse, which is logged; onPostExecute
        // then draws nothing.
        return null;
    }
	/**
	 * Written by parseCostData on the worker thread and read by onPostExecute on the UI thread.
	 */
	final DebtChartView chartView;
}
