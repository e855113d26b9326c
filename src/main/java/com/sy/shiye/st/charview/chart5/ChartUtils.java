/*
 * Static helpers that set up boards and chart parts for the obbenor chart library: they style a
 * board's axes and labels, compute y-axis ranges, build line, bar and stacked-bar charts, and add
 * reference lines. Every pixel size is a base number multiplied by
 * AppConfig.getThirdScreenWidth(), so the look scales with the screen. A family of label factories
 * turns date strings and point indexes into DataTxtLabel x-axis ticks, many returning null for
 * indexes that should stay unlabelled. Skin colours and drawables are looked up by name from a
 * stored prefix. The board style methods switch the right axis off, so setYAxisLabels must run
 * after them for a right axis to stay visible.
 */
package com.sy.shiye.st.charview.chart5;

import android.content.Context;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.ScrollBaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPileBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 图表工具类
 */
public final class ChartUtils {

    public static LineChart createWideLine(int color, BaseActivity activity) {
        List<DataPoint> tempPoints = new ArrayList<DataPoint>();
        DataPoint tempPoint0 = new DataPoint("", 0f, 0f, 2);
        DataPoint tempPoint1 = new DataPoint("", color, 0f, 2);

        tempPoints.add(tempPoint0);
        tempPoints.add(tempPoint1);

        LineChart line = new LineChart();
        line.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        line.setLineColor(activity.getResources().getColor(R.color.lineColor));
        line.setDataSets(tempPoints);

        return line;
    }

    /**
     * Same two-point line as createWideLine, but 3 scaled pixels wide.
     */
    public static LineChart createNarrowLine(int color, BaseActivity activity) {
        List<DataPoint> tempPoints = new ArrayList<DataPoint>();
        DataPoint tempPoint0 = new DataPoint("", 0f, 0f, 2);
        DataPoint tempPoint1 = new DataPoint("", color, 0f, 2);

        tempPoints.add(tempPoint0);
        tempPoints.add(tempPoint1);

        LineChart line = new LineChart();
        line.setLineWidth(3 * AppConfig.getThirdScreenWidth());
        line.setLineColor(activity.getResources().getColor(R.color.lineColor));
        line.setDataSets(tempPoints);

        return line;
    }

    /**
     * Fills in the left axis, and the right axis when displayRightYAxis is set, from
     * DivisionGetter tick labels, using "%" as the label suffix when the matching percent flag is
     * set. Each axis top is raised above its last tick by one tenth of the tick span. The left
     * bottom drops by that margin only when the first tick is negative; the right bottom stays on
     * its first tick.
     */
    public static void setYAxisLabels(BaseActivity activity, double minLabel, double maxLabel, int zeroLableY, BaseBoard mLineChartTrade, boolean displayZero, boolean displayRightYAxis, double minLabelRight, double maxLabelRight, boolean isPercentLeft, boolean isPercentRight) {
        List<DataTxtLabel> yLabel;
        if (isPercentLeft) {
            yLabel = DivisionGetter.getDivision(minLabel, maxLabel, "%");
        } else {
            yLabel = DivisionGetter.getDivision(minLabel, maxLabel, "");
        }
        mLineChartTrade.setLeftYTextLabel(yLabel);
        // A null or empty tick list leaves the axis bounds as they were. Example: ticks -20..80
        // give a span of 100, so the max is 90 and the min is -30; ticks 0..100 give a max of 110
        // and a min of 0.
        if (yLabel != null && yLabel.size() != 0) {
            float tempLeft = yLabel.get(yLabel.size() - 1).getValue();
            float tempLeft1 = yLabel.get(0).getValue();
            mLineChartTrade.setLeftYAxisMax(tempLeft + (tempLeft - tempLeft1) / 10);
            tempLeft1 = tempLeft1 < 0 ? (tempLeft1 - (tempLeft - tempLeft1) / 10) : tempLeft1;
            mLineChartTrade.setLeftYAxisMin(tempLeft1);
        }
        // When every value is positive but a zero reference is wanted, a blank label at 0 is
        // appended and the wide line is inserted at position 0 of the board's charts.
        if (displayZero && minLabel > 0) {
            mLineChartTrade.getLeftYTextLabel().add(new DataTxtLabel(0, ""));
            mLineChartTrade.addChart(createWideLine(zeroLableY, activity), 0);
        }
        List<DataTxtLabel> yLabelRight;
        if (displayRightYAxis) {
            if (isPercentRight) {
                yLabelRight = DivisionGetter.getDivision(minLabelRight, maxLabelRight, "%");
            } else {
                yLabelRight = DivisionGetter.getDivision(minLabelRight, maxLabelRight, "");
            }
            mLineChartTrade.setDisplayRightYAxis(true);
            mLineChartTrade.setRightYTextLabel(yLabelRight);
            if (yLabelRight != null && yLabelRight.size() != 0) {
                float tempRight = yLabelRight.get(yLabelRight.size() - 1).getValue();
                float tempRight1 = yLabelRight.get(0).getValue();
                mLineChartTrade.setRightYAxisMax(tempRight + (tempRight - tempRight1) / 10);
                mLineChartTrade.setRightYAxisMin(tempRight1);
            }
        }

    }

