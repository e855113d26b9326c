/*
 * Handles a click on one big-data strategy item. Items whose "vip_type" is "1" are gated: unless
 * the stored user info marks the user as a big-data VIP, a prompt dialog appears instead. Taps
 * outside the dialog's inner box close it through OutsideTouchDismissListener, and its go button
 * hands off to VipPayClickListener. Any other item opens the stock detail screen for a result,
 * either as a stock-selection list or as a curated combination, depending on type.
 */
package com.sy.shiye.st.util.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.bigdata.BigDataStockDetailActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;

final class BigDataItemClickListener implements View.OnClickListener
{
	private final HashMap data;
	private final BaseActivity activity;
	private final String type;
	
	/**
	 * type chooses the branch in onClick: "0" opens a selection list, and any other value, null
	 * included, opens a combination.
	 */
	BigDataItemClickListener(final HashMap data, final BaseActivity activity, final String type)
	{
		this.data = data;
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Both checks call equals on the literal, so a missing "vip_type" skips the gate, while a
		// gated item with no stored VIP flag still shows the dialog.
		if("1".equals(data.get("vip_type")) && !"1".equals(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ISBIGDATAVIP ")))
		{
			//普通用户点击模板
			//弹框并且选择继续时 跳转支付界面
			Dialog loginDi = new Dialog(activity, 2131361799);
			LayoutInflater factory = LayoutInflater.from(activity);
			View layout = factory.inflate(R.layout.vip_tx_dialog, null);
			LinearLayout outsideLy = (LinearLayout)layout.findViewById(R.id.vip_tx_outside_whole_ly);
			TextView titleTv = (TextView)layout.findViewById(R.id.vip_tx_title);
			TextView introTv = (TextView)layout.findViewById(R.id.vip_tx_subtitle);
			TextView contentTv = (TextView)layout.findViewById(R.id.vip_tx_intro);
			TextView goTv = (TextView)layout.findViewById(R.id.vip_tx_go);
			titleTv.setText(activity.getResources().getString(R.string.bigdatastrategy_vip));
			contentTv.setText(activity.getResources().getString(R.string.bigdatastrategy_vip_intro));
			introTv.setVisibility(View.GONE);
			goTv.setText(activity.getResources().getString(R.string.bigdatastrategy_vip_go));
			goTv.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_transaction_buy_bg"));
			loginDi.setContentView(layout);
			loginDi.show();
			// The whole inflated layout receives the touches, so a tap that lands outside
			// vip_tx_outside_whole_ly closes the dialog.
			layout.setOnTouchListener(new OutsideTouchDismissListener(outsideLy, loginDi));
			// The pay listener is given the dialog so it can dismiss it after starting the payment
			// screen.
			goTv.setOnClickListener(new VipPayClickListener(activity, loginDi));
		}
		else
		{
			//根据不同的类型进行处理
			if("0".equals(type))
			{
				//选股列表
				ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, BigDataStockDetailActivity.class), new String[]
				{
					"condition_desc","category_2_name","condition_name","u_period","u_time","category_1_name","select_num","condition","type"
				}, new String[]
				{
					(String)data.get("condition_desc"),(String)data.get("category_2_name"),(String)data.get("condition_name"),(String)data.get("u_period"),(String)data.get("u_time"),(String)data.get("category_1_name"),(String)data.get("select_num"),(String)data.get("condition"),"0"
				}, false, 0xda);
			}
			else
			{
				//精选组合
				String compositeName = 
						CommonUtils.isEmpty((String)data.get("baseTitle")) ? (String)data.get("title") : CryptoUtils.base64DecodeToString((String)data.get("baseTitle"));
				// For a combination, the "condition_name" extra carries compositeName, which is
				// the Base64-decoded "baseTitle" or the plain "title" when baseTitle is empty.
				// "type" becomes "1" and "composite_id" is added. Both branches use request code
				// 0xda.
				ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, BigDataStockDetailActivity.class), new String[]
				{
					"condition_desc","category_2_name","condition_name","u_period","u_time","category_1_name","select_num","condition","type","composite_id"
				}, new String[]
				{
					(String)data.get("condition_desc"),(String)data.get("category_2_name"),compositeName,(String)data.get("u_period"),(String)data.get("u_time"),(String)data.get("category_1_name"),(String)data.get("select_num"),(String)data.get("condition"),"1",(String)data.get("composite_id")
				}, false, 0xda);
			}
		}
	}
}
