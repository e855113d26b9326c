/*
 * Keeps the five tab labels of SNSMainActivity2 in step with the pager. When a page is selected,
 * the matching tab gets a skin drawable from ChartUtils and a skin text color, and the other four
 * get drawables by fixed resource id and white text. The listener may then start a load on the
 * fragment behind that page. It finally records the index in the activity's currentPage field,
 * which onActivityResult reads to decide where returned data goes. It relies on the activity
 * having filled tabViews with five views and created the fragments before the pager can report a
 * selection.
 */
package com.sy.shiye.st.activity.sns;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public class SNSMainActivity2$MyOnPageChangeListener implements
		ViewPager.OnPageChangeListener {
	final SNSMainActivity2 activity;

	public SNSMainActivity2$MyOnPageChangeListener(
			SNSMainActivity2 sNSMainActivity2) {
		this.activity = sNSMainActivity2;
	}

	/**
	 * Scroll state and scroll offsets are ignored; only the final selection restyles the tabs.
	 */
	public void onPageScrollStateChanged(int arg0) {
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
		 
	}

	/**
	 * Each case rebuilds the look of all five tabs, not only the old and new ones, so the result
	 * does not depend on which page was selected before. An index outside 0 to 4 matches no case
	 * and only changes currentPage.
	 */
	public void onPageSelected(int arg0) {
		switch (arg0) {
		case 0:
			// The selected tab's icon name follows the page: page 0 uses "_sns_m_icon1", page 1
			// "_sns_m_icon2", and so on up to "_sns_m_icon5" for page 4, each resolved through the
			// current skin.
			int b_sns_m_icon1 = ChartUtils.getSkinDrawableId(activity,
					"_sns_m_icon1");
			Drawable drawable_sns_m_icon1 = activity.getResources()
					.getDrawable(b_sns_m_icon1);
			// setCompoundDrawables draws with the bounds already set on the drawable, so the
			// bounds are first set to its minimum size; without this the icon would have empty
			// bounds and would not show.
			drawable_sns_m_icon1.setBounds(0, 0,
					drawable_sns_m_icon1.getMinimumWidth(),
					drawable_sns_m_icon1.getMinimumHeight());
			activity.tabViews[0].setCompoundDrawables(null,
					drawable_sns_m_icon1, null, null);
			// A tab that is not selected gets a drawable by numeric id that depends only on its
			// index: tab i uses 2130841084 plus i, so tab 1 here uses 2130841085 and tab 4 uses
			// 2130841088.
			Drawable drawable_sns_m_icon6 = activity.getResources()
					.getDrawable(2130841085);
			drawable_sns_m_icon6.setBounds(0, 0,
					drawable_sns_m_icon6.getMinimumWidth(),
					drawable_sns_m_icon6.getMinimumHeight());
			activity.tabViews[1].setCompoundDrawables(null,
					drawable_sns_m_icon6, null, null);
			Drawable drawable_sns_m_icon7 = activity.getResources()
					.getDrawable(2130841086);
			drawable_sns_m_icon7.setBounds(0, 0,
					drawable_sns_m_icon7.getMinimumWidth(),
					drawable_sns_m_icon7.getMinimumHeight());
			activity.tabViews[2].setCompoundDrawables(null,
					drawable_sns_m_icon7, null, null);
			Drawable drawable_sns_m_icon8 = activity.getResources()
					.getDrawable(2130841087);
			drawable_sns_m_icon8.setBounds(0, 0,
					drawable_sns_m_icon8.getMinimumWidth(),
					drawable_sns_m_icon8.getMinimumHeight());
			activity.tabViews[3].setCompoundDrawables(null,
					drawable_sns_m_icon8, null, null);
			Drawable drawable_sns_m_icon9 = activity.getResources()
					.getDrawable(2130841088);
			drawable_sns_m_icon9.setBounds(0, 0,
					drawable_sns_m_icon9.getMinimumWidth(),
					drawable_sns_m_icon9.getMinimumHeight());
			activity.tabViews[4].setCompoundDrawables(null,
					drawable_sns_m_icon9, null, null);
			// The selected label takes the skin color looked up by name, and the other four are
			// set to the white color resource, which also resets a label that was selected before.
			activity.tabViews[0].setTextColor(ChartUtils.getSkinColorId(
					activity, "_ipo_ps_toptc"));
			activity.tabViews[1].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[2].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[3].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[4].setTextColor(activity.getResources().getColor(
					R.color.white));

			// Page 0 reloads the friends list whenever the fragment reports that it needs a
			// refresh, so revisiting the page can load again. Pages 1, 3 and 4 instead load only
			// while isLoaded() returns false.
			if (activity.friendsFragment != null) {
				if (activity.friendsFragment.needRefresh()) {
					activity.friendsFragment.loadData(false, true);
				}
			}
			break;
		// Same steps as page 0, but with tab 1 as the selected tab.
		case 1:

			Drawable drawable_sns_m_icon2 = activity.getResources().getDrawable(
					2130841084);
			drawable_sns_m_icon2.setBounds(0, 0,
					drawable_sns_m_icon2.getMinimumWidth(),
					drawable_sns_m_icon2.getMinimumHeight());
			activity.tabViews[0].setCompoundDrawables(null,
					drawable_sns_m_icon2, null, null);

			// Here the skin lookup comes after tab 0's fixed drawable; the order between tabs does
			// not matter because each call sets a separate TextView.
			int b_sns_m_icon2 = ChartUtils.getSkinDrawableId(activity,
					"_sns_m_icon2");
			Drawable drawable_sns_m_icon2_p = activity.getResources()
					.getDrawable(b_sns_m_icon2);
			drawable_sns_m_icon2_p.setBounds(0, 0,
					drawable_sns_m_icon2_p.getMinimumWidth(),
					drawable_sns_m_icon2_p.getMinimumHeight());
			activity.tabViews[1].setCompoundDrawables(null,
					drawable_sns_m_icon2_p, null, null);
			Drawable drawable_sns_m_icon7_ = activity.getResources()
					.getDrawable(2130841086);
			drawable_sns_m_icon7_.setBounds(0, 0,
					drawable_sns_m_icon7_.getMinimumWidth(),
					drawable_sns_m_icon7_.getMinimumHeight());
			activity.tabViews[2].setCompoundDrawables(null,
					drawable_sns_m_icon7_, null, null);
			Drawable drawable_sns_m_icon8_ = activity.getResources()
					.getDrawable(2130841087);
			drawable_sns_m_icon8_.setBounds(0, 0,
					drawable_sns_m_icon8_.getMinimumWidth(),
					drawable_sns_m_icon8_.getMinimumHeight());
			activity.tabViews[3].setCompoundDrawables(null,
					drawable_sns_m_icon8_, null, null);
			Drawable drawable_sns_m_icon9_ = activity.getResources()
					.getDrawable(2130841088);
			drawable_sns_m_icon9_.setBounds(0, 0,
					drawable_sns_m_icon9_.getMinimumWidth(),
					drawable_sns_m_icon9_.getMinimumHeight());
			activity.tabViews[4].setCompoundDrawables(null,
					drawable_sns_m_icon9_, null, null);
			activity.tabViews[1].setTextColor(ChartUtils.getSkinColorId(
					activity, "_ipo_ps_toptc"));
			activity.tabViews[0].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[2].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[3].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[4].setTextColor(activity.getResources().getColor(
					R.color.white));

			// The messages fragment gets loadData(false, true) only while isLoaded() is false, so
			// later selections do not call it again once it reports loaded.
			if (activity.messagesFragment != null) {
				if (!activity.messagesFragment.isLoaded()) {
					activity.messagesFragment.loadData(false, true);
				}
			}
			break;
		// Page 2 restyles tab 2 as selected but starts no data load; the activity keeps this
		// page's fragment in a private field, which this listener does not read.
		case 2:
			Drawable drawable_sns_m_icon6_ = activity.getResources()
					.getDrawable(2130841084);
			drawable_sns_m_icon6_.setBounds(0, 0,
					drawable_sns_m_icon6_.getMinimumWidth(),
					drawable_sns_m_icon6_.getMinimumHeight());
			activity.tabViews[0].setCompoundDrawables(null,
					drawable_sns_m_icon6_, null, null);
			Drawable drawable_sns_m_icon7_7 = activity.getResources()
					.getDrawable(2130841085);
			drawable_sns_m_icon7_7.setBounds(0, 0,
					drawable_sns_m_icon7_7.getMinimumWidth(),
					drawable_sns_m_icon7_7.getMinimumHeight());
			activity.tabViews[1].setCompoundDrawables(null,
					drawable_sns_m_icon7_7, null, null);

			int b_sns_m_icon3 = ChartUtils.getSkinDrawableId(activity,
					"_sns_m_icon3");
			Drawable drawable_sns_m_icon3_p = activity.getResources()
					.getDrawable(b_sns_m_icon3);
			drawable_sns_m_icon3_p.setBounds(0, 0,
					drawable_sns_m_icon3_p.getMinimumWidth(),
					drawable_sns_m_icon3_p.getMinimumHeight());
			activity.tabViews[2].setCompoundDrawables(null,
					drawable_sns_m_icon3_p, null, null);
			Drawable drawable_sns_m_icon8_8 = activity.getResources()
					.getDrawable(2130841087);
			drawable_sns_m_icon8_8.setBounds(0, 0,
					drawable_sns_m_icon8_8.getMinimumWidth(),
					drawable_sns_m_icon8_8.getMinimumHeight());
			activity.tabViews[3].setCompoundDrawables(null,
					drawable_sns_m_icon8_8, null, null);
			Drawable drawable_sns_m_icon9_9 = activity.getResources()
					.getDrawable(2130841088);
			drawable_sns_m_icon9_9.setBounds(0, 0,
					drawable_sns_m_icon9_9.getMinimumWidth(),
					drawable_sns_m_icon9_9.getMinimumHeight());
			activity.tabViews[4].setCompoundDrawables(null,
					drawable_sns_m_icon9_9, null, null);
			activity.tabViews[2].setTextColor(ChartUtils.getSkinColorId(
					activity, "_ipo_ps_toptc"));
			activity.tabViews[1].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[0].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[3].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[4].setTextColor(activity.getResources().getColor(
					R.color.white));

			break;
		case 3:
			Drawable drawable_sns_m_icon6_9 = activity.getResources()
					.getDrawable(2130841084);
			drawable_sns_m_icon6_9.setBounds(0, 0,
					drawable_sns_m_icon6_9.getMinimumWidth(),
					drawable_sns_m_icon6_9.getMinimumHeight());
			activity.tabViews[0].setCompoundDrawables(null,
					drawable_sns_m_icon6_9, null, null);
			Drawable drawable_sns_m_icon7_9 = activity.getResources()
					.getDrawable(2130841085);
			drawable_sns_m_icon7_9.setBounds(0, 0,
					drawable_sns_m_icon7_9.getMinimumWidth(),
					drawable_sns_m_icon7_9.getMinimumHeight());
			activity.tabViews[1].setCompoundDrawables(null,
					drawable_sns_m_icon7_9, null, null);
			Drawable drawable_sns_m_icon11 = activity.getResources()
					.getDrawable(2130841086);
			drawable_sns_m_icon11.setBounds(0, 0,
					drawable_sns_m_icon11.getMinimumWidth(),
					drawable_sns_m_icon11.getMinimumHeight());
			activity.tabViews[2].setCompoundDrawables(null,
					drawable_sns_m_icon11, null, null);
			// Tab 3 is the selected tab on this page, so its icon and then its text color come
			// from the skin, while tab 4 keeps its fixed-id drawable.
			int b_sns_m_icon4 = ChartUtils.getSkinDrawableId(activity,
					"_sns_m_icon4");
			Drawable drawable_sns_m_icon12 = activity.getResources()
					.getDrawable(b_sns_m_icon4);
			drawable_sns_m_icon12.setBounds(0, 0,
					drawable_sns_m_icon12.getMinimumWidth(),
					drawable_sns_m_icon12.getMinimumHeight());
			activity.tabViews[3].setCompoundDrawables(null,
					drawable_sns_m_icon12, null, null);
			Drawable drawable_sns_m_icon13 = activity.getResources()
					.getDrawable(2130841088);
			drawable_sns_m_icon13.setBounds(0, 0,
					drawable_sns_m_icon13.getMinimumWidth(),
					drawable_sns_m_icon13.getMinimumHeight());
			activity.tabViews[4].setCompoundDrawables(null,
					drawable_sns_m_icon13, null, null);
			activity.tabViews[3].setTextColor(ChartUtils.getSkinColorId(
					activity, "_ipo_ps_toptc"));
			activity.tabViews[1].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[0].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[2].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[4].setTextColor(activity.getResources().getColor(
					R.color.white));

			// The topic fragment's loadData takes a third flag, passed as false here, and is
			// likewise called only while isLoaded() is false.
			if (activity.topicFragment != null) {
				if (!activity.topicFragment.isLoaded()) {
					activity.topicFragment.loadData(false, true, false);
				}
			}
			break;
		case 4:
			Drawable drawable_sns_m_icon6_13 = activity.getResources()
					.getDrawable(2130841084);
			drawable_sns_m_icon6_13.setBounds(0, 0,
					drawable_sns_m_icon6_13.getMinimumWidth(),
					drawable_sns_m_icon6_13.getMinimumHeight());
			activity.tabViews[0].setCompoundDrawables(null,
					drawable_sns_m_icon6_13, null, null);
			Drawable drawable_sns_m_icon7_14 = activity.getResources()
					.getDrawable(2130841085);
			drawable_sns_m_icon7_14.setBounds(0, 0,
					drawable_sns_m_icon7_14.getMinimumWidth(),
					drawable_sns_m_icon7_14.getMinimumHeight());
			activity.tabViews[1].setCompoundDrawables(null,
					drawable_sns_m_icon7_14, null, null);
			Drawable drawable_sns_m_icon8_14 = activity.getResources()
					.getDrawable(2130841086);
			drawable_sns_m_icon8_14.setBounds(0, 0,
					drawable_sns_m_icon8_14.getMinimumWidth(),
					drawable_sns_m_icon8_14.getMinimumHeight());
			activity.tabViews[2].setCompoundDrawables(null,
					drawable_sns_m_icon8_14, null, null);
			Drawable drawable_sns_m_icon9_15 = activity.getResources()
					.getDrawable(2130841087);
			drawable_sns_m_icon9_15.setBounds(0, 0,
					drawable_sns_m_icon9_15.getMinimumWidth(),
					drawable_sns_m_icon9_15.getMinimumHeight());
			activity.tabViews[3].setCompoundDrawables(null,
					drawable_sns_m_icon9_15, null, null);
			// The last tab's skin icon; the four other tabs got their fixed-id drawables above.
			int b_sns_m_icon5 = ChartUtils.getSkinDrawableId(activity,
					"_sns_m_icon5");
			Drawable drawable_sns_m_icon10 = activity.getResources()
					.getDrawable(b_sns_m_icon5);
			drawable_sns_m_icon10.setBounds(0, 0,
					drawable_sns_m_icon10.getMinimumWidth(),
					drawable_sns_m_icon10.getMinimumHeight());
			activity.tabViews[4].setCompoundDrawables(null,
					drawable_sns_m_icon10, null, null);

			activity.tabViews[4].setTextColor(ChartUtils.getSkinColorId(
					activity, "_ipo_ps_toptc"));
			activity.tabViews[1].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[0].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[2].setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.tabViews[3].setTextColor(activity.getResources().getColor(
					R.color.white));

			// The group fragment is loaded under the same isLoaded() check; onActivityResult later
			// updates single items of it while currentPage is 4.
			if (activity.groupFragment != null) {
				if (!activity.groupFragment.isLoaded()) {
					activity.groupFragment.loadData(false, true);
				}
			}
			break;
		}
		// currentPage is written after the switch, so it changes even for an index that no case
		// handles; onActivityResult uses it to pick which fragment receives returned counts.
		activity.currentPage = arg0;
	}
}
