/*
 * Shows a searchable list of contacts built from a string array resource. Each contact gets a sort
 * letter taken from the first letter of its pinyin, and the list is kept in pinyin order. onCreate
 * builds the contacts and the list adapter after initComponets and addListener have run.
 * filterData then narrows that list by name or by pinyin prefix and passes the result to the
 * adapter.
 */
package com.sy.shiye.st.activity.sns;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.sns.SNSSearchFriendListAdapter;
import com.sy.shiye.st.model.FriendContact;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.pinyin.PinyinHelper;
import com.sy.shiye.st.pinyin.PinyinComparator;
import com.sy.shiye.st.ui.ClearEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SNSSearchFriendActivity extends BaseActivity {

	/**
	 * Keeps the contacts whose name contains the text or whose pinyin starts
	 * with it; an empty text shows all contacts.
	 */
	static void filterData(SNSSearchFriendActivity activity, String filterStr) {
		// When the text is empty, filterList becomes the contacts list itself, so the sort below
		// reorders contacts in place; otherwise a new list holds only the matches.
		List filterList = new ArrayList();
		if (!TextUtils.isEmpty(filterStr)) {
			filterList.clear();
			for (FriendContact contact : (List<FriendContact>) activity.contacts) {
				String name = contact.getName();
				// A contact matches when the text appears anywhere in its name or starts its
				// pinyin; if toPinyin gives "zhangsan", the text "zh" matches but "san" does not.
				if (name.indexOf(filterStr) != -1
						|| activity.characterParser.toPinyin(name).startsWith(filterStr)) {
					filterList.add(contact);
				}
			}
		} else {
			filterList = activity.contacts;
		}
		// Needs contacts, pinyinComparator and friendAdapter, which are all set only once onCreate
		// has finished.
		Collections.sort(filterList, activity.pinyinComparator);
		activity.friendAdapter.updateListView(filterList);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new SearchBackClickListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	private ImageButton backButton;
	private TextView titleText;
	private ClearEditText searchEdit;
	private ListView listView;

	SNSSearchFriendListAdapter friendAdapter;
	List contacts;

	PinyinHelper characterParser;
	PinyinComparator pinyinComparator;

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.sns_user_search_title);
		searchEdit = (ClearEditText) findViewById(R.id.sns_user_search_edit);
		listView = (ListView) findViewById(R.id.sns_user_search_lv_list);
		RelativeLayout rl_mainlay = (RelativeLayout) findViewById(R.id.sns_main_title_bg);
		// The title bar takes an eleventh of the screen height by integer division: a screenHeight
		// of 1920 gives 174 pixels.
		int titleHeight = (int) screenHeight / 11;
		LinearLayout.LayoutParams pams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, titleHeight);
		rl_mainlay.setLayoutParams(pams);
		RelativeLayout sns_main_viewpager_bg = (RelativeLayout) findViewById(R.id.sns_main_viewpager_bg);
		LinearLayout.LayoutParams pams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		sns_main_viewpager_bg.setLayoutParams(pams2);
		int b_titlebg = ChartUtils.getSkinDrawableId(this, "_titlebg");
		rl_mainlay.setBackgroundResource(b_titlebg);

		contacts = new ArrayList();

		characterParser = PinyinHelper.getInstance();
		pinyinComparator = new PinyinComparator();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sns_user_search);
		initComponets();
		addListener();
		String[] resources = getResources().getStringArray(
				R.array.friendsName);
		for (String str : resources) {
			FriendContact contact = new FriendContact();
			contact.setName(str);
			String pinyin = characterParser.toPinyin(str);
			// Only the first pinyin character sets the section: a letter A to Z becomes its
			// upper-case form, and anything else, such as a digit, goes under "#".
			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				contact.setSortLetters(sortString.toUpperCase());
			} else {
				contact.setSortLetters("#");
			}

			contacts.add(contact);
		}
		// The list is sorted once before the adapter sees it, so the first display is already in
		// pinyin order.
		Collections.sort(contacts, pinyinComparator);
		friendAdapter = new SNSSearchFriendListAdapter(
				getApplicationContext(), contacts);
		listView.setAdapter(friendAdapter);
	}
}
