/*
 * Shows one item's details as rows of paired left and right text. onCreate reads itemCode, id,
 * name and orgid from the intent. A missing name or orgid falls back to the stock saved in
 * preferences. The name goes into the title, and loadEventDetail requests itemInfoUrl with the
 * three keys. addDetailRows inflates one row view per entry into detailLayout.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

public class GeneralEventDetailActivity extends BaseActivity{
	
	private ImageButton backButton;
	
	private TextView nameText;
	
	LinearLayout detailLayout;
	
	ImageView dividerImage;

	/**
	 * 每项为 {左侧文字, 右侧文字}
	 */
	static void addDetailRows(GeneralEventDetailActivity activity, List list) {
		// Rows are appended, so calling this twice shows every row twice. Each element must be a
		// String[] with at least two entries: {"A","B"} shows "A" on the left and "B" on the
		// right.
		LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
		
		for (int i = 0; i < list.size(); i++) {
			View view = inflater.inflate(R.layout.cost_twochart, null);
			
			TextView leftText = (TextView) view.findViewById(R.id.event_detail_left_text);
			
			TextView rightText = (TextView) view.findViewById(R.id.event_detail_right_text);
			
			String[] row = (String[]) list.get(i);
			
			leftText.setText(row[0]);
			
			rightText.setText(row[1]);
			
			leftText.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_g_event_d_lbg"));
			
			rightText.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_g_event_d_rbg"));
			
			activity.detailLayout.addView(view);
		}
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new EventDetailBackClickListener(this));
		
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back);
		
		detailLayout = (LinearLayout) findViewById(R.id.activity_general_event_detail_linearlayout);
		
		dividerImage = (ImageView)findViewById(R.id.add_news_bar_layout);
		
		nameText = (TextView) findViewById(R.id.link_and_name_reln_txv);
		
		
		((RelativeLayout)findViewById(R.id.searchbar)).setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_titlebg"));	
		
		dividerImage.setImageResource(ChartUtils.getSkinDrawableId(this,"_g_event_d_line"));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.st_activity_general_event_detail);
		
		initComponets();
		
		addListener();
		
		Intent intent = getIntent();
		
		String itemCode = intent.getStringExtra("itemCode");
		
		String id = intent.getStringExtra("id");
		
		String name = intent.getStringExtra("name");
		
		String orgId = intent.getStringExtra("orgid");
		
		// If the extra is empty, the stock name stored under "STOCK_INFO" is used instead, and
		// orgid falls back the same way below.
		if (CommonUtils.isEmpty(name)) {
			name = SharedPrefsUtil.getString2(getApplicationContext(),
					"STOCK_INFO",
					"STOCK_NAME");
		}
		
		if(CommonUtils.isEmpty(orgId)){
			orgId = SharedPrefsUtil.getString2(getApplicationContext(),"STOCK_INFO", "STOCK_ORGID");			
		}
		
		nameText.setText(name);
		
		// Called after initComponets, because the callback may write into views found there.
		loadEventDetail(true, itemCode, id, orgId);
		
	}
	
	
	 /**
	   * 加载项目的信息
	   * @param isShowDia
	   */
	public final void loadEventDetail(boolean isShowDia, final String itemCode, String id, String orgId){
		
		 // isShowDia goes both to the callback and to the tasker's dialog flag. The request key is
		 // lowercase "orgid", matching the intent extra.
		 new JSONObjectAsyncTasker(this, UrlConstants.itemInfoUrl, 
				 new EventDetailLoadCallback(this, isShowDia, itemCode, id, orgId), isShowDia).execute(RequestParamUtil.toMap(new String[] { "itemCode","orgid","id"},
								 new String[] { itemCode, orgId, id }));
	 }


}
