package com.ralronex.vsdk.tts;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.tasks.CreateAudioFileTask;
import com.ralronex.vsdk.tasks.ICreateAudioFileCallback;

import java.io.File;

/**
 * Audio format metadata plus raw audio bytes. Channel count and sample rate are fixed once the
 * object is built.
 */
public abstract class SynthesisResult {
    private final int channelCount;
    private final int sampleRate;

    private byte[] audioData;

    /**
     * Defaults are 1 channel at 22500 Hz, and audioData starts as null.
     */
    public SynthesisResult() {
        this.channelCount = 1;
        this.sampleRate = 22500;
    }

    /**
     * Leaves audioData null until setAudioData is called.
     */
    public SynthesisResult(int channelCount, int sampleRate) {
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }

    public SynthesisResult(int channelCount, int sampleRate, byte[] audioData) throws Exception {
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        setAudioData(audioData);
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to it show up here.
     */
    public void setAudioData(byte[] audioData) throws Exception {
        if (audioData == null || audioData.length == 0) {
            throw new Exception("audioData is null or empty");
        }
        this.audioData = audioData;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    /**
     * Save the audio file in the directory set in argument
     *
     * @param directory Directory to save the audio file
     * @param fileName name of the audio file
     * @param callback called with the file once it is written, or with null if writing failed
     * @exception Exception in case of error
     */
    public void saveToFile(File directory, String fileName, ICreateAudioFileCallback callback) throws Exception {
        // Repeats the task's checks. With audioData never set, the task constructor throws "buffer
        // is null or empty". AsyncTask.execute must be called from the UI thread.
        if (directory == null) {
            throw new Exception("directory is null");
        }
        if (!directory.exists()) {
            throw new Exception("directory doesn't exist");
        }
        if (fileName == null || fileName.isEmpty()) {
            throw new Exception("fileName is null or an empty string");
        }
        if (callback == null) {
            throw new Exception("callback is null");
        }

        new CreateAudioFileTask(directory, fileName, audioData, callback).execute();
    }
}
