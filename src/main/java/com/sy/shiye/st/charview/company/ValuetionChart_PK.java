/*
 * Shows an intraday price line around the previous close and a five-level bid/ask table for one
 * stock. newInstance stores a Handler in a static field shared by all instances. initData reads
 * stockCode, todayHigh, todayLow and a '#'-separated "data" string; when data is present it
 * creates a MarketTimer bound to refreshHandler, posts it to the parent handler, schedules a
 * message to refreshHandler and starts PriceTrendTask with the first two pieces. drawChart does
 * nothing while prevClose is 0; otherwise it builds a range symmetric around prevClose and draws
 * the line, percentage labels and a prevClose baseline. fillTabs writes prices and volumes into
 * the text views found in initView.
 */
package com.sy.shiye.st.charview.company;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 估值区盘口
 */
@SuppressLint("HandlerLeak")
public class ValuetionChart_PK extends BaseFragment
{
		private BaseBoard board;
		private  TextView[] maiPtvs;//买价
		private  TextView[] maiCountTvs; //买量
		private  TextView[] mPtvs;//卖价
		private  TextView[] mCountTvs; //卖量
		/**
		 * Static, so it holds whichever handler the latest newInstance call passed in, for every
		 * instance, and it outlives any one fragment.
		 */
		private static Handler parentHandler=null;
		JSONObject jsonData;
		private String stockCode;
		/**
		 * Created only when the "data" argument is non-empty; otherwise it stays null.
		 */
		MarketTimer quoteFeed;
		private Handler refreshHandler = new PkHandler(this);
		/**
		 * prevClose starts at 0, and drawChart returns early while it is 0. todayHigh and todayLow
		 * stay 0 when their arguments fail to parse.
		 */
		double prevClose,todayHigh,todayLow;
		
		public static ValuetionChart_PK newInstance(Handler ph)
		{
			parentHandler=ph; //记录父Hander
			return new ValuetionChart_PK();
		}
		
