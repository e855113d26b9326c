/*
 * Turns touches on the stock chart into a crosshair readout. On press or drag, the touch x is
 * mapped to a data key by trying the candlestick, volume and index charts in turn. A matched key
 * no greater than owner.lastSelected then drives four things: a vertical crosshair, a horizontal
 * close-price line, a what=10 message to owner.uiHandler carrying that bar's prices and time, and
 * legend text pulled from owner's per-key caches. Release or cancel clears both lines, posts a
 * what=11 message and restores the default legends. Every step reads and writes fields of the
 * owning StockChartView, so its caches, lists and views must be filled before touches arrive.
 */
package com.sy.shiye.st.charview.company;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.util.DecimalRounding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the four charts and the two lists it draws from. labels and klines are read on every
 * matched press or drag and are not modified here.
 */
final class ChartTouchListener implements View.OnTouchListener {
   final StockChartView owner;
   private final LineChart klineChart;
   private final LineChart volumeChart;
   private final LineChart indexChart;
   private final LineChart crosshairChart;
   /**
    * Y-axis labels. The first and last entries give the crosshair's vertical extent, so the list
    * must be nonempty whenever a touch matches a key.
    */
   private final List labels;
   /**
    * Candlestick bars addressed 1-based by key: key 3 reads element 2. For a key beyond the list's
    * size, prices fall back to 0 or an empty string.
    */
   private final List klines;

