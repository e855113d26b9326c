/*
 * Screen with a buy page and a sell page of self-built strategies held in a pager and switched
 * through two tab buttons. onCreate sets the layout, builds the views and panels in initComponets,
 * then attaches button listeners in addListener, which needs the buttons found before it.
 * currentPage, tabButtons, viewPager and the panels are package-visible fields shared with the
 * listener classes. showCreateStrategyDialog builds the naming dialog, whose default text depends
 * on currentPage.
 */
package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.view.bigdata.BigDataPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的大数据策略
 */
public class BigDataOwnActivity extends BaseActivity {
	private ImageButton backButton,addButton;
	TextView[] tabButtons;
	MyViewPager2 viewPager;
	int currentPage=0; // 当前页
	public BigDataPanel buyPanel;
	public BigDataPanel sellPanel;
	private List pageViews;
	Dialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bigdata);
		initComponets();
		addListener();
	}

	@Override
	protected void initComponets() {
		backButton=(ImageButton)findViewById(R.id.header_back);
		addButton=(ImageButton)findViewById(R.id.applyBtn);
		addButton.setVisibility(View.VISIBLE);
		addButton.setImageResource(R.drawable.e7_breakthrough_adddata);
		((TextView) findViewById(R.id.header_title)).setText(getResources().getString(R.string.bigdata));
		viewPager = (MyViewPager2) findViewById(R.id.viewpager);
		viewPager.disableTouch();
		tabButtons = new TextView[2];
		for (int i = 0; i < tabButtons.length; i++) {
			// Tab views are looked up by the built names middle_btn00 and middle_btn01, so the
			// layout must define both ids.
			tabButtons[i] = (TextView) findViewById(getResources().getIdentifier("middle_btn0" + i, "id", getPackageName()));
			tabButtons[i].setOnClickListener(new BigDataOwnActivity$MyOnClickListener(this, i));
		}
		// 初始化数据
		pageViews = new ArrayList();
		// Only the buy panel loads now; the sell panel loads when its page is first selected.
		buyPanel = new BigDataPanel(this);
		sellPanel = new BigDataPanel(this);
		pageViews.add(buyPanel.getView());
		pageViews.add(sellPanel.getView());
		buyPanel.loadData();
		viewPager.setAdapter(new BigDataOwnActivity$MyPagerAdapter(this, pageViews));
		// With the limit equal to the page count both pages stay attached, so neither panel view
		// is destroyed while switching.
		viewPager.setOffscreenPageLimit(pageViews.size());
		viewPager.setOnPageChangeListener(new BigDataOwnActivity$MyOnPageChangeListener(this));
		//设置样式,只有选中的时候才加载样式
		((RelativeLayout) findViewById(R.id.tempLayout)).setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		// The starting styles mark tab 0 as selected, matching the initial currentPage of 0.
		tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_maintab_topbg_p"));
		tabButtons[0].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener4(this));
		addButton.setOnClickListener(new AddStrategyClickListener(this));
	}

	// Dialog for naming a new self-built strategy of the current page
	static void showCreateStrategyDialog(BigDataOwnActivity activity) {
		// The dialog is stored on the activity, replacing any earlier one, and its theme is passed
		// as a numeric id; the child views below are also found by numeric ids.
		activity.dialog = new Dialog(activity, 2131361799);
		View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.bigdata_policy_detail_listitem, null);
		EmojiconEditText nameEdit = (EmojiconEditText) view.findViewById(2131165955);
		ImageButton cancelButton = (ImageButton) view.findViewById(2131165957);
		ImageButton publishButton = (ImageButton) view.findViewById(2131165958);
		ImageButton clearButton = (ImageButton) view.findViewById(2131165956);
		RelativeLayout contentLayout = (RelativeLayout) view.findViewById(2131165953);
		((RelativeLayout) view.findViewById(2131165954))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_bigdata_owndialog_etbg"));
		publishButton.setImageResource(ChartUtils.getSkinDrawableId(activity, "_button_build_publishbg"));
		nameEdit.setPadding(20, 0, 20, 0);
		// The default name follows the page: the buy text on page 0, the sell text on any other
		// page.
		if (activity.currentPage == 0) {
			nameEdit.setText("自建买入策略");
		} else {
			nameEdit.setText("自建卖出策略");
		}
		// Puts the cursor at the end of the default name.
		nameEdit.setSelection(nameEdit.getText().length());
		activity.dialog.setContentView(view);
		activity.dialog.show();
		// Handlers are attached after show; each receives the activity plus the view it acts on,
		// if any.
		cancelButton.setOnClickListener(new CancelDialogClickListener(activity));
		clearButton.setOnClickListener(new ClearTextClickListener(activity, nameEdit));
		nameEdit.addTextChangedListener(new NameTextWatcher(activity, clearButton));
		publishButton.setOnClickListener(new PublishStrategyClickListener(activity, nameEdit));
		view.setOnTouchListener(new DialogOutsideTouchListener(activity, contentLayout));
		contentLayout.setOnTouchListener(new DialogContentTouchListener(activity));
	}

}
