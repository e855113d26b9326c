/*
 * Builds the 27-byte Ogg page header plus its segment table, with every multi-byte field
 * little-endian, and leaves the checksum at offset 22 as zero so the caller can compute the CRC
 * over header and body and then write it in with writeLeInt.
 */
package com.galranex.ogg;

public abstract class OggPageUtil {
    public static byte[] createPage(int flags, long granulepos, int serialNo, int pageNo, int segmentCount, byte[] segmentTable) {
        // The header is 27 fixed bytes followed by one length byte per segment.
        byte[] buf = new byte[segmentCount+27];
        writeAscii(buf, 0, "OggS");
        buf[4] = 0;
        buf[5] = (byte)flags;
        buf[6] = (byte)(granulepos & 0xff);
        buf[7] = (byte)((granulepos >>> 8) & 0xff);
        buf[8] = (byte)((granulepos >>> 16) & 0xff);
        buf[9] = (byte)((granulepos >>> 24) & 0xff);
        buf[10] = (byte)((granulepos >>> 32) & 0xff);
        buf[11] = (byte)((granulepos >>> 40) & 0xff);
        buf[12] = (byte)((granulepos >>> 48) & 0xff);
        buf[13] = (byte)((granulepos >>> 56) & 0xff);
        writeLeInt(buf, 14, serialNo);
        writeLeInt(buf, 18, pageNo);
        writeLeInt(buf, 22, 0);
        // segmentCount must be between 0 and 255, since it occupies a single byte.
        buf[26] = (byte)segmentCount;
        System.arraycopy(segmentTable, 0, buf, 27, segmentCount);
        return buf;
    }

    public static void writeLeInt(byte[] buf, int i, int val) {
        buf[i] = (byte)(val & 0xff);
        buf[i+1] = (byte)((val >>> 8) & 0xff);
        buf[i+2] = (byte)((val >>> 16) & 0xff);
        buf[i+3] = (byte)((val >>> 24) & 0xff);
    }

    public static void writeAscii(byte[] buf, int i, String val) {
        byte[] b = val.getBytes();
        System.arraycopy(b, 0, buf, i, b.length);
    }
}
