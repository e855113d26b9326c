/*
 * Parses the income and expenditure year-on-year JSON on a worker thread into two point series,
 * then passes them to CpiPanel.showChart on the UI thread. Parsing writes the owner's maxValue,
 * minValue, sourceText, xLabels and pointCount, which the drawing step reads afterwards. A missing
 * or malformed single value is plotted as 0.0 instead of failing the parse. An empty item list, or
 * a JSON error while reading the object or the list, yields null, and then nothing is drawn.
 */
package com.sy.shiye.st.charview.chartdata;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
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
 * 收支同比数据的异步解析任务，解析结果交给CpiPanel绘制 <br>
 */
final class FinanceReservesTask extends AsyncTask<String, Void, List<List<DataPoint>>>
{
    final CpiPanel    owner;
    private final BaseActivity activity;

    FinanceReservesTask(CpiPanel cpiPanel, BaseActivity baseActivity)
    {
        super();
        owner = cpiPanel;
        activity = baseActivity;
    }

    @Override
    protected final List<List<DataPoint>> doInBackground(String[] params)// 后台运行的doInBackground
    {
        return parseData(params);
    }

    @Override
    protected final void onPostExecute(List<List<DataPoint>> result)// 运行在UI线程中，可以更新UI
    {
        super.onPostExecute(result);
        // On null, nothing is drawn and the source label is not set.
        if (result != null)
        {
            CpiPanel.showChart(owner, result, activity);

            TextView labelTextView = (TextView) owner.view.findViewById(R.id.cpi_panel_currency_source_label);
            labelTextView.setText(owner.sourceText);

            // Theme 1 gives the source label the same colour that FinanceReservesView uses when
            // its nightMode is 1.
            if (owner.theme == 1)
                labelTextView.setTextColor(activity.getResources().getColor(R.color.common_label_right_text_color));
        }
    }

    private List<List<DataPoint>> parseData(String...jsonStrings)
    {
        List<List<DataPoint>> datasets = null;
        try
        {
            JSONObject entireJson = new JSONObject(jsonStrings[0]);// 包含所有信息的json字符串转成json对象
            try
            { // 获取最大值、最小值、数据来源
                // If either number fails to parse, the catch skips the assignments after it, so
                // sourceText can keep an older value.
                owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(entireJson, "maxvalue"));
                owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(entireJson, "minvalue"));
                owner.sourceText = JsonHelper.getStringOrEmpty(entireJson, "source");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            String jsonCollectionTag = "financialReservesList";
            String[] requiredJsonNames = { "incomeYOY", "payYoY", "reportTime" };
            // Paired by position with the names above, so reportTime is read below as fdTime.
            String[] mappedNames = { "incomeYOY", "payYoY", "fdTime" };
            JSONArray jsonArray = JsonHelper.getJsonArray(entireJson, jsonCollectionTag);
            List<Map<String, Object>> dataMapList = JsonListMapper.toMapList(requiredJsonNames, mappedNames, jsonArray);
            // FinanceCurrencyTask returns an empty list here, but this task returns null, so
            // onPostExecute draws nothing.
            if (dataMapList == null || dataMapList.size() == 0)
                return null;
            owner.xLabels = new ArrayList<String>();
            owner.pointCount = dataMapList.size();
            datasets = new ArrayList<List<DataPoint>>();
            // 下面准备月度具体数据，数等于月数
            List<DataPoint> incomePoint = new ArrayList<DataPoint>();
            List<DataPoint> payPoint = new ArrayList<DataPoint>();
            for (int i = 0; i < dataMapList.size(); i++) // 循环组装
            {
                Map<String, Object> dataMap = dataMapList.get(i);
                /* 构建x轴标签 */
                DataTxtLabel xLabel = ChartUtils.makeSampledYearMonthLabel((String) dataMap.get("fdTime"), i, 0.5, dataMapList.size());
                owner.xLabels.add(xLabel);
                /* 构建数据点 */
                double incomeValue = 0.0;
                double payValue = 0.0;
                try
                {
                    // An empty string leaves 0.0 without parsing, and unparseable text such as
                    // "n/a" is caught and also becomes 0.0, so gaps in the data plot at zero.
                    if (!CommonUtils.isEmpty((String) dataMap.get("incomeYOY")))
                        incomeValue = Double.parseDouble((String) dataMap.get("incomeYOY"));
                }
                catch (NumberFormatException ex)
                {
                    incomeValue = 0.0;
                }
                try
                {
                    if (!CommonUtils.isEmpty((String) dataMap.get("payYoY")))
                        payValue = Double.parseDouble((String) dataMap.get("payYoY"));
                }
                catch (NumberFormatException ex)
                {
                    payValue = 0.0;
                }
                // Only the last point of each series carries text: the value to one decimal with a
                // percent sign. A single-item list takes the first branch and shows no label.
                if (i == 0)
                {
                    incomePoint.add(new DataPoint("", (float) (i + 0.5), (float) incomeValue, 0));
                    payPoint.add(new DataPoint("", (float) (i + 0.5), (float) payValue, 0));
                }
                else if (i == dataMapList.size() - 1)
                {
                    incomePoint.add(new DataPoint(DecimalRounding.toOneDecimalString(incomeValue) + "%", (float) (i + 0.5), (float) incomeValue, 0));
                    payPoint.add(new DataPoint(DecimalRounding.toOneDecimalString(payValue) + "%", (float) (i + 0.5), (float) payValue, 0));
                }
                else
                {
                    incomePoint.add(new DataPoint("", (float) (i + 0.5), (float) incomeValue, 0));
                    payPoint.add(new DataPoint("", (float) (i + 0.5), (float) payValue, 0));
                }
            }
            // Income is series 0 and pay is series 1.
            datasets.add(incomePoint);
            datasets.add(payPoint);
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
        return datasets;
    }
}
