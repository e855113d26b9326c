/*
 * Draws the RK price and volume charts from the keys RkKLineDataParser writes, then marks the
 * chart loaded and sets the three moving-average labels. It acts only when errorcode is "444"; any
 * other code leaves the chart untouched. A thrown exception is printed and skips the remaining
 * steps.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class RkChartResultHandler implements MapHandler
{
    final  ValuetionChart_RK chart;
    
    RkChartResultHandler(ValuetionChart_RK valuetionChart)
    {
        chart = valuetionChart;
    }
    
    @Override
    public void handle(HashMap map)
    {
        try{
        
        if("444".equals((String)map.get("errorcode")))
            try
            {
                // RkKLineDataParser sets isData when kLineListInfo is absent or fails to parse.
                // Then both charts get fresh empty lists instead of the map's.
                if(CommonUtils.isEmpty((String)map.get("isData")))
                {
                    // Series are passed as the map holds them. Keys the parser never stored arrive
                    // as null, for example after a failed gzip decode, which removes data without
                    // setting isData.
                    ValuetionChart_RK.drawPriceChart(chart, chart.mContext, (List)map.get("list_data1"), (List)map.get("list_data2"), (List)map.get("list_data3"), (ArrayList)map.get("xTxtLabels"), (ArrayList)map.get("KLineData"));
                    ValuetionChart_RK.drawVolumeChart(chart, chart.mContext, (ArrayList)map.get("barDatas"), (ArrayList)map.get("xTxtLabels2"), (List)map.get("list_data4"), (List)map.get("list_data5"));
                } else
                {
                    ValuetionChart_RK.drawPriceChart(chart, chart.mContext, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
                    ValuetionChart_RK.drawVolumeChart(chart, chart.mContext, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
                }
                // Runs only after both draws succeed; a throw in either one skips this call and
                // the labels. Each label shows the last kLineList entry's average rounded to two
                // decimals.
                ValuetionChart_RK.markDataLoaded(chart);
                chart.mKLineMaLabelBrown.setText((new StringBuilder("MA5 ")).append(DecimalRounding.toTwoDecimalStringOrZero((String)map.get("ma5"))).toString());
                chart.mKLineMaLabelYellow.setText((new StringBuilder("MA10 ")).append(DecimalRounding.toTwoDecimalStringOrZero((String)map.get("ma10"))).toString());
                chart.mKLineMaLabelRed.setText((new StringBuilder("MA30 ")).append(DecimalRounding.toTwoDecimalStringOrZero((String)map.get("ma30"))).toString());
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
