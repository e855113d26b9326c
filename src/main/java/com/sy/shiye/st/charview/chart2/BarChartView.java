/*
 * Builds a view with two bar boards, a top one for market amounts and a bottom one for PE/LTM
 * values, plus a two-entry legend whose check buttons toggle each chart's value labels. The
 * constructor inflates the layout and hides both boards. It then passes the two '@'-joined JSON
 * payloads to BarDataLoadTask. That task writes the counts, ranges, unit label and source into
 * this object, calls styleBoard for each board and attaches the charts. The fields are
 * package-private because the task and both toggle listeners read and write them directly.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChartVertical;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class BarChartView {
    BaseBoard bottomBoard;
    /**
     * Number of PE/LTM bars built by loadData; styleBoard sets the bottom board's left axis
     * maximum to one more than this.
     */
    int bottomCount = 0;
    BarChartVertical bottomBarChart;
    /**
     * 2 means the bottom chart's value labels are shown with the checked icon and 1 that they are
     * hidden; BottomBarToggleListener flips it, and topState does the same for the top chart.
     */
    int bottomState = 2;
    /**
     * Market-value range from the second payload, divided into the display unit by loadData before
     * styleBoard pads it by 5%.
     */
    double maxAmount, minAmount;
    double maxValue, minValue;
    int nightMode;
    View rootView;
    String source;
    BaseBoard topBoard;
    int topCount = 0;
    BarChartVertical topBarChart;
    int topState = 2;
    String unitLabel;
    private LinearLayout buttonContainer;

    /**
     * json must hold the PE/LTM payload before the first '@' and the market-value payload after
     * it, and any further sections are ignored. Without an '@' the index 1 access throws, the
     * exception is only printed, no task starts and both boards stay invisible. initViews runs
     * first, so the boards and the legend exist before the task's onPostExecute touches them.
     */
    public BarChartView(BaseActivity activity, String json, Handler handler) {
        initViews(activity);
        try {
            // the two JSON payloads are joined by '@'
            String[] parts = new String[2];
            parts[0] = json.split("@")[0];
            parts[1] = json.split("@")[1];
            new BarDataLoadTask(this, activity, handler).execute(parts);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View getView() {
        return this.rootView;
    }

    /**
     * Both boards stay hidden until data arrives. Legend item 0 takes the first skin color and
     * toggles the top board, and item 1 takes the second and toggles the bottom board. Both items
     * start with the checked icon, which matches the initial state 2 in the listeners.
     */
    private void initViews(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.rootView = inflater.inflate(R.layout.industry_vl_six_chartview, null);
        this.topBoard = ((BaseBoard) this.rootView.findViewById(R.id.chart_panel));
        this.bottomBoard = ((BaseBoard) this.rootView.findViewById(R.id.rchart_panel));
        this.buttonContainer = ((LinearLayout) this.rootView.findViewById(R.id.trend_control));
        this.topBoard.setVisibility(View.INVISIBLE);
        this.bottomBoard.setVisibility(View.INVISIBLE);
        for (int i = 0; i < 2; i++) {
            View itemView = inflater.inflate(R.layout.unify_legend_item, null);
            ImageButton checkButton = (ImageButton) itemView.findViewById(R.id.line_visibility);
            ((CircleView) itemView.findViewById(R.id.line_image)).setColor(ChartUtils.getSkinColorId(activity, "_dzhx_tc" + (i + 1)));
            TextView nameView = (TextView) itemView.findViewById(R.id.line_txt);
            if (this.nightMode == 1) {
                nameView.setTextColor(activity.getResources().getColor(2131427330));
            }
            checkButton.setFocusable(true);
            checkButton.setFocusableInTouchMode(true);
            checkButton.requestFocus();
            checkButton.requestFocusFromTouch();
            if (i == 0) {
                nameView.setText("各细分行业市值(该所在行业的公司市值加总)");
                checkButton.setImageResource(R.drawable.duigou_p);
                checkButton.setOnTouchListener(new TopBarToggleListener(this, checkButton));
            } else {
                checkButton.setImageResource(R.drawable.duigou_p);
                nameView.setText("各细分行业pe/ltm");
                checkButton.setOnTouchListener(new BottomBarToggleListener(this, checkButton));
            }
            buttonContainer.addView(itemView);
        }
    }

    /**
     * which 1 styles the top (amount) board and any other value styles the bottom (PE/LTM)
     * board. This must run after loadData, because it reads the counts, ranges and unitLabel set
     * there.
     */
    final void styleBoard(BaseActivity activity, BaseBoard board, int which) {
        board.setAxisWidth(7.0F * AppConfig.getThirdScreenWidth());
        board.setLeftLabelPadding((int) (70.0F * AppConfig.getThirdScreenWidth()));
        board.setAnnotationSize(50.0F * AppConfig.getThirdScreenWidth());
        board.setLeftYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        board.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        if (which == 1) {
            // loadData places bars at index + 0.5, so the axis spans count + 1: four amounts sit
            // at 0.5 through 3.5 on an axis running from 0 to 5.
            board.setLeftYAxisMax(1 + topCount);
            board.setDisplayRightYAxis(true);
            board.setDisplayLeftYAxis(false);
            board.setxAnnotation("金额(" + this.unitLabel + "亿)");
        } else {
            board.setLeftYAxisMax(1 + this.bottomCount);
            board.setDisplayRightYAxis(false);
            board.setDisplayLeftYAxis(true);
        }
        if (this.nightMode == 1) {
            board.setLeftYAxisColor(activity.getResources().getColor(2131427330));
            board.setRightYAxisColor(activity.getResources().getColor(2131427330));
            board.setLeftYlabelColor(activity.getResources().getColor(2131427330));
            board.setRightYlabelColor(activity.getResources().getColor(2131427330));
            board.setxAxisColor(activity.getResources().getColor(2131427330));
            board.setXlabelColor(activity.getResources().getColor(2131427330));
        } else {
            board.setLeftYAxisColor(activity.getResources().getColor(2131427384));
            board.setRightYAxisColor(activity.getResources().getColor(2131427384));
            board.setLeftYlabelColor(activity.getResources().getColor(2131427414));
            board.setRightYlabelColor(activity.getResources().getColor(2131427414));
            board.setxAxisColor(activity.getResources().getColor(2131427384));
            board.setXlabelColor(activity.getResources().getColor(2131427414));
        }
        board.setLeftYAxisMin(0.0F);
        board.setLeftLabelTxtSize(15.0F * AppConfig.getThirdScreenWidth());
        List divisions;
        if (which == 1) {
            board.setRightYTextLabel(null);
            // The amount range is widened by 5% on both sides before DivisionGetter builds the
            // tick labels. For example, a max of 23 and a min of 4 become 24.15 and 3.8. The PE
            // range is used as stored.
            divisions = DivisionGetter.getDivision(maxAmount * 1.05D, 0.95D * this.minAmount,
                    "");
        } else {
            board.setLeftYTextLabel(null);
            divisions = DivisionGetter.getDivision(this.maxValue, this.minValue, "");
        }
        // The x range runs from the first tick to 1.2 times the last tick, truncated to int, so
        // ticks from 0 to 25 give 0 and 30. A null or empty result skips both setters but is still
        // passed to setxTxtLabel.
        if (divisions != null && divisions.size() != 0) {
            board.setxMax((int) (1.2D * ((DataTxtLabel) divisions.get(-1 + divisions.size())).getValue()));
            board.setxMin((int) ((DataTxtLabel) divisions.get(0)).getValue());
        }
        board.setxTxtLabel(divisions);
        board.setRightYAnnotation("");
        board.setxLabelTxtSize(22.0F * AppConfig.getThirdScreenWidth());
    }
}
