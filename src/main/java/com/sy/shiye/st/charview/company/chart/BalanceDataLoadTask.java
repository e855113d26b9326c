/*
 * Parses a balance-sheet JSON off the UI thread, then renders it as two stacked bars on the owning
 * BalanceBarView. doInBackground calls parseBalanceData, which reads the first capitalList row and
 * writes the unit strings, legend labels and axis range into the view's fields. It returns a
 * two-element list of one-bar arrays. onPostExecute runs on the UI thread and builds the
 * PileBarChart, the shifted Y-axis labels and an optional zero line from those fields. It then
 * shows the board and notifies the handler. AsyncTask runs the two steps in that order, so parsed
 * fields are ready before rendering reads them.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class BalanceDataLoadTask extends AsyncTask {
    final BalanceBarView chartView;
    private final BaseActivity activity;
    private final Handler handler;

    BalanceDataLoadTask(final BalanceBarView chartView, final BaseActivity context, final Handler handlerUI) {
        this.chartView = chartView;
        this.activity = context;
        this.handler = handlerUI;
    }

    @Override
    protected final Object doInBackground(Object... jsonArrayString) {
        /**解析资产负债数据*/
        return parseBalanceData((String[]) jsonArrayString);
    }

    @Override
    protected final void onPostExecute(Object array) {
        // Null means a JSON error, a non-numeric value or an empty capitalList. The board then
        // stays hidden and the handler gets no message.
        List dataSet = (List) array;
        super.onPostExecute(dataSet);

        if (dataSet != null) {
            BaseBoard chart_board1 = chartView.boardView;
            
            String title = CommonUtils.isEmpty(chartView.amountUnit) ? "金额" : "金额(" + chartView.amountUnit + ")";
            ChartUtils.applyThickBoardStyle(activity, chart_board1, 3, title, "", "", chartView.legendLabels);

           /**堆叠柱状图*/
            chartView.barChart = new PileBarChart();
            chartView.barChart.setDatasets(dataSet);
            if (chartView.nightMode == 1) {
            	chartView.barChart.setLabelColor(activity.getResources().getColor(R.color.skin_1_text_color));
            } else {
            	chartView.barChart.setLabelColor(activity.getResources().getColor(R.color.skin_0_gray_dark));
            }
            // Label text size and minimum bar padding both scale with
            // AppConfig.getThirdScreenWidth().
            chartView.barChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
            chartView.barChart.setBarMinPadding(100 * AppConfig.getThirdScreenWidth());
            
            // All four value labels start visible, matching legend states of 2. The first index
            // lines up with the bar (0 assets, 1 liabilities and equity), the second with the
            // position in its value array: (0,1) non-flow, (0,2) flow, (1,1) owner equity, (1,2)
            // liabilities.
            chartView.barChart.setShowValues(0,1,true);
            chartView.barChart.setShowValues(0,2,true);
            chartView.barChart.setShowValues(1,1,true);
            chartView.barChart.setShowValues(1,2,true);
          
            /** 计算左Y轴分割值 */
            List txtLabelLeft = DivisionGetter.getDivision(chartView.yAxisMax+Math.abs(chartView.yAxisMin), 0, "");

            /**顶部留出余量，底部从0开始*/
            if(txtLabelLeft!=null&&txtLabelLeft.size()!=0){
                // Pads the top by one thirtieth of the label span; labels from 0 to 120 give a
                // left axis max of 124.
                float diff = ((DataTxtLabel)txtLabelLeft.get(txtLabelLeft.size() - 1)).getValue() - ((DataTxtLabel)txtLabelLeft.get(0)).getValue();
                chartView.boardView.setLeftYAxisMax(((DataTxtLabel)txtLabelLeft.get(txtLabelLeft.size() - 1)).getValue() + diff / 30);
                chartView.boardView.setLeftYAxisMin(0);
            }
            
            /**Y轴标签文字加上最小值偏移，使负值区域从0起绘制*/
            List yLabels = new ArrayList();
            DataTxtLabel temp;
            // Each label keeps its numeric position, but its text becomes position plus yAxisMin.
            // With yAxisMin -20, positions 0, 20 and 120 read -20, 0 and 100. Label strings must
            // parse as numbers.
            for(Iterator i=txtLabelLeft.iterator();i.hasNext();){
            	temp=(DataTxtLabel)i.next();
            	yLabels.add(new DataTxtLabel((float)Double.parseDouble(temp.getLabel()), DecimalRounding.toIntegerString(Double.parseDouble(temp.getLabel())+chartView.yAxisMin)));
            }
           
            chartView.boardView.setLeftYTextLabel(yLabels);

            /**存在负值时绘制零值线*/
        	if(chartView.yAxisMin<0){
        		List data = new ArrayList();
        		// The line runs from x 0 to x 3 at height |yAxisMin|, where label text 0 lands
        		// after the shift; with yAxisMin -20 it sits at 20.
        		DataPoint p0 = new DataPoint("", 0, (float)Math.abs(chartView.yAxisMin), 2);
        		DataPoint p1 = new DataPoint("", 3, (float)Math.abs(chartView.yAxisMin), 2);

        		data.add(p0);
        		data.add(p1);
        		
        		LineChart zeroline = new LineChart();
        		zeroline.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        		zeroline.setLineColor(activity.getResources().getColor(R.color.skin_1_white));
        		zeroline.setDataSets(data);
        		chartView.boardView.addChart(zeroline, 0);
            }

            chartView.boardView.addChart(chartView.barChart, 0);

            chartView.boardView.setVisibility(View.VISIBLE);
            chartView.boardView.postInvalidate();
            // Sent only on success, after the board has been made visible.
            handler.sendEmptyMessage(0);
            
            // The title shows the source text parsed in the background, not the unit.
            chartView.titleView.setText(chartView.amountUnitText);
        }
    }

    /**
     * Reads only the first capitalList row. Returns null when that list maps to nothing or to an
     * empty list, or when JSON or number parsing throws.
     */
    private List parseBalanceData(String... jsonArrayString) {
        try {
            JSONObject json = new JSONObject(jsonArrayString[0]);
           
            // Written before the rows are checked, so it can change even when the method returns
            // null.
            chartView.amountUnitText = JsonHelper.getStringOrEmpty(json, "source");

            String divideKey[] = {"flowAssets", "noflowAssets", "liabilities", "ownerDroit", "reportTime"};
            String[] valueKeys = divideKey;
            List divideData = JsonListMapper.toMapList(divideKey, valueKeys,
            		 JsonHelper.getJsonArray(json, "capitalList"));
            if (divideData != null && divideData.size() != 0) {
                chartView.legendLabels = new ArrayList();
                
                // Segment colours from bottom to top. The first is transparent, so a bottom
                // segment can lift the visible ones without being seen.
                int[] colorIds1 = new int[] {
                		activity.getResources().getColor(R.color.skin_1_transparent),
                		ChartUtils.getSkinColorId(activity, "_twodie_tc2"),
                		ChartUtils.getSkinColorId(activity, "_twodie_tc1")
                		};
                int[] colorIds2 = new int[] {
                		activity.getResources().getColor(R.color.skin_1_transparent),
                		ChartUtils.getSkinColorId(activity, "_twodie_tc4"),
                		ChartUtils.getSkinColorId(activity, "_twodie_tc3")
                		};

                List balanceData = new ArrayList();
                // Each data set holds exactly one bar: x 1 for assets and x 2 for liabilities and
                // equity. The zero line's x range of 0 to 3 spans both.
                DataPileBar barDatas1[] = new DataPileBar[1];
                DataPileBar barDatas2[] = new DataPileBar[1];

                double max = 0;
                double flowAssets,noflowAssets,ownerDroit,liabilities;

                HashMap aMap = (HashMap) divideData.get(0);
                
                // A missing or empty value counts as 0. A non-numeric value throws
                // NumberFormatException, which is caught below and leaves the board hidden.
                flowAssets=!CommonUtils.isEmpty((String) aMap.get("flowAssets"))?Double.parseDouble((String) aMap.get("flowAssets")):0;
            	noflowAssets=!CommonUtils.isEmpty((String) aMap.get("noflowAssets"))?Double.parseDouble((String) aMap.get("noflowAssets")):0;
            	ownerDroit=!CommonUtils.isEmpty((String) aMap.get("ownerDroit"))?Double.parseDouble((String) aMap.get("ownerDroit")):0;
            	liabilities=!CommonUtils.isEmpty((String) aMap.get("liabilities"))?Double.parseDouble((String) aMap.get("liabilities")):0;
            	
                // Total assets, the top of the asset bar before unit scaling.
                max = flowAssets + noflowAssets;

                // Smallest of the four values, clamped to at most 0, so it is 0 unless some value
                // is negative.
                chartView.yAxisMin = Math.min(noflowAssets, flowAssets);
                chartView.yAxisMin = Math.min(chartView.yAxisMin, liabilities);
                chartView.yAxisMin = Math.min(chartView.yAxisMin, ownerDroit);
                if(chartView.yAxisMin>0){chartView.yAxisMin=0;}
                
                
                // Result strings: [0] scaled max, [1] scaled min, [2] unit text, [3] divisor.
                // Every bar value below is divided by that divisor and rounded to one decimal.
                String[] unitFactor = ChartUtils.splitAmountWithUnit(max,chartView.yAxisMin);					
                double factor = Double.parseDouble(unitFactor[3]);
                chartView.yAxisMax=Double.parseDouble(unitFactor[0]);
                chartView.yAxisMin=Double.parseDouble(unitFactor[1]);
                chartView.amountUnit=unitFactor[2];

                // Worked with divisor 1: flow 60, non-flow 40, liabilities 120, equity -20. The
                // asset bar gets a transparent base of 20, then 40 and 60, topping at 120. The
                // other bar stacks 20 for equity and 100 for liabilities plus equity, also topping
                // at 120. After the label shift, 20 reads 0 and 120 reads 100, so both bars end at
                // total assets and equity sits below the zero line.
                if(ownerDroit<0){//所有者权益为负值时
                    barDatas1[0] = new DataPileBar(1.0F, new float[]{
                            DecimalRounding.toOneDecimalFloat(Math.abs(ownerDroit)/factor),
                            DecimalRounding.toOneDecimalFloat(noflowAssets/factor),
                            DecimalRounding.toOneDecimalFloat(flowAssets/factor)
                    }, colorIds1, "");

                    barDatas2[0] = new DataPileBar(2.0F, new float[]{
                            0,
                            DecimalRounding.toOneDecimalFloat(Math.abs(ownerDroit)/factor),
                            DecimalRounding.toOneDecimalFloat((liabilities+ownerDroit)/factor)
                    }, colorIds2, "");
                }else{
                    // Non-negative equity needs no base offset; equity stacks directly under
                    // liabilities on the second bar.
                    barDatas1[0] = new DataPileBar(1.0F, new float[]{
                            0,
                            DecimalRounding.toOneDecimalFloat(noflowAssets/factor),
                            DecimalRounding.toOneDecimalFloat(flowAssets/factor)
                    }, colorIds1, "");

                    barDatas2[0] = new DataPileBar(2.0F, new float[]{
                            0,
                            DecimalRounding.toOneDecimalFloat(ownerDroit/factor),
                            DecimalRounding.toOneDecimalFloat(liabilities/factor)
                    }, colorIds2, "");
                }

                // Category labels sit at the same x positions, 1 and 2, as the bars.
                DataTxtLabel txtLabel1 = new DataTxtLabel(1.0F, "资产");
                chartView.legendLabels.add(txtLabel1);
                DataTxtLabel txtLabel2 = new DataTxtLabel(2.0F, "负债&所有者权益");
                chartView.legendLabels.add(txtLabel2);

                balanceData.add(barDatas1);
                balanceData.add(barDatas2);

                return balanceData;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return null;
    }
}
