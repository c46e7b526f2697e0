package com.ralronex.vsdk.audio;

import com.ralronex.vsdk.Exception;

import java.util.ArrayList;

/**
 * Buffer is a class that represents an audio buffer, it contains all information about the incoming audio stream.
 */
public class Buffer {
    /**
     * PCM audio data as a list of byte arrays
     */
    private ArrayList<byte[]> audioData;
    /**
     * samplerate of current audio buffer
     */
    private int sampleRate;
    /**
     * channelCount of current audio buffer
     */
    private int channelCount;
    /**
     * max size for this audio buffer
     * used when appending data
     */
    private int maxSize;

    /**
     * @param channelCount the channel count
     * @param sampleRate  the sample rate.
     */
    public Buffer(int channelCount, int sampleRate) throws Exception {
        // maxSize stays 0 here, which append() treats as no limit.
        this.setChannelCount(channelCount);
        this.setSampleRate(sampleRate);
        this.audioData = new ArrayList<>();
    }

    /**
     * @param channelCount the channel count.
     * @param sampleRate   the sample rate.
     * @param audioData    byte array to be treated / to be sent.
     * @param maxSize      max size supported by this buffer, appending data bigger than maxSize throws.
     */
    public Buffer(int channelCount, int sampleRate, byte[] audioData, int maxSize) throws Exception {
        this.setChannelCount(channelCount);
        this.setSampleRate(sampleRate);
        this.setAudioData(audioData);
        this.setMaxSize(maxSize);
    }

    /**
     * @param channelCount the channel count.
     * @param sampleRate   the sample rate.
     * @param audioData    ArrayList of all audio buffers to be treated / to be sent.
     */
    public Buffer(int channelCount, int sampleRate, ArrayList<byte[]> audioData) throws Exception {
        this.setChannelCount(channelCount);
        this.setSampleRate(sampleRate);
        if (audioData == null || audioData.size() == 0) {
            throw new Exception("audioData should not be null or empty");
        }
        // Copies the list itself; the byte arrays inside are shared with the caller.
        this.audioData = new ArrayList<>(audioData);
    }

    /**
     * @param channelCount the channel count.
     * @param sampleRate   the sample rate.
     * @param audioData    byte array to be treated / to be sent.
     */
    public Buffer(int channelCount, int sampleRate, byte[] audioData) throws Exception {
        this.setChannelCount(channelCount);
        this.setSampleRate(sampleRate);
        this.setAudioData(audioData);
    }

    private void setChannelCount(int channelCount) throws Exception {
        if (channelCount <= 0) {
            throw new Exception("channelCount should be greater than 0");
        }
        this.channelCount = channelCount;
    }

    private void setSampleRate(int sampleRate) throws Exception {
        if (sampleRate <= 0) {
            throw new Exception("sampleRate should be greater than 0");
        }
        this.sampleRate = sampleRate;
    }

    private void setAudioData(byte[] audioData) throws Exception {
        if (audioData != null && audioData.length != 0) {
            this.audioData = new ArrayList<>();
            this.audioData.add(audioData);
        } else {
            throw new Exception("audioData should not be null or empty");
        }
    }

    public void append(byte[] data) throws Exception {
        if (data == null || data.length == 0) {
            throw new Exception("append null or empty audio data");
        }
        // The current size is the byte count of all chunks held.
        int sizeBuffer = 0;
        for (byte[] chunk : this.audioData) {
            sizeBuffer += chunk.length;
        }
        if (this.maxSize == 0 || sizeBuffer + data.length <= this.maxSize) {
            this.audioData.add(data);
        } else {
            // Past the limit, a chunk longer than maxSize throws; any other chunk replaces the
            // oldest chunks until it fits.
            if (data.length > this.maxSize) {
                throw new Exception("trying to fit data that's too big (" + data.length + ") for this buffer (" + this.maxSize + ")");
            }
            // A chunk of exactly maxSize thus leaves only itself.
            while (sizeBuffer + data.length > this.maxSize) {
                sizeBuffer -= this.audioData.remove(0).length;
            }
            this.audioData.add(data);
        }
    }

    public void appendAll(ArrayList<byte[]> datas) throws Exception {
        if (datas == null || datas.size() == 0) {
            throw new Exception("append null or empty audio data");
        }
        // Without a limit all chunks go in at once; with one, each goes through append().
        if (this.maxSize == 0) {
            this.audioData.addAll(datas);
        } else {
            for (byte[] data : datas) {
                this.append(data);
            }
        }
    }

    /**
     * Zero is rejected here, so a limit, once set, cannot be removed.
     */
    public void setMaxSize(int maxSize) throws Exception {
        if (maxSize <= 0) {
            throw new Exception("maxSize should be greater than 0");
        }
        this.maxSize = maxSize;
    }

    public int getChannelCount() {
        return this.channelCount;
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    // return the number of audio chunks held
    public int getSize() {
        return this.audioData.size();
    }

    public boolean isEmpty() {
        return this.audioData.size() == 0;
    }

    /**
     * Returns the live list, so changes through it affect this buffer.
     */
    public ArrayList<byte[]> getAudioData() {
        return this.audioData;
    }

    /**
     * @return a copy of the list of audio chunks this buffer holds.
     */
    public ArrayList<byte[]> takeData() {
        // Shallow copy: the list is new but the byte arrays are shared.
        return new ArrayList<>(this.audioData);
    }

    public void clearData() {
        this.audioData.clear();
    }
}
