/*
 * Hosts a five-page social screen in which a custom ViewPager shows the content views of five
 * fragment objects, with five tab labels above it that switch pages and show the selection.
 * initComponets builds the tabs, the fragments and the pager, and addListener then wires the back
 * and search buttons. The inner listener and adapter classes reach the package-private fields
 * directly. The current page index, kept up to date by the page change listener, decides which
 * fragment receives data returned through onActivityResult.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.sns.SNSFriendsFragment;
import com.sy.shiye.st.view.sns.SNSGroupFragment;
import com.sy.shiye.st.view.sns.SNSMessagesFragment;
import com.sy.shiye.st.view.sns.SNSNewsFragment;
import com.sy.shiye.st.view.sns.SNSTopicFragment;

import java.util.ArrayList;
import java.util.List;

public class SNSMainActivity2 extends BaseActivity {
	MyViewPager2 viewPager;

	/**
	 * Shows a dialog with a text field; its confirm button is handled by
	 * InputDialogClickListener.
	 */
	static void showInputDialog(SNSMainActivity2 activity) {
		Dialog dialog = new Dialog(activity, R.style.Dialog);
		View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.sns_formclient_chat_out_type_reward, null);
		EditText editText = (EditText) view.findViewById(R.id.input_dialog_edit);
		view.findViewById(R.id.input_dialog_title);
		view.findViewById(R.id.input_dialog_cancel);
		dialog.setContentView(view);
		dialog.show();
		((Button) view.findViewById(R.id.input_dialog_ok)).setOnClickListener(new InputDialogClickListener(activity, editText));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener2(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
	}

	private ImageView backButton;
	private ImageView searchButton;

	/**
	 * tabViews[i] is the label for pager page i, and both the click listener and the page change
	 * listener rely on this.
	 */
	TextView[] tabViews;
	SNSFriendsFragment friendsFragment;
	SNSMessagesFragment messagesFragment;
	private SNSNewsFragment newsFragment;
	SNSTopicFragment topicFragment;
	SNSGroupFragment groupFragment;

	/**
	 * One handler is shared by the friends, news, topic and group fragments; the messages fragment
	 * is built without it.
	 */
	private Handler handler = new SNSMainHandler(this);

	@Override
	protected void initComponets() {
		backButton = (ImageView) findViewById(R.id.sns_main_left_btn_back);
		searchButton = (ImageView) findViewById(R.id.sns_main_right_btn_search);
		viewPager = (MyViewPager2) findViewById(R.id.main_lay);
		tabViews = new TextView[5];

		for (int i = 0; i < tabViews.length; i++) {
			// Ids are looked up by the name "middle_btn0" plus the index, so the layout must
			// define middle_btn00 to middle_btn04. getIdentifier returns 0 for a missing name, and
			// the listener call would then fail on a null view.
			tabViews[i] = (TextView) findViewById(getResources().getIdentifier(
					"middle_btn0" + i, "id", getPackageName()));
			tabViews[i].setOnClickListener(new SNSMainActivity2$MyOnClickListener(this, i));
		}
		RelativeLayout rl_mainlay = (RelativeLayout) findViewById(R.id.sns_main_title_bg);
		int b_titlebg = ChartUtils.getSkinDrawableId(this, "_titlebg");
		rl_mainlay.setBackgroundResource(b_titlebg);

		// The pager does not report a selection for its first page, so tab 0 is styled as selected
		// here by hand.
		int b_sns_m_icon1 = ChartUtils.getSkinDrawableId(this, "_m_icon9_p");
		Drawable drawable = getResources().getDrawable(b_sns_m_icon1);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tabViews[0].setCompoundDrawables(null, drawable, null, null);
		tabViews[0].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		fragmentViews = new ArrayList();
		friendsFragment = new SNSFriendsFragment(this, handler);
		messagesFragment = new SNSMessagesFragment(this);
		
		newsFragment = new SNSNewsFragment(this, handler);
		topicFragment = new SNSTopicFragment(this, handler);
		groupFragment = new SNSGroupFragment(this, handler);
		
		// The order of insertion fixes the page order: friends 0, messages 1, news 2, topic 3,
		// group 4. This order must match the tab indices and the switch cases in the page change
		// listener and in onActivityResult.
		fragmentViews.add(friendsFragment.getContentView());
		fragmentViews.add(messagesFragment.getContentView());
		fragmentViews.add(newsFragment.getContentView());
		fragmentViews.add(topicFragment.getContentView());
		fragmentViews.add(groupFragment.getContentView());
		viewPager.setAdapter(new SNSMainActivity2$MyPagerAdapter(this, fragmentViews));
		viewPager.setOnPageChangeListener(new SNSMainActivity2$MyOnPageChangeListener(this));
		
	}

	private List fragmentViews;

	int currentPage = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Dispatch is on resultCode, not requestCode: 214 carries updated counts for the current
		// page, and 215 makes the friends page reload.
		switch (resultCode) {
		case 214:
			// A null Intent, or any exception from the fragment calls, ends in the catch below,
			// where it is only printed, so the result is dropped and the activity keeps running.
			try {
				String rpCount = data.getStringExtra("rpCount");
				String readCount = data.getStringExtra("readCount");
				String position = data.getStringExtra("position");
				switch (currentPage) {
				case 0:
					// The friends page is updated when at least one of the two counts is
					// non-empty; for example, rpCount "3" with an empty readCount still updates.
					if (!(CommonUtils.isEmpty(rpCount) && CommonUtils.isEmpty(readCount))
							&& friendsFragment != null) {
						friendsFragment.updateCount(rpCount, readCount, position);
					}
					break;
				case 1:
					String index = data.getStringExtra("index");
					boolean isChange = data.getBooleanExtra("isChange", false);
					// nothing changed: leave without logging the position
					if (CommonUtils.isEmpty(rpCount) && CommonUtils.isEmpty(readCount)
							&& !isChange) {
						return;
					}
					if (messagesFragment != null) {
						messagesFragment.updateCount(rpCount, readCount, position, index,
								isChange);
					}
					break;
				case 4:
					if (groupFragment != null) {
						groupFragment.updateItem(position);
					}
					break;
				}
				System.out.println("position = " + position);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 215:

			if (friendsFragment != null) {
				friendsFragment.loadData(false, true);
			}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sns_mainactivity2);
		// initComponets must run before addListener, which uses the buttons it looks up.
		initComponets();
		addListener();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean value = false;
		switch (keyCode) {
		// Back closes the screen with the fade/hold transition and consumes the key; any other key
		// returns false without calling super.
		case KeyEvent.KEYCODE_BACK: {
			finish();
			overridePendingTransition(R.anim.fade, R.anim.hold);

			value = true;
			break;
		}
		}
		return value;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
