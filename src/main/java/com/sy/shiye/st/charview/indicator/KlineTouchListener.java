/*
 * Draws a crosshair from touch events. Down and move map the touch x to a kline index, draw a
 * vertical highlight and a horizontal line at that candle's close, and post a message with what 10
 * to the panel's handler. Up clears both lines and posts what 11. The index comes from
 * owner.timeshareBoard's touch mapping, searched in klineChart. It is used one-based against
 * klineData but directly against records and weekCache. mainBoard and timeshareBoard are
 * invalidated after each handled event so the overlay is redrawn.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.List;

final class KlineTouchListener implements View.OnTouchListener {
    private final LineChart klineChart;
    /**
     * Price axis labels: the first label's value is the bottom of the highlight, and the last
     * label sets its top.
     */
    private final List priceLabels;
    private final LineChart highlightChart;
    private final List klineData;
    final IndicatorPanel owner;

    KlineTouchListener(IndicatorPanel owner, LineChart lineChart, List list, LineChart lineChart2, List list2) {
        this.owner = owner;
        this.klineChart = lineChart;
        this.priceLabels = list;
        this.highlightChart = lineChart2;
        this.klineData = list2;
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ArrayList<DataPoint> list;
        // The move branch repeats these steps line for line, so a change here needs the same
        // change there.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int xIdx;
            try {
                // A failed lookup is treated as index 0, which the check below rejects.
                xIdx = (int) klineChart.binarysearchKey(owner.timeshareBoard.getXYdataByTouch(event.getX()));
            } catch (Exception e) {
                xIdx = 0;
            }
            // Index 0 returns false, so the gesture is not consumed. An index past selectedIndex
            // is consumed without drawing anything, which keeps the crosshair at or before the
            // selected position.
            if (xIdx == 0) {
                return false;
            }
            if (xIdx > owner.selectedIndex) {
                return true;
            }

            ArrayList<DataPoint> tmpList = new ArrayList<DataPoint>();
            // The highlight extends a twentieth above the top label; a top label of 40.0 gives
            // 42.0, with the bottom at the first label's value.
            float maxYval = ((DataTxtLabel) priceLabels.get(priceLabels.size() - 1)).getValue()
                    + ((DataTxtLabel) priceLabels.get(priceLabels.size() - 1)).getValue() / 20;
            tmpList.add(new DataPoint("", xIdx, maxYval, 2));
            float minYval = ((DataTxtLabel) priceLabels.get(0)).getValue();
            tmpList.add(new DataPoint("", xIdx, minYval, 2));
            highlightChart.setDataSets(tmpList);

            List<DataPoint> flatLine = new ArrayList<DataPoint>();
            owner.lineChart.setAlphaValue(0);

            // klineData is read one-based, so index 3 reads element 2; past its end the close
            // falls back to 0. Both points use the same close at x 0 and 60, which makes the line
            // horizontal.
            float yClose = xIdx <= klineData.size()
                    ? ((DataKLine) klineData.get(xIdx - 1)).getClosePrice() : 0.0f;
            flatLine.add(new DataPoint("", 0.0f, yClose, 2));

            yClose = xIdx <= klineData.size()
                    ? ((DataKLine) klineData.get(xIdx - 1)).getClosePrice() : 0.0f;
            flatLine.add(new DataPoint("", 60.0f, yClose, 2));
            owner.lineChart.setDataSets(flatLine);

            Message tooltipMsg = Message.obtain();
            Bundle bundle = new Bundle();
            // weekCache and records are read at xIdx itself, not at xIdx - 1 as with klineData.
            // records.get is outside any try, so an index beyond records throws from onTouch.
            bundle.putString("lastPrice",
                    (String) owner.weekCache.get(xIdx));
            bundle.putString("close",
                    xIdx <= klineData.size() ? String.valueOf(((DataKLine) klineData.get(xIdx - 1)).getClosePrice()) : "");
            bundle.putString("open",
                    xIdx <= klineData.size() ? String.valueOf(((DataKLine) klineData.get(xIdx - 1)).getOpenPrice()) : "");
            bundle.putString("max",
                    xIdx <= klineData.size() ? String.valueOf(((DataKLine) klineData.get(xIdx - 1)).getMaxPrice()) : "");
            bundle.putString("min",
                    xIdx <= klineData.size() ? String.valueOf(((DataKLine) klineData.get(xIdx - 1)).getMinPrice()) : "");
            bundle.putString("time",
                    (String) owner.records.get(xIdx));
            tooltipMsg.setData(bundle);
            // Message code 10 carries the tooltip bundle to the panel's handler after a 10 ms
            // delay; up sends code 11 with no bundle.
            tooltipMsg.what = 10;
            owner.handler.sendMessageDelayed(tooltipMsg, 10);

            owner.mainBoard.postInvalidate();
            owner.timeshareBoard.postInvalidate();
            return true;
        }
        // Runs the same steps as the down branch, so dragging moves the crosshair and refreshes
        // the tooltip on every move event.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int xIdx;
            try {
                xIdx = (int) klineChart.binarysearchKey(owner.timeshareBoard.getXYdataByTouch(event.getX()));
            } catch (Exception e) {
                xIdx = 0;
            }
            if (xIdx == 0) {
                return false;
            }
            if (xIdx > owner.selectedIndex) {
                return true;
            }

            list = new ArrayList<DataPoint>();
            float maxYval = ((DataTxtLabel) priceLabels.get(priceLabels.size() - 1)).getValue()
                    + ((DataTxtLabel) priceLabels.get(priceLabels.size() - 1)).getValue() / 20;
            list.add(new DataPoint("", xIdx, maxYval, 2));
            float minYval = ((DataTxtLabel) priceLabels.get(0)).getValue();
            list.add(new DataPoint("", xIdx, minYval, 2));
            highlightChart.setDataSets(list);

            List<DataPoint> flatLine = new ArrayList<DataPoint>();
            owner.lineChart.setAlphaValue(0);

            float yClose = xIdx <= klineData.size()
                    ? ((DataKLine) klineData.get(xIdx - 1)).getClosePrice() : 0.0f;
            flatLine.add(new DataPoint("", 0.0f, yClose, 2));

            yClose = xIdx <= klineData.size()
                    ? ((DataKLine) klineData.get(xIdx - 1)).getClosePrice() : 0.0f;
            flatLine.add(new DataPoint("", 60.0f, yClose, 2));
            owner.lineChart.setDataSets(flatLine);

            Message tooltipMsg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString("lastPrice",
                    (String) owner.weekCache.get(xIdx));
            bundle.putString("close",
                    xIdx <= klineData.size() ? String.valueOf(((DataKLine) klineData.get(xIdx - 1)).getClosePrice()) : "");
            bundle.putString("open",
                    xIdx <= klineData.size() ? String.valueOf(((DataKLine) klineData.get(xIdx - 1)).getOpenPrice()) : "");
            bundle.putString("max",
                    xIdx <= klineData.size() ? String.valueOf(((DataKLine) klineData.get(xIdx - 1)).getMaxPrice()) : "");
            bundle.putString("min",
                    xIdx <= klineData.size() ? String.valueOf(((DataKLine) klineData.get(xIdx - 1)).getMinPrice()) : "");
            bundle.putString("time",
                    (String) owner.records.get(xIdx));
            tooltipMsg.setData(bundle);
            tooltipMsg.what = 10;
            owner.handler.sendMessageDelayed(tooltipMsg, 10);

            owner.mainBoard.postInvalidate();
            owner.timeshareBoard.postInvalidate();
            return true;
        }
        // Release empties the highlight and the horizontal line by giving both charts empty data,
        // then redraws both boards.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            list = new ArrayList<DataPoint>();
            highlightChart.setDataSets(list);
            List<DataPoint> flatLine = new ArrayList<DataPoint>();
            owner.lineChart.setDataSets(flatLine);

            Message hideMsg = Message.obtain();
            hideMsg.what = 11;
            owner.handler.sendMessageDelayed(hideMsg, 10);
            owner.timeshareBoard.postInvalidate();
            owner.mainBoard.postInvalidate();
            return true;
        }
        // Other actions, such as ACTION_CANCEL, are not consumed and leave the crosshair as last
        // drawn.
        return false;
    }
}
