/*
 * Turns a finger position on the chart panel into a data key and shows a crosshair for that bar.
 * The touch x is converted by a board and searched in mainChart, then subChart, then thirdChart,
 * until one gives a non-zero key. On down and move it redraws a vertical line at the key and a
 * horizontal line at that bar's close price. It also posts the bar's prices to page.handler as
 * message 10 and fills the header and legend labels from the page's per-key caches. Up or cancel
 * clears both lines, posts message 11 and restores the default label text.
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
 * Touch handler that draws the crosshair and updates the price and indicator labels.
 */
final class ChartTouchListener2 implements View.OnTouchListener {
   /**
    * Shared panel: the listener reads its caches, dataList, selectedTab and displayMode, and
    * writes its labels, hiddenLine and boards.
    */
   final StockChartPanel page;
   /**
    * Searched in field order to map a touch x to a key; a search that throws or returns 0 passes
    * the turn to the next chart.
    */
   private final LineChart mainChart;
   private final LineChart subChart;
   private final LineChart thirdChart;
   /**
    * Receives the two-point vertical line at the selected key and is emptied on up or cancel.
    */
   private final LineChart crosshairChart;
   /**
    * DataKLine bars, read at index key - 1, so key 1 is the first bar.
    */
   private final List klines;
   /**
    * DataTxtLabel axis labels; only the first and last values are read, as the bottom and top of
    * the vertical line.
    */
   private final List labels;

   /**
    * Keeps the given lists by reference; in the parameters, labels comes before klines.
    */
   ChartTouchListener2(StockChartPanel page, LineChart mainChart, LineChart subChart, LineChart thirdChart, LineChart crosshairChart, List labels, List klines) {
      this.page = page;
      this.mainChart = mainChart;
      this.subChart = subChart;
      this.thirdChart = thirdChart;
      this.crosshairChart = crosshairChart;
      this.labels = labels;
      this.klines = klines;
   }

