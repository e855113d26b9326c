/*
 * Turns the money supply JSON into one M2 bar per report period on a worker thread, then hands the
 * bars to FinanceReservesView.applyData on the UI thread. Parsing also fills the owner's shared
 * fields (value and ratio ranges, source, unit, x labels, item count and the M1 and M2 growth
 * point lists), so applyData depends on parseData having run first. After drawing, it sends
 * message 0 to the supplied handler and shows the data source under the chart. A null result means
 * the JSON or a number could not be parsed, and then nothing is drawn or sent.
 */
package com.sy.shiye.st.charview.chartdata;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货币供应量数据的异步解析任务，解析结果交给FinanceReservesView绘制 <br>
 */
final class FinanceCurrencyTask extends AsyncTask<String, Void, List<DataBar[]>>
{
    final FinanceReservesView owner;
    private final BaseActivity activity;
    private final Handler      handler;

    FinanceCurrencyTask(FinanceReservesView financereservesview, BaseActivity baseActivity, Handler handler)
    {
        super();
        owner = financereservesview;
        activity = baseActivity;
        this.handler = handler;
    }

    /**
     * Only the first string is parsed; any further arguments are ignored.
     */
    protected final List<DataBar[]> doInBackground(String...params)
    {
        return parseData(params);
    }

    protected final void onPostExecute(List<DataBar[]> result)
    {
        super.onPostExecute(result);
        // An empty item list arrives as an empty, non-null list, so applyData still runs; only a
        // parse failure skips it.
        if (result != null)
        {
            FinanceReservesView.applyData(owner, result, activity);
            // Sent only after applyData, so whatever handles message 0 runs once the chart has
            // been added to the board.
            handler.sendEmptyMessage(0);
            
            TextView sourceTextLabel = (TextView) owner.view.findViewById(R.id.cpi_panel_currency_source_label);
            sourceTextLabel.setText(owner.source);
            if (owner.nightMode == 1)
                sourceTextLabel.setTextColor(activity.getResources().getColor(R.color.common_label_right_text_color));
        }
    }

    /* 
     * financeCurrencyList 中每项包含 money2End、money1YoYGrowth、money2YoYGrowth、reportTime
     */
    private List<DataBar[]> parseData(String...jsonStrings)
    {
        List<DataBar[]> m1Datas = null;
        try
        {
            JSONObject entireJson = new JSONObject(jsonStrings[0]);
            try // 获取最大值、最小值、数据来源
            {
                // A missing or non-numeric value throws here, and the catch skips the rest of this
                // block, so later fields such as source keep their previous values while the item
                // list is still parsed.
                owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(entireJson, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(entireJson, "minvalue"));
                // 获取最大百分比和最小百分比
                owner.maxRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(entireJson, "maxratiovalue"));
                owner.minRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(entireJson, "minratiovalue"));
                owner.source = JsonHelper.getStringOrEmpty(entireJson, "source");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            String jsonCollectionTag = "financeCurrencyList";
            // The two arrays pair by position, which is why reportTime is read back below under
            // the key fdTime.
            String[] requiredJsonNames = { "money2End", "money1YoYGrowth", "money2YoYGrowth", "reportTime" };
            String[] mappedNames = { "money2End", "money1YoYGrowth", "money2YoYGrowth", "fdTime" };
            JSONArray jsonArray = JsonHelper.getJsonArray(entireJson, jsonCollectionTag);
            List<Map<String, Object>> dataMapList = JsonListMapper.toMapList(requiredJsonNames, mappedNames, jsonArray);
            m1Datas = new ArrayList<DataBar[]>();
            if (dataMapList == null || dataMapList.size() == 0)
                return m1Datas;
            owner.labels = new ArrayList<String>();
            owner.count = dataMapList.size();
            // 计算金额单位，owner.unit 用于左轴标题
            String[] temp = ChartUtils.splitAmountWithUnit(owner.maxRatio, owner.minRatio);// 最大值，最小值，单位，权重
            double maxWeight = Double.parseDouble(temp[3]);
            owner.maxRatio = Double.parseDouble(temp[0]);// 获取最大值和最小值
            owner.minRatio = Double.parseDouble(temp[1]);
            owner.unit = temp[2];
            // M1、M2同比增速数据点，绘制时使用
            owner.money1Points = new ArrayList<DataPoint>();
            owner.money2Points = new ArrayList<DataPoint>();
            for (int i = 0; i < dataMapList.size(); i++)
            {
                /* 构建数据点 */
                DataBar[] m1dataBars = new DataBar[1];
                Map<String, Object> dataMap = dataMapList.get(i);
                // These values are parsed with no empty check, so every item must carry all three
                // numbers, or the parse ends with no result.
                double money1Point = Double.parseDouble((String) dataMap.get("money1YoYGrowth"));
                double money2Point = Double.parseDouble((String) dataMap.get("money2YoYGrowth"));
                // Example: a money2End of 2500000 with a weight of 10000 becomes a bar of height
                // 250.0.
                double m2Value = Double.parseDouble((String) dataMap.get("money2End")) / maxWeight;
                // Only the last period gets label text, so only the latest values are labelled,
                // and a single-item list takes the i == 0 branch and stays unlabelled. X positions
                // start at 1, not 0.
                if (i == 0)
                {
                    owner.money1Points.add(new DataPoint("", i + 1, (float) money1Point, 0));
                    owner.money2Points.add(new DataPoint("", i + 1, (float) money2Point, 0));
                    m1dataBars[0] = new DataBar(i + 1, (float) m2Value, ChartUtils.getSkinColorId(activity, "_twozl_bar1"), "");
                }
                else if (i == dataMapList.size() - 1)
                {
                    m1dataBars[0] = new DataBar(i + 1, (float) m2Value, ChartUtils.getSkinColorId(activity, "_twozl_bar1"), DecimalRounding.toOneDecimalString(m2Value));
                    owner.money1Points.add(new DataPoint(DecimalRounding.toOneDecimalString(money1Point) + "%", i + 1, (float) money1Point, 0));
                    owner.money2Points.add(new DataPoint(DecimalRounding.toOneDecimalString(money2Point) + "%", i + 1, (float) money2Point, 0));
                }
                else
                {
                    m1dataBars[0] = new DataBar(i + 1, (float) m2Value, ChartUtils.getSkinColorId(activity, "_twozl_bar1"), "");
                    owner.money1Points.add(new DataPoint("", i + 1, (float) money1Point, 0));
                    owner.money2Points.add(new DataPoint("", i + 1, (float) money2Point, 0));
                }
                /* 构建x轴标签 */
                DataTxtLabel xLabel = ChartUtils.makeSampledYearMonthLabel((String) dataMap.get("fdTime"), i, 1.0, dataMapList.size());
                owner.labels.add(xLabel);
                m1Datas.add(m1dataBars);
            }
        }
        catch (JSONException | NumberFormatException ex)
        {
            ex.printStackTrace();
            m1Datas = null;
        }
        return m1Datas;
    }
}
