/*
 * Serves wheel items from a string array by count and index.
 */
package com.sy.shiye.st.adapter;

/**
 * Items of a wheel, taken from a string array.
 */
public final class StringWheelAdapter
{
	private final String[] items;

	private StringWheelAdapter(String[] items)
	{
		this.items = items;
	}

	public StringWheelAdapter(String[] items, byte ignored)
	{
		this(items);
	}

	public final int getItemsCount()
	{
		return items == null ? 0 : items.length;
	}

	public final String getItem(int index)
	{
		// With five items, index -1 or 5 returns null; a null array counts as 0, so every index
		// returns null.
		if (index < 0 || index >= getItemsCount())
			return null;
		return items[index];
	}
}
