/*
 * Receives the processed response map for the ranking view and sends the parsed list to one of
 * three view methods, chosen by the refresh and append flags set at construction.
 */
package com.sy.shiye.st.view.leftactionview;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class RankingResponseCallback implements MapHandler {
    private final boolean append;
    final AShareIndexRankingView rankingView;
    private final boolean refresh;

    RankingResponseCallback(
            AShareIndexRankingView rankingView, boolean refresh,
            boolean append) {
        this.rankingView = rankingView;
        this.refresh = refresh;
        this.append = append;
    }

    @Override
    public final void handle(HashMap map) {
        // Only errorcode "444" takes the data path; a missing or different code goes to the else
        // branch.
        if ("444".equals(((String) map.get("errorcode")))) {
            String moduleFlag = (String) map.get("moduleFlag");
            String result;
            if ((moduleFlag == null) || ("".equals(moduleFlag))) {
                result = "null";
            } else {
                result = moduleFlag;
            }
            // For example, moduleFlag "A" gives "A,13", while a null or empty moduleFlag gives the
            // literal text "null,13".
            result = String.valueOf(result) + "," + 13;

            List list = (List) map.get("list_data1");
            // An empty or missing list shows the progress area with the xx_ico_nullzh image and
            // dismisses the dialog, but the list is still passed on below; only a non-empty list
            // marks the view loaded.
            if ((list == null) || (list.size() == 0)) {
                this.rankingView.progressLayout.setVisibility(View.VISIBLE);
                this.rankingView.refreshButton.setVisibility(View.VISIBLE);
                this.rankingView.refreshButton.setImageResource(R.drawable.xx_ico_nullzh);
                this.rankingView.mContext.dismissProgressDialog();
            } else {
                this.rankingView.progressLayout.setVisibility(View.GONE);
                this.rankingView.markLoaded();
            }
            // refresh takes priority over append: with both true only updateList runs, and that
            // path does not use result.
            if (this.refresh) {
                this.rankingView.updateList(list);
            } else if (this.append) {
                AShareIndexRankingView.refreshList(this.rankingView, list, result);
            } else {
                this.rankingView.bindAdapter(list, result);
            }
            // The updater is made active again after any "444" response, whether or not the list
            // had entries.
            if (this.rankingView.updater != null) {
                this.rankingView.updater.setActive(true);
            }
        } else {
            // On failure the refresh indicator stops, the progress area is hidden rather than
            // showing an image, and the dialog is dismissed.
            this.rankingView.swipeRefreshLayout.setRefreshing(false);
            this.rankingView.progressLayout.setVisibility(View.GONE);
            this.rankingView.mContext.dismissProgressDialog();
        }
    }
}
