package com.ralronex.vsdk.asr.recognizer;

/**
 * List of all event codes that can be emitted by the asr recognizer
 */

public enum RecognizerEventCode {

    // || Runner --------------------------------------------------------------------

    /**
     * Emitted when the recognizer has begun to receive voice data
     */
    RECOGNIZER_STARTED,

    /**
     * Emitted when the recognizer has stopped receiving voice data
     */
    RECOGNIZER_STOPPED,

    // || RECOGNIZER --------------------------------------------------------------------

    /**
     * Emitted when the recognizer does not detect any speech anymore on the received audio stream
     */
    SILENCE_DETECTED,

    /**
     * Emitted when the recognizer detects speech on the received audio stream
     */
    SPEECH_DETECTED,
}
