/*
 * Shows one person's resume, fetched by ids. onCreate sets up the views and reads personId and
 * orgid from the intent. When orgid is empty, it falls back to STOCK_ORGID from the STOCK_INFO
 * preferences. It then requests directorInfoUrl with orgid and humanid, and ResumeInfoCallback
 * receives the activity. The text fields and scroll view are package-visible, and the scroll view
 * starts GONE; this class neither fills nor shows them.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

public class GeneralResumeActivity extends BaseActivity {
	private ImageButton backButton;
	TextView nameText;
	ScrollView resumeScrollView ;
	TextView birthText;
	TextView educationText;
	TextView positionText ;
	TextView companyText;
	TextView salaryText;
	TextView emailText;
	TextView phoneText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState) ;
		setContentView(R.layout.general_resume);
		initComponets() ;
		addListener() ;
		
		Intent intent = getIntent();
		String personId = intent.getStringExtra("personId");
		String orgId = intent.getStringExtra("orgid");
		// Only orgid has a fallback. For example, when the screen is opened without orgid, the org
		// id of the saved stock is used.
		if(CommonUtils.isEmpty(orgId)){
			orgId = SharedPrefsUtil.getString2(
					this.getApplicationContext(),
					"STOCK_INFO", "STOCK_ORGID");
		}
		// personId is sent as humanid exactly as it came from the intent.
		new JSONObjectAsyncTasker(this, UrlConstants.directorInfoUrl,
				new ResumeInfoCallback(this), true).execute(RequestParamUtil.toMap(
				new String[] { "orgid", "humanid" }, new String[] {
						orgId, personId }));
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.title_left_image);
		nameText = (TextView) findViewById(R.id.resume_name);
		educationText = (TextView) findViewById(R.id.resume_eduction);
		birthText = (TextView) findViewById(R.id.resume_birth);
		positionText = (TextView) findViewById(R.id.resume_duties);
		companyText = (TextView) findViewById(R.id.resume_company);
		salaryText = (TextView) findViewById(R.id.resume_salary);
		emailText = (TextView) findViewById(R.id.resume_email);
		phoneText = (TextView) findViewById(R.id.resume_phone);
		resumeScrollView = (ScrollView)findViewById(R.id.rensportlist) ;
		// Starts hidden; no code in this class makes it visible again.
		resumeScrollView.setVisibility(View.GONE);
		RelativeLayout titleView = (RelativeLayout) findViewById(R.id.title);
		titleView.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_titlebg"));
		TextView title = (TextView) findViewById(R.id.title_text_view);
		title.setText(getResources().getString(R.string.gnf_resume));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new ResumeCloseListener(this));
	}
	
}
