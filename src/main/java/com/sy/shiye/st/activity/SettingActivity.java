/*
 * Settings screen for choosing a skin and opening other options. initComponets looks up five menu
 * items and two option items by generated resource names. It marks the active skin, read from
 * SKIN_FILE/SKIN_INDEX, with its check image and highlights one option item according to
 * HttpUtil.getRequestCount(). Menu and option listeners are attached inside the lookup loop, each
 * given its index, and addListener then binds the back button and the three skin choices.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;

/**
 * 软件设置
 * 
 */
public class SettingActivity extends BaseActivity {
	private ImageButton backButton;
	/** 选择皮肤1文本框 */
	private ImageView skin1Layout;
	/** 选择皮肤2文本框 */
	private ImageView skin3Layout;
	/** 还原默认皮肤文本框 */
	private ImageView defaultLayout;
	/** 功能项文本框 */
	private TextView[] menuItems;
	/** 皮肤1被选中 的勾勾 */
	ImageView skin1Check;
	/** 皮肤2被选中 的勾勾 */
	ImageView skin3Check;
	/** 默认皮肤被选中 的勾勾 */
	ImageView defaultCheck;

	TextView[] skinItems;
	String skinIndex;
	/** 主页面头部 */
	RelativeLayout titleBar;
	/** 当前选中项的下标 */
	int selectedSkin = 0;

	/**   初始化组件 */
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.st_back_ib);
		skin1Check = (ImageView) findViewById(R.id.st_skin1_selected_iv);
		skin3Check = (ImageView) findViewById(R.id.st_skin3_selected_iv);
		defaultCheck = (ImageView) findViewById(R.id.st_default_selected_iv);
		skin1Layout = (ImageView) findViewById(R.id.st_select_skin1_iv);
		skin3Layout = (ImageView) findViewById(R.id.st_select_skin3_iv);
		defaultLayout = (ImageView) findViewById(R.id.st_default_skin_iv);
		titleBar = (RelativeLayout) findViewById(R.id.st_title_rl);
		// Ids are built from the loop index: i = 0 looks up "st_actionlayout02" and i = 4 looks up
		// "st_actionlayout06", and each listener is told its index.
		menuItems = new TextView[5];
		skinItems = new TextView[2];
		for (int i = 0; i < menuItems.length; i++) {
			menuItems[i] = (TextView) findViewById(getResources().getIdentifier(
					"st_actionlayout0" + (i + 2), "id", getPackageName()));
			menuItems[i].setOnClickListener(new ItemOnClickListener(this, i));

			// Only the first two passes also bind "st_pltv00" and "st_pltv01", matching the
			// two-slot skinItems array.
			if (i < 2) {
				skinItems[i] = (TextView) findViewById(getResources()
						.getIdentifier("st_pltv0" + i, "id", getPackageName()));
				skinItems[i].setOnClickListener(new SkinItemClickListener(this, i));
			}

		}

		skinIndex = SharedPrefsUtil.getString2(getApplicationContext(),
				"SKIN_FILE", "SKIN_INDEX");
		// "skin1" and "skin3" show their own check marks; any other value, including none, falls
		// back to the default check.
		if ("skin1".equals(skinIndex)) {
			skin1Check.setVisibility(View.VISIBLE);
			skin3Check.setVisibility(View.GONE);
			defaultCheck.setVisibility(View.GONE);
		} else if ("skin3".equals(skinIndex)) {
			skin3Check.setVisibility(View.VISIBLE);
			skin1Check.setVisibility(View.GONE);
			defaultCheck.setVisibility(View.GONE);
		} else {
			defaultCheck.setVisibility(View.VISIBLE);
			skin3Check.setVisibility(View.GONE);
			skin1Check.setVisibility(View.GONE);
		}

		titleBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));

		// A count of 5000 highlights the first item and 0 highlights the second; any other value
		// keeps the layout's backgrounds and leaves selectedSkin at 0.
		switch (HttpUtil.getRequestCount()) {
		case 5000:
			skinItems[0].setBackgroundResource(R.drawable.st_populartext_bg);
			skinItems[1]
					.setBackgroundResource(R.drawable.st_unselecttext3_bg);
			selectedSkin = 0;
			break;
		case 0:
			skinItems[0]
					.setBackgroundResource(R.drawable.st_unselecttext_bg);
			skinItems[1]
					.setBackgroundResource(R.drawable.st_selecttext3_bg);
			selectedSkin = 1;
			break;
		}
		// The item at selectedSkin gets the common text colour, so the first item gets it when no
		// case matched.
		skinItems[selectedSkin]
				.setTextColor(getResources().getColor(R.color.common_text_color));
	}

	/**   添加组件监听器 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new SettingBackClickListener(this));
		skin1Layout.setOnClickListener(new SettingSkin1ClickListener(this));
		skin3Layout.setOnClickListener(new SettingSkin3ClickListener(this));
		defaultLayout.setOnClickListener(new SettingDefaultSkinClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.st_activity_setting);
		initComponets();
		addListener();
	}
}
