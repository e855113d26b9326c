package com.galranex.ogg;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

/**
 * Call order: open, writeHeader, any number of writePacket calls, then close. Data packets are
 * buffered into one page until it is flushed.
 */
public final class OggSpeexWriter extends OggPageUtil{
    private OutputStream out;
    private int serialNo;
    private byte[] pageBuf;
    private int pageBufLen;
    private byte[] segmentTable;
    private int segmentCount;
    private int pageSeqNo;
    private int packetCount;
    private long granulePos;
    private int mode;
    private int sampleRate;
    private int channels;
    private int frames;
    private boolean vbr;

    public OggSpeexWriter(){
        // serialNo is still 0 during construction, so a random stream serial is always chosen.
        if(serialNo==0)
            this.serialNo = new Random().nextInt();
        this.pageBuf = new byte[65565]; // Page buffer on the order of ~64KB length
        this.pageBufLen = 0;
        // An Ogg page's segment table holds at most 255 lacing values.
        this.segmentTable = new byte[255];
        this.segmentCount = 0;
        this.pageSeqNo = 0;
        this.packetCount = 0;
        this.granulePos = 0;
    }

    /**
     *
     * @param mode 模式 0=nb, 1=wb, 2=uwb
     * @param sampleRate 采样率
     * @param channels 通道数
     * @param frames 每个包的帧数
     * @param vbr 是否可变比特率
     */
    public OggSpeexWriter(int mode, int sampleRate, int channels, int frames, boolean vbr){
        this();
        this.mode = mode;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.frames = frames;
        this.vbr = vbr;
    }

    /**
     * Writes the buffered packets as the end-of-stream page before closing; open must have been
     * called first.
     */
    public final void close() throws IOException{
        try{
            flushPage(true);
        }finally{
            this.out.close();
        }
    }

    public final void open(String filename) throws FileNotFoundException{
        File tempFile = new File(filename);
        this.out = new FileOutputStream(tempFile);
    }

    public final void writeHeader(String comment) throws IOException{
        // Ogg codec stream header page
        byte[] commentPayload = new byte[]{0x50};
        // The first page has the beginning-of-stream flag 0x02 and granule 0. Its single lacing
        // value 0x50 = 80 equals the header packet length.
        byte[] commentPacket = createPage(0x02, 0, this.serialNo, this.pageSeqNo++, 1, commentPayload);

        // Speex stream header packet

        byte[] commentData = new byte[80];
        writeAscii(commentData, 0, "Speex   ");
        writeAscii(commentData, 8, "speex-1.2rc");
        byte[] padding = new byte[9];
        System.arraycopy(padding, 0, commentData, 19, padding.length);
        // header buf
        writeLeInt(commentData, 28, 1); // Speex version         speex_version_id
        writeLeInt(commentData, 32, 80); // Header size             header_size
        writeLeInt(commentData, 36, this.sampleRate); // Sample rate             rate
        writeLeInt(commentData, 40, this.mode); // Mode ID  0=nb, 1=wb, 2=uwb  mode
        writeLeInt(commentData, 44, 0x04); // Version ID          mode_bitstream_version
        writeLeInt(commentData, 48, this.channels); // Channels                nb_channels
        writeLeInt(commentData, 52, -1); // Bit rate                bitrate
        // Frame size doubles per mode: 160, 320, 640 samples.
        writeLeInt(commentData, 56, 160 << this.mode); // Frame size
        writeLeInt(commentData, 60, this.vbr ? 0x01 : 0x00); // VBR           vbr
        writeLeInt(commentData, 64, this.frames); // Frames per packet
        writeLeInt(commentData, 68, 0); // Extra headers        extra_headers
        writeLeInt(commentData, 72, 0); // Reserved1            reserved1
        writeLeInt(commentData, 76, 0); // Reserved2            reserved2

        // crc32计算
        int crc = OggCrc.update(0x00000000, commentPacket, 0, commentPacket.length);
        crc = OggCrc.update(crc, commentData, 0, commentData.length);
        writeLeInt(commentPacket, 22, crc);

        // Output speex stream header
        this.out.write(commentPacket);
        this.out.write(commentData);

        // Speex comment packet
        byte[] commentInfo = new byte[4+comment.length()+4];
        writeLeInt(commentInfo, 0, comment.length());  // vendor_length
        writeAscii(commentInfo, 4, comment);  // vendor_string
        writeLeInt(commentInfo, 4+comment.length(), 0);  // user_comment_list_length

        // Ogg codec stream comment page
        byte[] commentPayload1 = new byte[]{(byte)(commentInfo.length)};
        byte[] commentPacket1 = createPage(0x00, 0, this.serialNo, this.pageSeqNo++, 1, commentPayload1);

        // crc32计算
        int crc1 = OggCrc.update(0x00000000, commentPacket1, 0, commentPacket1.length);
        crc1 = OggCrc.update(crc1, commentInfo, 0, commentInfo.length);
        writeLeInt(commentPacket1, 22, crc1);

        // Output Ogg codec stream comment
        this.out.write(commentPacket1);
        this.out.write(commentInfo);
    }

    public final void writePacket(byte[] data, int len) throws IOException{
        if(len<=0) return;
        // Flushes once more than 250 packets are buffered, keeping the segment count under the 255
        // limit.
        if(this.packetCount>250){
            flushPage(false);
        }
        // One packet is one segment, so len must be below 255, and the buffered total must fit
        // pageBuf.
        System.arraycopy(data, 0, this.pageBuf, this.pageBufLen, len);
        this.pageBufLen += len;
        this.segmentTable[this.segmentCount++] = ((byte)len);
        ++(this.packetCount);
        // Granule counts samples, e.g. mode 0 with one frame per packet adds 160 per packet.
        this.granulePos += (this.frames*(this.mode==2 ? 640 : this.mode==1 ? 320 : 160));
    }

    private void flushPage(boolean eos) throws IOException {
        // Flag 0x04 marks the last page; granulePos is cumulative across pages.
        byte[] buf = createPage(eos ? 0x04 : 0, this.granulePos, this.serialNo, this.pageSeqNo ++, this.packetCount, this.segmentTable);

        // crc32计算crc32必须在所有数据都完成之后才能最后算，所以加入最新的帧计算后放在头部
        int crc = OggCrc.update(0x00000000, buf, 0, buf.length);
        crc = OggCrc.update(crc, this.pageBuf, 0, this.pageBufLen);
        writeLeInt(buf, 22, crc);

        // Output Ogg codec frame data
        this.out.write(buf);
        this.out.write(this.pageBuf, 0, this.pageBufLen);

        // Reset the page buffer values
        this.pageBufLen = 0;
        this.segmentCount = 0;
        this.packetCount = 0;
    }
}
