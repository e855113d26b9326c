/*
 * Loads the shares for a pie chart in the background and then builds its legend and draws it.
 * loadPieData takes the first row of tradeRateList, turns its three values into percentage shares
 * of their sum, and writes the source text and slice names into the owning PieBoardView.
 * onPostExecute adds one legend entry per name, each with a toggle listener, gives the slices to
 * the pie board, styles it by the highlighted flag, sends message 0 to the handler and shows the
 * source text.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.datalib.DataPie;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class PieDataTask extends AsyncTask<String, Void, List<List<DataPie>>> {

	private final BaseActivity activity;
	private final Handler handler;

	PieDataTask(PieBoardView owner, BaseActivity activity, Handler handler) {

		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final List<List<DataPie>> doInBackground(String... params) {
		return loadPieData(params);
	}

	@Override
	protected final void onPostExecute(List<List<DataPie>> result) {
		super.onPostExecute(result);
		if (result != null) {
			LayoutInflater layoutInflater = LayoutInflater.from(activity);
			// loadPieData always creates three labels, so every entry lands in the top row; the
			// bottom-row branch is only for indices of 3 and up.
			for (int i = 0; i < owner.labels.length; i++) {
				View contentView = layoutInflater.inflate(
						R.layout.fragment_sispie4, null);
				final ImageButton ib = (ImageButton) contentView
						.findViewById(R.id.ib_9);
				CircleView cc = (CircleView) contentView
						.findViewById(R.id.cirlceView2);
				// The legend dot uses the same colour index as the slice built in loadPieData, so
				// each entry matches its slice.
				cc.setColor(owner.colors[i]);
				TextView tx = (TextView) contentView
						.findViewById(R.id.textViewPie2);
				ib.setFocusable(true);
				ib.setFocusableInTouchMode(true);
				ib.requestFocus();
				ib.requestFocusFromTouch();
				tx.setText(owner.labels[i]);
				if (owner.highlighted == 1)
					tx.setTextColor(activity.getResources().getColor(
							R.color.night_main_textcolor_gray));
				// Only entry 0 starts with the open icon. This matches firstState 2 and the label
				// shown for index 0 further down.
				switch (i) {
				case 0:
					ib.setImageResource(R.drawable.round_open);
					break;
				case 1:
					ib.setImageResource(R.drawable.round_close);
					break;
				case 2:
					ib.setImageResource(R.drawable.round_close);
					break;
				case 3:
					ib.setImageResource(R.drawable.round_close);
					break;
				case 4:
					ib.setImageResource(R.drawable.round_close);
					break;
				default:
					break;
				}
				// The listener gets the entry's index, so a tap toggles that slice's state field
				// and label.
				ib.setOnTouchListener(new PieToggleListener(owner, i, ib));
				if (i < 3) {

					owner.topRow.addView(contentView);
					owner.topRow.setGravity(Gravity.CENTER_HORIZONTAL);
				} else {
					owner.bottomRow.setVisibility(View.INVISIBLE);
					owner.bottomRow.addView(contentView);
				}

			}

			// The result holds a single list of slices, and that list is the one drawn.
			owner.pieBoard.setDataSets(result.get(0));
			owner.pieBoard.setPieSize(1);
			if (owner.highlighted == 1) {
				owner.pieBoard.getLabelPaint().setColor(
						activity.getResources().getColor(
								R.color.night_main_textcolor_gray));
				owner.pieBoard.setLabelLineColor(activity.getResources()
						.getColor(R.color.night_main_textcolor_gray));
				owner.pieBoard.setLabelColor(activity.getResources().getColor(
						R.color.night_main_textcolor_gray));
			} else {
				owner.pieBoard.getLabelPaint().setColor(
						activity.getResources()
								.getColor(R.color.main_common_gray));
				owner.pieBoard.setLabelLineColor(activity.getResources()
						.getColor(R.color.main_common_gray));
				owner.pieBoard.setLabelColor(activity.getResources().getColor(
						R.color.main_textcolor_dak));
			}

			// Stroke width, point size and text size are multiples of
			// AppConfig.getThirdScreenWidth, so they scale with the screen.
			owner.pieBoard.getLabelPaint().setStrokeWidth(
					3 * AppConfig.getThirdScreenWidth());
			owner.pieBoard.setAnnPointSize(5 * AppConfig.getThirdScreenWidth());
			owner.pieBoard.setTopAdjustment((float) 0.1);
			owner.pieBoard.setShowLabelByIndex(0, true);
			owner.pieBoard.getLabelPaint().setTextSize(
					35 * AppConfig.getThirdScreenWidth());
			owner.pieBoard.postInvalidate();

			handler.sendEmptyMessage(0);
			TextView tx = (TextView) owner.rootView
					.findViewById(R.id.textViewSrc);
			tx.setText(owner.source);
			if (owner.highlighted == 1)
				tx.setTextColor(activity.getResources().getColor(
						R.color.night_main_textcolor_gray));
		}
	}

	private List<List<DataPie>> loadPieData(String[] args) {

		try {

			JSONObject focusJson = new JSONObject(args[0]);
			// The source text is written on the background thread and read in onPostExecute, which
			// runs after this method returns.
			owner.source = JsonHelper.getStringOrEmpty(focusJson, "source");
			List<Map<String, String>> lists = JsonListMapper.toMapList(
					new String[] { "valueSecond", "valueThird", "valueFirst" },
					new String[] { "valueSecond", "valueThird", "valueFirst" },
					JsonHelper.getJsonArray(focusJson, "tradeRateList"));

			List<List<DataPie>> values = new ArrayList<List<DataPie>>();

			// Without rows there are no labels or pie data to show
			if (lists == null || lists.size() == 0)
				return null;

			Map<String, String> stringStringMap = lists.get(0);
			double v1 = Double.parseDouble(stringStringMap.get("valueFirst"));
			double v2 = Double.parseDouble(stringStringMap.get("valueSecond"));
			double v3 = Double.parseDouble(stringStringMap.get("valueThird"));
			// Each share is its value divided by the sum, times 100. For example, 10, 30 and 60
			// give 10%, 30% and 60%, while 1, 1 and 2 give 25%, 25% and 50%. A zero total gives
			// NaN or infinite shares in double arithmetic, not an exception.
			double total = v1 + v2 + v3;
			List<Map<String, String>> chartList = new ArrayList<Map<String, String>>();
			HashMap<String, String> chard1 = new HashMap<String, String>();
			chard1.put("name", "第一产业");
			// The share is stored as a string and parsed back when the slice is built.
			chard1.put("scale", v1 / total * 100 + "");
			HashMap<String, String> chard2 = new HashMap<String, String>();
			chard2.put("name", "第二产业");
			chard2.put("scale", v2 / total * 100 + "");
			HashMap<String, String> chard3 = new HashMap<String, String>();
			chard3.put("name", "第三产业");
			chard3.put("scale", v3 / total * 100 + "");
			chartList.add(chard1);
			chartList.add(chard2);
			chartList.add(chard3);

			List<DataPie> slices = new ArrayList<DataPie>();
			owner.labels = new String[chartList.size()];
			for (int i = 0; i < chartList.size(); i++) {
				Map<String, String> map = chartList.get(i);
				// The slice size is the share as a float, and its text is the share with two
				// decimals and a "%" suffix.
				DataPie data = new DataPie(owner.colors[i],
						(float) (Double.parseDouble(map.get("scale"))),
						DecimalRounding.toTwoDecimalStringOrZero(map
								.get("scale"))
								+ "%");
				owner.labels[i] = map.get("name");
				slices.add(data);
			}
			values.add(slices);
			return values;

		} catch (Exception e) {
			// Any failure, including a missing field or one that is not a number, leaves the
			// result null, so nothing is drawn.
			e.printStackTrace();

		}

		return null;
	}

	final PieBoardView owner;
}
