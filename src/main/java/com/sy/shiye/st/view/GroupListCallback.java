/*
 * Handles the reply to a create-group request. A reply whose LOGINCALLBACK is "606" resends the
 * same request with the stored name text and a new instance as the callback. A reply with code 1
 * parses the new group from its data string, puts it at the front of the cached group list,
 * refills the picker's list and shows the picker dialog again. Other codes show msgtxt.
 */
package com.sy.shiye.st.view;

import android.widget.ListView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class GroupListCallback implements MapConsumer {
    final FileGroupPicker owner;

    private final BaseActivity activity;
    private final ListView listView;
    /**
     * The raw typed name; each resend sanitizes and trims it again, the same way
     * CreateGroupClickListener builds the first request.
     */
    private final String content;

    @SuppressWarnings("ResultOfObjectAllocationIgnored")
    GroupListCallback(FileGroupPicker owner, BaseActivity activity, ListView listView,
                    String content) {
        this.owner = owner;
        this.activity = activity;
        this.listView = listView;
        this.content = content;
    }

    // 添加新分组时，新建分组成功，则刷新
    @SuppressWarnings("rawtypes")
    @Override
    public final void accept(final HashMap maps) {
        try {
            if ("606".equals(maps.get("LOGINCALLBACK"))) {
                try {
                    new PostImgAsyncTasker(activity,
                            UrlConstants.createMyTrackUrl,
                            new GroupListCallback(owner, activity, listView, content))
                                    .execute(RequestParamUtil.toNameValuePairs(new String[] {
                                            "userId", "fileName", "baseContent" },
                                            new String[] {
                                                    SharedPrefsUtil.getString2(
                                                            activity.getApplicationContext(),
                                                            "USER_INFO",
                                                            "USER_ID"),
                                                    TextSanitizer
                                                            .removeInvalidChars(content)
                                                            .trim(),
                                                    CryptoUtils.base64Encode(
                                                            content.getBytes()) }));
                } catch (Exception e) {
                }
                return;
            }
        } catch (final Exception e1) {
            e1.printStackTrace();
        }
        try {
            final int code = Integer.parseInt((String) maps.get("code"));
            if (code == 1) {
                // Here data arrives as a JSON string, while the list request's parser gets a
                // JSONObject; an empty object ends handling and leaves the picker hidden.
                JSONObject object2 = new JSONObject(((String) maps.get("data")));
                if (object2.length() == 0) {
                    return;
                }
                List<HashMap> list1 = JsonListMapper
                        .toMapList(new String[] { "fileCode", "fileName", "baseContent" },
                                new String[] { "fileCode", "fileName", "baseContent" },
                                JsonHelper.getJsonArray(object2, "myFile"));
                // With no cached list, the parsed list becomes the cache; otherwise only its first
                // entry is inserted at index 0 of the existing list, which must therefore accept
                // add.
                if (HttpUtil.getCookieList() == null
                        || HttpUtil.getCookieList().size() == 0) {
                    HttpUtil.setCookieList(list1);
                } else {
                    HttpUtil.getCookieList().add(0,
                        (HashMap) list1.get(0));
                }
                // The new group is now first, so populateList makes it the default selection and
                // fileCode points at it.
                owner.populateList(activity, HttpUtil.getCookieList());
                // Reopens the picker that ShowNewGroupClickListener dismissed; failure codes leave
                // it closed.
                owner.dialog.show();
                if (CommonUtils.isEmpty(AppConfig.getUserName())) {
                    AppConfig.setChannelName("DATA_CHARGE_FALG");
                }
            } else {
                activity.showShortMsg((String) maps.get("msgtxt"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
