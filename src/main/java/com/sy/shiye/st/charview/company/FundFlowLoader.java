/*
 * Loads fund-flow figures off the main thread and shows them on two dial boards of a
 * DashBoardView. doInBackground parses the JSON string passed to execute into a two-element list
 * of dial values, writing the owner's title, unit text and scale labels along the way.
 * onPostExecute then feeds those values to DashBoardView.setupBoard and fills the title and unit
 * TextViews, or puts both dials at zero when the result is null. The owner's title, unit and
 * labels are written in the background step and read in the UI step, which AsyncTask always runs
 * afterwards.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.datalib.DataDivision;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class FundFlowLoader extends AsyncTask {
	final DashBoardView owner;
	private final BaseActivity activity;
	private final Handler handler;

	FundFlowLoader(DashBoardView owner, BaseActivity activity,
			Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Only params[0] is read; it holds the raw JSON response, or null when there is none.
		return parseResponse((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List list = (List) result;
		super.onPostExecute(list);
		// parseResponse returns either null or a list with exactly two entries, so index 1 always
		// exists in this branch.
		if (list != null && list.size() > 0) {
			DashBoardView.setupBoard(this.owner, this.activity,
					this.owner.primaryBoard, this.owner.labels,
					(Double) list.get(0));
			DashBoardView.setupBoard(this.owner, this.activity,
					this.owner.secondaryBoard,
					this.owner.labels, (Double) list.get(1));
			this.owner.primaryBoard.setVisibility(View.VISIBLE);
			this.owner.secondaryBoard.setVisibility(View.VISIBLE);
			// The handler is messaged only here, not when the dials fall back to zero.
			this.handler.sendEmptyMessage(0);
			TextView text = (TextView) this.owner.rootView.findViewById(2131165342);
			TextView unit = (TextView) this.owner.rootView.findViewById(2131165341);
			text.setText(this.owner.title);
			unit.setText(this.owner.unit);
			// Mode 1 recolours only the title text, not the unit.
			if (this.owner.mode == 1) {
				text.setTextColor(this.activity.getResources().getColor(
						2131427330));
			}
		} else {
			DashBoardView.setupBoard(this.owner, this.activity,
					this.owner.primaryBoard,
					this.owner.labels, Double.valueOf(0.0D));
			DashBoardView.setupBoard(this.owner, this.activity,
					this.owner.secondaryBoard,
					this.owner.labels, Double.valueOf(0.0D));
			this.owner.primaryBoard.setVisibility(View.VISIBLE);
			this.owner.secondaryBoard.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns the primary and secondary values scaled to the 0..36 dial range, or null when
	 * result[0] is null or the JSON cannot be parsed.
	 */
	private List parseResponse(String... result) {
		try {
			if (result[0] != null) {
				JSONObject json = new JSONObject(result[0]);
				List list = new ArrayList();
				JSONObject jsonObject = JsonHelper.getJsonObject(
						json, "fund");
				this.owner.title = JsonHelper.getStringOrEmpty(json,
						"source");
				String mainIn = JsonHelper.getStringOrEmpty(jsonObject, "mainIn");
				String mainOut = JsonHelper.getStringOrEmpty(jsonObject, "mainOut");
				String smallIn = JsonHelper.getStringOrEmpty(jsonObject, "smallIn");
				String smallOut = JsonHelper.getStringOrEmpty(jsonObject, "smallOut");
				String mainNetIn = JsonHelper.getStringOrEmpty(jsonObject,
						"mainCleanIn");
				this.owner.unit = mainNetIn;
				double primary = 0.0D;
				double secondary = 0.0D;
				// share of the main flow in the total flow, in percent
				try {
					double num1 = Double.parseDouble(mainIn);
					double num2 = Double.parseDouble(mainIn);
					double num3 = Double.parseDouble(smallIn);
					primary = num1 / (num2 + num3) * 100.0D;
					num1 = Double.parseDouble(mainOut);
					num2 = Double.parseDouble(mainOut);
					num3 = Double.parseDouble(smallOut);
					secondary = num1 / (num2 + num3) * 100.0D;
				} catch (Exception e) {
				}

				// dial scale 0..36 labelled as 0..100
				for (int i = 0; i <= 36; i += 6) {
					this.owner.labels
							.add(new DataDivision(i,
									DecimalRounding.toTwoDecimalString(2.7777777777777777D * (double) i)));
				}

				// An empty field forces 0; otherwise the percentage is mapped onto the 36-unit
				// scale, so 75 percent becomes 27.
				if (CommonUtils.isEmpty(mainIn)) {
					list.add(Double.valueOf(0.0D));
				} else {
					list.add(Double.valueOf(primary * 36.0D / 100.0D));
				}

				if (CommonUtils.isEmpty(mainOut)) {
					list.add(Double.valueOf(0.0D));
				} else {
					list.add(Double.valueOf(secondary * 36.0D / 100.0D));
				}

				return list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}
}
