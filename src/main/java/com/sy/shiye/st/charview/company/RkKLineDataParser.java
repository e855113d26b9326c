/*
 * Decodes a gzip-compressed K-line payload into the series RkChartResultHandler draws: three price
 * averages, two volume averages, volume bars, candles and two rows of x-axis date labels. The
 * payload string sits under data inside the map's data object. Price bounds and the volume range
 * go onto the chart, and the series go back into the same map. Every series uses x = index + 1.
 * When kLineListInfo is absent, or a step throws out of the main try, isData is set instead of the
 * series.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class RkKLineDataParser implements MapTransformer
{
    final  ValuetionChart_RK chart;
    
    RkKLineDataParser(ValuetionChart_RK valuetionChart)
    {
        chart = valuetionChart;
    }
    
    @Override
    public HashMap transform(HashMap map)
    {
        JSONObject root;
        JSONObject kLineInfo;
        List kLineList;
        ArrayList xLabels;
        ArrayList xLabels2;
        List ma5Points;
        List ma10Points;
        List ma30Points;
        List volumeMa5Points;
        List volumeMa10Points;
        List barDatas;
        List kLineData;
        double volumeScale;
        try
        {
            // Any failure to decompress or parse returns the map without isData, so the handler
            // then reads absent series keys.
            root = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)map.get("data"), "data")));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            root = null;
        }
        if(root == null)
        {
            map.remove("data");
            return map;
        }
        try{
        kLineInfo = JsonHelper.getJsonObject(root, "kLineListInfo");
        if(kLineInfo == null)
        {
            map.put("isData", "isData");
            map.remove("data");
            return map;
        }
        // An empty minvalue or maxvalue throws here. The outer catch then skips every list key
        // and sets isData, and data is still removed.
        chart.lowPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(kLineInfo, "minvalue"));
        chart.highPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(kLineInfo, "maxvalue"));
        String minQuanValue = JsonHelper.getStringOrEmpty(kLineInfo, "minquanvalue");
        String maxQuanValue = JsonHelper.getStringOrEmpty(kLineInfo, "maxquanvalue");
        
        kLineList = JsonListMapper.toMapList(new String[] {
            "avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice", "volume", "reportTime", 
            "avgFiveVolume", "avgTenVolume"
        }, new String[] {
            "avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice", "volume", "reportTime", 
            "avgFiveVolume", "avgTenVolume"
        }, JsonHelper.getJsonArray(kLineInfo, "kLineList"));
        xLabels = new ArrayList();
        xLabels2 = new ArrayList();
        ma5Points = new ArrayList();
        ma10Points = new ArrayList();
        ma30Points = new ArrayList();
        volumeMa5Points = new ArrayList();
        volumeMa10Points = new ArrayList();
        barDatas = new ArrayList();
        kLineData = new ArrayList();
        // The reset runs before the null check. When kLineList is null, null is returned and data
        // stays in the map.
        ValuetionChart_RK.setDefaultPointCount(chart);
        if(kLineList == null)
            return null;
        // splitAmountWithUnit yields the peak, the base, the unit label and the divisor applied to
        // every volume. If any parse fails, the divisor is 1 and the chart fields not yet reached
        // keep their earlier values.
        try
        {
            double maxQuan = Double.parseDouble(maxQuanValue);
            double minQuan = Double.parseDouble(minQuanValue);
            String parts[] = ChartUtils.splitAmountWithUnit(maxQuan, minQuan);
            chart.peakVolume = Double.parseDouble(parts[0]);
            chart.baseVolume = Double.parseDouble(parts[1]);
            chart.unitLabel = parts[2];
            volumeScale = Double.parseDouble(parts[3]);
        }
        catch(Exception exception)
        {
            volumeScale = 1.0D;
        }
        int count = kLineList.size();
        for(int j = 0; j < count; j++)
        {
            HashMap item = (HashMap)kLineList.get(j);
            if(!CommonUtils.isEmpty((String)item.get("lastPrice")))
                item.get("lastPrice");
            String reportTime = (String)item.get("reportTime");
            // The first and last entries label slot j empty in xLabels and put the date at slot j
            // + 1 in xLabels2. substring(0, 10) needs a reportTime of ten or more characters;
            // otherwise it throws into the outer catch.
            if(j == 0 || j == count - 1)
            {
                DataTxtLabel emptyLabel = new DataTxtLabel(j, "");
                DataTxtLabel dateLabel = new DataTxtLabel(j + 1, reportTime.substring(0, 10));
                xLabels.add(emptyLabel);
                xLabels2.add(dateLabel);
                // ma5, ma10 and ma30 come from the last entry only, as the raw strings the handler
                // rounds.
                if(j == count - 1)
                {
                	map.put("ma5", item.get("avgFiveValue"));
                	map.put("ma10", item.get("avgTenValue"));
                	map.put("ma30", item.get("avgThirtyValue"));
                }
            } else
            if(kLineList.size() > 30)
            {
                if(!CommonUtils.isEmpty(reportTime) && j < -2 + kLineList.size() && j % (kLineList.size() / 4) == 0)
                {
                    DataTxtLabel dateLabel = new DataTxtLabel(j, reportTime.substring(0, 10));
                    DataTxtLabel emptyLabel = new DataTxtLabel(j + 1, "");
                    xLabels.add(dateLabel);
                    xLabels2.add(emptyLabel);
                }
            } else
            if(!CommonUtils.isEmpty(reportTime) && j < -2 + kLineList.size() && j % (kLineList.size() / 2) == 0)
            {
                DataTxtLabel dateLabel = new DataTxtLabel(j, reportTime.substring(0, 10));
                DataTxtLabel emptyLabel = new DataTxtLabel(j + 1, "");
                xLabels.add(dateLabel);
                xLabels2.add(emptyLabel);
            }
            // An empty or zero average adds no point, so each average list can be shorter than
            // KLineData. Volume averages use the same divisor as the bars.
            if(!CommonUtils.isEmpty((String)item.get("avgFiveValue")) && Float.parseFloat((String)item.get("avgFiveValue")) != 0.0F)
                ma5Points.add(new DataPoint("", j + 1, Float.parseFloat((String)item.get("avgFiveValue")), 2));
            if(!CommonUtils.isEmpty((String)item.get("avgTenValue")) && Float.parseFloat((String)item.get("avgTenValue")) != 0.0F)
                ma10Points.add(new DataPoint("", j + 1, Float.parseFloat((String)item.get("avgTenValue")), 2));
            if(!CommonUtils.isEmpty((String)item.get("avgThirtyValue")) && Float.parseFloat((String)item.get("avgThirtyValue")) != 0.0F)
                ma30Points.add(new DataPoint("", j + 1, Float.parseFloat((String)item.get("avgThirtyValue")), 2));
            if(!CommonUtils.isEmpty((String)item.get("avgFiveVolume")) && Float.parseFloat((String)item.get("avgFiveVolume")) != 0.0F)
                volumeMa5Points.add(new DataPoint("", j + 1, (float)((double)Float.parseFloat((String)item.get("avgFiveVolume")) / volumeScale), 2));
            if(!CommonUtils.isEmpty((String)item.get("avgTenVolume")) && Float.parseFloat((String)item.get("avgTenVolume")) != 0.0F)
                volumeMa10Points.add(new DataPoint("", j + 1, (float)((double)Float.parseFloat((String)item.get("avgTenVolume")) / volumeScale), 2));
            DataBar bars[] = new DataBar[1];
            double volume;
            // Worked: a volume of 2500000 with divisor 10000 gives a bar of height 250.
            if(!CommonUtils.isEmpty((String)item.get("volume")))
                volume = Double.parseDouble((String)item.get("volume")) / volumeScale;
            else
                volume = 0.0D;
            // The first color resource is used when currPrice is at or above lastPrice, else the
            // second. If either price fails to parse, the slot stays null, but the array is still
            // added, so barDatas keeps one entry per item.
            try
            {
                if(Double.parseDouble((String)item.get("currPrice")) >= Double.parseDouble((String)item.get("lastPrice")))
                    bars[0] = new DataBar(j + 1, (float)volume, chart.mContext.getResources().getColor(0x7f0b01e8), DecimalRounding.toOneDecimalString(volume));
                else
                    bars[0] = new DataBar(j + 1, (float)volume, chart.mContext.getResources().getColor(0x7f0b01e9), DecimalRounding.toOneDecimalString(volume));
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            barDatas.add(bars);
            // All four prices must parse, and an empty lastPrice counts as 0; one bad value aborts
            // the whole parse, and none of the keys below are stored.
            DataKLine kLine = new DataKLine(Float.parseFloat((String)item.get("openPrice")), Float.parseFloat((String)item.get("currPrice")), Float.parseFloat((String)item.get("maxPrice")), Float.parseFloat((String)item.get("minPrice")), j + 1, reportTime.substring(0, 10), Float.parseFloat(CommonUtils.isEmpty((String)item.get("lastPrice")) ? "0" : (String)item.get("lastPrice")));
            kLineData.add(kLine);
        }

        map.put("list_data1", ma5Points);
        map.put("list_data2", ma10Points);
        map.put("list_data3", ma30Points);
        map.put("list_data4", volumeMa5Points);
        map.put("list_data5", volumeMa10Points);
        map.put("xTxtLabels", xLabels);
        map.put("xTxtLabels2", xLabels2);
        map.put("barDatas", barDatas);
        map.put("KLineData", kLineData);
        }catch(Exception e){
        	e.printStackTrace();
        	map.put("isData", "isData");
        }
        map.remove("data");
        return map;
    }
}
