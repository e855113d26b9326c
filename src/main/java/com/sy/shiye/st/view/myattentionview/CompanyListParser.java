/*
 * Turns the gzipped company-list response into the label and cell lists shown by the company
 * adapter. transform skips the first row of "companyList". For each later row, it uses the first
 * name as the label and the rest as cells, and fills the view's dataList and companyList along the
 * way. When the view's isLoading is set, the rows are sorted with RowComparator, which reads the
 * view's sortState and ascending. The label and cell lists are then rebuilt from the sorted rows.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import org.json.JSONArray;
import org.json.JSONObject;

final class CompanyListParser implements MapTransformer {
	final MyViewCompanyView view;

	CompanyListParser(MyViewCompanyView view) {
		this.view = view;
	}

	@Override
	public final HashMap transform(HashMap param) {
		try {
			JSONObject data = null;
			// A gunzip or JSON failure is swallowed here, leaving data null for the lookup below.
			try {
				data = new JSONObject(ZipFileUtils.gunzip(JsonHelper
						.getStringOrEmpty((JSONObject) param.get("data"),
								"data")));
			} catch (Exception e) {
			}

			JSONArray arrays = JsonHelper.getJsonArray(data, "companyList");

			if (this.view.dataList != null) {
				this.view.dataList.clear();
			}

			if (this.view.companyList != null) {
				this.view.companyList.clear();
			}
			List datas = null;
			List names = null;
			if (arrays != null) {
				names = new ArrayList();
				datas = new ArrayList();
				for (int i = 0, length = arrays.length(); i < length; i++) {
					JSONArray array = arrays.getJSONArray(i);
					int arrayLength = array.length();

					// Row 0 is skipped; only rows from index 1 on produce entries.
					if (i != 0) {
						StringBuffer messageStr = new StringBuffer();

						List innerCompanyList = new ArrayList();
						List data2 = new ArrayList();

						for (int j = 0; j < arrayLength; j++) {
							if (j == 0) {
								names.add(JsonHelper.getStringAt(array, "name",
										j));
								messageStr.append(JsonHelper.getStringAt(array,
										"name", j) + "@");
							} else {
								data2.add(JsonHelper.getStringAt(array, "name",
										j));

							}
							JSONObject object = array.getJSONObject(j);
							String text = object.getString("name");
							innerCompanyList.add(text);
						}

						// Takes the names six and seven places from the end; for a 10-element row
						// these are indices 4 and 3. A row shorter than seven elements makes
						// getJSONObject throw a JSONException, which lands in the outer catch and
						// deactivates the loader.
						messageStr.append(array
								.getJSONObject(array.length() - 6).getString(
										"name")
								+ "@"
								+ array.getJSONObject(array.length() - 7)
										.getString("name"));
						datas.add(data2);
						this.view.dataList.add(messageStr.toString());
						this.view.companyList.add(innerCompanyList);
					}
				}
				if (this.view.isLoading) {
					Collections.sort(this.view.companyList, new RowComparator(
							this));
					// The unsorted lists are discarded and rebuilt from the sorted rows, so each
					// label stays paired with its own cells in the new order.
					datas.clear();
					names.clear();
					for (int i = 0; i < this.view.companyList.size(); i++) {
						List companyList = (List) this.view.companyList.get(i);
						List rightList = new ArrayList();
						for (int j = 0; j < companyList.size(); j++) {
							if (j == 0) {
								names.add(companyList.get(j));
							} else {
								rightList.add(companyList.get(j));
							}
						}
						datas.add(rightList);
					}
					String tabListLog = "tabList-----"
							+ this.view.companyList.size();
				}
				if (this.view.companyAdapter != null) {
					this.view.companyAdapter.setDatas(datas);
					this.view.companyAdapter.setOneDatas(names);
				}
			} else {
				if (this.view.loader != null) {
					this.view.loader.setActive(false);
				}
				// A non-empty "companyList" entry is what CompanyRefreshTask checks before it
				// skips its adapter refresh.
				param.put("companyList", "companyList");
			}
		} catch (Exception e) {
			if (this.view.loader != null) {
				this.view.loader.setActive(false);
			}
		}
		// The raw payload is dropped on every path, including after a caught exception, before the
		// map is returned.
		param.remove("data");
		return param;
	}
}
