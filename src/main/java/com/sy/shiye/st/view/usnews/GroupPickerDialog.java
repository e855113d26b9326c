/*
 * Lets the user file a news item into one of their tracking groups. The constructor either opens
 * the picker straight from the group list cached in HttpUtil, or first requests that list from
 * myTrackListUrl through GroupDataLoadCallback and GroupListResponseProcessor. The dialog shows
 * the groups in a DataGroupAdapter and keeps the chosen group's fileCode and fileName, which
 * GroupPickerHandler updates. Its buttons create a group or confirm. createGroup and addContent
 * post to the server, and their callbacks re-send the same request when the reply's LOGINCALLBACK
 * is "606".
 */
package com.sy.shiye.st.view.usnews;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.DataGroupAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 弹出分组选择dialog
 */
public final class GroupPickerDialog {
    /**
     * dialog and listView exist only after showDialog runs. fileCode and fileName hold the current
     * selection: first the head of the group list, then whatever the handler receives.
     */
    Dialog dialog;
    ListView listView;
    /**
     * newsInfo is an "@"-separated string that addContent reads as typeFlag, newsId, title and
     * summary, in that order.
     */
    String newsInfo;
    String fileCode;
    String fileName;
    private Handler handler = new GroupPickerHandler(this);
    private int state;

    public GroupPickerDialog(BaseActivity mContext, String newsInfo) {
        this.newsInfo = newsInfo;
        state = 1;
        // The cached list is used only when it is non-empty and AppConfig has no user phone. In
        // every other case the list is fetched first with the stored USER_ID.
        if (HttpUtil.getCookieList() != null && HttpUtil.getCookieList().size() != 0
                && CommonUtils.isEmpty(AppConfig.getUserPhone())) {
            showDialog(mContext);
        } else {
            new JSONObjectAsyncTasker(mContext, UrlConstants.myTrackListUrl,
                    new GroupDataLoadCallback(this, mContext),
                    new GroupListResponseProcessor(this), true)
                    .execute(
                            RequestParamUtil.toMap(new String[]{"userId"},
                                    new String[]{SharedPrefsUtil
                                            .getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID")}));
        }
    }

    /**
     * Builds and shows the picker. listView must be looked up before fillGroups runs, because
     * fillGroups sizes it and sets its adapter.
     */
    final void showDialog(final BaseActivity mContext) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        dialog = new Dialog(mContext, R.style.dataGroupdialog);
        View view = inflater.inflate(R.layout.data_group_dialog_layout1, null);
        TextView createDataGroup = (TextView) view.findViewById(R.id.dialog_add_data_group);
        listView = (ListView) view.findViewById(R.id.dialog_group_listview);
        ImageButton dialogCancelLayout = (ImageButton) view.findViewById(R.id.dialog_cancel_layout);
        TextView dialogSure = (TextView) view.findViewById(R.id.dialog_sure);
        TextView dialogCancel = (TextView) view.findViewById(R.id.dialog_cancel_btn);
        LinearLayout dialogBg = (LinearLayout) view.findViewById(R.id.dialog_bg);
        dialogSure.setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
        final List<HashMap<String, String>> fileCodeList = HttpUtil.getCookieList();
        fillGroups(mContext, fileCodeList);
        // With more than three groups, the list gets a fixed height of three times the loading
        // icon's height, so a 40px icon caps it at 120px and the rest scrolls. Three or fewer
        // groups use wrap_content.
        if (fileCodeList != null && fileCodeList.size() > 3) {
            Bitmap bmObj = BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.ic_list_loading);
            LayoutParams p = new LayoutParams(LayoutParams.FILL_PARENT, bmObj.getHeight() * 3);
            listView.setLayoutParams(p);
        } else {
            LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            listView.setLayoutParams(p);
        }
        // 添加数据追踪
        createDataGroup.setOnClickListener(new CreateGroupClickListener(this, mContext, inflater));
        dialogSure.setOnClickListener(new GroupConfirmClickListener(this, mContext));
        dialogCancelLayout.setOnClickListener(new DialogCancelClickListener(this));
        dialogCancel.setOnClickListener(new DialogDismissClickListener(this));
        view.setOnTouchListener(new OutsideTouchDismissListener(this, dialogBg));
        dialogBg.setOnTouchListener(new ConsumeTouchListener(this));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Sizes and fills the list for the given groups; UploadResultCallback also calls it after
     * adding a new group at the head. The first group becomes the default selection and is passed
     * to the adapter as its initial fileCode. A null or empty list leaves the adapter and the
     * selection unchanged.
     */
    final void fillGroups(final BaseActivity mContext, final List<HashMap<String, String>> fileCodeList) {
        if (fileCodeList != null && fileCodeList.size() > 3) {
            Bitmap bmObj = BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.ic_list_loading);
            LayoutParams p = new LayoutParams(LayoutParams.FILL_PARENT, bmObj.getHeight() * 3);
            listView.setLayoutParams(p);
        } else {
            LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            listView.setLayoutParams(p);
        }
        if (fileCodeList != null && fileCodeList.size() != 0) {
            fileCode = fileCodeList.get(0).get("fileCode");
            fileName = fileCodeList.get(0).get("fileName");
            DataGroupAdapter adapter = new DataGroupAdapter(mContext,
                    fileCodeList, handler, fileCodeList.get(0).get("fileCode"));
            listView.setAdapter(adapter);
        }
    }

    /** 创建新分组 */
    static void createGroup(GroupPickerDialog picker, BaseActivity mContext, ListView listView, String text) {
        try {
            new PostImgAsyncTasker(mContext,
                    UrlConstants.createMyTrackUrl,
                    new UploadResultCallback(picker, mContext, listView, text))
                    .execute(RequestParamUtil
                            .toNameValuePairs(new String[]{
                                            "userId",
                                            "fileName",
                                            "baseContent"},
                                    new String[]{
                                            SharedPrefsUtil
                                                    .getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID"),
                                            TextSanitizer.removeInvalidChars(text)
                                                    .trim(),
                                            CryptoUtils.base64Encode(text
                                                    .getBytes())}));
        } catch (Exception e) {
        }
    }

    /** 将内容添加到选中的分组 */
    static void addContent(GroupPickerDialog picker, BaseActivity mContext) {
        // Posts the selected group and the news fields to addMyContentUrl; SubmitResultCallback
        // handles the reply.
        try {
            PostImgAsyncTasker tasker = new PostImgAsyncTasker(mContext,
                    UrlConstants.addMyContentUrl, new SubmitResultCallback(picker, mContext));
            // The pairs go in a one-element array because execute takes its parameters as a
            // varargs array of lists.
            ArrayList[] params = new ArrayList[1];
            String[] keys = {"fileCode", "typeFlag", "userId", "newsId", "title", "summary"};
            // Only the last split uses limit -1, so a trailing empty summary is kept:
            // "1@77@Title@" gives summary "" rather than failing at index 3. Fewer than three
            // parts throw, the catch below prints the error, and nothing is sent.
            String[] values = {
                    picker.fileCode,
                    picker.newsInfo.split("@")[0],
                    SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID"),
                    picker.newsInfo.split("@")[1],
                    picker.newsInfo.split("@")[2],
                    picker.newsInfo.split("@", -1)[3]};
            ArrayList<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
            int length = keys.length;
            for (int i = 0; i < length; i++) {
                pairs.add(new BasicNameValuePair(keys[i], values[i]));
            }
            params[0] = pairs;
            tasker.execute(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
