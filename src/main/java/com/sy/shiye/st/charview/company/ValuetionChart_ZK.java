/*
 * Fragment that requests chart data for its "stockCode" argument in initData and draws it on two
 * boards: topBoard, taken from the layout, holds a KLineChat and three lines, and bottomBoard,
 * built in code, holds bars and two lines. The request's parser and callback receive the fragment,
 * and the static helpers take it as a parameter. The price fields, unitLabel and dayCount must
 * therefore be set before drawPriceChart or drawValuationChart run. dayCount starts at 0, which
 * gives an x range of 0 to 1, until useSixtyDays sets it to 60.
 */
package com.sy.shiye.st.charview.company;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.KLineChat;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ValuetionChart_ZK extends BaseFragment {

    private RelativeLayout headerContainer;
    View rootView;
    BaseBoard topBoard;
    BaseBoard bottomBoard;
    TextView labelView1;
    TextView labelView2;
    TextView labelView3;
    /**
     * Upper end of the price axis in drawPriceChart; together with justPrice it fixes the five y
     * levels.
     */
    double previousPrice;
    /**
     * Lower end of the price axis; the first y level and axisMin come from it.
     */
    double justPrice;
    /**
     * Top labelled value on the bottom board's axis, shown with unitLabel in brackets.
     */
    double yestJustPrice;
    /**
     * Used in drawValuationChart to size the headroom above yestJustPrice.
     */
    double yestPrice;
    /**
     * Appended in brackets after the bottom board's top label.
     */
    String unitLabel;
    RelativeLayout chartContainer;
    /**
     * A value of 1 makes initView switch the three legend labels to the common_text_day colour.
     */
    private int viewMode;
    /**
     * Both boards take their x range as 0 to dayCount + 1.
     */
    int dayCount = 0;
    boolean dataLoaded;

    /**
     * With 60 days xMax becomes 61, which lines up with the fixed x grid ending at 61 in
     * drawPriceChart.
     */
    static void useSixtyDays(ValuetionChart_ZK fragment) {
        fragment.dayCount = 60;
    }

    static void markDataLoaded(ValuetionChart_ZK fragment) {
        fragment.dataLoaded = true;
    }

    public static ValuetionChart_ZK newInstance(){
        return new ValuetionChart_ZK();
    }

    /**
     * Must run before any draw helper, because it assigns topBoard, chartContainer, bottomBoard
     * and the labels those helpers use.
     */
    @Override protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.value_pan, null);
        this.topBoard = (BaseBoard) this.rootView.findViewById(R.id.kl_board1);
        this.chartContainer = (RelativeLayout) this.rootView.findViewById(R.id.k_index_container);
        this.rootView.setVisibility(View.GONE);
        // Built with no attributes and left unattached here; drawValuationChart adds it to
        // chartContainer.
        this.bottomBoard = new BaseBoard(this.mContext, null);
        this.headerContainer = (RelativeLayout) this.rootView.findViewById(R.id.time_share_header_container);
        // The header is 3.5 elevenths of the screen height. For 1920 that is 610, or 609 if
        // screenHeight is an int, because the division then truncates to 174 before the multiply.
        this.headerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mContext.screenHeight / 11 * 3.5)));
        this.bottomBoard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        View view = this.rootView;
        CircleView circleView = (CircleView) view.findViewById(R.id.tips_color_1);
        this.labelView1 = (TextView) view.findViewById(R.id.tips_label_1);
        CircleView circleView2 = (CircleView) view.findViewById(R.id.tips_color_2);
        this.labelView2 = (TextView) view.findViewById(R.id.tips_label_2);
        CircleView circleView3 = (CircleView) view.findViewById(R.id.tips_color_3);
        this.labelView3 = (TextView) view.findViewById(R.id.tips_label_3);
        // The legend dots take the tips_color_1 to tips_color_3 colours that the helpers give to
        // firstLine, secondLine and thirdLine.
        circleView.setColor(this.mContext.getResources().getColor(R.color.tips_color_1));
        circleView2.setColor(this.mContext.getResources().getColor(R.color.tips_color_2));
        circleView3.setColor(this.mContext.getResources().getColor(R.color.tips_color_3));
        if (this.viewMode == 1) {
            this.labelView1.setTextColor(this.mContext.getResources().getColor(R.color.common_text_day));
            this.labelView2.setTextColor(this.mContext.getResources().getColor(R.color.common_text_day));
            this.labelView3.setTextColor(this.mContext.getResources().getColor(R.color.common_text_day));
        }
        return this.rootView;
    }

    @Override protected void initData() {
        // getArguments() is null unless setArguments was called, and newInstance does not call it,
        // so the creator must supply a bundle with "stockCode" before the data loads.
        String stockCode = getArguments().getString("stockCode");
        // keys and vals pair up by index, and toMap turns them into the request parameters.
        String[] keys = {"code", "factorFlag", "zipFlag"};
        String[] vals = {stockCode, "0", "1"};
        HashMap<String, String> paramMap = RequestParamUtil.toMap(keys, vals);
        // Runs asynchronously; the response goes to KLineDataParser2 and ChartUpdateCallback, both
        // built with this fragment.
        new JSONObjectAsyncTasker(mContext, UrlConstants.kLineByWeekUrl, new ChartUpdateCallback(this), new KLineDataParser2(this), true).execute(new HashMap[]{paramMap});
    }

    /**
     * Reads previousPrice, justPrice and dayCount, and needs the boards from initView, so all of
     * these must be set first.
     */
    static void drawPriceChart(ValuetionChart_ZK fragment, BaseActivity activity, List lineData1, List lineData2,
            List lineData3, ArrayList xLabels, List kLineData) {
        fragment.topBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        fragment.topBoard.setDisplayLeftYAxis(true);
        fragment.topBoard.setLeftLabelPadding((int) (30.0F * AppConfig.getThirdScreenWidth()));
        fragment.topBoard.setAnnotationSize(40.0F * AppConfig.getThirdScreenWidth());
        fragment.topBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        fragment.topBoard.setxMin(0);
        // With dayCount 60 this gives 61, matching the last x grid value and the 61 passed to
        // addMarkLines.
        fragment.topBoard.setxMax(fragment.dayCount + 1);
        fragment.topBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        fragment.topBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        fragment.topBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        fragment.topBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        fragment.topBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        fragment.topBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        fragment.topBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        fragment.topBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        fragment.topBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        fragment.topBoard.setDisplayRightYAxis(false);
        fragment.topBoard.setRightLabelPadding((int) (30.0F * AppConfig.getThirdScreenWidth()));
        fragment.topBoard.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
        fragment.topBoard.setxTxtLabel(xLabels);
        fragment.topBoard.setLeftYAnnotation("");
        fragment.topBoard.setRightYAnnotation("");
        fragment.topBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        fragment.topBoard.setxAnnotation("");
        fragment.topBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        fragment.topBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        fragment.topBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        fragment.topBoard.setLeftLableType(1);
        // Five evenly spaced y levels; only the top one is labelled
        double step = (fragment.previousPrice - fragment.justPrice) / 4.0;
        List yLabels = new ArrayList<>();
        List yGridValues = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            yLabels.add(i == 4 ? new DataTxtLabel((float) (fragment.justPrice + i * step), DecimalRounding.toTwoDecimalString(fragment.justPrice + i * step))
                    : new DataTxtLabel((float) (fragment.justPrice + i * step), ""));
            yGridValues.add(Float.valueOf((float) (fragment.justPrice + i * step)));
        }
        // The axis limits are read back from the first and last labels instead of being
        // recomputed, so they equal the lowest and highest grid levels as stored floats.
        float axisMax = ((DataTxtLabel) yLabels.get(yLabels.size() - 1)).getValue();
        float axisMin = ((DataTxtLabel) yLabels.get(0)).getValue();
        fragment.topBoard.setLeftYAxisMax(axisMax);
        fragment.topBoard.setLeftYAxisMin(axisMin);
        List xGridValues = new ArrayList<>();
        xGridValues.add(Float.valueOf(15.0F));
        xGridValues.add(Float.valueOf(30.0F));
        xGridValues.add(Float.valueOf(45.0F));
        xGridValues.add(Float.valueOf(61.0F));
        // Draws vertical lines at 15, 30, 45 and 61, and horizontal lines at each of the five
        // price levels.
        ChartUtils.addMarkLines(xGridValues, yGridValues, 61, axisMax, axisMin,
                fragment.mContext.getResources().getColor(2131427384), fragment.topBoard, true);
        fragment.topBoard.setLeftYTextLabel(yLabels);
        KLineChat kLineChat = new KLineChat(60);
        kLineChat.setDownColor(fragment.mContext.getResources().getColor(2131427817));
        kLineChat.setUpColor(fragment.mContext.getResources().getColor(2131427816));
        kLineChat.setDatasets(kLineData);
        // Unit width gets a fixed 15, not scaled by getThirdScreenWidth as the other sizes in this
        // method are.
        kLineChat.setUnitWidth(15.0F);
        LineChart firstLine = new LineChart();
        // The lower y labels are blank, so the axis floor and top are written as left-aligned mark
        // points at x 0 on the first line.
        firstLine.addMarkPoint(28.0F * AppConfig.getThirdScreenWidth(), fragment.mContext.getResources().getColor(2131427414),
                new DataPoint(DecimalRounding.toTwoDecimalString(axisMin), 0.0F, axisMin, 2), Paint.Align.LEFT, 4);
        firstLine.addMarkPoint(28.0F * AppConfig.getThirdScreenWidth(), fragment.mContext.getResources().getColor(2131427414),
                new DataPoint(DecimalRounding.toTwoDecimalString(axisMax), 0.0F, axisMax, 2), Paint.Align.LEFT, 3);
        firstLine.setLineColor(activity.getResources().getColor(R.color.tips_color_1));
        firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        firstLine.setDataSets(lineData1);
        LineChart secondLine = new LineChart();
        secondLine.setLineColor(activity.getResources().getColor(R.color.tips_color_2));
        secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        secondLine.setDataSets(lineData2);
        LineChart thirdLine = new LineChart();
        thirdLine.setLineColor(activity.getResources().getColor(R.color.tips_color_3));
        thirdLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        thirdLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        thirdLine.setDataSets(lineData3);
        fragment.topBoard.addChart(kLineChat, 0);
        fragment.topBoard.addChart(firstLine, 0);
        fragment.topBoard.addChart(secondLine, 0);
        fragment.topBoard.addChart(thirdLine, 0);
        // Only the container is shown here; the root view stays GONE until drawValuationChart
        // finishes.
        fragment.chartContainer.setVisibility(View.VISIBLE);
        fragment.topBoard.postInvalidate();
    }

    /**
     * Reads yestJustPrice, yestPrice, unitLabel and dayCount, needs the boards from initView, and
     * is what puts bottomBoard on screen.
     */
    static void drawValuationChart(ValuetionChart_ZK fragment, BaseActivity activity, List barData, ArrayList xLabels,
            List lineData1, List lineData2) {
        fragment.bottomBoard.setAxisWidth(3.0F * AppConfig.getThirdScreenWidth());
        fragment.bottomBoard.setDisplayLeftYAxis(true);
        fragment.bottomBoard.setLeftLabelPadding((int) (40.0F * AppConfig.getThirdScreenWidth()));
        fragment.bottomBoard.setAnnotationSize(15.0F * AppConfig.getThirdScreenWidth());
        fragment.bottomBoard.setLeftYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        fragment.bottomBoard.setxMin(0);
        fragment.bottomBoard.setxMax(fragment.dayCount + 1);
        fragment.bottomBoard.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        fragment.bottomBoard.setLeftYAxisColor(activity.getResources().getColor(2131427384));
        fragment.bottomBoard.setRightYAxisColor(activity.getResources().getColor(2131427384));
        fragment.bottomBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        fragment.bottomBoard.setLeftYlabelColor(activity.getResources().getColor(2131427414));
        fragment.bottomBoard.setRightYlabelColor(activity.getResources().getColor(2131427414));
        fragment.bottomBoard.setxAxisColor(activity.getResources().getColor(2131427384));
        fragment.bottomBoard.setXlabelColor(activity.getResources().getColor(2131427414));
        fragment.bottomBoard.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        fragment.bottomBoard.setDisplayRightYAxis(false);
        fragment.bottomBoard.setRightLabelPadding((int) (40.0F * AppConfig.getThirdScreenWidth()));
        fragment.bottomBoard.setRightYAxisTopCir(5.0F * AppConfig.getThirdScreenWidth());
        fragment.bottomBoard.setxTxtLabel(xLabels);
        fragment.bottomBoard.setLeftYAnnotation("");
        fragment.bottomBoard.setRightYAnnotation("");
        fragment.bottomBoard.setxAnnotation("");
        fragment.bottomBoard.setLeftLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        fragment.bottomBoard.setRightLabelTxtSize(20.0F * AppConfig.getThirdScreenWidth());
        fragment.bottomBoard.setxLabelTxtSize(23.0F * AppConfig.getThirdScreenWidth());
        BarChart barChart = new BarChart();
        barChart.setDatasets(barData);
        barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        LineChart firstLine = new LineChart();
        firstLine.setLineColor(activity.getResources().getColor(R.color.tips_color_1));
        firstLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        firstLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        firstLine.setDataSets(lineData1);
        LineChart secondLine = new LineChart();
        secondLine.setLineColor(activity.getResources().getColor(R.color.tips_color_2));
        secondLine.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
        secondLine.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
        secondLine.setDataSets(lineData2);
        List yLabels = new ArrayList<>();
        // The axis gets only two labels: 0, and the top value rounded by DecimalRounding and
        // followed by unitLabel in brackets.
        yLabels.add(new DataTxtLabel(0.0F, "0"));
        yLabels.add(new DataTxtLabel((float) fragment.yestJustPrice,
                new StringBuilder(String.valueOf(DecimalRounding.toTwoDecimalString(fragment.yestJustPrice))).append("(").append(fragment.unitLabel).append(")")
                .toString()));
        fragment.bottomBoard.setLeftYTextLabel(yLabels);
        fragment.bottomBoard.setLeftLableType(1);
        // Headroom is a tenth of yestJustPrice minus yestPrice, so 25 and 5 give an axis top of
        // 27; the floor stays at 0.
        fragment.bottomBoard.setLeftYAxisMax((float) (fragment.yestJustPrice + (fragment.yestJustPrice - fragment.yestPrice) / 10.0));
        fragment.bottomBoard.setLeftYAxisMin(0.0F);
        fragment.bottomBoard.addChart(barChart, 0);
        fragment.bottomBoard.addChart(firstLine, 0);
        fragment.bottomBoard.addChart(secondLine, 0);
        fragment.bottomBoard.postInvalidate();
        // addView throws if the child already has a parent, so clearing first detaches bottomBoard
        // if an earlier call added it. It also leaves bottomBoard as the container's only child.
        fragment.chartContainer.removeAllViews();
        fragment.chartContainer.addView(fragment.bottomBoard);
        // The whole panel becomes visible only at this point.
        fragment.rootView.setVisibility(View.VISIBLE);
    }
}
