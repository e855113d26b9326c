package com.galranex.ogg;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 编码线程
 */
public final class EncodeThread implements Runnable{
    /**
     * 每帧数据缓冲区大小（字节）
     */
    public static int bufferSize = 1024;
    private Frame current;
    private SpeexEncoder encoder;
    private List queue;
    private OnFinishListener listener;
    private final Object lock = new Object();
    private volatile boolean running;

    /**
     * Encoder线程
     * @param fileName 完整路径加文件名
     * @param listener 结束时触发的事件
     */
    public EncodeThread(String fileName, OnFinishListener listener){
        this.encoder = new SpeexEncoder();
        this.queue = Collections.synchronizedList(new LinkedList());
        this.listener=listener;
        this.encoder.reset();
        this.encoder.start(fileName);
    }

    @Override
    public final void run(){
        // Keeps draining after running is cleared, so frames queued before stopping are still
        // written. If running was never set and the queue is empty, the loop exits at once. A
        // writer that failed to open or to write its header writes nothing.
        boolean failed = this.encoder.encoder == null;
        while(!failed && (isRunning() || this.queue.size()>0)){
            if(this.queue.size()>0){
                this.current = ((Frame)this.queue.remove(0));
                try{
                    this.encoder.encoder.writePacket(this.current.data, this.current.length);
                }catch(IOException e){
                    e.printStackTrace();
                    failed = true;
                    break;
                }
            }else{
                try{
                    // Polls every 20 ms when idle; nothing here waits on lock.
                    Thread.sleep(20L);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
            }
        }
        // close writes the final page; the writer is nulled so it is closed only once.
        if(this.encoder.encoder != null){
            try{
                this.encoder.encoder.close();
            }catch(IOException e){
                e.printStackTrace();
            }
            this.encoder.encoder = null;
        }
        if(this.listener != null && !failed)
            this.listener.onFinished();
    }

    /**
     * 将一帧数据加入编码队列
     * @param src
     * @param len
     */
    public final void enqueue(byte[] src, int len){
        // Copies src, so the caller may reuse its buffer; len must not exceed bufferSize.
        Frame frame = new Frame(this);
        frame.length = len;
        System.arraycopy(src, 0, frame.data, 0, len);
        this.queue.add(frame);
    }

    /**
     * 将一帧采样编码后加入编码队列
     * Each 16-bit sample keeps its high byte, so a frame of up to 254 samples is one packet of one
     * segment.
     * @param data
     * @param len
     */
    public final void writeData(short[] data, int len){
        byte[] frame = new byte[len];
        for(int i=0; i<len; ++i){
            frame[i] = (byte)(data[i] >> 8);
        }
        enqueue(frame, len);
    }

    /**
     * 运行标志位
     * @param running 标志位
     */
    public final void setRunning(boolean running){
        // Writes under lock; notify only wakes a thread waiting on lock.
        synchronized(this.lock){
            this.running=running;
            if(this.running){
                this.lock.notify();
            }
        }
    }

    private boolean isRunning(){
        boolean running=false;
        synchronized(this.lock){
            running=this.running;
        }
        return running;
    }
}
