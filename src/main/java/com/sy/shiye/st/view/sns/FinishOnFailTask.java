package com.sy.shiye.st.view.sns;

final class FinishOnFailTask implements Runnable{
	final ReconnectTask parentTask;

	FinishOnFailTask(ReconnectTask this$0) {
		this.parentTask = this$0;
	}	

    @Override
    public final void run() {
            // Finishes the activity only if chatRoom is still null or a() fails.
            if ((parentTask.groupView.chatRoom==null) || (parentTask.groupView.chatRoom.a()==false )){
            	parentTask.groupView.mContext.finish();
               }
 }
       
}
