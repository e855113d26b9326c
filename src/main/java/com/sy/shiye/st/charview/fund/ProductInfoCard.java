/*
 * Shows one fund's product facts: it inflates a layout, binds six text fields and a share button,
 * and fills them from the card's JSON. The share button's listener reads the package-private
 * activity, view and shareButton fields. The seven-day annualized rate is colored by its sign, and
 * the per-ten-thousand income gets a fixed label and styling.
 */
package com.sy.shiye.st.charview.fund;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONObject;

public final class ProductInfoCard {
   View view;
   BaseActivity activity;
   private TextView stateText;  // 状态
   private TextView riskLevelText; //风险等级
   private TextView incomeRateText; //万份收益
   private TextView fundTypeText; //基金类型
   private TextView monRateText;   //年化收益率
   private TextView investTypeText; // 投资类型
   ImageButton shareButton;
   
   public ProductInfoCard(BaseActivity activity, String cardData){
      this.activity = activity;
      // Inflated with a null parent; the caller attaches it through getView.
      this.view = LayoutInflater.from(this.activity).inflate(R.layout.val_infoview, null);
      stateText = (TextView)view.findViewById(R.id.val_state);
      riskLevelText = (TextView)view.findViewById(R.id.val_risklevel);
      investTypeText = (TextView)view.findViewById(R.id.val_trade_mode_name);
      fundTypeText = (TextView)view.findViewById(R.id.val_code_name);
      incomeRateText  = (TextView)view.findViewById(R.id.val_t7dayprcidrate);
      monRateText = (TextView)view.findViewById(R.id.val_tradedate);
      shareButton = (ImageButton)view.findViewById(R.id.val_stockindicx_shareBtn);
      stateText.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
      // The listener is attached before parsing, so sharing is available even when the data fails.
      shareButton.setOnTouchListener(new InfoCardTouchListener(this));
      // On invalid JSON the exception is logged and the text views keep the layout's content.
      try {
         JSONObject json = new JSONObject(cardData);
         this.riskLevelText.setText(JsonHelper.getStringOrEmpty(json, "riskLevel"));
         this.stateText.setText(JsonHelper.getStringOrEmpty(json, "stateName"));
         this.investTypeText.setText(JsonHelper.getStringOrEmpty(json, "investTypeName"));
         this.fundTypeText.setText(JsonHelper.getStringOrEmpty(json, "fundTypeName"));
         this.incomeRateText.setText(Html.fromHtml("万份收益："+"<font color=#333333><b><big>"+JsonHelper.getStringOrEmpty(json, "incomeRate")+"  </big></b></font>"));
         // Any minus sign in monRate1 picks the first font color, for example "-0.52"; any other
         // value picks the second. Both branches put the caption after the value.
         if(JsonHelper.getStringOrEmpty(json, "monRate1").contains("-")){
         this.monRateText.setText(Html.fromHtml("<font color=#21cb22><b><big><big><big><big>"+JsonHelper.getStringOrEmpty(json, "monRate1")+"  </big></big></big></big></b></font>"+"七日年化收益率"));
         }else{
         this.monRateText.setText(Html.fromHtml("<font color=#d6432f><b><big><big><big><big>"+JsonHelper.getStringOrEmpty(json, "monRate1")+"  </big></big></big></big></b></font>"+"七日年化收益率"));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   public final View getView(){
      return this.view;
   }
}
