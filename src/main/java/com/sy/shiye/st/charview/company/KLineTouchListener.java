/*
 * Drives the crosshair of CompanyKLinePanel's chart from touches. A down or move event turns the
 * touch x into a slot key by searching the close-price line, then looks that key up in the
 * parser's lookup map. On a hit it draws a vertical cursor across the padded Y range and a
 * horizontal one at the close price, then writes the slot's time and coloured price into the
 * panel's readouts. A release empties both cursors and both readouts.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the charts and map built by one drawChart call; each new drawChart call installs a new
 * listener with fresh ones.
 */
final class KLineTouchListener implements View.OnTouchListener {
    final CompanyKLinePanel owner;
    private final LineChart lineChart;
    /**
     * Lookup map from the parser: the keys "<slot>", "time_<slot>" and "flag_<slot>" hold the
     * close price, the HH:mm:ss time and "1" or "0" for up or down.
     */
    private final HashMap valueMap;
    private final LineChart verticalCursor;
    /**
     * Ends of the vertical cursor: drawChart passes its padded maxLeftY and minLeftY.
     */
    private final float upperY;
    private final float lowerY;
    private final LineChart horizontalCursor;
    private final BaseActivity activity;

    KLineTouchListener(CompanyKLinePanel panel, LineChart lineChart, HashMap valueMap, LineChart verticalCursor, float upperY,
                       float lowerY, LineChart horizontalCursor, BaseActivity activity) {
        owner = panel;
        this.lineChart = lineChart;
        this.valueMap = valueMap;
        this.verticalCursor = verticalCursor;
        this.upperY = upperY;
        this.lowerY = lowerY;
        this.horizontalCursor = horizontalCursor;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int key1 = 0;
            try {
                // Any failure in mapping the touch is swallowed and leaves the key at 0.
                key1 = (int) this.lineChart.binarysearchKey(this.owner.chartBoard.getXYdataByTouch(event.getX()));
            } catch (Exception ignored) {
            }
            // Key 0 returns false, leaving the event unconsumed so the view's own handling can
            // take it.
            if (key1 == 0) {
                return false;
            }
            String value = (String) this.valueMap.get(String.valueOf(key1));
            // A slot with no price draws nothing, yet the event is still consumed.
            if (!CommonUtils.isEmpty(value)) {
                List sets = new ArrayList();
                this.verticalCursor.setAlphaValue(0);
                sets.add(new DataPoint("", key1, this.upperY, 2));
                sets.add(new DataPoint("", key1, this.lowerY, 2));
                this.verticalCursor.setDataSets(sets);

                List hSets = new ArrayList();
                this.horizontalCursor.setAlphaValue(0);
                // The horizontal cursor spans x 0 to 48 at the close price; a price of "9.5" runs
                // from (0, 9.5) to (48, 9.5).
                hSets.add(new DataPoint("", 0.0F, Float.parseFloat(value), 2));
                hSets.add(new DataPoint("", 48.0F, Float.parseFloat(value), 2));
                this.horizontalCursor.setDataSets(hSets);

                this.owner.timeText.setText((CharSequence) this.valueMap.get("time_" + key1));
                // Up or flat slots (flag "1") and down slots get two different colour resources.
                if ("1".equals(this.valueMap.get("flag_" + key1)))
                    this.owner.priceText.setTextColor(this.activity.getResources().getColor(2131427690));
                else {
                    this.owner.priceText.setTextColor(this.activity.getResources().getColor(2131427691));
                }
                this.owner.priceText.setText(value);
                // Repaints so the board draws the new cursor data.
                this.owner.chartBoard.postInvalidate();
            }
            return true;
        }
        // ACTION_UP empties both cursors and both texts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ArrayList sets = new ArrayList();
            this.verticalCursor.setDataSets(sets);

            ArrayList hSets = new ArrayList();
            this.horizontalCursor.setDataSets(hSets);

            this.owner.timeText.setText("");
            this.owner.priceText.setText("");
            this.owner.chartBoard.postInvalidate();
            return true;
        }
        // ACTION_MOVE does the same update as down.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int key = 0;
            try {
                key = (int) this.lineChart.binarysearchKey(this.owner.chartBoard.getXYdataByTouch(event.getX()));
            } catch (Exception ignored) {
            }
            // As on down, a move that maps to key 0 is not consumed.
            if (key == 0) {
                return false;
            }
            String value = (String) this.valueMap.get(String.valueOf(key));
            if (!CommonUtils.isEmpty(value)) {
                List sets = new ArrayList();
                this.verticalCursor.setAlphaValue(0);
                sets.add(new DataPoint("", key, this.upperY, 2));
                sets.add(new DataPoint("", key, this.lowerY, 2));
                this.verticalCursor.setDataSets(sets);

                List hSets = new ArrayList();
                this.horizontalCursor.setAlphaValue(0);
                hSets.add(new DataPoint("", 0.0F, Float.parseFloat(value), 2));
                hSets.add(new DataPoint("", 48.0F, Float.parseFloat(value), 2));
                this.horizontalCursor.setDataSets(hSets);

                this.owner.timeText.setText((CharSequence) this.valueMap.get("time_" + key));
                if ("1".equals(this.valueMap.get("flag_" + key)))
                    this.owner.priceText.setTextColor(this.activity.getResources().getColor(2131427690));
                else {
                    this.owner.priceText.setTextColor(this.activity.getResources().getColor(2131427691));
                }
                this.owner.priceText.setText(value);
                this.owner.chartBoard.postInvalidate();
            }
            return true;
        }
        // Other actions, such as cancel, are left unconsumed.
        return false;
    }
}
