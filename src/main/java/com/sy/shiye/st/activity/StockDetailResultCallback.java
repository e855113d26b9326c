/*
 * Applies the mapped policy detail to BigDataSelectStockDetailActivity when errorcode is "444". It
 * fills the header text views and stores desc, param1 and param2 on the activity. It then lays out
 * the summary and sliders according to parameterFlag: 0 shows desc as is, 1 fills one [arg1] slot
 * and shows the first slider, and 2 fills both [arg1] and [arg2] and shows both sliders. Finally
 * it shows extraPanel and fills the stock list the same way ListResultCallback does. Any exception
 * is printed, and the remaining steps are skipped.
 */
package com.sy.shiye.st.activity;

import android.text.Html;
import android.view.View;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class StockDetailResultCallback implements MapHandler {

	StockDetailResultCallback(BigDataSelectStockDetailActivity activity) {
		this.activity = activity;
	}

	public final void handle(HashMap map) {
		try
		{
			if("444".equals((String)map.get("errorcode")))
			{
				activity.itemView.setText((String)map.get("summary"));
				activity.valueView.setText((String)map.get("roll"));
				// Every dash in update_date is replaced by a dot before it is displayed.
				activity.ledView.setText(((String)map.get("update_date")).replaceAll("-", "."));
				activity.labelView.setText((String)map.get("label"));
				activity.updateFreqView.setText((String)map.get("type"));
				String pFlag = (String)map.get("parameterFlag");
				// These three values are kept on the activity because the slider listeners rebuild
				// the summary from extraText, param1Value and param2Value after each change.
				activity.extraText = (String)map.get("desc");
				activity.param1Value = (String)map.get("param1");
				activity.param2Value = (String)map.get("param2");
				// parameterFlag must parse as an integer. A value outside 0 to 2 leaves the
				// summary and sliders unchanged. A null or non-numeric value throws, which skips
				// the list step too.
				switch(Integer.parseInt(pFlag))
				{
				case 0:
					activity.summaryView.setText(activity.extraText);
					break;

				case 1:
					String texts[] = activity.extraText.split("\\[arg1\\]");
					// Example: desc "A[arg1]B" with param1 "5" renders A, then a bold, enlarged 5
					// in the _ipo_ps_toptc skin colour, then B.
					activity.summaryView.setText(Html.fromHtml((new StringBuilder(String.valueOf(texts[0]))).append("<font color=").append(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc")).append("><b><big>").append(activity.param1Value).append("</big></b></font>").append(texts[1]).toString()));
					activity.seekRowOne.setVisibility(View.VISIBLE);
					activity.seekPanelOne.setVisibility(View.VISIBLE);
					// parameterOne holds comma-separated slider options; "a,b,c" gives three stops
					// at progress 0, 10 and 20.
					activity.seekBarOptions = ((String)map.get("parameterOne")).split(",");
					// With two options the bar max becomes 10, the second label is pinned to the
					// right edge, and the third label is hidden.
					if(activity.seekBarOptions.length == 2)
					{
						android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT));
						layoutparams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);
						activity.seekOneLabels[1].setLayoutParams(layoutparams);
						activity.seekOneLabels[2].setVisibility(View.GONE);
						activity.seekBarOne.setMax(10);
					}
					// Each option's text goes on its label. The option equal to param1Value moves
					// the thumb to its stop, shows the value on the bar and hides that label.
					for(int i = 0; i < activity.seekBarOptions.length; i++)
					{
						activity.seekOneLabels[i].setText(activity.seekBarOptions[i]);
						// If no option equals param1Value, the thumb keeps its current position
						// and this loop hides no label.
						if(!activity.seekBarOptions[i].equals(activity.param1Value))
							continue;
						switch(i)
						{
							case 0:
								activity.seekBarOne.setProgress(0);
								break;

							case 1:
								activity.seekBarOne.setProgress(10);
								break;

							case 2:
								activity.seekBarOne.setProgress(20);
								break;
						}
						activity.seekBarOne.SetValue(activity.param1Value);
						activity.seekOneLabels[i].setVisibility(View.GONE);
					}

					break;

				case 2:
					// Example: desc "A[arg1]B[arg2]C" with param1 "5" and param2 "7" renders
					// A5B7C, with both values bold, enlarged and skin-coloured.
					String texts2[] = activity.extraText.split("\\[arg1\\]");
					String texts3[] = texts2[1].split("\\[arg2\\]");
					activity.summaryView.setText(Html.fromHtml((new StringBuilder(String.valueOf(texts2[0]))).append("<font color=").append(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc")).append("><b><big>").append(activity.param1Value).append("</big></b></font>").append(texts3[0]).append("<font color=").append(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc")).append("><b><big>").append(activity.param2Value).append("</big></b></font>").append(texts3[1]).toString()));
					activity.seekRowOne.setVisibility(View.VISIBLE);
					activity.seekRowTwo.setVisibility(View.VISIBLE);
					activity.seekPanelOne.setVisibility(View.VISIBLE);
					activity.seekPanelTwo.setVisibility(View.VISIBLE);
					activity.seekBarOptions = ((String)map.get("parameterOne")).split(",");
					activity.seekOptions = ((String)map.get("parameterTwo")).split(",");
					// Each slider is narrowed on its own: a slider with two options gets max 10
					// and has its third label hidden, whatever the other slider has.
					if(activity.seekBarOptions.length == 2)
					{
						android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT));
						layoutparams1.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);
						activity.seekOneLabels[1].setLayoutParams(layoutparams1);
						activity.seekOneLabels[2].setVisibility(View.GONE);
						activity.seekBarOne.setMax(10);
					}
					if(activity.seekOptions.length == 2)
					{
						android.widget.RelativeLayout.LayoutParams layoutparams2 = new android.widget.RelativeLayout.LayoutParams(new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT));
						layoutparams2.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);
						activity.seekTwoLabels[1].setLayoutParams(layoutparams2);
						activity.seekTwoLabels[2].setVisibility(View.GONE);
						activity.seekBarTwo.setMax(10);
					}
					// The first slider's stop and hidden label are set from param1Value, then the
					// second slider's from param2Value. Both use the same index-to-progress
					// mapping: index 0, 1 and 2 give progress 0, 10 and 20.
					int k = 0;
					while(k < activity.seekBarOptions.length) 
					{
						activity.seekOneLabels[k].setText(activity.seekBarOptions[k]);
						if(activity.seekBarOptions[k].equals(activity.param1Value))
						{
							switch(k)
							{
							case 0:
								activity.seekBarOne.setProgress(0);
								break;

							case 1:
								activity.seekBarOne.setProgress(10);
								break;

							case 2:
								activity.seekBarOne.setProgress(20);
								break;
							}
							activity.seekBarOne.SetValue(activity.param1Value);
							activity.seekOneLabels[k].setVisibility(View.GONE);
						}
						k++;
					}
					int l = 0;
					while(l < activity.seekOptions.length) 
					{
						activity.seekTwoLabels[l].setText(activity.seekOptions[l]);
						if(activity.seekOptions[l].equals(activity.param2Value))
						{
							switch(l)
							{
							case 0:
								activity.seekBarTwo.setProgress(0);
								break;

							case 1:
								activity.seekBarTwo.setProgress(10);
								break;

							case 2:
								activity.seekBarTwo.setProgress(20);
								break;
							}
							activity.seekBarTwo.SetValue(activity.param2Value);
							activity.seekTwoLabels[l].setVisibility(View.GONE);
						}
						l++;
					}
					break;
				}
				activity.extraPanel.setVisibility(View.VISIBLE);
				// The list step is shared by every parameterFlag case. A col_count of "3" selects
				// setViewAdapter, and anything else selects setListViewAdapter.
				String col_count = (String)map.get("col_count");
				String colname = (String)map.get("rise_colname");
				List dataList = (List)map.get("list_data1");
				if("3".equals(col_count))
					BigDataSelectStockDetailActivity.setViewAdapter(activity, dataList, colname);
				else
					BigDataSelectStockDetailActivity.setListViewAdapter(activity, dataList, colname);
				// The header shows the list size minus one, so 8 rows display 7.
				activity.headerBgView.setText((new StringBuilder()).append(dataList.size() - 1).toString());
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private final BigDataSelectStockDetailActivity activity;
}
