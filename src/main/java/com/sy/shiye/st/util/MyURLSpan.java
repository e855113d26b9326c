/*
 * Makes text links for a stock or an industry open the matching screen. On click the url text is
 * split on "/", selected parts are saved in the STOCK_INFO preferences, and MainActivity or
 * IMainActivity is started. Square brackets select the stock case and curly braces the industry
 * case, and each needs the text true somewhere in the url.
 */
package com.sy.shiye.st.util;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;

/**
 * 股票代码、名称及所属行业超链接的点击事件，保存相关股票信息后跳转
 */
public class MyURLSpan extends ClickableSpan {
    private BaseActivity  activity;
    private MarkerInterface callback;
    private String url;
    public MyURLSpan(String url, BaseActivity activity) {
        this.activity = activity;
        // callback is null from this constructor, so the callback checks below find nothing to
        // use.
        this.callback = null;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
      // Brackets are removed before splitting. For example, "[N/s/O/C/T/D/L/Y/true]" saves name N,
      // org id O, code C, trade code T, trade D, logo flag L and type Y, while segment 1 is
      // unused. A url matching neither branch does nothing.
      if(url.contains("[") && url.contains("]") && url.contains("true")) {//股票代码、名称点击
          String[] result = url.replace("[", "").replace("]", "").split("/");
          // With fewer than 8 segments an ArrayIndexOutOfBoundsException is caught and logged.
          // Values already written stay saved, and no activity starts.
          try {
      		SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
					"STOCK_CODE",result[3]);
              SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
    					"STOCK_ORGID",result[2]);
              SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
    					"STOCK_NAME",result[0]);
              SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
    					"STOCK_TRADE_CODE",result[4]);
              SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
    					"STOCK_TRADE",result[5]);
              SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
      					"TRADE_LOGO_FLAG",result[6]);
              SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
    					"STOCK_TYPE",result[7]);
              if(callback!=null){
              	MarkerInterface marker = callback;
              }
              ActivityNav.startActivity(activity, new Intent(activity,MainActivity.class), false);
              // overridePendingTransition affects the transition just requested, so it must follow
              // the navigation call.
              activity.overridePendingTransition(2130968585, 2130968581);
          } catch (Exception e) {
              e.printStackTrace();
          }
      }else if(url.contains("{") && url.contains("}") && url.contains("true")){//所属行业点击
          String[] result = url.replace("{", "").replace("}", "").split("/");
          try {
        	  SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
          					"STOCK_TRADE_CODE",result[2]);
        	  SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
        					"STOCK_TRADE",result[0]);
              SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO",
        					"TRADE_LOGO_FLAG",result[3]);
              if(callback!=null){
              	MarkerInterface marker = callback;
              }
              // The industry screen is opened with SKIP_FLAG paired with SKIP_TO_PROFESSION as an
              // extra.
              ActivityNav.startActivityWithExtras(activity,new Intent(activity,IMainActivity.class),new String[]{"SKIP_FLAG"},new String[]{"SKIP_TO_PROFESSION"}, false);
              activity.overridePendingTransition(2130968585, 2130968581);
          } catch (Exception e) {
              e.printStackTrace();
          }
      } 
    }

    @Override
    public void updateDrawState(TextPaint ds) {// 重写此函数去掉下划线
        // super sets the link colour and underline first, and both are overridden next.
        super.updateDrawState(ds);
        // A fixed opaque colour with RGB 0x36, 0x5c, 0x7c replaces the theme's link colour.
        ds.setColor(Color.argb(0xff,0x36,0x5c,0x7c));
        ds.setUnderlineText(false);
    }
}
