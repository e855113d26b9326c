package com.sy.shiye.st.adapter;

/**
 * 右边菜单的监听器
 * 
 */
public interface OnRightItemClickListener {

	/**
	 * 右边item被点击的时候回调
	 * 
	 * @param fileCode
	 */
	public void onItemClick(String fileCode);


}
