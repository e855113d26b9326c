/*
 * Owns the inflated view for one BOLL chart: its board, a source text view and a loaded flag.
 * loadData starts a JSONObjectAsyncTasker request with the code and category, pairing
 * BollDataParser to reshape the response with BollLoadCallback to draw it. The callback then calls
 * markLoaded. The fields are package-private so those two classes can reach the board, the views
 * and the activity.
 */
package com.sy.shiye.st.charview.company;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

public final class BollPanel {
   BaseActivity activity;
   View root;
   BaseBoard board;
   TextView sourceView;
   /**
    * Stays false until BollLoadCallback finishes a draw, and nothing in this class resets it.
    */
   private boolean loaded;

   public BollPanel(BaseActivity activity) {
      this.activity = activity;
      this.root = LayoutInflater.from(activity).inflate(R.layout.company_technicalindex_chartview, (ViewGroup)null);
      this.board = (BaseBoard)this.root.findViewById(2131165528);
      this.sourceView = (TextView)this.root.findViewById(2131165342);
      // INVISIBLE, so the panel keeps its layout space but shows nothing until data
      // arrives.
      this.root.setVisibility(View.INVISIBLE);
   }

   public final View getRoot() {
      return this.root;
   }

   public final boolean isLoaded() {
      return this.loaded;
   }

   public final void markLoaded() {
      this.loaded = true;
   }

   public final void loadData(String code, String category) {
      (new JSONObjectAsyncTasker(activity, UrlConstants.changeTechIndexUrl, new BollLoadCallback(this), new BollDataParser(this), true)).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"code", "category"}, new String[]{code, category})});
   }
}
