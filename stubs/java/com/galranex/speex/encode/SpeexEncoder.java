// Stand-in for the Speex library's player: plays an Ogg voice file as com.galranex.ogg writes it, whose packets hold one byte a sample (the high byte of 16-bit PCM at 8 kHz) in place of Speex frames.
package com.galranex.speex.encode;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class SpeexEncoder {
	private static final int SAMPLE_RATE = 8000;
	// The first two pages hold the stream header and the comment.
	private static final int HEADER_PAGES = 2;

	private final File file;
	private volatile boolean stopped;
	private AudioTrack track;

	public SpeexEncoder(File file) {
		this.file = file;
	}

	/** Plays the file to its end, or until stop() is called. */
	public void encode() throws IOException {
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 2 * SAMPLE_RATE / 10), AudioTrack.MODE_STREAM);
		try {
			track.play();
			byte[] header = new byte[27];
			for (int page = 0; !stopped; page++) {
				try {
					in.readFully(header);
				} catch (EOFException e) {
					break;
				}
				if (header[0] != 'O' || header[1] != 'g' || header[2] != 'g' || header[3] != 'S') {
					throw new IOException("not an Ogg page: " + file);
				}
				byte[] lacing = new byte[header[26] & 0xff];
				in.readFully(lacing);
				for (int i = 0; i < lacing.length && !stopped; i++) {
					byte[] packet = new byte[lacing[i] & 0xff];
					in.readFully(packet);
					if (page >= HEADER_PAGES) {
						short[] samples = new short[packet.length];
						for (int j = 0; j < packet.length; j++) {
							samples[j] = (short) (packet[j] << 8);
						}
						track.write(samples, 0, samples.length);
					}
				}
			}
		} finally {
			in.close();
			track.stop();
			track.release();
		}
	}

	public void stop() {
		stopped = true;
	}
}
