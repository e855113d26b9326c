/*
 * Holds one contact's name, sort key and avatar URL; getSortKey returns the sortLetters field,
 * which PinyinComparator uses to order contacts.
 */
package com.sy.shiye.st.model;

/**
 * 好友联系人，sortLetters为姓名拼音的首字母，非字母为#
 */
public class FriendContact {
	private String name;
	private String sortLetters;
	private String avatarUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortKey() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}
}
