/*
 * Flattens a general-info JSON response into an ordered list of item maps, one for each non-empty
 * section. Each item is tagged with a "type" string from "1" to "7" and carries its section,
 * serialized as text, under "data". Each section is read in its own try block, so a failure in one
 * is printed and skipped while the others still reach the list. cvalid is copied before any
 * section is read, and "data" is removed from the map in every case.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class GeneralDataParser implements MapTransformer {
	final GeneralView view;

	GeneralDataParser(GeneralView view) {
		this.view = view;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject json = (JSONObject) map.get("data");
			if (json != null) {
				// Items are appended in a fixed order: placard, bonus, holder, director, trade
				// relation, concept, company. List position follows that order with absent
				// sections dropped; for example, only bonus and company present gives types "2"
				// then "7".
				List<Map<String, String>> list = new ArrayList<Map<String, String>>();
				JSONObject section;
				JSONArray array;
				HashMap<String, String> item;
				// cvalid is stored ahead of the sections, so it is kept even when every section
				// fails.
				map.put("cvalid", JsonHelper.getStringOrEmpty(json,
						"cvalid"));
				try {
					section = JsonHelper.getJsonObject(json,
							"placardListInfo");
					// The placard item needs both a non-empty placardListInfo and a non-empty
					// placardList inside it. It carries no moduleKey or iconFlag.
					if ((section != null)
							&& (section.length() != 0)) {
						array = JsonHelper.getJsonArray(section,
								"placardList");
						if ((array != null)
								&& (array.length() != 0)) {
							item = new HashMap<String, String>();
							item.put("type", "1");
							item.put("helpUrl", JsonHelper.getStringOrEmpty(section, "helpUrl"));
							item.put("data", section.toString());
							list.add(item);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// The bonus, director, trade relation and concept sections share one shape.
					// Each is a non-empty JSON object whose moduleKey, iconFlag and helpUrl are
					// read with getStringOrEmpty and copied onto the item.
					section = JsonHelper.getJsonObject(
							json, "bonusListInfo");
					if ((section != null)
							&& (section.length() != 0)) {
						item = new HashMap<String, String>();
						item.put("type", "2");
						item.put("moduleKey", JsonHelper
								.getStringOrEmpty(section, "moduleKey"));
						item.put("iconFlag", JsonHelper
								.getStringOrEmpty(section, "iconFlag"));
						item.put("helpUrl", JsonHelper
								.getStringOrEmpty(section, "helpUrl"));
						item.put("data", section.toString());
						list.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// The holder section is a JSON array rather than an object. Its moduleKey,
					// iconFlag and helpUrl come from the element at index 0, and the whole array
					// is serialized as data. An absent or empty array adds no item.
					array = JsonHelper.getJsonArray(
							json, "holderList");
					if ((array != null)
							&& (array.length() != 0)) {
						item = new HashMap<String, String>();
						item.put("type", "3");
						item
								.put("moduleKey", JsonHelper.getStringAt(
										array, "moduleKey", 0));
						item.put("iconFlag", JsonHelper.getStringAt(
								array, "iconFlag", 0));
						item
								.put("helpUrl", JsonHelper.getStringAt(
										array, "helpUrl", 0));
						item.put("data", array.toString());
						list.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// directorList is read as a JSON object, not an array, so it follows the bonus
					// pattern, with type "4".
					section = JsonHelper.getJsonObject(
							json, "directorList");
					if ((section != null)
							&& (section.length() != 0)) {
						item = new HashMap<String, String>();
						item.put("type", "4");
						item.put("moduleKey", JsonHelper
								.getStringOrEmpty(section, "moduleKey"));
						item.put("iconFlag", JsonHelper
								.getStringOrEmpty(section, "iconFlag"));
						item.put("helpUrl", JsonHelper
								.getStringOrEmpty(section, "helpUrl"));
						item.put("data", section.toString());
						list.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					section = JsonHelper.getJsonObject(
							json, "tradeRelationListInfo");
					if ((section != null)
							&& (section.length() != 0)) {
						item = new HashMap<String, String>();
						item.put("type", "5");
						item.put("moduleKey", JsonHelper
								.getStringOrEmpty(section, "moduleKey"));
						item.put("iconFlag", JsonHelper
								.getStringOrEmpty(section, "iconFlag"));
						item.put("helpUrl", JsonHelper
								.getStringOrEmpty(section, "helpUrl"));
						item.put("data", section.toString());
						list.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					section = JsonHelper.getJsonObject(
							json, "conceptListInfo");
					if ((section != null)
							&& (section.length() != 0)) {
						item = new HashMap<String, String>();
						item.put("type", "6");
						item.put("moduleKey", JsonHelper
								.getStringOrEmpty(section, "moduleKey"));
						item.put("iconFlag", JsonHelper
								.getStringOrEmpty(section, "iconFlag"));
						item.put("helpUrl", JsonHelper
								.getStringOrEmpty(section, "helpUrl"));
						item.put("data", section.toString());
						list.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					section = JsonHelper.getJsonObject(
							json, "companyInfo");
					if ((section != null)
							&& (section.length() != 0)) {
						item = new HashMap<String, String>();
						item.put("type", "7");
						// The company info item gets an empty moduleKey and has no iconFlag.
						item.put("moduleKey", "");
						item.put("helpUrl", JsonHelper.getStringOrEmpty(section, "helpUrl"));
						item.put("data", section.toString());
						list.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// list_data1 is stored even when no section qualified, so a present payload gives
				// an empty list rather than a missing key.
				map.put("list_data1", list);
			}
		} catch (Exception e) {
			// a malformed payload leaves the list data out
		}
		map.remove("data");
		return map;
	}
}
