package com.sy.shiye.st.ui;

/**
 * Receives the position of the tapped banner page.
 */
public interface ItemClickListener
{
	public abstract void onItemClick(int position);
}
