/*
 * Builds the two-period balance-sheet view. It inflates the layout, hides both boards, wires the
 * two value-label toggles and starts a BalanceSheetLoader, which fills this object's fields and
 * makes the boards visible. The loader and both toggle listeners read and write the
 * package-private fields directly, so the panel is the state they share. configureBoard sets the
 * axis styling and derives the x range from maxValue, so it must run after parsing has stored
 * maxValue.
 */
package com.sy.shiye.st.charview.chart4;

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

public final class BalanceSheetPanel {
    View rootView;
    /**
     * DataTxtLabel list rebuilt by the loader, one label per bar slot.
     */
    List labels;
    ImageButton firstButton;
    ImageButton secondButton;
    BaseBoard firstBoard;
    BaseBoard secondBoard;

    private TextView firstTitle;
    private TextView secondTitle;

    BarChartVertical firstChart;
    BarChartVertical secondChart;
    int category;
    int theme;
    /**
     * State 2 pairs with the blackkg image and shown value labels, and state 1 with blackgk and
     * hidden labels. Both start at 2, matching the images set in the constructor.
     */
    int firstToggleState = 2;
    int secondToggleState = 2;

    private CircleView firstColorDot;
    private CircleView secondColorDot;

    /**
     * Written by the loader from maxvalue and minvalue; configureBoard uses maxValue for the x
     * range.
     */
    double maxValue;
    double minValue;

    String source;

    private int pendingState = 0;

