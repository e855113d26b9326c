package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.ViewFinder;
import com.sy.shiye.st.adapter.ViewFinderUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.logo.BrokerLogoNameMapper;
import com.sy.shiye.st.util.HttpUtil;

import java.util.HashMap;

// Helpers that bind one list item: a code item and a study report item.
public final class FinanceCardBuilder {
	
	static boolean enabled = false;

	private static View bindCodeItem (BaseActivity baseActivity, Handler handler,
			LayoutInflater inflater, java.util.HashMap itemData,
			View convertView) {
		
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.view_searchcode_item, null);
		}

		ViewFinder vf = ViewFinderUtil.getViewFinder(convertView);
		
		TextView nameTextView = (TextView) vf.findView(R.id.code_name, convertView);
		TextView codeTextView = (TextView) vf.findView(R.id.code_number, convertView);
		// Both labels share one try, so if the name cast throws, the code label is not set either.
		try {
			nameTextView.setText((CharSequence)itemData.get("shortName"));
			codeTextView.setText((CharSequence)itemData.get("code"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if ("1".equals((String)itemData.get("contrastValid"))) {
				nameTextView.setTextColor(baseActivity.getResources().getColor(R.color.textbtnbg));
				codeTextView.setTextColor(baseActivity.getResources().getColor(R.color.textbtnbg));
				convertView.setEnabled(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		convertView
				.setOnTouchListener(new StockSearchTouchListener(convertView, baseActivity,
						itemData, handler));
		return convertView;
	}
	
	/**
	 * bind studyreport item view,
	 */
	private static View bindStudyReportItem(BaseActivity baseActivity,
			LayoutInflater inflater, java.util.HashMap itemData, View convertView) {
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.studyreport_item, null);
		}
		ViewFinder vf = ViewFinderUtil.getViewFinder(convertView);
		ImageView ivLogo = (ImageView) vf.findView(R.id.iv_studyreport_logo, convertView);
		TextView tvTitle = (TextView) vf.findView(R.id.tv_studyreport_title, convertView);
		TextView tvOrganization = (TextView) vf.findView(R.id.tv_studyreport_organization, convertView);
		TextView tvTime = (TextView) vf.findView(R.id.tv_studyreport_time, convertView);
		LinearLayout llResearcher = (LinearLayout) vf.findView(R.id.ll_studyreport_researcher, convertView);
		
		RelativeLayout rlStudyReportItem = (RelativeLayout) vf.findView(R.id.rl_studyreport_itembg, convertView);
		rlStudyReportItem.setBackgroundResource(ChartUtils.getSkinDrawableId(baseActivity, "_studyreport_itembg"));
		
		//set title
		try {				
			tvTitle.setText((CharSequence)itemData.get("title"));
			//mark reports that have already been read
			if (null != HttpUtil.getCachedItems() && HttpUtil.getCachedItems().size() > 0 && HttpUtil.getCachedItems().contains(itemData.get("news_id"))) {
				tvTitle.setTextColor(baseActivity.getResources().getColor(R.color.studyReport_have_read_title_color));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//set organization
		try {
			String org = (String) itemData.get("organization");
			// The label shows the untrimmed organization; the trimmed form below is used only to
			// look up the logo.
			tvOrganization.setText((CharSequence)itemData.get("organization"));
			// Only the first matching branch runs, so at most one of these strings is removed, and
			// the check order decides which.
			if (org.contains("\u80a1\u4efd\u6709\u9650\u516c\u53f8")) {
				org = org.replaceAll("\u80a1\u4efd\u6709\u9650\u516c\u53f8", "");
			} else if (org.contains("\u6709\u9650\u516c\u53f8")) {
				org = org.replaceAll("\u6709\u9650\u516c\u53f8", "");
			} else if (org.contains("\u6709\u9650\u8d23\u4efb\u516c\u53f8")) {
				org = org.replaceAll("\u6709\u9650\u8d23\u4efb\u516c\u53f8", "");
			}
			
			BrokerLogoNameMapper mapper = new BrokerLogoNameMapper();
			org = mapper.getLogoName(org);
			
			//parentheses cannot appear in resource names, so replace them
			if (org.contains("(") || org.contains(")")) {
				org = org.replace("(", "_").replace(")", "_");
			}
			
			// getIdentifier returns 0 when no drawable has that name. A null organization fails
			// earlier, and the error is caught here.
			ivLogo.setImageResource(baseActivity.getResources().getIdentifier(
					org, "drawable", baseActivity.getPackageName()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//set researcher
		try {
			String researcher = (String)itemData.get("researcher");
			// split drops trailing empty strings, so a value made only of commas gives zero
			// entries and skips the rebuild.
			String[] researchers = researcher.split(",");
			if(0 != researchers.length){
				// Recycled rows still hold the previous item's researcher views, so they are
				// cleared before adding new ones.
				llResearcher.removeAllViews();
				int i = 0;
				for (String item : researchers) {
					View reseacherItem = inflater.inflate(R.layout.studyreport_item_researcher, null);
					TextView  researcher_name = (TextView) reseacherItem.findViewById(R.id.tv_researcher_name);
					ImageView  researcher_divider = (ImageView) reseacherItem.findViewById(R.id.iv_researcher_name_divider);
					researcher_name.setText(item);			
					// Dividers go only between names. For "A,B", A gets a divider and B does not.
					if(i==researchers.length-1){
						researcher_divider.setVisibility(View.GONE);
					}
					llResearcher.addView(reseacherItem);
					i++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//set time
		try {
			tvTime.setText((CharSequence)itemData.get("created_time"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		convertView
				.setOnTouchListener(new StudyReportTouchListener2(tvTitle, baseActivity,
						itemData));
		return convertView;
	}

}
