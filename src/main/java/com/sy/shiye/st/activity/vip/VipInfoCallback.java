/*
 * Applies a parsed VIP response to the VIP screen. An errorcode of "444" is the success case: the
 * error layout is hidden, each status object present fills its header text and icon, and any lists
 * present are handed to the activity. Any other code shows the error layout with its retry button.
 * Exceptions are logged and stop the remaining updates.
 */
package com.sy.shiye.st.activity.vip;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class VipInfoCallback implements MapHandler {
	final VipPayActivity activity;

	VipInfoCallback(VipPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap map) {
		try {
			if ("444".equals((String) map.get("errorcode"))) {
				activity.errorLayout.setVisibility(View.GONE);
				if (map.get("vipStatus") != null) {
					JSONObject vipStatusObj = (JSONObject) map.get("vipStatus");
					// A status counts as active only when vipFlag and isVip are both 1 and token
					// is non-empty. In that case the token is appended to vipDesc and USER_ISVIP
					// is stored as "1". An empty or non-numeric flag makes parseInt throw; the
					// outer catch logs it, and the later sections stay unset.
					if (Integer.parseInt(JsonHelper.getStringOrEmpty(vipStatusObj, "vipFlag")) == 1 && Integer.parseInt(JsonHelper.getStringOrEmpty(vipStatusObj, "isVip")) == 1
							&& !CommonUtils.isEmpty(JsonHelper.getStringOrEmpty(vipStatusObj, "token"))) {
						activity.vipDescText.setText(JsonHelper.getStringOrEmpty(vipStatusObj, "vipDesc") + JsonHelper.getStringOrEmpty(vipStatusObj, "token"));
						SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_ISVIP", "1");
					} else {
						// When the status is inactive, only vipDesc is shown, and the stored flag
						// is left unchanged rather than reset.
						activity.vipDescText.setText(JsonHelper.getStringOrEmpty(vipStatusObj, "vipDesc"));
					}
					activity.getApplicationContext();
					// The icon field is a path appended to picBaseUrl.
					ImageLoaderHelper.displayImage(activity.vipIcon, UrlConstants.picBaseUrl + JsonHelper.getStringOrEmpty(vipStatusObj, "icon"));
				}

				if (map.get("clinicSharesStatus") != null) {
					JSONObject vipStatusObj = (JSONObject) map.get("clinicSharesStatus");
					// Uses the same active-status check as above, writing to the clinic shares
					// text and storing its own preference flag.
					if (Integer.parseInt(JsonHelper.getStringOrEmpty(vipStatusObj, "vipFlag")) == 1 && Integer.parseInt(JsonHelper.getStringOrEmpty(vipStatusObj, "isVip")) == 1
							&& !CommonUtils.isEmpty(JsonHelper.getStringOrEmpty(vipStatusObj, "token"))) {
						activity.clinicSharesText.setText(JsonHelper.getStringOrEmpty(vipStatusObj, "vipDesc") + JsonHelper.getStringOrEmpty(vipStatusObj, "token"));
						SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_ISZGVIP ", "1");
					} else {
						activity.clinicSharesText.setText(JsonHelper.getStringOrEmpty(vipStatusObj, "vipDesc"));
					}
					activity.getApplicationContext();
					ImageLoaderHelper.displayImage(activity.clinicSharesIcon, UrlConstants.picBaseUrl + JsonHelper.getStringOrEmpty(vipStatusObj, "icon"));
				}
				if (map.get("selectStockStatus") != null) {
					JSONObject vipStatusObj = (JSONObject) map.get("selectStockStatus");
					// Uses the same check again for the select-stock status, with its own text
					// view, icon and stored flag.
					if (Integer.parseInt(JsonHelper.getStringOrEmpty(vipStatusObj, "vipFlag")) == 1 && Integer.parseInt(JsonHelper.getStringOrEmpty(vipStatusObj, "isVip")) == 1
							&& !CommonUtils.isEmpty(JsonHelper.getStringOrEmpty(vipStatusObj, "token"))) {
						activity.selectStockText.setText(JsonHelper.getStringOrEmpty(vipStatusObj, "vipDesc") + JsonHelper.getStringOrEmpty(vipStatusObj, "token"));
						SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_ISBIGDATAVIP ", "1");
					} else {
						activity.selectStockText.setText(JsonHelper.getStringOrEmpty(vipStatusObj, "vipDesc"));
					}
					activity.getApplicationContext();
					ImageLoaderHelper.displayImage(activity.selectStockIcon, UrlConstants.picBaseUrl + JsonHelper.getStringOrEmpty(vipStatusObj, "icon"));
				}

				if (map.get("list_data1") != null) {
					// A list is replaced only when present, so a response without goods keeps the
					// current adapter.
					activity.setMainListData((List) map.get("list_data1"));
				}

				if (map.get("list_data2") != null) {
					activity.setBottomListData((List) map.get("list_data2"));
				}
			} else {
				// Any errorcode other than "444", including a missing one, ends up here.
				activity.errorLayout.setVisibility(View.VISIBLE);
				activity.retryButton.setVisibility(View.VISIBLE);
				activity.retryButton.setImageResource(R.drawable.error_icon_selector);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
