/*
 * Applies voice-animation changes to the adapter's voiceImg on the handler's thread. Message 3
 * sets the image, message 0 shows one frame, and message 1 shows the final frame and releases the
 * image. An arg2 of 1 picks the incoming set of frames; any other value picks the outgoing set.
 */
package com.sy.shiye.st.adapter.sns;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import com.sy.shiye.st.R;

final class SnsManChatListHandler extends Handler {
	private final SNSManChatListAdapter adapter;

	SnsManChatListHandler(SNSManChatListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1://停止动画
			if(adapter.voiceImg != null){
				if (msg.arg2==1) {
					adapter.voiceImg.setImageResource(R.drawable.incom_voice_icon3);
				} else {
					adapter.voiceImg.setImageResource(R.drawable.outcom_voice_icon3);
				}
				
				adapter.voiceImg.postInvalidate();
				// Clearing it makes later frame messages do nothing until message 3 sets a new
				// image.
				adapter.voiceImg = null;
			}
		break;
		case 0://语音动画 图片资源的命名为动画每一步对应的资源
			if(adapter.voiceImg != null){
				if (msg.arg2==1) {
					// The frame number is arg1 % 3 + 1, so flags 2, 3 and 4 show frames 3, 1 and
					// 2. The drawable is looked up by name.
					adapter.voiceImg.setImageResource(adapter.cxt.getResources().getIdentifier("incom_voice_icon" + (msg.arg1 % 3 + 1), "drawable", adapter.cxt.getPackageName()));
					
				} else {
					adapter.voiceImg.setImageResource(adapter.cxt.getResources().getIdentifier("outcom_voice_icon" + (msg.arg1 % 3 + 1), "drawable", adapter.cxt.getPackageName()));
				}
				adapter.voiceImg.postInvalidate();
			}
		break;
		case 3:
			adapter.voiceImg = (ImageView) msg.obj;
			break;	
		}
	}

}