   /**
    * Raw action codes are 0 (down), 2 (move), 1 (up) and 3 (cancel). Any other action returns
    * false. Down and move draw only when a key is found and it is no greater than
    * page.selectedTab. A found key above that draws nothing but still consumes the event.
    */
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Set on every path below and returned once at the end.
      boolean handled;
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // down
         int keyX0 = 0;
         // An exception from the conversion or the search is ignored and leaves the key at 0.
         try {
            keyX0 = (int)this.mainChart.binarysearchKey(page.trendBoard.getXYdataByTouch(event.getX()));
         } catch (Exception ignored) {
            ;
         }
         // Zero means no key was found, so the sub chart is asked next with the same touch x.
         if (keyX0 == 0) {
            try {
               keyX0 = (int)this.subChart.binarysearchKey(page.trendBoard.getXYdataByTouch(event.getX()));
            } catch (Exception ignored) {
               ;
            }
         }
         // Last fallback is the third chart; if it also yields 0, the event is not handled.
         if (keyX0 == 0) {
            try {
               keyX0 = (int)this.thirdChart.binarysearchKey(page.trendBoard.getXYdataByTouch(event.getX()));
            } catch (Exception ignored) {
               ;
            }
         }
         if (keyX0 != 0) {
            String xxx = "x = " + keyX0;

            if (keyX0 <= page.selectedTab) {
               // vertical crosshair line
               List crossList = new ArrayList();
               this.crosshairChart.setAlphaValue(0);
               // Top of the vertical line is the last label's value plus one twentieth of it, e.g.
               // 200 becomes 210.
               float stxxx = ((DataTxtLabel)this.labels.get(this.labels.size() - 1)).getValue();
               stxxx += ((DataTxtLabel)this.labels.get(this.labels.size() - 1)).getValue() / 20.0F;
               crossList.add(new DataPoint("",keyX0, stxxx,2));
               // Bottom of the vertical line is the first label's value; both points share x =
               // key, so the line is vertical.
               float stxxx2 = ((DataTxtLabel)this.labels.get(0)).getValue();
               crossList.add(new DataPoint("",keyX0, stxxx2,2));
               this.crosshairChart.setDataSets(crossList);

               // horizontal line at the close price
               List lineList = new ArrayList();
               page.hiddenLine.setAlphaValue(0);
               // The horizontal line sits at the close price of klines.get(key - 1), and a key
               // past the list end uses 0.0. E.g. with 60 bars, key 60 reads klines.get(59) and
               // key 61 yields 0.0.
               float stMin = keyX0 <= this.klines.size() ? ((DataKLine)this.klines.get(keyX0 - 1)).getClosePrice() : 0.0F;
               lineList.add(new DataPoint("", 0.0F, stMin,2));
               float stMax = keyX0 <= this.klines.size() ? ((DataKLine)this.klines.get(keyX0 - 1)).getClosePrice() : 0.0F;
               // Both points share the same y, at x 0 and x 60, so the segment runs flat from 0 to
               // 60.
               lineList.add(new DataPoint("", 60.0F, stMax,2));
               page.hiddenLine.setDataSets(lineList);

               // send the selected bar's values to the handler
               Message heightDrag = Message.obtain();
               Bundle scrollToX = new Bundle();
               // bollCache and dataList are read at the key itself, while klines is read at key -
               // 1; price keys beyond the bar list become empty strings.
               scrollToX.putString("lastPrice", (String) page.bollCache.get(keyX0));
               scrollToX.putString("close", keyX0 <= this.klines.size() ? String.valueOf(((DataKLine)this.klines.get(keyX0 - 1)).getClosePrice()) : "");
               scrollToX.putString("open", keyX0 <= this.klines.size() ? String.valueOf(((DataKLine)this.klines.get(keyX0 - 1)).getOpenPrice()) : "");
               scrollToX.putString("max", keyX0 <= this.klines.size() ? String.valueOf(((DataKLine)this.klines.get(keyX0 - 1)).getMaxPrice()) : "");
               scrollToX.putString("min", keyX0 <= this.klines.size() ? String.valueOf(((DataKLine)this.klines.get(keyX0 - 1)).getMinPrice()) : "");
               scrollToX.putString("time", (String) page.dataList.get(keyX0));
               heightDrag.setData(scrollToX);
               heightDrag.what = 10;
               page.handler.sendMessageDelayed(heightDrag, 10L);

               // update the indicator header and legend values
               try {
                  // Header values come from kdjCache, macdCache and indicatorCache at the same
                  // key, each passed through DecimalRounding.toTwoDecimalStringOrDash.
                  page.headerLabel1.setText("MA5 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.kdjCache.get(keyX0)));
                  page.headerLabel2.setText("MA10 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.macdCache.get(keyX0)));
                  page.headerLabel3.setText("MA30 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.indicatorCache.get(keyX0)));

                  // displayMode picks the legend. Modes 3, 4 and 7 fill two labels from klineCache
                  // and volumeCache, 5 and 6 also fill legendLabel3 from maCache, and 8 and 9 fill
                  // only legendLabel1. Any other mode leaves the legends as they are.
                  switch (page.displayMode) {
                     case 3: {
                        page.legendLabel1.setText("5日平均 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX0)));
                        page.legendLabel2.setText("10日平均 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.volumeCache.get(keyX0)));
                        break;
                     }
                     case 4: {
                        page.legendLabel1.setText("DIF " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX0)));
                        page.legendLabel2.setText("DEA " + DecimalRounding.toTwoDecimalStringOrDash((String) page.volumeCache.get(keyX0)));
                        break;
                     }
                     case 5: {
                        page.legendLabel1.setText("UPPER " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX0)));
                        page.legendLabel2.setText("MID " + DecimalRounding.toTwoDecimalStringOrDash((String) page.volumeCache.get(keyX0)));
                        page.legendLabel3.setText("LOWER " + DecimalRounding.toTwoDecimalStringOrDash((String) page.maCache.get(keyX0)));
                        break;
                     }
                     case 6: {
                        page.legendLabel1.setText("K " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX0)));
                        page.legendLabel2.setText("D " + DecimalRounding.toTwoDecimalStringOrDash((String) page.volumeCache.get(keyX0)));
                        page.legendLabel3.setText("J " + DecimalRounding.toTwoDecimalStringOrDash((String) page.maCache.get(keyX0)));
                        break;
                     }
                     case 7: {
                        page.legendLabel1.setText("ASI1 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX0)));
                        page.legendLabel2.setText("ASI2 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.volumeCache.get(keyX0)));
                        break;
                     }
                     case 8: {
                        page.legendLabel1.setText("BIAS " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX0)));
                        break;
                     }
                     case 9: {
                        page.legendLabel1.setText("WR " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX0)));
                        break;
                     }
                  }
               } catch (Exception e) {
                  // A failure while filling labels is printed and skipped, and the redraw below
                  // still runs.
                  e.printStackTrace();
               }

               // postInvalidate queues a redraw of both boards so the new line data is shown.
               page.klineBoard.postInvalidate();
               page.trendBoard.postInvalidate();
            }
            handled = true;
         } else {
            // Returning false lets the view's own onTouchEvent handle the event.
            handled = false;
         }
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
         // move
         int keyX = 0;
         // Same three-chart lookup as on down, except that the third search converts x through
         // page.klineBoard.
         try {
            keyX = (int)this.mainChart.binarysearchKey(page.trendBoard.getXYdataByTouch(event.getX()));
         } catch (Exception ignored) {
            ;
         }
         if (keyX == 0) {
            try {
               keyX = (int)this.subChart.binarysearchKey(page.trendBoard.getXYdataByTouch(event.getX()));
            } catch (Exception ignored) {
               ;
            }
         }
         if (keyX == 0) {
            try {
               keyX = (int)this.thirdChart.binarysearchKey(page.klineBoard.getXYdataByTouch(event.getX()));
            } catch (Exception ignored) {
               ;
            }
         }
         if (keyX != 0) {
            if (keyX <= page.selectedTab) {
               // Rebuilds both lines as on down, but without setting the crosshair chart's alpha
               // again.
               List crossMove = new ArrayList();
               float crMax = ((DataTxtLabel)this.labels.get(this.labels.size() - 1)).getValue();
               crMax += ((DataTxtLabel)this.labels.get(this.labels.size() - 1)).getValue() / 20.0F;
               crossMove.add(new DataPoint("",keyX, crMax,2));
               float crMin = ((DataTxtLabel)this.labels.get(0)).getValue();
               crossMove.add(new DataPoint("",keyX, crMin,2));
               this.crosshairChart.setDataSets(crossMove);

               List lineMove = new ArrayList();
               page.hiddenLine.setAlphaValue(0);
               // Same close-price guard as on down: klines.get(keyX - 1), or 0.0 past the end.
               float lineMin = keyX <= this.klines.size() ? ((DataKLine)this.klines.get(keyX - 1)).getClosePrice() : 0.0F;
               lineMove.add(new DataPoint("", 0.0F, lineMin,2));
               float lineMax = keyX <= this.klines.size() ? ((DataKLine)this.klines.get(keyX - 1)).getClosePrice() : 0.0F;
               lineMove.add(new DataPoint("", 60.0F, lineMax,2));
               page.hiddenLine.setDataSets(lineMove);

               Message moveMsg = Message.obtain();
               Bundle moveBundle = new Bundle();
               // Same message 10, delay and Bundle keys as on down, with bollCache and dataList
               // read at keyX.
               moveBundle.putString("lastPrice", (String) page.bollCache.get(keyX));
               moveBundle.putString("close", keyX <= this.klines.size() ? String.valueOf(((DataKLine)this.klines.get(keyX - 1)).getClosePrice()) : "");
               moveBundle.putString("open", keyX <= this.klines.size() ? String.valueOf(((DataKLine)this.klines.get(keyX - 1)).getOpenPrice()) : "");
               moveBundle.putString("max", keyX <= this.klines.size() ? String.valueOf(((DataKLine)this.klines.get(keyX - 1)).getMaxPrice()) : "");
               moveBundle.putString("min", keyX <= this.klines.size() ? String.valueOf(((DataKLine)this.klines.get(keyX - 1)).getMinPrice()) : "");
               moveBundle.putString("time", (String) page.dataList.get(keyX));
               moveMsg.setData(moveBundle);
               moveMsg.what = 10;
               page.handler.sendMessageDelayed(moveMsg, 10L);

               // update the indicator header and legend values
               try {
                  // Header and legend updates mirror the down branch, key for key and mode for
                  // mode.
                  page.headerLabel1.setText("MA5 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.kdjCache.get(keyX)));
                  page.headerLabel2.setText("MA10 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.macdCache.get(keyX)));
                  page.headerLabel3.setText("MA30 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.indicatorCache.get(keyX)));

                  switch (page.displayMode) {
                     case 3: {
                        page.legendLabel1.setText("5日平均 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX)));
                        page.legendLabel2.setText("10日平均 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.volumeCache.get(keyX)));
                        break;
                     }
                     case 4: {
                        page.legendLabel1.setText("DIF " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX)));
                        page.legendLabel2.setText("DEA " + DecimalRounding.toTwoDecimalStringOrDash((String) page.volumeCache.get(keyX)));
                        break;
                     }
                     case 5: {
                        page.legendLabel1.setText("UPPER " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX)));
                        page.legendLabel2.setText("MID " + DecimalRounding.toTwoDecimalStringOrDash((String) page.volumeCache.get(keyX)));
                        page.legendLabel3.setText("LOWER " + DecimalRounding.toTwoDecimalStringOrDash((String) page.maCache.get(keyX)));
                        break;
                     }
                     case 6: {
                        page.legendLabel1.setText("K " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX)));
                        page.legendLabel2.setText("D " + DecimalRounding.toTwoDecimalStringOrDash((String) page.volumeCache.get(keyX)));
                        page.legendLabel3.setText("J " + DecimalRounding.toTwoDecimalStringOrDash((String) page.maCache.get(keyX)));
                        break;
                     }
                     case 7: {
                        page.legendLabel1.setText("ASI1 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX)));
                        page.legendLabel2.setText("ASI2 " + DecimalRounding.toTwoDecimalStringOrDash((String) page.volumeCache.get(keyX)));
                        break;
                     }
                     case 8: {
                        page.legendLabel1.setText("BIAS " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX)));
                        break;
                     }
                     case 9: {
                        page.legendLabel1.setText("WR " + DecimalRounding.toTwoDecimalStringOrDash((String) page.klineCache.get(keyX)));
                        break;
                     }
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               // Queues a redraw of both boards so the moved crosshair is shown.
               page.klineBoard.postInvalidate();
               page.trendBoard.postInvalidate();
            }
            handled = true;
         } else {
            handled = false;
         }
      } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
         // up or cancel: clear the crosshair and reset the indicator labels
         List crossUp = new ArrayList();
         // Empty lists clear both the vertical and the horizontal line.
         this.crosshairChart.setDataSets(crossUp);
         List lineUp = new ArrayList();
         page.hiddenLine.setDataSets(lineUp);
         Message upMsg = Message.obtain();
         // Message 11 carries no data and follows after 10 ms.
         upMsg.what = 11;
         page.handler.sendMessageDelayed(upMsg, 10L);

         // Headers return to their prefixes plus page.klineType, page.flag and page.indexType; the
         // MA10 and MA30 texts use two spaces.
         page.headerLabel1.setText("MA5 " + page.klineType);
         page.headerLabel2.setText("MA10  " + page.flag);
         page.headerLabel3.setText("MA30  " + page.indexType);

         // Legends fall back to "--" for the same modes 3 to 9 as above, and other modes are left
         // alone.
         switch (page.displayMode) {
            case 3: {
               page.legendLabel1.setText("5日平均 --");
               page.legendLabel2.setText("10日平均 --");
               break;
            }
            case 4: {
               page.legendLabel1.setText("DIF --");
               page.legendLabel2.setText("DEA --");
               break;
            }
            case 5: {
               page.legendLabel1.setText("UPPER --");
               page.legendLabel2.setText("MID --");
               page.legendLabel3.setText("LOWER --");
               break;
            }
            case 6: {
               page.legendLabel1.setText("K --");
               page.legendLabel2.setText("D --");
               page.legendLabel3.setText("J --");
               break;
            }
            case 7: {
               page.legendLabel1.setText("ASI1 --");
               page.legendLabel2.setText("ASI2 --");
               break;
            }
            case 8: {
               page.legendLabel1.setText("BIAS --");
               break;
            }
            case 9: {
               page.legendLabel1.setText("WR --");
               break;
            }
         }

         // Redraws both boards so the cleared lines and reset labels show.
         page.trendBoard.postInvalidate();
         page.klineBoard.postInvalidate();
         // Up and cancel are always reported as handled.
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
