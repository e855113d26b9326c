/*
 * Parses the JSON page title in the background into FundWebActivity's pageName, preUrl and
 * canGoBack. Then, on the main thread, it shows the WebView, sets the title text and defaults
 * canGoBack to "1".
 */
package com.sy.shiye.st.activity.fund;

import android.os.AsyncTask;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONObject;

final class PageInfoLoadTask extends AsyncTask {

    final FundWebActivity activity;

    PageInfoLoadTask(FundWebActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... aobj) {
        // The cast holds because the task is executed with a String[].
        return parsePageInfo((String[]) aobj);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
        activity.webView.setVisibility(View.VISIBLE);
        activity.titleView.setText(activity.pageName);
        // An empty canGoBack becomes "1", so the back handlers then finish the activity.
        if (CommonUtils.isEmpty(activity.canGoBack)) {
            activity.canGoBack = "1";
        }
    }

    private Void parsePageInfo(String... titleObj) {
        try {
            JSONObject titleJsonObj = new JSONObject(titleObj[0]);
            activity.pageName = JsonHelper.getStringOrEmpty(titleJsonObj,
                    "pageName");

            activity.preUrl = JsonHelper.getStringOrEmpty(titleJsonObj,
                    "preUrl");
            activity.canGoBack = JsonHelper.getStringOrEmpty(titleJsonObj,
                    "canGoBack");
        } catch (Exception ex) {
            // A parse failure leaves any field not yet assigned at its previous value.
            ex.printStackTrace();
        }
        return null;
    }
}
