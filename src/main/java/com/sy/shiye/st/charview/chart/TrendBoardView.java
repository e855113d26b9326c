/*
 * Sets up two stacked boards, one for an index price line and one for traded-volume bars, and
 * starts a VolumeLoader that fills them. The constructor parses the base value and volume range
 * from strings, hides both boards and sizes them from the screen height. The loader later writes
 * pointCount, xLabels, volumeDatasets, volumeUnit and a rescaled volume range into this object and
 * makes the boards visible.
 */
package com.sy.shiye.st.charview.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class TrendBoardView
{
    ArrayList xLabels;
    int pointCount;
    List volumeDatasets;
    double baseValue;
    private double stepValue;
    double volumeMax;
    double volumeMin;
    String volumeUnit;
    BaseBoard indexBoard;
    BaseBoard volumeBoard;
    private View rootView;

    public TrendBoardView(BaseActivity activity, String indexHisUrl, String baseValueStr, String stepValueStr, String volumeMaxStr, String volumeMinStr)
    {
        super();
        pointCount = 0;
        // A failing parse stops at that field: a non-numeric stepValueStr keeps the parsed
        // baseValue but leaves stepValue, volumeMax and volumeMin at 0.0.
        try
        {
            baseValue = Double.parseDouble(baseValueStr);
            stepValue = Double.parseDouble(stepValueStr);
            volumeMax = Double.parseDouble(volumeMaxStr);
            volumeMin = Double.parseDouble(volumeMinStr);
        }
        catch(Exception e) { }

        rootView = LayoutInflater.from(activity).inflate(R.layout.trend, null);
        indexBoard = (BaseBoard)rootView.findViewById(2131165845);
        volumeBoard = (BaseBoard)rootView.findViewById(R.id.baseboard2);
        indexBoard.setVisibility(android.view.View.INVISIBLE);
        volumeBoard.setVisibility(android.view.View.INVISIBLE);

        // Set board heights
        int totalHeight = activity.screenHeight;
        // screenHeight / 11 is integer division done before the scaling: a height of 1920 gives
        // 174, so the index board is 643 px tall and the volume board 469 px.
        indexBoard.setLayoutParams(new LinearLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.FILL_PARENT, (int)(totalHeight / 11 * 3.7D)));
        volumeBoard.setLayoutParams(new LinearLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.FILL_PARENT, (int)(totalHeight / 11 * 2.7D)));

        new VolumeLoader(this, activity).execute(new String[] {
            indexHisUrl
        });
    }

    public final View getRootView()
    {
        return rootView;
    }
}
