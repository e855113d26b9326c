/*
 * Parses shareholder percentages off the UI thread, then builds the three-slice ring chart and its
 * legend plates on ShareholderPieView. doInBackground reads the first row of the JSON array and
 * orders three groups by share: the largest holder, the other top-ten group and the remaining
 * holders. As it goes, it writes owner.labels and owner.source. onPostExecute runs afterwards,
 * reads those back to fill the plates, configures the ring board and signals the handler. Slice
 * order, label order, plate order and skin color index all share one position, so index i means
 * the same group everywhere.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.datalib.DataPie;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class ShareholderLoadTask extends AsyncTask {
	private final Handler handler;
	final ShareholderPieView owner;

	ShareholderLoadTask(ShareholderPieView owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	/**
	 * Returns null for malformed JSON and an empty list when the array has no rows. Otherwise it
	 * returns exactly three pies in descending order, built from the first row only.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List parseShareholders(String... params) {
		List pies;
		try {
			JSONArray dataArray = new JSONArray(params[0]);

			List rows = JsonListMapper.toMapList(new String[] { "name",
					"maxShareholder", "twoToNineShareholder",
					"otherShareholder", "moduleKey" }, new String[] { "name",
					"maxShareholder", "twoToNineShareholder",
					"otherShareholder", "moduleKey" }, dataArray);

			// source is taken from the first array element.
			owner.source = JsonHelper.getStringAt(dataArray, "source", 0);

			pies = new ArrayList();
			if (rows != null && rows.size() != 0) {
				// Colors follow position, not group, so the largest slice always gets
				// _half_pie_tc1, whichever group it is.
				int[] pieColors = new int[3];

				pieColors[0] = ChartUtils.getSkinColorId(owner.activity, "_half_pie_tc1");
				pieColors[1] = ChartUtils.getSkinColorId(owner.activity, "_half_pie_tc2");
				pieColors[2] = ChartUtils.getSkinColorId(owner.activity, "_half_pie_tc3");

				HashMap dataMap = (HashMap) rows.get(0);

				String holderName = (String) dataMap.get("name");
				// Each share is parsed as a double. It is shown to one decimal through
				// DecimalRounding with a percent sign added, and cast to float for the slice size.
				double maxShare = Double.parseDouble((String) dataMap.get("maxShareholder"));
				double twoToNineShare = Double.parseDouble((String) dataMap.get("twoToNineShareholder"));
				double otherShare = Double.parseDouble((String) dataMap.get("otherShareholder"));

				// labels is created only when a row exists. With no rows it is never set in the
				// shown code, so it stays null and the plates fall back to empty text.
				owner.labels = new String[3];

				// Slices and labels are ordered by share, largest first
				DataPie firstPie;
				DataPie secondPie;
				DataPie thirdPie;
				// A largest holder equal to either group still comes first. When the two smaller
				// values are equal, the strict > test sends them to the else branch, which decides
				// their order. Example: holder 30, top-ten group 50, others 20. The first test
				// fails and the second passes, so the top-ten group is first at 50. The holder is
				// second because 30 > 20, and the other holders come third.
				if ((maxShare >= twoToNineShare) && (maxShare >= otherShare)) {
					owner.labels[0] = holderName;
					firstPie = new DataPie(pieColors[0], (float) maxShare,
							DecimalRounding.toOneDecimalString(maxShare) + "%");

					if (twoToNineShare > otherShare) {
						secondPie = new DataPie(pieColors[1], (float) twoToNineShare,
								DecimalRounding.toOneDecimalString(twoToNineShare) + "%");

						thirdPie = new DataPie(pieColors[2], (float) otherShare,
								DecimalRounding.toOneDecimalString(otherShare) + "%");
						owner.labels[1] = "其他十大股东";
						owner.labels[2] = "其他股东";

					} else {
						thirdPie = new DataPie(pieColors[2], (float) twoToNineShare,
								DecimalRounding.toOneDecimalString(twoToNineShare) + "%");
						secondPie = new DataPie(pieColors[1], (float) otherShare,
								DecimalRounding.toOneDecimalString(otherShare) + "%");

						owner.labels[2] = "其他十大股东";
						owner.labels[1] = "其他股东";

					}

				} else if ((maxShare < twoToNineShare)
						&& (twoToNineShare >= otherShare)) {
					owner.labels[0] = "其他十大股东";
					firstPie = new DataPie(pieColors[0],
							(float) twoToNineShare, DecimalRounding
									.toOneDecimalString(twoToNineShare)
									+ "%");

					if (maxShare > otherShare) {
						secondPie = new DataPie(pieColors[1], (float) maxShare,
								DecimalRounding.toOneDecimalString(maxShare) + "%");

						thirdPie = new DataPie(pieColors[2], (float) otherShare,
								DecimalRounding.toOneDecimalString(otherShare) + "%");

						owner.labels[1] = holderName;
						owner.labels[2] = "其他股东";

					} else {
						thirdPie = new DataPie(pieColors[2], (float) maxShare,
								DecimalRounding.toOneDecimalString(maxShare) + "%");

						secondPie = new DataPie(pieColors[1], (float) otherShare,
								DecimalRounding.toOneDecimalString(otherShare) + "%");

						owner.labels[2] = holderName;
						owner.labels[1] = "其他股东";

					}

				} else if ((otherShare > twoToNineShare)
						&& (maxShare < otherShare)) {
					owner.labels[0] = "其他股东";
					firstPie = new DataPie(pieColors[0],
							(float) otherShare, DecimalRounding
									.toOneDecimalString(otherShare)
									+ "%");

					if (maxShare > twoToNineShare) {
						secondPie = new DataPie(pieColors[1], (float) maxShare,
								DecimalRounding.toOneDecimalString(maxShare) + "%");

						thirdPie = new DataPie(pieColors[2], (float) twoToNineShare,
								DecimalRounding.toOneDecimalString(twoToNineShare) + "%");

						owner.labels[1] = holderName;
						owner.labels[2] = "其他十大股东";

					} else {
						thirdPie = new DataPie(pieColors[2], (float) maxShare,
								DecimalRounding.toOneDecimalString(maxShare) + "%");

						secondPie = new DataPie(pieColors[1], (float) twoToNineShare,
								DecimalRounding.toOneDecimalString(twoToNineShare) + "%");

						owner.labels[2] = holderName;
						owner.labels[1] = "其他十大股东";

					}
				} else {
					// Reached only when a share is not a number. Three nulls are
					// still added and labels stay null.
					thirdPie = null;
					secondPie = null;
					firstPie = null;
				}

				pies.add(firstPie);
				pies.add(secondPie);
				pies.add(thirdPie);

			}
		} catch (JSONException e) {
			e.printStackTrace();
			pies = null;
		}

		return pies;
	}

	@Override
	@SuppressWarnings("rawtypes")
	protected final Object doInBackground(Object[] params) {
		return parseShareholders((String[]) params);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected final void onPostExecute(Object result) {

		// A null result from bad JSON skips everything below: no plates, no chart data and no
		// handler message.
		List shareHolderList = (List) result;

		super.onPostExecute(shareHolderList);

		if (shareHolderList != null) {
			// Three plates are always built, even for an empty pie list. Each plate's dot color,
			// _half_pie_tc(i+1), matches slice i.
			for (int i = 0; i < 3; i++) {
				View view = owner.inflater.inflate(
						R.layout.ccard_plate_holder, null);

				ImageButton imageButton = (ImageButton) view
						.findViewById(R.id.ccard_label_toggle);

				CircleView circleView = (CircleView) view
						.findViewById(R.id.ccard_state);

				circleView.setColor(ChartUtils.getSkinColorId(owner.activity,
						"_half_pie_tc" + (i + 1)));

				TextView textView = (TextView) view
						.findViewById(R.id.ccard_label);

				textView.setMaxLines(2);
				textView.setText(owner.labels != null ? owner.labels[i] : "");

				if (owner.darkTheme == 1) {
					textView.setTextColor(owner.activity.getResources()
							.getColor(R.color.gray_text_color1));
				} else {
					textView.setTextColor(owner.activity.getResources()
							.getColor(R.color.white_text_color2));
				}

				// The initial button images mirror the starting label states on
				// ShareholderPieView. Plate 0 shows lblicobg02 and its label is turned on below,
				// while plates 1 and 2 start hidden. Each plate gets the listener for its own
				// slice index.
				switch (i) {
				case 0:
					imageButton
							.setImageResource(R.drawable._general_item2_choice01_lblicobg02);

					imageButton.setOnTouchListener(new FirstLabelToggleListener(
							owner, imageButton));

					break;
				case 1:
					imageButton
							.setImageResource(R.drawable._general_item2_choice01_lblicobg01);

					imageButton
							.setOnTouchListener(new SecondLabelToggleListener(
									owner, imageButton));

					break;
				case 2:
					imageButton
							.setImageResource(R.drawable._general_item2_choice01_lblicobg01);

					imageButton
							.setOnTouchListener(new ThirdLabelToggleListener(
									owner, imageButton));

					break;
				}

				owner.container.addView(view);
			}

			List mutiRingBoard =  shareHolderList == null ? new ArrayList() : shareHolderList ;

			// Passes the list built in the background, in first, second, third order.
			owner.ringBoard.setDataSets(mutiRingBoard);

			owner.ringBoard.setPieSize(1.4F);
			owner.ringBoard.setCirOutSize(1.9F);
			owner.ringBoard.getLabelPaint().setStrokeWidth(
					AppConfig.getThirdScreenWidth() * 3.0F);
			owner.ringBoard.setAnnPointSize(AppConfig.getThirdScreenWidth() * 5.0F);
			owner.ringBoard.setTopAdjustment(0.2F);
			owner.ringBoard.getLabelPaint().setTextSize(
					AppConfig.getThirdScreenWidth() * 35.0F);
			owner.ringBoard.getLabelPaint().setStrokeWidth(2.0F);
			owner.ringBoard.getLabelPaint().setColor(
					owner.activity.getResources().getColor(R.color.h_b));
			owner.ringBoard.setLabelLineColor(owner.activity.getResources()
					.getColor(R.color.h_e));
			owner.ringBoard.setLabelColor(owner.activity.getResources()
					.getColor(R.color.h_up_k));
			owner.ringBoard.setShowOutCir(true);
			owner.ringBoard.setShowOutLabel(true);
			// This matches firstLabelState starting at 2, so the largest slice's label is visible
			// on first draw.
			owner.ringBoard.setShowLabelByIndex(0, true);
			owner.ringBoard.setCirInColor(-1);
			owner.ringBoard.setCirOutColor(-1);
			owner.ringBoard.postInvalidate();

			// Tapping the ring chart opens the general shareholder screen.
			owner.ringBoard.setOnClickListener(new ShareholderOpenListener(owner));

			// Sent once, with what 0, after the chart and plates are set up.
			this.handler.sendEmptyMessage(0);

			TextView sourceTextView = ((TextView) owner.rootView
					.findViewById(R.id.ccard_source));

			// The text is set here on the UI thread from the value the background step stored on
			// the owner.
			sourceTextView.setText(owner.source);

			if (owner.darkTheme == 1) {
				sourceTextView.setTextColor(owner.activity.getResources()
						.getColor(R.color.gray_text_color1));
			}
		}
	}
}
