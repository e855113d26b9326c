/*
 * One queued audio frame: a bufferSize byte array and its valid length.
 */
package com.galranex.ogg;

/**
 * 待编码的音频帧
 */
final class Frame{
	final EncodeThread owner;
	byte[] data;
	int length;

	Frame(EncodeThread thread){
		this.owner=thread;
        this.data=new byte[EncodeThread.bufferSize];
	}
}