    /**
     * aUrl is passed to the loader as the text it parses. Both boards stay invisible until the
     * loader's onPostExecute shows them.
     */
    public BalanceSheetPanel(BaseActivity aty, String aUrl, Handler handler, int category) {
        this.category = category;
        rootView = LayoutInflater.from(aty).inflate(R.layout.chart4_layout, null);

        firstBoard = (BaseBoard) rootView.findViewById(R.id.firstBodeBoard);
        secondBoard = (BaseBoard) rootView.findViewById(R.id.secondBodeBoard);

        firstBoard.setVisibility(BaseBoard.INVISIBLE);
        secondBoard.setVisibility(BaseBoard.INVISIBLE);
        firstButton = (ImageButton) rootView.findViewById(R.id.firtButton);
        secondButton = (ImageButton) rootView.findViewById(R.id.secButton);

        firstColorDot = (CircleView) rootView.findViewById(R.id.firtColos);
        secondColorDot = (CircleView) rootView.findViewById(R.id.secColo);

        // These colour keys match the ones the loader gives each period's bars, so each dot serves
        // as that period's legend.
        firstColorDot.setColor(ChartUtils.getSkinColorId(aty, "_h_z_tc1"));
        secondColorDot.setColor(ChartUtils.getSkinColorId(aty, "_h_z_tc2"));

        firstTitle = (TextView) rootView.findViewById(R.id.firstTitle);
        secondTitle = (TextView) rootView.findViewById(R.id.secTitle);

        LinearLayout firstBg = (LinearLayout) rootView.findViewById(R.id.firstDateBg);
        LinearLayout secondBg = (LinearLayout) rootView.findViewById(R.id.secBg);

        // Theme 1 gives the titles the white axis colour and removes the date backgrounds.
        if (theme == 1) {
            firstTitle.setTextColor(aty.getResources().getColor(R.color.chart_axis_white_ys_color));
            secondTitle.setTextColor(aty.getResources().getColor(R.color.chart_axis_white_ys_color));

            firstBg.setBackgroundResource(0);
            secondBg.setBackgroundResource(0);
        }

        firstButton.setFocusable(true);
        firstButton.setFocusableInTouchMode(true);
        firstButton.requestFocus();
        firstButton.requestFocusFromTouch();
        firstButton.setImageResource(R.drawable.blackkg);
        secondButton.setImageResource(R.drawable.blackkg);

        firstButton.setOnTouchListener(new FirstToggleListener(this));

        firstTitle.setText("第一期");
        secondTitle.setText("第二期");
        secondButton.setOnTouchListener(new SecondToggleListener(this));

        BalanceSheetLoader getContent = new BalanceSheetLoader(this, aty, handler);
        getContent.execute(new String[]{aUrl});
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Index 1 is the board that carries the label texts and needs left padding; any other index
     * gets zero padding. The y axis spans 0 to 5, matching bar slots 0 to 5.
     */
    final void configureBoard(BaseActivity theActivity, BaseBoard aBoard, int index) {
        aBoard.setAxisWidth(AppConfig.getThirdScreenWidth() * 7f);
        aBoard.setDisplayLeftYAxis(true);
        aBoard.setLeftYAxisColor(theActivity.getResources().getColor(R.color.chart_axis_ys_color));

        if (index == 1) {
            if (category == 3) {
                aBoard.setLeftLabelPadding((int) (150f * AppConfig.getThirdScreenWidth()));
            } else {
                aBoard.setLeftLabelPadding((int) (220f * AppConfig.getThirdScreenWidth()));
            }
        } else {
            aBoard.setLeftLabelPadding((int) (0f * AppConfig.getThirdScreenWidth()));
        }
        aBoard.setAnnotationSize(AppConfig.getThirdScreenWidth() * 50f);

        aBoard.setLeftYAxisTopCir(AppConfig.getThirdScreenWidth() * 10f);
        aBoard.setLeftYAxisMax(5f);
        aBoard.setLeftYAxisMin(0f);

        aBoard.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 10f);
        aBoard.setDisplayRightYAxis(false);

        aBoard.setLeftYAnnotation("");
        aBoard.setLeftLabelTxtSize(AppConfig.getThirdScreenWidth() * 25f);

        if (theme == 1) {
            aBoard.setLeftYlabelColor(theActivity.getResources().getColor(R.color.chart_axis_white_ys_color));
            aBoard.setRightYlabelColor(theActivity.getResources().getColor(R.color.chart_axis_white_ys_color));
            aBoard.setXlabelColor(theActivity.getResources().getColor(R.color.chart_axis_white_ys_color));
        } else {
            aBoard.setLeftYlabelColor(theActivity.getResources().getColor(R.color.chart_axis_txt_color));
            aBoard.setRightYlabelColor(theActivity.getResources().getColor(R.color.chart_axis_txt_color));
            aBoard.setXlabelColor(theActivity.getResources().getColor(R.color.chart_axis_txt_color));
        }

        aBoard.setxAxisColor(theActivity.getResources().getColor(R.color.chart_axis_ys_color));

        aBoard.setxAnnotation("");

        // These sizes replace the 25-unit left label size set above, so left labels end up at 30
        // units.
        aBoard.setLeftLabelTxtSize(AppConfig.getThirdScreenWidth() * 30f);
        aBoard.setRightLabelTxtSize(AppConfig.getThirdScreenWidth() * 30f);
        aBoard.setxLabelTxtSize(AppConfig.getThirdScreenWidth() * 30f);

        List<DataTxtLabel> lables;
        // For headroom, a maxValue below 5 is doubled and anything larger is scaled by 1.2 before
        // DivisionGetter picks the ticks.
        if (maxValue < 5) {
            lables = DivisionGetter.getDivision(maxValue * 2, 0d, "");
        } else {
            lables = DivisionGetter.getDivision(maxValue * 1.2, 0d, "");
        }
        if (lables != null && lables.size() != 0) {
            // xMax is the top tick times 1.2, truncated to an int: a top tick of 150 gives 180,
            // and 2.5 gives 3. With no ticks, the x range is left unset.
            int straddlingMax = (int) (((DataTxtLabel) lables.get(lables.size() - 1)).getValue() * 1.2);
            aBoard.setxMax(straddlingMax);
            aBoard.setxMin(0);
        }
    }

}
