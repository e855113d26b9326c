/*
 * Applies integer messages posted for MainTabActivity by reading and writing the activity's fields
 * directly: fragments, tab buttons, side menu, the optional view's sub-tabs and the title bar.
 * Case 10 switches to the big-data fragment. Cases 16 and 103 reload what the optional view shows
 * on its current sub-tab. Cases 320, 336, 352 and 368 reset a flag on the company, industry, idea
 * or money sub-view, and reload it only when main tab 1 shows that sub-tab. Case 2048 rebuilds the
 * title from the SNS page state.
 */
package com.sy.shiye.st.activity.myview;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.FragmentSwitcher;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.view.mianview.BigDataView;

final class MainTabHandler extends Handler {
	final MainTabActivity activity;

	MainTabHandler(MainTabActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 切换到大数据页面
		case 10:
			// A fresh transaction is begun for each switch, because a FragmentTransaction can be
			// committed only once.
			activity.fragmentTransaction = activity.fragmentManager.beginTransaction();
			// The big-data fragment is created lazily on first use and reused on later switches.
			if (activity.bigDataView == null) {
				activity.bigDataView = BigDataView.newInstance();
			}
			FragmentSwitcher.switchFragment(activity.currentFragment,
					activity.bigDataView, activity.fragmentTransaction, R.id.main_content);
			// currentFragment must track the shown fragment, since the next switch starts from it.
			activity.currentFragment = activity.bigDataView;
			activity.tabButtons[0].setChecked(false);
			activity.tabButtons[2].setChecked(true);
			// Button index 2 and tab index 2 both mean the big-data tab, and currentTab is set to
			// match.
			activity.selectTab(2);
			activity.currentTab = 2;
			activity.tabButtons[2].setTextColor(ChartUtils.getSkinColorId(
					activity, "_ipo_ps_toptc"));
			break;
		// 刷新菜单栏个人信息
		case 12:
			MainTabActivity.refreshUserInfo(activity);
			break;
		// 获得用户vip信息
		case 11:
			activity.menuView.setVipState();
			break;
		// 刷新当前的自选列表
		case 16:
			if (activity.optionalView != null) {
				// The sub-tab index picks the reload: 0 company, 1 money, 2 industry, 3 idea; each
				// reload is skipped while that sub-view is still null.
				switch (activity.optionalView.getCurrentTab()) {
				case 0:
					if (activity.optionalView.companyView != null) {
						activity.menuView.requesAllStockData(false, false);
					}
					break;
				case 1:
					if (activity.optionalView.moneyView != null) {
						activity.menuView.requesMoneyData(false);
					}
					break;
				case 2:
					if (activity.optionalView.industryView != null) {
						activity.menuView.requesIndustryData(true);
					}
					break;
				case 3:

					if (activity.optionalView.ideaView != null) {
						activity.menuView.formartrequesIdeaData(
							HttpUtil.getActivities());
					}
					break;
				}
			}
			break;
		// 清理掉侧拉划动事件和单拉划动事件
		case 19:
			if (activity.optionalView != null) {
				activity.optionalView.clearRefreshing();
			}
			break;
		// 重置自选列表的滑动状态
		case 103:
			if (activity.optionalView != null) {
				// Only main tab 1 reacts. After reloadAll, the handler for the selected sub-tab
				// runs with currentTab, which is 1 here; sub-tab 1 has no handler.
				switch (activity.currentTab) {
				case 1:
					activity.optionalView.reloadAll();

					// 清理类型上次记录下来的事件
					switch (activity.optionalView.getCurrentTab()) {
					case 0: {
						activity.optionalView.onCompanyTabSelected(activity.currentTab);
						break;
					}
					case 1: {
						break;
					}
					case 2: {
						activity.optionalView.onIndustryTabSelected(activity.currentTab);
						break;
					}
					case 3: {
						activity.optionalView.onIdeaTabSelected(activity.currentTab);
						break;
					}
					}// switch end
					break;
				}// case end
			}
			break;
		// 皮肤变化后重新加载
		case 15:
			// The skin is reloaded only when the saved SKIN_INDEX differs from the one the
			// activity last recorded; equals is called on skinIndex, so that field must be
			// non-null.
			if (!activity.skinIndex.equals(SharedPrefsUtil.getString2(
					activity.getApplicationContext(), "SKIN_FILE",
					"SKIN_INDEX"))) {
				// refreshSkin runs through runOnUiThread because it changes views.
				Runnable runable = new MainTabTaskRunnable(this);
				activity.runOnUiThread(runable);
			}
			break;
		// Cases 17 and 18 show and hide the red dot on the right title button.
		case 17: {
			// 显示红点
			activity.rightButton.setVisibility(View.VISIBLE);
			break;
		}
		case 18: {
			// 隐藏红点
			activity.rightButton.setVisibility(View.GONE);
			break;
		}
		// SNS index 0 shows a plain title with no icon; any other index uses the attention or hot
		// title, chosen by specialView's tab index, plus a down-arrow icon.
		case 2048: {
			// 根据互动页面状态设置标题栏
			if (activity.snsMainView.getCurrentIndex() == 0) {
				activity.titleText.setText(activity.getResources().getString(
						R.string.title_sns));
				activity.titleText.setCompoundDrawables(null, null, null, null);
				activity.menuButton
						.setImageResource(R.drawable.interactive_information_write);
			} else {
				activity.menuButton
						.setImageResource(R.drawable.write_notes_buttont);
				if (activity.snsMainView.specialView.getTabIndex() == 0) {
					activity.titleText.setText(activity.getResources()
							.getString(R.string.title_attion));
				} else {
					activity.titleText
							.setText(activity.getResources().getString(
									R.string.title_hot));
				}
				Drawable icon = activity.getResources()
						.getDrawable(R.drawable.icon_title_down);
				// setCompoundDrawables draws only within the drawable's bounds, so the bounds are
				// set to its minimum size first.
				icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
				activity.titleText.setCompoundDrawables(null, null,
						icon, null);

			}
			break;
		}
		case 368: {
			if (activity.optionalView != null) {

				// When money is on screen, the flag is reset and the data reloaded, and break
				// leaves the case early; otherwise only the flag is reset, if moneyView exists.
				if (activity.currentTab == 1
						&& activity.optionalView.getCurrentTab() == 1) {// 隐藏footleftview
					activity.optionalView.moneyView.setEditable(false);
					activity.optionalView.moneyView.loadMoneyData(false, true);
					break;
				}
				if (activity.optionalView.moneyView != null) {
					activity.optionalView.moneyView.setEditable(false);
				}
			}
			break;
		}
		case 336: {
			if (activity.optionalView != null) {

				if (activity.currentTab == 1
						&& activity.optionalView.getCurrentTab() == 2) {// 隐藏footleftview
					activity.optionalView.industryView.setEditable(false);
					activity.optionalView.refreshIndustry();
					break;
				}
				if (activity.optionalView.industryView != null) {
					activity.optionalView.industryView.setEditable(false);
				}
			}
			break;
		}
		case 320: {
			if (activity.optionalView != null) {

				if (activity.currentTab == 1
						&& activity.optionalView.getCurrentTab() == 0) {// 隐藏footleftview
					// Same pattern for the company sub-tab (index 0): refreshCompany runs only
					// when it is on screen.
					activity.optionalView.companyView.setPendingUpdate(false);
					activity.optionalView.refreshCompany();
					break;
				}
				// When company is not on screen, its pending flag is still cleared.
				activity.optionalView.companyView.setPendingUpdate(false);
			}
			break;
		}
		case 352: {
			if (activity.optionalView != null) {

				if (activity.currentTab == 1
						&& activity.optionalView.getCurrentTab() == 3) {// 隐藏footleftview
															// delete按钮
					activity.optionalView.ideaView.setLoaded(false);
					activity.optionalView.refreshIdea();
					break;
				}
				if (activity.optionalView.ideaView != null) {
					activity.optionalView.ideaView.setLoaded(false);
				}
			}
			break;
		}
		}
	}
}
