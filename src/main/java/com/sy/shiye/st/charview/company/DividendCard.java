/*
 * Builds a skinned card that shows a dividend report date and up to three bonus amounts from a
 * JSON string, and opens the dividend screen when tapped. The constructor does all the work. It
 * inflates the layout and applies skin drawables and colors by name through ChartUtils. It then
 * fills the date and amounts from the "bonusList" array and attaches a DividendClickListener,
 * which reads orgId back from this card when clicked.
 */
package com.sy.shiye.st.charview.company;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DividendCard
{
  private int highlight;
  private LayoutInflater inflater;
  /**
   * This field is package-visible so DividendClickListener can pass it as the "orgid" extra. It
   * stays null when the id string could not be split.
   */
  String orgId;
  private View rootView;

  public DividendCard(final BaseActivity activity, String data, String orgid)
  {
    this.inflater = LayoutInflater.from(activity);
    try
    {
      // Takes the third comma-separated part, so "a,b,c" gives "c". With fewer than three parts,
      // or a null string, the call throws, the catch swallows it and orgId stays null.
      this.orgId = orgid.split(",")[2];
    }
    catch (Exception e)
    {
    }
    this.rootView = this.inflater.inflate(R.layout.dcard_content_holder, null);
    TextView year = (TextView)this.rootView.findViewById(R.id.dcard_year);
    TextView month = (TextView)this.rootView.findViewById(R.id.dcard_month);
    TextView day = (TextView)this.rootView.findViewById(R.id.dcard_day);
    TextView amount1 = (TextView)this.rootView.findViewById(R.id.dcard_amount1);
    TextView amount2 = (TextView)this.rootView.findViewById(R.id.dcard_amount2);
    TextView amount3 = (TextView)this.rootView.findViewById(R.id.dcard_amount3);
    TextView label1 = (TextView)this.rootView.findViewById(R.id.dcard_year_label);
    TextView label2 = (TextView)this.rootView.findViewById(R.id.dcard_month_label);
    TextView titleLabel = (TextView)this.rootView.findViewById(R.id.dcard_title);
    TextView sourceText = (TextView)this.rootView.findViewById(R.id.ccard_source);
    ImageView line2 = (ImageView)this.rootView.findViewById(R.id.dcard_line2);
    ImageView line3 = (ImageView)this.rootView.findViewById(R.id.dcard_line3);
    ImageView line1 = (ImageView)this.rootView.findViewById(R.id.dcard_line1);
    year.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_dividend_timebg"));
    month.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_dividend_timebg"));
    day.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_dividend_timebg"));
    amount1.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_contentbg02"));
    amount2.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_contentbg03"));
    amount3.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_contentbg01"));
    line2.setImageResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_linesbg02"));
    line3.setImageResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_linesbg03"));
    line1.setImageResource(ChartUtils.getSkinDrawableId(activity, "_general_item2_linesbg01"));
    label1.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
    label2.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
    if (this.highlight == 1)
    {
      titleLabel.setTextColor(activity.getResources().getColor(R.color.gray_text_color1));
      sourceText.setTextColor(activity.getResources().getColor(R.color.gray_text_color1));
    }
    try
    {
      JSONObject jo = new JSONObject(data);
      JSONArray ja = JsonHelper.getJsonArray(jo, "bonusList");
      // The date comes from the first bonus entry only.
      String reportTime = JsonHelper.getStringAt(ja, "reportTime", 0);
      // Expects four year characters, a separator, two month characters, a separator and two day
      // characters. A shorter string throws and the catch logs it, leaving source and all amounts
      // unset. The year is padded with a space on each side.
      year.setText(" " + reportTime.substring(0, 4) + " ");
      month.setText(reportTime.substring(5, 7));
      day.setText(reportTime.substring(8, 10));
      sourceText.setText(JsonHelper.getStringOrEmpty(jo, "source"));
      // The number of bonus entries picks which amount boxes and divider lines show. With one
      // entry, its value goes into amount3, not amount1, alongside line1. Two entries fill amount1
      // and amount2 with line2 and line3, and three fill all boxes with line1. Any other count
      // keeps the layout as inflated.
      switch (ja.length())
      {
      default:
          break;
      case 1:
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line1.setVisibility(View.VISIBLE);
        amount1.setVisibility(View.GONE);
        amount2.setVisibility(View.GONE);
        amount3.setVisibility(View.VISIBLE);
        amount3.setText(JsonHelper.getStringAt(ja, "value", 0));
        break;
      case 2:
        line2.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);
        line1.setVisibility(View.GONE);
        amount1.setVisibility(View.VISIBLE);
        amount2.setVisibility(View.VISIBLE);
        amount3.setVisibility(View.GONE);
        amount1.setText(JsonHelper.getStringAt(ja, "value", 0));
        amount2.setText(JsonHelper.getStringAt(ja, "value", 1));
        break;
      case 3:
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line1.setVisibility(View.VISIBLE);
        amount1.setVisibility(View.VISIBLE);
        amount2.setVisibility(View.VISIBLE);
        amount3.setVisibility(View.VISIBLE);
        amount1.setText(JsonHelper.getStringAt(ja, "value", 0));
        amount2.setText(JsonHelper.getStringAt(ja, "value", 1));
        amount3.setText(JsonHelper.getStringAt(ja, "value", 2));
        break;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // The listener is attached after the try, so the card stays clickable even when its data
    // failed to parse.
    this.rootView.setOnClickListener(new DividendClickListener(this, activity));
  }

  public final View getRootView()
  {
    return this.rootView;
  }
}
