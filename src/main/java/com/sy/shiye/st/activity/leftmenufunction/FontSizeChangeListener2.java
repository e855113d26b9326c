/*
 * Applies the font size chosen in the settings radio group. The matching button is checked and
 * activity.textSize becomes "small", "middle" or "large". The article is then rebuilt by emptying
 * webContainer and calling PolicyDetailActivity.showContent. PolicyDetailBackListener saves
 * textSize to shared preferences when the screen is left.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.sy.shiye.st.R;

final class FontSizeChangeListener2 implements OnCheckedChangeListener {
	private final PolicyDetailActivity activity;

	private final RadioButton smallButton;

	private final RadioButton middleButton;

	private final RadioButton largeButton;

	FontSizeChangeListener2(PolicyDetailActivity activity, RadioButton smallButton,
	        RadioButton middleButton, RadioButton largeButton) {
		this.activity = activity;
		this.smallButton = smallButton;
		this.middleButton = middleButton;
		this.largeButton = largeButton;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case sets textSize before the rebuild is called. A checkedId outside the three
		// options changes nothing.
		switch (checkedId) {
			case R.id.option_small :// 小号字体
				smallButton.setChecked(true);
				activity.textSize = "small";
				// 移除原先的内容显示控件
				activity.webContainer.removeAllViews();
				PolicyDetailActivity.showContent(activity);// 重新输出
				break;
			case R.id.option_middle :// 中号字体
				middleButton.setChecked(true);
				activity.textSize = "middle";
				// 移除原先的内容显示控件
				activity.webContainer.removeAllViews();
				PolicyDetailActivity.showContent(activity);// 重新输出
				break;
			case R.id.option_large :// 大号字体
				largeButton.setChecked(true);
				activity.textSize = "large";
				// 移除原先的内容显示控件
				activity.webContainer.removeAllViews();
				PolicyDetailActivity.showContent(activity);// 重新输出
				break;
		}
	}

}
