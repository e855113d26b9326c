/*
 * Background loop that sleeps ten minutes, 10 × 1000 × 60 = 600000 ms, on each pass where the app
 * is not in the foreground. Clearing running ends the loop after the current pass.
 */
package com.sy.shiye.st.service;

/**
 * 循环检查推送，检查未通过时等待十分钟
 */
public final class PushHeartbeatThread extends Thread {
	/**
	 * volatile so that a false written by another thread is seen by the loop.
	 */
	public volatile boolean running = true;  
	final PushService service;
	
	public PushHeartbeatThread(PushService pushService) {
		this.service=pushService;
	}
	
    @Override  
    public final void run() {  
        while (running) { 
        	if(!PushService.isAppOnForeground(service)){
        		 try {
     				Thread.sleep(10 * 1000 * 60);
     			} catch (InterruptedException e) {
     				e.printStackTrace();
     			} 	
        	}
        }  
    }
}
