/*
 * Lists browsing history from HttpUtil.getFavorites through MyViewAdapter, with 暂无历史浏览 as the
 * empty text. The back button and the back key both close the screen, and the back key also
 * applies a transition pair. A tap on the empty-state layout goes to HistoryExitClickListener.
 */
package com.sy.shiye.st.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;

import java.util.List;

public class HistoryActivity extends BaseActivity{

	
	private ListView listView;
	private ImageButton backButton;
	private RelativeLayout emptyLayout;

	private ImageView emptyImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState) ;
		setContentView(R.layout.specified_optional_stock);
		initComponets() ;
		addListener() ;
		
		// Runs after initComponets because listView is assigned there. The list is read once per
		// onCreate.
		List historyList = HttpUtil.getFavorites();
		listView.setAdapter(new MyViewAdapter(this,
				historyList, 15, this.baseHandler, "", "暂无历史浏览", 2));
	}
	

	/**
	 * The deprecated getDrawable(int) call below is what the suppression covers.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.title_left_image);
		emptyImage = (ImageView) findViewById(R.id.result_img);
		emptyLayout = (RelativeLayout) findViewById(R.id.passImBg);
		listView = (ListView) findViewById(R.id.history_list);
		listView.setDivider(getResources().getDrawable(R.drawable.grid_line));
		RelativeLayout titleView = (RelativeLayout) findViewById(R.id.title);
		titleView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));
		emptyImage.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_pfs_d_dialog2bg"));
		TextView title = (TextView) findViewById(R.id.title_text_view);
		title.setText(getResources().getString(R.string.other_history_title));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new HistoryCloseListener(this));
		emptyLayout.setOnClickListener(new HistoryExitClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
			finish();
			overridePendingTransition(2130968580, 2130968586);
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
