/*
 * Computes the Ogg page CRC-32 with polynomial 0x04C11DB7, most significant bit first, with no
 * reflection and no final XOR, using a 256-entry table built once when the class loads.
 */
package com.galranex.ogg;

public final class OggCrc{
    private static int[] crcTable;
    static{
        crcTable = new int[256];
        for(int i=0; i<crcTable.length; ++i){
            int b = i<<24;
            for(int j=0; j<8; ++j){
                if((b&0x80000000) != 0){
                    b = (b<<1) ^ 0x04c11db7;
                }else{
                    b = b<<1;
                }
            }
            crcTable[i] = b&0xffffffff;
        }
    }

    /**
     * ogg页面的crc用于校验有效性
     * @param CRC_VALUE 初始crc值
     * @param ts 要计算的帧数据
     * @param pos 起始位置（ts的偏移量）
     * @param len 帧长度
     * @return CRC_VALUE
     */
    public static int update(int CRC_VALUE, byte[] ts, int pos, int len){
        for(int i=pos, imax=pos+len; i<imax; ++i){
            // The table index is the top byte of the running value XOR the input byte; chain calls
            // by passing in the previous result.
            CRC_VALUE = (CRC_VALUE<<8)^crcTable[(CRC_VALUE>>>24)&0xff ^ ts[i]&0xff];
        }
        return CRC_VALUE;
    }
}
