/*
 * Shows one tip in full: the title and body come from the starting intent's "title" and "content"
 * extras, the header takes the skin colour, and the back button closes the screen through
 * TipDetailCloseListener.
 */
package com.sy.shiye.st.activity.money;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public class MoneyGeneralTipDetailActivity extends BaseActivity{
	
	private ImageButton backButton;
	
	private TextView titleText, contentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.money_general_detaillayout);
		this.initComponets();
		this.addListener();
		Intent intent = this.getIntent();
		// The parsed value is discarded, but a missing or non-numeric "type" extra makes parseInt
		// throw NumberFormatException before the text is set, so callers must pass a number
		// string.
		Integer.parseInt(intent.getStringExtra("type"));	
			this.titleText.setText(intent.getStringExtra("title"));
			this.contentText.setText(intent.getStringExtra("content"));
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void initComponets() {
		backButton = (ImageButton) this.findViewById(R.id.back);
		titleText  = (TextView) this.findViewById(R.id.title);
		((RelativeLayout) this.findViewById(R.id.top_title))
		.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		contentText  = (TextView) this.findViewById(R.id.ds_content);
	}
	
	/**
	 * 为控件添加事件监听
	 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new TipDetailCloseListener(this));
	}
}
