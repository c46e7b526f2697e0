/*
 * Receiver that ProducerModule.dispatchBuffer calls with each buffer and whether it is the last.
 */
package com.ralronex.vsdk.audio;

import com.ralronex.vsdk.Exception;

public interface IAudioCallback {
    void onAudio(Buffer buffer, boolean isLast) throws Exception;
}
