/*
 * Orders contacts by sort key, with "#" after every other key; two "#" keys compare equal, and
 * other keys use String.compareTo code-unit order.
 */
package com.sy.shiye.st.pinyin;

import com.sy.shiye.st.model.FriendContact;

import java.util.Comparator;

/**
 * 按首字母排序联系人，#排在最后
 */
public class PinyinComparator implements Comparator<FriendContact> {

	public int compare(FriendContact o1, FriendContact o2) {
		if ("#".equals(o1.getSortKey()) && !"#".equals(o2.getSortKey())) {
			return 1;
		} else if (!"#".equals(o1.getSortKey()) && "#".equals(o2.getSortKey())) {
			return -1;
		}
		return o1.getSortKey().compareTo(o2.getSortKey());
	}
}
