/*
 * Lists the user's saved text entries in a swipe list, lets the user delete one after
 * confirmation, and builds an input dialog for adding one. loadData fetches the list for the
 * stored USER_ID, turns each JSON item into a map of display strings and passes it to
 * showDataList, which builds a SwipeAdapter. saveData and deleteData post to their endpoints and
 * call loadData(false) on any non-null response, so the list is fetched again after each change
 * the server answers. The handler receives button callbacks from the adapter and opens
 * ProfessionShowActivity for a stock code.
 */
package com.sy.shiye.st.activity.myview;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.SwipeAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.SwipeListView;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.OnResultListener;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.UIHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MyViewDataActivity extends BaseActivity {

	private ImageButton backButton; // 返回按钮

	RelativeLayout emptyLayout; // 无内容layout
	ImageButton emptyButton; // 刷新按钮
	SwipeListView listView; // 滑动列表视图
	private ImageButton hiddenButton;

	/**
	 * Adapter callbacks arrive as what = 200 with the action type in arg1 and details in the data
	 * bundle; only type 1 is handled: an empty stockCode shows a toast, otherwise
	 * ProfessionShowActivity opens with stockNumber and intentType 0.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			// 按钮列表回调处理
			case 200:
				int type = msg.arg1;
				int position = msg.arg2;
				final Bundle bundle = msg.getData();
				switch (type) {
				case 1: // 跳转盈利计算器
					boolean empty = CommonUtils.isEmpty(bundle
							.getString("stockCode"));
					if (empty) {
						Toast.makeText(MyViewDataActivity.this, "未找到对应的股票代码", Toast.LENGTH_SHORT).show();
					}else{
						Intent intent = new Intent(
								MyViewDataActivity.this,
								ProfessionShowActivity.class);
						intent.putExtra("stockNumber", bundle.getString("stockCode"));
						intent.putExtra("intentType", 0);
						startActivity(intent);
						overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					}
					break;
				}

				break;
			default:
				break;
			}
		};
	};

	/**
	 * 弹出新增数据对话框
	 */
	void showAddDialog() {
		final Dialog dialog = new Dialog(this, R.style.dialog);
		View view = LayoutInflater.from(this).inflate(R.layout.my_view_data_add_dialog, null);
		TextView okView = (TextView) view.findViewById(R.id.add_dialog_ok);
		TextView cancelView = (TextView) view.findViewById(R.id.add_dialog_cancel);
		final EditText inputText = (EditText) view.findViewById(R.id.add_dialog_edit);
		final TextView countView = (TextView) view.findViewById(R.id.add_dialog_count);
		okView.setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
		LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.add_dialog_layout);
		// The keyboard starts hidden, and the window resizes when it opens so the dialog stays
		// above it.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		cancelView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		okView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the trimmed input counts as empty, OK does nothing and the dialog stays
				// open.
				String content = inputText.getText().toString().trim();
				if (!CommonUtils.isEmpty(content)) {
					saveData(content);
					dialog.dismiss();
				}
			}
		});
		// Consumes touches inside the content panel so they are not passed further up.
		contentLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		inputText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Shows the length after each edit, spaces included; typing "ab c" shows 4.
			@Override
			public void afterTextChanged(Editable s) {
				// 显示已输入字数
				countView.setText(String.valueOf(s.length()));
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * 按文件编码删除数据
	 */
	void deleteData(final String fileCode) {
		// Sends userId and fileCode; the list reloads only when a JSON response arrives, and a
		// failed call leaves the screen unchanged.
		new PostImgAsyncTasker(this, UrlConstants.deleteMyFileUrl, new OnResultListener() {
			@Override
			public void onTaskComplete(JSONObject json, String failureMessage) {
				if (json != null) {
					loadData(false);
				}
			}
		}).execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "userId", "fileCode" },
				new String[] { SharedPrefsUtil.getString2(this, "USER_INFO", "USER_ID"), fileCode }) });
	}

	/**
	 * 显示数据列表，无数据时显示空布局
	 */
	void showDataList(final List list) {
		// An empty list shows the empty layout with the add icon on emptyButton; the adapter is
		// still set so any earlier rows are replaced.
		if (list.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			emptyButton.setImageResource(R.drawable.profess_info_empty_add);
		}
		SwipeAdapter adapter = new SwipeAdapter(this, list, listView.getRightViewWidth(), handler);
		adapter.setOnRightItemClickListener(new SwipeAdapter.OnRightItemClickListener() {
			@Override
			public void onRightClick(View v, int position) {
				// The right swipe action deletes by the row's adviceCode, which is sent as
				// fileCode.
				HashMap map = (HashMap) list.get(position);
				showDeleteDialog(String.valueOf(map.get("adviceCode")));
			}
		});
		listView.setAdapter(adapter);
	}

	/**
	 * 删除确认对话框
	 */
	void showDeleteDialog(final String fileCode) {
		final Dialog dialog = new Dialog(this, R.style.dialog);
		View view = LayoutInflater.from(this).inflate(R.layout.delete_dialog, null);
		final LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.delete_dialog_layout);
		((TextView) view.findViewById(R.id.delete_dialog_text)).setText(getResources().getString(R.string.my_view_data_delete_tip));
		Button okButton = (Button) view.findViewById(R.id.delete_dialog_ok);
		Button cancelButton = (Button) view.findViewById(R.id.delete_dialog_cancel);
		dialog.setContentView(view);
		dialog.show();
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				deleteData(fileCode);
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// A touch anywhere on the dialog's root closes it; contentLayout consumes its own touches,
		// so touches inside the panel never reach this listener.
		view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 点击内容区域以外时关闭对话框
				dialog.dismiss();
				return true;
			}
		});
		contentLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		dialog.show();
	}

	/**
	 * 上传新增数据
	 */
	void saveData(final String content) {
		PostImgAsyncTasker tasker = new PostImgAsyncTasker(this, UrlConstants.createMyTrackUrl, new OnResultListener() {
			@Override
			public void onTaskComplete(JSONObject json, String failureMessage) {
				if (json != null) {
					loadData(false);
				}
			}
		});
		try {
			// fileName is the content after TextSanitizer.removeInvalidChars and trim; baseContent
			// is the Base64 of the untrimmed content's bytes in the platform default charset. Any
			// exception while building the parameters is swallowed and nothing is sent.
			tasker.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "userId", "fileName", "baseContent" },
					new String[] { SharedPrefsUtil.getString2(this, "USER_INFO", "USER_ID"), TextSanitizer.removeInvalidChars(content).trim(),
							CryptoUtils.base64Encode(content.getBytes()) }) });
		} catch (Exception e) {
		}
	}

	/**
	 * 加载今日操作数据
	 * @param refresh 是否刷新
	 */
	public final void loadData(final boolean refresh) {

		// 数据请求异步任务
		final JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(this,
				UrlConstants.myTrackListUrl, new OnResultListener() {

					@Override
					public void onTaskComplete(JSONObject json, String failureMessage) {
						if (json != null) {
							// A missing "index" array is treated as empty, which leads to the
							// empty layout in showDataList.
							JSONArray index = json.optJSONArray("index");
							if (index == null) {
								index = new JSONArray();
							}

							List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
							for (int i = 0; i < index.length(); i++) {
								JSONObject temp = index.optJSONObject(i);
								HashMap<String, Object> map = new HashMap<String, Object>();
								// actionTime is read as epoch milliseconds and formatted in the
								// device time zone; a missing value reads as 0 and shows as 01-01
								// 00:00 on a UTC device.
								SimpleDateFormat sFormat = new SimpleDateFormat("MM-dd HH:mm");
								long actionTime = temp.optLong("actionTime");
								String date = sFormat.format(new Date(actionTime));
								map.put("actionTime", date);
								map.put("rateCode", temp.optString("rateCode"));
								map.put("adviceCode", temp.optString("adviceCode"));
								map.put("adviceName", temp.optString("adviceName"));
								map.put("adviceDesc", temp.optString("adviceDesc"));
								map.put("actionCode", temp.optString("actionCode"));
								map.put("isNew", temp.optString("isNew"));
								list.add(map); //added temp data to list
							}
							showDataList(list);

						} else {
							// On a null response a toast is shown, and for non-refresh loads the
							// empty layout and its refresh button are shown as well.
							Toast.makeText(MyViewDataActivity.this, "未读取到最新数据，请稍后重试", Toast.LENGTH_SHORT).show();
							if (!refresh) {
								emptyLayout.setVisibility(View.VISIBLE);
								emptyButton.setVisibility(View.VISIBLE);
							}
						}
						// Closes the progress dialog opened by the refresh button, on both success
						// and failure.
						UIHelper.dismissDialog();
					}
				}, true);
		// Non-refresh loads hide the empty layout first so the callback alone decides whether it
		// shows again.
		if (!refresh) {
			emptyLayout.setVisibility(View.GONE);
		}
		// 用户参数params
		HashMap params = RequestParamUtil.toMap(new String[] { "userId"},
				new String[] { SharedPrefsUtil.getString2(
						this,
						"USER_INFO",
						"USER_ID") });

		// 执行异步任务
		asyncTasker.execute(new HashMap[] { params });
	}

	@Override
	protected void addListener() {
		// 返回按钮监听器
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
		});

		// 刷新按钮监听器
		emptyButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.showDialog(MyViewDataActivity.this);
				loadData(false);
			}
		});
	}

	@Override
	protected void initComponets() {
		// 标题控件
		backButton = (ImageButton) findViewById(R.id.m_v_i_back);
		listView = (SwipeListView) findViewById(R.id.my_view_data_listview);
		emptyLayout = (RelativeLayout) findViewById(R.id.profess_info_load_empty_layout);
		emptyButton = (ImageButton) findViewById(R.id.profess_info_load_empty_bt);
		hiddenButton = (ImageButton) findViewById(R.id.m_v_m_hidden_bt);
		// The hidden button is forced out of view here regardless of the layout.
		hiddenButton.setVisibility(View.GONE);
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.profess_info_title_layout);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode, not requestCode: any returning screen that sets result 114
		// reloads the list.
		switch (resultCode) {
		case 114:
			loadData(false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_view_data_activity);

		initComponets();
		addListener();
		// Runs after addListener, so emptyButton already has its listener if the first load fails
		// and shows it.
		loadData(false);
	}
}
