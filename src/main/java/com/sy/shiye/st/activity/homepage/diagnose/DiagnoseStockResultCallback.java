/*
 * Renders the per-stock diagnosis once the parser has flattened the response. For errorcode "444",
 * a have_zg_chance of "0" shows the VIP dialog, whose action opens the pay screen. Otherwise it
 * fills the date, description, coloured price line, picture and progress bar, then binds the
 * dimension list through a new MyViewAdapter.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

final class DiagnoseStockResultCallback implements MapHandler{
	final DiagnoseStockActivity activity;

	DiagnoseStockResultCallback(DiagnoseStockActivity activity){
		this.activity=activity;
	} 

	@Override
	public final void handle(HashMap map) {
		if("444".equals((String)map.get("errorcode"))){
			// Any value but "0", including a missing key, takes the display branch.
			if("0".equals((String)map.get("have_zg_chance"))){
				 final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
					View view = LayoutInflater.from(activity).inflate(R.layout.common_dialog, null);
					final LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialogLinearLayout);
					TextView tv1 = (TextView) view.findViewById(R.id.buyButton);
					TextView tv2 = (TextView) view.findViewById(R.id.textView1);
					TextView tv3 = (TextView) view.findViewById(R.id.textView2);
					TextView tv4 = (TextView) view.findViewById(R.id.textView3);
					tv1.setText(activity.getResources().getString(R.string.dialog_title_odiag));
					tv3.setText(activity.getResources().getString(R.string.dialog_conetnt_odiag));
					tv2.setVisibility(View.GONE);
					tv4.setText(activity.getResources().getString(R.string.dialog_action_odiag));
					tv4.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_transaction_buy_bg"));
					dialog.setContentView(view);
					dialog.show();
					view.setOnTouchListener(new DiagnoseStockDialogTouchListener(activity,layout,dialog));
					tv4.setOnClickListener(new DiagnoseStockVipListener(activity,dialog));
			}else {
			activity.publishDateView.setText((String)map.get("publish_date") + " 更新");
			activity.quantDescView.setText((String) map.get("quant_desc"));
			// riseFlag "0" renders price and change in R.color.Red, with the price nested in two
			// big tags; any other flag uses R.color.Green with one big tag for both.
			if("0".equals((String)map.get("riseFlag"))){
				activity.priceView.setText(Html.fromHtml("股价" + "  <font color=" + activity.getResources().getColor(R.color.Red) + "><big><big><b>" + (String)map.get("price") + "</b></big></big></font>\u3000" +
						"涨跌幅 " + " <font color=" + activity.getResources().getColor(R.color.Red) + "><big><b>" + (String)map.get("rise") + "</b></big></font>"));
			}else{
				activity.priceView.setText(Html.fromHtml("股价" + "  <font color=" + activity.getResources().getColor(R.color.Green) + "><big><b>" + (String)map.get("price") + "</b></big></font>\u3000" +
						"涨跌幅 " + " <font color=" + activity.getResources().getColor(R.color.Green) + "><big><b>" + (String)map.get("rise") + "</b></big></font>"));
			}
			activity.getApplicationContext();
			// The pic value is a path appended to UrlConstants.apiBaseUrl.
			ImageLoaderHelper.displayImage(activity.picView, UrlConstants.apiBaseUrl+(String) map.get("pic"));
			try {
				// quant_value both sets the progress and picks the drawable, so "3" loads
				// diagnose_progressbar3. A non-numeric value throws before anything changes, while
				// a missing drawable throws after the progress is set and keeps the old drawable;
				// both are caught.
				int quantValue = Integer.parseInt((String) map.get("quant_value"));
				activity.progressBar.setProgress(quantValue);
				activity.progressBar.setProgressDrawable(activity.getResources().getDrawable(activity.getResources().getIdentifier("diagnose_progressbar" + quantValue, "drawable", activity.getPackageName())));
			}catch(Exception e){
			}
			// The list from list_data1 is bound with the activity's baseHandler and shortName; a
			// fresh adapter replaces any earlier one on each load.
			activity.adapter = new MyViewAdapter(activity,(List) map.get("list_data1"),1, activity.baseHandler,activity.shortName,"", 7);
			activity.listView.setAdapter(activity.adapter);
			}
		}
	}
	
	
}