    /**
     * Expects a date shaped like "yyyy-MM-dd", because month and year are cut from fixed
     * positions; a shorter string throws StringIndexOutOfBoundsException, which is not caught
     * here. Example: "2019-06-30" gives "1H19" and "2019-12-31" gives "2H19". Any month without a
     * 6 gives the "2H" label.
     */
    public static DataTxtLabel makeHalfYearLabel(String strDate, int i, double offset) {
        String halfYear;
        String month = strDate.substring(5, 7);
        if (month.contains("6")) {
            halfYear = "1H"+strDate.substring(2, 4);
        } else {
            halfYear = "2H"+strDate.substring(2, 4);
        }
        return new DataTxtLabel((float) (i + offset), halfYear);
    }

    /**
     * Reads the month from positions 5-7 of a "yyyy-MM..." string and adds a quarter to the
     * four-digit year, so "2019-09-30" gives "2019Q3". Months with no matching quarter, such as
     * "10", fall through to the raw month, giving "201910". The label sits at i + offset.
     */
    public static DataTxtLabel makeQuarterLabel(String strDate, int i, double offset) {
        String quarter;
        String month = strDate.substring(5, 7);
        if (month.contains("3")) {
            quarter = "Q1";
        } else if (month.contains("6")) {
            quarter = "Q2";
        } else if (month.contains("9")) {
            quarter = "Q3";
        } else if (month.contains("12")) {
            quarter = "Q4";
        } else {
            quarter = month;
        }
        return new DataTxtLabel((float) (i + offset), strDate.substring(0, 4) + quarter);
    }

    /**
     * The last index (size - 1) shows the full "yyyy-MM-dd" and every other index shows only the
     * year. Any exception, for example from a string shorter than ten characters on the last
     * index, is swallowed and null is returned.
     */
    public static DataTxtLabel makeYearLabel(String strDate, int i, int size, double offset) {
        DataTxtLabel dataTxtLabel = null;
        try {
            dataTxtLabel = (i == size - 1) ?
                    new DataTxtLabel((float) (i + offset), strDate.substring(0, 10)) :
                    new DataTxtLabel((float) (i + offset), strDate.substring(0, 4));
        } catch (Exception e) {
        }
        return dataTxtLabel;
    }

    /**
     * Expects the compact "yyyyMMdd" form: "20190315" becomes "03-15" at x = i + 1. A short string
     * gives null.
     */
    public static DataTxtLabel makeMonthDayLabel(String strDate, int i) {
        DataTxtLabel dataTxtLabel = null;
        try {
            dataTxtLabel = new DataTxtLabel((float) (i + 1D), strDate.substring(4, 6) + "-" + strDate.substring(6, 8));
        } catch (Exception e) {
        }
        return dataTxtLabel;
    }

    /**
     * Cuts "MM-dd" from a dashed date, so "2019-03-15" becomes "03-15", centred at i + 0.5. A
     * short string gives null.
     */
    public static DataTxtLabel makeDateLabel(String strDate, int i) {
        DataTxtLabel dataTxtLabel = null;
        try {
            dataTxtLabel = new DataTxtLabel((float) (i + 0.5), strDate.substring(5, 10));

        } catch (Exception e) {
        }
        return dataTxtLabel;
    }

