/*
 * Lists professions for the user to choose from after registration. onCreate reads the picUrl,
 * nickName and loginFlag extras and requests the profession list with a null parameter map, and
 * ProfessLoadListener receives the result. showProfessionList binds the rows through
 * MyListViewAdapter with ProfessHandler. saveProfession posts userId, loginFlag and
 * professionCode, filling in a missing loginFlag from the stored e-mail first.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class RgProfessListActivity extends BaseActivity {

	private ImageButton backButton;
	ListView listView;
	String picUrl;
	String nickName;
	String loginFlag;
	MyListViewAdapter adapter;

	/**
	 * Given to the list adapter created in showProfessionList.
	 */
	Handler handler = new ProfessHandler(this);

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sy.shiye.st.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rg_prof_list);

		initComponets();
		addListener();

		// The extras are read after the views are set up; loginFlag may be absent and is then
		// decided in saveProfession.
		Intent intent = getIntent();
		picUrl = intent.getStringExtra("picUrl");
		nickName = intent.getStringExtra("nickName");
		loginFlag = intent.getStringExtra("loginFlag");
		
		new JSONObjectAsyncTasker(this, UrlConstants.professionListUrl,
				new ProfessLoadListener(this), new ProfessLoadErrorListener(
						this), true).execute(new HashMap[] { null });
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sy.shiye.st.activity.BaseActivity#initComponets()
	 */
	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.title_back_button);
		listView = (ListView) findViewById(R.id.professlist_listview);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.top);
		layout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));

		((TextView) findViewById(R.id.main_title_text)).setText("职业选择");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sy.shiye.st.activity.BaseActivity#addListener()
	 */
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new ProfessBackClickListener(this));
	}

	static void showProfessionList(RgProfessListActivity activity, List list) {
		// A new adapter replaces any earlier one and is kept on the activity.
		activity.adapter = new MyListViewAdapter(activity, list, 27,
				activity.handler, "", "");
		activity.listView.setAdapter(activity.adapter);
	}

	/**
	 * 提交所选职业，未传入登录方式时按是否有邮箱判断
	 */
	static void saveProfession(RgProfessListActivity activity,
			String professionCode, String professionName) {
		// When loginFlag is empty, a stored USER_EMAIL that AppConfig.isEmail accepts gives
		// "local" and anything else gives "sina". The value is written back to the activity, so
		// later saves reuse it without checking again.
		if (CommonUtils.isEmpty(activity.loginFlag)) {
			if (AppConfig.isEmail(SharedPrefsUtil.getString2(
					activity.getApplicationContext(), "USER_INFO", "USER_EMAIL"))) {
				activity.loginFlag = "local";
			} else {
				activity.loginFlag = "sina";
			}
		}
		// Only a success listener is registered, and it receives professionName alongside the
		// response.
		new JSONObjectAsyncTasker(activity, UrlConstants.saveProfessionUrl,
				new ProfessSaveListener(activity, professionName), true)
				.execute(RequestParamUtil.toMap(new String[] { "userId",
						"loginFlag", "professionCode" }, new String[] {
						SharedPrefsUtil.getString2(activity.getApplicationContext(),
								"USER_INFO", "USER_ID"), activity.loginFlag,
						professionCode }));
	}
}
