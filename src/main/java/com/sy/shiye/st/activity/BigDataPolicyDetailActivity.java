/*
 * Shows the detail screen for one strategy and lets the user tune its parameters. onCreate builds
 * a header view from intent extras and skin resources, attaches it to the list, and then posts a
 * detail request carrying the stored user id. The static helpers take the activity as an argument
 * and work on its package-private fields: showPolicyList fills the list, addParamItems builds one
 * parameter row per entry, reloadDetail repeats the request, postGroupRequest posts the group id,
 * and showConfirmDialog opens a two-button dialog. initComponets must run before addListener and
 * before the request, because it loads groupId and userAddFlag and creates the views that the
 * listeners attach to.
 */
package com.sy.shiye.st.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.LEDView;
import com.sy.shiye.st.ui.MySeekBar;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * HandlerLeak is suppressed for the Handler subclass instance held in messageHandler, which keeps
 * a reference to this activity.
 */
@SuppressLint({"HandlerLeak"})
public class BigDataPolicyDetailActivity extends BaseActivity
{
	private ImageButton backButton, rightButton;
	private TextView rightTitleView;
	// Fields without a private modifier are package-visible so the static helpers and the listener
	// classes can read and write them.
	TextView policyNameView, lineView, explainView;
	private TextView labelView, stockTypeView, updateDateView, adjustView, recommendView, bottomView;
	private LEDView ledView;
	TextView addButton, removeButton;
	ListView listView;
	private LinearLayout topBgLayout;
	LinearLayout seekBarContainer;
	// policyId, param1 and param2 start as empty strings. groupId, userAddFlag and tradeFlag stay
	// null until initComponets reads them from the intent. All six feed the request parameters or
	// the back-key result.
	String policyId = "", groupId, param1 = "", param2 = "", userAddFlag, tradeFlag;
	// dataChanged decides whether the back key returns a result. Both flags are set only through
	// markDataChanged and markAdjusted.
	boolean dataChanged = false, adjustedFlag = false;
	TextView summaryView;

	// Static setter so collaborating listener classes can flag a change without holding the field
	// itself.
	static void markDataChanged(BigDataPolicyDetailActivity activity)
	{
		activity.dataChanged = true;
	}

	static void markAdjusted(BigDataPolicyDetailActivity activity)
	{
		activity.adjustedFlag = true;
	}

