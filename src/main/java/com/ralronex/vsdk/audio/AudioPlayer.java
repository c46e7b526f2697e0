package com.ralronex.vsdk.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.Arrays;

/**
 * This is a helper class for executing audio playback through the {@link AudioTrack} class.
 */
public class AudioPlayer {

    private AudioTrack track;
    private byte[] pendingData;

    /**
     * The track is kept only in a local variable, so this playback cannot be paused or stopped
     * later. It is released once its end marker is reached, after the callback has heard of it.
     */
    static public void playStatic(byte[] data, int rate, AudioTrack.OnPlaybackPositionUpdateListener callback) {
        if (data == null) {
            return;
        }
        byte[] dup = data.clone();

        int minBuffer = AudioTrack.getMinBufferSize(rate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC,
                rate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                minBuffer,
                AudioTrack.MODE_STREAM);

        // The marker is in frames, and 16-bit mono uses 2 bytes per frame. For example, 32000
        // bytes gives frame 16000, one second at 16000 Hz.
        track.setNotificationMarkerPosition(dup.length / 2);
        // play() comes before the blocking stream write, because data larger than minBuffer can
        // only drain once the track is playing.
        track.play();
        track.write(dup, 0, dup.length);

        track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack audioTrack) {
                if (callback != null)
                    callback.onMarkerReached(audioTrack);
                audioTrack.release();
            }

            @Override
            public void onPeriodicNotification(AudioTrack audioTrack) {
                if (callback != null)
                    callback.onPeriodicNotification(audioTrack);
            }
        });
    }

    /**
     * Start playing back the provided data.
     * Interrupts any pending playback.
     * @param data Data to send to the {@link AudioTrack} instance.
     * @param rate Sample rate for the playback
     * @param callback Optional receiver for completion events
     */
    public void play(byte[] data, int rate, AudioTrack.OnPlaybackPositionUpdateListener callback) {
        if (data == null) {
            return;
        }

        // Releasing the previous track interrupts its playback before a new one replaces it.
        if (track != null)
            track.release();

        // track and pendingData are always set together here, so resume() can rely on pendingData
        // once track is non-null.
        pendingData = data.clone();

        int minBuffer = AudioTrack.getMinBufferSize(rate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(AudioManager.STREAM_MUSIC,
                rate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                minBuffer,
                AudioTrack.MODE_STREAM);

        track.setNotificationMarkerPosition(pendingData.length / 2);
        track.play();
        track.write(pendingData, 0, pendingData.length);

        track.setPlaybackPositionUpdateListener(callback);
    }

    /**
     * Pause the playback and keep the data that is not yet played
     */
    public void pause() {
        if (track == null || pendingData == null)
            return;
        track.pause();
        // The head position is in frames, two bytes each for 16-bit mono.
        int position = track.getPlaybackHeadPosition() * 2;
        // flush() drops what was queued but not played and sets the head position back to 0, so
        // resume() writes only the rest and a later pause() counts from there.
        track.flush();
        pendingData = Arrays.copyOfRange(pendingData, position, pendingData.length);
    }

    /**
     * Stop playback (currently the same as pause())
     */
    public void stop() {
        pause();
    }

    /**
     * Resume playback with the data kept by the last pause
     */
    public void resume() {
        if (track == null)
            return;
        track.play();
        track.write(pendingData, 0, pendingData.length);
    }
}
