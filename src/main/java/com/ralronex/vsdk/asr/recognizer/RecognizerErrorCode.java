package com.ralronex.vsdk.asr.recognizer;

/**
 * List of all error codes that can be emitted by the asr recognizer
 */

public enum RecognizerErrorCode {

    // || UNEXPECTED ERROR --------------------------------------------------------------------
    UNEXPECTED_ERROR,

}
