/*
 * Plays a fixed byte pattern through AudioPlayer under Robolectric and checks the bytes that reach
 * the AudioTrack, for an instance play, the static play and a pause, resume and stop sequence.
 */
package com.ralronex.vsdk.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    /**
     * Collects every write made during one test; JUnit creates a fresh instance for each test, so
     * the counts stay separate.
     */
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final byte[] second = new byte[32000];

    @Before
    public void listen() {
        // Robolectric's AudioTrack hands on each write and counts the bytes as played.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> written.writeBytes(data));
        for (int i = 0; i < second.length; i++) {
            // The cast wraps every 256 values, which gives a non-constant pattern so that an order
            // or offset error shows up.
            second[i] = (byte) i;
        }
    }

    @Test
    public void playWritesTheAudioToTheTrack() {
        new AudioPlayer().play(second, 16000, null);
        assertArrayEquals(second, written.toByteArray());

        written.reset();
        AudioPlayer.playStatic(second, 16000, null);
        assertArrayEquals(second, written.toByteArray());
    }

    @Test
    public void resumeWritesOnlyWhatWasNotPlayed() {
        AudioPlayer player = new AudioPlayer();
        player.play(second, 16000, null);
        player.pause();
        player.resume();
        player.stop();
        player.resume();
        // Exactly one copy is written, so neither resume sent again data that had already played.
        assertEquals(second.length, written.size());
    }
}