   ChartTouchListener(StockChartView owner, LineChart klineChart, LineChart volumeChart, LineChart indexChart, LineChart crosshairChart, List labels, List klines) {
      this.owner = owner;
      this.klineChart = klineChart;
      this.volumeChart = volumeChart;
      this.indexChart = indexChart;
      this.crosshairChart = crosshairChart;
      this.labels = labels;
      this.klines = klines;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         int index = 0;

         try {
            // Each lookup converts the touch x through subBoard and searches that chart for the
            // nearest key. Any exception is swallowed so the next chart can still be tried.
            index = (int)this.klineChart.binarysearchKey(this.owner.subBoard.getXYdataByTouch(event.getX()));
         } catch (Exception ignored) {
            ;
         }

         // 0 serves as the no-match value, so a touch that resolves to key 0 is treated like a
         // miss. It falls through to the volume chart, then the index chart.
         if(index == 0) {
            try {
               index = (int)this.volumeChart.binarysearchKey(this.owner.subBoard.getXYdataByTouch(event.getX()));
            } catch (Exception ignored) {
               ;
            }
         }

         if(index == 0) {
            try {
               index = (int)this.indexChart.binarysearchKey(this.owner.subBoard.getXYdataByTouch(event.getX()));
            } catch (Exception ignored) {
               ;
            }
         }

         if(index == 0) {
            return false;
         } else {
            // Keys past owner.lastSelected are still consumed but change nothing, so the crosshair
            // and readout stay where they were.
            if(index <= this.owner.lastSelected) {
               ArrayList list1 = new ArrayList();
               // The crosshair is a two-point vertical line at x = key. It runs from a little
               // above the last label down to the first label. With a last label of 20.0 the top
               // point is 20.0 + 20.0 / 20 = 21.0.
               this.crosshairChart.setAlphaValue(0);
               float point1 = ((DataTxtLabel)this.labels.get(this.labels.size() - 1)).getValue();
               float data1 = ((DataTxtLabel)this.labels.get(this.labels.size() - 1)).getValue() / 20.0F;
               float list2 = point1 + data1;
               DataPoint token1 = new DataPoint("", index, list2, 2);
               list1.add(token1);
               float point2 = ((DataTxtLabel)this.labels.get(0)).getValue();
               token1 = new DataPoint("", index, point2, 2);
               list1.add(token1);
               this.crosshairChart.setDataSets(list1);
               ArrayList list11 = new ArrayList();
               // A horizontal line at the selected bar's close price, drawn from x 0 to x 60. When
               // klines has no element at key - 1, the line sits at 0.
               this.owner.transparentChart.setAlphaValue(0);
               float point11;
               if(index <= this.klines.size()) {
                  point11 = ((DataKLine)this.klines.get(index - 1)).getClosePrice();
               } else {
                  point11 = 0.0F;
               }

               DataPoint token2 = new DataPoint("", 0.0F, point11, 2);
               list11.add(token2);
               if(index <= this.klines.size()) {
                  list2 = ((DataKLine)this.klines.get(index - 1)).getClosePrice();
               } else {
                  list2 = 0.0F;
               }

               token2 = new DataPoint("", 60.0F, list2, 2);
               list11.add(token2);
               this.owner.transparentChart.setDataSets(list11);
               // Message 10 hands the selected bar's values to owner.uiHandler. Prices come from
               // klines at key - 1, while lastPrice and time come from owner.cacheO and
               // owner.itemList at the key itself.
               Message msg10 = Message.obtain();
               Bundle bundle = new Bundle();
               bundle.putString("lastPrice", (String)this.owner.cacheO.get(index));
               if(index <= this.klines.size()) {
                  list2 = ((DataKLine)this.klines.get(index - 1)).getClosePrice();
                  bundle.putString("close", String.valueOf(list2));
               } else {
                  bundle.putString("close", "");
               }

               if(index <= this.klines.size()) {
                  list2 = ((DataKLine)this.klines.get(index - 1)).getOpenPrice();
                  bundle.putString("open", String.valueOf(list2));
               } else {
                  bundle.putString("open", "");
               }

               if(index <= this.klines.size()) {
                  list2 = ((DataKLine)this.klines.get(index - 1)).getMaxPrice();
                  bundle.putString("max", String.valueOf(list2));
               } else {
                  bundle.putString("max", "");
               }

               if(index <= this.klines.size()) {
                  list2 = ((DataKLine)this.klines.get(index - 1)).getMinPrice();
                  bundle.putString("min", String.valueOf(list2));
               } else {
                  bundle.putString("min", "");
               }

               bundle.putString("time", (String)this.owner.itemList.get(index));
               msg10.setData(bundle);
               msg10.what = 10;
               // Queued with a 10 ms delay instead of being handled inside this touch callback.
               this.owner.uiHandler.sendMessageDelayed(msg10, 10L);

               // Moving-average legends read owner.cacheP, cacheQ and cacheR keyed by the boxed
               // key. A failure anywhere in this block is printed and skipped, so the boards below
               // are still redrawn.
               try {
                  this.owner.legendLabel1.setText("MA5 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheP.get(Integer.valueOf(index))));
                  this.owner.legendLabel2.setText("MA10 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheQ.get(Integer.valueOf(index))));
                  this.owner.legendLabel3.setText("MA30 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheR.get(Integer.valueOf(index))));
                  // owner.defaultTab picks which indicator caches feed the lower legends: cacheL
                  // for tabs 3 through 9, cacheM for tabs 3 to 7, and cacheN only for tabs 5 and
                  // 6. Any other tab leaves the lower legends untouched.
                  switch(this.owner.defaultTab) {
                  case 3:
                     this.owner.legendValue1.setText("5日平均 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                     this.owner.legendValue2.setText("10日平均 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheM.get(Integer.valueOf(index))));
                     break;
                  case 4:
                     this.owner.legendValue1.setText("DIF " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                     this.owner.legendValue2.setText("DEA " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheM.get(Integer.valueOf(index))));
                     break;
                  case 5:
                     this.owner.legendValue1.setText("UPPER " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                     this.owner.legendValue2.setText("MID " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheM.get(Integer.valueOf(index))));
                     this.owner.legendValue3.setText("LOWER " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheN.get(Integer.valueOf(index))));
                     break;
                  case 6:
                     this.owner.legendValue1.setText("K " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                     this.owner.legendValue2.setText("D " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheM.get(Integer.valueOf(index))));
                     this.owner.legendValue3.setText("J " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheN.get(Integer.valueOf(index))));
                     break;
                  case 7:
                     this.owner.legendValue1.setText("ASI1 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                     this.owner.legendValue2.setText("ASI2 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheM.get(Integer.valueOf(index))));
                     break;
                  case 8:
                     this.owner.legendValue1.setText("BIAS " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                     break;
                  case 9:
                     this.owner.legendValue1.setText("WR " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               // Both boards are asked to redraw so the new data sets and legend text appear.
               this.owner.mainBoard.postInvalidate();
               this.owner.subBoard.postInvalidate();
            }

            return true;
         }
      } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
         // Drag repeats the press steps with two differences. The crosshair's alpha is not reset,
         // and the index-chart lookup maps x through owner.mainBoard rather than owner.subBoard.
         int index = 0;

         try {
            index = (int)this.klineChart.binarysearchKey(this.owner.subBoard.getXYdataByTouch(event.getX()));
         } catch (Exception ignored) {
            ;
         }

         if(index == 0) {
            try {
               index = (int)this.volumeChart.binarysearchKey(this.owner.subBoard.getXYdataByTouch(event.getX()));
            } catch (Exception ignored) {
               ;
            }
         }

         if(index == 0) {
            try {
               // Unlike the first two lookups, this one converts x through mainBoard.
               index = (int)this.indexChart.binarysearchKey(this.owner.mainBoard.getXYdataByTouch(event.getX()));
            } catch (Exception ignored) {
               ;
            }
         }

         if(index == 0) {
            return false;
         } else {
            // Same lastSelected gate as on press: later keys are consumed without redrawing
            // anything.
            if(index <= this.owner.lastSelected) {
               ArrayList list1 = new ArrayList();
               // Crosshair top is the last label value plus a twentieth of it, and its bottom is
               // the first label value, both at x = key.
               float point11 = ((DataTxtLabel)this.labels.get(this.labels.size() - 1)).getValue();
               float point12 = ((DataTxtLabel)this.labels.get(this.labels.size() - 1)).getValue() / 20.0F;
               float token3 = point11 + point12;
               DataPoint list2 = new DataPoint("", index, token3, 2);
               list1.add(list2);
               float ls = ((DataTxtLabel)this.labels.get(0)).getValue();
               list2 = new DataPoint("", index, ls, 2);
               list1.add(list2);
               this.crosshairChart.setDataSets(list1);
               ArrayList list11 = new ArrayList();
               // Close-price line from x 0 to x 60, placed at 0 when klines has no element at key
               // - 1.
               this.owner.transparentChart.setAlphaValue(0);
               float point13;
               if(index <= this.klines.size()) {
                  point13 = ((DataKLine)this.klines.get(index - 1)).getClosePrice();
               } else {
                  point13 = 0.0F;
               }

               DataPoint token4 = new DataPoint("", 0.0F, point13, 2);
               list11.add(token4);
               if(index <= this.klines.size()) {
                  token3 = ((DataKLine)this.klines.get(index - 1)).getClosePrice();
               } else {
                  token3 = 0.0F;
               }

               token4 = new DataPoint("", 60.0F, token3, 2);
               list11.add(token4);
               this.owner.transparentChart.setDataSets(list11);
               // Message 10 carries the dragged bar's prices from klines at key - 1, plus
               // lastPrice and time from owner.cacheO and owner.itemList at the key.
               Message msg11 = Message.obtain();
               Bundle bundle1 = new Bundle();
               bundle1.putString("lastPrice", (String)this.owner.cacheO.get(index));
               if(index <= this.klines.size()) {
                  token3 = ((DataKLine)this.klines.get(index - 1)).getClosePrice();
                  bundle1.putString("close", String.valueOf(token3));
               } else {
                  bundle1.putString("close", "");
               }

               if(index <= this.klines.size()) {
                  token3 = ((DataKLine)this.klines.get(index - 1)).getOpenPrice();
                  bundle1.putString("open", String.valueOf(token3));
               } else {
                  bundle1.putString("open", "");
               }

               if(index <= this.klines.size()) {
                  token3 = ((DataKLine)this.klines.get(index - 1)).getMaxPrice();
                  bundle1.putString("max", String.valueOf(token3));
               } else {
                  bundle1.putString("max", "");
               }

               if(index <= this.klines.size()) {
                  token3 = ((DataKLine)this.klines.get(index - 1)).getMinPrice();
                  bundle1.putString("min", String.valueOf(token3));
               } else {
                  bundle1.putString("min", "");
               }

               bundle1.putString("time", (String)this.owner.itemList.get(index));
               msg11.setData(bundle1);
               msg11.what = 10;
               this.owner.uiHandler.sendMessageDelayed(msg11, 10L);

               // Legend failures are printed and skipped so the redraw below still runs.
               try {
                  this.owner.legendLabel1.setText("MA5 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheP.get(Integer.valueOf(index))));
                  this.owner.legendLabel2.setText("MA10 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheQ.get(Integer.valueOf(index))));
                  this.owner.legendLabel3.setText("MA30 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheR.get(Integer.valueOf(index))));
                  switch(this.owner.defaultTab) {
                  case 3:
                     this.owner.legendValue1.setText("5日平均 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                     this.owner.legendValue2.setText("10日平均 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheM.get(Integer.valueOf(index))));
                     break;
                  case 4:
                     this.owner.legendValue1.setText("DIF " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                     this.owner.legendValue2.setText("DEA " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheM.get(Integer.valueOf(index))));
                     break;
                  case 5:
                     this.owner.legendValue1.setText("UPPER " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                     this.owner.legendValue2.setText("MID " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheM.get(Integer.valueOf(index))));
                     this.owner.legendValue3.setText("LOWER " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheN.get(Integer.valueOf(index))));
                     break;
                  case 6:
                     this.owner.legendValue1.setText("K " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                     this.owner.legendValue2.setText("D " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheM.get(Integer.valueOf(index))));
                     this.owner.legendValue3.setText("J " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheN.get(Integer.valueOf(index))));
                     break;
                  case 7:
                     this.owner.legendValue1.setText("ASI1 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                     this.owner.legendValue2.setText("ASI2 " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheM.get(Integer.valueOf(index))));
                     break;
                  case 8:
                     this.owner.legendValue1.setText("BIAS " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                     break;
                  case 9:
                     this.owner.legendValue1.setText("WR " + DecimalRounding.toTwoDecimalStringOrDash((String)this.owner.cacheL.get(Integer.valueOf(index))));
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               // Queue redraws of both boards so the moved crosshair shows.
               this.owner.mainBoard.postInvalidate();
               this.owner.subBoard.postInvalidate();
            }

            return true;
         }
      } else {
         // On release or cancel, both line charts get empty data sets and every legend returns to
         // its default text: the extraS, extraT and extraU values, or "--".
         if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            ArrayList emptyList = new ArrayList();
            this.crosshairChart.setDataSets(emptyList);
            emptyList = new ArrayList();
            this.owner.transparentChart.setDataSets(emptyList);
            // Message 11 carries no bundle and is queued with the same 10 ms delay as the
            // selection messages.
            Message resetMessage = Message.obtain();
            resetMessage.what = 11;
            this.owner.uiHandler.sendMessageDelayed(resetMessage, 10L);
            this.owner.legendLabel1.setText("MA5 " + this.owner.extraS);
            this.owner.legendLabel2.setText("MA10  " + this.owner.extraT);
            this.owner.legendLabel3.setText("MA30  " + this.owner.extraU);
            switch(this.owner.defaultTab) {
            case 3:
               this.owner.legendValue1.setText("5日平均 --");
               this.owner.legendValue2.setText("10日平均 --");
               break;
            case 4:
               this.owner.legendValue1.setText("DIF --");
               this.owner.legendValue2.setText("DEA --");
               break;
            case 5:
               this.owner.legendValue1.setText("UPPER --");
               this.owner.legendValue2.setText("MID --");
               this.owner.legendValue3.setText("LOWER --");
               break;
            case 6:
               this.owner.legendValue1.setText("K --");
               this.owner.legendValue2.setText("D --");
               this.owner.legendValue3.setText("J --");
               break;
            case 7:
               this.owner.legendValue1.setText("ASI1 --");
               this.owner.legendValue2.setText("ASI2 --");
               break;
            case 8:
               this.owner.legendValue1.setText("BIAS --");
               break;
            case 9:
               this.owner.legendValue1.setText("WR --");
            }

            // Redraw both boards with the emptied data sets and default legends.
            this.owner.subBoard.postInvalidate();
            this.owner.mainBoard.postInvalidate();
            return true;
         }
      }

      // Actions other than press, drag, release and cancel, such as secondary-pointer events, are
      // not consumed.
      return false;
   }
}