	@Override
	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		setContentView(R.layout.bigdata_policy_detailxt);
		initComponets();
		addListener();
		// Runs after initComponets, so groupId and userAddFlag are already loaded. An empty or
		// null userAddFlag is sent as "0" here, whereas reloadDetail sends the field unchanged.
		new JSONObjectAsyncTasker(this, UrlConstants.policyInterDetailUrl, new DetailResponseListener(this),
				new DetailErrorListener(this), true).execute(new HashMap[] { RequestParamUtil.toMap(new String[] {
						"userId", "groupId", "policyId", "param1", "param2", "userAddFlag" }, new String[] {
						SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), groupId, policyId,
						param1, param2, CommonUtils.isEmpty(userAddFlag) ? "0" : userAddFlag }) });
	}

	@Override
	protected void initComponets()
	{
		backButton = (ImageButton) findViewById(R.id.back_btn);
		rightButton = (ImageButton) findViewById(R.id.right_btn);
		rightTitleView = (TextView) findViewById(R.id.right_title);
		// Shows the right image button and hides the right-hand title text in its place.
		rightButton.setVisibility(View.VISIBLE);
		rightTitleView.setVisibility(View.GONE);

		// The header is inflated with no parent, so its children must be found through item. It is
		// not part of the content view until addHeaderView runs.
		View item = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bigdatapolicy_detail_item, null);
		policyNameView = (TextView) item.findViewById(R.id.policy_name);
		labelView = (TextView) item.findViewById(R.id.label);
		stockTypeView = (TextView) item.findViewById(R.id.stock_type);
		ledView = (LEDView) item.findViewById(R.id.led_view);

		updateDateView = (TextView) item.findViewById(R.id.update_date);
		summaryView = (TextView) item.findViewById(R.id.policy_summary);
		adjustView = (TextView) item.findViewById(R.id.policy_adjust);
		explainView = (TextView) item.findViewById(R.id.policy_explain);
		recommendView = (TextView) item.findViewById(R.id.recommend_stock);
		lineView = (TextView) item.findViewById(R.id.policy_line);
		bottomView = (TextView) item.findViewById(R.id.policy_bottom_view);
		topBgLayout = (LinearLayout) item.findViewById(R.id.policy_top_bg_layout);
		seekBarContainer = (LinearLayout) item.findViewById(R.id.seek_bar_container);
		ledView.setTextSize(18);
		addButton = (TextView) item.findViewById(R.id.add_button);
		removeButton = (TextView) item.findViewById(R.id.remove_button);
		listView = (ListView) findViewById(R.id.policy_listview);

		// 设置颜色
		((RelativeLayout) findViewById(R.id.policy_title_layout))
				.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		// The same skin colour key tints the title bar, the LED text and the section captions.
		ledView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		explainView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		recommendView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		adjustView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		bottomView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		// If any call in this block throws, every later step in it is skipped, including the
		// intent reads. groupId and userAddFlag then stay null, but the header is still added
		// below.
		try
		{
			topBgLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_bigdata_policy_detail_lstopbg"));
			lineView.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

			Drawable adjustDrawable = getResources().getDrawable(
					ChartUtils.getSkinDrawableId(this, "_icon_details_adjust"));
			// setCompoundDrawables draws nothing useful without bounds, so each icon is sized to
			// its minimum width and height before it is attached.
			adjustDrawable.setBounds(0, 0, adjustDrawable.getMinimumWidth(), adjustDrawable.getMinimumHeight());
			adjustView.setCompoundDrawables(adjustDrawable, null, null, null);

			Drawable explainDrawable = getResources().getDrawable(
					ChartUtils.getSkinDrawableId(this, "_icon_details_explain"));
			explainDrawable.setBounds(0, 0, explainDrawable.getMinimumWidth(), explainDrawable.getMinimumHeight());
			explainView.setCompoundDrawables(explainDrawable, null, null, null);

			Drawable recommendDrawable = getResources().getDrawable(
					ChartUtils.getSkinDrawableId(this, "_icon_details_recommend"));
			recommendDrawable.setBounds(0, 0, recommendDrawable.getMinimumWidth(), recommendDrawable.getMinimumHeight());
			recommendView.setCompoundDrawables(recommendDrawable, null, null, null);

			// 取得intent传过来的值
			Intent intent = getIntent();
			groupId = intent.getStringExtra("group_id");
			tradeFlag = intent.getStringExtra("tradeFlag");
			policyNameView.setText(intent.getStringExtra("policy_name"));
			labelView.setText(intent.getStringExtra("label"));
			stockTypeView.setText(intent.getStringExtra("stock_type"));
			updateDateView.setText(intent.getStringExtra("update_date"));
			String uTime = intent.getStringExtra("u_time");
			// Dashes become dots only when u_time is present; for example "12-34" becomes "12.34".
			if (!CommonUtils.isEmpty(uTime))
				ledView.setText(uTime.replaceAll("-", "."));

			userAddFlag = intent.getStringExtra("userAddFlag");
			// "0" gives the add button the pressed background with white text and the remove
			// button the normal style. Any other value, null included, gives the reverse.
			if ("0".equals(userAddFlag))
			{
				addButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_bigdata_d_brbtn_p"));
				addButton.setTextColor(getResources().getColor(R.color.white));
				removeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_bigdata_d_brbtn"));
				removeButton.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
			}
			else
			{
				removeButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_bigdata_d_brbtn_p"));
				removeButton.setTextColor(getResources().getColor(R.color.white));
				addButton.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_bigdata_d_brbtn"));
				addButton.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
			}
			// Padding is set after the backgrounds because setting a background resource can
			// replace a view's padding with the drawable's own.
			addButton.setPadding(0, 10, 0, 10);
			removeButton.setPadding(0, 10, 0, 10);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Added outside the try so the header always appears. Passing false makes it unselectable,
		// and it is added here before any adapter is set.
		listView.addHeaderView(item, null, false);
	}

	@Override
	protected void addListener()
	{
		backButton.setOnClickListener(new BackClickListener2(this));
		rightButton.setOnClickListener(new RightClickListener(this));
		addButton.setOnClickListener(new AddClickListener(this));
		removeButton.setOnClickListener(new RemoveClickListener(this));
	}

	static void showPolicyList(BigDataPolicyDetailActivity activity, List list)
	{
		// Replaces any earlier adapter and hands the activity's baseHandler to the adapter along
		// with the list.
		activity.listView.setAdapter(new MyViewAdapter(activity, list, 12, activity.baseHandler, "", "", 4));
	}

	// Created during field initialisation, before onCreate, with a reference to this activity.
	Handler messageHandler = new MessageHandler(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the press-down of the back key is handled here. Every other key goes to the
		// superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Result code 218 with tradeFlag is set only when dataChanged is true. Otherwise no
			// result is set, so the caller receives the default cancelled result.
			if (dataChanged)
			{
				Intent it = new Intent();
				it.putExtra("tradeFlag", tradeFlag);
				setResult(218, it);
			}
			finish();
			overridePendingTransition(R.anim.base_slide_left_in, R.anim.base_slide_right_out);
			// Returning true consumes the key so the superclass does not finish the activity a
			// second time.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// Same URL and parameters as onCreate but with the reload listeners. It reflects the current
	// field values, including a null userAddFlag if the intent had none.
	static void reloadDetail(BigDataPolicyDetailActivity activity)
	{
		new JSONObjectAsyncTasker(activity, UrlConstants.policyInterDetailUrl, new ReloadResponseListener(activity),
				new ReloadErrorListener(activity), true).execute(new HashMap[] { RequestParamUtil.toMap(new String[] {
						"userId", "groupId", "policyId", "param1", "param2", "userAddFlag" }, new String[] {
						SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
						activity.groupId, activity.policyId, activity.param1, activity.param2,
						activity.userAddFlag }) });
	}

	// A null or empty list does nothing. Each map becomes one inflated row appended to
	// seekBarContainer. Existing rows are never removed, so a second call adds duplicates.
	static void addParamItems(BigDataPolicyDetailActivity activity, List list)
	{
		if (list != null && list.size() != 0)
		{
			LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
			for (int i = 0; i < list.size(); i++)
			{
				HashMap map = (HashMap) list.get(i);
				View itemView = inflater.inflate(R.layout.bigdata_ownpolicy_item, null);
				TextView descView = (TextView) itemView.findViewById(2131165934);
				ImageButton expandButton = (ImageButton) itemView.findViewById(2131165935);
				// Each seek bar has three value labels, found by the names
				// bigdata_detail_seek1_tv0 to 2 and bigdata_detail_seek2_tv0 to 2.
				TextView[] seekOneLabels = new TextView[3];
				TextView[] seekTwoLabels = new TextView[3];
				for (int j = 0; j < 3; j++)
				{
					seekOneLabels[j] = (TextView) itemView.findViewById(activity.getResources().getIdentifier(
							"bigdata_detail_seek1_tv" + j, "id", activity.getPackageName()));
					seekTwoLabels[j] = (TextView) itemView.findViewById(activity.getResources().getIdentifier(
							"bigdata_detail_seek2_tv" + j, "id", activity.getPackageName()));
				}
				RelativeLayout hiddenLayout = (RelativeLayout) itemView.findViewById(2131165936);
				// The detail area starts hidden; ExpandTouchListener receives it together with the
				// button.
				hiddenLayout.setVisibility(View.GONE);
				RelativeLayout seekOneLayout = (RelativeLayout) itemView.findViewById(2131165937);
				RelativeLayout seekTwoLayout = (RelativeLayout) itemView.findViewById(2131165944);
				MySeekBar seekBarOne = (MySeekBar) itemView.findViewById(2131165938);
				MySeekBar seekBarTwo = (MySeekBar) itemView.findViewById(2131165946);
				RelativeLayout seekOneLabelLayout = (RelativeLayout) itemView.findViewById(2131165940);
				RelativeLayout seekTwoLabelLayout = (RelativeLayout) itemView.findViewById(2131165948);
				try
				{
					// 按皮肤替换进度条的进度图层
					LayerDrawable oneLayers = (LayerDrawable) seekBarOne.getProgressDrawable();
					Drawable[] oneDrawables = new Drawable[oneLayers.getNumberOfLayers()];
					for (int j = 0; j < oneLayers.getNumberOfLayers(); j++)
					{
						switch (oneLayers.getId(j))
						{
							case android.R.id.background:
								oneDrawables[j] = activity.getResources().getDrawable(R.drawable.skin3_company_checked);
								break;
							case android.R.id.progress:
							{
								ClipDrawable oldClip = (ClipDrawable) oneLayers.getDrawable(j);
								Drawable lineDrawable = activity.getResources().getDrawable(
										ChartUtils.getSkinDrawableId(activity, "_sk_pd_line"));
								ClipDrawable newClip = new ClipDrawable(lineDrawable, Gravity.LEFT,
										ClipDrawable.HORIZONTAL);
								// Copying the old level keeps the current fill width; ClipDrawable
								// levels run from 0 to 10000.
								newClip.setLevel(oldClip.getLevel());
								oneDrawables[j] = newClip;
								break;
							}
							case android.R.id.secondaryProgress:
								oneDrawables[j] = activity.getResources().getDrawable(R.drawable.skin3_company_del);
								break;
							default:
								break;
						}
					}
					seekBarOne.setProgressDrawable(new LayerDrawable(oneDrawables));
					seekBarOne.resetThumDrawable(activity.getApplicationContext(),
							ChartUtils.getSkinDrawableId(activity, "_sk_toptv"));

					// The second bar is reskinned the same way, using the "_sk_pd_line2" line and
					// the "_sk_toptv2" thumb.
					LayerDrawable twoLayers = (LayerDrawable) seekBarTwo.getProgressDrawable();
					Drawable[] twoDrawables = new Drawable[twoLayers.getNumberOfLayers()];
					for (int j = 0; j < twoLayers.getNumberOfLayers(); j++)
					{
						switch (twoLayers.getId(j))
						{
							case android.R.id.background:
								twoDrawables[j] = activity.getResources().getDrawable(R.drawable.skin3_company_checked);
								break;
							case android.R.id.progress:
							{
								ClipDrawable oldClip = (ClipDrawable) twoLayers.getDrawable(j);
								Drawable lineDrawable = activity.getResources().getDrawable(
										ChartUtils.getSkinDrawableId(activity, "_sk_pd_line2"));
								ClipDrawable newClip = new ClipDrawable(lineDrawable, Gravity.LEFT,
										ClipDrawable.HORIZONTAL);
								newClip.setLevel(oldClip.getLevel());
								twoDrawables[j] = newClip;
								break;
							}
							case android.R.id.secondaryProgress:
								twoDrawables[j] = activity.getResources().getDrawable(R.drawable.skin3_company_del);
								break;
							default:
								break;
						}
					}
					seekBarTwo.setProgressDrawable(new LayerDrawable(twoDrawables));
					seekBarTwo.resetThumDrawable(activity.getApplicationContext(),
							ChartUtils.getSkinDrawableId(activity, "_sk_toptv2"));
				}
				catch (Exception e)
				{
					// A skinning failure is only printed; the row is still built and added with
					// whatever drawables were already applied.
					e.printStackTrace();
				}
				String parameterFlag = (String) map.get("parameterFlag");
				String desc = (String) map.get("desc");
				// Both lists are comma-separated, so "5,10,15" gives three values. Both keys must
				// be present, because a missing one throws a NullPointerException on split.
				String[] paramOneValues = ((String) map.get("parameterOne")).split(",");
				String[] paramTwoValues = ((String) map.get("parameterTwo")).split(",");
				// Listeners are attached for every row, even when parameterFlag is 0. Each
				// listener gets its own labels and bar plus the other bar. The second listener
				// receives the two value arrays in swapped order.
				seekBarOne.setOnSeekBarChangeListener(new SeekBarOneChangeListener(activity, seekBarTwo, map,
						paramOneValues, paramTwoValues, desc, descView, seekOneLabels, seekBarOne));
				seekBarTwo.setOnSeekBarChangeListener(new SeekBarTwoChangeListener(activity, seekBarOne, map,
						paramTwoValues, paramOneValues, desc, descView, seekTwoLabels, seekBarTwo));
				// 参数个数:0-无可调参数 1-一个参数 2-两个参数
				switch (Integer.parseInt(parameterFlag))
				{
					case 0:
						expandButton.setVisibility(View.GONE);
						descView.setText(desc);
						break;
					case 1:
					{
						// The split is on the literal "[arg1]". For example, "Hold [arg1] days"
						// gives "Hold " and " days", and param1 is inserted between them in bold,
						// enlarged, skin-coloured text. Text must follow the marker, because split
						// drops trailing empty parts and descParts[1] would then be out of range.
						String[] descParts = desc.split("\\[arg1\\]");
						descView.setText(Html.fromHtml(descParts[0] + "<font color="
								+ ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc") + "><b><big>"
								+ (String) map.get("param1") + "</big></b></font>" + descParts[1]));
						seekOneLayout.setVisibility(View.VISIBLE);
						seekOneLabelLayout.setVisibility(View.VISIBLE);
						// With only two values the bar's maximum becomes 10, so the ends sit at 0
						// and 10. The third label is hidden and the second is pushed right.
						if (paramOneValues.length == 2)
						{
							seekOneLabels[1].setGravity(Gravity.RIGHT);
							seekOneLabels[2].setVisibility(View.GONE);
							seekBarOne.setMax(10);
						}
						for (int j = 0; j < paramOneValues.length; j++)
						{
							seekOneLabels[j].setText(paramOneValues[j]);
							// Values are compared as floats, so "10.0" matches "10". With
							// "5,10,15" and param1 "10", j is 1, the progress is set to 10, and
							// label 1 is hidden because the bar carries that value itself.
							if (!CommonUtils.isEmpty((String) map.get("param1"))
									&& Float.parseFloat((String) map.get("param1")) == Float.parseFloat(paramOneValues[j]))
							{
								switch (j)
								{
									case 0:
										seekBarOne.setProgress(0);
										break;
									case 1:
										seekBarOne.setProgress(10);
										break;
									case 2:
										seekBarOne.setProgress(20);
										break;
									default:
										break;
								}
								// SetValue receives the raw param1 string, not the parsed float.
								seekBarOne.SetValue((String) map.get("param1"));
								seekOneLabels[j].setVisibility(View.GONE);
							}
						}
						break;
					}
					case 2:
					{
						String[] descParts = desc.split("\\[arg1\\]");
						// The text after "[arg1]" is split again on "[arg2]", so "A[arg1]B[arg2]C"
						// gives "A", "B" and "C". Text must follow "[arg2]" as well.
						String[] tailParts = descParts[1].split("\\[arg2\\]");
						descView.setText(Html.fromHtml(descParts[0] + "<font color="
								+ ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc") + "><b><big>"
								+ (String) map.get("param1") + "</big></b></font>" + tailParts[0] + "<font color="
								+ ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc") + "><b><big>"
								+ (String) map.get("param2") + "</big></b></font>" + tailParts[1]));
						seekOneLayout.setVisibility(View.VISIBLE);
						seekTwoLayout.setVisibility(View.VISIBLE);
						seekOneLabelLayout.setVisibility(View.VISIBLE);
						seekTwoLabelLayout.setVisibility(View.VISIBLE);
						if (paramOneValues.length == 2)
						{
							// In this case the second label is moved right by replacing its layout
							// params with ALIGN_PARENT_RIGHT, whereas case 1 changes only the
							// gravity.
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
									new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
											RelativeLayout.LayoutParams.WRAP_CONTENT));
							params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
							seekOneLabels[1].setLayoutParams(params);
							seekOneLabels[2].setVisibility(View.GONE);
							seekBarOne.setMax(10);
						}
						if (paramTwoValues.length == 2)
						{
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
									new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
											RelativeLayout.LayoutParams.WRAP_CONTENT));
							params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
							seekTwoLabels[1].setLayoutParams(params);
							seekTwoLabels[2].setVisibility(View.GONE);
							seekBarTwo.setMax(10);
						}
						for (int j = 0; j < paramOneValues.length; j++)
						{
							seekOneLabels[j].setText(paramOneValues[j]);
							if (!CommonUtils.isEmpty((String) map.get("param1"))
									&& Float.parseFloat((String) map.get("param1")) == Float.parseFloat(paramOneValues[j]))
							{
								switch (j)
								{
									case 0:
										seekBarOne.setProgress(0);
										break;
									case 1:
										seekBarOne.setProgress(10);
										break;
									case 2:
										seekBarOne.setProgress(20);
										break;
									default:
										break;
								}
								seekBarOne.SetValue((String) map.get("param1"));
								seekOneLabels[j].setVisibility(View.GONE);
							}
						}
						// Same matching as for the first bar, using param2 and the second label
						// set.
						for (int j = 0; j < paramTwoValues.length; j++)
						{
							seekTwoLabels[j].setText(paramTwoValues[j]);
							if (!CommonUtils.isEmpty((String) map.get("param2"))
									&& Float.parseFloat((String) map.get("param2")) == Float.parseFloat(paramTwoValues[j]))
							{
								switch (j)
								{
									case 0:
										seekBarTwo.setProgress(0);
										break;
									case 1:
										seekBarTwo.setProgress(10);
										break;
									case 2:
										seekBarTwo.setProgress(20);
										break;
									default:
										break;
								}
								seekBarTwo.SetValue((String) map.get("param2"));
								seekTwoLabels[j].setVisibility(View.GONE);
							}
						}
						break;
					}
					default:
						break;
				}
				// The row and the expand button each get their own touch listener. The expand
				// listener receives the hidden layout it controls.
				itemView.setOnTouchListener(new ItemTouchListener(activity));
				expandButton.setOnTouchListener(new ExpandTouchListener(activity, hiddenLayout, expandButton));
				// Rows are appended in list order under the header's container.
				activity.seekBarContainer.addView(itemView);
			}
		}
	}

	// Posts the user id and groupId as name-value pairs; GroupPostCallback receives the reply.
	static void postGroupRequest(BigDataPolicyDetailActivity activity)
	{
		new PostImgAsyncTasker(activity, UrlConstants.selectStockPickPolicyGroupUrl, new GroupPostCallback(activity))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "userId", "groupId" },
						new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
								activity.groupId }) });
	}

	// Builds a dialog from R.layout.ledview and sets its message to R.string.zq_def.
	static void showConfirmDialog(BigDataPolicyDetailActivity activity)
	{
		Dialog dialog = new Dialog(activity, 2131361799);
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.ledview, null);
		LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(2131166444);
		((TextView) dialogView.findViewById(2131166445)).setText(activity.getResources().getString(R.string.zq_def));
		Button confirmButton = (Button) dialogView.findViewById(2131166447);
		Button cancelButton = (Button) dialogView.findViewById(2131166446);
		dialog.setContentView(dialogView);
		dialog.show();
		confirmButton.setOnClickListener(new ConfirmClickListener(activity, dialog));
		cancelButton.setOnClickListener(new CancelClickListener(activity, dialog));
		// Touches on the whole dialog view and on the inner content layout go to separate
		// listeners, so a tap outside the content can be told apart from one inside it.
		dialogView.setOnTouchListener(new DialogOutsideTouchListener(activity, contentLayout, dialog));
		contentLayout.setOnTouchListener(new DialogContentTouchListener(activity));
		dialog.show();
	}

}
