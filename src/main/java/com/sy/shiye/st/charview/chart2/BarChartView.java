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

/**
 * Two horizontal bar boards. The top one shows market value amounts and the bottom one shows
 * PE/LTM values. Each board has a legend button that toggles its value labels.
 */
public final class BarChartView {
    BaseBoard bottomBoard;
    /**
     * Bar counts are filled by BarDataLoadTask. Bar i sits at 0.5 + i, so the bar axis needs count
     * + 1.
     */
    int bottomCount = 0;
    BarChartVertical bottomBarChart;
    /**
     * 2 means value labels are shown and 1 means they are hidden, the same convention as topState.
     */
    int bottomState = 2;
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

    public BarChartView(BaseActivity paramBaseActivity, String paramString, Handler paramHandler) {
        // The boards and legend must exist before the task posts results into them.
        initViews(paramBaseActivity);
        try {
            // the two JSON payloads are joined by '@'
            String[] arrayOfString = new String[2];
            // Part 0 holds the PE/LTM JSON and part 1 the market value JSON. Without an '@',
            // reading index 1 throws, the exception is logged, no task runs, and both boards stay
            // invisible. Any text after a second '@' is ignored.
            arrayOfString[0] = paramString.split("@")[0];
            arrayOfString[1] = paramString.split("@")[1];
            new BarDataLoadTask(this, paramBaseActivity, paramHandler).execute(arrayOfString);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public final View getView() {
        return this.rootView;
    }

    private void initViews(BaseActivity paramBaseActivity) {
        LayoutInflater localLayoutInflater = LayoutInflater.from(paramBaseActivity);
        this.rootView = localLayoutInflater.inflate(R.layout.industry_vl_six_chartview, null);
        this.topBoard = ((BaseBoard) this.rootView.findViewById(R.id.chart_panel));
        this.bottomBoard = ((BaseBoard) this.rootView.findViewById(R.id.rchart_panel));
        this.buttonContainer = ((LinearLayout) this.rootView.findViewById(R.id.trend_control));
        this.topBoard.setVisibility(View.INVISIBLE);
        this.bottomBoard.setVisibility(View.INVISIBLE);
        for (int i = 0; i < 2; i++) {
            View localView = localLayoutInflater.inflate(R.layout.unify_legend_item, null);
            ImageButton localImageButton = (ImageButton) localView.findViewById(R.id.line_visibility);
            ((CircleView) localView.findViewById(R.id.line_image)).setColor(ChartUtils.getSkinColorId(paramBaseActivity, "_dzhx_tc" + (i + 1)));
            TextView localTextView = (TextView) localView.findViewById(R.id.line_txt);
            if (this.nightMode == 1) {
                localTextView.setTextColor(paramBaseActivity.getResources().getColor(2131427330));
            }
            localImageButton.setFocusable(true);
            localImageButton.setFocusableInTouchMode(true);
            localImageButton.requestFocus();
            localImageButton.requestFocusFromTouch();
            if (i == 0) {
                localTextView.setText("各细分行业市值(该所在行业的公司市值加总)");
                localImageButton.setImageResource(R.drawable.duigou_p);
                localImageButton.setOnTouchListener(new TopBarToggleListener(this, localImageButton));
            } else {
                localImageButton.setImageResource(R.drawable.duigou_p);
                localTextView.setText("各细分行业pe/ltm");
                localImageButton.setOnTouchListener(new BottomBarToggleListener(this, localImageButton));
            }
            buttonContainer.addView(localView);
        }
    }

    /**
     * paramInt 1 styles the top (amount) board and any other value styles the bottom (PE/LTM)
     * board. This must run after loadData, because it reads the counts, ranges and unitLabel set
     * there.
     */
    final void styleBoard(BaseActivity paramBaseActivity, BaseBoard paramBaseBoard, int paramInt) {
        paramBaseBoard.setAxisWidth(7.0F * AppConfig.getThirdScreenWidth());
        paramBaseBoard.setLeftLabelPadding((int) (70.0F * AppConfig.getThirdScreenWidth()));
        paramBaseBoard.setAnnotationSize(50.0F * AppConfig.getThirdScreenWidth());
        paramBaseBoard.setLeftYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        paramBaseBoard.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
        if (paramInt == 1) {
            // With 3 bars at 0.5, 1.5 and 2.5, the bar axis runs from 0 (set below) to 4.
            paramBaseBoard.setLeftYAxisMax(1 + topCount);
            paramBaseBoard.setDisplayRightYAxis(true);
            paramBaseBoard.setDisplayLeftYAxis(false);
            paramBaseBoard.setxAnnotation("金额(" + this.unitLabel + "亿)");
        } else {
            paramBaseBoard.setLeftYAxisMax(1 + this.bottomCount);
            paramBaseBoard.setDisplayRightYAxis(false);
            paramBaseBoard.setDisplayLeftYAxis(true);
        }
        if (this.nightMode == 1) {
            paramBaseBoard.setLeftYAxisColor(paramBaseActivity.getResources().getColor(2131427330));
            paramBaseBoard.setRightYAxisColor(paramBaseActivity.getResources().getColor(2131427330));
            paramBaseBoard.setLeftYlabelColor(paramBaseActivity.getResources().getColor(2131427330));
            paramBaseBoard.setRightYlabelColor(paramBaseActivity.getResources().getColor(2131427330));
            paramBaseBoard.setxAxisColor(paramBaseActivity.getResources().getColor(2131427330));
            paramBaseBoard.setXlabelColor(paramBaseActivity.getResources().getColor(2131427330));
        } else {
            paramBaseBoard.setLeftYAxisColor(paramBaseActivity.getResources().getColor(2131427384));
            paramBaseBoard.setRightYAxisColor(paramBaseActivity.getResources().getColor(2131427384));
            paramBaseBoard.setLeftYlabelColor(paramBaseActivity.getResources().getColor(2131427414));
            paramBaseBoard.setRightYlabelColor(paramBaseActivity.getResources().getColor(2131427414));
            paramBaseBoard.setxAxisColor(paramBaseActivity.getResources().getColor(2131427384));
            paramBaseBoard.setXlabelColor(paramBaseActivity.getResources().getColor(2131427414));
        }
        paramBaseBoard.setLeftYAxisMin(0.0F);
        paramBaseBoard.setLeftLabelTxtSize(15.0F * AppConfig.getThirdScreenWidth());
        List localList;
        if (paramInt == 1) {
            paramBaseBoard.setRightYTextLabel(null);
            // Gives the amount range 5% room at each end. For example, a max of 40 and a min of 10
            // become 42 and 9.5.
            localList = DivisionGetter.getDivision(maxAmount * 1.05D, 0.95D * this.minAmount,
                    "");
        } else {
            paramBaseBoard.setLeftYTextLabel(null);
            localList = DivisionGetter.getDivision(this.maxValue, this.minValue, "");
        }
        // A null or empty division list leaves xMax and xMin unchanged. Otherwise a last label of
        // 50 gives an xMax of 60, and the int casts drop fractions.
        if (localList != null && localList.size() != 0) {
            paramBaseBoard.setxMax((int) (1.2D * ((DataTxtLabel) localList.get(-1 + localList.size())).getValue()));
            paramBaseBoard.setxMin((int) ((DataTxtLabel) localList.get(0)).getValue());
        }
        paramBaseBoard.setxTxtLabel(localList);
        paramBaseBoard.setRightYAnnotation("");
        paramBaseBoard.setxLabelTxtSize(22.0F * AppConfig.getThirdScreenWidth());
    }
}
