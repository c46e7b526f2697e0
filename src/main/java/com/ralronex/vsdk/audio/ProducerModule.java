/*
 * Base for audio sources: subscribers are kept in an ordered list, and dispatchBuffer hands each
 * buffer to them in that order. A subclass is driven through open(), then either run() for one
 * synchronous pass or start() and stop(), then close(); open(), resume() and close() succeed by
 * default. Failures are reported by returning false after storing a message with setLastError,
 * which Pipeline reads through getLastError.
 */
package com.ralronex.vsdk.audio;

import com.ralronex.vsdk.Exception;

import java.util.LinkedList;

public abstract class ProducerModule {
    private final LinkedList<IAudioCallback> callbacks;
    private String lastError;

    public ProducerModule() {
        this.callbacks = new LinkedList<>();
    }

    public boolean open() {
        return true;
    }

    public abstract boolean run() throws Exception;

    public abstract boolean start() throws Exception;

    public abstract boolean stop();

    public boolean resume() {
        return true;
    }

    public boolean close() {
        return true;
    }

    public Iterator<IAudioCallback> subscribeFirst(IAudioCallback callback) throws Exception {
        if (callback == null) {
            throw new Exception("IAudioCallback must be not null");
        }
        // Adding at index 0 shifts every earlier subscriber back by one, so the positions in their
        // Iterators become stale.
        this.callbacks.add(0, callback);
        return new Iterator<IAudioCallback>(0, callback);
    }

    public Iterator<IAudioCallback> subscribeLast(IAudioCallback callback) throws Exception {
        if (callback == null) {
            throw new Exception("IAudioCallback must be not null");
        }
        int position = this.callbacks.size();
        this.callbacks.add(position, callback);
        return new Iterator<IAudioCallback>(position, callback);
    }

    /**
     * A negative index throws this class's exception, while an index at or past the size throws
     * the list's IndexOutOfBoundsException.
     */
    public void unsubscribe(int index) throws Exception {
        if (index >= 0) {
            this.callbacks.remove(index);
        } else {
            throw new Exception("indexOutOfBoundsException: " + index);
        }
    }

    /**
     * Removes the callback that the iterator holds, wherever later subscriptions have moved it.
     */
    public void unsubscribe(Iterator<IAudioCallback> iterator) {
        this.callbacks.remove(iterator.getObject());
    }

    public String getLastError() {
        return this.lastError;
    }

    protected void setLastError(String err) throws Exception {
        if (err == null || err.isEmpty()) {
            throw new Exception("error cannot be null or an empty string");
        }
        this.lastError = err;
    }

    protected void dispatchAudio(int channelCount, int sampleRate, byte[] audioData, boolean isLast) throws Exception {
        // The Buffer constructor throws for null or empty data and for a non-positive channel
        // count or sample rate.
        this.dispatchBuffer(new Buffer(channelCount, sampleRate, audioData), isLast);
    }

    public void dispatchBuffer(Buffer buffer, boolean isLast) throws Exception {
        // A callback that throws ends the loop, so later subscribers do not get this buffer.
        for (IAudioCallback callback : this.callbacks) {
            callback.onAudio(buffer, isLast);
        }
    }
}
