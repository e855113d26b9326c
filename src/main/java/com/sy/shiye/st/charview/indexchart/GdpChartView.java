/*
 * Builds the GDP chart view. It inflates the layout, hides the board and adds two legend rows
 * whose checkboxes toggle the bar labels and the growth-line labels, then starts GdpDataLoader
 * with the JSON. The package-private fields are shared state: the loader writes the limits, unit,
 * source, time labels and both charts into them, and the toggle listeners read and flip
 * barLabelState and lineLabelState. getView can be called at once, but the board stays invisible
 * until the loader finishes with a non-null result.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

/**
 * GDP 柱状图与同比增长率折线图
 *
 * <p>图例：
 * <ul>
 *   <li>柱子：GDP（左轴）</li>
 *   <li>折线：GDP累计同比增长率（右轴）</li>
 * </ul>
 */
public final class GdpChartView {

    /** 根视图 */
    View rootView;

    /** GDP 柱状图 */
    BarChart barChart;

    /** GDP 同比增长率折线图 */
    LineChart lineChart;

    /** 左Y轴最大值 */
    double maxValue;

    /** 左Y轴最小值 */
    double minValue;

    /** 右Y轴最大值 */
    double maxRatioValue;

    /** 右Y轴最小值 */
    double minRatioValue;

    /** 数据源说明 */
    String source;

    /** 数据个数 */
    int dataCount = 0;

    /** 金额单位 */
    String unit = "";

    /** GDP柱状图底部时间标签 */
    List timeLabels;

    /** GDP同比增长点集合 */
    List linePoints;

    /** 夜间模式标志 */
    int nightMode;

    /** 图例容器 */
    private LinearLayout legendLayout;

    /** 底板 */
    BaseBoard board;

    /** 柱状图数值标签状态：2=显示, 1=隐藏 */
    int barLabelState = 2;

    /** 折线数值标签状态：2=显示, 1=隐藏 */
    int lineLabelState = 1;

    // ==================== 构造函数 ====================

    /**
     * 构造函数 - 使用 AsyncTask 异步加载数据
     *
     * @param activity 宿主 Activity
     * @param jsonData 数据 JSON 字符串
     * @param handler  图表绘制完成后的回调
     */
    public GdpChartView(BaseActivity activity, String jsonData, Handler handler) {
        // initViews must run first so that board and rootView exist before the loader's
        // onPostExecute or any toggle listener uses them.
        initViews(activity);
        new GdpDataLoader(this, activity, handler).execute(new String[]{jsonData});
    }

    // ==================== 公开方法 ====================

    /**
     * 获取根视图
     *
     * @return View
     */
    public final View getView() {
        return rootView;
    }

    // ==================== 初始化 ====================

    /**
     * 初始化视图
     *
     * @param activity 宿主 Activity
     */
    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is inflated with no parent, and the caller attaches it through getView.
        rootView = inflater.inflate(R.layout.chart31, null);

        // 初始化底板
        board = (BaseBoard) rootView.findViewById(R.id.ChartBoard);
        // Stays invisible until GdpDataLoader has added the charts. If the JSON fails to parse, it
        // is never shown.
        board.setVisibility(android.view.View.INVISIBLE);

        // 初始化图例条
        legendLayout = (LinearLayout) rootView.findViewById(R.id.tubiao);
        // Row 0 is the bar series and row 1 the growth line. Their dot colours use the _onezl_bar1
        // and _onezl_bar2 keys, the same keys the loader gives the bars and the line.
        for (int i = 0; i < 2; i++) {
            View item = inflater.inflate(R.layout.tubiao_item, null);
            ImageButton checkbox = (ImageButton) item.findViewById(R.id.expbox);

            CircleView cc = (CircleView) item.findViewById(R.id.imageview);
            cc.setColor(ChartUtils.getSkinColorId(activity, "_onezl_bar" + (i + 1)));

            TextView label = (TextView) item.findViewById(R.id.text);
            checkbox.setFocusable(true);
            checkbox.setFocusableInTouchMode(true);
            checkbox.requestFocus();
            checkbox.requestFocusFromTouch();

            if (nightMode == 1) {
                label.setTextColor(activity.getResources().getColor(R.color.n_main_content_records_text));
            }

            if (i == 0) {
                label.setText("GDP(左轴)");
                // Starting checked matches barLabelState 2 and the loader turning bar labels on.
                // Row 1 starts unchecked, which matches lineLabelState 1.
                checkbox.setImageResource(R.drawable.legend_checkbox_checked);
                checkbox.setOnTouchListener(new GdpBarLabelToggle(this, checkbox));
            } else {
                checkbox.setImageResource(R.drawable.legend_checkbox_unchecked);
                label.setText("GDP累计同比增长率(右轴)");
                checkbox.setOnTouchListener(new GdpLineLabelToggle(this, checkbox));
            }
            legendLayout.addView(item);
        }

        // Both blockers consume every touch on the legend strip and on the data source text.
        legendLayout.setOnTouchListener(new GdpLegendTouchBlocker(this));
        ((TextView) rootView.findViewById(R.id.datasource)).setOnTouchListener(new GdpTitleTouchBlocker(this));
    }

}
