/*
 * Turns a daily candle response into chart data on a background thread, then draws both the k-line
 * board and the timeshare board on the UI thread. The min and max prices go straight into the
 * owner's minPrice and maxPrice, and the row count goes into selectedIndex. Each row becomes a
 * candle and a low-price point at x = row index + 1. Sparse date labels are picked so the axis is
 * not crowded. Four owner caches are cleared, and weekCache is refilled with each row's previous
 * close, keyed by the same x.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class KlineDataTask extends AsyncTask {

    final IndicatorPanel owner;

    private final BaseActivity activity;

    private final JSONObject klineJson;

    KlineDataTask(final IndicatorPanel owner,
            final JSONObject json, final BaseActivity activity) {

        this.owner = owner;
        this.klineJson = json;
        this.activity = activity;

    }

    @Override
    protected final Object doInBackground(final Object... params) {

        return buildKlineChartData();
    }

    @Override
    protected final void onPostExecute(final Object result) {
        HashMap hashMap = (HashMap) result;
        super.onPostExecute(hashMap);
        try {
            IndicatorPanel.drawKLineBoard(owner, activity,
                    (ArrayList) hashMap.get("list_data4"),
                    (List) hashMap.get("list_data5"));
            // Legend texts come from the owner's title, subtitle and note fields and are set after
            // the k-line board is drawn. A failure in drawKLineBoard skips them and the timeshare
            // board.
            owner.legendLabel1.setText("MA5 " + owner.titleText);
            owner.legendLabel2.setText("MA10  " + owner.subtitleText);
            owner.legendLabel3.setText("MA30  " + owner.noteText);
            IndicatorPanel.drawTimeshareBoard(owner, activity,
                    (List) hashMap.get("list_data1"),
                    (ArrayList) hashMap.get("list_data4"),
                    (List) hashMap.get("list_data5"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private HashMap buildKlineChartData() {

        JSONObject stockDayJson = JsonHelper.getJsonObject(klineJson, "day_kline");

        // If either price is missing, empty chart data is returned. Otherwise both prices must
        // parse as doubles, or the exception escapes doInBackground.
        String minPriceText = JsonHelper.getStringOrEmpty(stockDayJson, "min_price");
        String maxPriceText = JsonHelper.getStringOrEmpty(stockDayJson, "max_price");
        if (CommonUtils.isEmpty(minPriceText) || CommonUtils.isEmpty(maxPriceText)) {
            HashMap emptyMap = new HashMap();
            emptyMap.put("list_data1", new ArrayList<DataPoint>());
            emptyMap.put("list_data4", new ArrayList<DataTxtLabel>());
            emptyMap.put("list_data5", new ArrayList<DataKLine>());
            return emptyMap;
        }
        owner.minPrice = Double.parseDouble(minPriceText);
        owner.maxPrice = Double.parseDouble(maxPriceText);

        String[] stockKeys = new String[]{
                "last_price", "open_price", "high_price",
                "low_price", "volume", "trade_date", "pre_close_price"};
        JSONArray jkarray = JsonHelper.getJsonArray(stockDayJson, "content");
        List hashMaps = JsonListMapper.toMapList(stockKeys, stockKeys, jkarray);

        ArrayList<DataTxtLabel> dayData = new ArrayList<DataTxtLabel>();
        ArrayList<DataTxtLabel> dayData2 = new ArrayList<DataTxtLabel>();
        List<DataKLine> kline = new ArrayList<DataKLine>();
        List<DataPoint> ma = new ArrayList<DataPoint>();

        // Reached only when both prices are present. The early return above leaves every cache as
        // it was.
        owner.monthCache.clear();
        owner.yearCache.clear();
        owner.dayCache.clear();
        owner.weekCache.clear();
        IndicatorPanel.setDefaultPointCount(owner);
        owner.selectedIndex = hashMaps.size();
        for (int i = 0; i < owner.selectedIndex; i++) {
            HashMap stockMap = (HashMap) hashMaps.get(i);
            String tDate = (String) stockMap.get("trade_date");
            // The first and last rows always get a label slot with an empty date in dayData.
            // Between them, rows at multiples of size / 4 (above 30 rows) or size / 2 get the
            // date, except the last two rows. With 100 rows, dates go at x 26, 51 and 76, plus
            // blank slots at 1 and 100. With 20 rows, only x 11 gets a date.
            if (i == 0 || i == hashMaps.size() - 1) {
                DataTxtLabel e = new DataTxtLabel((i + 1), "");
                DataTxtLabel f = new DataTxtLabel((i + 1), tDate);
                dayData.add(e);
                dayData2.add(f);
            } else if (hashMaps.size() > 30) {
                if (!CommonUtils.isEmpty(tDate) && i < hashMaps.size() - 2 && i % (hashMaps.size() / 4) == 0) {
                    DataTxtLabel e = new DataTxtLabel((i + 1), tDate);
                    DataTxtLabel f = new DataTxtLabel((i + 1), "");
                    dayData.add(e);
                    dayData2.add(f);
                }
            } else if (!CommonUtils.isEmpty(tDate) && i < hashMaps.size() - 2 && i % (hashMaps.size() / 2) == 0) {
                DataTxtLabel e = new DataTxtLabel((i + 1), tDate);
                DataTxtLabel f = new DataTxtLabel((i + 1), "");
                dayData.add(e);
                dayData2.add(f);
            }
            // Every row needs parseable open, last, high, low and previous-close prices and a
            // trade date of at least 10 characters. Otherwise the exception escapes
            // doInBackground.
            DataKLine dl = new DataKLine(
                    Float.parseFloat((String) stockMap.get("open_price")),
                    Float.parseFloat((String) stockMap.get("last_price")),
                    Float.parseFloat((String) stockMap.get("high_price")),
                    Float.parseFloat((String) stockMap.get("low_price")),
                    i + 1, tDate.substring(0, 10),
                    Float.parseFloat((String) stockMap.get("pre_close_price")));
            kline.add(dl);
            // The timeshare series plots each row's low price.
            DataPoint dataPoint = new DataPoint("", (i + 1),
                    Float.parseFloat((String) stockMap.get("low_price")), 2);
            ma.add(dataPoint);
            try {
                // weekCache is keyed from 1 to match the candle x values.
                owner.weekCache.put((i + 1), (String) stockMap.get("pre_close_price"));
            } catch (Exception e1) {}
        }

        HashMap hashMap = new HashMap();
        hashMap.put("list_data1", ma);
        hashMap.put("list_data4", dayData);
        hashMap.put("list_data5", kline);

        return hashMap;
    }


}
