/*
 * Besides the bars and labels, the background step writes shared panel state. It sets minPrice and
 * maxPrice from the kline header, and maxVolume, minVolume and volumeUnit from a unit split. It
 * also clears klineCache, minuteCache and dayCache. A null result from doInBackground means a
 * number failed to parse, and onPostExecute then skips drawing.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Parses the "day_kline" JSON into volume bars and date labels on a background thread, then passes
 * them to IndicatorPanel.drawVolumeBoard on the UI thread.
 */
final class KlineLoadTask extends AsyncTask {

    private final JSONObject klineJson;
    private final BaseActivity activity;
    final IndicatorPanel owner;

    KlineLoadTask(IndicatorPanel owner, JSONObject jsonObject, BaseActivity baseActivity) {
        this.owner = owner;
        this.klineJson = jsonObject;
        this.activity = baseActivity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        HashMap<String, Object> map;
        try {
            // Only NumberFormatException becomes a null result; any other exception from
            // buildKlineData is not caught here.
            map = buildKlineData();
        } catch (NumberFormatException e) {
            return null;
        }
        return map;
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    @Override
    protected void onPostExecute(Object result) {
        HashMap<String, Object> map = (HashMap<String, Object>) result;
        super.onPostExecute(map);
        if (map == null) {
            return;
        }
        try {
            IndicatorPanel.drawVolumeBoard(
                    owner,
                    activity,
                    (List) map.get("list_data1"),
                    (ArrayList) map.get("list_data2"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    private HashMap<String, Object> buildKlineData() {
        JSONObject dayKline = JsonHelper.getJsonObject(this.klineJson, "day_kline");
        // An empty or non-numeric min_price or max_price throws here and ends the task without a
        // result.
        owner.minPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(dayKline, "min_price"));
        owner.maxPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(dayKline, "max_price"));

        String minVolumeStr = JsonHelper.getStringOrEmpty(dayKline, "min_volume");
        String maxVolumeStr = JsonHelper.getStringOrEmpty(dayKline, "max_volume");

        String[] keys = { "last_price", "open_price", "high_price", "low_price", "volume", "trade_date" };
        List quoteList = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(dayKline, "content"));

        // Defaults to 1 so volumes stay unscaled if the split below fails. In that case, any of
        // maxVolume, minVolume and volumeUnit not yet assigned keep their earlier values.
        double volUnit = 1;
        try {
            // scaled max, scaled min, unit label and divisor for the volume axis
            String[] volParts = ChartUtils.splitAmountWithUnit(Double.parseDouble(maxVolumeStr), Double.parseDouble(minVolumeStr));
            owner.maxVolume = Double.parseDouble(volParts[0]);
            owner.minVolume = Double.parseDouble(volParts[1]);
            owner.volumeUnit = volParts[2];
            // Each bar's volume is divided by this value; with a divisor of 10000, a raw volume of
            // 25000 becomes 2.5.
            volUnit = Double.parseDouble(volParts[3]);
        } catch (Exception ignored) {
        }

        ArrayList<DataTxtLabel> dataList2 = new ArrayList<DataTxtLabel>();
        List<DataBar[]> dataList1 = new ArrayList<DataBar[]>();

        // These three caches are cleared here but not refilled by this method.
        owner.klineCache.clear();
        owner.minuteCache.clear();
        owner.dayCache.clear();

        int listSize = quoteList.size();
        for (int i = 0; i < listSize; i++) {
            HashMap<String, String> quoteItem = (HashMap<String, String>) quoteList.get(i);

            String formattedDate = (String) quoteItem.get("trade_date");
            // Only the first and last rows get a date label, placed at x equal to i, while the
            // bars below sit at i + 1. Each label is therefore one unit left of its bar.
            if (i == 0 || i == quoteList.size() - 1) {
                dataList2.add(new DataTxtLabel(i, formattedDate));
            }

            DataBar[] dataBars = new DataBar[1];
            DataBar bar0;

            // An empty volume gives a zero-height bar. A non-numeric volume throws
            // NumberFormatException, which ends the whole task with a null result.
            double volumeVal = CommonUtils.isEmpty((String) quoteItem.get("volume")) ? 0.0
                    : (Double.parseDouble((String) quoteItem.get("volume")) / volUnit);

            try {
                // A row whose open is at or above its last price, including a flat row, takes the
                // first colour resource; other rows take the second. A missing or bad price throws
                // and is caught below, so that row gets no bar while later bars keep their i + 1
                // positions.
                if (Double.parseDouble((String) quoteItem.get("open_price"))
                        >= Double.parseDouble((String) quoteItem.get("last_price"))) {
                    bar0 = new DataBar(
                            i + 1,
                            (float) volumeVal,
                            activity.getResources().getColor(2131427816),
                            DecimalRounding.toOneDecimalString(volumeVal));
                } else {
                    bar0 = new DataBar(
                            i + 1,
                            (float) volumeVal,
                            activity.getResources().getColor(2131427817),
                            DecimalRounding.toOneDecimalString(volumeVal));
                }
                dataBars[0] = bar0;
                dataList1.add(dataBars);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("list_data1", dataList1);
        result.put("list_data2", dataList2);

        return result;
    }
}
