/*
 * Collects audio from a pipeline: the chunks of each incoming buffer are appended to one Buffer
 * that has no size limit, so they pile up until something calls clearData.
 */
package com.ralronex.vsdk.audio;

import com.ralronex.vsdk.Exception;

public class BufferModuleIn extends ConsumerModule {
    private final Buffer buffer;

    public BufferModuleIn(int channelCount, int sampleRate) throws Exception {
        this.buffer = new Buffer(channelCount, sampleRate);
    }

    public Buffer getBuffer() {
        return this.buffer;
    }

    @Override
    public void process(Buffer buffer, boolean isLast) throws Exception {
        for (byte[] bytes : buffer.getAudioData()) {
            this.buffer.append(bytes);
        }
    }
}