		@Override
		protected View initView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState)
		{
			View rootView= inflater.inflate(R.layout.timeshare_layout, null);
			 board = (BaseBoard) rootView.findViewById(R.id.pk_line_chart);
			 // The board stays hidden until the end of drawChart.
			 board.setVisibility(View.INVISIBLE);
			 
			 maiPtvs=new TextView[5];
			 maiCountTvs=new TextView[5];
			 
			 mPtvs=new TextView[5];
			 mCountTvs=new TextView[5];
			 int i=0;
		 		// Views are found by resource name with suffixes 0 to 4, for example
		 		// "vl_tab_m_ptv0" to "vl_tab_m_ptv4", so each array slot j holds the row-j view.
		 		for(int j=0;j<5;j++){
		 			i=j;
		 			mPtvs[i]=(TextView)rootView.findViewById(mContext.getResources().getIdentifier("vl_tab_m_ptv"+j, "id", mContext.getPackageName()));
		 			mCountTvs[i]=(TextView)rootView.findViewById(mContext.getResources().getIdentifier("vl_tab_m_counttv"+j, "id", mContext.getPackageName()));
		 			
		 			maiPtvs[i]=(TextView)rootView.findViewById(mContext.getResources().getIdentifier("vl_tab_mai_ptv"+j, "id", mContext.getPackageName()));
		 			maiCountTvs[i]=(TextView)rootView.findViewById(mContext.getResources().getIdentifier("vl_tab_mai_counttv"+j, "id", mContext.getPackageName()));
				}
			return rootView;
		}	
		
		@Override
		protected void initData()
		{
			stockCode = getArguments().getString("stockCode");
			
			// A missing or non-numeric value throws, and the exception is ignored. If todayHigh
			// fails, todayLow is not parsed either.
			try {
				todayHigh=Double.parseDouble(getArguments().getString("todayHigh"));
				todayLow=Double.parseDouble(getArguments().getString("todayLow"));
			} catch (Exception e) {
			}
			
			String result=getArguments().getString("data");
			if(!CommonUtils.isEmpty(result)){	
				this.quoteFeed = new MarketTimer(refreshHandler);		
				Message msgSendParent=Message.obtain();
				msgSendParent.obj=this.quoteFeed;
				msgSendParent.what=251;
				if(parentHandler!=null){
					// Delivered after 100 ms, and only if a parent handler was registered through
					// newInstance.
					parentHandler.sendMessageDelayed(msgSendParent,100);
				}
				
				// 向本页Handler发送延时消息
				Message msg = Message.obtain();
				msg.what = 12;
				// The delay, in milliseconds, is whatever HttpUtil.getRetryCount() returns.
				refreshHandler.sendMessageDelayed(msg, HttpUtil.getRetryCount());
				
				try{
					// Fewer than two '#'-separated pieces throws ArrayIndexOutOfBoundsException,
					// which falls through to drawing with an empty list.
					String[] lines=result.split("#");			
					new PriceTrendTask(this).execute(lines[0],lines[1]);
				}catch(Exception e){
					e.printStackTrace();
					drawChart(new ArrayList());
				}
			}else{
				drawChart(new ArrayList());
			}
			
		}

	public final void requestData()
	{
		// Requests the stock's data with "code" as its only parameter; results go to the callback
		// and parser built with this fragment.
		new JSONObjectAsyncTasker(mContext, UrlConstants.currPriceTimeLineUrl,
				new OrderBookCallback2(this), new PkChartDataParser(this), false).execute(RequestParamUtil.toMap(new String[]
				{ "code" }, new String[]
				{ stockCode }));
	}

	/**
	 * Static entry point to the private drawChart.
	 */
	static void showChart(ValuetionChart_PK pk, List points)
	{
		pk.drawChart(points);
	}

	/**
	 * 以昨收价为中线绘制分时图
	 * @param points
	 */
	private void drawChart(List points)
	{
		// Guards the later division by prevClose in the percentage labels.
		if (prevClose == 0) {
			return;
		}
		/**
		 * 坐标
		 */
		List<DataTxtLabel> hourList = new ArrayList<DataTxtLabel>();
		hourList.add(new DataTxtLabel(0, "9:30"));
		hourList.add(new DataTxtLabel(60, "10:30"));
		hourList.add(new DataTxtLabel(120, "11:30/13:00"));
		hourList.add(new DataTxtLabel(180, "14:00"));
		hourList.add(new DataTxtLabel(240, "15:00"));
		/**
		 * 刻度
		 */
		List<DataTxtLabel> verticalList = new ArrayList<DataTxtLabel>();
		double maxPrice,minPrice;
		// Uses the larger move from prevClose and mirrors it, so prevClose sits at mid-height.
		// Example with prevClose 10: high 10.5 and low 9.8 give 9.5 to 10.5; high 10.1 and low 9.6
		// give 9.6 to 10.4.
		if(Math.abs(todayHigh-prevClose)>=Math.abs(todayLow-prevClose)){
			maxPrice=todayHigh;
			minPrice=prevClose-Math.abs(todayHigh-prevClose);
		}else{
			maxPrice=prevClose+Math.abs(todayLow-prevClose);
			minPrice=todayLow;
		}
        
		// The x extent is at least 240 minute slots and grows when there are more points.
		int totalLen=points.size()<240?240:points.size();
		ChartUtils.applyThinBoardStyle(mContext,board,totalLen, "", "", "", hourList);
	    board.setRightLabelPadding((int)(AppConfig.getThirdScreenWidth()*40));
	    board.setLeftLabelPadding((int)(AppConfig.getThirdScreenWidth()*40));
	    
	    verticalList.add(new DataTxtLabel((float)minPrice, ""));
		verticalList.add(new DataTxtLabel((float)maxPrice, ""));
		board.setLeftYTextLabel(verticalList);
		
		if (verticalList.size() != 0)
		{
			// Pads each end by 1/80 of the range. The second line uses the already padded
			// maxPrice: for 9.5 to 10.5, max becomes 10.5125 and min becomes about 9.4873.
			maxPrice += (maxPrice - minPrice) / 80;
			minPrice -= (maxPrice - minPrice) / 80;
			
			board.setLeftYAxisMax((float) maxPrice);
			board.setLeftYAxisMin((float)minPrice);
		}
		
		LineChart chart = new LineChart();
		chart
				.addMarkPoint(28* AppConfig
						.getThirdScreenWidth(), 
						mContext
								.getResources()
								.getColor(
										2131427414),
						new DataPoint(
								DecimalRounding.toTwoDecimalString(minPrice),(float)  0,(float) minPrice,2),
						Paint.Align.LEFT,
						4);
		chart
				.addMarkPoint(28* AppConfig
						.getThirdScreenWidth(), 
						mContext
								.getResources()
								.getColor(
										2131427414),
						new DataPoint(
								DecimalRounding.toTwoDecimalString(maxPrice),(float)  0,(float) maxPrice,2),
						Paint.Align.LEFT,
						3);
		// Uses the padded maxPrice, so 10.5125 over a prevClose of 10 gives about "5.13%". Before
		// padding the range is symmetric around prevClose, so this one value is shown with a minus
		// sign at the bottom and a plus sign at the top.
		String maxPer=DecimalRounding.toTwoDecimalString((maxPrice-prevClose)/prevClose*100)+"%";
		chart
		.addMarkPoint(28* AppConfig
				.getThirdScreenWidth(), 
				mContext
						.getResources()
						.getColor(
								2131427691),
				new DataPoint(
						"-"+maxPer,(float)  240,(float)  minPrice,2),
				Paint.Align.RIGHT,
				4);
		chart
		.addMarkPoint(28* AppConfig
				.getThirdScreenWidth(), 
				mContext
						.getResources()
						.getColor(
								2131427690),
				new DataPoint(
						"+"+maxPer,(float)  240,(float)  maxPrice,2),
				Paint.Align.RIGHT,
				3);
		
	    chart.setPointSize((int)(7*AppConfig.getThirdScreenWidth()));
		// 线颜色：
		chart.setLineColor(ChartUtils.getSkinColorId(mContext,"_linec1"));
		// 线粗：
		chart.setLineWidth(3*AppConfig.getThirdScreenWidth());
		// 是否画阴影
		chart.setDisplayUnderLineShadow(true);
		// 阴影透明度
		chart.setAlphaValue(100);
		// 阴影上颜色
		chart.setUnderLineFromColor(
				ChartUtils.getSkinColorId(mContext,"_one_shdowc1"));
		// 阴影下颜色
		chart.setUnderLineToColor(
				ChartUtils.getSkinColorId(mContext,"_one_shdowc2"));
		// 格子线粗：
		chart.getGridPaint().setStrokeWidth(3*AppConfig.getThirdScreenWidth());
		// 字体大小：
		chart.getLabelPaint().setTextSize(30*AppConfig.getThirdScreenWidth());
		
		chart.setDataSets(points);
		chart.setPointInColor(mContext.getResources().getColor(2131427361));
				
		board.setLeftLableType(1);
		// Drops the charts from a previous call so that redraws replace the lines instead of
		// adding to them.
		board.getCharts().clear();
		//添加charts
		// 昨收价基准线
	    LineChart chart1=new LineChart();
	    		// The baseline runs from x 0 to 240 at prevClose, whatever totalLen is.
	    		chart1.addMarkLine(
	    				new float[]{0,(float)prevClose},
	    				new float[]{240,(float)prevClose},
	    				1,
	    				3*AppConfig.getThirdScreenWidth(),
	    				mContext.getResources().getColor(2131427690));
	    		board.addChart(chart1, 0);
		board.addChart(chart, 0);
		
		
		// Vertical grid lines fall every 60 minutes. The five horizontal lines split the padded
		// range into quarters, from minPrice up to maxPrice.
		List<Float> markXlist=new ArrayList<Float>();
		markXlist.add(60f);
		markXlist.add(120f);
		markXlist.add(180f);
		markXlist.add(240f);
	    List<Float> markYlist=new ArrayList<Float>();
	    double avg=(maxPrice-minPrice)/4;
	    
	    markYlist.add((float)minPrice);	    
	    markYlist.add((float)(minPrice+avg));
	    markYlist.add((float)(minPrice+avg*2));
	    markYlist.add((float)(minPrice+avg*3));
	    markYlist.add((float)(minPrice+avg*4));
	    
	    ChartUtils.addMarkLines(markXlist, markYlist, 240, maxPrice, minPrice, mContext.getResources().getColor(2131427384), board, true);

	    board.setVisibility(View.VISIBLE);
	    board.postInvalidate();
	}
	
	/**
	 * 填充五档买卖盘：买价、买量按原顺序，卖价、卖量倒序显示
	 */
	public final void fillTabs(JSONArray maiP,JSONArray maiC,JSONArray mP,JSONArray mC){
		try
		{
			// Each loop runs over the whole array. More than five entries indexes past the five
			// text views and throws ArrayIndexOutOfBoundsException, which the catch below
			// swallows, leaving the views already written changed.
			if (maiP != null && maiP.length() != 0)
			{
				int l = maiP.length();
				for (int i = 0; i < l; i++)
				{
					maiPtvs[i].setText(DecimalRounding
							.toTwoDecimalStringOrZero(maiP.getString(i)));
				}
			}

			if (maiC != null && maiC.length() != 0)
			{
				int l =maiC.length();
				for (int i = 0; i< l; i++)
				{
					// The volume is divided by 100 and cut to an int, so "12345" shows as 123; a
					// non-numeric entry throws and stops the remaining updates.
					maiCountTvs[i].setText((int)(Float.parseFloat(maiC.getString(i))/100)+"");
				}
			}
			if (mP != null && mP.length() != 0)
			{
				int l = mP.length();
				for (int i = 0; i < l; i++)
				{
					// Reversed: with five ask prices, view 0 gets the element at index 4 and view
					// 4 gets the element at index 0.
					mPtvs[i].setText(DecimalRounding
							.toTwoDecimalStringOrZero(mP.getString(mP.length()-1-i)));
				}
			}
			
			if (mC != null && mC.length() != 0)
			{
				int l = mC.length();
				for (int i = 0; i< l; i++)
				{
					// Same reversal and divide-by-100 truncation as the prices and bid volumes
					// above.
					mCountTvs[i].setText((int)(Float.parseFloat(mC.getString(mC.length()-1-i))/100)+"");
				}
			}		
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
