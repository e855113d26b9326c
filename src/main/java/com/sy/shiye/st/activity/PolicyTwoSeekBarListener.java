/*
 * Handles the second parameter slider of BigDataSelectStockDetailActivity, whose stops sit at
 * progress 0, 10 and 20 and map to seekOptions[0], [1] and [2]. onProgressChanged sets
 * pendingRefresh and tracks selectedOrder. onStopTrackingTouch snaps the thumb to a stop and, only
 * when pendingRefresh is set, stores that option in param2Value, reloads the detail and rebuilds
 * the summary.
 */
package com.sy.shiye.st.activity;

import android.text.Html;
import android.view.View;
import android.widget.SeekBar;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;

final class PolicyTwoSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

	PolicyTwoSeekBarListener(BigDataSelectStockDetailActivity activity) {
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
		// pendingRefresh is the same activity field that the first slider's listener sets and
		// clears.
		if(activity.pendingRefresh)
		{
			switch(seekBar.getProgress())
			{
				case 0:
					activity.param2Value = activity.seekOptions[0];
					break;
				case 10:
					activity.param2Value = activity.seekOptions[1];
					break;
				case 20:
					activity.param2Value = activity.seekOptions[2];
					break;
			}
			BigDataSelectStockDetailActivity.reloadDetail(activity);
			activity.pendingRefresh = false;
			// The summary is rebuilt from both current values. It splits on [arg1] and, when
			// param2Value is set, splits the tail on [arg2], inserting each value as bold,
			// enlarged, skin-coloured text.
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
		try
		{
			activity.pendingRefresh = true;
			// The label of the previous stop is made visible before selectedOrder changes, so only
			// the label at the new stop ends up hidden.
			activity.seekTwoLabels[activity.selectedOrder].setVisibility(View.VISIBLE);
			switch(progress)
			{
				case 0:
					activity.selectedOrder = 0;
					break;

				case 10:
					activity.selectedOrder = 1;
					break;

				case 20:
					activity.selectedOrder = 2;
					break;
			}
			activity.seekTwoLabels[activity.selectedOrder].setVisibility(View.GONE);
			activity.seekBarTwo.SetValue(activity.seekOptions[activity.selectedOrder]);
		}
		catch(Exception e) { }
		return;
	}

	private final BigDataSelectStockDetailActivity activity;
}
