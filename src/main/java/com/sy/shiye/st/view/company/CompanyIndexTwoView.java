/*
 * Builds a company-page panel that shows one of six indicator charts in a single container and
 * switches between them with six tab buttons. The constructor runs initView, which inflates the
 * layout, finds the tabs by composed id names, styles them with the first tab selected, sets up up
 * to three legend dots with labels, and shows the MACD chart loaded from the constructor's code
 * argument. Each tab's touch listener, on finger up, restyles all tabs, lazily creates that tab's
 * chart, loads it with stockCode and a type string if it is not yet loaded, swaps it into the
 * container and adjusts the legend. selectedIndex is the shared state: handlers read it to restore
 * the previously selected tab's text colour, then overwrite it. A page-change listener applies the
 * same tab styling for pager positions, and a pager adapter serves pages from a list of views.
 */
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
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import java.util.List;

/**
 * 公司主页---指数(2)
 */
@SuppressLint("HandlerLeak")
public final class CompanyIndexTwoView {
	/**
	 * Context for inflating, resource and skin-drawable lookups, and for constructing every chart
	 * panel below.
	 */
	BaseActivity activity;
	
	/**
	 * Passed to loadData of the BOLL, KDJ, ASI, BIAS and WR charts; the MACD chart is loaded with
	 * the separate code argument of the constructor instead.
	 */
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
	/**
	 * Dots keep the colours given in initView for the life of the view; only their visibility
	 * changes per tab.
	 */
	CircleView firstDot;
	
	/**
	 * 第二条线：标签和点
	 */
	TextView secondLabel;
	/**
	 * Shown for every tab except BIAS and WR, which have a single line.
	 */
	CircleView secondDot;
	
	/**
	 * 第三条线：标签和点
	 */
	TextView thirdLabel;
	/**
	 * Shown only for BOLL and KDJ, the tabs with three lines.
	 */
	CircleView thirdDot;
	
	/**
	 * K线指标：MACD、BOLL、KDJ、ASI BIAS WR
	 */
	int selectedIndex = 0; // 选中的序号
	/**
	 * Six entries; index i comes from layout id "middle_btn0"+i and, per the listener's switch,
	 * maps to 0 MACD, 1 BOLL, 2 KDJ, 3 ASI, 4 BIAS, 5 WR.
	 */
	TextView[] tabButtons; // 切换按钮
	
	/**
	 * Chart panels are created once and kept, so data already loaded survives switching away and
	 * back; only macdView is built during construction, the rest on first touch of their tab.
	 */
	MacdChartView2 macdView;
	BollPanel bollView;
	KdjPanel kdjView;
	CompanyChartView2 asiView;
	BiasChartPanel biasView;
	WrChartView wrView;
	
	/**
	 * code is used only for the initial MACD load, while stockCode is kept for the other five
	 * charts; the whole view tree is built here, so getView can be called right after.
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
		// Inflated without a parent, so the caller must attach it to its own hierarchy.
		return view;
	}
	
	private void initView(String code) {
		// Null root means the layout's root is not attached here; its owner adds it later.
		view = LayoutInflater.from(activity).inflate(R.layout.companyindex_twoview, null);
		container = (RelativeLayout) view.findViewById(R.id.container);
		
		// 选中第一条底边
		selectedIndex = 0; 
		
		// The length 6 must match both the number of middle_btn0N ids in the layout and the
		// listener's cases; if a name has no id, getIdentifier returns 0 and the following call on
		// the looked-up view fails.
		tabButtons = new TextView[6];
		for (int i = 0; i < tabButtons.length; i++) {
			// The id is resolved by name at runtime, e.g. i = 3 looks up "middle_btn03" in the
			// app's own package.
			tabButtons[i] = (TextView) view.findViewById(activity.getResources().getIdentifier("middle_btn0" + i, "id", activity.getPackageName()));
			// Each listener keeps its own index, so one class serves all six tabs.
			tabButtons[i].setOnTouchListener(new MyOnClickListener(this, i));
		}
		// The selected tab gets the "_p" variant of its drawable and the others the plain one; tab
		// 0 uses btn1, tab 1 btn2, tabs 2 to 4 btn4 and tab 5 btn3, and every handler below
		// repeats this mapping.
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
		
		// Each dot gets its own colour resource once; the labels next to them are renamed per tab.
		firstDot.setColor(activity.getResources().getColor(2131427702));
		secondDot.setColor(activity.getResources().getColor(2131427703));
		thirdDot.setColor(activity.getResources().getColor(2131427704));
		
		// MACD 只有两条线
		thirdLabel.setVisibility(View.GONE);
		thirdDot.setVisibility(View.GONE);
		// MACD is drawn with two lines, so only two labels are used and the third pair was hidden
		// just above.
		firstLabel.setText("DIF");
		secondLabel.setText("DEA");
		
		// Fields start null and initView runs only from the constructor, so this branch is taken
		// on every construction and the chart is loaded with code.
		if (macdView == null) {
			macdView = new MacdChartView2(activity);
			macdView.loadData(code);
		}
		// Clearing first keeps exactly one chart in the container and detaches the previous one,
		// so its root can be added again later without the platform rejecting a view that already
		// has a parent.
		container.removeAllViews();
		container.addView(macdView.getRootView());
	}

	/**
	 * K线指标切换按钮点击事件
	 */
	public static class MyOnClickListener implements View.OnTouchListener {
		/**
		 * Outer instance whose tabs, charts, legend and selectedIndex this listener updates.
		 */
		final CompanyIndexTwoView parent;
		/**
		 * Tab position, 0 to 5, fixed at construction and used to pick the switch case.
		 */
		private int index = 0;

