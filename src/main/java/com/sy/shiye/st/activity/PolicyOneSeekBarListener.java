/*
 * Handles the first parameter slider of BigDataSelectStockDetailActivity, whose stops sit at
 * progress 0, 10 and 20 and map to seekBarOptions[0], [1] and [2]. onProgressChanged sets
 * pendingRefresh and tracks selectedIndex. onStopTrackingTouch snaps the thumb to a stop and, only
 * when pendingRefresh is set, stores that option in param1Value, reloads the detail and rebuilds
 * the summary.
 */
package com.sy.shiye.st.activity;

import android.text.Html;
import android.view.View;
import android.widget.SeekBar;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;

final class PolicyOneSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

	PolicyOneSeekBarListener(BigDataSelectStockDetailActivity activity) {
		this.activity = activity;
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
		// Snap example: progress 3 becomes 0, 7 becomes 10, and 17 becomes 20. Progress 0 is left
		// unchanged.
		if(seekBar.getProgress() > 0 && seekBar.getProgress() < 5)
			seekBar.setProgress(0);
		else if(seekBar.getProgress() >= 5 && seekBar.getProgress() < 15)
			seekBar.setProgress(10);
		else if(seekBar.getProgress() >= 15 && seekBar.getProgress() <= 20)
			seekBar.setProgress(20);
		if(activity.pendingRefresh)
		{
			switch(seekBar.getProgress())
			{
				case 0:
					activity.param1Value = activity.seekBarOptions[0];
					break;
				case 10:
					activity.param1Value = activity.seekBarOptions[1];
					break;
				case 20:
					activity.param1Value = activity.seekBarOptions[2];
					break;
			}
			BigDataSelectStockDetailActivity.reloadDetail(activity);
			activity.pendingRefresh = false;
			// The description is split on the [arg1] marker. When param2Value is set, the tail is
			// split again on [arg2]. Each value goes between the pieces as bold, enlarged text in
			// the _ipo_ps_toptc skin colour.
			String texts[] = activity.extraText.split("\\[arg1\\]");
			if(!CommonUtils.isEmpty(activity.param2Value))
			{
				String texts2[] = texts[1].split("\\[arg2\\]");
				activity.summaryView.setText(Html.fromHtml((new StringBuilder(String.valueOf(texts[0]))).append("<font color=").append(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc")).append("><b><big>").append(activity.param1Value).append("</big></b></font>").append(texts2[0]).append("<font color=").append(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc")).append("><b><big>").append(activity.param2Value).append("</big></b></font>").append(texts2[1]).toString()));
			} else
			{
				activity.summaryView.setText(Html.fromHtml((new StringBuilder(String.valueOf(texts[0]))).append("<font color=").append(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc")).append("><b><big>").append(activity.param1Value).append("</big></b></font>").append(texts[1]).toString()));
			}
		}
	}

	public final void onStartTrackingTouch(SeekBar seekbar) {
	}

	public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		activity.pendingRefresh = true;
		try
		{
			// The label of the previous stop is made visible before selectedIndex changes, so only
			// the label at the new stop ends up hidden.
			activity.seekOneLabels[activity.selectedIndex].setVisibility(View.VISIBLE);
			switch(progress)
			{
				case 0:
					activity.selectedIndex = 0;
					break;

				case 10:
					activity.selectedIndex = 1;
					break;

				case 20:
					activity.selectedIndex = 2;
					break;
			}
			activity.seekOneLabels[activity.selectedIndex].setVisibility(View.GONE);
			activity.seekBarOne.SetValue(activity.seekBarOptions[activity.selectedIndex]);
		}
		catch(Exception e) { }
		return;
	}

	private final BigDataSelectStockDetailActivity activity;
}
