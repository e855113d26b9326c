package com.sy.shiye.st.view.sns;

final class FinishOnFailTask implements Runnable{
	final ReconnectTask parentTask;

	FinishOnFailTask(ReconnectTask this$0) {
		this.parentTask = this$0;
	}	

    @Override
    public final void run() {
            // Finishes the activity only if chatRoom is still null or not joined.
            if ((parentTask.groupView.chatRoom==null) || (parentTask.groupView.chatRoom.isJoined()==false )){
            	parentTask.groupView.mContext.finish();
               }
 }
       
}
