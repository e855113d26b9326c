/*
 * Runs on a capture thread. It first starts an EncodeThread file writer on a second thread, then
 * blocks on the shared lock until setRecording(true) is called. After that it reads 16-bit mono
 * microphone samples at 8000 Hz, frameSize at a time, and hands each read to the writer. This
 * continues until the volatile flag is cleared. The finally block stops and releases the recorder
 * and stops the writer even when a read throws. The writer's finish signal reaches the stored
 * RecordStopListener through EncodeForwarder.
 */
package com.sy.shiye.st;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.galranex.ogg.EncodeThread;

/**
 * Captures microphone audio and hands it to a Speex file writer while recording is switched on.
 *
 */
public final class AudioCaptureTask implements Runnable {

    private final Object lock = new Object();
    /**
     * At 8000 Hz, 160 samples make 20 ms per read. The field is static, so a change affects every
     * instance.
     */
    public static int frameSize=160;
    /**
     * Volatile so the read loop sees setRecording(false) without taking the lock.
     */
    private volatile boolean recording;
    private String filePath = null;

    RecordStopListener listener;
    
    public AudioCaptureTask(String fPath, RecordStopListener listener) {
        this.filePath = fPath;
        this.listener = listener;
    }

    @Override
    public final void run() {
		// Start the file writer on its own thread
        EncodeThread fileWriter = new EncodeThread(filePath, new EncodeForwarder(this));
        Thread playbackThread = new Thread(fileWriter);
        fileWriter.setRunning(true);
        playbackThread.start();

        // Wait until recording is switched on
        synchronized (lock) {
            // The condition is rechecked after every wake-up, so a spurious wake-up does not start
            // capture early.
            while (!recording) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    throw new IllegalStateException("Wait() interrupted!", e);
                }
            }
        }

        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        // The minimum buffer for 8000 Hz mono 16-bit becomes the recorder's internal buffer size.
        int minBufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        short[] audioData = new short[frameSize];

        AudioRecord audioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);

        audioRecorder.startRecording();
        try {
            while (recording) {
                // A read may return fewer than frameSize samples, so numberRead is passed on and
                // only the filled part is written.
                int numberRead = audioRecorder.read(audioData, 0, frameSize);
                if (numberRead == AudioRecord.ERROR_INVALID_OPERATION) {
                    throw new IllegalStateException("read() returned AudioRecord.ERROR_INVALID_OPERATION");
                } else if (numberRead == AudioRecord.ERROR_BAD_VALUE) {
                    throw new IllegalStateException("read() returned AudioRecord.ERROR_BAD_VALUE");
                } else if (numberRead < 0) {
                    throw new IllegalStateException("read() returned error " + numberRead);
                } else {
                    fileWriter.writeData(audioData, numberRead);
                }
            }
        } finally {
            // Runs both on a normal exit and after any of the exceptions thrown above.
            audioRecorder.stop();
            audioRecorder.release();
            // Stop the file writer
            fileWriter.setRunning(false);
        }
    }

    public final void setRecording(boolean recording) {
        synchronized (lock) {
            this.recording = recording;
            // Only switching on needs a notify. Switching off is seen by the read loop polling the
            // flag.
            if (this.recording) {
                lock.notify();
            }
        }
    }
}
