/*
 * A press-and-hold voice recording button. Pressing starts an AudioCaptureTask on its own thread,
 * writing to luyin.spx under AppConfig.recordDir; it also starts a VolumeThread and shows an
 * indicator dialog. Dragging far above the button switches the dialog to its cancel text.
 * Releasing stops the recording, or, when cancelled, deletes the file and notifies the listener.
 * Dismissing the dialog also stops recording through its dismiss listener, so stopRecording can
 * run twice in one gesture.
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

import com.sy.shiye.st.R;
import com.sy.shiye.st.AudioCaptureTask;
import com.sy.shiye.st.util.AppConfig;

import java.io.File;

@SuppressLint("NewApi") public class RecordButton3 extends Button {
	
	private static final int MAX_INTERVAL_TIME = 59000;

	private static final int MIN_INTERVAL_TIME = 2000;

	boolean isCancel = false;

	private Dialog recordIndicator;
	
	private TextView cancleTv;

	static int[] res = { R.drawable.amp1, R.drawable.amp2 };
	/**
	 * Static, so it holds the icon from whichever instance built its dialog most recently.
	 */
	static ImageView recorderIcon;
	int iconFlag = 0 ;
	
	Handler volumeHandler;
	
	private String mFileHead = AppConfig.recordDir;
	
	private VolumeThread thread;

	public static final int MAX_TIME = 60;
	
	long startTime;
	/**
	 * Before a press only its nullness matters: a null value makes onTouchEvent reject touches,
	 * and any other value, including one set through setSavePath, is replaced by the fixed path on
	 * ACTION_DOWN.
	 */
	String mFileName = "";
	
	Context context;
	AudioCaptureTask recorderInstance = null;
	public RecordButton3(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public RecordButton3(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public RecordButton3(Context context) {
		super(context);
		this.context = context;
		init();
	}
	

	public void setSavePath(String path) {
		mFileName = path;
	}

	public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
		finishedListener = listener;
	}

	OnFinishedRecordListener finishedListener;

	private void init() {
		volumeHandler = new VolumeHandler(this);
		intView();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false declines the whole gesture, so no later events of that touch arrive
		// here.
		if(mFileName == null )
			return false;
		
		int action = event.getAction();
		
		switch(action){
			case MotionEvent.ACTION_DOWN:
				isCancel = false;
				setText("松开发送") ;
				initDialogAndStartRecord() ;
				this.setBackgroundResource(R.drawable.toolbar_btm_input);
				cancleTv.setVisibility(View.GONE);
				recorderIcon.setVisibility(View.VISIBLE) ;
				
				break ;
				
			case MotionEvent.ACTION_UP:
				if(isCancel)
					cancelRecord();
				else
					finishRecord() ;
				
				setText("按住录音");
				this.setBackgroundResource(R.drawable.chatting_btn_norm);
				break ;
				
			case MotionEvent.ACTION_MOVE:
				// Cancel mode needs the finger more than 350 px above the top: with getTop() at
				// 1000, a Y of 600 gives 950, which is below 1000, so it cancels; a Y of 700 gives
				// 1050, which does not cancel.
				if(event.getY() + 350 < getTop()){
					isCancel = true;
					cancleTv.setVisibility(View.VISIBLE);
					recorderIcon.setVisibility(View.GONE);
				}else{
					isCancel = false; 
					cancleTv.setVisibility(View.GONE);
					recorderIcon.setVisibility(View.VISIBLE) ;
				}
				
				break ;
				
			// A gesture cancelled by the system also discards the recording instead of sending it.
			case MotionEvent.ACTION_CANCEL:
				isCancel = true;
				cancelRecord() ;
				break ;
			
		}
			
		return true;
	}

	private void intView() {
		recordIndicator = new Dialog(getContext(), R.style.like_toast_dialog_style);
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_record, null);
		recorderIcon = (ImageView) view.findViewById(R.id.recorderIcon);
		cancleTv = (TextView) view.findViewById(R.id.cancleTv);
		cancleTv.setVisibility(View.GONE);
		recordIndicator.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// Dismissal by any path stops recording, which is how both finishRecord and cancelRecord
		// halt capture.
		recordIndicator.setOnDismissListener(onDismiss);
	}
	
	private void initDialogAndStartRecord() {
		startTime = System.currentTimeMillis();
		mFileName = mFileHead + "/luyin.spx";
		startRecording();
		recordIndicator.show();
	}

	final void finishRecord() {
		stopRecording() ;
		recordIndicator.dismiss();
	}
	
	/**
	 * Deletes the target file after dismissing the dialog; the dismiss listener is what stops
	 * capture.
	 */
	private void cancelRecord() {
		recordIndicator.dismiss();
		
		File file = new File(mFileName);
		if(file.exists())
			file.delete();
		
		if (finishedListener != null)
			finishedListener.onCancelRecord();
	}
	
	private DialogInterface.OnDismissListener onDismiss = new DialogInterface.OnDismissListener() {

		public void onDismiss(DialogInterface dialog) {
			stopRecording();
		}
	};
	
	/**
	 * 开始录音
	 */
	private void startRecording() {
		
		// Removes any file left by an earlier recording, since every recording reuses the same
		// file name.
		File file = new File(mFileName);
		if(file.exists())
			file.delete();
		
		recorderInstance = new AudioCaptureTask(mFileName, new RecorderListener(this));
		new Thread(recorderInstance).start() ;
		recorderInstance.setRecording(true) ;

		thread = new VolumeThread(this);
		thread.start();
	}
	
	/**
	 * 结束录音
	 */
	final void stopRecording() {
		// Setting thread to null makes the second call, from the dismiss listener after
		// finishRecord, skip exit; setRecording(false) expects startRecording to have created
		// recorderInstance.
		if (thread != null) {
			thread.exit();
			thread = null;
		}
		recorderInstance.setRecording(false) ;
	}
	
}
