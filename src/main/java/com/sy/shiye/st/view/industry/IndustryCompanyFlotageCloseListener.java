/*
 * Hides the floating panel and brings the expandable list back to the group that was last
 * expanded. IndustryCompanyGroupExpandListener records that group in the_group_expand_position.
 */
package com.sy.shiye.st.view.industry;

import android.view.View;

final class IndustryCompanyFlotageCloseListener implements View.OnClickListener {
	final IndustryCompanyView owner;

	IndustryCompanyFlotageCloseListener(IndustryCompanyView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.view_flotage.setVisibility(View.GONE);
		// 收起浮动框时，收起之前展开的二级列表，并把指标选项定位到该组
		owner.expandableList.collapseGroup(owner.the_group_expand_position);
		owner.expandableList.setSelectedGroup(owner.the_group_expand_position);
	}
}
