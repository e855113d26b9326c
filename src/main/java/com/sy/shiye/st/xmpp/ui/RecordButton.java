/*
 * Records a voice message while the button is held. On press it deletes any earlier file at a
 * fixed path, starts an AudioCaptureTask on its own thread plus a VolumeTicker, and shows an
 * indicator dialog. On release it either finishes, or cancels and deletes the file when the finger
 * was slid away. Its package-private fields isCancel, startTime, mFileName, iconFlag and
 * volumeHandler are shared with RecordCompleteListener, VolumeHandler and the VolumeTicker thread.
 */
package com.sy.shiye.st.xmpp.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.AudioCaptureTask;
import com.sy.shiye.st.R;
import com.sy.shiye.st.util.AppConfig;

import java.io.File;

@SuppressLint("NewApi")
public class RecordButton extends Button {

	private static final int MIN_INTERVAL_TIME = 2000;//最小长度
	private static final int MAX_INTERVAL_TIME = 59000;//最大长度
	
	OnRecordFinishedListener finishedListener;
	/**
	 * Set by the touch gesture and read by RecordCompleteListener when capture stops, so it
	 * decides whether a stopped recording is reported or dropped.
	 */
	boolean isCancel = false;

	private Dialog recordIndicator;
	private TextView cancleTv;
	private VolumeTicker thread;
	Handler volumeHandler;

	int iconFlag = 0;
	/**
	 * Static and reassigned by every button's intView(), so each VolumeHandler updates the icon of
	 * the most recently built button.
	 */
	static ImageView recorderIcon;// 中间的录音时的音量动画
	
	public final static int MAX_TIME = 60;
	
	static int[] res = { R.drawable.p4, R.drawable.p5};

	// 录音文件存储地址;
	private String mFileHead = AppConfig.recordDir;
	String mFileName = "";

	long startTime;

	private int buttonTop;

	Context context;

	public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	public RecordButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public RecordButton(Context context) {
		super(context);
		this.context = context;
		init();
	}

	AudioCaptureTask recorderInstance = null;

	/**
	 * A path set here is replaced on the next press by the fixed path. Only null has a lasting
	 * effect, since onTouchEvent then ignores touches.
	 */
	public void setSavePath(String path) {
		mFileName = path;
	}

	public void setOnFinishedRecordListener(OnRecordFinishedListener listener) {
		finishedListener = listener;
	}

	public void setButtonTop(int top) {
		buttonTop = top;
	}

	private void init() {
		volumeHandler = new VolumeHandler(this);

		intView();

	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mFileName == null) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isCancel = false;
			setText("松开发送");
			initDialogAndStartRecord();//开始录音并且穿件一个dialog
			this.setBackgroundResource(R.drawable.sd0);
			// 触点类型背景换了
			cancleTv.setVisibility(View.GONE);
			recorderIcon.setVisibility(View.VISIBLE);
			break;
		case MotionEvent.ACTION_UP:
			// cancelRecord does not stop capture itself; its dismiss() triggers
			// DismissStopListener, which calls stopRecording. finishRecord stops first and then
			// dismisses, so stopRecording runs twice, the second time only repeating
			// setRecording(false).
			if (isCancel) {
				cancelRecord();
			} else {
				finishRecord();//结束录音
			}
			
			setText("按住录音");
			this.setBackgroundResource(R.drawable.sd);
			// 触点类型背景换了
			break;
		case MotionEvent.ACTION_MOVE:
			// 当面积滑动到view的外面
			if (event.getY() + 350 < getTop()) {
				isCancel = true;
				cancleTv.setVisibility(View.VISIBLE);
				recorderIcon.setVisibility(View.GONE);
			} else {
				isCancel = false;
				cancleTv.setVisibility(View.GONE);
				recorderIcon.setVisibility(View.VISIBLE);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			isCancel = true;
			cancelRecord();
			// 关闭预览窗口
			break;

		}
		return true;

	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * init() calls intView() and installs it.
	 */
	private DialogInterface.OnDismissListener onDismiss = new DismissStopListener(this);

	//创建一个新装置来显示音量的
	private void intView() {
		recordIndicator = new Dialog(getContext(), R.style.record_style);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_audio_recorder_indicator, null);
		recorderIcon = (ImageView) view.findViewById(R.id.icon);
		cancleTv = (TextView) view.findViewById(R.id.cancle_hint_text);
		cancleTv.setVisibility(View.GONE);
		recordIndicator.setContentView(view,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
		recordIndicator.setOnDismissListener(onDismiss);
	}
	
	

	/**
	 * 显示正在录音的界面
	 */
	private void initDialogAndStartRecord() {

		startTime = System.currentTimeMillis();
		// The fixed name means each recording replaces the previous one, whose file startRecording
		// deletes before capturing.
		mFileName = mFileHead + "/luyin.spx";
		startRecording();
		recordIndicator.show();
	}

	final void finishRecord() {
		stopRecording();
		recordIndicator.dismiss();

	}

	private void cancelRecord() {
		recordIndicator.dismiss();
		File file = new File(mFileName);
		if (file.exists()) {
			file.delete();
		}
		
		if (finishedListener != null) {
			finishedListener.onRecordCancelled();
		}
	}

	private void startRecording() {

		File file = new File(mFileName);
		if (file.exists()) {
			file.delete();
		}

		recorderInstance = new AudioCaptureTask(mFileName,new RecordCompleteListener(this));
		new Thread(recorderInstance).start();
		recorderInstance.setRecording(true);
		// start the volume ticker once the recording has started
		thread = new VolumeTicker(this);
		thread.start();

	}

	/**
	 * It can be reached again from the dismiss listener and from VolumeTicker via finishRecord;
	 * nulling thread means the ticker is stopped only once.
	 */
	final void stopRecording() {
		if (thread != null) {
			thread.stopTicking();
			thread = null;
		}
		recorderInstance.setRecording(false);
	}

}
