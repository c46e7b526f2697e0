package com.ralronex.vsdk.tts;

/**
 * Interface called after {@link Channel#synthesisFromText(String, IChannelCallback)}
 * and {@link Channel#synthesisFromSSML(String, IChannelCallback)}
 */
public interface IChannelCallback {

    /**
     * Function called after synthesis is ended
     */
    void onSynthesisCompleted();
}
