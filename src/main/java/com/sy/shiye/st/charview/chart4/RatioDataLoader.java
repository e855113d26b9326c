/*
 * Parses the JSON for a RatioChartView in the background and builds its two line charts on the UI
 * thread. doInBackground hands the string to parseData, which writes bounds, source, labels and
 * pointCount straight into the owner and returns two lists of DataPoints, or null. onPostExecute
 * then styles the board and creates both LineCharts from those lists. It applies the owner's label
 * flags, sets the Y range and title text, and only then shows the board.
 */
package com.sy.shiye.st.charview.chart4;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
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

final class RatioDataLoader extends AsyncTask {
    private final BaseActivity activity;
    final RatioChartView owner;

    RatioDataLoader(RatioChartView chartView, BaseActivity baseActivity) {
        super();
        this.owner = chartView;
        this.activity = baseActivity;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        // The varargs array from execute is cast back to String[]; parseData reads only its first
        // element.
        return parseData((String[]) objArr);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A null result means malformed JSON, a non-numeric row value, an unhandled chartType or no
        // rows. In that case the board stays invisible.
        List lineData = (List) result;
        super.onPostExecute(lineData);
        if (lineData != null) {
            BaseBoard board = this.owner.board;
            int i = this.owner.pointCount;
            List list = this.owner.labels;
            ChartUtils.applyThickBoardStyle(this.activity, board, i, "百分比", "", "", list);
            this.owner.firstLineChart = new LineChart();
            this.owner.firstLineChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec1"));
            this.owner.firstLineChart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
            this.owner.firstLineChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5.0f);
            this.owner.firstLineChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
            this.owner.firstLineChart.setDisPlayGrid(true);
            this.owner.firstLineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(this.activity, "_one_gridc"));
            // Index 0 of the result holds the series mapped to key one (ROE or total rate), index
            // 1 the series mapped to key two.
            this.owner.firstLineChart.setDataSets((List) lineData.get(0));
            this.owner.firstLineChart.getGridPaint().setStrokeWidth(2.0f * AppConfig.getThirdScreenWidth());
            this.owner.firstLineChart.setPointInColor(this.activity.getResources().getColor(R.color.stworl_white));
            // Applies any toggle made before the data arrived: firstLineOn 2 shows labels and 1
            // hides them; secondLineOn is applied the same way below.
            this.owner.firstLineChart.setShowLabel(this.owner.firstLineOn == 2);
            this.owner.secondLineChart = new LineChart();
            this.owner.secondLineChart.setPointSize((int) (7.0f * AppConfig.getThirdScreenWidth()));
            this.owner.secondLineChart.setLineWidth(AppConfig.getThirdScreenWidth() * 5.0f);
            this.owner.secondLineChart.setLineColor(ChartUtils.getSkinColorId(this.activity, "_linec2"));
            this.owner.secondLineChart.setPointInColor(this.activity.getResources().getColor(R.color.stworl_white));
            this.owner.secondLineChart.getLabelPaint().setTextSize(30.0f * AppConfig.getThirdScreenWidth());
            this.owner.secondLineChart.setDataSets((List) lineData.get(1));
            this.owner.secondLineChart.setShowLabel(this.owner.secondLineOn == 2);
            // In theme 1 both lines take the newdawn label color and the first line's grid is
            // dimmed to alpha 30.
            if (this.owner.themeMode == 1) {
                this.owner.firstLineChart.setLabelColor(this.activity.getResources().getColor(R.color.newdawn_textc));
                this.owner.secondLineChart.setLabelColor(this.activity.getResources().getColor(R.color.newdawn_textc));
                this.owner.firstLineChart.getGridPaint().setAlpha(30);
            }
            this.owner.board.addChart(this.owner.firstLineChart, 0);
            this.owner.board.addChart(this.owner.secondLineChart, 0);
            // Only the top is stretched, by 1.2, and the bottom is passed as given: maxValue 15
            // and minValue 2 give a range from 18 down to 2.
            ChartUtils.setYAxisLabels(this.activity, this.owner.maxValue * 1.2d, this.owner.minValue, this.owner.pointCount, this.owner.board, true, false, 0.0d, 0.0d, true, false);
            this.owner.board.setVisibility(View.VISIBLE);
            this.owner.board.postInvalidate();
            TextView tviewSource = (TextView) this.owner.rootView.findViewById(R.id.textViewTitle);
            // The title shows the source string read from the JSON, or stays unchanged text if
            // none was set.
            tviewSource.setText(this.owner.source);
            if (this.owner.themeMode == 1) {
                tviewSource.setTextColor(this.activity.getResources().getColor(R.color.newdawn_textc));
            }
        }
    }

    private List parseData(String... args) {
        List data = null;
        try {
            JSONObject json = new JSONObject(args[0]);
            // The inner try only logs a bad bound. Since parsing stops at the first failure, a bad
            // maxvalue also skips minvalue and source. The bounds then keep earlier values, 0 on a
            // first run, and loading carries on.
            try {
                this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
                this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
                this.owner.source = JsonHelper.getStringOrEmpty(json, "source");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Each chartType maps its own JSON array and field names onto the common keys one, two
            // and reportTime; any other chartType leaves data null.
            switch (this.owner.chartType) {
                case 2:
                    data = JsonListMapper.toMapList(new String[]{"roe", "roa", "reportTime"}, new String[]{"one", "two", "reportTime"}, JsonHelper.getJsonArray(json, "roeAndRoaList"));
                    break;
                case 3:
                    data = JsonListMapper.toMapList(new String[]{"totalIncomeRate", "netRate", "reportTime"}, new String[]{"one", "two", "reportTime"}, JsonHelper.getJsonArray(json, "incomeRatioList"));
                    break;
            }
            if (data == null || data.size() == 0) {
                return null;
            }
            // labels is replaced rather than appended to, so it holds exactly one label per row of
            // this load.
            this.owner.labels = new ArrayList();
            this.owner.pointCount = data.size();
            List<List> lineData = new ArrayList<>();
            List<DataPoint> oneList = new ArrayList<>();
            List<DataPoint> twoList = new ArrayList<>();
            int i = 0;
            while (i < data.size()) {
                HashMap h = (HashMap) data.get(i);
                // chartType 2 labels with makeYearLabel, which also gets the row count; every
                // other type uses makeHalfYearLabel. Both get the same 0.5 offset the points use.
                if (this.owner.chartType == 2) {
                    this.owner.labels.add(ChartUtils.makeYearLabel((String) h.get("reportTime"), i, data.size(), 0.5d));
                } else {
                    this.owner.labels.add(ChartUtils.makeHalfYearLabel((String) h.get("reportTime"), i, 0.5d));
                }
                // An empty value plots as 0. Non-numeric text throws NumberFormatException, caught
                // below, and the whole load then returns null.
                double d_one = 0.0d;
                if (!CommonUtils.isEmpty((String) h.get("one"))) {
                    d_one = Double.parseDouble((String) h.get("one"));
                }
                double d_two = 0.0d;
                if (!CommonUtils.isEmpty((String) h.get("two"))) {
                    d_two = Double.parseDouble((String) h.get("two"));
                }
                // Each point sits at x = i + 0.5, centered in its slot: row 0 at 0.5 and row 3 at
                // 3.5, for pointCount slots in all.
                oneList.add(new DataPoint(String.valueOf(DecimalRounding.toOneDecimalString(d_one)) + "%", (float) (((double) i) + 0.5d), (float) d_one, 1));
                twoList.add(new DataPoint(String.valueOf(DecimalRounding.toOneDecimalString(d_two)) + "%", (float) (((double) i) + 0.5d), (float) d_two, 1));
                i++;
            }
            lineData.add(oneList);
            lineData.add(twoList);
            return lineData;
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }
}
