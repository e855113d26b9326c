/*
 * Builds a row view for a numeric layout type. Type 2 fills a stock grid from the map, and type 81
 * fills a trade board, reusing a passed view when there is one. Any type not listed in the switch
 * returns null. The handler is used only by type 2's grid adapter, and the passed view only by
 * type 81.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.adapter.ViewFinder;
import com.sy.shiye.st.adapter.ViewFinderUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 动态布局
 */
public final class ViewInflater {

	/**
	 * The map keys read depend on type: "ideaName" and "logoList" for 2, "title" and "board" for
	 * 81.
	 */
	public static View createView(final BaseActivity activity,Handler handler, int type,final HashMap map, final String codeAndName, View view) {
		LayoutInflater li = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = null;
		switch (type) {

		case 1:
			v = li.inflate(0, null);
			break;
		case 2:
			v = li.inflate(R.layout.stock_grid,null);
			TextView ideaName = (TextView) v.findViewById(R.id.stock_ideaName);
			GridView grid = (GridView) v.findViewById(R.id.module_grid);
			ideaName.setText((String) map.get("ideaName"));
			grid.setAdapter(new MyViewAdapter(activity, (List) map.get("logoList"), 21,handler,"","",6));
			break;
		case 81:
			// 实时走势图
			if(view == null){
				// A view passed in is reused as is, so repeated calls with the same view only
				// rebind its content.
				v = li.inflate(R.layout.common_trade, null);
			}else{
				v = view;
			}
			
			ViewFinder finder = ViewFinderUtil.getViewFinder(v);
			ImageView ivFlag = (ImageView) finder.findView(R.id.iv_trade_flag, v);
			TextView tvTitle = (TextView) finder.findView(R.id.tv_trade, v);
			TextView tvInfo = (TextView) finder.findView(R.id.tv_trade_info, v);

			ImageButton moduleFlag = (ImageButton) finder.findView(R.id.iv_trade, v);
			
			tvTitle.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			ivFlag.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon12"));
			
			RelativeLayout trade_board2 = (RelativeLayout) finder.findView(R.id.common_trade_board, v);
			// Board height uses integer division: a screenHeight of 1920 gives 1920/11 = 174,
			// times 5 = 870.
			trade_board2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, activity.screenHeight/11*5));
			
			tvTitle.setText((String) map.get("title"));
			// Clearing first removes the board added on an earlier bind of a reused view, so
			// boards do not stack; the map's board must not already have another parent, or
			// Android's addView throws IllegalStateException.
			trade_board2.removeAllViews();
			if (map.get("board") != null) {
				View board = (View) map.get("board");
				trade_board2.addView(board);
			}
			
			//点击事件
			moduleFlag.setOnTouchListener(new ModuleFlagTouchListener(activity, tvTitle, codeAndName, map, v, tvInfo, moduleFlag));
			break;
		}
		return v;
	}
}
