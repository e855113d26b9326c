/*
 * Builds a chart view from the unify_itemchartlayout layout. The constructor inflates it and keeps
 * the BaseBoard hidden while configureBoard sets the axes, labels and ranges, then shows it.
 * addLegendItems later fills one or two legend rows with an entry per series, each with a color
 * circle, a name and a toggle button whose touch listener flips value labels on the board.
 * setRowGroups must be called before addLegendItems, because addLegendItems derives firstRow,
 * lastRow and rowOffset from the groups, and the listeners read these fields when tapped.
 */
package com.sy.shiye.st.charview;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class ChartPanel {

    /**
     * Package-private so the toggle listeners can query it, change its labels and redraw it.
     */
    BaseBoard board;
    private LinearLayout primaryRow;
    private LinearLayout secondaryRow;
    private TextView titleView;
    private List xLabels = null;
    private LayoutInflater inflater;
    private View rootView;
    private List leftLabels;
    private List rightLabels;
    private List xTexts;
    /**
     * Also read by RowToggleListener to span 0 through xCount - 1.
     */
    int xCount;
    /**
     * Raw list of Lists set by setRowGroups; only the size of each group is used.
     */
    private List rowGroups;
    /**
     * firstRow, lastRow and rowOffset are rewritten by each addLegendItems call and read by
     * listeners at tap time, so a later call changes what earlier listeners act on.
     */
    int firstRow;
    int lastRow;
    int rowOffset;

    public ChartPanel(BaseActivity activity,
                      List leftLabels,
                      List rightLabels,
                      int xCount,
                      List xTexts,
                      String leftYAnnotation,
                      String rightYAnnotation,
                      String yearText) {
        // These fields must be assigned before configureBoard runs at the end, since it reads
        // them.
        this.xCount = xCount;
        this.xTexts = xTexts;
        this.leftLabels = leftLabels;
        this.rightLabels = rightLabels;
        inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.unify_itemchartlayout, null);
        board = (BaseBoard)rootView.findViewById(R.id.chartboard);
        // Stays hidden until configureBoard has applied every setting.
        board.setVisibility(View.INVISIBLE);
        primaryRow = (LinearLayout)rootView.findViewById(R.id.legend_row);
        secondaryRow = (LinearLayout)rootView.findViewById(R.id.legend_rowtwo);
        titleView = (TextView)rootView.findViewById(R.id.title);
        // The second legend row appears only once addLegendItems puts an entry in it.
        secondaryRow.setVisibility(View.GONE);
        titleView.setText(yearText);
        configureBoard(activity, leftYAnnotation, rightYAnnotation);
    }

    public final View getRootView() {
        return rootView;
    }

    /**
     * names and colors are indexed together, so colors needs at least names.length entries;
     * rowType is handed to RowToggleListener as its order.
     */
    public final void addLegendItems(final String[] names, int rowType, final int[] colors) {
        int lastIndex = 0;
        // Every group with more than one member overwrites lastIndex, rowOffset, firstRow and
        // lastRow, so the last such group wins. For groups [[a,b,c]] this gives lastIndex 2,
        // rowOffset 2, firstRow 0 and lastRow 0. With no groups, lastIndex stays 0 and the fields
        // keep their earlier values.
        if (rowGroups != null && rowGroups.size() != 0) {
            for (int groupIndex = 0; groupIndex < rowGroups.size(); groupIndex++) {
                List row = (List) rowGroups.get(groupIndex);
                if (row.size() > 1) {
                    lastIndex = row.size() - 1;
                    rowOffset = row.size() - 1;
                    firstRow = groupIndex;
                    lastRow = groupIndex;
                }
            }
        }

        // 布局类型在各图例之间保留
        int rowLayout = 0;
        for(int index = 0; index < names.length; index++) {
            final View legendView = inflater.inflate(R.layout.unify_legend_item, null);

            final ImageButton toggleButton = (ImageButton) legendView.findViewById(R.id.extra_check_enable);
            final CircleView colorCircle = (CircleView) legendView.findViewById(R.id.color);
            colorCircle.setColor(colors[index]);
            final TextView nameText = (TextView) legendView.findViewById(R.id.name);
            toggleButton.setFocusable(true);
            toggleButton.setFocusableInTouchMode(true);
            toggleButton.requestFocus();
            toggleButton.requestFocusFromTouch();
            nameText.setText(names[index]);
            // firstRow advances by one on each match, so consecutive indices from firstRow up to
            // lastIndex get a RowToggleListener. In the example above, indices 0 to 2 get
            // RowToggleListener, and index 3 gets SingleRowToggleListener, which targets row 3 -
            // rowOffset = 1.
            if (index == firstRow && index - lastIndex <= 0) {
                final int currentIndex = index;
                firstRow = currentIndex + 1;
                toggleButton.setOnTouchListener(new RowToggleListener(this, rowType, index, toggleButton));
            }
            else
                toggleButton.setOnTouchListener(new SingleRowToggleListener(this, index, toggleButton));

            // Every entry starts with the duigou_p image, whatever the board currently shows.
            toggleButton.setImageResource(R.drawable.duigou_p);
            // Names of 8 or 9 characters switch to layout 1 and names of 10 or more to layout 2;
            // shorter names leave the current layout unchanged.
            if (names[index].length() > 7 && names[index].length() < 10)
                rowLayout = 1;
            else if (names[index].length() >= 10)
                rowLayout = 2;

            // Rows are split by index, so entries placed before the layout changed stay in
            // primaryRow. For name lengths 3, 4, 3 and 12, indices 0 to 2 go to primaryRow; index
            // 3 sets layout 2 and is above 1, so it goes to secondaryRow.
            switch (rowLayout) {
                case 0: {
                    primaryRow.addView(legendView);
                    break;
                }
                case 1: {
                    // Layout 1 keeps the first three entries in primaryRow. Once any entry wraps,
                    // both rows are left-aligned with 20 px of left padding.
                    if (index <= 2) {
                        primaryRow.addView(legendView);
                    } else {
                        secondaryRow.addView(legendView);
                        secondaryRow.setVisibility(View.VISIBLE);
                        secondaryRow.setGravity(Gravity.LEFT);
                        primaryRow.setGravity(Gravity.LEFT);
                        primaryRow.setPadding(20, 0, 0, 0);
                        secondaryRow.setPadding(20, 0, 0, 0);
                    }
                    break;
                }
                case 2: {
                    // Layout 2 keeps only the first two entries in primaryRow.
                    if (index <= 1) {
                        primaryRow.addView(legendView);
                    } else {
                        secondaryRow.addView(legendView);
                        secondaryRow.setVisibility(View.VISIBLE);
                        secondaryRow.setGravity(Gravity.LEFT);
                        primaryRow.setGravity(Gravity.LEFT);
                        primaryRow.setPadding(20, 0, 0, 0);
                        secondaryRow.setPadding(20, 0, 0, 0);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sizes and paddings are scaled by AppConfig.getThirdScreenWidth().
     */
    private void configureBoard(BaseActivity activity, String leftYAnnotation, String rightYAnnotation) {
        // 设置XY标注文字大小
        board.setAnnotationSize(AppConfig.getThirdScreenWidth() * 50F);
        // 设置X，Y轴宽度
        board.setAxisWidth(AppConfig.getThirdScreenWidth() * 7F);
        // 启用横向渐隐边缘
        board.setHorizontalFadingEdgeEnabled(true);
        board.setLeftYAnnotationColor(activity.getResources().getColor(2131427414));
        board.setRightYAnnotationColor(activity.getResources().getColor(2131427414));
        board.setxMin(0);
        // The x range runs one unit past xCount: for xCount 5 it spans 0 to 6.
        board.setxMax(xCount + 1);
        // 设置X轴标注的头名
        board.setxAnnotation("");
        board.setxAxisColor(activity.getResources().getColor(2131427384));
        board.setXlabelColor(activity.getResources().getColor(2131427414));
        board.setxLabelTxtSize(AppConfig.getThirdScreenWidth() * 30F);
        // 设置X轴标注文字
        int xTxtSize = xTexts.size();
        if (xTxtSize > 0) {
            xLabels = new ArrayList();
            for (int index = 0; index < xTxtSize; index++) {
                // One of three ChartUtils builders is picked by label count: under 6, 6 to 12, or
                // over 12, where the last one also receives the total.
                if (xTxtSize < 6)
                    xLabels.add(ChartUtils
                            .makeYearMonthLabel((String) xTexts.get(index), index));
                else if (xTxtSize >= 6 && xTxtSize <= 12)
                    xLabels.add(ChartUtils
                            .makeOddYearMonthLabel((String) xTexts.get(index), index));
                else
                    xLabels.add(ChartUtils
                            .makeSampledYearMonthLabel((String) xTexts.get(index), index, 1.0, xTxtSize));
            }
            board.setxTxtLabel(xLabels);
        }

        // 设置左边Y标注文字
        if (leftLabels != null && leftLabels.size() != 0) {
            board.setDisplayLeftYAxis(true);
            // 设置左边Y轴颜色
            board.setLeftYAxisColor(activity.getResources().getColor(2131427384));
            board.setLeftLabelPadding((int) (AppConfig.getThirdScreenWidth() * 100F));
            // 设置左边Y轴上圆圈的大小
            board.setLeftYAxisTopCir(AppConfig.getThirdScreenWidth() * 10F);
            board.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 10F);
            board.setLeftYlabelColor(activity.getResources().getColor(2131427414));
            board.setLeftLabelTxtSize(AppConfig.getThirdScreenWidth() * 30F);
            board.setLeftYAnnotation(leftYAnnotation);
            // leftLabels must be sorted by value, since the last label gives the max and the first
            // the min. The max is padded by a tenth of the range, so labels from 0 to 100 give an
            // axis from 0 to 110; equal values get no padding.
            float maxY = ((DataTxtLabel) leftLabels.get(leftLabels.size() - 1)).getValue();
            float minY = ((DataTxtLabel) leftLabels.get(0)).getValue();
            System.out.println((new StringBuilder("max = ")).append(maxY).toString());
            board.setLeftYAxisMax(maxY + (maxY - minY) / 10F);
            board.setLeftYAxisMin(minY);
            board.setLeftYTextLabel(leftLabels);
        }

        // The right axis stays hidden unless rightLabels has entries.
        board.setDisplayRightYAxis(false);

        // 设置右边Y标注文字
        if (rightLabels != null && rightLabels.size() != 0) {
            board.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 10F);
            board.setDisplayRightYAxis(true);
            board.setRightYlabelColor(activity.getResources().getColor(2131427414));
            // 设置右边Y轴颜色
            board.setRightYAxisColor(activity.getResources().getColor(2131427384));
            board.setRightYTextLabel(rightLabels);
            board.setRightYAnnotation(rightYAnnotation);
            board.setRightLabelTxtSize(AppConfig.getThirdScreenWidth() * 30F);
            board.setRightLabelPadding((int) (AppConfig.getThirdScreenWidth() * 100F));
            // Same range rule as the left axis: the last label is the max, the first the min, and
            // the max is padded by a tenth of the range.
            float maxY = ((DataTxtLabel) rightLabels.get(rightLabels.size() - 1)).getValue();
            float minY = ((DataTxtLabel) rightLabels.get(0)).getValue();
            board.setRightYAxisMax(maxY + (maxY - minY) / 10F);
            board.setRightYAxisMin(minY);
        }

        // postInvalidate schedules a redraw with all settings applied.
        board.setVisibility(View.VISIBLE);
        board.postInvalidate();
    }

    public final BaseBoard getBoard() {
        return board;
    }

    /**
     * Each element must itself be a List; only its size decides grouping, and it takes effect at
     * the next addLegendItems call.
     */
    public final void setRowGroups(List groups) {
        rowGroups = groups;
    }

}
