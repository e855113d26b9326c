/*
 * Builds a fund information card from a JSON string. The constructor inflates the layout, paints
 * the label cells and three rows with one skin colour, wires three click listeners and then fills
 * the text views. The top-level object supplies the source line, and its nested condition object
 * supplies name, date, two fees and the three long texts. The listeners read strategyText,
 * scopeText and goalText at click time and open a detail screen with that text, which is why those
 * fields and activity are package-visible.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONObject;

public final class FundInfoCard {
   /**
    * Read by the three click listeners to start the detail screen and set its transition.
    */
   BaseActivity activity;
   private View rootView;
   private TextView fundNameView;
   private TextView setupDateView;
   private TextView managerFeeView;
   private TextView custodyFeeView;
   private TextView strategyButton;
   private TextView scopeButton;
   private TextView goalButton;
   /**
    * Shown inline and also sent as the full content of the detail screen by the matching click
    * listener.
    */
   TextView strategyText;
   TextView scopeText;
   TextView goalText;


   public FundInfoCard(BaseActivity activity, String data) {

      this.activity = activity;
      LayoutInflater inflater = LayoutInflater.from(this.activity);
      this.rootView = inflater.inflate(R.layout.money_general_item3, (ViewGroup)null);
      this.fundNameView = (TextView)this.rootView.findViewById(2131165447);
      this.setupDateView = (TextView)this.rootView.findViewById(2131165449);
      this.managerFeeView = (TextView)this.rootView.findViewById(2131165451);
      this.custodyFeeView = (TextView)this.rootView.findViewById(2131165453);
      this.strategyButton = (TextView)this.rootView.findViewById(2131165456);
      this.scopeButton = (TextView)this.rootView.findViewById(2131165457);
      this.goalButton = (TextView)this.rootView.findViewById(2131165458);
      this.strategyText = (TextView)this.rootView.findViewById(2131165454);
      this.scopeText = (TextView)this.rootView.findViewById(2131165455);
      this.goalText = (TextView)this.rootView.findViewById(2131165459);
      TextView nameLabel = (TextView)this.rootView.findViewById(2131165446);
      TextView dateLabel = (TextView)this.rootView.findViewById(2131165448);
      TextView managerFeeLabel = (TextView)this.rootView.findViewById(2131165450);
      TextView custodyFeeLabel = (TextView)this.rootView.findViewById(2131165452);
      RelativeLayout strategyRow = (RelativeLayout)this.rootView.findViewById(2131165431);
      RelativeLayout scopeRow = (RelativeLayout)this.rootView.findViewById(2131165432);
      RelativeLayout goalRow = (RelativeLayout)this.rootView.findViewById(2131165433);
      nameLabel.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_market_itembg_tv01"));
      dateLabel.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_market_itembg_tv01"));
      managerFeeLabel.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_market_itembg_tv01"));
      custodyFeeLabel.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_market_itembg_tv01"));
      strategyRow.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_market_itembg_tv01"));
      scopeRow.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_market_itembg_tv01"));
      goalRow.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_market_itembg_tv01"));
      // Listeners are attached before parsing, so they still work if parsing fails and then send
      // whatever text the views hold from the layout.
      this.strategyButton.setOnClickListener(new StrategyClickListener(this));
      this.scopeButton.setOnClickListener(new ScopeClickListener(this));
      this.goalButton.setOnClickListener(new GoalClickListener(this));

      // Any failure, including invalid JSON, is printed. Views set before it keep their new text
      // and the rest keep their layout text.
      try {
         JSONObject json = new JSONObject(data);
         TextView sourceView = (TextView)this.rootView.findViewById(2131165342);
         sourceView.setText(JsonHelper.getStringOrEmpty(json, "source"));
         JSONObject condition = JsonHelper.getJsonObject(json, "condition");
         // These keys are read from condition, not from the top-level object.
         this.fundNameView.setText(JsonHelper.getStringOrEmpty(condition, "jjmc"));
         this.setupDateView.setText(JsonHelper.getStringOrEmpty(condition, "clrq"));
         this.managerFeeView.setText(JsonHelper.getStringOrEmpty(condition, "glfl"));
         this.custodyFeeView.setText(JsonHelper.getStringOrEmpty(condition, "tgfl"));
         this.setupDateView.setText(JsonHelper.getStringOrEmpty(condition, "clrq"));
         this.strategyText.setText(JsonHelper.getStringOrEmpty(condition, "tzcl"));
         this.scopeText.setText(JsonHelper.getStringOrEmpty(condition, "tzfw"));
         this.goalText.setText(JsonHelper.getStringOrEmpty(condition, "tzmb"));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns the inflated view for the caller to add to its own container.
    */
   public final View getRootView() {
      return this.rootView;
   }
}