		public MyOnClickListener(CompanyIndexTwoView parent, int index) {
			this.parent = parent;
			this.index = index;
		}

		/**
		 * Acts as a click handler: only ACTION_UP switches the chart, and DOWN is consumed too
		 * because a view that declines DOWN stops receiving the rest of the gesture, so the UP
		 * would never arrive.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// True for DOWN and UP so both are consumed; any other action, such as MOVE or CANCEL,
			// returns false and is left to the view.
			boolean isOk = true;

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// do nothing
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// Every case resets all six backgrounds rather than just the old and new tab, so
				// the result does not depend on which tab was selected before.
				switch (index) {
					case 0:
						parent.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn1_p"));
						parent.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2"));
						parent.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn3"));
						// New tab's text takes the first colour, then the tab recorded in
						// selectedIndex, still the previous one here, takes the other; e.g. from 0
						// to 2, tab 2 is recoloured, then tab 0.
						parent.tabButtons[0].setTextColor(parent.activity.getResources().getColor(2131427330));
						parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity.getResources().getColor(2131427754));
						// Normally already built by initView; a panel created here is shown
						// without a loadData call.
						if (parent.macdView == null) {
							parent.macdView = new MacdChartView2(parent.activity);
						}
						parent.container.removeAllViews();
						parent.container.addView(parent.macdView.getRootView());
						parent.firstLabel.setText("DIF");
						parent.secondLabel.setText("DEA");
						parent.firstLabel.setVisibility(View.VISIBLE);
						parent.firstDot.setVisibility(View.VISIBLE);
						parent.secondLabel.setVisibility(View.VISIBLE);
						parent.secondDot.setVisibility(View.VISIBLE);
						parent.thirdLabel.setVisibility(View.GONE);
						parent.thirdDot.setVisibility(View.GONE);
						break;
					case 1:
						parent.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
						parent.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn1"));
						parent.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn3"));
						parent.tabButtons[1].setTextColor(parent.activity.getResources().getColor(2131427330));
						parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity.getResources().getColor(2131427754));
						// BOLL panel is created on first selection and reused afterwards.
						if (parent.bollView == null) {
							parent.bollView = new BollPanel(parent.activity);
						}
						// isLoaded keeps repeated touches from requesting the data again; the
						// string "2" is passed unchanged as the second loadData argument.
						if (!parent.bollView.isLoaded()) {
							parent.bollView.loadData(parent.stockCode, "2");
						}
						parent.container.removeAllViews();
						// The panels expose their root through different methods, getRoot, getView
						// or getRootView, so each case calls its own.
						parent.container.addView(parent.bollView.getRoot());
						// Three lines, so all three legend pairs are shown and renamed.
						parent.firstLabel.setText("UPPER");
						parent.secondLabel.setText("MID");
						parent.thirdLabel.setText("LOWER");
						parent.firstLabel.setVisibility(View.VISIBLE);
						parent.firstDot.setVisibility(View.VISIBLE);
						parent.secondLabel.setVisibility(View.VISIBLE);
						parent.secondDot.setVisibility(View.VISIBLE);
						parent.thirdLabel.setVisibility(View.VISIBLE);
						parent.thirdDot.setVisibility(View.VISIBLE);
						break;
					case 2:
						parent.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
						parent.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn1"));
						parent.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2"));
						parent.tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn3"));
						parent.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[2].setTextColor(parent.activity.getResources().getColor(2131427330));
						parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity.getResources().getColor(2131427754));
						if (parent.kdjView == null) {
							parent.kdjView = new KdjPanel(parent.activity);
						}
						if (!parent.kdjView.isLoaded()) {
							// KDJ uses type "1"; same lazy create-then-load pattern as BOLL.
							parent.kdjView.loadData(parent.stockCode, "1");
						}
						parent.container.removeAllViews();
						parent.container.addView(parent.kdjView.getView());
						parent.firstLabel.setText("K");
						parent.secondLabel.setText("D");
						parent.thirdLabel.setText("J");
						parent.firstLabel.setVisibility(View.VISIBLE);
						parent.firstDot.setVisibility(View.VISIBLE);
						parent.secondLabel.setVisibility(View.VISIBLE);
						parent.secondDot.setVisibility(View.VISIBLE);
						parent.thirdLabel.setVisibility(View.VISIBLE);
						parent.thirdDot.setVisibility(View.VISIBLE);
						break;
					case 3:
						parent.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
						parent.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn1"));
						parent.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2"));
						parent.tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn3"));
						parent.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[3].setTextColor(parent.activity.getResources().getColor(2131427330));
						parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity.getResources().getColor(2131427754));
						if (parent.asiView == null) {
							parent.asiView = new CompanyChartView2(parent.activity);
						}
						if (!parent.asiView.isLoaded()) {
							// ASI uses type "4" and two legend lines, so the third pair is hidden.
							parent.asiView.loadData(parent.stockCode, "4");
						}
						parent.container.removeAllViews();
						parent.container.addView(parent.asiView.getRootView());
						parent.firstLabel.setText("ASI1");
						parent.secondLabel.setText("ASI2");
						parent.firstLabel.setVisibility(View.VISIBLE);
						parent.firstDot.setVisibility(View.VISIBLE);
						parent.secondLabel.setVisibility(View.VISIBLE);
						parent.secondDot.setVisibility(View.VISIBLE);
						parent.thirdLabel.setVisibility(View.GONE);
						parent.thirdDot.setVisibility(View.GONE);
						break;
					case 4:
						parent.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
						parent.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn1"));
						parent.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2"));
						parent.tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn3"));
						parent.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[4].setTextColor(parent.activity.getResources().getColor(2131427330));
						parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity.getResources().getColor(2131427754));
						if (parent.biasView == null) {
							parent.biasView = new BiasChartPanel(parent.activity);
						}
						if (!parent.biasView.isLoaded()) {
							parent.biasView.loadData(parent.stockCode, "5");
						}
						parent.container.removeAllViews();
						parent.container.addView(parent.biasView.getView());
						// Single-line indicator: only the first pair stays visible, the second
						// label keeps whatever text it had but is hidden.
						parent.firstLabel.setText("BIAS");
						parent.firstLabel.setVisibility(View.VISIBLE);
						parent.firstDot.setVisibility(View.VISIBLE);
						parent.secondLabel.setVisibility(View.GONE);
						parent.secondDot.setVisibility(View.GONE);
						parent.thirdLabel.setVisibility(View.GONE);
						parent.thirdDot.setVisibility(View.GONE);
						break;
					case 5:
						parent.tabButtons[5].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn3_p"));
						parent.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn1"));
						parent.tabButtons[2].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn2"));
						parent.tabButtons[3].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[4].setBackgroundResource(ChartUtils.getSkinDrawableId(parent.activity, "_as_market_btn4"));
						parent.tabButtons[5].setTextColor(parent.activity.getResources().getColor(2131427330));
						parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity.getResources().getColor(2131427754));
						if (parent.wrView == null) {
							parent.wrView = new WrChartView(parent.activity);
						}
						if (!parent.wrView.isLoaded()) {
							parent.wrView.loadData(parent.stockCode, "6");
						}
						parent.container.removeAllViews();
						parent.container.addView(parent.wrView.getRootView());
						// WR uses type "6" and, like BIAS, a single legend line.
						parent.firstLabel.setText("WR");
						parent.firstLabel.setVisibility(View.VISIBLE);
						parent.firstDot.setVisibility(View.VISIBLE);
						parent.secondLabel.setVisibility(View.GONE);
						parent.secondDot.setVisibility(View.GONE);
						parent.thirdLabel.setVisibility(View.GONE);
						parent.thirdDot.setVisibility(View.GONE);
						break;
					default:
						break;
				}

				// Assigned after the switch so each case above still sees the previous selection.
				parent.selectedIndex = index;
				// Requests a redraw of the container after its child was swapped; postInvalidate
				// may be called from any thread.
				parent.container.postInvalidate();
			} else {
				isOk = false;
			}
			return isOk;
		}
	}

	/**
	 * PageChange监听器
	 */
	public static class MyOnPageChangeListener implements
			ViewPager.OnPageChangeListener {

		/**
		 * Read for tabs, activity, charts and selectedIndex; it is assigned from outside this
		 * class and must be set before the pager delivers its first callback.
		 */
		CompanyIndexTwoView parent;

		/**
		 * Mirrors the tab styling of the touch listener for a pager position but never swaps the
		 * container's chart; only positions 1 and 2 also load data, and only for a chart that
		 * already exists.
		 */
		@Override
		public void onPageSelected(int index) {
			switch (index) {
				case 0:
					parent.tabButtons[0].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn1_p"));
					parent.tabButtons[1].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn2"));
					parent.tabButtons[2].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[3].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[4].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[5].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn3"));
					parent.tabButtons[0].setTextColor(parent.activity
							.getResources().getColor(2131427330));
					// Same previous-tab recolouring as the touch handler, relying on selectedIndex
					// not yet being updated.
					parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity
							.getResources().getColor(2131427754));
					break;
				case 1:
					parent.tabButtons[1].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
					parent.tabButtons[0].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn1"));
					parent.tabButtons[2].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[3].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[4].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[5].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn3"));
					parent.tabButtons[1].setTextColor(parent.activity
							.getResources().getColor(2131427330));
					parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity
							.getResources().getColor(2131427754));
					// Loads BOLL only if the panel was already created by a touch and has no data
					// yet; this listener never creates panels.
					if (parent.bollView != null && !parent.bollView.isLoaded()) {
							parent.bollView.loadData(parent.stockCode, "2");
					}
					break;
				case 2:
					parent.tabButtons[2].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
					parent.tabButtons[0].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn1"));
					parent.tabButtons[1].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn2"));
					parent.tabButtons[5].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn3"));
					parent.tabButtons[3].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[4].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[2].setTextColor(parent.activity
							.getResources().getColor(2131427330));
					parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity
							.getResources().getColor(2131427754));
					// Same rule for KDJ with type "1".
					if (parent.kdjView != null && !parent.kdjView.isLoaded()) {
						parent.kdjView.loadData(parent.stockCode, "1");
					}
					break;
				case 3:
					parent.tabButtons[3].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
					parent.tabButtons[0].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn1"));
					parent.tabButtons[2].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[1].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn2"));
					parent.tabButtons[5].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn3"));
					parent.tabButtons[4].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[3].setTextColor(parent.activity
							.getResources().getColor(2131427330));
					parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity
							.getResources().getColor(2131427754));
					break;
				case 4:
					parent.tabButtons[4].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn2_p"));
					parent.tabButtons[0].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn1"));
					parent.tabButtons[2].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[1].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn2"));
					parent.tabButtons[5].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn3"));
					parent.tabButtons[3].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[4].setTextColor(parent.activity
							.getResources().getColor(2131427330));
					parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity
							.getResources().getColor(2131427754));
					break;
				case 5:
					parent.tabButtons[5].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn3_p"));
					parent.tabButtons[0].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn1"));
					parent.tabButtons[2].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[1].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn2"));
					parent.tabButtons[3].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[4].setBackgroundResource(ChartUtils
							.getSkinDrawableId(parent.activity, "_as_market_btn4"));
					parent.tabButtons[5].setTextColor(parent.activity
							.getResources().getColor(2131427330));
					parent.tabButtons[parent.selectedIndex].setTextColor(parent.activity
							.getResources().getColor(2131427754));
					break;
				default:
					break;
			}
			// Updated after the switch, for the same reason as in the touch listener.
			parent.selectedIndex = index;
		}

		/**
		 * Scroll states are ignored; only the settled page selection matters.
		 */
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		/**
		 * No per-frame work is done while the pager scrolls.
		 */
		@Override
		public void onPageScrolled(int position, final float positionOffset, int positionOffsetPixels) {
		}

	}

	/**
	 * PagerAdapter
	 * 
	 */
	public static class MyPagerAdapter extends PagerAdapter {

		/**
		 * Raw list of page views; each element must be a View, and it must be assigned before the
		 * adapter is used because getCount reads its size.
		 */
		public List pageViews;

		/**
		 * Removes the page's view from the pager, which must be a ViewPager since the container is
		 * cast; the view stays in the list, so the same instance is reused when the page is
		 * instantiated again.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) pageViews.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			// Page count equals the list size; an empty list yields no pages.
			return pageViews.size();
		}

		/**
		 * Adds the view at child index 0 and returns the view itself as the page key, which is
		 * what isViewFromObject compares against.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView((View) pageViews.get(position), 0);

			return pageViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity comparison works because each page key is its own view.
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Nothing is saved, so the adapter keeps no state across recreation and restoreState
			// has nothing to read.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

	}
}
