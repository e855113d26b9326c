/*
 * Handles the reply to creating a group. A LOGINCALLBACK of "606" re-sends createGroup with the
 * same name. On code 1, it parses the reply's myFile array and puts the first entry at the head of
 * the shared group list in HttpUtil, or caches the parsed list when no list exists. It then
 * refills and shows the picker, making the new group the default. Any other code shows msgtxt.
 */
package com.sy.shiye.st.view.usnews;

import android.widget.ListView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**分组上传结果回调*/
final class UploadResultCallback implements MapConsumer {
    final GroupPickerDialog picker;
    private final BaseActivity mContext;
    private final String text;
    private final ListView listView;

    UploadResultCallback(GroupPickerDialog picker, BaseActivity mContext, ListView listView, String text) {
        this.picker = picker;
        this.mContext = mContext;
        this.listView = listView;
        this.text = text;
    }

    @Override
    public void accept(HashMap returnCode) {
        try {
            //登录验证
            if ("606".equals(returnCode
                    .get("LOGINCALLBACK"))) {
                GroupPickerDialog.createGroup(picker, mContext, listView, text);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Success here is code 1, while SubmitResultCallback treats 0 as success.
            if (Integer.parseInt((String) returnCode.get("code")) == 1) {
                JSONObject jsonObj = new JSONObject((String) returnCode.get("data"));
                // An empty data object leaves the group list and the dialog untouched.
                if (jsonObj.length() != 0) {
                    List<HashMap<String, String>> list = JsonListMapper.toMapList(new String[]{"fileCode", "fileName","baseContent"}, new String[]{"fileCode", "fileName", "baseContent"}, JsonHelper.getJsonArray(jsonObj, "myFile"));
                    if (HttpUtil.getCookieList() != null && HttpUtil.getCookieList().size() != 0) {
                        // Only list.get(0) is inserted. An empty myFile array throws here and is
                        // caught below, leaving the cached list unchanged.
                        HttpUtil.getCookieList().add(0, list.get(0));
                    } else {
                        HttpUtil.setCookieList(list);
                    }
                    picker.fillGroups(mContext, HttpUtil.getCookieList());
                    picker.dialog.show();

                    if (CommonUtils.isEmpty(AppConfig.getUserName())) {
                        AppConfig.setChannelName("DATA_CHARGE_FALG");
                    }
                }

            } else {
                mContext.showShortMsg((String) returnCode.get("msgtxt"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
