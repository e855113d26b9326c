/*
 * Holds the stream settings and owns the page writer. start forces narrowband mode 0, 8000 Hz and
 * VBR, builds the writer, opens the file and writes the header pages. If either step throws, the
 * writer field becomes null, and callers must check for that before writing packets.
 */
package com.galranex.ogg;

import java.io.IOException;

public final class SpeexEncoder{
    private int mode = 0;
    /**
     * 采样率
     */
    protected int sampleRate = 8000;
    /**
     * 声道数
     */
    protected int channels = 1;
    protected int frameSize = 1;
    protected boolean vbr = false;
    OggSpeexWriter encoder = null;
    /**
     * 初始化
     * @param fileName 输出文件路径
     */
    public final void start(String fileName){
        this.mode = 0;
        this.sampleRate = 8000; // Use 8 kHz sample rate

        this.vbr = true;

        this.encoder = new OggSpeexWriter(mode, sampleRate, channels, frameSize, vbr);
        try{
            this.encoder.open(fileName);
            this.encoder.writeHeader("Encoded with:test by jdoe ");
        }catch(IOException e){
            e.printStackTrace();
            this.encoder = null;
        }
    }
    /**
     * 重置采样率
     */
    public final void reset(){
        this.sampleRate=8000;
    }
}