    /**
     * Keeps "yyyy-MM" from the start of the string, placed at x = i + 1; null if the string is
     * shorter than seven characters.
     */
    public static DataTxtLabel makeYearMonthLabel(String strDate, int i) {
        DataTxtLabel dataTxtLabel = null;
        try {
            dataTxtLabel = new DataTxtLabel((float) (i + 1D), strDate.substring(0, 7));
        } catch (Exception e) {
        }
        return dataTxtLabel;
    }

    /**
     * Labels the first and last points, plus interior points whose index is below size - 2, is a
     * multiple of (size - 2) / 4 and is below size / 5 * 4. Example, size 22: the step is 5 and
     * the cap is 16, so indexes 0, 5, 10, 15 and 21 are labelled. With size 3 to 5 the step is 0,
     * so interior indexes throw ArithmeticException, which is caught and printed, and null is
     * returned.
     */
    public static DataTxtLabel makeSampledDateLabel(String strDate, int i, int size) {
        try {
            if ((i == 0 || i == size - 1)) {
                return new DataTxtLabel((float) (i + 0.5), strDate.substring(5, 10));
            } else if (i < size - 2 && i % ((size - 2) / 4) == 0 && i < size / 5 * 4) {
                return new DataTxtLabel((float) (i + 0.5), strDate.substring(5, 10));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same sampling rule as makeSampledDateLabel, but with a "yyyy-MM" label at i +
     * offset instead of "MM-dd" at i + 0.5.
     */
    public static DataTxtLabel makeSampledYearMonthLabel(String strDate, int i, double offset, int size) {
        try {
            if ((i == 0 || i == size - 1)) {
                return new DataTxtLabel((float) (i + offset), strDate.substring(0, 7));
            } else if (i < size - 2 && i % ((size - 2) / 4) == 0 && i < size / 5 * 4) {
                return new DataTxtLabel((float) (i + offset), strDate.substring(0, 7));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Labels only odd indexes with "yyyy-MM" at i + 1; even indexes and short strings give null.
     */
    public static DataTxtLabel makeOddYearMonthLabel(String strDate, int i) {
        try {
            if (i % 2 != 0) {
                return new DataTxtLabel((float) (i + 1D), strDate.substring(0, 7));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Picks the parity from size so that the last index, size - 1, is always labelled. An even
     * size labels odd indexes and an odd size labels even ones. Labels are the full "yyyy-MM-dd"
     * at x = i, with no offset.
     */
    public static DataTxtLabel makeAlternatingDateLabel(String strDate, int i, int size) {
        try {
            if (size % 2 == 0) {
                if (i % 2 != 0) {
                    return new DataTxtLabel((i + 0F), strDate.substring(0, 10));
                }
            } else {
                if (i % 2 == 0) {
                    return new DataTxtLabel((i + 0F), strDate.substring(0, 10));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Samples like makeSampledDateLabel but with step (size - 2) / 3, so interior labels are wider
     * apart. Example, size 20: the step is 6 and the cap is 16, giving indexes 0, 6, 12 and 19.
     * The step is 0 when size is 3 or 4, and interior indexes then hit the caught
     * ArithmeticException and return null.
     */
    public static DataTxtLabel makeSampledFullDateLabel(String strDate, int i, int size) {
        try {
            if ((i == 0 || i == size - 1)) {
                return new DataTxtLabel((i + 0F), strDate.substring(0, 10));
            } else if (i < size - 2 && i % ((size - 2) / 3) == 0 && i < size / 5 * 4) {
                return new DataTxtLabel((i + 0F), strDate.substring(0, 10));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same one-third sampling as makeSampledFullDateLabel, but the label is "MM-dd" placed at i +
     * offset.
     */
    public static DataTxtLabel makeSampledDateLabelOffset(String strDate, int i, double offset, int size) {
        try {
            if ((i == 0 || i == size - 1)) {
                return new DataTxtLabel((float) (i + offset), strDate.substring(5, 10));
            } else if (i < size - 2 && i % ((size - 2) / 3) == 0 && i < size / 5 * 4) {
                return new DataTxtLabel((float) (i + offset), strDate.substring(5, 10));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the same year-plus-quarter text as makeQuarterLabel but returns it only for odd
     * indexes. Unlike makeQuarterLabel, a short string is caught and gives null instead of
     * throwing.
     */
    public static DataTxtLabel makeOddQuarterLabel(String strDate, int i, double offset) {
        try {
            String quarter;
            String month = strDate.substring(5, 7);
            if (month.contains("3")) {
                quarter = "Q1";
            } else if (month.contains("6")) {
                quarter = "Q2";
            } else if (month.contains("9")) {
                quarter = "Q3";
            } else if (month.contains("12")) {
                quarter = "Q4";
            } else {
                quarter = month;
            }
            if (i % 2 != 0) {
                return new DataTxtLabel((float) (i + offset), strDate.substring(0, 4) + quarter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns {scaled max, scaled lowest, unit suffix, divisor} so axis values can be shown in 万,
     * 百万, 亿, 千亿 or 万亿. The magnitude of lowest is used only when it is more than twice that of
     * highest, so a moderate negative minimum does not set the unit.
     */
    public static String[] splitAmountWithUnit(double highest, double lowest) {
        String[] result = new String[4];
        double max;
        if (Math.abs(2 * highest) < Math.abs(lowest)) {
            max = Math.abs(lowest);
        } else {
            max = Math.abs(highest);
        }

        // Lower bounds are inclusive, so a max of exactly 10000, 1000000 or 500000000 takes the
        // scaled branch starting there. Example: highest 3000000, lowest -200000 gives {"3.0",
        // "-0.2", "百万", "1000000"}.
        if (Math.abs(max) >= 10000 && Math.abs(max) < 1000000) {
            result[2] = "万";
            result[0] = String.valueOf(max / 10000);
            result[1] = String.valueOf(lowest / 10000);
            result[3] = String.valueOf(10000);
        } else if (Math.abs(max) < 500000000 && Math.abs(max) >= 1000000) {
            result[2] = "百万";
            result[0] = String.valueOf(max / 1000000);
            result[1] = String.valueOf(lowest / 1000000);
            result[3] = String.valueOf(1000000);
        } else if (Math.abs(max) >= 500000000) {
            // From 5e8 up, values are first expressed in 亿 (1e8). Above 5000 亿 they move to 千亿
            // (÷1e11), and from 50000 亿 to 万亿 (÷1e12). Example: max 6e11 gives high1 6000, then
            // 6.0 in 千亿. The divisor strings here come from doubles, so they read like "1.0E11",
            // while the other branches give integer text such as "10000".
            double high1, low1;
            high1 = max / 100000000;
            low1 = lowest / 100000000;
            result[2] = "亿";
            result[3] = String.valueOf(100000000);
            if (high1 > 5000 && high1 < 50000) {
                high1 = high1 / 1000;
                low1 = low1 / 1000;
                result[2] = "千亿";
                result[3] = String.valueOf(new BigDecimal(100000000).doubleValue() * 1000);
            } else if (high1 >= 50000) {
                high1 = high1 / 10000;
                low1 = low1 / 10000;
                result[2] = "万亿";
                result[3] = String.valueOf(new BigDecimal(100000000).doubleValue() * 10000);
            }
            result[0] = String.valueOf(high1);
            result[1] = String.valueOf(low1);
        } else {
            result[2] = "";
            result[0] = String.valueOf(max);
            result[1] = String.valueOf(lowest);
            result[3] = String.valueOf(1);
        }
        return result;
    }

    /**
     * Sets a board's shared look: axis width 7, a left axis shown, the right axis hidden but still
     * given its colours and annotation, x running from 0 to numberPointXAxis, and 28-unit label
     * text, with all sizes screen-scaled. The repeated top-circle calls all set the same value.
     * Because the right axis is switched off here, call setYAxisLabels afterwards if a right axis
     * is needed.
     */
    public static void applyDefaultBoardStyle(BaseActivity activity, BaseBoard chart, int numberPointXAxis, String leftYAnnotation, String rightYAnnotation, String xAnnotation,
                                              List<DataTxtLabel> xAxisText) {
        chart.setAxisWidth(7 * AppConfig.getThirdScreenWidth());
        chart.setDisplayLeftYAxis(true);
        chart.setLeftLabelPadding((int) (100 * AppConfig.getThirdScreenWidth()));
        chart.setAnnotationSize(50 * AppConfig.getThirdScreenWidth());
        chart.setLeftYAxisTopCir(10 * AppConfig.getThirdScreenWidth());
        chart.setxMin(0);
        chart.setxMax(numberPointXAxis);
        chart.setRightYAxisTopCir(10 * AppConfig.getThirdScreenWidth());
        chart.setRightYAxisTopCir(10 * AppConfig.getThirdScreenWidth());
        chart.setDisplayRightYAxis(false);
        chart.setRightLabelPadding((int) (100 * AppConfig.getThirdScreenWidth()));
        chart.setRightYAnnotationColor(activity.getResources().getColor(R.color.labelColor));
        chart.setLeftYAxisColor(activity.getResources().getColor(R.color.lineColor));
        chart.setRightYAxisColor(activity.getResources().getColor(R.color.lineColor));
        chart.setRightYAxisTopCir(10 * AppConfig.getThirdScreenWidth());
        chart.setLeftYlabelColor(activity.getResources().getColor(R.color.labelColor));
        chart.setRightYlabelColor(activity.getResources().getColor(R.color.labelColor));
        chart.setxAxisColor(activity.getResources().getColor(R.color.lineColor));
        chart.setXlabelColor(activity.getResources().getColor(R.color.labelColor));
        chart.setLeftYAnnotationColor(activity.getResources().getColor(R.color.labelColor));
        chart.setRightYAnnotation(rightYAnnotation);
        chart.setRightYAnnotationColor(activity.getResources().getColor(R.color.labelColor));
        chart.setxTxtLabel(xAxisText);
        chart.setLeftYAnnotation(leftYAnnotation);
        chart.setxAnnotation(xAnnotation);

        chart.setLeftLabelTxtSize(28 * AppConfig.getThirdScreenWidth());
        chart.setRightLabelTxtSize(28 * AppConfig.getThirdScreenWidth());
        chart.setxLabelTxtSize(28 * AppConfig.getThirdScreenWidth());
    }

    /**
     * Sets exactly the same values as applyDefaultBoardStyle: axis width 7 and a top circle of 10.
     */
    public static void applyThickBoardStyle(BaseActivity activity, BaseBoard chart, int numberPointXAxis, String leftYAnnotation, String rightYAnnotation, String xAnnotation,
                                            List<DataTxtLabel> xAxisText) {
        chart.setAxisWidth(7 * AppConfig.getThirdScreenWidth());
        chart.setDisplayLeftYAxis(true);
        chart.setLeftLabelPadding((int) (100 * AppConfig.getThirdScreenWidth()));
        chart.setAnnotationSize(50 * AppConfig.getThirdScreenWidth());
        chart.setLeftYAxisTopCir(10 * AppConfig.getThirdScreenWidth());
        chart.setxMin(0);
        chart.setxMax(numberPointXAxis);
        chart.setRightYAxisTopCir(10 * AppConfig.getThirdScreenWidth());
        chart.setRightYAxisTopCir(10 * AppConfig.getThirdScreenWidth());
        chart.setDisplayRightYAxis(false);
        chart.setRightLabelPadding((int) (100 * AppConfig.getThirdScreenWidth()));
        chart.setRightYAnnotationColor(activity.getResources().getColor(R.color.labelColor));
        chart.setLeftYAxisColor(activity.getResources().getColor(R.color.lineColor));
        chart.setRightYAxisColor(activity.getResources().getColor(R.color.lineColor));
        chart.setRightYAxisTopCir(10 * AppConfig.getThirdScreenWidth());
        chart.setLeftYlabelColor(activity.getResources().getColor(R.color.labelColor));
        chart.setRightYlabelColor(activity.getResources().getColor(R.color.labelColor));
        chart.setxAxisColor(activity.getResources().getColor(R.color.lineColor));
        chart.setXlabelColor(activity.getResources().getColor(R.color.labelColor));
        chart.setLeftYAnnotationColor(activity.getResources().getColor(R.color.labelColor));
        chart.setRightYAnnotation(rightYAnnotation);
        chart.setRightYAnnotationColor(activity.getResources().getColor(R.color.labelColor));
        chart.setxTxtLabel(xAxisText);
        chart.setLeftYAnnotation(leftYAnnotation);
        chart.setxAnnotation(xAnnotation);

        chart.setLeftLabelTxtSize(28 * AppConfig.getThirdScreenWidth());
        chart.setRightLabelTxtSize(28 * AppConfig.getThirdScreenWidth());
        chart.setxLabelTxtSize(28 * AppConfig.getThirdScreenWidth());
    }
    /**
     * Same as applyDefaultBoardStyle except for a thinner axis (3 instead of 7) and a smaller top
     * circle (5 instead of 10).
     */
    public static void applyThinBoardStyle(BaseActivity activity, BaseBoard chart, int numberPointXAxis, String leftYAnnotation, String rightYAnnotation, String xAnnotation,
                                            List<DataTxtLabel> xAxisText) {
        chart.setAxisWidth(3 * AppConfig.getThirdScreenWidth());
        chart.setDisplayLeftYAxis(true);
        chart.setLeftLabelPadding((int) (100 * AppConfig.getThirdScreenWidth()));
        chart.setAnnotationSize(50 * AppConfig.getThirdScreenWidth());
        chart.setLeftYAxisTopCir(5 * AppConfig.getThirdScreenWidth());
        chart.setxMin(0);
        chart.setxMax(numberPointXAxis);
        chart.setRightYAxisTopCir(5 * AppConfig.getThirdScreenWidth());
        chart.setRightYAxisTopCir(5 * AppConfig.getThirdScreenWidth());
        chart.setDisplayRightYAxis(false);
        chart.setRightLabelPadding((int) (100 * AppConfig.getThirdScreenWidth()));
        chart.setRightYAnnotationColor(activity.getResources().getColor(R.color.labelColor));
        chart.setLeftYAxisColor(activity.getResources().getColor(R.color.lineColor));
        chart.setRightYAxisColor(activity.getResources().getColor(R.color.lineColor));
        chart.setRightYAxisTopCir(5 * AppConfig.getThirdScreenWidth());
        chart.setLeftYlabelColor(activity.getResources().getColor(R.color.labelColor));
        chart.setRightYlabelColor(activity.getResources().getColor(R.color.labelColor));
        chart.setxAxisColor(activity.getResources().getColor(R.color.lineColor));
        chart.setXlabelColor(activity.getResources().getColor(R.color.labelColor));
        chart.setLeftYAnnotationColor(activity.getResources().getColor(R.color.labelColor));
        chart.setRightYAnnotation(rightYAnnotation);
        chart.setRightYAnnotationColor(activity.getResources().getColor(R.color.labelColor));
        chart.setxTxtLabel(xAxisText);
        chart.setLeftYAnnotation(leftYAnnotation);
        chart.setxAnnotation(xAnnotation);

        chart.setLeftLabelTxtSize(28 * AppConfig.getThirdScreenWidth());
        chart.setRightLabelTxtSize(28 * AppConfig.getThirdScreenWidth());
        chart.setxLabelTxtSize(28 * AppConfig.getThirdScreenWidth());
    }

    /**
     * Styles a scrollable board like the default style, but sets no x text labels, right
     * annotation or right label size, and uses 30-unit x labels.
     */
    public static void applyScrollBoardStyle(BaseActivity activity, ScrollBaseBoard chart, int numberPointXAxis, String leftYAnnotation, String xAnnotation) {

        chart.setAxisWidth(7 * AppConfig.getThirdScreenWidth());
        chart.setDisplayLeftYAxis(true);
        chart.setLeftLabelPadding((int) (100 * AppConfig.getThirdScreenWidth()));
        chart.setAnnotationSize(50 * AppConfig.getThirdScreenWidth());
        chart.setLeftYAxisTopCir(10 * AppConfig.getThirdScreenWidth());
        chart.setxMin(0);
        chart.setxMax(numberPointXAxis);
        chart.setRightYAxisTopCir(10 * AppConfig.getThirdScreenWidth());
        chart.setDisplayRightYAxis(false);
        chart.setRightLabelPadding((int) (100 * AppConfig.getThirdScreenWidth()));
        chart.setLeftLabelTxtSize(25 * AppConfig.getThirdScreenWidth());

        chart.setLeftYAxisColor(activity.getResources().getColor(R.color.lineColor));
        chart.setRightYAxisColor(activity.getResources().getColor(R.color.lineColor));
        chart.setRightYAxisTopCir(10 * AppConfig.getThirdScreenWidth());
        chart.setLeftYlabelColor(activity.getResources().getColor(R.color.labelColor));
        chart.setRightYlabelColor(activity.getResources().getColor(R.color.labelColor));
        chart.setxAxisColor(activity.getResources().getColor(R.color.lineColor));
        chart.setXlabelColor(activity.getResources().getColor(R.color.labelColor));
        chart.setLeftYAnnotation(leftYAnnotation);
        chart.setxAnnotation(xAnnotation);

        // Replaces the 25-unit left label size set earlier in this method, so the left labels end
        // up at 30.
        chart.setLeftLabelTxtSize(30 * AppConfig.getThirdScreenWidth());

        chart.setxLabelTxtSize(30 * AppConfig.getThirdScreenWidth());

    }

    /**
     * Adds vertical mark lines at each x in xMarkLine, running from highestY down to zeroLableY.
     * When isThick is set, it also adds horizontal lines from x 0 to chartWidth at each y in
     * yMarkLine after the first. The last line of each group is built with 0 as the third
     * addMarkLine argument, and the rest with 1. Each line is its own LineChart inserted at
     * position 0 of the board's charts.
     */
    public static void addMarkLines(List<Float> xMarkLine, List<Float> yMarkLine, int chartWidth, double zeroLableY, double highestY, int color, BaseBoard chart, boolean isThick) {
        if (xMarkLine != null) {
            for (int i = 0; i < xMarkLine.size(); i++) {
                LineChart markLine = new LineChart();
                if (i == xMarkLine.size() - 1) {
                    markLine.addMarkLine(new float[]{xMarkLine.get(i), (float) highestY}, new float[]{xMarkLine.get(i), (float) zeroLableY},
                            0, 3 * AppConfig.getThirdScreenWidth(), color);

                } else {
                    markLine.addMarkLine(new float[]{xMarkLine.get(i), (float) highestY}, new float[]{xMarkLine.get(i), (float) zeroLableY},
                            1, 3 * AppConfig.getThirdScreenWidth(), color);
                }

                chart.addChart(markLine, 0);
            }
        }
        if (yMarkLine != null && isThick) {
            // The loop starts at 1, so the first y entry never gets a horizontal line.
            for (int i = 1; i < yMarkLine.size(); i++) {
                LineChart markLine = new LineChart();
                if (i == yMarkLine.size() - 1) {
                    markLine.addMarkLine(new float[]{0F, yMarkLine.get(i)}, new float[]{chartWidth, yMarkLine.get(i)},
                            0, 3 * AppConfig.getThirdScreenWidth(), color);
                } else {
                    markLine.addMarkLine(new float[]{0F, yMarkLine.get(i)}, new float[]{chartWidth, yMarkLine.get(i)},
                            1, 3 * AppConfig.getThirdScreenWidth(), color);
                }
                chart.addChart(markLine, 0);
            }
        }
    }

    /**
     * Builds a data line with screen-scaled point size, width and label text, and labels turned
     * on. A grid is drawn only when noSpace is false and dateStrip is 0, and a gradient under the
     * line only when dropShadow is 1. Both take skin colours, which are 0 if the lookup fails.
     */
    public static LineChart createStyledLineChart(BaseActivity activity, List<DataPoint> dataSets, int color, int dateStrip, int dropShadow,
                                                  boolean noSpace) {
        LineChart lineChartLeft = new LineChart();
        lineChartLeft.setLineColor(color);
        lineChartLeft.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
        lineChartLeft.setLineWidth(5 * AppConfig.getThirdScreenWidth());
        lineChartLeft.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        lineChartLeft.setDataSets(dataSets);
        lineChartLeft.getGridPaint().setStrokeWidth(2 * AppConfig.getThirdScreenWidth());
        lineChartLeft.setPointInColor(activity.getResources().getColor(R.color.gridColor2));// 内点颜色
        lineChartLeft.setShowLabel(true);

        if (!noSpace && dateStrip == 0) {
            lineChartLeft.setDisPlayGrid(true);
            lineChartLeft.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));// 格子颜色
        }
        if (dropShadow == 1) {
            lineChartLeft.setDisplayUnderLineShadow(true);
            lineChartLeft.setAlphaValue(100);
            lineChartLeft.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
            lineChartLeft.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
        }
        return lineChartLeft;
    }

    /**
     * Uses tighter minimum bar padding when there are more than 8 groups. It turns on value labels
     * for every index of the first group, so dataSets must be non-empty or get(0) throws. A thick
     * zero line in the theme line colour is also enabled.
     */
    public static BarChart createBarChart(BaseActivity activity, List<DataBar[]> dataSets, int length) {
        BarChart barChart = new BarChart();
        barChart.setDatasets(dataSets);
        barChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        if (length > 8) {
            barChart.setBarMinPadding(15 * AppConfig.getThirdScreenWidth());
        } else {
            barChart.setBarMinPadding(45 * AppConfig.getThirdScreenWidth());
        }
        for (int i = 0; i < dataSets.get(0).length; i++) {
            barChart.setShowLabelByIndex(i, true);
        }
        barChart.setShowZeroY(true);
        barChart.getZeroYPaint().setStrokeWidth(5 * AppConfig.getThirdScreenWidth());
        barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.lineColor));
        return barChart;
    }

    /**
     * Builds a stacked bar chart with white labels, 30-unit label text and a fixed minimum bar
     * padding of 20, all screen-scaled.
     */
    public static PileBarChart createPileBarChart(BaseActivity activity, List<DataPileBar[]> dataSets) {
        PileBarChart pileBarChart = new PileBarChart();
        pileBarChart.setDatasets(dataSets);
        pileBarChart.setLabelColor(activity.getResources().getColor(R.color.labelColorWhite));
        pileBarChart.getLabelPaint().setTextSize(30 * AppConfig.getThirdScreenWidth());
        pileBarChart.setBarMinPadding(20 * AppConfig.getThirdScreenWidth());
        return pileBarChart;
    }

    /**
     * Builds a colour resource name from the skin prefix, read with SharedPrefsUtil.getString2
     * using "SKIN_FILE" and "SKIN_INDEX", followed by the suffix, such as "_one_gridc". If no such
     * colour exists, getIdentifier gives 0 and getColor(0) throws Resources.NotFoundException;
     * that and any other exception are swallowed, and 0 is returned.
     */
    public static int getSkinColorId(Context activity, String mColor) {
        int mColorID = 0;
        try {
            mColorID = activity.getResources().getColor(
                    activity.getResources().getIdentifier(SharedPrefsUtil.getString2(activity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX") + mColor,
                            "color", activity.getPackageName()));
        } catch (Exception e) {
        }
        return mColorID;
    }

    /**
     * Looks up a drawable by the same skin-prefix-plus-suffix naming as getSkinColorId.
     * getIdentifier returns 0 when there is no match, and any exception also leaves 0.
     */
    public static int getSkinDrawableId(Context activity, String mDrawable) {
        int mDrawableID = 0;
        try {
            mDrawableID = activity.getResources().getIdentifier(SharedPrefsUtil.getString2(activity.getApplicationContext(), "SKIN_FILE", "SKIN_INDEX") + mDrawable,
                    "drawable", activity.getPackageName());
        } catch (Exception e) {
        }
        return mDrawableID;
    }

    /**
     * Text that cannot be parsed counts as 0 and comes out as "0.0". Values from 1e4 get 万, from
     * 1e6 百万, from 1e8 亿, and from 1e11 千亿, each rounded with DecimalRounding.toTwoDecimalString.
     * Negative and small values are printed unscaled. These cut-offs differ from
     * splitAmountWithUnit, which starts 亿 at 5e8.
     */
    public static String formatLargeNumber(String value) {
        double number = 0;
        try {
            number = Double.parseDouble(value);
        } catch (Exception e) {

        }
        String result;
        if (number >= 10000 && number < 1000000) {
            result = String.valueOf(DecimalRounding.toTwoDecimalString(number / 10000)) + "万";
        } else if (number >= 1000000 && number < 100000000) {
            result = String.valueOf(DecimalRounding.toTwoDecimalString(number / 1000000)) + "百万";
        } else if (number >= 100000000) {
            double yi = number / 100000000;
            result = String.valueOf(DecimalRounding.toTwoDecimalString(yi)) + "亿";
            // Example: "250000000000" gives yi = 2500, which is 1000 or more, so the 亿 text is
            // replaced by 2.5 in 千亿.
            if (yi >= 1000) {
                result = String.valueOf(DecimalRounding.toTwoDecimalString(yi/1000)) + "千亿";
            }
        } else {
            result = String.valueOf(number);
        }
        return result;
    }

}
