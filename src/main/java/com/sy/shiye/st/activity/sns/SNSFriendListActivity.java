/*
 * Shows a friend list sorted by pinyin, with a letter bar on the right. onCreate first sets the
 * layout, then initComponets binds the views and creates the empty list, converter and comparator,
 * and then addListener wires the back button and the letter bar. This order matters because the
 * listeners use views that are null until they are bound. Names from a string array are then
 * tagged with a sort letter, sorted and handed to the adapter.
 */
package com.sy.shiye.st.activity.sns;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.model.FriendContact;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.sns.SNSFriendAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.pinyin.PinyinHelper;
import com.sy.shiye.st.pinyin.PinyinComparator;
import com.sy.shiye.st.ui.MyLetterListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 好友列表（sns）
 */
public class SNSFriendListActivity extends BaseActivity {
	
	private ImageButton backButton;  //返回按钮
	
	ListView friendList;
	private TextView overlayText; // 字母提示
	private MyLetterListView letterList; // 右侧字母表
	
	private List friends;
	SNSFriendAdapter adapter;
	
	/** 
	 * 汉字转换成拼音的类
	 */
	private PinyinHelper pinyinConverter;
	/** 
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator comparator;
	
	
	@Override
	protected void addListener() {
		//监听返回按钮
		backButton.setOnClickListener(new BackButtonListener(this));
		//监听右侧字母栏
		letterList.setOnLetterChangedListener(new LetterListener(this));	
		
	}
	
	@Override
	protected void initComponets() {
		this.backButton = (ImageButton)this.findViewById(R.id.backbtn);
		
		this.overlayText = (TextView) this.findViewById(R.id.friend_dialogText);
		this.friendList = (ListView) this.findViewById(R.id.friend_list);
		this.letterList = (MyLetterListView) this.findViewById(R.id.kind_letter);
		//设置标题栏背景风格
		RelativeLayout titleLayout =(RelativeLayout) this.findViewById(R.id.sns_friend_list_title_layout);
		// The title background is a skin-dependent drawable looked up by the "_titlebg" suffix,
		// not a fixed resource id.
		titleLayout.setBackgroundResource((ChartUtils.getSkinDrawableId(this,"_titlebg")));

		letterList.setOverlay(overlayText);		
		
		friends = new ArrayList();
		
		//汉字转换成拼音的类
		pinyinConverter = PinyinHelper.getInstance();
		//排序
		comparator = new PinyinComparator();
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.sns_firend_list);
		this.initComponets();
		this.addListener();
		
		String []names = getResources().getStringArray(R.array.sns_friend_list); //好友名称数组
		for(String name: names) {//构建好友列表
			FriendContact friendContact = new FriendContact();
			friendContact.setName(name);
			
			String pinyin = pinyinConverter.toPinyin(name);
			// Only the first character of the pinyin is kept, upper-cased; for example, a name
			// whose pinyin starts with "zhang" gets "Z".
			String sortString = pinyin.substring(0, 1).toUpperCase();

			
			// A first character outside A–Z, such as a digit or a symbol, puts the contact under
			// "#".
			if (sortString.matches("[A-Z]")) {
				friendContact.setSortLetters(sortString.toUpperCase());
			} else {
				friendContact.setSortLetters("#");
			}
			
			friends.add(friendContact);
			
		}

		// Sorting runs once, after every contact has its sort letter, so the adapter receives the
		// list already in comparator order.
		Collections.sort(this.friends, comparator);
		
		this.adapter = new SNSFriendAdapter(getApplicationContext(),friends);
		friendList.setAdapter(adapter);
	}

}
