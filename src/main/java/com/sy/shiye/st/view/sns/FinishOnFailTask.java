package com.sy.shiye.st.view.sns;

final class FinishOnFailTask implements Runnable{
	final ReconnectTask parentTask;

	FinishOnFailTask(ReconnectTask parentTask) {
		this.parentTask = parentTask;
	}	

    @Override
    public final void run() {
            // Finishes the activity only if chatRoom is still null or not joined.
            if ((parentTask.groupView.chatRoom==null) || (parentTask.groupView.chatRoom.isJoined()==false )){
            	parentTask.groupView.mContext.finish();
               }
 }
       
}
