/*
 * Records about 300 ms of audio with AudioCaptureTask into a temporary file, then plays that file
 * back with VoiceRecorder. The recording must start with the Ogg marker "OggS", and playback must
 * report success. Latches carry each worker thread's signal back to the test thread.
 */
package com.sy.shiye.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aRecordedVoiceIsAnOggFileThePlayerReadsBack() throws Exception {
        File file = new File(folder.getRoot(), "voice.spx");
        final CountDownLatch written = new CountDownLatch(1);
        // The stop listener releases the latch, so the await below returns only after capture has
        // stopped and written the file.
        AudioCaptureTask capture = new AudioCaptureTask(file.getPath(), new RecordStopListener() {
            public void onStop() {
                written.countDown();
            }
        });
        new Thread(capture).start();
        capture.setRecording(true);
        // The sleep gives the capture thread time to record before the flag turns off.
        Thread.sleep(300);
        capture.setRecording(false);
        assertTrue(written.await(10, TimeUnit.SECONDS));
        // Every Ogg page begins with the four ASCII bytes "OggS", so reading them checks the
        // container without decoding any audio.
        byte[] head = new byte[4];
        FileInputStream in = new FileInputStream(file);
        in.read(head);
        in.close();
        assertEquals("OggS", new String(head, "US-ASCII"));

        final CountDownLatch played = new CountDownLatch(1);
        // A one-element array lets the anonymous callback set a flag that the test reads
        // afterwards.
        final boolean[] failed = new boolean[1];
        VoiceRecorder player = new VoiceRecorder(file.getPath());
        player.setCallback(new RecordCallback() {
            public void onSuccess() {
                played.countDown();
            }

            // onError also releases the latch, so a failure ends the wait at once and is then
            // caught by the last assertion.
            public void onError() {
                failed[0] = true;
                played.countDown();
            }
        });
        player.start2();
        assertTrue(played.await(10, TimeUnit.SECONDS));
        assertEquals(false, failed[0]);
    }
}
