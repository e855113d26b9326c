package com.sy.shiye.st.view.myattentionview;

import java.util.Comparator;
import java.util.HashMap;

final class AvgComparator implements Comparator {
	final AttentionIdeaView ideaView;

	AvgComparator(AttentionIdeaView ideaView) {
		this.ideaView = ideaView;
	}

	@Override
	public final int compare(Object obj1, Object obj2) {
		return compareAvg((HashMap) obj1, (HashMap) obj2);
	}

	/**
	 * 平均涨跌率比较
	 */
	private static int compareAvg(HashMap map1, HashMap map2) {
		// Sorts descending by the "avg" string. The '%' check looks only at the first value, but
		// the suffix is stripped from both.
		try {
			String avg1 = (String) map1.get("avg");
			String avg2 = (String) map2.get("avg");
			if (avg1.contains("%")) {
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
			// Any failure returns -1 whatever the order of the arguments, including a missing key
			// or an unparsable number.
			return -1;
		}
	}
}
