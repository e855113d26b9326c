package com.sy.shiye.st.view.company;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.company.CompanyChartView2;
import com.sy.shiye.st.charview.company.BiasChartPanel;
import com.sy.shiye.st.charview.company.BollPanel;
import com.sy.shiye.st.charview.company.KdjPanel;
import com.sy.shiye.st.charview.company.MacdChartView2;
import com.sy.shiye.st.charview.company.WrChartView;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * 公司主页---指数(2)
 */
@SuppressLint("HandlerLeak")
public final class CompanyIndexTwoView {
	/**
	 * These fields stay package-visible because the listener classes read and write them directly.
	 */
	BaseActivity activity;
	
	String stockCode;
	
	/**
	 * 界面跟布局
	 */
	private View view;
	
	/**
	 * 显示页面容器
	 */
	RelativeLayout container;
	
	/**
	 * 第一条线：标签和点
	 */
	TextView firstLabel;
	CircleView firstDot;
	
	/**
	 * 第二条线：标签和点
	 */
	TextView secondLabel;
	CircleView secondDot;
	
	/**
	 * 第三条线：标签和点
	 */
	TextView thirdLabel;
	CircleView thirdDot;
	
	/**
	 * K线指标：MACD、BOLL、KDJ、ASI BIAS WR
	 */
	int selectedIndex = 0; // 选中的序号
	TextView[] tabButtons; // 切换按钮
	
	MacdChartView2 macdView;
	BollPanel bollView;
	KdjPanel kdjView;
	CompanyChartView2 asiView;
	BiasChartPanel biasView;
	WrChartView wrView;
	
	/**
	 * Both fields are set before initView runs, because inflation needs the activity and the tab
	 * listeners later read stockCode. The code argument is only used for the first MACD load.
	 */
	public CompanyIndexTwoView(BaseActivity activity, String code, String stockCode) {
		this.activity = activity;
		this.stockCode = stockCode;
		initView(code);
	}
	
	/**
	 * 返回实例化后的布局
	 * 
	 * @return View
	 */
	public final View getView() {
		return view;
	}
	
	private void initView(String code) {
		view = LayoutInflater.from(activity).inflate(R.layout.companyindex_twoview, null);
		container = (RelativeLayout) view.findViewById(R.id.container);
		
		// 选中第一条底边
		selectedIndex = 0; 
		
		// There are six tabs, looked up by the names middle_btn00 to middle_btn05, so the layout
		// must define all six. The listener index i must match the switch cases in
		// MyOnClickListener.
		tabButtons = new TextView[6];
		for (int i = 0; i < tabButtons.length; i++) {
			tabButtons[i] = (TextView) view.findViewById(activity.getResources().getIdentifier("middle_btn0" + i, "id", activity.getPackageName()));
			tabButtons[i].setOnTouchListener(new CompanyIndexTwoView$MyOnClickListener(this, i));
		}
		// The _p drawable marks the selected tab. The others use their plain variant, which
		// matches selectedIndex 0.
		tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn1_p")); // 选中第一条底边
		tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn2"));
		tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn4"));
		tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn4"));
		tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn4"));
		tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_as_market_btn3"));
		
		firstDot = (CircleView) view.findViewById(R.id.first_dot);
		firstLabel = (TextView) view.findViewById(R.id.first_label);
		secondDot = (CircleView) view.findViewById(R.id.second_dot);
		secondLabel = (TextView) view.findViewById(R.id.second_label);
		thirdDot = (CircleView) view.findViewById(R.id.third_dot);
		thirdLabel = (TextView) view.findViewById(R.id.third_label);
		
		// The dot colors are set once here. Switching indicators only changes label text and
		// visibility.
		firstDot.setColor(activity.getResources().getColor(2131427702));
		secondDot.setColor(activity.getResources().getColor(2131427703));
		thirdDot.setColor(activity.getResources().getColor(2131427704));
		
		// MACD 只有两条线
		thirdLabel.setVisibility(View.GONE);
		thirdDot.setVisibility(View.GONE);
		firstLabel.setText("DIF");
		secondLabel.setText("DEA");
		
		// MACD is built and loaded right away with code. The other charts are created on their
		// first tap and loaded with stockCode.
		if (macdView == null) {
			macdView = new MacdChartView2(activity);
			macdView.loadData(code);
		}
		// The container shows one chart at a time. Clearing it first keeps a cached chart from
		// being added while it is still attached.
		container.removeAllViews();
		container.addView(macdView.getRootView());
	}
}
