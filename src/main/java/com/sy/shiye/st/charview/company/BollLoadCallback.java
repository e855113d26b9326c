/*
 * Draws the BOLL chart on the panel's board from the map BollDataParser produced, but only when
 * the map's errorcode is "444". Any other code leaves the panel invisible and not marked loaded.
 * It sets axes, colors and text sizes scaled by AppConfig.getThirdScreenWidth(), builds one
 * LineChart per band and derives a padded y range with quarter-step mark lines before showing the
 * panel. If anything in that sequence throws, the catch repeats the same setup with empty lists
 * and a 0..0 range, so the panel still appears. Either way, the source text is then set and the
 * panel marked loaded.
 */
package com.sy.shiye.st.charview.company;

import android.view.View;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class BollLoadCallback implements MapHandler {
   final BollPanel panel;

   BollLoadCallback(BollPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void handle(HashMap map) {
      // The constant-first comparison tolerates a map with no errorcode, which simply skips
      // drawing.
      if("444".equals((String)map.get("errorcode"))) {
         double ymax;
         double ymin;
         try {
            // These casts and the unboxing of max and min are where a parser failure surfaces. A
            // missing max yields a null Double whose doubleValue() throws, sending control to the
            // empty-chart catch.
            List lineData0 = (List)map.get("list_data1");
            List lineData1 = (List)map.get("list_data2");
            List lineData2 = (List)map.get("list_data3");
            ArrayList<DataTxtLabel> xTxtLabels = (ArrayList)map.get("list_data4");
            ymax = ((Double)map.get("max")).doubleValue();
            ymin = ((Double)map.get("min")).doubleValue();
            // Every size here is a multiple of AppConfig.getThirdScreenWidth(), so dimensions
            // scale with the screen; the axis width, for instance, is 7 of those units.
            this.panel.board.setAxisWidth(AppConfig.getThirdScreenWidth() * 7.0F);
            this.panel.board.setDisplayLeftYAxis(true);
            this.panel.board.setLeftLabelPadding((int)(AppConfig.getThirdScreenWidth() * 80.0F));
            this.panel.board.setAnnotationSize(AppConfig.getThirdScreenWidth() * 45.0F);
            this.panel.board.setLeftYAxisTopCir(AppConfig.getThirdScreenWidth() * 10.0F);
            // The x range 0..61 leaves room beyond index 59, the last position that can carry a
            // date label, and beyond the mark line at 60.
            this.panel.board.setxMin(0);
            this.panel.board.setxMax(61);
            this.panel.board.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 10.0F);
            this.panel.board.setDisplayRightYAxis(false);
            this.panel.board.setRightLabelPadding((int)(50.0F * AppConfig.getThirdScreenWidth()));
            this.panel.board.setRightYAnnotationColor(this.panel.activity.getResources().getColor(2131427414));
            // This is set again further down with a factor of 23, and the board receives that
            // value last.
            this.panel.board.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
            this.panel.board.setLeftYAxisColor(this.panel.activity.getResources().getColor(2131427384));
            this.panel.board.setRightYAxisColor(this.panel.activity.getResources().getColor(2131427384));
            // This repeats the setRightYAxisTopCir call made above, with the same factor.
            this.panel.board.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
            this.panel.board.setLeftYlabelColor(this.panel.activity.getResources().getColor(2131427414));
            this.panel.board.setRightYlabelColor(this.panel.activity.getResources().getColor(2131427414));
            this.panel.board.setxAxisColor(this.panel.activity.getResources().getColor(2131427384));
            this.panel.board.setXlabelColor(this.panel.activity.getResources().getColor(2131427414));
            // These are the labels from list_data4: at most five, at indices 0, 14, 29, 44 and 59.
            this.panel.board.setxTxtLabel(xTxtLabels);
            this.panel.board.setLeftYAnnotation("BOLL(26,2)");
            this.panel.board.setLeftYAnnotationColor(this.panel.activity.getResources().getColor(2131427414));
            this.panel.board.setRightYAnnotation("");
            this.panel.board.setRightYAnnotationColor(this.panel.activity.getResources().getColor(2131427414));
            this.panel.board.setxAnnotation("");
            this.panel.board.setLeftLabelTxtSize(AppConfig.getThirdScreenWidth() * 23.0F);
            this.panel.board.setRightLabelTxtSize(AppConfig.getThirdScreenWidth() * 20.0F);
            this.panel.board.setxLabelTxtSize(AppConfig.getThirdScreenWidth() * 23.0F);
            // The three lines share one style and differ only in color: lineChart0 draws up
            // (list_data1), lineChart1 mid and lineChart2 down.
            LineChart lineChart0 = new LineChart();
            lineChart0.setPointSize((int)(AppConfig.getThirdScreenWidth() * 7.0F));
            lineChart0.setLineWidth(AppConfig.getThirdScreenWidth() * 3.0F);
            lineChart0.setLineColor(this.panel.activity.getResources().getColor(2131427702));
            lineChart0.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0F);
            lineChart0.setDataSets(lineData0);
            lineChart0.setPointInColor(this.panel.activity.getResources().getColor(2131427361));
            LineChart lineChart1 = new LineChart();
            lineChart1.setPointSize((int)(AppConfig.getThirdScreenWidth() * 7.0F));
            lineChart1.setLineWidth(AppConfig.getThirdScreenWidth() * 3.0F);
            lineChart1.setLineColor(this.panel.activity.getResources().getColor(2131427703));
            lineChart1.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0F);
            lineChart1.setDataSets(lineData1);
            lineChart1.setPointInColor(this.panel.activity.getResources().getColor(2131427361));
            LineChart lineChart2 = new LineChart();
            lineChart2.setPointSize((int)(AppConfig.getThirdScreenWidth() * 7.0F));
            lineChart2.setLineWidth(AppConfig.getThirdScreenWidth() * 3.0F);
            lineChart2.setLineColor(this.panel.activity.getResources().getColor(2131427704));
            lineChart2.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0F);
            lineChart2.setDataSets(lineData2);
            lineChart2.setPointInColor(this.panel.activity.getResources().getColor(2131427361));
            ArrayList<DataTxtLabel> yTxtLabels = new ArrayList<DataTxtLabel>();
            // The bottom and top labels both have one decimal place.
            yTxtLabels.add(new DataTxtLabel((float)ymin, DecimalRounding.toOneDecimalString(ymin)));
            yTxtLabels.add(new DataTxtLabel((float)ymax, DecimalRounding.toOneDecimalString(ymax)));
            this.panel.board.setLeftYTextLabel(yTxtLabels);
            // The axis top is padded by a tenth of the data range above ymax, while the text
            // labels stay at the true extremes. With ymin 10 and ymax 20 the top is 21 and the
            // labels read at 10 and 20.
            this.panel.board.setLeftYAxisMax((float)((ymax - ymin) / 10.0D + ymax));
            this.panel.board.setLeftYAxisMin((float)ymin);
            // The chart list is emptied before anything is added, so a repeated handle call does
            // not stack new lines on those from an earlier call.
            this.panel.board.getCharts().clear();
            // Mark positions sit at 15, 30, 45 and 60, each one more than a date-label index.
            List xs = new ArrayList();
            xs.add(Float.valueOf(15.0F));
            xs.add(Float.valueOf(30.0F));
            xs.add(Float.valueOf(45.0F));
            xs.add(Float.valueOf(60.0F));
            List ys = new ArrayList();
            // The four levels split the span from ymin to the padded top into quarters. With ymin
            // 10 and ymax 20 that span is 11, giving 12.75, 15.5, 18.25 and 21.
            ys.add(Float.valueOf((float)(((ymax - ymin) / 10.0D + ymax - ymin) / 4.0D + ymin)));
            ys.add(Float.valueOf((float)(((ymax - ymin) / 10.0D + ymax - ymin) / 2.0D + ymin)));
            ys.add(Float.valueOf((float)(((ymax - ymin) / 10.0D + ymax - ymin) / 4.0D * 3.0D + ymin)));
            ys.add(Float.valueOf((float)((ymax - ymin) / 10.0D + ymax)));
            // The helper receives the x positions, the quarter levels, a count of 60, the padded
            // top, ymin, a color and the board itself.
            ChartUtils.addMarkLines(xs, ys, 60, (ymax - ymin) / 10.0D + ymax, ymin, this.panel.activity.getResources().getColor(2131427723), this.panel.board, true);
            // All three band charts go to addChart with the same second argument 0, in up, mid,
            // down order.
            this.panel.board.addChart(lineChart0, 0);
            this.panel.board.addChart(lineChart1, 0);
            this.panel.board.addChart(lineChart2, 0);
            // The panel becomes visible only once the board is fully configured.
            this.panel.root.setVisibility(View.VISIBLE);
            // postInvalidate queues a redraw of both the board and its root, and it can be called
            // from any thread.
            this.panel.board.postInvalidate();
            this.panel.root.postInvalidate();
         } catch (Exception e) {
            // Missing or malformed data: draw an empty chart instead
            List lineData3 = new ArrayList();
            List lineData4 = new ArrayList();
            List lineData5 = new ArrayList();
            ArrayList<DataTxtLabel> xTxtLabels1 = new ArrayList();
            // With both bounds 0 the padded top is also 0, so every quarter level below is 0 and
            // the y axis spans 0..0.
            ymax = 0;
            ymin = 0;
            this.panel.board.setAxisWidth(AppConfig.getThirdScreenWidth() * 7.0F);
            this.panel.board.setDisplayLeftYAxis(true);
            this.panel.board.setLeftLabelPadding((int)(AppConfig.getThirdScreenWidth() * 80.0F));
            this.panel.board.setAnnotationSize(AppConfig.getThirdScreenWidth() * 45.0F);
            this.panel.board.setLeftYAxisTopCir(AppConfig.getThirdScreenWidth() * 10.0F);
            this.panel.board.setxMin(0);
            this.panel.board.setxMax(61);
            this.panel.board.setRightYAxisTopCir(AppConfig.getThirdScreenWidth() * 10.0F);
            this.panel.board.setDisplayRightYAxis(false);
            this.panel.board.setRightLabelPadding((int)(50.0F * AppConfig.getThirdScreenWidth()));
            this.panel.board.setRightYAnnotationColor(this.panel.activity.getResources().getColor(2131427414));
            this.panel.board.setLeftLabelTxtSize(25.0F * AppConfig.getThirdScreenWidth());
            this.panel.board.setLeftYAxisColor(this.panel.activity.getResources().getColor(2131427384));
            this.panel.board.setRightYAxisColor(this.panel.activity.getResources().getColor(2131427384));
            this.panel.board.setRightYAxisTopCir(10.0F * AppConfig.getThirdScreenWidth());
            this.panel.board.setLeftYlabelColor(this.panel.activity.getResources().getColor(2131427414));
            this.panel.board.setRightYlabelColor(this.panel.activity.getResources().getColor(2131427414));
            this.panel.board.setxAxisColor(this.panel.activity.getResources().getColor(2131427384));
            this.panel.board.setXlabelColor(this.panel.activity.getResources().getColor(2131427414));
            this.panel.board.setxTxtLabel(xTxtLabels1);
            this.panel.board.setLeftYAnnotation("BOLL(26,2)");
            this.panel.board.setLeftYAnnotationColor(this.panel.activity.getResources().getColor(2131427414));
            this.panel.board.setRightYAnnotation("");
            this.panel.board.setRightYAnnotationColor(this.panel.activity.getResources().getColor(2131427414));
            this.panel.board.setxAnnotation("");
            this.panel.board.setLeftLabelTxtSize(AppConfig.getThirdScreenWidth() * 23.0F);
            this.panel.board.setRightLabelTxtSize(AppConfig.getThirdScreenWidth() * 20.0F);
            this.panel.board.setxLabelTxtSize(AppConfig.getThirdScreenWidth() * 23.0F);
            LineChart lineChart3 = new LineChart();
            lineChart3.setPointSize((int)(AppConfig.getThirdScreenWidth() * 7.0F));
            lineChart3.setLineWidth(AppConfig.getThirdScreenWidth() * 3.0F);
            lineChart3.setLineColor(this.panel.activity.getResources().getColor(2131427702));
            lineChart3.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0F);
            lineChart3.setDataSets(lineData3);
            lineChart3.setPointInColor(this.panel.activity.getResources().getColor(2131427361));
            LineChart lineChart4 = new LineChart();
            lineChart4.setPointSize((int)(AppConfig.getThirdScreenWidth() * 7.0F));
            lineChart4.setLineWidth(AppConfig.getThirdScreenWidth() * 3.0F);
            lineChart4.setLineColor(this.panel.activity.getResources().getColor(2131427703));
            lineChart4.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0F);
            lineChart4.setDataSets(lineData4);
            lineChart4.setPointInColor(this.panel.activity.getResources().getColor(2131427361));
            LineChart lineChart5 = new LineChart();
            lineChart5.setPointSize((int)(AppConfig.getThirdScreenWidth() * 7.0F));
            lineChart5.setLineWidth(AppConfig.getThirdScreenWidth() * 3.0F);
            lineChart5.setLineColor(this.panel.activity.getResources().getColor(2131427704));
            lineChart5.getLabelPaint().setTextSize(AppConfig.getThirdScreenWidth() * 30.0F);
            lineChart5.setDataSets(lineData5);
            lineChart5.setPointInColor(this.panel.activity.getResources().getColor(2131427361));
            ArrayList<DataTxtLabel> yTxtLabels1 = new ArrayList();
            yTxtLabels1.add(new DataTxtLabel((float)ymin, DecimalRounding.toOneDecimalString(ymin)));
            yTxtLabels1.add(new DataTxtLabel((float)ymax, DecimalRounding.toOneDecimalString(ymax)));
            this.panel.board.setLeftYTextLabel(yTxtLabels1);
            this.panel.board.setLeftYAxisMax((float)((ymax - ymin) / 10.0D + ymax));
            this.panel.board.setLeftYAxisMin((float)ymin);
            this.panel.board.getCharts().clear();
            List xs1 = new ArrayList();
            xs1.add(Float.valueOf(15.0F));
            xs1.add(Float.valueOf(30.0F));
            xs1.add(Float.valueOf(45.0F));
            xs1.add(Float.valueOf(60.0F));
            List ys1 = new ArrayList();
            ys1.add(Float.valueOf((float)(((ymax - ymin) / 10.0D + ymax - ymin) / 4.0D + ymin)));
            ys1.add(Float.valueOf((float)(((ymax - ymin) / 10.0D + ymax - ymin) / 2.0D + ymin)));
            ys1.add(Float.valueOf((float)(((ymax - ymin) / 10.0D + ymax - ymin) / 4.0D * 3.0D + ymin)));
            ys1.add(Float.valueOf((float)((ymax - ymin) / 10.0D + ymax)));
            ChartUtils.addMarkLines(xs1, ys1, 60, (ymax - ymin) / 10.0D + ymax, ymin, this.panel.activity.getResources().getColor(2131427723), this.panel.board, true);
            this.panel.board.addChart(lineChart3, 0);
            this.panel.board.addChart(lineChart4, 0);
            this.panel.board.addChart(lineChart5, 0);
            // The panel is shown on this path too, so a failed parse leaves an empty chart rather
            // than an invisible panel.
            this.panel.root.setVisibility(View.VISIBLE);
            this.panel.board.postInvalidate();
            this.panel.root.postInvalidate();
         }

         // This runs after both paths. Source is absent from the map when the parser failed before
         // reading it.
         this.panel.sourceView.setText((String)map.get("source"));
         // The flag is set after either path, so isLoaded turns true even when only the empty
         // fallback was drawn.
         this.panel.markLoaded();
      }

   }
}
