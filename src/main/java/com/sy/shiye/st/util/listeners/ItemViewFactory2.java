/*
 * Builds and fills the row and card views of several lists, choosing a layout and binding style
 * from a numeric code passed to createView. Every path reads its values from a HashMap of strings,
 * puts them into the row, and attaches listeners that carry the activity, the map and, for some
 * codes, the service Handler. Simple rows reuse the incoming convertView and look up children
 * through ViewFinderUtil. Chart cards always inflate a fresh layout and add a chart or table view
 * built from the map's "data" JSON string. Code 10 also rebuilds a popup held in static fields
 * before binding its row.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.ViewFinder;
import com.sy.shiye.st.adapter.ViewFinderUtil;
import com.sy.shiye.st.charview.chart.MarginChartView;
import com.sy.shiye.st.charview.chart2.BarChartLoader;
import com.sy.shiye.st.charview.chart2.BarChartView;
import com.sy.shiye.st.charview.chart2.ChartTabView;
import com.sy.shiye.st.charview.chart2.LineChartLoader;
import com.sy.shiye.st.charview.chart2.RiseBarChartLoader;
import com.sy.shiye.st.charview.chart2.ShadowLineChartView;
import com.sy.shiye.st.charview.chart2.TrendChartLoader;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.charview.stocktable.StockBoardView;
import com.sy.shiye.st.charview.stocktable.TopTenView;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.leftactionview.AshareIndexMarketItemThreeView;
import com.sy.shiye.st.view.leftactionview.AshareIndexMarketItemTwoView;
import com.sy.shiye.st.view.leftactionview.IndexMarketGridView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemViewFactory2 {
	/**
	 * Package-private and static, so other classes in this package can reach the popup. Each
	 * code-10 bind replaces it, so only the popup built most recently is held here.
	 */
	static PopupWindow popupWindow;
    private static View popupView;
	/**
	 * Indexed by a parsed position modulo 7 in bindKeywordItem, so the array must keep exactly
	 * seven entries or the modulo must change with it.
	 */
	private static int[] keywordBackgrounds = {2131427707,2131427708,2131427709,2131427710,2131427711,2131427712,2131427713};//关键词背景
    
    /**
     * Returns the reused or newly inflated view for the code. Any code without a case (for example
     * 2, 3 or 13) returns null, whatever convertView was passed in.
     */
    public static View createView(BaseActivity activity,Handler serviceHandler,int code,HashMap datas,String topKeyId,int position,View convertView){
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		switch (code) {
			case 1:
				convertView = inflater.inflate(0, null);
				break;
			case 4:
				convertView = bindKeywordItem(activity,inflater, datas, convertView);
				break;
			case 6:
				convertView = buildIndexBlockView(activity, serviceHandler, inflater, datas, topKeyId);
				break;
			case 8: {
				// Reuses a recycled row when the list supplies one. Every field below is set on
				// each bind, so no value from an earlier row survives.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.ranking_list_itemlayout, null);
				}
				ViewFinder finder = ViewFinderUtil.getViewFinder(convertView);
				TextView name = (TextView) finder.findView(2131165897,convertView);
				TextView codeText = (TextView) finder.findView(2131165898,convertView);
				TextView price = (TextView) finder.findView(2131165899,convertView);
				TextView rise = (TextView) finder.findView(2131165900,convertView);
				// 给奇数行加上背景样式
				if (position % 2 == 0) {
					convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
				} else {
					convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity,
							"_middle_ls_itembg03"));
				}
				name.setText((String) datas.get("name"));
				codeText.setText((String) datas.get("code"));
				price.setText(DecimalRounding
						.toTwoDecimalStringOrZero((String) datas.get("currPrice")));
				// rise must be present, because contains is called without a catch here. A value
				// containing "-", such as "-1.5", gets the first colour and no prefix. Any other
				// value, such as "2", gets the second colour and a leading "+". The "%" is added
				// in both cases.
				String value = (String) datas.get("rise");
				if (value.contains("-")) {
					rise.setTextColor(activity.getResources().getColor(
							2131427691));
					rise.setText(DecimalRounding.toTwoDecimalStringOrZero(value)
							+ "%");
				} else {
					rise.setTextColor(activity.getResources().getColor(
							2131427690));
					rise.setText("+"
							+ DecimalRounding.toTwoDecimalStringOrZero(value)
							+ "%");
				}
				// A new listener is set on every bind, so a recycled row always opens the stock
				// from its current map.
				convertView.setOnTouchListener(new StockInfoHomeTouchListener(activity,datas));
				break;
			}
			case 9:
				// The convertView is ignored here, and each call inflates a new card. Cost
				// therefore grows with every bind.
				View view = inflater.inflate(R.layout.industry_valuetion_itemlayout, null);
		    	
		    	ImageView headimg =  (ImageView) view.findViewById(2131165400);
		    	TextView t = (TextView) view.findViewById(2131165398);
		    	TextView v = (TextView) view.findViewById(2131165402);
		    	v.setVisibility(View.VISIBLE);
		    	t.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
		    	ImageButton v2 = (ImageButton) view.findViewById(2131165405);
		    	ImageButton typev2 = (ImageButton) view.findViewById(2131165406);
		    	typev2.setVisibility(View.GONE);
		    	RelativeLayout l = (RelativeLayout) view.findViewById(2131165403);
		    	// Integer division runs before the multiply. For a screenHeight of 1920 this is
		    	// 1920/11 = 174, then 174*5 = 870 pixels.
		    	LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(
		    			LayoutParams.MATCH_PARENT, activity.screenHeight/11*5);
		    	l.setLayoutParams(paras);
		    	// typec picks the title, icon and chart added to l. A value outside "1" to "7"
		    	// leaves l empty but still sized at 5/11 of the screen.
		    	String typec = (String) datas.get("type");
		    	if("1".equals(typec)){
		    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
		    		t.setText(activity.getResources().getString(R.string.iv_tv07));
		    		TrendChartLoader ideaIndex = new TrendChartLoader(activity, (String)datas.get("data"), serviceHandler);
			    	l.addView(ideaIndex.getView());
		    	}else if("2".equals(typec)){
		    		// Only types "2" and "3" make typev2 visible, and each attaches its own
		    		// Handler listener. The other types leave it GONE from the step above.
		    		typev2.setVisibility(View.VISIBLE);
		    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
		    		t.setText(activity.getResources().getString(R.string.iv_tv01));
		    		RiseBarChartLoader riseLoader = new RiseBarChartLoader(activity, (String)datas.get("data"), serviceHandler);
		    		l.addView(riseLoader.getView());
		    		typev2.setOnClickListener(new SendMessage10ClickListener(serviceHandler));
		    	}else if("3".equals(typec)){
		    		typev2.setVisibility(View.VISIBLE);
		    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
		    		t.setText(activity.getResources().getString(R.string.iv_tv02));
		    		TopTenView stockLoader  = new TopTenView(activity, (String)datas.get("data"), 1);
		    		l.addView(stockLoader.getRootView());
		    		// Tables get wrap-content height in place of the fixed chart height, so all
		    		// rows show. Types "6" and "7" do the same.
		    		paras = new LinearLayout.LayoutParams(
			    			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			    	l.setLayoutParams(paras);
		    		typev2.setOnClickListener(new SendMessage11ClickListener(serviceHandler));
		    	}else if("4".equals(typec)){
		    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
		    		t.setText(activity.getResources().getString(R.string.iv_tv08));
		    		LineChartLoader lineChartLoader = new LineChartLoader(activity, (String)datas.get("data"));
			    	l.addView(lineChartLoader.getView());
		    	}else if("5".equals(typec)){
		    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
		    		t.setText(activity.getResources().getString(R.string.iv_tv03));
		    		BarChartLoader ideaIndex = new BarChartLoader(activity, (String)datas.get("data"), serviceHandler);
			    	l.addView(ideaIndex.getView());
		    	}else if("6".equals(typec)){
		    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
		    		t.setText(activity.getResources().getString(R.string.iv_tv04));
		    		TopTenView stockLoader  = new TopTenView(activity, (String)datas.get("data"), 2);
		    		l.addView(stockLoader.getRootView());
		    		paras = new LinearLayout.LayoutParams(
			    			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			    	l.setLayoutParams(paras);
		    	}else if("7".equals(typec)){
		    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon11"));
		    		t.setText(activity.getResources().getString(R.string.iv_tv06));
		    		BarChartView ideaIndex = new BarChartView(activity, (String)datas.get("data"), serviceHandler);
			    	l.addView(ideaIndex.getView());
			    	paras = new LinearLayout.LayoutParams(
			    			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			    	l.setLayoutParams(paras);
		    	}
		    	// The focus requests run after the chart is added. The touch listener receives the
		    	// title, card, subtitle and both buttons so it can work on this card's views.
		    	v2.setFocusable(true);
		    	v2.setFocusableInTouchMode(true);
		    	v2.requestFocus();
		    	v2.requestFocusFromTouch();
		    	v2.setOnTouchListener(new TradeTouchListener(typec,activity,t,topKeyId,datas,view,v,v2,typev2));
		    	// l's listener is attached after its child chart has been added.
		    	l.setOnTouchListener(new AlwaysConsumeTouchListener());
		    	convertView = view;
				break;
			case 10:
				// The popup is rebuilt on every code-10 bind, even when the row itself is
				// recycled. Its view and window go into the static fields before the row is bound.
				popupView = inflater.inflate(R.layout.attention_company_del_pop, null);  
				popupWindow = new PopupWindow(popupView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,true);  
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				TextView textView = (TextView) popupView.findViewById(2131165864);
				textView.setOnClickListener(new PopupDismissClickListener(serviceHandler));
				popupView.setOnTouchListener(new PopupOutsideTouchListener());
				// The popup is set up first, and the row binding below then wires the row's
				// long-press listener to the same serviceHandler.
				convertView = bindIndustryItem(activity, serviceHandler, inflater, datas, position, convertView);
				break;
			case 11: {
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.ranking_list_itemlayout, null);
				}
				ViewFinder finder = ViewFinderUtil.getViewFinder(convertView);
				TextView name = (TextView) finder.findView(2131165897,convertView);
				TextView codeText = (TextView) finder.findView(2131165898,convertView);
				TextView price = (TextView) finder.findView(2131165899,convertView);
				// Unlike code 8, the change rate gets no sign colour and no "+" prefix; only "%"
				// is appended.
				TextView changeRate = (TextView) finder.findView(2131165900,convertView);
				// 给奇数行加上背景样式
				if (position % 2 == 0) {
					convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
				} else {
					convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(activity,
							"_middle_ls_itembg03"));
				}
				name.setText((String) datas.get("name"));
				codeText.setText((String) datas.get("code"));
				price.setText(DecimalRounding
						.toTwoDecimalStringOrZero((String) datas.get("currPrice")));
				changeRate.setText(DecimalRounding
						.toTwoDecimalStringOrZero((String) datas.get("changeRate")) + "%");
				convertView.setOnTouchListener(new StockInfoMainTouchListener(activity,datas));
				break;
			}
			case 12:
				convertView = bindLogoItem(activity, inflater, datas, position, convertView);
				break;
			case 14:
				// topKeyId is passed as the helper's position string and the list position as idx.
				// The helper compares the two to choose between its layouts.
				convertView = bindNoticeItem(activity,inflater, datas, topKeyId, position);
				break;
			case 15:
				convertView = bindTypeItem(activity,inflater, datas, position, convertView);
				break;
			case 16:
				// Like code 9, this always inflates a new card and ignores convertView.
				View itemView= inflater.inflate(R.layout.finance_itemlayout, null);
		    	
		    	ImageView headimg3 =  (ImageView) itemView.findViewById(2131165400);
		    	
		    	TextView t3 = (TextView) itemView.findViewById(2131165398);
		    	TextView v3 = (TextView) itemView.findViewById(2131165402);
		    	v3.setVisibility(View.VISIBLE);
		    	t3.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
		    	ImageButton v4 = (ImageButton) itemView.findViewById(2131165399);
		    	RelativeLayout l3 = (RelativeLayout) itemView.findViewById(2131165403);
		    	LinearLayout.LayoutParams paras2 = new LinearLayout.LayoutParams(
		    			LayoutParams.MATCH_PARENT, activity.screenHeight/11*5);
		    	l3.setLayoutParams(paras2);
		    	// Only types "1" to "3" add content. Any other value leaves l3 empty at 5/11 of
		    	// the screen height.
		    	String typec2 = (String) datas.get("type");
		    	if("1".equals(typec2)){
		    		headimg3.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
		    		t3.setText("概念实时涨跌幅");
		    		ShadowLineChartView  lineChart = new ShadowLineChartView(activity, (String) datas.get("data"));
		    		l3.addView(lineChart.getView());
		    	}else if("2".equals(typec2)){
		    		headimg3.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon10"));
		    		t3.setText("概念历史涨跌幅");
		    		// This is the only chart here that also reads the "tId" entry from the map.
		    		ChartTabView fenshiChart = new ChartTabView(activity,(String) datas.get("tId"),(String)datas.get("data"));
		    		l3.addView(fenshiChart.getView());
		    		// This assigns the paras variable declared in case 9. That works because all
		    		// unbraced cases share one switch block scope, so wrapping case 9 in braces
		    		// would break this line. For a 1920 screen the height is 174*6 = 1044.
		    		paras = new LinearLayout.LayoutParams(
			    			LayoutParams.MATCH_PARENT, activity.screenHeight/11*6);
			    	l3.setLayoutParams(paras);
		    	}else if("3".equals(typec2)){
		    		headimg3.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon09"));
		    		t3.setText("概念股名单");
		    		StockBoardView stockPanel = new StockBoardView(activity, (String)datas.get("data"));
		    		l3.addView(stockPanel.getRoot());
		    		paras = new LinearLayout.LayoutParams(
			    			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			    	l3.setLayoutParams(paras);
		    	}
		    	v4.setFocusable(true);
		    	v4.setFocusableInTouchMode(true);
		    	v4.requestFocus();
		    	v4.requestFocusFromTouch();
		    	// As in code 9, the share button takes focus and gets a listener holding this
		    	// card's views.
		    	v4.setOnTouchListener(new ShareIdeaTouchListener(activity, t3, topKeyId, datas, itemView, v3, v4));
		    	convertView = itemView;
				break;
			// Unknown codes discard any recycled view and return null.
			default:
				convertView = null;
				break;
		}
		return convertView;
	}

	/**
	 * 关键词
	 * @param activity 
	 * @param inflater
	 * @param data
	 * @param convertView
	 * @return
	 */
    private static View bindKeywordItem(BaseActivity activity, LayoutInflater inflater, HashMap data, View convertView){
		// The keyword row is recycled. Each of the three keys is bound in its own try block, so
		// one bad entry does not stop the others.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.newsnotice_search_item02, null);
		}
		ViewFinder finder = ViewFinderUtil.getViewFinder(convertView);
		TextView key1 = (TextView) finder.findView(2131165894,convertView);
		TextView key2 = (TextView) finder.findView(2131165895,convertView);
		TextView key3 = (TextView) finder.findView(2131165896,convertView);
		
		try {
			key1.setText((String) data.get("key0"));
			// The text is set before the background, so a bad position still leaves the text
			// shown. For example, "position0" = "9" gives 9 % 7 = 2, the third background. A
			// non-numeric or null value is caught, and so is a negative one, which gives a
			// negative index.
			key1.setBackgroundResource(keywordBackgrounds[Integer.parseInt((String) data.get("position0"))%7]);
		} catch (Exception e1) {e1.printStackTrace();}
		try {
			key2.setText((String) data.get("key1"));
			key2.setBackgroundResource(keywordBackgrounds[Integer.parseInt((String) data.get("position1"))%7]);
		} catch (Exception e1) {e1.printStackTrace();}
		try {
			key3.setText((String) data.get("key2"));
			key3.setBackgroundResource(keywordBackgrounds[Integer.parseInt((String) data.get("position2"))%7]);
		} catch (Exception e1) {e1.printStackTrace();}
		
		// All three listeners get the whole map. Each listener's class decides which key it acts
		// on.
		key1.setOnClickListener(new NoticeFirstClickListener(activity,data));
		key2.setOnClickListener(new NoticeSecondClickListener(activity,data));
		key3.setOnClickListener(new NoticeThirdClickListener(activity,data));
		return convertView;
    }

	/**
     * 根据类型编号,绑定指数板块数据
     * @param activity
     * @param serviceHandler
     * @param inflater
     * @param datas
     * @param stockCode
     * @return
     */
    private static View buildIndexBlockView(BaseActivity activity, Handler serviceHandler, LayoutInflater inflater, HashMap datas, String stockCode){
    	// Always inflates a new card. stockCode is the topKeyId passed in from createView.
    	View view = inflater.inflate(R.layout.market_itemlayout, null);
    	
    	ImageView headimg =  (ImageView) view.findViewById(2131166394);
    	ImageView typeimg = (ImageView) view.findViewById(2131166396);
    	TextView t = (TextView) view.findViewById(2131166399);
    	TextView v = (TextView) view.findViewById(2131166398);
    	v.setVisibility(View.VISIBLE);
    	t.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
    	ImageButton typev2 = (ImageButton) view.findViewById(2131166397);
    	ImageButton v2 = (ImageButton) view.findViewById(2131166395);
    	RelativeLayout l = (RelativeLayout) view.findViewById(2131166400);
    	
    	// type picks the title, icon, grid or chart, and the height of l. A type outside "1" to
    	// "8" leaves l empty at its layout height.
    	String type = (String) datas.get("type");
    	if("1".equals(type)){
    		// 每行三项，计算行数
    		int h = 0;
    		try {
				// The value is the number of grid rows at three items per row. For example, 7
				// results give (7-1)/3+1 = 3, and 3 results give 1. With 0 results, (-1)/3
				// truncates to 0 in Java, so the result is still 1.
				h = (JsonHelper.getJsonArray(new JSONObject((String) datas.get("data")), "results").length() - 1) / 3 + 1;
			} catch (JSONException e) {
				// If parsing fails, h is 0 and 7.0/0 becomes infinity. The division then gives 0,
				// so the area is only 10 pixels high.
				h = 0;
				e.printStackTrace();
			}
    		LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(
        			LayoutParams.MATCH_PARENT, (int)(activity.screenHeight/(7.0/h)+10.0));
        	l.setLayoutParams(paras);
    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon15"));
    		t.setText("国内指数");
    		IndexMarketGridView ideaIndex = new IndexMarketGridView(activity, (String)datas.get("data"), 1);
	    	l.addView(ideaIndex.getGridView());
    	}else if("2".equals(type)){
    		typeimg.setVisibility(View.GONE);
    		typev2.setVisibility(View.GONE);
    		int h = 0;
    		try {
				h = (JsonHelper.getJsonArray(new JSONObject((String) datas.get("data")), "results").length() - 1) / 3 + 1;
			} catch (JSONException e) {
				h = 0;
				e.printStackTrace();
			}
    		LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(
        			LayoutParams.MATCH_PARENT, (int)(activity.screenHeight/(7.0/h)+10.0));
        	l.setLayoutParams(paras);
    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon23"));
    		t.setText("国际指数");
    		IndexMarketGridView ideaIndex = new IndexMarketGridView(activity, (String)datas.get("data"), 2);
	    	l.addView(ideaIndex.getGridView());
	    	
    	}else if("3".equals(type)){
    		typeimg.setVisibility(View.GONE);
    		typev2.setVisibility(View.GONE);
    		int h = 0;
    		try {
				h = (JsonHelper.getJsonArray(new JSONObject((String) datas.get("data")), "results").length() - 1) / 3 + 1;
			} catch (JSONException e) {
				h = 0;
				e.printStackTrace();
			}
    		LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(
        			LayoutParams.MATCH_PARENT, (int)(activity.screenHeight/(7.0/h))+10);
        	l.setLayoutParams(paras);
    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon24"));
    		t.setText("期货指数");
    		IndexMarketGridView ideaIndex = new IndexMarketGridView(activity, (String)datas.get("data"), 3);
	    	l.addView(ideaIndex.getGridView());
	    	
    	} else if("4".equals(type)){
    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon16"));
    		t.setText("行业板块");

			// This is a fixed height with no row count. For a 1920 screen it is (int)(1920/3.6) =
			// 533.
			LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(
        			LayoutParams.MATCH_PARENT, (int)(activity.screenHeight/3.6));
        	l.setLayoutParams(paras);

    		IndexMarketGridView ideaIndex = new IndexMarketGridView(activity, (String)datas.get("data"), 4);
	    	l.addView(ideaIndex.getGridView());
			
		} else if("5".equals(type)){
			
			headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon16"));
    		t.setText("概念板块");

			LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(
        			LayoutParams.MATCH_PARENT, (int)(activity.screenHeight/3.6));
        	l.setLayoutParams(paras);
    		IndexMarketGridView ideaIndex = new IndexMarketGridView(activity, (String)datas.get("data"), 5);
	    	l.addView(ideaIndex.getGridView());
	    	
    	} else if("6".equals(type)){
    		// Types "6" to "8" hide the type image and the more button, and use fixed fractions of
    		// the screen. Type "8" uses 5/11 of the screen and the others use 6/11.
    		typeimg.setVisibility(View.GONE);
    		typev2.setVisibility(View.GONE);
    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon18"));
    		t.setText("市场成交状况");
    		LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(
        			LayoutParams.MATCH_PARENT, activity.screenHeight/11*6);
        	l.setLayoutParams(paras);
    		AshareIndexMarketItemTwoView ideaIndex = new AshareIndexMarketItemTwoView(activity, (String)datas.get("data"), serviceHandler);
	    	l.addView(ideaIndex.getContentView());
	    	
    	}  else if("7".equals(type)){
    		typeimg.setVisibility(View.GONE);
    		typev2.setVisibility(View.GONE);
    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon18"));
    		t.setText("市场资金净流向状况");
    		LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(
        			LayoutParams.MATCH_PARENT, activity.screenHeight/11*6);
        	l.setLayoutParams(paras);
        	AshareIndexMarketItemThreeView ideaIndex = new AshareIndexMarketItemThreeView(activity, (String)datas.get("data"), serviceHandler);
	    	l.addView(ideaIndex.getRootView());
	    	
    	}else if("8".equals(type)){
    		typeimg.setVisibility(View.GONE);
    		typev2.setVisibility(View.GONE);
    		headimg.setImageResource(ChartUtils.getSkinDrawableId(activity, "_middle_icon19"));
    		t.setText("融资融券市场状况");
    		LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(
        			LayoutParams.MATCH_PARENT, activity.screenHeight/11*5);
        	l.setLayoutParams(paras);
        	MarginChartView ideaIndex = new MarginChartView(activity, (String)datas.get("data"));
	    	l.addView(ideaIndex.getView());
    	}
    	// The same focus and share setup as the chart cards in createView is run for every type.
    	v2.setFocusable(true);  
    	v2.setFocusableInTouchMode(true);  
    	v2.requestFocus();  
    	v2.requestFocusFromTouch();  
    	v2.setOnTouchListener(new ShareTouchListener(activity, t, stockCode, datas,view,v,v2));
    	// The more listener is attached even when typev2 was hidden. It receives the type so it
    	// can act per block.
    	typev2.setOnTouchListener(new MoreNavTouchListener(type,activity));
    	return view;
    }
    
    /**
     * 绑定行业列表项数据
     * @param activity 
     * @param serviceHandler 
     * @param inflater
     * @param data
     * @param position
     * @param view
     * @return
     */
    private static View bindIndustryItem(BaseActivity activity,
			Handler serviceHandler, LayoutInflater inflater, HashMap data,
			int position, View view) {
    	// Recycled rows are refilled, and each field sits in its own try block, so a missing entry
    	// skips only that field.
    	if (view == null) {
			view = inflater.inflate(R.layout.market_list_itemlayout, null);
		}
		ViewFinder finder = ViewFinderUtil.getViewFinder(view);
		TextView logo_name = (TextView) finder
				.findView(2131165483, view);
		TextView avg = (TextView) finder.findView(2131165482, view);
		TextView company = (TextView) finder
				.findView(2131165481, view);
		ImageView pic = (ImageView) finder.findView(2131165480, view);
		
		// 给奇数行加上背景样式
		if (position % 2 == 0) {
			view.setBackgroundResource(R.drawable.middle_ls_itembg02);
		} else {
			view.setBackgroundResource(ChartUtils.getSkinDrawableId(activity,
					"_middle_ls_itembg03"));
		}
		try {
			logo_name.setText((String) data.get("tradeName"));
		} catch (Exception e) {
		}
		try {
			
			// A null logo throws on trim. The throw is caught before the picture background is
			// set, so the background is skipped too.
			ImageLoaderHelper.displayImageIfChanged(pic,((String)data.get("logo")).trim());
			pic.setBackgroundResource(ChartUtils.getSkinDrawableId(activity,
					"_market_picbg"));
		} catch (Exception e1) {
		}
		try {
			String string = (String) data.get("avg");
			// Same sign rule as the stock rows. The missing-value case is caught here, so the text
			// is cleared.
			if (string.contains("-")) {
				avg.setTextColor(activity.getResources().getColor(
						2131427691));
				avg.setText(DecimalRounding
						.toTwoDecimalStringOrZero(string)
						+ "%");
			} else {
				avg.setTextColor(activity.getResources().getColor(
						2131427690));
				avg.setText("+"
						+ DecimalRounding
								.toTwoDecimalStringOrZero(string) + "%");
			}
		} catch (Exception e) {avg.setText("");}
		// A missing company value is caught here and leaves the recycled row's old text in place.
		try {
			company.setText((String) data.get("company"));
		} catch (Exception e) {
		}
		// A click opens the detail. A long press gets the serviceHandler, the same one given to
		// the popup built just before this call.
		view.setOnClickListener(new IdeaDetailClickListener2(activity,data));
		view.setOnLongClickListener(new LongPressPopupListener(activity, data, serviceHandler));
		return view;
    }
    
    /**
     * 绑定Logo流程等数据
     * @param activity
     * @param inflater
     * @param data
     * @param position
     * @param view
     * @return
     */
	private static View bindLogoItem(BaseActivity activity, LayoutInflater inflater, HashMap data, int position, View view) {
		// This has the same recycled layout and field lookups as bindIndustryItem, but different
		// keys and a different click target.
		if (view == null) {
			view = inflater.inflate(R.layout.market_list_itemlayout, null);
		}
		ViewFinder finder = ViewFinderUtil.getViewFinder(view);
		ImageView pic = (ImageView) finder.findView(2131165480,view);
		TextView logo_name = (TextView) finder.findView(2131165483,view);
		TextView avg = (TextView) finder.findView(2131165482,view);
		TextView company = (TextView) finder.findView(2131165481,view);
		
		// 给奇数行加上背景样式
		if (position % 2 == 0) {
			view.setBackgroundResource(R.drawable.middle_ls_itembg02);
		} else {
			view.setBackgroundResource(ChartUtils.getSkinDrawableId(activity,"_middle_ls_itembg03"));
		}
		try {
			logo_name.setText((String) data.get("logoName"));
		} catch (Exception e1) {
		}
		try {
			// The image URL is built from the base URL, "white/", the trimmed logoId and ".png".
			// For example, a logoId of " 12 " ends in "white/12.png". A null logoId is caught, and
			// both the image and its background are then skipped.
			ImageLoaderHelper.displayImage(pic,UrlConstants.activityPicBaseUrl+"white/"+((String)data.get("logoId")).trim()+".png");
			pic.setBackgroundResource(ChartUtils.getSkinDrawableId(activity,"_market_picbg"));
		} catch (Exception e1) {
		}
		try {
			String string = (String) data.get("avg");
			if(string.contains("-")){
				avg.setTextColor(activity.getResources().getColor(2131427691));
				avg.setText(DecimalRounding.toTwoDecimalStringOrZero(string)+"%");
			}else{
				avg.setTextColor(activity.getResources().getColor(2131427690));
				avg.setText("+"+DecimalRounding.toTwoDecimalStringOrZero(string)+"%");
			}
		} catch (Exception e) {avg.setText("");}
		try {
			company.setText((String) data.get("company"));
		} catch (Exception e) {
		}
		// This row only reacts to clicks; it sets no long-press listener.
		view.setOnClickListener(new TradeProfessionClickListener(activity,data));
		return view;
	}

	/**
	 * 公告列表项
	 * @param activity
	 * @param inflater
	 * @param datas
	 * @param position 
	 * @param idx 
	 * @return 
	 */
	private static View bindNoticeItem(BaseActivity activity, LayoutInflater inflater, HashMap datas, String position, int idx) {
		
		// An empty topKeyId counts as "0", so the row at idx 0 then gets the highlighted layout.
		String p = position;
		if(CommonUtils.isEmpty(p))
			p = "0";
		View view = null;
		try {
			// For example, a topKeyId of "3" with idx 3 inflates itemlayout4, and any other idx
			// inflates itemlayout3.
			if(Integer.parseInt(p) != idx){// 与指定行号不同时使用普通布局
				view = inflater.inflate(R.layout.newsnotice_itemlayout3, null);
			} else {
				view = inflater.inflate(R.layout.newsnotice_itemlayout4, null);
			}
		} catch (Exception e1) {
			// A non-numeric topKeyId falls back to the normal layout.
			view = inflater.inflate(R.layout.newsnotice_itemlayout3, null);
		}
		// These lookups use findViewById directly, because this row is always freshly inflated and
		// never recycled.
		TextView sn = (TextView) view.findViewById(2131166620);
		TextView sc = (TextView) view.findViewById(2131166621);
		TextView gt = (TextView) view.findViewById(2131166622);
		TextView t = (TextView) view.findViewById(2131166623);
		
		try {
			sn.setText((String) datas.get("stock_name")); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A null stock_code does not throw here; string concatenation turns it into "(null)".
			sc.setText("(" + (String) datas.get("stock_code") + ")"); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			gt.setText((String) datas.get("title"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			t.setText((String) datas.get("ggsj"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The click listener gets the whole map and the activity.
		view.setOnClickListener(new PdfOpenClickListener(datas,activity));
		return view;
	}
	
	/**
	 * 概念列表中的每个元素
	 * @param datas 
	 * @return
	 */
	private static View bindTypeItem(BaseActivity activity, LayoutInflater inflater, HashMap datas, int position, View convertView) {
		// This row is recycled. The type text and logo are each guarded on their own.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.general_idea_itemlayout, null);
		}
		ViewFinder finder = ViewFinderUtil.getViewFinder(convertView);
		ImageView head = (ImageView) finder.findView(2131166071,convertView);
		TextView bond = (TextView) finder.findView(2131166072,convertView);
		try {
			bond.setText((String) datas.get("type"));
		} catch (Exception e) {}
		try { 
			
			// A null logo throws on trim and is caught, and the image is then cleared.
			ImageLoaderHelper.displayImage(head, ((String) datas.get("logo")).trim());
			
		} catch (Exception e1) {head.setImageDrawable(null);}
		// The background is chosen by name and cycles through six drawables. For example, position
		// 7 gives 7 % 6 + 1 = 2, which is "genearl_gai_bg2". If no drawable has that name,
		// getIdentifier returns 0.
		convertView.setBackgroundResource(activity.getResources().getIdentifier(
				"genearl_gai_bg"+(position % 6 + 1), "drawable", activity.getPackageName()));
		// A new click listener is set on each bind, so a recycled row opens the entry in its
		// current map.
		convertView.setOnClickListener(new IdeaDetailTypeClickListener(activity,datas));
		return convertView;
	}

}
