package com.sy.shiye.st.view.myattentionview;

import java.util.Comparator;
import java.util.HashMap;

final class AvgComparator implements Comparator {
	final AttentionIdeaView ideaView;

	AvgComparator(AttentionIdeaView ideaView) {
		this.ideaView = ideaView;
	}

	@Override
	public final int compare(Object left, Object right) {
		return compareAvg((HashMap) left, (HashMap) right);
	}

	/**
	 * 平均涨跌率比较
	 */
	private static int compareAvg(HashMap map1, HashMap map2) {
		// Sorts descending by the "avg" string. If either value has a '%' suffix, it is
		// stripped from both.
		try {
			String avg1 = (String) map1.get("avg");
			String avg2 = (String) map2.get("avg");
			if (avg1.contains("%") || avg2.contains("%")) {
				String newavg1 = avg1.replace("%", "");
				String newavg2 = avg2.replace("%", "");
				if (Double.parseDouble(newavg1) > Double.parseDouble(newavg2)) {
					return -1;
				} else if (Double.parseDouble(newavg1) < Double
						.parseDouble(newavg2)) {
					return 1;
				} else {
					return 0;
				}
			} else {
				if (Double.parseDouble(avg1) > Double.parseDouble(avg2)) {
					return -1;
				} else if (Double.parseDouble(avg1) < Double.parseDouble(avg2)) {
					return 1;
				} else {
					return 0;
				}
			}
		} catch (Exception e) {
			// A missing key or an unparsable number sorts after all valid values; such items
			// are equal to each other.
			boolean ok1 = isParsable(map1);
			boolean ok2 = isParsable(map2);
			return ok1 == ok2 ? 0 : (ok1 ? -1 : 1);
		}
	}

	static boolean isParsable(HashMap map) {
		try {
			Double.parseDouble(((String) map.get("avg")).replace("%", ""));
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
