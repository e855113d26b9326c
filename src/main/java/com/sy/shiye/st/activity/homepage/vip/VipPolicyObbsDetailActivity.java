/*
 * Shows one strategy's win-rate analysis: description text, a hint and value pair, two round
 * progress bars and a chart area. initComponets reads title and strategyKey from the intent, finds
 * and skins the views, and sizes the chart container from the screen height. onCreate then posts
 * userId and strategyKey to the win-rate URL, with ObbsDetailDataParser and ObbsDetailDataHandler
 * handling the response. The views are package-visible fields so those classes can fill them.
 * drawChart builds a line chart from the given data sets, labels and value range and adds it to
 * the chart container.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.RoundProgressBar;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.List;

/**
 * 策略详情&胜率分析
 */
public class VipPolicyObbsDetailActivity extends BaseActivity{
	private ImageButton backButton;
	TextView strategyDescText;
	TextView hintText;
	TextView valueText;
	TextView subtitleText;
	ImageButton decreaseButton;
	ImageButton increaseButton;
	RoundProgressBar leftProgress;
	RoundProgressBar rightProgress;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	RelativeLayout chartContainer;
	TextView titleText;
	private String strategyKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_policy_bbs_detail);
		initComponets();
		addListener();
		// strategyKey is only set inside initComponets, so the request has to be built after that
		// call.
		new JSONObjectAsyncTasker(this, UrlConstants.strategyWinRateInfoUrl, new ObbsDetailDataHandler(this), new ObbsDetailDataParser(this), true).execute(RequestParamUtil.toMap(new String[] { "userId", "strategyKey" }, new String[] { SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), strategyKey }));
	}
	
	@Override
	protected void initComponets() {
		//返回按钮
		backButton = (ImageButton) findViewById(R.id.back);
		//标题
		titleText = (TextView) findViewById(R.id.header_title);	
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		titleText.setText(title);
		strategyKey = intent.getStringExtra("strategyKey");
		
		//主题
		RelativeLayout titleBackground = (RelativeLayout) findViewById(R.id.header_log);
		titleBackground.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		

		decreaseButton = (ImageButton) findViewById(R.id.r_vs_line_r_button);
		increaseButton = (ImageButton) findViewById(R.id.r_vs_line_l_button);
		hintText = (TextView) findViewById(R.id.winloss_title);
		valueText = (TextView) findViewById(R.id.winloss_value);
		TextView strategyDescTitle = (TextView) findViewById(R.id.listitem_title);
		TextView chartTitle = (TextView) findViewById(2131165448);
		subtitleText = (TextView) findViewById(2131165453);
		
		strategyDescText = (TextView) findViewById(R.id.listitem_content);
		
		leftLayout = (LinearLayout) findViewById(R.id.leftlayout);
		rightLayout = (LinearLayout) findViewById(R.id.rightlayout);

		leftProgress = (RoundProgressBar) findViewById(R.id.roundProgressBar_l);
		rightProgress = (RoundProgressBar) findViewById(R.id.roundProgressBar_r);
		chartContainer = (RelativeLayout) findViewById(R.id.composite_stack_container);
		// The division is done first in integers; for example, screenHeight 1920 gives 1920/11 =
		// 174, times 4 = 696 pixels. The LinearLayout params mean the container's parent must be a
		// LinearLayout.
		chartContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, screenHeight / 11 * 4));
		
		// The description title, chart title and subtitle share one skin color, so all three
		// change together with the theme.
		strategyDescTitle.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		chartTitle.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		subtitleText.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
	}
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new ObbsDetailBackClickListener(this));
		decreaseButton.setOnTouchListener(new ObbsDetailUpTouchListener(this));
		increaseButton.setOnTouchListener(new ObbsDetailDownTouchListener(this));
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Only the back key's ACTION_DOWN finishes the screen with the slide animation. Everything
		// else goes to the base class.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(R.anim.anim_enter_left, R.anim.anim_exit_right);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
	/**
	 * 绘制折线图
	 */
	void drawChart(List dataSets, List labels, double startValue, double endValue, int count) {
		BaseBoard board = new BaseBoard(getApplicationContext(), null);
		ChartUtils.applyDefaultBoardStyle(this, board, count, "\u767e\u5206\u6bd4", "", "", labels);
		LineChart chart = new LineChart();
		chart.setLineColor(ChartUtils.getSkinColorId(this, "_linec1"));
		chart.setPointSize((int) (6.0F * AppConfig.getThirdScreenWidth()));
		chart.setLineWidth(3.0F * AppConfig.getThirdScreenWidth());
		chart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		chart.setDisPlayGrid(true);
		chart.setShowLabel(true);
		chart.getGridPaint().setColor(ChartUtils.getSkinColorId(this, "_one_gridc"));
		chart.setDataSets(dataSets);
		chart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
		chart.setPointInColor(getResources().getColor(2131427361));
		// The Y-axis labels go onto the board before the chart is added, so the board already has
		// its range when the chart is attached.
		ChartUtils.setYAxisLabels(this, startValue, endValue, count, board, true, false, 0.0, 0.0, true, false);
		board.addChart(chart, 0);
		// The board is made visible and redrawn before it joins the container, so it shows as soon
		// as it is laid out.
		board.setVisibility(View.VISIBLE);
		board.postInvalidate();
		chartContainer.addView(board);
	}

}
